package app.apps

import kotlinx.coroutines.withTimeout

internal class DelayedCheckTask(private val owner: UpdateCoordinator, private val kind: Int) {

    suspend fun run() {
        when (kind) {
            // Await updates, then release the wake lock
            0 -> {
                owner.updates.await()
                owner.wakeLock.release()
            }
            // Runs the kind 0 task with a one minute timeout
            else -> {
                // On timeout this throws, so release() runs only if updates finish within one
                // minute.
                withTimeout(60_000L) {
                    DelayedCheckTask(owner, 0).run()
                }
            }
        }
    }
}

/*
 * A background thread that calls onTimeout on a target if it is not released within timeoutMs. It
 * holds the target only through a WeakReference, so the watcher does not keep the target
 * reachable.
 */
package app.apps;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher extends Thread {
    public final WeakReference<TimeoutTarget> targetRef;
    public final long timeoutMs;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatcher(TimeoutTarget target, long timeoutMs) {
        this.targetRef = new WeakReference<>(target);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts in the constructor, so the timeout window begins as soon as the object
        // is built.
        this.start();
    }

    @Override
    public final void run() {
        try {
            // await returns false when the time runs out before the latch is counted down. Only
            // then is the target notified.
            if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = targetRef.get();
                // If the target has already been collected, nothing is called and timedOut stays
                // false.
                if (target != null) {
                    target.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutTarget target = targetRef.get();
            if (target != null) {
                target.onTimeout();
                timedOut = true;
            }
        }
    }
}

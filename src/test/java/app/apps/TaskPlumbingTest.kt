/*
 * Tests the coroutine plumbing in three parts: IoDispatcher running blocks on its pool and through
 * a limitedParallelism view, TaskRunner finishing a task on another thread and resuming its
 * caller, and SuspendCaller passing on a target's later result. Each async call must return
 * COROUTINE_SUSPENDED first. The test then waits on a queue for the value delivered from the other
 * thread.
 */
package app.apps

import dralalio.launcher.niagarald.SuspendCaller
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskPlumbingTest {
    @Test
    fun ioDispatcherRunsEveryBlockAndLimitsParallelism() {
        val all = CountDownLatch(20)
        // A null coroutine context is passed, and all 20 blocks must still run within five
        // seconds.
        repeat(20) { IoDispatcher.INSTANCE.dispatch(null, all::countDown) }
        assertTrue(all.await(5, SECONDS))

        val single = IoDispatcher.INSTANCE.limitedParallelism(1)
        val running = AtomicInteger()
        val mostAtOnce = AtomicInteger()
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val ordered = CountDownLatch(20)
        // Each block counts how many blocks run at once and sleeps briefly so that any overlap
        // would show. With a limit of 1, at most one runs at a time and they finish in submission
        // order.
        repeat(20) { i ->
            single.dispatch(null) {
                mostAtOnce.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                Thread.sleep(2)
                order.add(i)
                running.decrementAndGet()
                ordered.countDown()
            }
        }
        assertTrue(ordered.await(5, SECONDS))
        assertEquals(1, mostAtOnce.get())
        assertEquals((0 until 20).toList(), order)
        // Asking for the full pool size returns the dispatcher itself, while a limit of 0 is
        // rejected.
        assertSame(IoDispatcher.INSTANCE, IoDispatcher.INSTANCE.limitedParallelism(SchedulerLimits.MAX_POOL_SIZE))
        assertThrows(IllegalArgumentException::class.java) { IoDispatcher.INSTANCE.limitedParallelism(0) }
    }

    @Test
    fun taskRunnerResumesTheCallerWithTheTaskResult() {
        val received = ArrayBlockingQueue<Any>(1)
        val caller = object : ContinuationBase(null) {
            override fun invokeSuspend(result: Any?) = result.also { received.add(it) }
        }
        // The executor lambda starts a new thread, so the result can only arrive after execute has
        // returned.
        val runner = TaskRunner({ "done" }, { Thread(it).start() })
        assertSame(COROUTINE_SUSPENDED, TaskRunner.execute(runner, null, caller))
        assertEquals("done", received.poll(5, SECONDS))
    }

    @Test
    fun suspendCallerHandsTheTargetsLaterResultToTheCompletion() {
        val received = ArrayBlockingQueue<Any>(1)
        val completion = object : CallFrame(null) {
            override fun resumeWith(result: Any?) = result.also { received.add(it) }
        }
        val target = CallTarget { _, frame ->
            Thread { frame.resumeWith("later") }.start()
            COROUTINE_SUSPENDED
        }
        // The target suspends and resumes its frame later, and the completion must receive that
        // value.
        assertSame(COROUTINE_SUSPENDED, SuspendCaller(target, null).execute(null, completion))
        assertEquals("later", received.poll(5, SECONDS))
    }
}

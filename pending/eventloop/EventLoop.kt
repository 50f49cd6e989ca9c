/*
 * Counts regular and unconfined users in one Long, shuts down when the last user leaves, and keeps
 * a queue of unconfined dispatch tasks that callers run one at a time.
 */
package eventloop

import eventloop.internal.TaskRingBuffer

internal abstract class EventLoop : EventLoopBase() {
    // Regular uses count in the low bits, unconfined uses in the high 32 bits
    private var useCount = 0L
    private var shared = false
    private var unconfinedQueue: TaskRingBuffer<DispatchTask<*>>? = null

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shared = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        assert { useCount == 0L }
        // Shutdown runs only when the count reaches zero after at least one regular use; a loop
        // used only unconfined skips it.
        if (shared) shutdown()
    }

    /**
     * True once any unconfined use is counted, since each adds 1 shl 32 while regular uses add
     * only 1.
     */
    public val isUnconfinedLoopActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    fun runUnconfinedTask(): Boolean =
        unconfinedQueue?.removeFirstOrNull()?.run {
            run()
            true
        } ?: false

    fun enqueueUnconfined(dispatchTask: DispatchTask<*>) {
        // The queue is created on first enqueue, so runUnconfinedTask returns false before that.
        val queue = unconfinedQueue ?: TaskRingBuffer<DispatchTask<*>>().also {
            unconfinedQueue = it
        }
        queue.add(dispatchTask)
    }

    fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

}

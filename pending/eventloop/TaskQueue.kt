/*
 * A lock-free list head that serves as its own marker node; in debug mode, toString lists its task
 * nodes.
 */
package eventloop

import eventloop.internal.LockFreeListHead
import eventloop.internal.ListNode

internal class TaskQueue : LockFreeListHead(), QueueMarker {
    override fun asNode(): TaskQueue {
        return this
    }

    override val isRemoved: Boolean
        get() = true

    fun describeList(ident: String): String {
        val sb = StringBuilder()
        sb.append("List{").append(ident).append("}[")
        var first = true
        forEach<ListNode> { node ->
            if (node is TaskNode) {
                if (first) first = false else sb.append(", ")
                sb.append(node)
            }
        }
        sb.append("]")
        return sb.toString()
    }

    override fun toString(): String = if (DebugFlags.debugEnabled) describeList("Active") else super.toString()
}

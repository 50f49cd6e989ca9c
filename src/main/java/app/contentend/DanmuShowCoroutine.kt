/*
 * Shows one danmu after a delay: invoking it runs run() on the given continuation, which waits the
 * pair's Long in milliseconds before adding its DanmuView to the consumer's danmuView.
 */
package app.contentend

import io.venti.presentation.content.end.ContentEndDanmuView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class DanmuShowCoroutine(
    private val consumer: DanmuConsumer<*>, private val item: Pair<DanmuView, Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Returns COROUTINE_SUSPENDED while the delay is pending, or the result directly if run()
     * finishes without suspending.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    // Waits for the item's delay, then adds the danmu to the view.
    internal suspend fun run() {
        delay(item.second)
        ContentEndDanmuView.addDanmu(consumer.danmuView, item.first)
    }
}

package app.contentend

import io.venti.presentation.content.end.ContentEndDanmuView
import kotlinx.coroutines.delay

internal class DanmuShowCoroutine(
    private val consumer: DanmuConsumer, private val item: Pair<DanmuItem, Long>
) {

    // Waits for the item's delay, then adds the danmu to the view.
    internal suspend fun run() {
        // The delay is in milliseconds, taken from the second element of the pair; zero adds
        // immediately.
        delay(item.second)
        ContentEndDanmuView.addDanmu(consumer.danmuView, item.first)
    }
}

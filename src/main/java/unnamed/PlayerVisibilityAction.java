/*
 * Runs one of eight no-argument callbacks for a content page's video player, each acting on the
 * fragment held by a ContentPageVideoLoader. Kinds 0 and 1 pair the play icon with the danmu
 * overlay: kind 0 hides the icon, sets RUNNING and starts or resumes the overlay's animators,
 * while kind 1 shows the icon, sets PAUSE and pauses them. Kinds 4 and 5 do only the icon step,
 * kinds 2 and 6 advance the fragment's startIndex, and kinds 3 and 7 start the countdown and
 * announce the current content. Any other kind throws.
 */
package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import app.ResourceIds;
import app.content.page.ContentPageVideoLoader;
import app.format.CountDownHelper;

import io.venti.presentation.content.end.ContentEndDanmuView;

import java.util.Iterator;

public final class PlayerVisibilityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  // picks which of the merged callback bodies runs
  public final int kind;
  /**
   * The ContentPageVideoLoader whose fragment every kind reaches into.
   */
  public final Object owner;

  public PlayerVisibilityAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final kotlin.Unit invoke() {
    switch (this.kind) {
      case 0: {
        // Each view lookup can return null, and in that case every kind skips that step instead of
        // throwing.
        ImageView imageView = (ImageView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_player_ic);
        if (imageView != null) {
          // 4 is View.INVISIBLE, so the icon keeps its space in the layout while it is hidden.
          imageView.setVisibility(4);
        }
        ContentEndDanmuView danmuView = (ContentEndDanmuView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_danmu_view);
        if (danmuView != null) {
          // playState is set before the animators change, so it already reads RUNNING while they
          // start.
          danmuView.playState = ContentEndDanmuView.PlayState.RUNNING;
          // resumes animators that already ran and starts the others
          for (Animator animator : danmuView.animators) {
            if (animator.isStarted()) {
              animator.resume();
              continue;
            }
            animator.start();
          }
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        ImageView imageView = (ImageView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_player_ic);
        if (imageView != null) {
          // 0 is View.VISIBLE.
          imageView.setVisibility(0);
        }
        ContentEndDanmuView danmuView = (ContentEndDanmuView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_danmu_view);
        if (danmuView != null) {
          // Pausing keeps each animator's progress, so kind 0 can resume it from where it stopped.
          danmuView.playState = ContentEndDanmuView.PlayState.PAUSE;
          Iterator<Animator> iterator = danmuView.animators.iterator();
          while (iterator.hasNext()) {
            iterator.next().pause();
          }
        }
        return kotlin.Unit.INSTANCE;
      }
      // startIndex is incremented with no bound, so repeated calls keep counting up.
      case 2:
        ((ContentPageVideoLoader) this.owner).fragment.startIndex++;
        return kotlin.Unit.INSTANCE;
      case 3: {
        // The timer is started before pageChanged receives the current content; with no timer,
        // only the emission happens.
        CountDownHelper timer = ((ContentPageVideoLoader) this.owner).fragment.countDownTimer;
        if (timer != null) {
          timer.startTimer();
        }
        ((ContentPageVideoLoader) this.owner).fragment.getContentBookViewModel().pageChanged.onNext(((ContentPageVideoLoader) this.owner).fragment.getContentViewModel().currentContent);
        return kotlin.Unit.INSTANCE;
      }
      case 4: {
        ImageView imageView = (ImageView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_player_ic);
        if (imageView != null) {
          imageView.setVisibility(4);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 5: {
        ImageView imageView = (ImageView) ((ContentPageVideoLoader) this.owner).fragment.findCachedViewById(ResourceIds.fr_content_page_player_ic);
        if (imageView != null) {
          imageView.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 6:
        ((ContentPageVideoLoader) this.owner).fragment.startIndex++;
        return kotlin.Unit.INSTANCE;
      case 7: {
        CountDownHelper timer = ((ContentPageVideoLoader) this.owner).fragment.countDownTimer;
        if (timer != null) {
          timer.startTimer();
        }
        ((ContentPageVideoLoader) this.owner).fragment.getContentBookViewModel().pageChanged.onNext(((ContentPageVideoLoader) this.owner).fragment.getContentViewModel().currentContent);
        return kotlin.Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}

/*
 * Handles clicks on a YoutubeEditorFragment held in target. Id 0 sends the chosen video on to the
 * content editor with its trim range, and id 1 asks the shared PublishViewModel to show the
 * YouTube editor fragment. Id 2 opens a YoutubeDialogFragment, and id 3 finishes the host
 * activity. The clicked view is ignored, and any other id throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.camera.editor.EditorFragmentType;
import app.camera.editor.MediaItem;
import app.camera.editor.MediaSource;
import app.camera.editor.PublishViewModel;
import app.camera.editor.youtube.YoutubeDialogFragment;

import io.venti.R;
import io.venti.presentation.editor.youtube.YoutubeEditorFragment;

import java.util.Objects;

import video.transcode.effect.EffectKey;
import video.transcode.effect.TimeRangeEffect;

public final class YoutubeEditorClickListener implements View.OnClickListener {
    // selects which click action onClick runs
    public final int $id;
    public final Object target;

    public YoutubeEditorClickListener(int id, Object target) {
        this.$id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            default: {
                throw null;
            }
            case 3: {
                Activity activity = ((YoutubeEditorFragment)this.target).getActivity();
                if (activity == null) return;
                activity.finish();
                return;
            }
            case 2: {
                // The dialog is shown on the parent fragment manager with a null tag.
                new YoutubeDialogFragment().show(((YoutubeEditorFragment)this.target).getParentFragmentManager(), null);
                return;
            }
            case 1: {
                PublishViewModel viewModel = ((YoutubeEditorFragment)this.target).getContentEditorViewModel();
                YoutubeEditorFragment youtubeEditorFragment = (YoutubeEditorFragment)this.target;
                // requireNonNull only checks the target; the call below does not use it.
                Objects.requireNonNull(youtubeEditorFragment);
                viewModel.showEditorFragment(EditorFragmentType.YOUTUBE_EDITOR);
                return;
            }
            case 0: 
        }
        Bundle bundle = new Bundle();
        // The bundle carries the video under media_item and MediaSource.YOUTUBE under
        // media_source.
        bundle.putParcelable("media_item", new MediaItem(YoutubeEditorFragment.getYoutubeItem((YoutubeEditorFragment)this.target)));
        bundle.putSerializable("media_source", MediaSource.YOUTUBE);
        PublishViewModel viewModel = ((YoutubeEditorFragment)this.target).getContentEditorViewModel();
        YoutubeEditorFragment youtubeEditorFragment = (YoutubeEditorFragment)this.target;
        long elapsedTime = youtubeEditorFragment.elapsedTime;
        long rangeStartMs = youtubeEditorFragment.rangeStartMs;
        // The trim effect is stored in the view model's appliedEffects under EffectKey.TRIM before
        // navigation, built from elapsedTime and rangeStartMs in that order.
        viewModel.appliedEffects.put(EffectKey.TRIM, new TimeRangeEffect(elapsedTime, rangeStartMs));
        // Navigation uses action_youtube_editor_content_editor on the object that z5.a.b.a.a.z
        // returns for this fragment, passing the bundle built above.
        z5.a.b.a.a.z((YoutubeEditorFragment)this.target).navigate(R.id.action_youtube_editor_content_editor, bundle);
    }
}

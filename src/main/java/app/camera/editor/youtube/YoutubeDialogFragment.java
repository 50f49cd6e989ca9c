/*
 * A DialogFragment whose content is entirely the inflated policy layout. It sets no listeners or
 * arguments, so closing it is left to DialogFragment's default handling.
 */
package app.camera.editor.youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import io.venti.R;

/**
 * The YouTube editor's policy note (the info button beside the player): the videos are played by
 * YouTube's own player, under YouTube's terms.
 */
public final class YoutubeDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_youtube_policy, container, false);
    }
}

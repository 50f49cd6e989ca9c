/*
 * Wraps a content page's video area. The constructor inflates the layout, and play and pause drive
 * whichever of the two players is set, the WatermarkPlayer and the YouTubePlayer, while tracking
 * the requested state in playing. Child views come from an id-to-view cache that three method
 * names share.
 */
package io.venti.presentation.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.ContentType;
import app.format.WatermarkPlayer;

import io.venti.R;

import java.util.HashMap;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class ContentPageVideoView extends ConstraintLayout {
    public HashMap _$_findViewCache;
    /**
     * Starts at NORMAL.
     */
    public ContentType playbackSpeed = ContentType.NORMAL;
    public WatermarkPlayer playerController;
    /**
     * Starts UNKNOWN until something assigns a state.
     */
    public PlayerConstants.PlayerState playerState = PlayerConstants.PlayerState.UNKNOWN;
    public YouTubePlayer youTubeOverlay;
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener youtubePlayerListener;
    /**
     * Set before the players are called, so it records the request even when neither player exists
     * yet.
     */
    public boolean playing;

    public ContentPageVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_content_page_video, this, true);
    }

    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener getYoutubePlayerListener() {
        return this.youtubePlayerListener;
    }

    public final void pause() {
        this.playing = false;
        WatermarkPlayer watermarkPlayer = this.playerController;
        if (watermarkPlayer != null) {
            watermarkPlayer.pause();
        }
        YouTubePlayer overlay = this.youTubeOverlay;
        if (overlay != null) {
            overlay.pause();
        }
    }

    public final void play() {
        this.playing = true;
        WatermarkPlayer watermarkPlayer = this.playerController;
        if (watermarkPlayer != null) {
            watermarkPlayer.play();
        }
        YouTubePlayer overlay = this.youTubeOverlay;
        if (overlay != null) {
            overlay.play();
        }
    }

    public final void setYoutubePlayerListener(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener) {
        this.youtubePlayerListener = listener;
    }

    public final boolean getInitialized() {
        // True once at least one player is assigned.
        return (this.playerController == null && this.youTubeOverlay == null) ? false : true;
    }

    /** findCachedView under the name the page's video loader calls it by. */
    public View findViewCached(int id) {
        return findCachedView(id);
    }

    /** findCachedView under the name the page's fragment calls it by. */
    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * Works like ContentPageActionView's cache: the first lookup per id is stored, and a stored
     * null is looked up again.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}

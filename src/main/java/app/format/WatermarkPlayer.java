/*
 * Plays one media URI through ExoPlayer with a size-bounded disk cache and tracks a small play
 * state. The constructor wires up track selection, a user agent built from the package name and
 * version, a CacheDataSourceFactory over a folder in the cache directory, and a progressive media
 * source. play prepares the source, takes audio focus and starts playback; pause records the
 * position and moves to PAUSE; resume either seeks back to that position or, from NONE, calls
 * play. release gives up audio focus, releases the player and then the shared cache; the onPlay
 * and onPause callbacks run on each transition.
 */
package app.format;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class WatermarkPlayer {
    public final Context context;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final SimpleExoPlayer player;
    public final DefaultTrackSelector trackSelector;
    public final AdaptiveTrackSelection.Factory cacheEvictor;
    public final DefaultDataSourceFactory dataSourceFactory;
    public final CacheDataSourceFactory cacheFactory;
    public final ProgressiveMediaSource.Factory mediaSourceFactory;
    /**
     * NONE until play runs, then RUNNING or PAUSE; pause and resume branch on it.
     */
    public State state;
    public final com.google.android.exoplayer2.source.MediaSource mediaSource;
    public Function0<Unit> onPlay;
    public Function0<Unit> onPause;
    /**
     * Position in milliseconds that resume seeks to, set by pause and by seekTo.
     */
    public long pausePosition;
    /**
     * Typed Object and cast only after an instanceof check; gainAudioFocus builds it once and
     * reuses it for every later request and for abandoning focus.
     */
    public Object audioFocusRequest;

    public WatermarkPlayer(Context context, Uri uri, String cacheFolderName) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
        if (uri == null) {
            Intrinsics.checkParameterIsNotNull(null, "uri");
            throw null;
        }
        if (cacheFolderName == null) {
            Intrinsics.checkParameterIsNotNull(null, "cacheFolderName");
            throw null;
        }
        this.context = context;
        this.bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this.context);
        this.cacheEvictor = new AdaptiveTrackSelection.Factory();
        this.trackSelector = new DefaultTrackSelector(this.context, this.cacheEvictor);
        DefaultRenderersFactory gVar = new DefaultRenderersFactory(this.context);
        DefaultLoadControl eVar = new DefaultLoadControl();
        SimpleExoPlayer a = new SimpleExoPlayer.Builder(this.context, gVar).setTrackSelector(this.trackSelector).setLoadControl(eVar).build();
        Intrinsics.checkExpressionValueIsNotNull(a, "ExoPlayerFactory.newSimp\u2026e(context, trackSelector)");
        this.player = a;
        Context context2 = this.context;
        String packageName = context2.getApplicationInfo().packageName;
        // Stays "?" if the version lookup fails.
        String str = "?";
        try {
            String packageName2 = context2.getPackageName();
            str = context2.getPackageManager().getPackageInfo(packageName2, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String userAgent = packageName + "/" + str
                + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.7.0";
        // Upstream reads go through this factory with the user agent and the shared bandwidth
        // meter.
        this.dataSourceFactory = new DefaultDataSourceFactory(context2, userAgent, this.bandwidthMeter);
        // Cache limit of 209715200 bytes (200 MiB) in total, with cache files of at most 10485760
        // bytes (10 MiB), under the given folder in the app's cache directory.
        this.cacheFactory = new CacheDataSourceFactory(this.context,
                this.dataSourceFactory, 209715200L, 10485760L, cacheFolderName);
        this.mediaSourceFactory = new ProgressiveMediaSource.Factory(this.cacheFactory);
        // The factory reads the file with the default extractors.
        this.mediaSource = this.mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
        // The player starts in NONE, so the first resume calls play.
        this.state = State.NONE;
        new AtomicBoolean(false);
    }

    public final void gainAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Focus held for an existing request is abandoned before the request is made
                // again.
                if (!(this.audioFocusRequest == null || !(this.audioFocusRequest instanceof AudioFocusRequest))) {
                    Object systemService = this.context.getSystemService("audio");
                    if (!(systemService instanceof AudioManager)) {
                        systemService = null;
                    }
                    AudioManager audioManager = (AudioManager) systemService;
                    if (audioManager != null) {
                        audioManager.abandonAudioFocusRequest((AudioFocusRequest) this.audioFocusRequest);
                    }
                }
                // Built only once; later calls reuse it.
                if (this.audioFocusRequest == null) {
                    this.audioFocusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(3).build()).setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public final void onAudioFocusChange(int i) {
                            // Any of these three focus-change codes pauses playback through pause,
                            // which does nothing unless the state is RUNNING.
                            if (i == -3 || i == -2 || i == -1) {
                                pause();
                            }
                        }
                    }).build();
                }
                if (!(this.audioFocusRequest == null || !(this.audioFocusRequest instanceof AudioFocusRequest))) {
                    Object systemService2 = this.context.getSystemService("audio");
                    if (!(systemService2 instanceof AudioManager)) {
                        systemService2 = null;
                    }
                    AudioManager audioManager2 = (AudioManager) systemService2;
                    if (audioManager2 != null) {
                        audioManager2.requestAudioFocus((AudioFocusRequest) this.audioFocusRequest);
                    }
                }
            } catch (Exception e) {
                // Logs the step and records the exception with the crash reporter
                k3.i.b.q.d.a().b("gainAudio");
                k3.i.b.q.e.k.v reporter = k3.i.b.q.d.a().a.g;
                Thread thread = Thread.currentThread();
                if (reporter == null) {
                    throw null;
                }
                Date date = new Date();
                k3.d.b.a.a.M(reporter.f_3, new k3.i.b.q.e.k.n(reporter, date, e, thread));
            }
        }
    }

    public final void pause() {
        // Acts only when RUNNING, so a repeated pause does not overwrite the saved position.
        if (this.state == State.RUNNING) {
            this.player.setPlayWhenReady(false);
            this.pausePosition = this.player.getCurrentPosition();
            Function0<Unit> aVar = this.onPause;
            if (aVar != null) {
                aVar.invoke();
            }
            this.state = State.PAUSE;
        }
    }

    public final void play() {
        // Prepares the source on every call, which is why resume seeks to pausePosition from PAUSE
        // instead of calling play.
        this.player.prepare(this.mediaSource);
        // Focus is requested before playback starts.
        gainAudioFocus();
        this.player.setPlayWhenReady(true);
        Function0<Unit> aVar = this.onPlay;
        if (aVar != null) {
            aVar.invoke();
        }
        this.state = State.RUNNING;
    }

    public final void release() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                if (!(this.audioFocusRequest == null || !(this.audioFocusRequest instanceof AudioFocusRequest))) {
                    Object systemService = this.context.getSystemService("audio");
                    if (!(systemService instanceof AudioManager)) {
                        systemService = null;
                    }
                    AudioManager audioManager = (AudioManager) systemService;
                    if (audioManager != null) {
                        audioManager.abandonAudioFocusRequest((AudioFocusRequest) this.audioFocusRequest);
                    }
                }
            } catch (Exception e) {
                // Logs the step and records the exception with the crash reporter
                k3.i.b.q.d.a().b("release");
                k3.i.b.q.e.k.v reporter = k3.i.b.q.d.a().a.g;
                Thread thread = Thread.currentThread();
                if (reporter == null) {
                    throw null;
                }
                Date date = new Date();
                k3.d.b.a.a.M(reporter.f_3, new k3.i.b.q.e.k.n(reporter, date, e, thread));
            }
        }
        // The player is released before the cache it reads through.
        this.player.release();
        // Locks the factory, the same monitor its synchronized createDataSource uses, so the cache
        // cannot be created and released at once; nulling it lets a later createDataSource build a
        // new one.
        synchronized (this.cacheFactory) {
            if (this.cacheFactory.cache != null) {
                this.cacheFactory.cache.release();
                this.cacheFactory.cache = null;
            }
        }
    }

    public final void resume() {
        State state2 = this.state;
        // From PAUSE it seeks to the saved position and restarts; from NONE it does a full play;
        // in any other state nothing happens.
        if (state2 == State.PAUSE) {
            this.player.seekTo(this.pausePosition);
            this.player.setPlayWhenReady(true);
            Function0<Unit> aVar = this.onPlay;
            if (aVar != null) {
                aVar.invoke();
            }
            this.state = State.RUNNING;
        } else if (state2 == State.NONE) {
            play();
        }
    }

    public final void seekTo(long position) {
        this.player.seekTo(position);
        // Keeping pausePosition in step makes a later resume from PAUSE start at this position,
        // not where pause left off.
        this.pausePosition = position;
    }

    public enum State {
        READY,
        RUNNING,
        PAUSE,
        NONE
    }

    /**
     * The cache over the folder is built once, on first use, with LRU eviction bounded by
     * maxCacheBytes.
     */
    public static final class CacheDataSourceFactory implements DataSource.Factory {
        public final Context context;
        public final DataSource.Factory upstreamFactory;
        /**
         * Passed to the LRU evictor as the total bytes the cache may hold.
         */
        public final long maxCacheBytes;
        /**
         * Largest size of a single cache file written by the CacheDataSink.
         */
        public final long maxFileSize;
        public final String cacheFolderName;
        /**
         * Shared by every data source this factory creates and guarded by this object's monitor.
         */
        private SimpleCache cache;

        public CacheDataSourceFactory(Context context, DataSource.Factory upstreamFactory, long maxCacheBytes, long maxFileSize, String str) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(null, "context");
                throw null;
            }
            this.context = context;
            this.upstreamFactory = upstreamFactory;
            this.maxCacheBytes = maxCacheBytes;
            this.maxFileSize = maxFileSize;
            this.cacheFolderName = str;
        }

        @Override
        public synchronized DataSource createDataSource() {
            // Created on the first call, so nothing touches the cache folder until playback needs
            // data.
            if (this.cache == null) {
                LeastRecentlyUsedCacheEvictor hVar = new LeastRecentlyUsedCacheEvictor(this.maxCacheBytes);
                this.cache = new SimpleCache(new File(this.context.getCacheDir(), this.cacheFolderName), hVar);
            }
            SimpleCache jVar = this.cache;
            // Each source reads from the shared cache, falls back to a fresh upstream source,
            // reads cached files through FileDataSource and writes new data through a
            // CacheDataSink; it passes 3 as flags and no event listener.
            return new CacheDataSource(jVar, this.upstreamFactory.createDataSource(), new FileDataSource(), new CacheDataSink(jVar, this.maxFileSize), 3, null);
        }
    }
}

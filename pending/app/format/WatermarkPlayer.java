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
import k3.i.a.b.d0;

/**
 * Media player for a single URI, backed by an on-disk cache. The state field tracks NONE, RUNNING
 * and PAUSE.
 */
public final class WatermarkPlayer {
    public final Context context;
    public final k3.i.a.b.p0.m bandwidthMeter;
    public final d0 player;
    public final k3.i.a.b.n0.c_2 trackSelector;
    public final k3.i.a.b.n0.a.a_2 cacheEvictor;
    public final k3.i.a.b.p0.o dataSourceFactory;
    public final CacheDataSourceFactory cacheFactory;
    public final k3.i.a.b.l0.d.b mediaSourceFactory;
    public State state;
    public final k3.i.a.b.l0.d mediaSource;
    public Function0<Unit> onPlay;
    public Function0<Unit> onPause;
    public long pausePosition;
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
        this.bandwidthMeter = new k3.i.a.b.p0.m();
        this.cacheEvictor = new k3.i.a.b.n0.a.a_2(this.bandwidthMeter);
        this.trackSelector = new k3.i.a.b.n0.c_2(this.cacheEvictor);
        k3.i.a.b.g gVar = new k3.i.a.b.g(this.context);
        k3.i.a.b.e eVar = new k3.i.a.b.e();
        d0 a = new d0(gVar, this.trackSelector, eVar);
        // The player comes from a direct constructor. The message only names what the null check
        // refers to.
        Intrinsics.checkExpressionValueIsNotNull(a, "ExoPlayerFactory.newSimp\u2026e(context, trackSelector)");
        this.player = a;
        Context context2 = this.context;
        String packageName = context2.getApplicationInfo().packageName;
        // If the version cannot be found, the user agent uses "?" as the version.
        String str = "?";
        try {
            String packageName2 = context2.getPackageName();
            str = context2.getPackageManager().getPackageInfo(packageName2, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String userAgent = packageName + "/" + str
                + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.7.0";
        this.dataSourceFactory = new k3.i.a.b.p0.o(context2, userAgent, this.bandwidthMeter);
        this.cacheFactory = new CacheDataSourceFactory(this.context,
                this.dataSourceFactory, 209715200L, 10485760L, cacheFolderName);
        this.mediaSourceFactory = new k3.i.a.b.l0.d.b(this.cacheFactory);
        // Sets an extractor factory when the media source factory has none.
        if (this.mediaSourceFactory.b == null) {
            this.mediaSourceFactory.b = new k3.i.a.b.i0.c_2();
        }
        k3.i.a.b.p0.h.a aVar = this.mediaSourceFactory.a;
        k3.i.a.b.i0.g gVar2 = this.mediaSourceFactory.b;
        int i = this.mediaSourceFactory.c;
        int i2 = this.mediaSourceFactory.d;
        this.mediaSource = new k3.i.a.b.l0.d(uri, aVar, gVar2, i, null, null, null, i2, null);
        this.state = State.NONE;
        new AtomicBoolean(false);
    }

    public final void gainAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Before a new request is made, any request that already exists is abandoned.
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
                // The request is built only once and then reused on later calls.
                if (this.audioFocusRequest == null) {
                    this.audioFocusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(3).build()).setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public final void onAudioFocusChange(int i) {
                            // Any loss of focus, whether transient, ducked or permanent, pauses
                            // playback. Focus coming back does not resume it.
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
        // Does nothing unless the player is playing, so the position is saved only once per pause.
        if (this.state == State.RUNNING) {
            this.player.b_3.c(false);
            this.pausePosition = this.player.A();
            Function0<Unit> aVar = this.onPause;
            if (aVar != null) {
                aVar.invoke();
            }
            this.state = State.PAUSE;
        }
    }

    public final void play() {
        // The media source is prepared again on every play call.
        this.player.b_3.m(this.mediaSource);
        gainAudioFocus();
        this.player.b_3.c(true);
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
        // The player is released even if abandoning audio focus failed.
        this.player.a();
    }

    /**
     * Resumes from the saved position after a pause and starts from scratch in state NONE. A READY
     * or RUNNING state does nothing.
     */
    public final void resume() {
        State state2 = this.state;
        if (state2 == State.PAUSE) {
            this.player.b_3.w(this.pausePosition);
            this.player.b_3.c(true);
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
        this.player.b_3.w(position);
        // Storing the position means a later resume continues from the seek point.
        this.pausePosition = position;
    }

    public enum State {
        READY,
        RUNNING,
        PAUSE,
        NONE
    }

    /**
     * Each call to a() builds a new cache over the same folder, with LRU eviction bounded by
     * maxCacheBytes.
     */
    public static final class CacheDataSourceFactory implements k3.i.a.b.p0.h.a {
        public final Context context;
        public final k3.i.a.b.p0.h.a upstreamFactory;
        public final long maxCacheBytes;
        public final long maxFileSize;
        public final String cacheFolderName;

        public CacheDataSourceFactory(Context context, k3.i.a.b.p0.h.a upstreamFactory, long maxCacheBytes, long maxFileSize, String str) {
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
        public k3.i.a.b.p0.h a() {
            k3.i.a.b.p0.c0.h hVar = new k3.i.a.b.p0.c0.h(this.maxCacheBytes);
            k3.i.a.b.p0.c0.j jVar = new k3.i.a.b.p0.c0.j(new File(this.context.getCacheDir(), this.cacheFolderName), hVar);
            // The flag value 3 is passed through to the cache data source as it stands.
            return new k3.i.a.b.p0.c0.c_2(jVar, this.upstreamFactory.a(), new k3.i.a.b.p0.r(), new k3.i.a.b.p0.c0.b(jVar, this.maxFileSize), 3, null);
        }
    }
}

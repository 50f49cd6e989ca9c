package io.venti.camera.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import io.venti.camera.encoder.MediaVideoEncoder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the app's camera preview renderer (an external OES texture drawn with GLES and
 * handed to the video encoder, which Robolectric does not run): it attaches itself to the
 * surface view, makes the preview SurfaceTexture and reports the surface size; it draws nothing.
 */
public class CameraRenderer implements GLSurfaceView.Renderer {
    public final GLSurfaceView surfaceView;
    public final Function2<Integer, Integer, Unit> sizeListener;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public MediaVideoEncoder frameSink;
    public boolean recording;
    public boolean isActive = true;

    public CameraRenderer(GLSurfaceView surfaceView, Function2<Integer, Integer, Unit> sizeListener) {
        this.surfaceView = surfaceView;
        this.sizeListener = sizeListener;
        this.surfaceTexture = new SurfaceTexture(textureId);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(this);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        sizeListener.invoke(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (recording && isActive && frameSink != null) frameSink.frameAvailableSoon();
    }
}

/*
 * Draws a bitmap as a full-viewport textured quad over whatever the current framebuffer holds,
 * blending by the bitmap's alpha. The program and texture are created on the first draw, so draw
 * needs a current EGL context, and release must run on that same context. The upload is skipped
 * while the same Bitmap instance is passed again, so new pixels must arrive as a new Bitmap object
 * to reach the texture.
 */
package app.venti.video.transcode.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Blends a full-frame bitmap over what was drawn; the bitmap is uploaded once and redrawn.
 */
public final class WatermarkOverlay {
    /**
     * No matrices here: positions are already in clip space and texture coordinates pass straight
     * through.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    // X, Y, Z, U, V; bitmap rows run top down, GL's bottom up
    private static final float[] VERTICES = {
            -1.0f, -1.0f, 0, 0.f, 1.f,
            1.0f, -1.0f, 0, 1.f, 1.f,
            -1.0f, 1.0f, 0, 0.f, 0.f,
            1.0f, 1.0f, 0, 1.f, 0.f,
    };

    private final FloatBuffer vertices;
    /**
     * 0 means not yet created or released; draw tests it to create the program and texture lazily.
     */
    private int program;
    private int textureId;
    /**
     * Compared by reference in draw, not by content.
     */
    private Bitmap uploaded;

    public WatermarkOverlay() {
        vertices = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(VERTICES).position(0);
    }

    public final void draw(Bitmap bitmap) {
        if (program == 0) {
            program = TextureRenderer.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            if (program == 0) {
                throw new RuntimeException("failed creating overlay program");
            }
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // texImage2D also sets the texture's size and format, so a bitmap of another size can
        // replace the old one; the parameters apply to the texture bound just above.
        if (uploaded != bitmap) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            uploaded = bitmap;
        }
        int positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        int textureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        // Stride 20 is 5 floats of 4 bytes; GL reads from the buffer's position at each call, so
        // positions 0 and 3 give each attribute its start within the interleaved vertex.
        vertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        vertices.position(3);
        GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 20, vertices);
        GLES20.glEnableVertexAttribArray(textureHandle);
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE for the source matches premultiplied alpha, the way Android bitmaps hold and
        // upload pixels: result = src + dst·(1 − srcAlpha), so a pixel with alpha 0 leaves the
        // frame below untouched.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Blending goes off again so the next frame's video draw overwrites instead of blending.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Deletes the program and texture on the current context; a later draw creates both again.
     */
    public final void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            program = 0;
        }
    }
}

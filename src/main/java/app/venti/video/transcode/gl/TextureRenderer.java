/*
 * Draws an external OES texture, the kind a decoder output surface fills, as a full-viewport quad
 * with a two-shader GLES 2 program. The constructor sets up only CPU-side state: the interleaved
 * vertex buffer and an identity texture matrix. surfaceCreated must then run on a thread with a
 * current EGL context. It compiles the program, looks up the four shader handles and creates the
 * external texture whose id the caller feeds frames into. createProgram and loadShader report
 * failure by returning 0 instead of throwing, so every caller, WatermarkOverlay included, must
 * test for 0.
 */
package app.venti.video.transcode.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GLES 2 program drawing the external (decoder) texture as a quad; the caller sets the MVP
 * matrix from scale, translate and rotation and draws.
 */
public final class TextureRenderer {
    /**
     * The vertex shader multiplies the position by uMVPMatrix and the texture coordinate by
     * uSTMatrix (fed from stMatrix, identity until set), so only xy of the transformed coordinate
     * reaches the fragment shader.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n";
    /**
     * samplerExternalOES needs the GL_OES_EGL_image_external directive, and a plain sampler2D
     * cannot read a GL_TEXTURE_EXTERNAL_OES texture, which is why surfaceCreated binds the texture
     * to that target.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    // X, Y, Z, U, V
    private static final float[] TRIANGLE_VERTICES = {
            -1.0f, -1.0f, 0, 0.f, 0.f,
            1.0f, -1.0f, 0, 1.f, 0.f,
            -1.0f, 1.0f, 0, 0.f, 1.f,
            1.0f, 1.0f, 0, 1.f, 1.f,
    };

    /**
     * Direct, native-order buffer, as glVertexAttribPointer needs for client-side data; each
     * vertex is 5 floats (stride 20 bytes), so positions start at float 0 and texture coordinates
     * at float 3, four vertices in triangle-strip order covering clip space -1..1.
     */
    public final FloatBuffer triangleVertices;
    /**
     * Column-major 4x4 matrices as android.opengl.Matrix uses them; mvpMatrix starts as all zeros,
     * not identity, so it must be set before drawing or every vertex lands on the origin.
     */
    public final float[] mvpMatrix = new float[16];
    public final float[] stMatrix = new float[16];
    /**
     * Kept for whoever builds mvpMatrix; the boxed Float fields are filled only from float
     * parameters, so they are never null.
     */
    public final EglScale scale;
    public final Float translateX;
    public final Float translateY;
    public final Float rotation;
    public int program;
    public int textureId = -12345;
    public int mvpMatrixHandle;
    public int stMatrixHandle;
    public int positionHandle;
    public int textureHandle;

    public TextureRenderer(EglScale scale, float translateX, float translateY, float rotation) {
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
        this.rotation = rotation;
        // 4 bytes per float; position(0) after put rewinds the buffer so readers start at the
        // first vertex.
        triangleVertices = ByteBuffer.allocateDirect(TRIANGLE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        triangleVertices.put(TRIANGLE_VERTICES).position(0);
        // Identity until a caller copies a real texture transform in, so texture coordinates pass
        // through unchanged.
        Matrix.setIdentityM(stMatrix, 0);
    }

    /**
     * Compiles the program and makes the external texture; needs a current EGL context.
     */
    public final void surfaceCreated() {
        // A 0 program means a compile or link failure, and every handle looked up after it would
        // be meaningless, so this stops here.
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        if (program == 0) {
            throw new RuntimeException("failed creating program");
        }
        // checkLocation throws on -1, which GLES also returns when the compiler drops an attribute
        // or uniform the shader never uses.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        checkLocation(positionHandle, "aPosition");
        textureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        checkLocation(textureHandle, "aTextureCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        checkLocation(mvpMatrixHandle, "uMVPMatrix");
        stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        checkLocation(stMatrixHandle, "uSTMatrix");
        // Binding to GL_TEXTURE_EXTERNAL_OES fixes the texture's type. External textures take only
        // NEAREST or LINEAR filtering, with no mipmaps, and CLAMP_TO_EDGE wrapping, which the four
        // parameters below set.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError("glBindTexture textureId");
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError("glTexParameter");
    }

    /**
     * glGetError returns and clears a single error flag, so an error left by any earlier GL call
     * can surface here under this op's label.
     */
    public final void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /**
     * GL lookups return -1 for a name the linked program lacks.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }

    /**
     * Returns 0 and deletes the shader when compilation fails; the compile log is not read.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Links one vertex and one fragment shader; a 0 from either loadShader call, or a link status
     * other than GL_TRUE, returns 0 for the caller to handle.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, pixelShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}

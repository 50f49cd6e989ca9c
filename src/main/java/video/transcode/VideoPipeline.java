/*
 * Transcodes the video track of one source into an H.264 track on a shared MediaMuxer, drawing
 * each frame through OpenGL so it can be scaled, offset, rotated and watermarked. start() builds
 * the chain in a fixed order: the encoder and its input surface, an EGL context on that surface,
 * the GlOutputSurface that the decoder renders into, then the decoder, and finally it starts both
 * codecs. After that the caller calls processVideo repeatedly. The decoder's onProgress callback
 * is onFrame, which draws frames inside the [start, end] window into the encoder surface, while
 * onTrackFormat and onSampleData pass encoder output to the muxer. onEndOfStream ends the encoder
 * input once, isComplete follows the encoder's finished flag, and release frees whatever start
 * created.
 */
package video.transcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import app.venti.video.transcode.filter.Filter;
import app.media.VideoItem;
import app.venti.video.transcode.gl.EglCore;
import app.venti.video.transcode.gl.EglScale;
import app.venti.video.transcode.gl.GlOutputSurface;
import app.venti.video.transcode.gl.TextureRenderer;
import app.sns.util.Guards;
import app.sns.util.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 一个Pipeline表示一个视频的转码任务
 */
public final class VideoPipeline {
  /**
   * Optional; every use below checks it for null first.
   */
  public final Logger logger;
  /**
   * The same AtomicReference is given to the VideoEncoder constructor, and start later reads the
   * encoder's input surface back through it to build the EGL window.
   */
  public final AtomicReference<Surface> inputReference;
  /**
   * EGL window on the encoder's input surface; eglSwapBuffers on it in onFrame hands each drawn
   * frame to the encoder.
   */
  public EglCore inputSurface;
  /**
   * Assigned only near the end of start, so getOutputSurface throws if it is called earlier.
   */
  public GlOutputSurface outputSurface;
  public VideoDecoder videoDecoder;
  public VideoEncoder videoEncoder;
  public final MediaMuxer muxer;
  public Bitmap watermark;
  public final VideoItem sourceItem;
  /**
   * A value of 0 falls back to 720x1280 in the scale math, but the frame capture and the watermark
   * use the raw fields.
   */
  public int outputWidth;
  public int outputHeight;
  /**
   * Both bounds are kept in milliseconds and multiplied by 1000 wherever they are compared with
   * codec timestamps.
   */
  public long startTimeMs;
  public long endTimeMs;
  /**
   * Its ordinal picks a case in start: 0 fills and crops, 1 fits inside the output, 2 stretches.
   */
  public Filter resizeMode;//缩放模式
  public EglScale eglScale;
  //这两个移动的距离是可以直接apply，然后在shader计算时应用的
  public float translateX;
  public float translateY;
  /**
   * When true, the source width and height are swapped, the translation is swapped and negated,
   * and the renderer rotates by 90 degrees.
   */
  public boolean rotated;
  public boolean started;
  /**
   * Guards onEndOfStream, so signalEndOfInputStream is sent at most once.
   */
  public boolean reachedEnd;
  /**
   * Fraction of the [start, end] window covered so far, updated after each swapped frame.
   */
  public float progress;

  /**
   * Filled only when captureEnabled is set, with at most 7 vertically flipped bitmaps.
   */
  public final ArrayList<Bitmap> capturedFrames = new ArrayList<>(); //Pipeline选择性的导出所需数
  public boolean trackAdded;
  /**
   * Stays -1 until onTrackFormat adds the track to the muxer.
   */
  public int trackIndex = -1;
  //timeout传递
  public final long frameTimeoutUs;
  /**
   * Set by prepare; when it is false, onFrame never reads pixels back.
   */
  public boolean captureEnabled;
  /**
   * The gap test is strictly greater, so a frame at time 0 gives exactly 150000 and is skipped,
   * and a frame at 33333 gives 183333 and is captured.
   */
  public long lastCaptureTimeUs = -150 * 1000;

  {
    outputWidth = 720;
    outputHeight = 1280;
    // 36,000,000 ms, which is 36,000 seconds, so by default no realistic source reaches the end
    // bound.
    endTimeMs = 36_000 * 1000;
    resizeMode = Filter.DEFAULT;
    captureEnabled = false;
    inputReference = new AtomicReference<Surface>();
  }

  public final Function1<MediaFormat, Unit> onTrackFormat;
  public final Function2<ByteBuffer, MediaCodec.BufferInfo, Unit> onSampleData;
  public final Function1<Long, Unit> onFrame;
  public final Function0<Unit> onEndOfStream;

  public VideoPipeline(VideoItem videoItem, long frameTimeoutUs, MediaMuxer manager, Logger logger) {
    sourceItem = videoItem;
    this.frameTimeoutUs = frameTimeoutUs;
    muxer = manager;
    this.logger = logger;
    // Called by the encoder when its output format is known; adds the track and records its index
    // for onSampleData.
    this.onTrackFormat = new Function1<MediaFormat, Unit>() {
      public Unit invoke(MediaFormat format) {
        if (format != null) {
          trackIndex = muxer.addTrack(format);
          trackAdded = true;
          return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "mediaFormat");
        throw null;
      }
    };
    // Writes each encoded buffer to the track index recorded by onTrackFormat.
    this.onSampleData = new Function2<ByteBuffer, MediaCodec.BufferInfo, Unit>() {
      public Unit invoke(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (buffer == null) {
          Intrinsics.checkParameterIsNotNull(null, "byteBuffer");
          throw null;
        }
        if (info != null) {
          muxer.writeSampleData(trackIndex, buffer, info);
          return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(null, "bufferInfo");
        throw null;
      }
    };
    // Runs once for each decoded frame timestamp. Frames before the start are ignored, frames
    // inside the window are drawn and submitted, and the first frame after the end stops the
    // encoder input.
    this.onFrame = new Function1<Long, Unit>() {
      public Unit invoke(Long timeUs) {
        long timeUs2 = timeUs.longValue();
        // Both bounds are inclusive: with a start of 2 s and an end of 5 s, frames at 2,000,000
        // and 5,000,000 µs are both drawn.
        if (getStartTimeUs(VideoPipeline.this) <= timeUs2
          && getEndTimeUs(VideoPipeline.this) >= timeUs2) {
          // 等待解码器输出新帧
          GlOutputSurface frameSurface = getOutputSurface(VideoPipeline.this);
          // Each wait lasts up to one second; if the flag is still false after a wakeup, decoding
          // is treated as stalled and a RuntimeException ends the run.
          synchronized (frameSurface.frameSyncObject) {
            while (!frameSurface.frameAvailable) {
              try {
                frameSurface.frameSyncObject.wait(1000L);
                if (!frameSurface.frameAvailable) {
                  throw new RuntimeException("Surface frame wait timed out");
                }
              } catch (InterruptedException e) {
                throw new RuntimeException(e);
              }
            }
            // The flag is cleared under the lock so the next decoded frame must signal again
            // before it is consumed.
            frameSurface.frameAvailable = false;
          }
          frameSurface.renderer.checkGlError("before updateTexImage");
          // Latches the newest decoded image into the external OES texture; this needs the EGL
          // context made current in start.
          frameSurface.surfaceTexture.updateTexImage();
          // 绘制当前帧
          GlOutputSurface drawSurface = getOutputSurface(VideoPipeline.this);
          TextureRenderer renderer = drawSurface.renderer;
          SurfaceTexture surfaceTexture = drawSurface.surfaceTexture;
          renderer.checkGlError("onDrawFrame start");
          // The SurfaceTexture transform maps texture coordinates for this frame and is passed to
          // the shader next to the MVP matrix.
          surfaceTexture.getTransformMatrix(renderer.stMatrix);
          GLES20.glUseProgram(renderer.program);
          renderer.checkGlError("glUseProgram");
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
          GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, renderer.textureId);
          ((Buffer) renderer.triangleVertices).position(0);
          // The stride of 20 bytes is 5 floats per vertex: 3 position floats followed by 2 texture
          // floats.
          GLES20.glVertexAttribPointer(renderer.positionHandle, 3, GLES20.GL_FLOAT, false, 20, renderer.triangleVertices);
          renderer.checkGlError("glVertexAttribPointer maPosition");
          GLES20.glEnableVertexAttribArray(renderer.positionHandle);
          renderer.checkGlError("glEnableVertexAttribArray maPositionHandle");
          ((Buffer) renderer.triangleVertices).position(3);
          GLES20.glVertexAttribPointer(renderer.textureHandle, 2, GLES20.GL_FLOAT, false, 20, renderer.triangleVertices);
          renderer.checkGlError("glVertexAttribPointer maTextureHandle");
          GLES20.glEnableVertexAttribArray(renderer.textureHandle);
          renderer.checkGlError("glEnableVertexAttribArray maTextureHandle");
          // Android's Matrix helpers multiply on the right, so vertices are rotated first, then
          // translated, then scaled, and the translation is scaled too.
          Matrix.setIdentityM(renderer.mvpMatrix, 0);
          float[] mvpMatrix = renderer.mvpMatrix;
          EglScale scale = renderer.scale;
          Matrix.scaleM(mvpMatrix, 0, scale.scaleX, scale.scaleY, 1.0f);
          Matrix.translateM(renderer.mvpMatrix, 0, renderer.translateX.floatValue(), renderer.translateY.floatValue(), 0.0f);
          Matrix.rotateM(renderer.mvpMatrix, 0, renderer.rotation.floatValue(), 0.0f, 0.0f, 1.0f);
          GLES20.glUniformMatrix4fv(renderer.mvpMatrixHandle, 1, false, renderer.mvpMatrix, 0);
          GLES20.glUniformMatrix4fv(renderer.stMatrixHandle, 1, false, renderer.stMatrix, 0);
          // Four vertices as a triangle strip draw the full-screen quad.
          GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
          renderer.checkGlError("glDrawArrays");
          // Waits until the frame is fully drawn before the overlay is drawn and pixels may be
          // read back.
          GLES20.glFinish();
          // The overlay is drawn after the video, so captured frames include the watermark.
          if (drawSurface.hasWatermark) {
            Bitmap overlayBitmap = drawSurface.watermarkBitmap;
            if (overlayBitmap != null) {
              drawSurface.overlay.draw(overlayBitmap);
            }
          }
          // Captures at most 7 frames, each more than 150 ms of presentation time after the last
          // one taken.
          if (captureEnabled && capturedFrames.size() < 7 && (timeUs2 - lastCaptureTimeUs) > 150 * 1000) {
            lastCaptureTimeUs = timeUs2;
            GlOutputSurface output = getOutputSurface(VideoPipeline.this);
            int width = outputWidth;
            int height = outputHeight;
            if (output.renderer == null) {
              throw null;
            }
            int bitmapSize = width * height;
            ByteBuffer buffer = ByteBuffer.allocateDirect(bitmapSize * 4);
            // Little-endian reads make each RGBA pixel an int laid out as 0xAABBGGRR.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            //读取视频
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            ((Buffer) buffer).rewind();
            int[] pixels = new int[bitmapSize];
            buffer.asIntBuffer().get(pixels);
            // 交换R、B通道，保留A、G通道
            for (int i = 0; i < bitmapSize; i++) {
              int pixel = pixels[i];
              int red = ((pixel >> 16) & 255);
              int blue = pixel & 255;
              // Bytes R=11 G=22 B=33 A=44 read as 0x44332211 become 0x44112233, which is ARGB with
              // A=44, R=11, G=22, B=33.
              pixels[i] = blue << 16 | (pixel & 0xff00ff00) | red;
            }
            Bitmap croppedBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // GL rows start at the bottom, so a vertical flip puts the image upright.
            matrix.setScale(1f, -1f);
            Bitmap bitmapRotation = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
            // Only the flipped copy is kept; the unflipped bitmap is freed at once.
            croppedBitmap.recycle();
            capturedFrames.add(bitmapRotation);
          }
          EglCore input = inputSurface;
          if (input != null) {
            // The EGL presentation time is in nanoseconds, so 1,000,000 µs becomes 1,000,000,000
            // ns.
            EGLExt.eglPresentationTimeANDROID(input.display, input.eglSurface, timeUs2 * 1000);
            EglCore inputInnear = inputSurface;
            if (inputInnear != null) {
              // Submits the drawn frame to the encoder with the timestamp set just above.
              EGL14.eglSwapBuffers(inputInnear.display, inputInnear.eglSurface);
              // With a start of 0, an end of 10 s and a frame at 2.5 s, progress is 0.25.
              progress = 1.0f * (timeUs2 - getStartTimeUs(VideoPipeline.this)) / (getEndTimeUs(VideoPipeline.this) - getStartTimeUs(VideoPipeline.this));
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("inputSurface");
              throw null;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputSurface");
            throw null;
          }
        } else if (getEndTimeUs(VideoPipeline.this) < timeUs2) {
          VideoPipeline.this.onEndOfStream.invoke();
        }
        return Unit.INSTANCE;
      }
    };
    this.onEndOfStream = new Function0<Unit>() {
      public Unit invoke() {
        // The end time or the decoder's end of stream, whichever comes first, ends the encoder's input once.
        if (reachedEnd) return Unit.INSTANCE;
        reachedEnd = true;
        VideoEncoder encoder = videoEncoder;
        if (encoder == null) {
          Intrinsics.throwUninitializedPropertyAccessException("videoEncoder");
          throw null;
        }
        // If the encoder was never started, reachedEnd is set but no signal is sent.
        if (encoder.running) {
          MediaCodec encoderCodec = encoder.codec;
          if (encoderCodec == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encoder");
            throw null;
          }
          encoderCodec.signalEndOfInputStream();
        }
        return Unit.INSTANCE;
      }
    };
  }

  /**
   * Converts the millisecond bound to codec microseconds.
   */
  public static final long getEndTimeUs(VideoPipeline $this) {
    return $this.endTimeMs * 1000;
  }

  public static final GlOutputSurface getOutputSurface(VideoPipeline $this) {
    GlOutputSurface glOutputSurface = $this.outputSurface;
    if (glOutputSurface != null) {
      return glOutputSurface;
    }
    Intrinsics.throwUninitializedPropertyAccessException("outputSurface");
    throw null;
  }

  public static final long getStartTimeUs(VideoPipeline $this) {
    return $this.startTimeMs * 1000;
  }

  /**
   * Throws if start has not created the encoder, so processVideo and isDone must only follow
   * start.
   */
  public final boolean isComplete() {
    VideoEncoder videoEncoderInner = videoEncoder;
    if (videoEncoderInner != null) {
      // Complete once the encoder has drained; a frame beyond the end time ends its input.
      return videoEncoderInner.finished;
    }
    Intrinsics.throwUninitializedPropertyAccessException("videoEncoder");
    throw null;
  }

  public final int getDisplayWidth() {
    // For a 1920x1080 source with rotated set, the display width is 1080 and the display height is
    // 1920.
    return rotated ? sourceItem.height : sourceItem.width;
  }

  public final int getDisplayHeight() {
    return rotated ? sourceItem.width : sourceItem.height;
  }

  /**
   * Must run on the thread that later calls processVideo, because the EGL context is made current
   * here and onFrame draws through it. Checked IOExceptions leave through rethrow.
   */
  public final void start() {
    try {
      if (logger != null) {
        logger.log("output width: " + outputWidth + " height: " + outputHeight);
      }
      // Surface input color format: the encoder takes frames from its input surface, not from byte
      // buffers.
      MediaFormat format = MediaFormat.createVideoFormat("video/avc", outputWidth, outputHeight);
      format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
      // 2 * 1024 * 1024 = 2,097,152 bits per second at 30 fps, with a key frame every 10 seconds.
      format.setInteger(MediaFormat.KEY_BIT_RATE, 2 * 1024 * 1024);
      format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
      Intrinsics.checkExpressionValueIsNotNull(format, "MediaFormat.createVideoF\u2026eInterval\n        )\n    }");
      // The encoder's format and buffer callbacks go to the muxer through this pipeline's
      // callbacks.
      videoEncoder = new VideoEncoder("video/avc", format, inputReference, frameTimeoutUs);
      videoEncoder.onFormatChanged = onTrackFormat;
      videoEncoder.onBuffer = onSampleData;
      VideoEncoder videoEncoderInner = videoEncoder;
      MediaCodec encoderCodec = MediaCodec.createEncoderByType(videoEncoderInner.mimeType);
      Intrinsics.checkExpressionValueIsNotNull(encoderCodec, "MediaCodec.createEncoderByType(mimeType)");
      videoEncoderInner.codec = encoderCodec;
      VideoEncoder videoEncoderInner2 = videoEncoder;
      MediaCodec innerCodec = videoEncoderInner2.codec;
      if (innerCodec == null) {
        Intrinsics.throwUninitializedPropertyAccessException("encoder");
        throw null;
      }
      // MediaCodec requires configure before createInputSurface, and both before start.
      innerCodec.configure(videoEncoderInner2.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      //拿到Surface，进行EGL合成
      AtomicReference<Surface> surfaceReference = videoEncoderInner2.surfaceRef;
      MediaCodec codec = videoEncoderInner2.codec;
      if (codec != null) {
        // The encoder input surface becomes the target of the EGL window built next.
        surfaceReference.set(codec.createInputSurface());

        // 要输出视频，需要给Codec配置好Surface -》 EGL -> output SurfaceTexture
        Surface reference = inputReference.get();
        inputSurface = new EglCore(reference); // inputSurface是从Codec拿到的

        EGLDisplay display = inputSurface.display;
        EGLSurface surface = inputSurface.eglSurface;
        // Makes the encoder's EGL surface current on this thread, so the GL calls that follow here
        // and in onFrame draw into it.
        boolean madeCurrent = EGL14.eglMakeCurrent(display, surface, surface, inputSurface.context);
        if (!madeCurrent) {
          throw new RuntimeException("eglMakeCurrent failed");
        }

        EglScale eglScale;
        int srcWidth;
        int srcHeight;
        // Each branch turns the display and output aspect ratios into the x and y scale of the
        // quad.
        switch (resizeMode.ordinal()) {
          case 0:
            srcWidth = getDisplayWidth();
            srcHeight = getDisplayHeight();
            int width = outputWidth;
            if (width == 0) {
              width = 720;
            }
            int height = outputHeight;
            if (height == 0) {
              height = 1280;
            }
            if (srcWidth == 0 || srcHeight == 0) {
              throw new RuntimeException("invalid width, height value");
            }
            // Fill: a 1920x1080 source (1.778) into 720x1280 (0.5625) gives scaleX = 1.778 * 1280
            // / 720 ≈ 3.16 and scaleY = 1, so the sides are cropped.
            float ratio4 = srcWidth / (srcHeight * 1.0f);
            if (ratio4 > width / (height * 1.0f)) {
              eglScale = new EglScale(ratio4 * height / width * 1.0f, 1.0f);
            } else {
              eglScale = new EglScale(1.0f, ((width / ratio4) / height) * 1.0f);
            }
            break;
          case 1:
            srcWidth = getDisplayWidth();
            srcHeight = getDisplayHeight();
            int width2 = outputWidth;
            int height2 = outputHeight;
            // Fit: the same source gives 720 / 1.778 ≈ 405, which is below 1280, so scaleY ≈ 405 /
            // 1280 ≈ 0.316 and scaleX = 1, letterboxed top and bottom.
            float src = srcWidth / (srcHeight * 1.0f);
            int width2f = width2 == 0 ? 720 : width2;
            int height2f = height2 == 0 ? 1280 : height2;
            float ratio3 = (width2f / src);
            if (ratio3 < height2f) {
              eglScale = new EglScale(1.0f, ratio3 / height2f * 1.0f);
            } else {
              eglScale = new EglScale(height2f * src / width2f, 1f);
            }
            break;
          case 2:
            // Stretch: the quad fills the output and the aspect ratio is not kept.
            eglScale = new EglScale(1f, 1f);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        this.eglScale = eglScale;
        int displayHeight = getDisplayHeight();
        int displayWidth = getDisplayWidth();
        int width3 = outputWidth;
        int height3 = outputHeight;

        int outputWidthf = width3 == 0 ? 720 : width3;
        int outputHeightf = height3 == 0 ? 1280 : height3;

        EglScale glScale;
        if (displayHeight == 0 || displayWidth == 0) {
          throw new RuntimeException("invalid width, height value");
        }

        // Always uses the fill formula of case 0, whatever resizeMode is, and is handed to
        // GlOutputSurface as a second scale.
        float displayRatio = displayWidth / (displayHeight * 1.0f);
        float ratio2 = (displayRatio > outputWidthf / ((float) outputHeightf)) ? 1 : -1;
        if (ratio2 > 0) {
          glScale = new EglScale(displayRatio * outputHeightf / outputWidthf * 1.0f, 1.0f);
        } else {
          glScale = new EglScale(1.0f, (outputWidthf / displayRatio) / outputHeightf * 1.0f);
        }

        EglScale eglScaleInner = eglScale;
        if (eglScale == null) {
          Intrinsics.throwUninitializedPropertyAccessException("eglScale");
          throw null;
        }
        // With rotation, the offsets are swapped and negated: translateX = 10 and translateY = 20
        // become x = -20 and y = 10, rotated by 90 degrees.
        GlOutputSurface glOutputSurface = new GlOutputSurface(
          eglScaleInner,
          glScale,
          rotated ? -translateY : translateX,
          rotated ? -translateX : translateY,
          rotated ? 90.0f : 0.0f);

        //处理水印
        Bitmap bitmapInner = watermark;
        if (bitmapInner != null) {
          int outputWidtInnerh = outputWidth;
          int outputHeightInner = outputHeight;
          // The watermark is drawn at the left edge with its bottom on the output's bottom edge: a
          // 100 px tall bitmap on a 1280 px output starts at y = 1180.
          float top = outputHeightInner - bitmapInner.getHeight();
          glOutputSurface.watermarkBitmap = Bitmap.createBitmap(outputWidtInnerh, outputHeightInner,
            Bitmap.Config.ARGB_8888);
          Canvas c = new Canvas();
          c.setBitmap(glOutputSurface.watermarkBitmap);
          c.drawBitmap(bitmapInner, 0.0f, top, null);
          glOutputSurface.overlay.draw(glOutputSurface.watermarkBitmap);
          glOutputSurface.hasWatermark = true;
        }

        outputSurface = glOutputSurface;

        //创建decoder
        VideoItem videoItem = sourceItem;
        Surface surfaceInner = glOutputSurface.surface;
        Intrinsics.checkExpressionValueIsNotNull(surfaceInner, "outputSurface.surface");
        if (videoItem != null) {
          // The decoder renders into the GlOutputSurface's surface, so decoded frames reach the
          // SurfaceTexture that onFrame waits on.
          VideoDecoder videoDecoderInner = new VideoDecoder(videoItem, surfaceInner, 0, null, 8);
          videoDecoderInner.onProgress = onFrame;
          videoDecoderInner.onFinished = onEndOfStream;
          videoDecoderInner.startUs = startTimeMs * 1000;
          MediaExtractor mediaExtractor = new MediaExtractor();
          mediaExtractor.setDataSource(videoDecoderInner.source.path);
          // Selects the first track whose MIME type starts with "video/" and logs its frame rate,
          // key frame interval and bit rate when the format has them.
          int track = 0;
          int lastTrack = mediaExtractor.getTrackCount() - 1;
          if (track <= lastTrack) {
            while (true) {
              MediaFormat trackFormat = mediaExtractor.getTrackFormat(track);
              Intrinsics.checkExpressionValueIsNotNull(trackFormat, "it.getTrackFormat(i)");
              String string = trackFormat.getString("mime");
              if (string == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (StringsKt.startsWith(string, "video/", false)) {
                videoDecoderInner.format = trackFormat;
                mediaExtractor.selectTrack(track);
                if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                  Guards.checkMessage("original video KEY_FRAME_RATE: " + trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
                  if (videoDecoderInner.logger != null) {
                    videoDecoderInner.logger.log("original video KEY_FRAME_RATE: " + trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
                  }
                }
                if (trackFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                  Guards.checkMessage("original video KEY_I_FRAME_INTERVAL: " + trackFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL));
                  if (videoDecoderInner.logger != null) {
                    videoDecoderInner.logger.log("original video frame KEY_I_FRAME_INTERVAL: " + trackFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL));
                  }
                }
                if (trackFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                  Guards.checkMessage("original video KEY_BIT_RATE: " + trackFormat.getInteger(MediaFormat.KEY_BIT_RATE));
                  if (videoDecoderInner.logger != null) {
                    videoDecoderInner.logger.log("original video KEY_BIT_RATE: " + trackFormat.getInteger(MediaFormat.KEY_BIT_RATE));
                  }
                }
                break;
              }
              if (track == lastTrack) {
                break;
              }
              track++;
            }
          }
          // Mode 0 is SEEK_TO_PREVIOUS_SYNC, so decoding may begin before the start time, and
          // those early frames are ignored in onFrame.
          mediaExtractor.seekTo(videoDecoderInner.startUs, 0);
          videoDecoderInner.extractor = mediaExtractor;
          MediaFormat inputFormat = videoDecoderInner.format;
          if (inputFormat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFormat");
            throw null;
          }
          String inputMimeType = inputFormat.getString(MediaFormat.KEY_MIME);
          if (inputMimeType == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // The decoder type comes from the selected track's MIME type; if no track matched,
          // format is whatever the decoder was built with, and a null there throws above.
          MediaCodec decoderCodec = MediaCodec.createDecoderByType(inputMimeType);
          Intrinsics.checkExpressionValueIsNotNull(decoderCodec, "MediaCodec.createDecoder\u2026(MediaFormat.KEY_MIME)!!)");
          videoDecoderInner.codec = decoderCodec;
          MediaFormat mediaFormat = videoDecoderInner.format;
          if (mediaFormat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFormat");
            throw null;
          }
          // Configured with the output surface, so decoded frames go to the GL texture rather than
          // to byte buffers.
          decoderCodec.configure(mediaFormat, videoDecoderInner.surface, null, 0);
          videoDecoder = videoDecoderInner;

          MediaCodec decoder = videoDecoder.codec;
          if (decoder != null) {
            // The decoder starts first and the encoder second; started becomes true only after
            // both have started.
            decoder.start();
            VideoEncoder videoEncoder2 = videoEncoder;
            if (videoEncoder2 != null) {
              MediaCodec codec2 = videoEncoder2.codec;
              if (codec2 != null) {
                codec2.start();
                videoEncoder2.running = true;
                started = true;
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                throw null;
              }
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("videoEncoder");
              throw null;
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("decoder");
            throw null;
          }
        } else {
          Intrinsics.checkParameterIsNotNull(null, "sourceVideoItem");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("encoder");
        throw null;
      }
    } catch (IOException e) {
      // rethrow lets the checked IOException escape without a throws clause; the throw keyword
      // only satisfies the compiler.
      throw rethrow(e);
    }
  }

  public boolean mirror;
  public boolean mute;
  public float leftVolume = 1.0f;
  public float rightVolume = 1.0f;

  public final void setStartTimeUs(long startTimeUs) {
    // Integer division drops sub-millisecond parts: 1,500,999 µs is stored as 1500 ms and read
    // back as 1,500,000 µs.
    startTimeMs = startTimeUs / 1000;
  }

  public final void setEndTimeUs(long endTimeUs) {
    endTimeMs = endTimeUs / 1000;
  }

  public final void setMute(boolean mute) {
    this.mute = mute;
  }

  public final void setLeftVolume(float leftVolume) {
    this.leftVolume = leftVolume;
  }

  public final void setRightVolume(float rightVolume) {
    this.rightVolume = rightVolume;
  }

  /**
   * The source's size as displayed, the output size when none is set.
   */
  public final int getWidth() {
    // Returns the rotation-adjusted source width; outputWidth plays no part.
    return getDisplayWidth();
  }

  public final int getHeight() {
    return getDisplayHeight();
  }

  /**
   * Takes effect only if called before start, which reads the size when it builds the formats and
   * scales.
   */
  public final void setWidth(int width) {
    outputWidth = width;
  }

  public final void setHeight(int height) {
    outputHeight = height;
  }

  public final void setFilter(Filter filter) {
    resizeMode = filter;
  }

  public final void setWatermarkBitmap(Bitmap bitmap) {
    watermark = bitmap;
  }

  public final void setMirror(boolean mirror) {
    this.mirror = mirror;
  }

  /**
   * Starts the codecs; the frames it captures on the way feed the GIF preview.
   */
  public final void prepare() {
    // Capturing must be enabled before start, because onFrame can run as soon as the codecs are
    // processing.
    captureEnabled = true;
    start();
  }

  /**
   * One step: feeds the decoder, renders one decoded frame through onFrame and drains one
   * encoded buffer. Encoded data waits in the encoder until the muxer has started.
   */
  public final void processVideo(boolean muxerStarted) {
    // Also makes calls after completion return without touching the codecs.
    if (isDone()) {
      return;
    }
    videoDecoder.feedInput(frameTimeoutUs);
    videoDecoder.drainOutput(frameTimeoutUs);
    // Draining is allowed before the track exists so the format change can reach onTrackFormat.
    // Once the track is added, draining waits until the muxer has started, because writeSampleData
    // needs a started muxer.
    if (muxerStarted || !trackAdded) {
      videoEncoder.drain();
    }
  }

  public final boolean isFormatChanged() {
    return trackAdded;
  }

  public final float getProgress() {
    return progress;
  }

  public final boolean isDone() {
    return isComplete();
  }

  public final ArrayList<Bitmap> getThumbnails() {
    return capturedFrames;
  }

  /**
   * Null checks let this run after a start that failed partway; the decoder and encoder go first,
   * then the GL surface, then the EGL window.
   */
  public final void release() {
    if (videoDecoder != null) {
      videoDecoder.release();
    }
    if (videoEncoder != null) {
      videoEncoder.release();
    }
    if (outputSurface != null) {
      outputSurface.release();
    }
    if (inputSurface != null) {
      inputSurface.release();
    }
  }

  // 不声明受检异常地原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original Throwable is thrown as it is; the method
    // never returns.
    throw (T) thrown;
  }
}

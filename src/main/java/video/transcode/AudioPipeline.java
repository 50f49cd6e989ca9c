/*
 * Re-encodes the first audio track of a video file to AAC and writes it to a shared MediaMuxer,
 * limited to a start and end time. prepare opens the extractor, seeks to the start, and starts a
 * decoder and an AAC encoder. processAudio is then called repeatedly; each call does at most one
 * step of reading, decoding, copying into the encoder and draining. The encoder's format change
 * adds the muxer track; after that the caller starts the muxer and passes true so data is written.
 * Set the times before prepare and call release at the end.
 */
package video.transcode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.sns.util.Guards;
import app.sns.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import app.media.VideoItem;

public final class AudioPipeline {
    public MediaCodec audioDecoder;
    public MediaCodec audioEncoder;
    /**
     * Start time in whole milliseconds. setStartTimeUs(2500999) stores 2500 and getStartUs then
     * returns 2500000, so sub-millisecond parts are dropped.
     */
    public long currentPositionUs;
    /**
     * End time in milliseconds. The default of 36000000 makes getEndUs 36000000000, ten hours, so
     * without setEndTimeUs nearly any track is taken to its end.
     */
    public long endTimeMs;
    public MediaExtractor extractor;
    public MediaFormat inputFormat;
    /**
     * Decoded PCM still waiting to be copied into the encoder. It is null when no decoder output
     * is held, so at most one decoder buffer is in use at a time.
     */
    public ByteBuffer inputBuffer;
    public int inputBufferIndex;
    public boolean sourceEnded;
    public MediaFormat outputFormat;
    /**
     * Stays -1 until the encoder reports its output format and the track is added.
     */
    public int muxerTrackIndex;
    public boolean encodeFinished;
    public float progress;
    public boolean trackReady;
    public boolean trackAdded;
    public boolean started;
    public boolean noAudioTrack;
    public final VideoItem source;
    public final long timeoutUs;
    public final MediaMuxer muxer;
    public final Logger logger;

    public AudioPipeline(VideoItem videoItem, long timeoutUs, MediaMuxer mediaMuxer, Logger logger) {
        this.source = videoItem;
        this.timeoutUs = timeoutUs;
        this.muxer = mediaMuxer;
        this.logger = logger;
        this.endTimeMs = 36000000;
        this.muxerTrackIndex = -1;
    }

    public final void prepare() {
        try {
            // Find the first audio track in the file
            MediaExtractor mediaExtractor = new MediaExtractor();
            // Picks the first track whose MIME type starts with audio/. A track with no MIME type
            // throws NullPointerException before later tracks are checked.
            mediaExtractor.setDataSource(this.source.path);
            for (int trackIndex = 0, n = mediaExtractor.getTrackCount(); trackIndex < n; trackIndex++) {
                MediaFormat format = mediaExtractor.getTrackFormat(trackIndex);
                String mimeType = format.getString(MediaFormat.KEY_MIME);
                if (mimeType == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (kotlin.text.StringsKt.startsWith(mimeType, "audio/", false)) {
                    this.inputFormat = format;
                    mediaExtractor.selectTrack(trackIndex);
                    break;
                }
            }
            // Seeking to the sync sample at or before the start can begin decoding early. Those
            // early samples are decoded but dropped by the start-time check in drainEncoder.
            mediaExtractor.seekTo(this.getStartUs(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            this.extractor = mediaExtractor;
            // With no audio track, every done flag is set, so isDone and isFormatChanged report
            // true and processAudio returns at once. The codecs stay null, which release
            // tolerates.
            if (inputFormat == null) {
                this.noAudioTrack = true;
                this.sourceEnded = true;
                this.encodeFinished = true;
                this.trackReady = true;
                this.trackAdded = true;
                this.started = false;
                return;
            }
            // Start a decoder for the format we found
            String inputMimeType = inputFormat.getString(MediaFormat.KEY_MIME);
            if (inputMimeType == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.audioDecoder = MediaCodec.createDecoderByType(inputMimeType);
            this.audioDecoder.configure(inputFormat, null, null, 0);
            // Both keys must be present in the track format; getInteger throws if either is
            // missing.
            int channelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            if (logger != null) logger.log("audio input format " + inputFormat.getString(MediaFormat.KEY_MIME));
            if (logger != null) logger.log("audio input channel cnt " + channelCount);
            if (logger != null) logger.log("audio input sample rate " + sampleRate);
            // AAC output with at least 44.1 kHz and the input's channel count
            this.outputFormat = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_AAC,
                    Math.max(sampleRate, 44100),
                    channelCount);
            // The key "bitrate" is the string MediaFormat.KEY_BIT_RATE holds; 131072 bits per
            // second is 128 kbit/s.
            this.outputFormat.setInteger("bitrate", 131072);
            this.outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectHE);
            // Create encoder
            this.audioEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            this.audioEncoder.configure(this.outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // started tells release whether stop must be called on the codecs.
            this.audioEncoder.start();
            this.audioDecoder.start();
            this.started = true;
            this.trackReady = true;
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException from setDataSource or codec creation,
            // reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    public final long getStartUs() {
        return this.currentPositionUs * 1000;
    }

    public final long getEndUs() {
        return this.endTimeMs * 1000;
    }

    /**
     * Dequeues at most one encoder output buffer and writes it to the muxer if its time lies in
     * the start-to-end range. A negative index returns without writing. The format-changed case
     * adds the muxer track, which has to happen before the muxer starts.
     */
    public final void drainEncoder() {
        if (this.encodeFinished) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int encoderOutBufferIndex = this.audioEncoder.dequeueOutputBuffer(info, this.timeoutUs);
        if (encoderOutBufferIndex < 0) {
            Guards.checkMessage("unable to handle " + encoderOutBufferIndex);
            if (encoderOutBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                return;
            }
            if (encoderOutBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Track index is only available here! Save it for later.
                this.muxerTrackIndex = this.muxer.addTrack(this.audioEncoder.getOutputFormat());
                this.trackAdded = true;
                return;
            }
            return;
        }

        ByteBuffer encodedData = this.audioEncoder.getOutputBuffer(encoderOutBufferIndex);
        if (encodedData == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec config data is not written to the muxer
            this.audioEncoder.releaseOutputBuffer(encoderOutBufferIndex, false);
            return;
        }
        // End of stream, or a buffer past the end time, stops all later draining and processing.
        // An end-of-stream buffer with data in range is still written below.
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || info.presentationTimeUs > this.getEndUs()) {
            this.encodeFinished = true;
        }
        if (info.size != 0) {
            if (this.getStartUs() <= info.presentationTimeUs && this.getEndUs() >= info.presentationTimeUs) {
                // Progress is the covered fraction of the range. With start 2000000 and end
                // 12000000 µs, a buffer at 7000000 gives (7000000 - 2000000) / 10000000 = 0.5.
                this.progress = (float) (info.presentationTimeUs - this.getStartUs()) /
                        (this.getEndUs() - this.getStartUs());
                this.muxer.writeSampleData(this.muxerTrackIndex, encodedData, info);
            }
        }
        this.audioEncoder.releaseOutputBuffer(encoderOutBufferIndex, false);
    }

    /**
     * Set once the decoder's end-of-stream output is taken, after which decoder output is no
     * longer polled.
     */
    public boolean decodeFinished;
    /**
     * Presentation time of the next chunk of inputBuffer sent to the encoder; it moves forward as
     * partial chunks go out.
     */
    public long pendingTimeUs;
    /**
     * Whether inputBuffer carries the decoder's end of stream, which is passed on with its last
     * chunk only.
     */
    public boolean pendingEnd;

    public final void setStartTimeUs(long startTimeUs) {
        this.currentPositionUs = startTimeUs / 1000;
    }

    public final void setEndTimeUs(long endTimeUs) {
        this.endTimeMs = endTimeUs / 1000;
    }

    /**
     * One step: moves a sample from the extractor into the decoder, decoded PCM into the encoder,
     * and drains one encoded buffer. Encoded data waits in the encoder until the muxer has started.
     */
    public final void processAudio(boolean muxerStarted) {
        if (this.encodeFinished) {
            return;
        }
        // Feeding stops at the first sample past the end time, or when the extractor has no more
        // data, by queueing an empty end-of-stream buffer.
        if (!this.sourceEnded) {
            int index = this.audioDecoder.dequeueInputBuffer(this.timeoutUs);
            if (index >= 0) {
                ByteBuffer buffer = this.audioDecoder.getInputBuffer(index);
                int size = this.extractor.readSampleData(buffer, 0);
                long sampleTimeUs = this.extractor.getSampleTime();
                if (size < 0 || sampleTimeUs > this.getEndUs()) {
                    this.audioDecoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    this.sourceEnded = true;
                } else {
                    this.audioDecoder.queueInputBuffer(index, 0, size, sampleTimeUs, 0);
                    this.extractor.advance();
                }
            }
        }
        // A new decoder buffer is taken only after the held one is fully copied, since one decoder
        // buffer can fill several encoder inputs.
        if (this.inputBuffer == null && !this.decodeFinished) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int index = this.audioDecoder.dequeueOutputBuffer(info, this.timeoutUs);
            if (index >= 0) {
                ByteBuffer decoded = this.audioDecoder.getOutputBuffer(index);
                decoded.position(info.offset);
                decoded.limit(info.offset + info.size);
                this.inputBuffer = decoded;
                this.inputBufferIndex = index;
                this.pendingTimeUs = info.presentationTimeUs;
                this.pendingEnd = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (this.pendingEnd) {
                    this.decodeFinished = true;
                }
            }
        }
        if (this.inputBuffer != null) {
            int index = this.audioEncoder.dequeueInputBuffer(this.timeoutUs);
            if (index >= 0) {
                ByteBuffer target = this.audioEncoder.getInputBuffer(index);
                target.clear();
                int size = Math.min(target.remaining(), this.inputBuffer.remaining());
                // A duplicate limited to size bytes lets put copy just that much without moving
                // inputBuffer's own position, which is advanced by hand next.
                ByteBuffer chunk = this.inputBuffer.duplicate();
                chunk.limit(chunk.position() + size);
                target.put(chunk);
                this.inputBuffer.position(this.inputBuffer.position() + size);
                boolean last = !this.inputBuffer.hasRemaining();
                this.audioEncoder.queueInputBuffer(index, 0, size, this.pendingTimeUs,
                        last && this.pendingEnd ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                // 16-bit PCM: a partly copied buffer moves its time on by the samples sent
                int channelCount = this.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                int sampleRate = this.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                // With 2 channels at 44100 Hz, a 4096-byte chunk is 1024 frames and adds 1024 *
                // 1000000 / 44100 = 23219 µs. Integer division drops the remainder.
                this.pendingTimeUs += size / (2L * channelCount) * 1000000L / sampleRate;
                if (last) {
                    // The decoder buffer is returned only after its last byte is copied, because
                    // inputBuffer is a view into it.
                    this.audioDecoder.releaseOutputBuffer(this.inputBufferIndex, false);
                    this.inputBuffer = null;
                }
            }
        }
        // Before the track is added, draining runs regardless, so the format change that adds the
        // track can arrive.
        if (muxerStarted || !this.trackAdded) {
            drainEncoder();
        }
    }

    /**
     * True once the muxer track is added, or at once when there is no audio track; the caller can
     * start the muxer from then on.
     */
    public final boolean isFormatChanged() {
        return this.trackAdded;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final boolean isDone() {
        return this.encodeFinished;
    }

    /**
     * Each resource is checked for null, so release also works after a failed or no-audio prepare.
     * stop is called only when prepare got as far as starting the codecs.
     */
    public final void release() {
        if (this.audioDecoder != null) {
            if (this.started) {
                this.audioDecoder.stop();
            }
            this.audioDecoder.release();
        }
        if (this.audioEncoder != null) {
            if (this.started) {
                this.audioEncoder.stop();
            }
            this.audioEncoder.release();
        }
        if (this.extractor != null) {
            this.extractor.release();
        }
        this.started = false;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

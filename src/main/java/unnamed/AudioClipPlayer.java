/*
 * Plays a raw resource in a loop through an AudioTrack, decoding it with MediaExtractor and
 * MediaCodec. Decoding happens only the first time an id is requested, and the samples are then
 * kept in cache. A decode failure stores nothing and returns without playing, so the next call
 * tries again. Playback begins only when state.isPlaying is false and publishes the track in
 * state.audioTrack. Writing continues until that flag turns true or a write fails, and then the
 * track is released. invoke blocks its caller for the whole playback.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioClipPlayer implements Action {

    /**
     * Shared between calls; maps a resource id to its decoded clip.
     */
    public final ConcurrentHashMap cache;
    public final int resId;
    public final Context context;
    public final MusicPlayer state;
    public final AudioAttributes attributes;

    public AudioClipPlayer(
            ConcurrentHashMap cache,
            int resId,
            Context context,
            MusicPlayer state,
            AudioAttributes attributes
    ) {
        this.cache = cache;
        this.resId = resId;
        this.context = context;
        this.state = state;
        this.attributes = attributes;
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap cache = this.cache;
        int resId = this.resId;
        Context context = this.context;
        MusicPlayer state = this.state;
        AudioAttributes attributes = this.attributes;
        Unit unit = Unit.INSTANCE;
        DecodedAudioClip clip = (DecodedAudioClip) cache.get(resId);
        if (clip == null) {
            Object result;
            MediaExtractor extractor = null;
            try {
                extractor = new MediaExtractor();
                AssetFileDescriptor resFd =
                        context.getResources().openRawResourceFd(resId);
                try {
                    extractor.setDataSource(resFd.getFileDescriptor(), resFd.getStartOffset(), resFd.getLength());
                } catch (Throwable t) {
                    // Closes the descriptor while keeping the original failure
                    CloseableKt.closeFinally(resFd, t);
                    throw t;
                }
                resFd.close();
                // Only track 0 is selected and decoded.
                extractor.selectTrack(0);
                MediaFormat format = extractor.getTrackFormat(0);
                int sampleRate = format.getInteger("sample-rate");
                int channelCount = format.getInteger("channel-count");
                // Expected frames from the stated duration: 2,000,000 us at 44100 Hz gives 88200
                // frames, so a two-channel clip is sized 88200 * 2 * 2 = 352800 bytes.
                double frames = format.getLong("durationUs") * sampleRate / 1E6;
                if (Double.isNaN(frames)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Clamps the frame count into int range before it is scaled to bytes.
                int estimatedSize = (frames > 2.147483647E9 ? Integer.MAX_VALUE
                        : frames < -2.147483648E9 ? Integer.MIN_VALUE : (int) Math.round(frames)) * channelCount * 2;
                String mime = format.getString("mime");
                MediaCodec codec = MediaCodec.createDecoderByType(mime);
                DecodedAudioClip decoded;
                try {
                    codec.configure(format, null, null, 0);
                    codec.start();
                    // Allows 16384 bytes of headroom over the estimate; if output still outgrows
                    // it, the array grows to the larger of double its size and the bytes needed.
                    byte[] buffer = new byte[estimatedSize + 16384];
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    boolean inputEOS = false;
                    int bytesWritten = 0;
                    while (true) {
                        if (!inputEOS) {
                            // Waits up to 10000 microseconds for a free input buffer; a negative
                            // index just skips feeding on this pass.
                            int inputIndex = codec.dequeueInputBuffer(10000L);
                            if (inputIndex >= 0) {
                                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                                // Once the extractor has no more samples, an empty buffer with
                                // flag 4 is queued and feeding stops.
                                if (sampleSize < 0) {
                                    codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                                    inputEOS = true;
                                } else {
                                    codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                                    extractor.advance();
                                }
                            }
                        }
                        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L);
                        if (outputIndex >= 0) {
                            int required = bytesWritten + bufferInfo.size;
                            if (required > buffer.length) {
                                buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, required));
                            }
                            // Copies from the offset the codec reported, appending after the bytes
                            // already collected.
                            ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                            ((Buffer) outputBuffer).position(bufferInfo.offset);
                            outputBuffer.get(buffer, bytesWritten, bufferInfo.size);
                            bytesWritten += bufferInfo.size;
                            codec.releaseOutputBuffer(outputIndex, false);
                            // Decoding ends when an output carries flag bit 4; the clip length is
                            // capped at the estimate, so bytes decoded past it are not played.
                            if ((bufferInfo.flags & 4) != 0) {
                                decoded = new DecodedAudioClip(buffer, Math.min(bytesWritten, estimatedSize), sampleRate, channelCount);
                                break;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // On failure, the codec is released before the error is rethrown. The outer
                    // catch then releases the extractor and turns it into no clip.
                    codec.release();
                    throw t;
                }
                codec.release();
                extractor.release();
                result = decoded;
            } catch (Throwable t) {
                if (extractor != null) {
                    extractor.release();
                }
                result = new Result.Failure(t);
            }
            // A failure becomes null here, and nothing is put in cache.
            clip = (DecodedAudioClip) (result instanceof Result.Failure ? null : result);
            if (clip == null) {
                return unit;
            }
            cache.put(resId, clip);
        }
        if (state.isPlaying) {
            return unit;
        }
        int channelConfig;
        // A clip.d of 1 selects channel mask 4, and any other value selects 12.
        if (clip.d == 1) {
            channelConfig = 4;
        } else {
            channelConfig = 12;
        }
        // The track buffer is twice the platform minimum, and each write uses half of it.
        int size = AudioTrack.getMinBufferSize(clip.c, channelConfig, 2) * 2;
        AudioTrack track =
                new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(clip.c).setChannelMask(channelConfig).build()).setTransferMode(1).setBufferSizeInBytes(size).build();
        state.audioTrack = track;
        track.setVolume(state.volume);
        track.play();
        int offset = 0;
        // Loops the clip until playback is stopped
        while (!state.isPlaying) {
            // Writes stop at the clip end and the offset wraps to 0: with clip.b 10000 and chunks
            // of 4096, the writes are 4096, 4096, 1808, then start again from 0.
            int chunkSize = Math.min(size / 2, clip.b - offset);
            int bytesWritten = track.write(clip.a, offset, chunkSize);
            // A negative result from write ends the loop, and the track is released.
            if (bytesWritten < 0) {
                break;
            }
            offset = (offset + bytesWritten) % clip.b;
        }
        track.release();
        return unit;
    }
}

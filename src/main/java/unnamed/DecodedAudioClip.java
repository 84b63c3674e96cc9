/*
 * Holds one decoded clip as four public final fields, set once by the constructor; the array is
 * kept as passed, not copied.
 */
package unnamed;

/** A decoded clip: 16-bit PCM bytes, the used length, sample rate and channel count. */
public final class DecodedAudioClip {
    public final byte[] a;
    public final int b;
    public final int c;
    public final int d;

    public DecodedAudioClip(byte[] data, int length, int sampleRate, int channelCount) {
        this.a = data;
        this.b = length;
        this.c = sampleRate;
        this.d = channelCount;
    }
}

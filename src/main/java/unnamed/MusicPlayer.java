/*
 * Starts one track on a new thread named "music" as soon as the player is built, running an
 * AudioClipPlayer that is given this player, the track id, the attributes and a shared map. The
 * volatile fields let that thread and callers see each other's writes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioTrack;

import java.util.concurrent.ConcurrentHashMap;

public final class MusicPlayer {
    public volatile AudioTrack audioTrack;
    public volatile float volume;
    public volatile boolean isPlaying;

    public MusicPlayer(Context context, final int trackId, AudioAttributes attributes, ConcurrentHashMap backingMap) {

        ConcurrentHashMap cache = backingMap;
        AudioAttributes audioAttributes = attributes;

        AudioClipPlayer runnable = new AudioClipPlayer(cache, trackId, context, this, audioAttributes);

        Thread audioThread = new WorkerThread(runnable);
        audioThread.setName("music");
        audioThread.start();

    }
}

/*
 * Wraps a SoundPool that holds the game's two effects and plays either one by the id that load
 * gave it.
 */
package co.africanwolf.hiddenwords.gameplay;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import co.africanwolf.hiddenwords.R;

/**
 * The game's two sounds, loaded in order, so that sound 1 is a right answer and sound 2 a wrong
 * one.
 */
public final class SoundPlayer {
    public final SoundPool soundPool;

    public SoundPlayer(Context context) {
        // No more than two sounds play at once; starting a third stops the lowest-priority stream.
        soundPool = new SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        soundPool.load(context, R.raw.correct, 1);
        soundPool.load(context, R.raw.wrong, 1);
    }

    public void play(int soundId) {
        // Full volume on both channels, priority 1, no loop (0) and normal speed (1f).
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}

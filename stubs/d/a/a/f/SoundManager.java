// Stand-in for the engine: the sound manager (AndEngine-style SoundManager), returned by the Engine's b().
// No audio device: it keeps the master volume, hands out stream ids, and holds the SoundPool the sounds hand out
// (under Robolectric its calls do nothing).
package d.a.a.f;

import android.media.SoundPool;

public class SoundManager {
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
    private float masterVolume = 1f;
    private int lastStreamId;

    /** Sets the master volume. */
    public void b(float volume) {
        masterVolume = volume;
    }

    public void setMasterVolume(float volume) {
        b(volume);
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    int nextStreamId() {
        return ++lastStreamId;
    }
}

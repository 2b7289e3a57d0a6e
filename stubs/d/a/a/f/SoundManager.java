// Stand-in for the engine: the sound manager (AndEngine-style SoundManager), returned by the Engine's b().
// No audio device: it keeps the master volume (d.a.a.BaseAudioManager), hands out stream ids, and holds the SoundPool
// the sounds hand out (under Robolectric its calls do nothing).
package d.a.a.f;

import android.media.SoundPool;

public class SoundManager extends d.a.a.BaseAudioManager {
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
    private int lastStreamId;

    int nextStreamId() {
        return ++lastStreamId;
    }
}

// Stand-in for the engine: the music manager (AndEngine-style MusicManager), returned by the Engine's a().
// No audio device: it keeps the master volume and the music made for it.
package d.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    public final List<d.a.a.e.a_2> musics = new ArrayList<d.a.a.e.a_2>();
    private float masterVolume = 1f;

    /** Sets the master volume; every music's player volume follows. */
    public void b(float volume) {
        masterVolume = volume;
        for (d.a.a.e.a_2 music : musics) {
            music.applyVolume();
        }
    }

    public void setMasterVolume(float volume) {
        b(volume);
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}

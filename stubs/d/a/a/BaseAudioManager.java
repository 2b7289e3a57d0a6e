// Stand-in for the engine: the common part of the music and sound managers; the
// code never names this type. No audio device: it keeps the master volume.
package d.a.a;

public class BaseAudioManager {
    private float masterVolume = 1f;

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
}

// Stand-in for the engine: a sound effect (AndEngine-style Sound). No audio device: playing, looping and volume are
// kept as state; each play gets a new stream id (field f).
package d.a.a.f;

public class a_2 implements engine.core.audio.sound.SoundClip {
    public final SoundManager manager;
    public final String assetPath;
    /** Stream id of the last play; 0 before the first. */
    public int f;
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private boolean released;

    public a_2(SoundManager manager, String assetPath) {
        this.manager = manager;
        this.assetPath = assetPath;
    }

    /** Fails once the sound is released. */
    public void b() {
        if (released) {
            throw new IllegalStateException("Sound already released: " + assetPath);
        }
    }

    /** The sound pool that plays this sound. */
    public android.media.SoundPool d() {
        return manager.pool;
    }

    /** Plays the sound. */
    public void f() {
        b();
        f = manager.nextStreamId();
        playing = true;
    }

    @Override
    public void play() {
        f();
    }

    /** Stops the sound. */
    public void e() {
        b();
        playing = false;
    }

    public void stop() {
        e();
    }

    /** Sets looping. */
    public void g(boolean looping) {
        b();
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVolume(float volume) {
        b();
        this.volume = volume;
    }

    /** The volume heard: own volume times the manager's master volume. */
    public float getActualVolume() {
        return volume * manager.getMasterVolume();
    }

    public void release() {
        b();
        playing = false;
        released = true;
    }
}

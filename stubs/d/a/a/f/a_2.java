// Stand-in for the engine: a sound effect (AndEngine-style Sound). No audio device: playing and looping are kept as
// state; each play gets a new stream id (field f).
package d.a.a.f;

public class a_2 implements engine.core.audio.sound.SoundClip {
    private final SoundManager manager;
    /** Stream id of the last play; 0 before the first. */
    public int f;
    private boolean playing;
    private boolean looping;

    public a_2(SoundManager manager) {
        this.manager = manager;
    }

    /** Checks that the sound is not released; nothing releases it here. */
    public void b() {
    }

    /** The sound pool that plays this sound. */
    public android.media.SoundPool d() {
        return manager.pool;
    }

    /** Plays the sound. */
    public void f() {
        f = manager.nextStreamId();
        // Nothing but stop sets this false: here a sound never ends by itself.
        playing = true;
    }

    @Override
    public void play() {
        f();
    }

    /** Stops the sound. */
    public void e() {
        playing = false;
    }

    public void stop() {
        e();
    }

    /** Sets looping. */
    public void g(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}

// Stand-in for the engine: a music track (AndEngine-style Music) played by its MediaPlayer e, which keeps the state.
package d.a.a.e;

public class a_2 {
    public final MusicManager manager;
    public final String assetPath;
    public final StatePlayer e = new StatePlayer();
    private float volume = 1f;
    private boolean released;

    public a_2(MusicManager manager, String assetPath) {
        this.manager = manager;
        this.assetPath = assetPath;
        manager.musics.add(this);
        applyVolume();
    }

    /** Fails once the music is released. */
    public void b() {
        if (released) {
            throw new IllegalStateException("Music already released: " + assetPath);
        }
    }

    /** Pauses. */
    public void d() {
        b();
        if (e.isPlaying()) {
            e.pause();
        }
    }

    /** Plays. */
    public void e() {
        b();
        e.start();
    }

    /** Resumes. */
    public void f() {
        b();
        e.start();
    }

    /** Seeks to a position in milliseconds. */
    public void g(int msec) {
        b();
        e.seekTo(msec);
    }

    public void stop() {
        b();
        e.stop();
    }

    public void setLooping(boolean looping) {
        b();
        e.setLooping(looping);
    }

    public void setVolume(float volume) {
        b();
        this.volume = volume;
        applyVolume();
    }

    public boolean isPlaying() {
        return e.isPlaying();
    }

    /** Sets the player's volume: own volume times the manager's master volume. */
    void applyVolume() {
        float actual = volume * manager.getMasterVolume();
        e.setVolume(actual, actual);
    }

    public void release() {
        b();
        e.release();
        released = true;
        manager.musics.remove(this);
    }
}

// Stand-in for the engine: a music track (AndEngine-style Music) played by its MediaPlayer e, which keeps the state.
package d.a.a.e;

public class a_2 {
    public final StatePlayer e = new StatePlayer();

    /** Checks that the music is not released; nothing releases it here. */
    public void b() {
    }

    /** Pauses. */
    public void d() {
        if (e.isPlaying()) {
            e.pause();
        }
    }

    /** Plays. */
    public void e() {
        e.start();
    }

    /** Resumes. */
    public void f() {
        e.start();
    }

    /** Seeks to a position in milliseconds. */
    public void g(int msec) {
        e.seekTo(msec);
    }

    public void stop() {
        e.stop();
    }

    public void setLooping(boolean looping) {
        e.setLooping(looping);
    }

    public boolean isPlaying() {
        return e.isPlaying();
    }
}

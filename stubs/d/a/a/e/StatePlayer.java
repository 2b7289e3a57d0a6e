// Stand-in for the engine: the MediaPlayer behind a music. No audio device and no data source: start, pause and stop
// are kept as state, and isPlaying() reports it; the other calls the music makes do nothing.
package d.a.a.e;

import android.media.MediaPlayer;

public class StatePlayer extends MediaPlayer {
    private boolean playing;

    @Override
    public void start() {
        // No prepare is needed, even after stop, unlike a real MediaPlayer.
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void seekTo(int msec) {
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setLooping(boolean looping) {
    }
}

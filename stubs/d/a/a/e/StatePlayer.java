// Stand-in for the engine: the MediaPlayer behind a music. No audio device and no data source: start, pause, stop,
// seek, looping and volume are kept as state, and isPlaying() reports it.
package d.a.a.e;

import android.media.MediaPlayer;

public class StatePlayer extends MediaPlayer {
    private boolean playing;
    private boolean looping;
    private int position;
    private float volume = 1f;

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
        position = 0;
    }

    @Override
    public void seekTo(int msec) {
        position = msec;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        volume = leftVolume;
    }

    /** The volume last set. */
    public float getVolume() {
        return volume;
    }

    @Override
    public void release() {
        playing = false;
    }
}

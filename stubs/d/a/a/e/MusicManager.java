// Stand-in for the engine: the music manager (AndEngine-style MusicManager), returned by the Engine's a().
// No audio device: it keeps the master volume (d.a.a.BaseAudioManager).
package d.a.a.e;

public class MusicManager extends d.a.a.BaseAudioManager {
}

// Stand-in for the engine: the readable (engine.core) name of a sound; implemented by d.a.a.f.a_2.
package engine.core.audio.sound;

public interface SoundClip {
    void play();
}

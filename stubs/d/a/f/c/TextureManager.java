// Stand-in for the engine: the texture manager (AndEngine-style TextureManager), type of the Engine's field m.
// No GL: there is nothing to load, so it holds nothing.
package d.a.f.c;

public class TextureManager {
}

// Stand-in for the engine: the readable (engine.core) name of a modifier (d.a.h.i.g), used as a type only.
package engine.core.util.modifier;

public interface Modifier {
}

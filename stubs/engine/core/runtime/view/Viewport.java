// Stand-in for the engine: the readable (engine.core) name of the camera d.a.b.c.a_2, used as a type only.
package engine.core.runtime.view;

public interface Viewport {
}

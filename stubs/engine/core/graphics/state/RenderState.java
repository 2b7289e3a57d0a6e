// Stand-in for the engine: the readable (engine.core) name of the GL state; implemented by d.a.f.d.c_2.
package engine.core.graphics.state;

public interface RenderState {
    void enableSmoothing();
}

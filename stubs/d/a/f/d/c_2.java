// Stand-in for the engine: the GL state (AndEngine-style GLState). No GL: state calls do nothing.
package d.a.f.d;

public class c_2 extends gfx.engine.graphics.state.RenderState implements engine.core.graphics.state.RenderState {

    /** Enables dithering; nothing to do without GL. */
    public void c() {
    }

    @Override
    public void enableSmoothing() {
        // c() has an empty body in this stub, while AndEngine's GLState turns on GL dithering, so
        // no render state changes here.
        c();
    }
}

// Stand-in for the engine: the readable (gfx.engine) GL state with its model-view matrix stack; d.a.f.d.c_2 extends it.
// No renderer: the stack keeps the translation as state only.
package gfx.engine.graphics.state;

import java.util.ArrayDeque;

public class RenderState {

    /** The model-view stack; only translations are kept. */
    public static class MatrixStack {
        private final ArrayDeque<float[]> saved = new ArrayDeque<float[]>();
        private float[] current = new float[3];

        public void push() {
            saved.push(current.clone());
        }

        public void pop() {
            // Popping an empty stack throws ArrayDeque's NoSuchElementException in this stub, not
            // AndEngine's matrix stack underflow exception.
            current = saved.pop();
        }

        public void translate(float x, float y, float z) {
            current[0] += x;
            current[1] += y;
            current[2] += z;
        }
    }

    public final MatrixStack matrixStack = new MatrixStack();

    public void translate(float x, float y, float z) {
        matrixStack.translate(x, y, z);
    }

    public void popMatrix() {
        matrixStack.pop();
    }
}

// Stand-in for libGDX's Vector2 under its obfuscated name: the real com.badlogic.gdx.math.Vector2.
package c.c.a.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 extends Vector2 {

    public a_2(float x, float y) {
        super(x, y);
    }

    public a_2(Vector2 v) {
        super(v);
    }
}

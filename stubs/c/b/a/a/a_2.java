// Stand-in for the engine's small float helper (an outlined arithmetic sequence).
// a(size, divisor, centre, margin) = centre + size / divisor + margin: with divisor 2 it is the
// top (or right) edge of a centre-anchored entity plus a margin. Callers: the coin and diamond
// pop-ups above a hit block (CollisionEntity), and the "rider is on the platform" tests
// (FollowerPlatform, TriggerPlatform, OscillatingBar, SpinningBlock).
package c.b.a.a;

public class a_2 {

    public static float a(float size, float divisor, float centre, float margin) {
        return centre + size / divisor + margin;
    }
}

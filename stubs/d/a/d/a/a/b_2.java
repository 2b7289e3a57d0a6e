// Stand-in for the engine: the physics connector (AndEngine PhysicsConnector). On each update it
// moves its entity's centre to the body's position (32 px per metre) and, if asked, turns the
// entity by the body's angle (entity rotation in degrees clockwise, body angle in radians
// anticlockwise).
package d.a.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b_2 implements d.a.b.d.c_2 {

    public final d.a.c.b_2 entity;
    public final Body body;
    public final boolean updatePosition;
    public final boolean updateRotation;

    public b_2(d.a.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        this.entity = entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    @Override
    public void N(float secondsElapsed) {
        d.a.c.a_2 target = (d.a.c.a_2) entity;
        if (updatePosition) {
            Vector2 position = body.getPosition();
            // The ratio is fixed at the default; AndEngine's PhysicsConnector can take its own.
            target.A(position.x * a_2.PIXEL_TO_METER_RATIO_DEFAULT, position.y * a_2.PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (updateRotation) {
            target.s(-body.getAngle() * MathUtils.radiansToDegrees);
        }
    }
}

// Stand-in for the engine: the Box2D physics factory (AndEngine PhysicsFactory). Bodies are made
// from pixel coordinates (centre-anchored, 32 px per metre); shapes given as an entity take the
// entity's scene centre, its scaled size and its rotation. Polygon vertices are in metres,
// relative to the body's origin (the entity's centre).
package b.f.b;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class b_2 {

    private static final float RATIO = d.a.d.a.a.a_2.PIXEL_TO_METER_RATIO_DEFAULT;

    /** createFixtureDef: elasticity is Box2D's restitution. */
    public static FixtureDef x(float density, float elasticity, float friction, boolean sensor,
                               short category, short mask, short group) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        def.isSensor = sensor;
        def.filter.categoryBits = category;
        def.filter.maskBits = mask;
        def.filter.groupIndex = group;
        return def;
    }

    /** createBoxBody: centre (x, y), size width x height, in pixels. */
    public static Body r(d.a.d.a.a.a_2 world, float x, float y, float width, float height,
                         BodyDef.BodyType type, FixtureDef fixtureDef) {
        return box(world, x, y, width, height, 0f, type, fixtureDef);
    }

    /** createBoxBody for an entity. */
    public static Body s(d.a.d.a.a.a_2 world, d.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = entity.getSceneCenterCoordinates();
        return box(world, centre[0], centre[1], entity.t * entity.getScaleX(), entity.u * entity.getScaleY(),
                entity.getRotation(), type, fixtureDef);
    }

    /** createCircleBody: centre (x, y) and radius, in pixels. */
    public static Body u(d.a.d.a.a.a_2 world, float x, float y, float radius,
                         BodyDef.BodyType type, FixtureDef fixtureDef) {
        return circle(world, x, y, radius, 0f, type, fixtureDef);
    }

    /** createCircleBody for an entity: the radius is half its scaled width. */
    public static Body v(d.a.d.a.a.a_2 world, d.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = entity.getSceneCenterCoordinates();
        return circle(world, centre[0], centre[1], entity.t * entity.getScaleX() / 2f, entity.getRotation(),
                type, fixtureDef);
    }

    /** createPolygonBody: a body at the entity's centre with the given vertices (metres, 3 to 8). */
    public static Body E(d.a.d.a.a.a_2 world, d.a.c.a_2 entity, Vector2[] vertices,
                         BodyDef.BodyType type, FixtureDef fixtureDef) {
        float[] centre = entity.getSceneCenterCoordinates();
        Body body = body(world, centre[0], centre[1], entity.getRotation(), type);
        PolygonShape shape = new PolygonShape();
        shape.set(vertices);
        fixture(body, shape, fixtureDef);
        return body;
    }

    /** createLineBody: a static edge from (x1, y1) to (x2, y2), in pixels, on a body at the origin. */
    public static Body B(d.a.d.a.a.a_2 world, float x1, float y1, float x2, float y2, FixtureDef fixtureDef) {
        Body body = body(world, 0f, 0f, 0f, BodyDef.BodyType.StaticBody);
        EdgeShape shape = new EdgeShape();
        shape.set(x1 / RATIO, y1 / RATIO, x2 / RATIO, y2 / RATIO);
        fixture(body, shape, fixtureDef);
        return body;
    }

    private static Body box(d.a.d.a.a.a_2 world, float x, float y, float width, float height, float rotation,
                            BodyDef.BodyType type, FixtureDef fixtureDef) {
        Body body = body(world, x, y, rotation, type);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2f / RATIO, height / 2f / RATIO);
        fixture(body, shape, fixtureDef);
        return body;
    }

    private static Body circle(d.a.d.a.a.a_2 world, float x, float y, float radius, float rotation,
                               BodyDef.BodyType type, FixtureDef fixtureDef) {
        Body body = body(world, x, y, rotation, type);
        CircleShape shape = new CircleShape();
        shape.setRadius(radius / RATIO);
        fixture(body, shape, fixtureDef);
        return body;
    }

    /** A body at (x, y) pixels; rotation in degrees clockwise, as entities hold it. */
    private static Body body(d.a.d.a.a.a_2 world, float x, float y, float rotation, BodyDef.BodyType type) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x / RATIO, y / RATIO);
        def.angle = -rotation * MathUtils.degreesToRadians;
        return world.d.createBody(def);
    }

    /** Adds the shape through the caller's definition, which is left as it was found. */
    private static void fixture(Body body, Shape shape, FixtureDef fixtureDef) {
        Shape previous = fixtureDef.shape;
        fixtureDef.shape = shape;
        try {
            body.createFixture(fixtureDef);
        } finally {
            // Putting the caller's previous shape back is extra here: AndEngine's PhysicsFactory
            // leaves the new, already disposed shape on the FixtureDef.
            fixtureDef.shape = previous;
            shape.dispose();
        }
    }
}

/*
 * Enemy whose body y is held at o_2/32 and which, after activation, keeps checking how far the
 * player is along n, playing a move from startY up 105 and back when that gap exceeds 86. Launch
 * and damage share one path: launch calls the parent and then onDamage, which takes a hit, calls
 * R0(0) and deactivates the body.
 */
package app.enemies;

import app.game.level.GameLevel;
import app.game.GameManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ChasingTrap extends Enemy
{
    public GameLevel game;
    public float startY;
    public d.a.c.d.r moveAction = null;

    public ChasingTrap(float positionX, float positionY, d.a.f.c.j.c_2 region,
                     d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType type,
                     FixtureDef fixtureDef, d.a.b.c.a_2 camera, GameLevel level)
    {
        super(positionX, positionY, region, vertexManager, hits, world, type, fixtureDef, camera);
        x(0.9f);
        startY = positionY;
        game = level;
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        body = b.f.b.b_2.u(world, n, o_2, t * 3.0f / 10, BodyDef.BodyType.StaticBody, fixtureDef);
        world.b.add(new d.a.d.a.a.b_2(this, body, false, false));
    }

    @Override
    public void launch(int mode)
    {
        super.launch(mode);

        onDamage();
    }

    @Override
    public void onActivate() {
        M0(150L);
        // The first delay argument is a random float from 0 up to but not including 0.5; the inner
        // object built with 1.5 and true is created only when the outer callback runs.
        p0(new d.a.b.d.f.b_2(GameManager.instance.random.nextFloat() / 2, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(d.a.b.d.f.b_2 timer) {
                p0(new d.a.b.d.f.b_2(1.5f, true, new d.a.b.d.f.a_2() {
                    @Override
                    public void a(d.a.b.d.f.b_2 timer) {
                        // With player n = 200 and this trap at n = 100 the gap is 100, which is
                        // over 86, so the move starts and timer.b is then set to 6.
                        if (Math.abs(game.player.n - n) > 86)
                        {
                            Z();
                            // The sequence goes from startY to startY+105, then a d.a.c.d.c_2
                            // built with 2, then back from startY+105 to startY; it is kept in
                            // moveAction and passed to o0.
                            moveAction = new d.a.c.d.r(new d.a.c.d.l(1, startY, startY+105),
                                    new d.a.c.d.c_2(2), new d.a.c.d.l(1, startY+105, startY));
                            o0(moveAction);
                            timer.b = 6;
                        }
                    }
                }));
            }
        }));
    }

    @Override
    public void onDamage() {
        super.onDamage();
        takeHit(1);
        R0(0);
        body.setActive(false);
        Z();
        a0();
        o0(new d.a.c.d.a_2(0.2f, 1, 0));
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // Only the y is overwritten; x keeps the body's own value, and nothing is changed while
        // frozen.
        if (!frozen)
            body.setTransform(new Vector2(body.getPosition().x, o_2/32), 0);
    }
}

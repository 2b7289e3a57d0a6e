/*
 * Block enemy that carries a thread object and, once activated, rises by a random height and comes
 * back. Each hit lowers hitsRemaining. At 1 the block switches every fixture to the On collision
 * bits, resets the thread and becomes a dynamic body; at zero or below it launches or respawns.
 * Whenever it is not frozen, k0 sets the body from n and o_2.
 */
package app.enemies;

import app.game.level.GameLevel;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class SlidingBlock extends Enemy
{
    public short maskBitsOn;
    public short categoryBitsOn;
    public d.a.c.e.a_2 thread;

    public SlidingBlock(float positionX, float positionY, d.a.f.c.j.c_2 region,
            d.a.f.e.e_2 vertexManager, int hits, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType,
            FixtureDef fixtureDef, short maskBits, short categoryBits,
            d.a.b.c.a_2 camera, boolean gray)
    {
        super(positionX, positionY, region, vertexManager, hits, world, bodyType, fixtureDef, camera);

        maskBitsOn = maskBits;
        categoryBitsOn = categoryBits;

        // The thread runs at x = t/2 from 0.85 of u to u + 700 and is passed to Y so it belongs to
        // this block.
        thread = new d.a.c.e.a_2(t/2, u * 0.85f, t/2, u + 700, 2,
                    vertexManager);
        if (gray)
            thread.L(0.7647059f, 0.7647059f, 0.7647059f);
        else
            thread.r0(d.a.h.c.b.a_2.h);
        Y(thread);
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        final float extentX = (t * 0.7f) / 32;
        final float extentY = (u * 0.48f) / 32;

        // Four-corner box: x at ±0.7 of extentX, the top at 0.8 of extentY and the bottom at -0.63
        // of extentY (3.5/5 × 4.5/5).
        body = b.f.b.b_2.E(world, this, new Vector2[]{
                        new Vector2(extentX*3.5f/5, -extentY*3.5f/5*4.5f/5),
                        new Vector2(extentX*3.5f/5, extentY*4/5),
                        new Vector2(-extentX*3.5f/5, extentY*4/5),
                        new Vector2(-extentX*3.5f/5, -extentY*3.5f/5*4.5f/5)},
                BodyDef.BodyType.StaticBody, fixtureDef);

        world.b.add(new d.a.d.a.a.b_2(this, body, true, true));
    }

    @Override
    public void launch(int mode)
    {
        super.launch(mode);

        thread.h(0);
    }

    @Override
    public void onActivate() {
        i0.a(new long[]{150, 150, 0}, -1);
        Q0(null);

        // Rise by a random height, capped so the top stays below y = 704, then come back
        Random random = new Random();
        // nextInt throws unless SCREEN_H - o_2 - 40, truncated to int, is positive; the result is
        // then raised to at least 240.
        float rise = random.nextInt((int)(GameLevel.SCREEN_H - o_2) - 40);
        if (rise < 240)
            rise = 240;

        // If o_2 + u/2 + rise exceeds SCREEN_H, rise becomes SCREEN_H - o_2 - u/2, truncated, so
        // the sum lands on SCREEN_H; this can bring rise back under 240.
        if (o_2 + u/2 + rise > GameLevel.SCREEN_H)
            rise = (int)(GameLevel.SCREEN_H - o_2 - u/2);

        // The duration is from 1.5 up to but not including 2.5, and both legs use it, so the climb
        // and the return take the same time.
        final float duration = random.nextFloat() + 1.5f;
        o0(new d.a.c.d.i(new d.a.c.d.r(
                new d.a.c.d.l(duration,
                      o_2, o_2 + rise),
                new d.a.c.d.l(duration,
                      o_2 + rise, o_2))));
    }

    @Override
    public void onDamage() {
        super.onDamage();
        takeHit(1);
        // At health 1 the block switches to the On collision bits on every fixture and resets its
        // thread. It becomes a dynamic body. Clearing pendingHits and returning skips the health <=
        // 0 check for this hit.
        if (hitsRemaining == 1)
        {
            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = maskBitsOn;
            filterData.categoryBits = categoryBitsOn;
            for (int i=0; i<body.getFixtureList().size; i++)
            {
                body.getFixtureList().get(i).setFilterData(filterData);
            }

            thread.c_4 = false;
            thread.X = 0;
            thread.Y = 0;
            thread.n = 0;
            thread.o_2 = 0;
            thread.K = true;
            thread.L = true;
            thread.E0();
            thread.Z();
            thread.a0();

            Z();
            body.setTransform(n/32, o_2/32, 0);
            body.setType(BodyDef.BodyType.DynamicBody);

            pendingHits = 0;
            return;
        }

        // A final non-zero pendingHits launches the block; zero just kills it.
        if (hitsRemaining <= 0)
        {
            if (pendingHits != 0)
                launch(pendingHits);
            else
                respawn();
        }
    }

    @Override
    public void k0(float delta) {
        super.k0(delta);
        // While frozen the body keeps its last transform; otherwise it follows n and o_2 divided
        // by 32.
        if (!frozen)
            body.setTransform(n / 32, o_2 / 32, 0);
    }
}

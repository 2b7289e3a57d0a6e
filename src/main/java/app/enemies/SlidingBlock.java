package app.enemies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class SlidingBlock extends Enemy
{
    public short maskBitsOn;
    public short categoryBitsOn;
    public d.a.c.e.a_2 sprite;

    public SlidingBlock(float positionX, float playerY, d.a.f.c.j.c_2 actTexture,
            d.a.f.e.e_2 stage, int points, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType,
            FixtureDef fixtureDef, short maskBits, short categoryBits,
            d.a.b.c.a_2 player, boolean gray)
    {
        super(positionX, playerY, actTexture, stage, points, world, bodyType, fixtureDef, player);

        maskBitsOn = maskBits;
        categoryBitsOn = categoryBits;

        sprite = new d.a.c.e.a_2(t/2, u * 0.85f, t/2, u + 700, 2,
                    stage);
        if (gray)
            sprite.L(0.7647059f, 0.7647059f, 0.7647059f);
        else
            sprite.r0(d.a.h.c.b.a_2.h);
        Y(sprite);
    }

    @Override
    public void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The outline uses 0.7 of t and 0.48 of u, divided by 32.
        final float startX = (t * 0.7f) / 32;
        final float startY = (u * 0.48f) / 32;

        body = b.f.b.b_2.E(world, this, new Vector2[]{
                        new Vector2(startX*3.5f/5, -startY*3.5f/5*4.5f/5),
                        new Vector2(startX*3.5f/5, startY*4/5),
                        new Vector2(-startX*3.5f/5, startY*4/5),
                        new Vector2(-startX*3.5f/5, -startY*3.5f/5*4.5f/5)},
                BodyDef.BodyType.StaticBody, fixtureDef);

        world.b.add(new d.a.d.a.a.b_2(this, body, true, true));
    }

    @Override
    public void launch(int byX)
    {
        super.launch(byX);

        sprite.h(0);
    }

    @Override
    public void onActivate() {
        i0.a(new long[]{150, 150, 0}, -1);
        Q0(null);

        // Rise by a random height, capped so the top stays below y = 704, then come back
        Random random = new Random();
        // nextInt throws unless (int)(704 - o_2) - 40 is positive, so o_2 must stay below 664.
        float targetPositionY = random.nextInt((int)(704 - o_2) - 40);
        // The rise has a floor of 240, but the cap below can push it lower. With o_2 = 500 and u =
        // 64, 240 gives 772 > 704, so the rise becomes 172.
        if (targetPositionY < 240)
            targetPositionY = 240;

        if (o_2 + u/2 + targetPositionY > 704)
            targetPositionY = (int)(704 - o_2 - u/2);

        // Each leg, up and down, takes between 1.5 and 2.5.
        final float duration = random.nextFloat() + 1.5f;
        o0(new d.a.c.d.i(new d.a.c.d.r(
                new d.a.c.d.l(duration,
                      o_2, o_2 + targetPositionY),
                new d.a.c.d.l(duration,
                      o_2 + targetPositionY, o_2))));
    }

    @Override
    public void onDamage() {
        super.onDamage();
        takeHit(1);
        // At health 1 the block switches to the On collision bits on every fixture and resets its
        // sprite. It becomes a dynamic body. Clearing damageType and returning skips the health <=
        // 0 check for this hit.
        if (hitsRemaining == 1)
        {
            Filter fd = body.getFixtureList().get(0).getFilterData();
            fd.maskBits = maskBitsOn;
            fd.categoryBits = categoryBitsOn;
            for (int i=0; i<body.getFixtureList().size; i++)
            {
                body.getFixtureList().get(i).setFilterData(fd);
            }

            sprite.c_4 = false;
            sprite.X = 0;
            sprite.Y = 0;
            sprite.n = 0;
            sprite.o_2 = 0;
            sprite.K = true;
            sprite.L = true;
            sprite.E0();
            sprite.Z();
            sprite.a0();

            Z();
            // Moves the body to the current position before it turns dynamic.
            body.setTransform(n/32, o_2/32, 0);
            body.setType(BodyDef.BodyType.DynamicBody);

            pendingHits = 0;
            return;
        }

        // A final non-zero damageType launches the block; zero just kills it.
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
        if (!frozen)
            body.setTransform(n / 32, o_2 / 32, 0);
    }
}

/*
 * Block that, in k0, acts once when n first comes within 704 of camera.o(): it sets its state
 * flags and passes to o0 an action built from 0.2 and an offset from v. After that check, every k0
 * calls the subclass's updateState.
 */
package app.enemies;

import java.util.Random;

public abstract class TriggerBlock extends d.a.c.h.d_2
{
    public d.a.b.c.a_2 camera;
    public boolean randomDirection;
    public boolean triggered = false;

    public TriggerBlock(float positionX, float blockY, d.a.f.c.j.b_2 region,
                 d.a.f.e.e_2 vertexManager, d.a.b.c.a_2 camera, boolean randomDirection)
    {
        super(positionX, blockY, region, vertexManager);

        d_5 = true;

        this.randomDirection = randomDirection;
        this.camera = camera;
        C(blockY - u/2);
    }

    public abstract void updateState();

    @Override
    public void k0(float delta) {
        super.k0(delta);

        // Fires only once, when n comes within 704 of camera.o(); triggered stops it repeating.
        if (!triggered && n - camera.o() < 704)
        {
            triggered = true;

            x = 1;
            B0();
            K = true;
            L = true;

            int direction = 1;
            final Random r = new Random();
            if (randomDirection && r.nextInt(2) == 1)
                direction = -1;
            // With randomDirection the offset from v is 12 to 19 with a random sign; without it
            // the offset is always +11.
            if (randomDirection)
                o0(new d.a.c.d.i(new d.a.c.d.p(0.2f, v + (r.nextInt(8) + 12) * direction)));
            else
                o0(new d.a.c.d.i(new d.a.c.d.p(0.2f, v + direction * 11)));
        }

        updateState();
    }
}

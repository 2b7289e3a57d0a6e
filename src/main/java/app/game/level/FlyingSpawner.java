/*
 * Listener a ShooterEnemy passes to P0 for each volley. Only d acts: it creates one FlyingEnemy
 * beside the shooter, sets its x to 0.7, adds it to the level through Y, and calls R0(0) on the
 * shooter. a, b and c are empty.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class FlyingSpawner implements d.a.c.h.a_2.a_3 {

    public final ShooterEnemy shooter;

    public FlyingSpawner(ShooterEnemy shooter) {
        this.shooter = shooter;
    }

    @Override
    public void a(d.a.c.h.a_2 sprite, int step, int time) {

    }

    @Override
    public void c(d.a.c.h.a_2 sprite, int step, int time) {

    }

    @Override
    public void b(d.a.c.h.a_2 sprite, int step) {

    }

    @Override
    public void d(d.a.c.h.a_2 sprite) {
        // The shoot sound needs all three: a false shooter.i0(world), sfxEnabled, and a loaded
        // shootSound.
        if (!shooter.i0(shooter.level.world) && shooter.level.sfxEnabled) {
            if (shooter.level.app.shootSound != null) {
                shooter.level.app.shootSound.f();
            }
        }
        // the projectile starts just left of the shooter
        d.a.c.a_2 projectile = new FlyingEnemy(this,
                shooter.n - shooter.t / 2.0F - shooter.level.app.levelTexture.getWidth() / 4.0F,
                shooter.o_2,
                shooter.level.app.levelTexture, shooter.level.scene, 1, shooter.level.physicsWorld,
                BodyDef.BodyType.KinematicBody, GameLevel.flyingFixture, shooter.level.world);
        projectile.x(0.7F);
        shooter.level.Y(projectile);
        shooter.R0(0);
    }
}

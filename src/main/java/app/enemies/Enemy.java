/*
 * Shared base for the enemy kinds: it holds a Box2D body, which the subclass builds in createBody
 * during construction, and steers it from k0 each frame. An enemy stays inactive until the
 * target's o() comes in range, or the player does for chasing kinds; k0 then restores bodyType,
 * activates the body and calls onActivate. While active and unfrozen, k0 turns it at obstacles,
 * forces its x speed to targetSpeed or beyond, and disables it far from the player; once frozen it
 * only gets the fall handling. Subclasses choose in onDamage between takeHit, respawn and launch.
 */
package app.enemies;

import app.game.GameManager;
import app.game.level.GameLevel;
import app.among.game.scene.SaveData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class Enemy extends d.a.c.h.a_2 {
    public int hitsRemaining;
    public d.a.b.c.a_2 target;
    public Body body;
    public BodyDef.BodyType bodyType;
    public boolean activated;
    public boolean frozen;
    public boolean transitioning;
    public int pendingHits;
    public static float slideSpeed;
    public boolean reverseOnLaunch;
    public boolean flipped;
    public int mode;
    public float lastVelocityX;
    public boolean repositionPending;
    public float initialAngle;
    public boolean noJump;
    public boolean ignoreTarget;
    public boolean chasing;
    public float targetSpeed;
    public float activationRange;
    public boolean launchable;
    public GameLevel stats;
    public boolean showHitEffect;
    public float lastY;
    // Kind flags the level reads when the player touches the enemy, and state some kinds keep.
    public boolean canBeHitFromTop = false;
    public boolean canBeStomped = true;
    public boolean hasShell = false;
    public boolean platform = false;
    public int cooldown;
    public boolean resetPending = false;
    public boolean blocked = false;
    public int jumpPhase = 0;

    public abstract void createBody(d.a.d.a.a.a_2 world, FixtureDef fixtureDef);

    public abstract void onActivate();

    public abstract void onUpdate();

    public Enemy(float x, float y, d.a.f.c.j.c_2 region, d.a.f.e.e_2 vertexManager, int hitsRemaining, d.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, d.a.b.c.a_2 camera) {
        super(x, y, region, vertexManager);
        new Random();
        this.stats = GameManager.instance.gameLevel;
        this.hitsRemaining = hitsRemaining;
        this.target = camera;
        this.bodyType = bodyType;
        this.activated = false;
        this.frozen = false;
        this.transitioning = false;
        this.pendingHits = 0;
        this.reverseOnLaunch = false;
        this.flipped = false;
        this.mode = 0;
        // slideSpeed is static, so every construction resets it to -19 for all enemies at once;
        // SensorEnemy2 reads it when it starts sliding.
        Enemy.slideSpeed = -19.0f;
        this.repositionPending = false;
        Random random = d.a.h.h.a_2.a;
        this.initialAngle = 3.1415927f;
        this.noJump = false;
        this.ignoreTarget = false;
        this.chasing = false;
        // A non-chasing enemy wakes while -600 < n - target.o() < activationRange: n = 1000 with
        // o() = 400 gives 600, inside; o() = 200 gives 800, outside.
        this.activationRange = 704.0f;
        this.launchable = true;
        this.showHitEffect = true;
        // createBody runs before any subclass field initializer or constructor body, so it may use
        // only superclass state; for example, WalkerEnemy.speed is still 0 here.
        createBody(world, fixtureDef);
        this.d_5 = true;
        Body body = this.body;
        if (body != null) {
            body.setUserData(new SaveData("enemy", this));
            this.body.setActive(false);
            this.body.setFixedRotation(true);
        }
        // Seeding lastY keeps the first k0 from seeing a rise of more than 2 in o_2 and launching
        // the enemy.
        this.lastY = this.o_2;
    }

    /**
     * Stops the body, resets d0 and b0, and gives every fixture the enemy filter. After the 2.0f
     * handler registered through p0, it starts an o0 action whose callback deactivates the body,
     * clears c_4 and sets e_3.
     */
    public void respawn() {
        this.body.setLinearVelocity(0.0f, 0.0f);
        this.d0 = false;
        this.b0 = this.K0() - 1;
        // libGDX fills this Filter from the native fixture, and edits apply only through
        // setFilterData, so the loop starts at 0 and includes the fixture it came from.
        final Filter filterData = this.body.getFixtureList().get(0).getFilterData();
        filterData.maskBits = GameLevel.ENEMY_MASK;
        filterData.categoryBits = 512;
        for (int i = 0; i < this.body.getFixtureList().size; ++i) {
            this.body.getFixtureList().get(i).setFilterData(filterData);
        }
        this.p0(new d.a.b.d.f.b_2(2.0f, false, new d.a.b.d.f.a_2() {
            @Override
            public void a(final d.a.b.d.f.b_2 timer) {
                Enemy.this.o0(new d.a.c.d.a_2(1.0f, 1.0f, 0.0f, new d.a.c.d.h.a_2() {
                    @Override
                    public void a(final d.a.h.i.g actor, final Object result) {
                        final d.a.c.b_2 entity = (d.a.c.b_2)result;
                        Enemy.this.body.setActive(false);
                        Enemy.this.c_4 = false;
                        Enemy.this.e_3 = true;
                    }
                    
                    @Override
                    public void f(final d.a.h.i.g actor, final Object result) {
                        final d.a.c.b_2 entity = (d.a.c.b_2)result;
                    }
                }));
            }
        }));
    }

    public void launch(final int mode) {
        // The deferred retry is dropped if the enemy froze in the meantime, e.g. through another
        // launch or a killing takeHit, so a queued launch does not repeat one that already ran.
        if (this.body.getWorld().isLocked()) {
            // Box2D takes no body changes inside a contact callback: launch at the next update
            this.p0(new d.a.b.d.f.b_2(0f, false, timer -> { if (!this.frozen) this.launch(mode); }));
            return;
        }
        if (this.launchable) {
            if (!this.i0(this.target)) {
                final d.a.a.f.a_2 hitSound = GameManager.instance.hitSound;
                if (hitSound != null) {
                    hitSound.f();
                }
            }
            // This makes the frozen branch of k0 set the body's angle to initialAngle, π radians,
            // on the next update.
            this.repositionPending = true;
            int i = 0;
            // hitsRemaining is set directly rather than through takeHit, so enemiesKilled is not
            // counted here.
            this.hitsRemaining = 0;
            // frozen moves k0 into its falling branch; with hitsRemaining at 0, takeHit no longer
            // counts this enemy.
            this.frozen = true;
            this.body.setActive(true);
            this.body.setType(BodyDef.BodyType.DynamicBody);
            this.body.setLinearVelocity(0.0f, 0.0f);
            this.Z();
            this.a0();
            this.d0 = false;
            if (this.reverseOnLaunch) {
                this.b0 = this.K0() - 1;
            }
            else {
                this.b0 = 0;
            }
            // As sensors, the fixtures give no collision response, so the launched body falls
            // through what it touches.
            while (i < this.body.getFixtureList().size) {
                this.body.getFixtureList().get(i).setSensor(true);
                ++i;
            }
            // The parameter shadows the mode field. A value of 0 or below, such as the -1 from k0,
            // pushes with (4, 10); above 0 it pushes with (-4, 10).
            if (mode <= 0) {
                this.body.applyLinearImpulse(new Vector2(4.0f, 10.0f), this.body.getWorldCenter(), true);
            }
            else {
                this.body.applyLinearImpulse(new Vector2(-4f, 10.0f), this.body.getWorldCenter(), true);
            }
            GameManager.instance.gameLevel.addScore(100);
        }
        else {
            onDamage();
        }
    }

    /**
     * Plays the damage sound only for a launchable enemy with no pendingHits and showHitEffect
     * set; subclasses call this first, then apply their own damage.
     */
    public void onDamage() {
        if (this.pendingHits == 0 && this.showHitEffect && this.launchable) {
            final d.a.a.f.a_2 damageSound = GameManager.instance.damageSound;
            if (damageSound != null) {
                damageSound.f();
            }
        }
    }

    /**
     * Takes the enemy out of play without counting a kill: frozen stops k0 steering it, and an
     * inactive Box2D body no longer collides.
     */
    public final void disableBody() {
        this.frozen = true;
        this.body.setLinearVelocity(0.0f, 0.0f);
        this.d0 = false;
        this.c_4 = false;
        this.e_3 = true;
        this.body.setActive(false);
    }

    /**
     * Counts a kill only on the step from above 0 to 0 or below. With 2 left, two takeHit(1) calls
     * give 1, then 0, and only the second raises enemiesKilled and freezes; at 0 the subtraction
     * is skipped.
     */
    public void takeHit(final int amount) {
        if (this.hitsRemaining > 0 && (this.hitsRemaining -= amount) <= 0) {
            this.stats.enemiesKilled++;
            this.frozen = true;
        }
    }

    @Override
    public void k0(final float dt) {
        super.k0(dt);
        if (!this.chasing && !this.activated && this.n - this.target.o() < this.activationRange && this.n - this.target.o() > -600.0f) {
            this.activated = true;
            this.body.setType(this.bodyType);
            this.body.setActive(true);
            this.onActivate();
        }
        else if (!this.frozen && this.chasing && !this.activated && Math.abs(this.n - GameManager.instance.gameLevel.player.n) < 128.0f) {
            this.activated = true;
            this.body.setType(this.bodyType);
            this.body.setActive(true);
            this.onActivate();
        }
        else if (this.activated) {
            if (!this.transitioning && !this.frozen) {
                // A flipped enemy is disabled when more than 1300 from the player on either side.
                // An unflipped one is disabled only when n is over 1300 below the player's, e.g. n
                // = 100 with the player at 1500.
                if (Math.abs(this.n - GameManager.instance.gameLevel.player.n) > 1300.0f && this.flipped) {
                    this.disableBody();
                }
                else if (!this.flipped && this.n - GameManager.instance.gameLevel.player.n < -1300.0f) {
                    this.disableBody();
                }
                else {
                    // Stopped by an obstacle: turn around
                    if (this.targetSpeed != 0.0f && this.body.getLinearVelocity().x == 0.0f && this.lastVelocityX != 0.0f) {
                        if (this.flipped && !this.i0(this.target)) {
                            final d.a.a.f.a_2 bumpSound = GameManager.instance.bumpSound;
                            if (bumpSound != null) {
                                bumpSound.f();
                            }
                        }
                        // Reverses using the last nonzero x velocity: with lastVelocityX -3.5 and
                        // targetSpeed 3.5, the new x velocity is +3.5.
                        this.body.setLinearVelocity(-this.targetSpeed * this.lastVelocityX / Math.abs(this.lastVelocityX), this.body.getLinearVelocity().y);
                    }
                    // Only a dynamic body is checked: o_2 more than 2 above last frame's value,
                    // with y velocity at or below 0, sends it into launch(-1).
                    if (this.body.getType() != BodyDef.BodyType.KinematicBody && this.body.getType() != BodyDef.BodyType.StaticBody && this.o_2 > this.lastY + 2.0f && this.body.getLinearVelocity().y <= 0.0f && !this.noJump) {
                        this.launch(-1);
                    }
                    if (this.body.getLinearVelocity().x > 0.0f) {
                        this.J0(true);
                    }
                    else {
                        this.J0(false);
                    }
                    // Depending on Z, x velocity is forced to at most -targetSpeed or at least
                    // targetSpeed. With 3.5 and Z false, -1 or +2 becomes -3.5 while -5 stays.
                    if (!this.Z && this.body.getLinearVelocity().x > -this.targetSpeed) {
                        this.body.setLinearVelocity(-this.targetSpeed, this.body.getLinearVelocity().y);
                    }
                    else if (this.Z && this.body.getLinearVelocity().x < this.targetSpeed) {
                        this.body.setLinearVelocity(this.targetSpeed, this.body.getLinearVelocity().y);
                    }
                    // A negative y velocity grows by 10% each frame, compounding: -2 becomes -2.2,
                    // then -2.42.
                    if (this.flipped && this.body.getLinearVelocity().y < 0.0f) {
                        this.body.setLinearVelocity(this.body.getLinearVelocity().x, this.body.getLinearVelocity().y * 1.1f);
                    }
                }
            }
            else if (this.frozen) {
                if (this.repositionPending) {
                    this.body.setTransform(this.body.getPosition(), this.initialAngle);
                    this.repositionPending = false;
                }
                if (this.body.getLinearVelocity().y < 0.0f) {
                    this.body.setLinearVelocity(this.body.getLinearVelocity().x, this.body.getLinearVelocity().y * 1.1f);
                }
            }
            this.onUpdate();
        }
        // Only nonzero x velocities are stored, so lastVelocityX keeps the direction from before a
        // stop, which the turn-around check relies on.
        if (this.body != null && this.body.getLinearVelocity().x != 0.0f) {
            this.lastVelocityX = this.body.getLinearVelocity().x;
        }
        this.postUpdate();
        this.lastY = this.o_2;
    }

    public void postUpdate() {
    }

    public void setCooldown(final int cooldown) {
        this.cooldown = cooldown;
    }

    public void setPlatform(final boolean platform) {
        this.platform = platform;
    }

    // Hook for kinds that keep something in step with the body each frame.
    public void syncState() {
    }
}

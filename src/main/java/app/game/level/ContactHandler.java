/*
 * Box2D contact listener that turns collisions into state on a GameLevel, its player and its
 * enemies. beginContact and endContact work as a pair: foot-to-ground contacts are counted in
 * footContacts, and touchingTrap and touchingSave are set on begin and cleared on end. Stars,
 * bullets and enemies are changed directly when contact begins. preSolve turns off the physical
 * response between the player and bodies holding SaveData, so the player passes through them while
 * begin and end still report the overlap. Each pair is tested in both fixture orders, because
 * Box2D does not order A and B.
 */
package app.game.level;

import app.enemies.Enemy;
import app.among.game.scene.SaveData;
import app.util.physics.fixture.LevelKeys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactHandler implements ContactListener {

	public final GameLevel level;

	public ContactHandler(GameLevel level) {
		this.level = level;
	}

	@Override
	public void beginContact(Contact contact) {

		Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

		// Bodies without user data are ignored. endContact applies the same test, so a flag set
		// here can be cleared there as long as the user data stays set.
		if (fixtureA.getBody().getUserData() == null 
			|| fixtureB.getBody().getUserData() == null) 
			return;

		// The branches form one else-if chain, so only the first matching pair acts; for example,
		// a player-ground contact never reaches the trap or save tests.
		if (LevelKeys.hasTag(fixtureB, "player") 
				&& LevelKeys.hasTag(fixtureA, "ground") ) {
			
			// Only the player fixture whose user data prints as "foot" counts. That fixture must
			// carry user data, because toString is called on it.
			if (fixtureB.getUserData().toString().equals("foot")) {
				level.touchingGround = true;
				// The landing reset runs only when the first foot contact starts (count 0 before
				// the increment); touching a second ground fixture while standing only raises the
				// counter.
				if (level.footContacts == 0) {
					level.player.contactCount = 0x01;
					level.player.stepTime = 0x00;
					level.player.crouchHeld = true;
					level.player.grounded = false;
					level.player.jumpHeld = false;
					if (fixtureB.getBody().getLinearVelocity().x == 0) {
						if (level.player.jumpCount > 0) {
							level.player.resetAnimation();
						}
					}
					if (level.player.queuedJumping && !level.player.jumpHeld) {
						level.player.playMoveAnim();
					}
				}

				// The increment comes after the check, so the test above sees the count before
				// this contact.
				level.footContacts++;
			}			
		}
		else if (LevelKeys.hasTag(fixtureA, "player") 
				&& LevelKeys.hasTag(fixtureB, "ground") ) {

			// Same as the branch above with A and B swapped; change both together.
			if (fixtureA.getUserData().toString().equals("foot")) {
				level.touchingGround = true;
				if (level.footContacts == 0) {

					level.player.contactCount = 0x01;
					level.player.stepTime = 0x00;
					level.player.crouchHeld = true;
					level.player.grounded = false;
					level.player.jumpHeld = false;
					if (fixtureA.getBody().getLinearVelocity().x == 0) {
						if (level.player.jumpCount > 0) {
							level.player.resetAnimation();
						}
					}					
					if (level.player.queuedJumping && !level.player.jumpHeld) {
						level.player.playMoveAnim();
					}					
				}

				level.footContacts++;
			}

		}		
		else if (LevelKeys.hasTag(fixtureB, "player")
				&& LevelKeys.hasTag(fixtureA, "trap")) {

			// touchingTrap is a single flag, not a count, so the first trap contact to end clears
			// it even if another trap still overlaps.
			level.touchingTrap = true; 

		}
		else if (LevelKeys.hasTag(fixtureB, "trap")
				&& LevelKeys.hasTag(fixtureA, "player")) {
			
			level.touchingTrap = true; 
			
		}
		else if (LevelKeys.hasTag(fixtureB, "star")
				&& LevelKeys.hasTag(fixtureA, "ground")) {
			
			// the star only passes through ground it lies below
			fixtureB.getBody()
				.getFixtureList()
				.get(0)
					.setSensor(fixtureB.getBody().getPosition().y < fixtureA.getBody().getPosition().y
							  - fixtureA.getBody().getFixtureList().get(0).getShape().getRadius() 
							  - fixtureB.getBody().getFixtureList().get(0).getShape().getRadius());

		}
		else if (LevelKeys.hasTag(fixtureB, "ground")
				&& LevelKeys.hasTag(fixtureA, "star")) {
			
			// Example: ground at y 10 with radius 1 and a star with radius 0.5 make the star a
			// sensor whenever its body is below y 8.5; at or above that, it stays solid. Both
			// radii and the sensor flag come from the first fixture of each body, not from the
			// fixture that touched.
			fixtureA.getBody()
				.getFixtureList()
				.get(0)
					.setSensor(fixtureA.getBody().getPosition().y < fixtureB.getBody().getPosition().y
							  - fixtureB.getBody().getFixtureList().get(0).getShape().getRadius() 
							  - fixtureA.getBody().getFixtureList().get(0).getShape().getRadius());
			
		}
		else if (LevelKeys.hasTag(fixtureB, "bullet")
				&& (LevelKeys.hasTag(fixtureA, "ground") || LevelKeys.hasTag(fixtureA, "physics"))) {
			
			// A bullet that hits ground or a "physics" body keeps its horizontal speed and is
			// given a vertical speed of 8.0, whatever it had before.
			fixtureB.getBody()
				.setLinearVelocity(
					new Vector2(
						fixtureB.getBody().getLinearVelocity().x, 8.0f));
			
		}
		else if ((LevelKeys.hasTag(fixtureB, "ground") || LevelKeys.hasTag(fixtureB, "physics"))
				&& (LevelKeys.hasTag(fixtureA, "bullet"))) {

			fixtureA.getBody()
				.setLinearVelocity(
					new Vector2(
						fixtureA.getBody().getLinearVelocity().x, 8.0f));

		}
		else if (LevelKeys.hasTag(fixtureB, "player")
				&& fixtureA.getBody().getUserData() instanceof SaveData) {

			level.touchingSave = true; 

		}
		else if (fixtureB.getBody().getUserData() instanceof SaveData
				&& LevelKeys.hasTag(fixtureA, "player")) {
			
			level.touchingSave = true; 
			
		}
		else if (fixtureB.getBody().getUserData() instanceof SaveData 
				&& LevelKeys.hasTag(fixtureA, "trap")) {
			// The SaveData here wraps an Enemy. A flipped enemy that touches a trap is launched
			// with -1 and unflipped, so it launches once per flip; an unflipped enemy is not
			// affected.
			Enemy enemyB = ((SaveData) fixtureB.getBody().getUserData()).data;
			
			if (enemyB.flipped) {
				enemyB.launch(-0x01);
				enemyB.flipped = false;
			}
		}
		else if (fixtureA.getBody().getUserData() instanceof SaveData 
				&& LevelKeys.hasTag(fixtureB, "trap")) {
			Enemy enemyA = ((SaveData) fixtureA.getBody().getUserData()).data;
			
			if (enemyA.flipped) {
				enemyA.launch(-0x01);
				enemyA.flipped = false;
			}									
		}
		else if (fixtureB.getBody().getUserData() instanceof SaveData 
				&& fixtureA.getBody().getUserData() instanceof SaveData) {
			// A flipped enemy launches each non-frozen partner. When both are flipped, both
			// launch; a lone flipped enemy is not launched itself.
			Enemy enemyB = ((SaveData) fixtureB.getBody().getUserData()).data;
			Enemy enemyA = ((SaveData) fixtureA.getBody().getUserData()).data;

			if (enemyA.flipped && enemyB.flipped) {
				if (!enemyA.frozen)
					enemyA.launch(-0x01);
				if (!enemyB.frozen)
					enemyB.launch(-0x01);
			}
			else if (enemyA.flipped) {
				if (!enemyB.frozen)
					enemyB.launch(-0x01);
			}
			else if (enemyB.flipped) {
				if (!enemyA.frozen)
					enemyA.launch(-0x01);
			}
			else {
				// two walking enemies bump into each other and turn around
				if (!enemyA.frozen && !enemyB.frozen) {
					// Both bodies reverse their horizontal speed while keeping their vertical
					// speed, so 2 and -2 become -2 and 2; if either enemy is frozen, neither
					// turns.
					fixtureA.getBody()
						.setLinearVelocity(
							-fixtureA.getBody().getLinearVelocity().x, 
							 fixtureA.getBody().getLinearVelocity().y);
					fixtureB.getBody()
						.setLinearVelocity(
							-fixtureB.getBody().getLinearVelocity().x,
							 fixtureB.getBody().getLinearVelocity().y);
				}
			}
		}
    }

	@Override
    public void endContact(Contact contact) {
		Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

		if (fixtureA.getBody().getUserData() == null 
			|| fixtureB.getBody().getUserData() == null) 
			return;

		// The tags are checked in the opposite order to beginContact, but both orders are covered.
		if (LevelKeys.hasTag(fixtureA, "ground") 
				&& LevelKeys.hasTag(fixtureB, "player") ) {

			if (fixtureB.getUserData().toString().equals("foot")) {
				// The counter only moves while jumpCount is positive and the body is active;
				// otherwise the ending contact is not subtracted.
				if (level.player.jumpCount > 0 && level.player.body.isActive()) {

					// Takeoff handling runs only when the last foot contact ends (count 1 before
					// the decrement).
					if (level.footContacts == 1) {
						level.player.crouchHeld = false;
						level.player.contactCount = 0x00;
						level.player.jumpHeld = false;

						if (level.player.jumpCount > 0) {
							// A grounded player gets its jump timer updated and the flag cleared;
							// otherwise the idle animation is updated.
							if (level.player.grounded) {
								level.player.updateJumpTimer();
								level.player.grounded = false;
							}
							else {
								level.player.updateIdleAnim();

								// A walkSpeed of 11 gives 1 and leaves the velocity alone. Any
								// other value gives 2 and sets the second component to 3.8.
								int state = level.player.walkSpeed == 11 ? 1 : 2;

								if (state == 2)
									level.player.body.setLinearVelocity(level.player.body.getLinearVelocity().x, 3.8f);
							}
						}
					}

					// Clamped at 0 so extra end events cannot drive the count negative, which
					// would stop the == 0 landing test in beginContact from firing.
					level.footContacts--;
					if (level.footContacts < 0) {
						level.footContacts = 0;
					}
				}
			}			
		}
		else if (LevelKeys.hasTag(fixtureB, "ground") 
				&& LevelKeys.hasTag(fixtureA, "player") ) {

			if (fixtureA.getUserData().toString().equals("foot")) {
				if (level.player.jumpCount > 0 && level.player.body.isActive()) {

					if (level.footContacts == 1) {

						level.player.crouchHeld = false;
						level.player.contactCount = 0x00;
						level.player.jumpHeld = false;

						if (level.player.jumpCount > 0) {
							if (level.player.grounded) {
								level.player.updateJumpTimer();
								level.player.grounded = false;
							}
							else {
								level.player.updateIdleAnim();

								int state = level.player.walkSpeed == 11 ? 1 : 2;

								if (state == 2)
									level.player.body.setLinearVelocity(level.player.body.getLinearVelocity().x, 3.8f);
							}
						}						
					}

					level.footContacts--;
					if (level.footContacts < 0) {
						level.footContacts = 0;
					}
				}
			}
		}
		else if (LevelKeys.hasTag(fixtureB, "player")
				&& LevelKeys.hasTag(fixtureA, "trap")) {
			
			// Cleared whenever any player-trap contact ends.
			level.touchingTrap = false; 
		}
		else if (LevelKeys.hasTag(fixtureB, "trap")
				&& LevelKeys.hasTag(fixtureA, "player")) {

			level.touchingTrap = false; 
			
		}
		else if (LevelKeys.hasTag(fixtureB, "player")
				&& fixtureA.getBody().getUserData() instanceof SaveData) {
			
			level.touchingSave = false; 
		}
		else if (fixtureB.getBody().getUserData() instanceof SaveData
				&& LevelKeys.hasTag(fixtureA, "player")) {
			
			level.touchingSave = false; 
		}
    }

    /**
     * Runs on every step while the fixtures touch; disabling a contact lasts only for the current
     * step, so it is repeated each step.
     */
    @Override 
    public void preSolve(Contact contact, Manifold oldManifold) {
		Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
                        
        if (fixtureA == null) return;
        if (fixtureB == null) return;
        if (fixtureA.getBody().getUserData() != null 
			&& fixtureB.getBody().getUserData() != null) {

			if (LevelKeys.hasTag(fixtureB, "player")
					&& fixtureA.getBody().getUserData() instanceof SaveData) {
				contact.setEnabled(false);
			}
			else if (fixtureB.getBody().getUserData() instanceof SaveData
					&& LevelKeys.hasTag(fixtureA, "player")) {
				contact.setEnabled(false);
			}

        }
    }

    /**
     * No impulse handling; the method exists because ContactListener requires it.
     */
    @Override
    public void postSolve(Contact contact, 
							ContactImpulse impulse) { }
}

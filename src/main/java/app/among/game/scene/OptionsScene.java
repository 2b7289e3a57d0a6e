/*
 * Builds the options overlay: a half-transparent panel with two slider tracks and knobs for sound
 * effects and music, their labels and a back button. All positions are derived from centerX and
 * baseY, and the scene is centred on the camera. Knob positions come from volume fractions stored
 * in the "sound" preferences. While dragging, the sliders read this scene's minX, maxX and prefs.
 * The back button receives the parent scene so it can restore the backdrop menu there.
 */
package app.among.game.scene;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.GameManager;
import gfx.engine.core.camera.Camera;
import gfx.engine.entity.primitive.Rectangle;
import gfx.engine.entity.scene.Scene;
import gfx.engine.entity.scene.menu.MenuScene;
import gfx.engine.entity.sprite.Sprite;
import gfx.engine.entity.sprite.TiledSprite;
import gfx.engine.entity.text.TextLabel;
import gfx.engine.entity.text.TextStyle;
import gfx.engine.graphics.buffer.BufferManager;
import gfx.engine.util.types.align.HorizontalAlign;
import gfx.engine.util.types.color.Color;

public class OptionsScene extends Scene {
    public Sprite musicSlider;
    public Sprite sfxSlider;
    public MenuScene backdrop;
    public SharedPreferences prefs;
    public float centerX;

    public float baseY = 300 + 100;
    public Rectangle panel;

    /**
     * This initializer runs before the constructor body, while centerX is still 0, so it gives
     * -200 and 200. The constructor recomputes both values once centerX is set.
     */
    public int minX = (int) (centerX - 200), maxX = (int) (centerX + 200);

    public OptionsScene(BufferManager vertexManager, final Scene parent, MenuScene backscene) {
        touchBindingEnabled = false;
        backdrop = backscene;

        final GameManager game = GameManager.instance;

        prefs = game.activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
        setBackgroundEnabled(true);

        centerX = 310;

        panel = new Rectangle(0, 0, 620, 1000, vertexManager);
        panel.setColor(Color.SHADE);
        panel.setAlpha(0.5f);
        attachChild(panel);

        TiledSprite lower = new TiledSprite(centerX, baseY + 280, game.sliderTrackRegion, vertexManager);
        TiledSprite higher = new TiledSprite(centerX, baseY + 115, game.sliderTrackRegion, vertexManager);

        panel.attachChild(lower);
        panel.attachChild(higher);

        BackButton2 back = new BackButton2(this, centerX, baseY - 130, game.backRegion, game.vertexManager, game, parent);

        // With centerX at 310 the track spans 110 to 510, which is the 400 units the sliders
        // divide by.
        minX = (int) (centerX - 200);
        maxX = (int) (centerX + 200);

        // Knob x is minX plus 400 times the stored fraction; for example, 0.25 gives 210. A
        // default of 1 puts the knob at the right end.
        sfxSlider = new SoundEffectsSlider(this, centerX - 200 + 400 * prefs.getFloat("sound_effects", 1), baseY + 280, game.sliderKnobRegion, game.vertexManager);
        musicSlider = new MusicSlider(this, centerX - 200 + 400 * prefs.getFloat("sound_music", 1), baseY + 115, game.sliderKnobRegion, game.vertexManager);
        panel.attachChild(sfxSlider);
        panel.attachChild(musicSlider);

        // The two knobs and the back button are the entries in this scene's touch areas.
        touchAreas.add(sfxSlider);
        touchAreas.add(musicSlider);

        panel.attachChild(back);
        touchAreas.add(back);

        Camera camera = game.camera;

        backdrop = backscene;
        // Both knobs are positioned again here. The music knob now defaults to 0.3 when nothing is
        // stored, giving x 230, and this replaces its constructor position.
        musicSlider.setX(centerX - 200 + 400 * prefs.getFloat("sound_music", 0.3f));
        sfxSlider.setX(centerX - 200 + 400 * prefs.getFloat("sound_effects", 1));

        parent.setBackgroundEnabled(true);
        // Clears the camera's chase target before its centre is used to place the scene.
        camera.setChaseEntity(null);
        camera.chaseEntity = null;
        TextLabel mfxLabel = new TextLabel(centerX - 160, baseY + 172, game.font,
                "MFX", new TextStyle(HorizontalAlign.LEFT), game.vertexManager);
        mfxLabel.setScale(0.55f);
        panel.attachChild(mfxLabel);

        TextLabel sfxLabel = new TextLabel(centerX - 160, baseY + 336, game.font,
                "SFX", new TextStyle(HorizontalAlign.LEFT), game.vertexManager);
        sfxLabel.setScale(0.55f);
        panel.attachChild(sfxLabel);

        // Centres the scene on the camera, offset by 20 on y.
        setPosition(camera.getCenterX(), camera.getCenterY() + 20);
    }
}

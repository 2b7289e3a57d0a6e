/*
 * Builds the overlay shown when a level ends. It logs a "GameOver" analytics event with the level
 * number and marks the game active. It then fills a layer sized to the viewport with a
 * half-transparent 620 by 1000 panel, the title text and five buttons in two rows. Each button
 * holds this screen and reads its public fields when pressed; the layer is added last and given a
 * d.a.c.d.a_2 modifier.
 */
package app.game.level;

import android.os.Bundle;

import app.game.GameManager;

public class GameScreen extends d.a.c.f.e_2 {

	public final d.a.b.c.a_2 viewport; 
	public final GameManager game; 
    public final d.a.f.e.e_2 vertexManager; 
	public final GameLevel level;
	public final d.a.b.a_2 engine; 
	public final int levelNumber;
	public final String title;


	public GameScreen (
			d.a.b.c.a_2 viewport, 
			GameManager game,
			d.a.f.e.e_2 vertexManager, 
			GameLevel level, 
			d.a.b.a_2 engine, 
			int levelNumber,
			String title) {

		this.viewport = viewport;
		this.game = game; 
		this.vertexManager = vertexManager; 
		this.level = level;
		this.engine = engine;
		this.levelNumber = levelNumber;
		this.title = title; 		

        // The level number is logged as text under "Level", so level 7 gives "7"; the analytics
        // object comes from GameManager.instance, not from game.
        Bundle bundle = new Bundle();
        bundle.putString("Level", String.valueOf(levelNumber));
        GameManager.instance.activity.analytics.a.zzg("GameOver", bundle);

        game.active = true;
		game.activity.n();

		e0 = false;

        final d.a.c.a_2 rootMenuScene = new d.a.c.a_2(0, 0, 0, 0);
        rootMenuScene.A(viewport.o(), viewport.q());
        rootMenuScene.h(0.0f);

		final d.a.c.e.b_2 panel;
		panel = new d.a.c.e.b_2(
			0, 
			0, 
			620.0f, 
			1000.0f, 
			this.vertexManager);
		panel.r0(d.a.h.c.b.a_2.h);
		panel.h(0.50f);
		rootMenuScene.Y(panel);

		d.a.c.i.a_2 titleText = new d.a.c.i.a_2(
				0.0f, 0.0f, game.titleFont, this.title, vertexManager);
        rootMenuScene.Y(titleText);

		// The rows mirror each other around the layer origin: menu and restart at y -250, and
		// left, right and replay at y 250, with buttons 120 apart in x.
		final float buttonHeightBelow = -250.0f;
		final float buttonHeightAbove = -buttonHeightBelow;
        
		final MenuButton menuButton 
			= new MenuButton(this, -120.0f, buttonHeightBelow, game.menuRegion, this.vertexManager);
		final RestartButton restartButton 
			= new RestartButton(this, 120.0f, buttonHeightBelow, game.restartRegion, this.vertexManager);
		final d.a.c.a_2 leftButton 
			= new LeftButton(this, -120.0f, buttonHeightAbove, game.leftR, vertexManager);
		final d.a.c.a_2 rightButton 
			= new RightButton(this, 0.0f, buttonHeightAbove, game.rightR, vertexManager);
		final d.a.c.a_2 replayButton 
			= new ReplayButton(this, 120.0f, buttonHeightAbove, game.replayRegion, vertexManager);

		leftButton.x(0.6f);
		rightButton.x(0.6f);
		replayButton.x(0.6f);
		rootMenuScene.Y(leftButton);
		rootMenuScene.Y(rightButton);
		rootMenuScene.Y(replayButton);

		 // All five buttons are passed to Z, including menu and restart, which are added to the
		 // layer only after this.
		 Z.add(leftButton);
		 Z.add(rightButton);
		 Z.add(replayButton);
		 Z.add(menuButton);
		 Z.add(restartButton);

		rootMenuScene.Y(menuButton);
		rootMenuScene.Y(restartButton);

		K0(true);
		Y(rootMenuScene);
		rootMenuScene.o0(new d.a.c.d.a_2(1.0f, 0.0f, 1.0f));
	}

}

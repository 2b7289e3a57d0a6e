/*
 * Abstract base for game screens that copies the engine, activity, vertex manager and camera from
 * the GameManager singleton into fields. The no-arg constructor then calls the abstract
 * initScene(). That call runs before any subclass field initializers, so an override must not rely
 * on its own class's fields. The int constructor skips initScene() and ignores its argument; both
 * constructors need GameManager.instance already set.
 */
package app.among.screen;

import android.app.Activity;
import android.view.KeyEvent;

import app.game.GameManager;
import app.game.SceneSwitcher;

import d.a.c.f.e_2;

public abstract class BaseGameScreen extends gfx.engine.entity.scene.Scene {

    public GameManager app;
    public d.a.b.a_2 engine;
    public Activity activity;

    public d.a.f.e.e_2 scene;
    public d.a.b.c.a_2 world;

    public abstract void initScene();

    public abstract void updateScene();

    public abstract SceneSwitcher.SceneType createMenu();

    public abstract void onBackPressed();

    public abstract void onKeyPressed(int keyCode, KeyEvent event);

    public BaseGameScreen() {
        app = GameManager.instance;
        engine = app.engine;
        activity = app.activity;
        scene = app.vertexManager;
        world = app.camera;
        initScene();
    }

    public BaseGameScreen(int index) {
        app = GameManager.instance;
        engine = app.engine;
        activity = app.activity;
        scene = app.vertexManager;
        world = app.camera;
    }
}

package app.among.game.scene;

import app.enemies.EnemyBase;

import java.io.Serializable;

/**
 * Serializable holder for one enemy; writing it also needs the enemy itself to be serializable.
 */
public class SaveData implements Serializable {
    public EnemyBase data;

    public SaveData(){}

    public SaveData(String description, EnemyBase data) {
        this.data = data;
    }
}

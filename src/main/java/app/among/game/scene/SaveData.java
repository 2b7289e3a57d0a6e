/*
 * A serializable wrapper holding one Enemy reference, with a no-argument constructor.
 */
package app.among.game.scene;

import app.enemies.Enemy;

import java.io.Serializable;

public class SaveData implements Serializable {
    public Enemy data;

    public SaveData(){}

    public SaveData(String description, Enemy data) {
        this.data = data;
    }
}

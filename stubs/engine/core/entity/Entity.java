// Stand-in for the engine: the readable (engine.core) name of the entity interface; gfx.engine.entity.Entity implements it.
package engine.core.entity;

public interface Entity {
    void setIgnoreUpdate(boolean ignoreUpdate);

    void setVisible(boolean visible);
}

/*
 * Starts an endless bob on a SpawnerLevel after its 90-unit move finishes: a repeating sequence
 * from y to y+10 and back, 0.8 seconds each way.
 */
package app.level;

import engine.core.entity.modifier.EntityModifier;
import engine.core.entity.modifier.RepeatModifier;
import engine.core.entity.modifier.SequenceModifier;
import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.util.modifier.Modifier;

public class ClusterListener implements EntityModifier.SweepListener {

    public final SpawnerLevel cluster;

    public ClusterListener(SpawnerLevel cluster) {
        this.cluster = cluster;
    }

    /**
     * cluster.y is read when the move ends, so a level that started at 100 bobs between 190 and
     * 200.
     */
    @Override
    public void onModifierFinished(Modifier modifier, Object source) {
        // Bob up and down by 10 without end
        cluster.addModifier(new RepeatModifier(
                new SequenceModifier(
                        new VerticalMoveModifier(0.8f, cluster.y, cluster.y + 10),
                        new VerticalMoveModifier(0.8f, cluster.y + 10, cluster.y)
                )
        ));
    }

    @Override
    public void onModifierStarted(Modifier modifier, Object source) {

    }
}

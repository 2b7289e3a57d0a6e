/*
 * Starts an endless bob on a TimedLevel when its 80-unit move finishes: a repeating sequence from
 * y to y+7 and back, 0.5 seconds each way. The anchor is the level's y at that moment, so a move
 * from 100 bobs between 180 and 187.
 */
package app.level;

import engine.core.entity.modifier.EntityModifier;
import engine.core.entity.modifier.RepeatModifier;
import engine.core.entity.modifier.SequenceModifier;
import engine.core.entity.modifier.VerticalMoveModifier;
import engine.core.util.modifier.Modifier;

public class SplitListener implements EntityModifier.SweepListener {

    public final TimedLevel level;

    public SplitListener(TimedLevel level) {
        this.level = level;
    }

    @Override
    public void onModifierFinished(Modifier modifier, Object source) {
        // Bob up and down by 7 without end
        level.addModifier(new RepeatModifier(
            new SequenceModifier(
                new VerticalMoveModifier(0.5f, level.y, level.y + 7),
                new VerticalMoveModifier(0.5f, level.y + 7, level.y)
            )
        ));
    }

    @Override
    public void onModifierStarted(Modifier modifier, Object source) {
        // Do nothing
    }
}

// Stand-in for the engine: the frames of an animation (AndEngine-style AnimationData): a duration in ms for
// each frame, the tile of the first frame, and the loop count (-1 forever, 0 once, n: n more times).
package d.a.c.h;

public class b_2 {
    long[] durations;
    int firstTile;
    int loopCount;

    /** Frames 0..durations.length-1. */
    public void a(long[] durations, int loopCount) {
        b(durations, 0, durations.length - 1, loopCount);
    }

    /** Frames firstTile..lastTile, one duration each. */
    public void b(long[] durations, int firstTile, int lastTile, int loopCount) {
        this.durations = durations.clone();
        this.firstTile = firstTile;
        this.loopCount = loopCount;
    }
}

// Stand-in for Guava's ListenableFuture (obfuscated c.d.c.a.a.a), as used by the WorkManager
// residue b/r/r/q/a_2.java. That file only passes it on, so it has no members here.
package c.d.c.a.a;

public interface a_2 {
}

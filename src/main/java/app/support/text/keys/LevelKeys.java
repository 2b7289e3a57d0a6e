/*
 * Builds preference keys by appending a number's decimal digits straight after a name; keyBuilder
 * returns a builder so callers can append more.
 */
package app.support.text.keys;

/**
 * Preference keys made of a name and a number, e.g. "points" and 1 give "points1".
 */
public final class LevelKeys {

    private LevelKeys() {
    }

    public static StringBuilder keyBuilder(String name) {
        return new StringBuilder(name);
    }

    public static String key(String name, int number) {
        return keyBuilder(name).append(number).toString();
    }
}

// Stand-in for Firebase Analytics: the analytics object the activity holds. The game logs through
// the client inside it, which the code reads under two names, `a` and `logger`: here they are one
// Logger. Nothing is sent anywhere; the logger records each event (name and a copy of its bundle)
// in `events`, oldest first.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public final Logger a = new Logger();
    public final Logger logger = a;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call gives a new object with its own events; the SDK's getInstance returns one
        // shared instance.
        return new FirebaseAnalytics();
    }

    public static final class Logger {

        public final List<Pair<String, Bundle>> events = new ArrayList<>();

        private Logger() {
        }

        /** Logs the event `name` with its parameters (the real client's logEvent). */
        public void zzg(String name, Bundle params) {
            events.add(Pair.create(name, new Bundle(params)));
        }
    }
}

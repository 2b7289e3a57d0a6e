// Stand-in for Firebase Analytics: the analytics object the activity holds. The game logs through
// the client inside it, which the code reads under two names, `a` and `logger`: here they are one
// Logger. Nothing is sent anywhere; the logger records each event (name and a copy of its bundle)
// in `events`, oldest first, for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final Logger a;
    public final Logger logger;
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        this.a = new Logger();
        this.logger = this.a;
    }

    /** One instance per application (a new application, e.g. in the next test, gets a new one). */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public static final class Logger {

        public final List<Event> events = new ArrayList<Event>();

        private Logger() {
        }

        /** Logs the event `name` with its parameters (the real client's logEvent). */
        public void zzg(String name, Bundle params) {
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    public static final class Event {

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}

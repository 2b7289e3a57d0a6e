/*
 * Click listener that starts a plain-text ACTION_SEND intent with a fixed promotional message
 * ending in a store link built from this app's package name. startActivity is called without a
 * chooser, so if no app handles SEND it throws ActivityNotFoundException.
 */
package app.among.ui;

import android.content.Intent;
import android.view.View;

import com.among.GameActivity;

public class ShareClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public ShareClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", "I played this game on Android.\n"
                + "It's great adventurer with lots of levels and features.\n"
                + "Try it now!\n\n"
                + "Download from:\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }
}

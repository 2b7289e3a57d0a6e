/*
 * Runnable that builds and shows a rating AlertDialog, so it must run on a thread that may show
 * Android dialogs, such as the UI thread. "Later" cancels the dialog and sets
 * GameManager.rateLater. "OK" stores gameRated=true in the given preferences and opens the app's
 * store listing through an ACTION_VIEW intent. "Never" only stores gameRated=true.
 */
package app.among.game.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class RateDialogRunnable implements Runnable {

    public final LevelCompleteScene panel;
    public final SharedPreferences preferences;

    public RateDialogRunnable(final LevelCompleteScene pScene, final SharedPreferences sharedPreferences) {
        this.panel = pScene;
        this.preferences = sharedPreferences;
    }

    @Override
    public void run() {
        // The dialog's context comes from panel.activity, while the message string is resolved
        // through GameManager's activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(panel.activity);
        builder.setMessage(GameManager.instance.activity.getString(R.string.rate));

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Only the in-memory flag is set; nothing is written to preferences for this
                // choice.
                GameManager.instance.rateLater = true;
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The flag is applied before startActivity, so it is recorded even if no app can
                // handle the intent and startActivity throws.
                preferences.edit().putBoolean("gameRated", true).apply();
                final GameManager instance = GameManager.instance;
                instance.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + instance.activity.getPackageName())));
            }
        });
        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                preferences.edit().putBoolean("gameRated", true).apply();
            }
        });
        builder.show();
    }
}

/*
 * Shows a one-time policy notice, tracked by the isFirstRun boolean in the
 * cookie_google_play_policy preferences. The message is HTML built from two string resources
 * around a link. Only the close button writes isFirstRun=false, so the notice appears on every
 * construction until that button is pressed. The builder is prepared on the calling thread, and
 * create and show are posted to the UI thread.
 */
package app.among.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.game.GameManager;

import com.superjungle.amongworld.R;

public class CookiePolicyDialog {

    public AlertDialog.Builder dialogBuilder;

    public CookiePolicyDialog(final Activity activity) {
        final SharedPreferences msPrefs = activity.getSharedPreferences("cookie_google_play_policy", 0);

        // A missing key defaults to true, so a fresh install shows the notice.
        if (msPrefs.getBoolean("isFirstRun", true)) {
            final GameManager app = GameManager.instance;

            //noinspection deprecation
            Spanned msMessage = Html.fromHtml(app.activity.getString(R.string.cookies_message1) + "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "
                    + app.activity.getString(R.string.cookies_message2) + "</a>");

            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(app.activity.getString(R.string.cookies_title));
            dialogBuilder.setMessage(msMessage);
            // Back presses and outside touches cannot dismiss the dialog, so the close button that
            // records the choice is the only way out.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNeutralButton(app.activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, final int which) {
                    msPrefs.edit().putBoolean("isFirstRun", false).apply();
                }
            });

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    // The message view is looked up after show(), once the dialog's views are in
                    // place. Setting LinkMovementMethod on it is what makes the anchor in the HTML
                    // respond to taps.
                    TextView alertMessage = (TextView) alertDialog.findViewById(android.R.id.message);
                    //noinspection deprecation
                    alertMessage.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                    alertMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }
    }
}

/*
 * Builds and shows an AlertDialog with a fixed already-purchased message and an OK button with no
 * listener, which only closes it. Run it on the UI thread, as Android dialogs require.
 */
package app.among.ui;

import android.app.AlertDialog;

import com.among.GameActivity;

public class PurchasedDialogRunnable implements Runnable {

    public final GameActivity activity;
    public final String message;

    public PurchasedDialogRunnable(GameActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("You have already purchased this item.");
        builder.setNeutralButton("OK", null);
        builder.create().show();
    }
}

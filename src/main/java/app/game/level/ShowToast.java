/*
 * Runnable that shows message as a long Android toast on the store's game activity; store and
 * message are fixed at construction.
 */
package app.game.level;

import android.widget.Toast;

public class ShowToast implements Runnable {
    public final StoreScene store;
    public final String message;

    public ShowToast(StoreScene store, String message) {
        this.store = store;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(store.game.activity, message, Toast.LENGTH_LONG).show();
    }
}

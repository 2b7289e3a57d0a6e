/*
 * Store button for one item slot of a StoreScene. A press (event.a()) sets purchasing and
 * level.enabled, and a 0.3 timer clears enabled again, so a release (event.c()) acts only within
 * that window. On release, a slot whose itemKeys entry is set either shows a rewarded video or
 * starts an in-app purchase through BillingHelper, and failures are reported to the activity's
 * purchase listener. A slot with no key is bought with coins, saved to SharedPreferences and
 * announced by a toast and an analytics event. Cancel and outside events clear purchasing.
 */
package app.game.level;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.among.GameActivity;
import com.superjungle.amongworld.R;

import app.among.ui.RewardedShowRunnable;
import app.game.GameManager;
import billing.BillingHelper;
import billing.BillingResult;

public class PurchaseButton extends d.a.c.h.c_2 {
    public final StoreScene level;
    public final int itemIndex;
    public final SharedPreferences preferences;
    public boolean purchasing = false;

    public PurchaseButton(
            StoreScene _scene, float _x, float _y, d.a.f.c.j.c_2 _textureRegion,
            d.a.f.e.e_2 _vbo, int _itemIndex, SharedPreferences _preferences
    ) {
        super(_x, _y, _textureRegion, _vbo);

        this.level = _scene;
        this.itemIndex = _itemIndex;
        this.preferences = _preferences;
    }

    @Override
    public boolean q(d.a.e.a.a_2 event, float _x, float _y) {
        if (event.a()) {
            purchasing = true;

            this.level.enabled = true;

            // The timer's callback sets enabled back to false after 0.3, so a release later than
            // that falls through the check below.
            p0(new d.a.b.d.f.b_2(0.3f, false, new d.a.b.d.f.a_2() {
                @Override
                public void a(d.a.b.d.f.b_2 _timedAction) {
                    level.enabled = false;
                }
            }));
        } else if (event.c()) {
            // Both flags are needed: cancel and outside events clear purchasing, and the timer
            // clears enabled.
            if (purchasing && level.enabled) {
                if(level.game.clickSound != null){
                    level.game.clickSound.f();
                }

                if(level.itemKeys[ itemIndex ] != null ){
                    // The WATCH_VIDEO_REWARDED key shows a rewarded video on the UI thread instead
                    // of going through billing.
                    if( level.itemKeys[ itemIndex ].equals( "WATCH_VIDEO_REWARDED" ) ){
                        GameActivity activity = GameManager.instance.activity;
                        activity.runOnUiThread(
                                new RewardedShowRunnable( activity )
                        );
                    }else {
                        GameActivity activity = level.game.activity;
                        BillingHelper billingHelper = activity.billingHelper;
                        String sku = level.itemKeys[itemIndex];
                        BillingHelper.OnPurchaseFinishedListener listener = activity.purchaseListener;

                        // These checks run before the service call. flagStartAsync marks the flow
                        // as started, so each failure path below calls flagEndAsync before it
                        // reports to the listener.
                        billingHelper.checkNotDisposed();
                        billingHelper.checkSetupDone("launchPurchaseFlow");
                        billingHelper.flagStartAsync("launchPurchaseFlow");

                        try {
                            // Calls service.c with 3, the package name, the item's sku, "inapp"
                            // and an empty string; the response code is then read from the
                            // returned Bundle.
                            Bundle buyIntentBundle = billingHelper.service.c(
                                    3, billingHelper.context.getPackageName(), sku, "inapp", ""
                            );
                            int response = billingHelper.getResponseCodeFromBundle(buyIntentBundle);
                            // Any nonzero code ends the async flag and passes a BillingResult with
                            // that code and a null second argument to the listener, if one is set.
                            if (response != 0) {
                                BillingHelper.getResponseDesc(response);
                                billingHelper.flagEndAsync();

                                BillingResult result = new BillingResult(response, "Unable to buy item");
                                if (listener != null) {
                                    ((GameActivity.PurchaseFinishedListener) listener).onPurchaseFinished(result, null);
                                }
                            } else {
                                // On code 0 the IntentSender from the BUY_INTENT PendingIntent is
                                // started with request code 10001.
                                activity.startIntentSenderForResult(
                                        ((PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT")).getIntentSender(),
                                        10001, new Intent(), 0, 0, 0
                                );
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A send failure reports -1004 and a remote failure reports -1001,
                            // each after flagEndAsync.
                            e.printStackTrace();
                            billingHelper.flagEndAsync();

                            BillingResult result = new BillingResult(-1004, "Failed to send intent.");
                            if (listener != null) {
                                ((GameActivity.PurchaseFinishedListener) listener).onPurchaseFinished(result, null);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            billingHelper.flagEndAsync();

                            BillingResult result = new BillingResult(-1001, "Remote exception while starting purchase flow");
                            if (listener != null) {
                                ((GameActivity.PurchaseFinishedListener) listener).onPurchaseFinished(result, null);
                            }
                        }
                    }
                }else{
                    // Example: with 500 coins and a cost of 300, coins drops to 200, which is
                    // stored under coinsCollectedGP and shown in coinsLabel; with 200 coins only
                    // the no-coins toast appears.
                    if( level.coins >= level.itemCosts[ itemIndex ] ){
                        level.coins -= level.itemCosts[ itemIndex ];
                        level.prefs.edit().putInt( "coinsCollectedGP", level.coins ).apply();
                        level.coinsLabel.G0(
                                level.game.activity.getString( R.string.coins ) +
                                        " " + String.valueOf( level.coins  )
                        );

                        // The unlock flag goes into this button's own preferences, not
                        // level.prefs.
                        preferences.edit()
                                .putBoolean(level.itemUnlockKeys[itemIndex], true).apply();

                        level.game.activity.runOnUiThread(
                                new ShowToast(
                                        level,
                                        level.game.activity.getString(
                                                R.string.store_purchase_successfull
                                        )
                                )
                        );

                        // The analytics event records the unlock key and the cost, both as
                        // strings.
                        Bundle params = new Bundle();
                        params.putString( "Name", String.valueOf( level.itemUnlockKeys[ itemIndex ] ) );
                        params.putString(
                                "Coins",
                                String.valueOf( level.itemCosts[itemIndex] )
                        );

                        GameManager.instance.activity.analytics.logger.zzg( "CollectedGP", params );
                    }else{
                        level.game.activity.runOnUiThread(
                                new ShowToast(
                                        level,
                                        level.game.activity.getString( R.string.store_purchase_no_coins )
                                )
                        );
                    }
                }
            }
        } else if (event.d == MotionEvent.ACTION_CANCEL) {
            // With purchasing cleared, a later release does nothing until the next press.
            purchasing = false;
        } else if (event.d == MotionEvent.ACTION_OUTSIDE) {
            purchasing = false;
        }

        // super.q runs last, after this button's own handling, on every event.
        super.q(event, _x, _y);

        return true;
    }
}

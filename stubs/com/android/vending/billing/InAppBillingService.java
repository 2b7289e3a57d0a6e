// Stand-in for the Google Play store behind IInAppBillingService. Nothing is paid here, so the
// store answers unpaid: a buy request is refused with USER_CANCELED (1) and no purchase is ever
// made, unless a test calls grantPurchases(true). Then a buy request is granted: the answer holds
// RESPONSE_CODE 0 and a BUY_INTENT, a PendingIntent for the store's purchase screen whose intent
// carries what that screen returns once the user has paid (RESPONSE_CODE 0, INAPP_PURCHASE_DATA as
// JSON, INAPP_DATA_SIGNATURE, empty: there is no signing key). No purchase screen runs here: the
// test hands that intent back to the activity as the result of request 10001 (RESULT_OK).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService implements IInAppBillingService {

    private static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;

    private static volatile boolean grant;

    private final Context context;
    private int purchaseCount;

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Test-only switch: true makes the store grant every buy request, false (the start) refuses them. */
    public static void grantPurchases(boolean grantPurchases) {
        grant = grantPurchases;
    }

    @Override
    public synchronized Bundle c(int apiVersion, String packageName, String sku, String type,
                                 String developerPayload) {
        // apiVersion and type are never read, so every version and item type get one answer; the
        // Play service refuses unsupported ones with an error code.
        Bundle answer = new Bundle();
        if (!grant) {
            answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
        } else {
            // Each grant is a new purchase, even of a sku bought before; Play answers
            // ITEM_ALREADY_OWNED (7) for an in-app item still owned.
            purchaseCount++;
            Intent paid = new Intent(ACTION_PURCHASE);
            paid.putExtra("RESPONSE_CODE", RESULT_OK);
            paid.putExtra("INAPP_PURCHASE_DATA", purchaseData(packageName, sku, developerPayload));
            paid.putExtra("INAPP_DATA_SIGNATURE", "");
            answer.putInt("RESPONSE_CODE", RESULT_OK);
            answer.putParcelable("BUY_INTENT",
                    PendingIntent.getActivity(context, purchaseCount, paid, PendingIntent.FLAG_IMMUTABLE));
        }
        return answer;
    }

    private String purchaseData(String packageName, String sku, String developerPayload) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-" + purchaseCount);
            json.put("packageName", packageName);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("developerPayload", developerPayload);
            json.put("purchaseToken", packageName + "." + sku + "." + purchaseCount);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

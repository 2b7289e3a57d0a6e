/*
 * Turns the store's purchase result into a BillingResult and a Purchase for one listener, and
 * tracks the helper's lifecycle. startSetup must run once before handleActivityResult can process
 * a purchase result; otherwise checkSetupDone throws. dispose makes every later checkNotDisposed
 * call throw. flagStartAsync and flagEndAsync share asyncInProgress, so only one purchase flow
 * runs at a time, and handleActivityResult clears that flag when the purchase request code comes
 * back. Store codes are non-negative, the helper's own are negative, and getResponseDesc turns
 * both into text.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * In-app billing helper (store API version 3). The purchase flow itself starts in PurchaseButton,
 * which asks the service for a buy intent and starts it with request code 10001; the activity
 * hands that request's result to handleActivityResult, which reports it to the purchase listener.
 */
public class BillingHelper {
    /**
     * The buy intent must be started with this code; a result with any other code makes
     * handleActivityResult return false, and the activity handles it itself.
     */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    /**
     * Codes 0 to 8 arrive from the store under RESPONSE_CODE, and handleActivityResult passes any
     * non-zero one on to the listener unchanged.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * The helper's own codes are negative, so they never clash with the store's codes 0 to 8.
     */
    public static final int HELPER_REMOTE_EXCEPTION = -1001;
    public static final int HELPER_BAD_RESPONSE = -1002;
    public static final int HELPER_SEND_INTENT_FAILED = -1004;
    public static final int HELPER_USER_CANCELLED = -1005;
    public static final int HELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int HELPER_MISSING_PURCHASE_DATA = -1008;

    /**
     * Extra keys of the purchase result intent; handleActivityResult reads all three.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public Context context;
    public IInAppBillingService service;
    public OnPurchaseFinishedListener purchaseListener;

    /**
     * setupDone and disposed are kept apart: after dispose both checks fail, and startSetup can't
     * run again because checkNotDisposed throws first.
     */
    private boolean setupDone = false;
    private boolean disposed = false;
    private boolean asyncInProgress = false;
    /**
     * Name of the running operation, used only in the error message of a second flagStartAsync; it
     * is empty while nothing runs.
     */
    private String asyncOperation = "";

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public BillingHelper(Context context, OnPurchaseFinishedListener purchaseListener) {
        // Keeps the application context, which outlives the activity passed in.
        this.context = context.getApplicationContext();
        this.purchaseListener = purchaseListener;
    }

    /** Connects the helper to the store's billing service; purchases need this first. */
    public void startSetup(IInAppBillingService service) {
        checkNotDisposed();
        // A second call throws instead of replacing the service.
        if (setupDone) {
            throw new IllegalStateException("Billing helper is already set up.");
        }
        this.service = service;
        setupDone = true;
    }

    /** Lets go of the service; the helper can't be used afterwards. */
    public void dispose() {
        // After this, a result with the purchase request code throws in checkNotDisposed, and the
        // listener reference is dropped.
        setupDone = false;
        disposed = true;
        service = null;
        purchaseListener = null;
    }

    /**
     * Both checks only throw and change no state; handleActivityResult runs this one first, so a
     * disposed helper reports disposal rather than missing setup.
     */
    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("Billing helper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** Marks an asynchronous operation (a purchase flow) as running; only one may run at a time. */
    public void flagStartAsync(String operation) {
        // Throws without changing any state, so the running operation and its name are kept.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    /**
     * Works whether or not an operation is running; it only resets both fields.
     */
    public void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** The store's response code in a bundle; a bundle without one means OK. */
    public int getResponseCodeFromBundle(Bundle bundle) {
        // A null bundle or a missing key both count as OK, so an intent with no extras gets past
        // this step and is judged by its purchase data.
        Object code = bundle == null ? null : bundle.get(RESPONSE_CODE);
        if (code == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            // Narrowing keeps the low 32 bits; for example, 7L gives 7.
            return (int) ((Long) code).longValue();
        }
        // Any other type, for example a String, throws here, and handleActivityResult does not
        // catch it.
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /**
     * BillingResult calls this for every message. Codes outside the listed ones fall to the
     * default case; for example, 12 gives "12: Unknown response".
     */
    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                return "OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED:
                return "User canceled";
            case BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                return "Network connection is down";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                return "Billing unavailable";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                return "Item unavailable";
            case BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                return "Developer error";
            case BILLING_RESPONSE_RESULT_ERROR:
                return "Error";
            case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                return "Item already owned";
            case BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED:
                return "Item not owned";
            case HELPER_REMOTE_EXCEPTION:
                return "Remote exception while talking to the store";
            case HELPER_BAD_RESPONSE:
                return "Bad response from the store";
            case HELPER_SEND_INTENT_FAILED:
                return "Could not send the purchase intent";
            case HELPER_USER_CANCELLED:
                return "User cancelled";
            case HELPER_UNKNOWN_PURCHASE_RESPONSE:
                return "Unknown purchase response";
            case HELPER_MISSING_PURCHASE_DATA:
                return "Missing purchase data";
            default:
                return code + ": Unknown response";
        }
    }

    /**
     * Handles an activity result. Returns false if it is not the purchase flow's (request code
     * 10001); otherwise ends the purchase flow, reports the result and the purchase (null unless
     * it succeeded) to the purchase listener and returns true.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes return before the state checks, so they never throw, even after
        // dispose.
        if (requestCode != PURCHASE_REQUEST_CODE) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The flow is marked ended before the result is examined, so every branch below leaves the
        // helper ready for the next purchase.
        flagEndAsync();

        BillingResult result;
        Purchase purchase = null;
        // Cancel is tested before data, so a cancelled flow with null data reports
        // HELPER_USER_CANCELLED rather than a bad response.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(HELPER_USER_CANCELLED, "User canceled.");
        } else if (data == null) {
            result = new BillingResult(HELPER_BAD_RESPONSE, "Null data in purchase result.");
        } else if (resultCode != Activity.RESULT_OK) {
            result = new BillingResult(HELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        } else {
            int response = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            // A store code such as 7 is passed on as it is, so the listener can tell an item
            // already owned from other failures.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new BillingResult(response, "Problem purchasing item.");
            } else if (purchaseData == null || signature == null) {
                result = new BillingResult(HELPER_MISSING_PURCHASE_DATA, "Store returned no purchase data or signature.");
            } else {
                // purchase stays null unless parsing succeeds, so the listener gets a non-null
                // purchase only on success.
                try {
                    purchase = new Purchase(purchaseData, signature);
                    result = new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new BillingResult(HELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        }

        // If no listener was passed in, the result is still consumed and true is returned.
        if (purchaseListener != null) {
            purchaseListener.onPurchaseFinished(result, purchase);
        }
        return true;
    }
}

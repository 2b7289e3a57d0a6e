/*
 * Keeps a store purchase's raw JSON and signature, and takes its sku from the JSON's productId
 * field.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase the store reported, read from its INAPP_PURCHASE_DATA JSON.
 */
public class Purchase {
    public final String sku;
    public final String originalJson;
    public final String signature;

    public Purchase(String purchaseData, String signature) throws JSONException {
        // Invalid JSON or a missing productId throws JSONException, which handleActivityResult
        // reports as a bad response.
        this.sku = new JSONObject(purchaseData).getString("productId");
        this.originalJson = purchaseData;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}

/*
 * Pairs a response code with a message that the constructor extends with the code's description;
 * isSuccess tests for code 0.
 */
package billing;

/**
 * The outcome of a billing request: the store's response code (0 is success; the helper's own
 * failures are negative) and a message that ends with the code's description.
 */
public class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // For example, (7, "Problem purchasing item.") gives "Problem purchasing item. (response:
        // Item already owned)".
        this.message = message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}

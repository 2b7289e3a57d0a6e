// Stand-in for Google Play's in-app billing service interface (the IInAppBillingService AIDL, API
// version 3), with only the call the game makes: `c` is getBuyIntent(apiVersion, packageName,
// sku, type, developerPayload), under the name the game's code calls.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {

    Bundle c(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;
}

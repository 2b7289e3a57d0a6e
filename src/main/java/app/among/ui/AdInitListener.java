/*
 * Initialization-complete listener for the mobile ads SDK whose constructor ignores its activity
 * argument and whose onInitializationComplete does nothing with the status it receives.
 */
package app.among.ui;

import com.among.GameActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {

    public AdInitListener(GameActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

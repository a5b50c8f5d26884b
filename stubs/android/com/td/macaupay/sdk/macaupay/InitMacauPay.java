// Billing stand-in for the Macau pay SDK (not served by any registry): no payment is ever taken.
package com.td.macaupay.sdk.macaupay;

import android.util.Log;

/**
 * Stand-in for the Macau pay SDK, a billing service that no registry serves. It takes no
 * payment: the server address the app sets is only logged, and nothing is ever paid through it.
 */
public class InitMacauPay {

    public static void setServerUrl(String url) {
        Log.i("InitMacauPay", "setServerUrl " + url);
    }
}

/*
 * Answers whether the device has a network that is both available and connected. getInstance hands
 * out one shared instance and stores the given context in a static field, while isOnline uses the
 * context it is passed and keeps its last answer in the connected field.
 */
package com.evreria.ieltslearning;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {

    static Context context;
    boolean connected = false;
    ConnectivityManager connectivityManager;

    private static ConnectivityChecker instance = new ConnectivityChecker();

    public static ConnectivityChecker getInstance(Context ctx) {
        context = ctx;
        return instance;
    }


    public boolean isOnline(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // If the lookup throws, the previous answer is returned, which is false until some lookup
        // has succeeded.
        return connected;
    }
}

/*
 * Checks whether the device has a connected active network and, when it does not, replaces the
 * current screen with the no-internet screen.
 */
package com.galbetec.storypad.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galbetec.storypad.NoInternetActivity;

public class NetworkHelper {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does one that exists but is
        // not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNetworkError(Activity activity) {

        Intent noInternetScreen = new Intent(activity, NoInternetActivity.class);

        activity.finish();

        activity.startActivity(noInternetScreen);

    }
}

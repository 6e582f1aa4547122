/*
 * Keeps the device id that DeviceInfo resolved once, in the app's shared preferences, so later
 * starts send the same id.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceIdManager {
    public static DeviceIdManager instance;
    public final SharedPreferences preferences;

    public DeviceIdManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("tw_device", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdManager(context);
        }
        return instance;
    }

    public String getDeviceId() {
        return preferences.getString("device_id", null);
    }

    public void saveDeviceId(String deviceId) {
        preferences.edit().putString("device_id", deviceId).apply();
    }
}

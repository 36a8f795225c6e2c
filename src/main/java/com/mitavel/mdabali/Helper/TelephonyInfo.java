package com.mitavel.mdabali.Helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device identifier the app sends as "IMEI". Apps may no longer read the SIM's identifiers,
 * so this is the device's Android ID, stable for the app on this device.
 */
public class TelephonyInfo {
    private static TelephonyInfo instance;
    private String imsiSIM1;

    private TelephonyInfo() {
    }

    @SuppressLint("HardwareIds")
    public static TelephonyInfo getInstance(Context context) {
        if (instance == null) {
            instance = new TelephonyInfo();
            instance.imsiSIM1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (instance.imsiSIM1 == null) {
                instance.imsiSIM1 = "";
            }
        }
        return instance;
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }
}

/*
 * Collects device details for the SDK: a persistent device identifier, IMEI and IMSI, MAC address,
 * screen resolution and an emulator check. getDeviceId first asks DeviceIdManager for a stored id.
 * Only when none is stored does it build one through a fallback chain (ANDROID_ID, IMEI, MAC, then
 * a random UUID) and save it. The MAC lookup picks its strategy by API level: Android M and later
 * read sysfs files and then network interfaces, while older versions ask WifiManager. getInstance
 * caches one instance, which holds the Context plus the Wi-Fi and telephony service handles.
 */
package com.beldara.twgame.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Created lazily by getInstance. The Context passed on the first call is the one this instance
     * keeps; contexts passed on later calls are ignored.
     */
    public static volatile DeviceInfo instance;

    public Context context;

    public WifiManager wifiManager;

    public TelephonyManager telephonyManager;

    /**
     * Fetches the Wi-Fi and telephony system services once so the getters below can reuse them.
     */
    public DeviceInfo(Context context) {
        this.context = context;
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    /**
     * 获取设备信息实例
     */
    public static DeviceInfo getInstance(Context context) {
        // Double-checked locking. The outer check skips synchronizing once the instance exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh identifier by trying sources in order and keeping the first non-empty one:
     * ANDROID_ID, IMEI, MAC address, then a random UUID. Because of the UUID step the result is
     * never null or empty.
     */
    private String resolveDeviceId() {
        String deviceId = null;
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // 忽略该固定的 ANDROID_ID 值
            if (TextUtils.equals(deviceId, "9774d56d682e549c")) {
                deviceId = null;
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            // Returns null without READ_PHONE_STATE, which falls through to the MAC step.
            deviceId = getImei();
        }
        if (TextUtils.isEmpty(deviceId)) {
            // May return null (no ACCESS_WIFI_STATE) or an empty string from the lookup helpers.
            // TextUtils.isEmpty treats both as missing.
            deviceId = getMacAddress2();
        }
        if (TextUtils.isEmpty(deviceId)) {
            // This value differs on every call, which is why getDeviceId saves whatever this
            // method returns.
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    /**
     * 判断是否为模拟器
     */
    public static boolean isEmulator(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:12345678910"));
        intent.setAction(Intent.ACTION_DIAL);
        // A dial intent with no activity to handle it is counted as an emulator sign in the
        // expression below.
        boolean canResolveIntent = intent.resolveActivity(context.getPackageManager()) != null;
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.SERIAL.equalsIgnoreCase("unknown")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android")
                || !canResolveIntent;
    }

    /**
     * 获取imei 需要 READ_PHONE_STATE 权限
     */
    public String getImei() {
        // Returns null instead of calling the telephony API when READ_PHONE_STATE is not granted
        // to this app or its caller.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return telephonyManager.getDeviceId();
    }

    /**
     * 获取IMSI 需要 READ_PHONE_STATE 权限
     */
    public String getImsi() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return telephonyManager.getSubscriberId();
    }

    /**
     * 获取标识指定设备的id
     */
    public String getDeviceId() {
        // A stored id takes precedence. A new one is resolved and saved only when the store
        // returns null or empty, so later calls can read it back from the store.
        String deviceId = DeviceIdManager.getInstance(context).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = resolveDeviceId();
            DeviceIdManager.getInstance(context).saveDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * 获取mac地址 需要 ACCESS_WIFI_STATE 权限
     */
    public String getMacAddress2() {
        // Without ACCESS_WIFI_STATE the result is null. With it, Android M and later read the
        // address from sysfs or network interfaces, and older versions ask WifiManager.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getWifiMacAddress();
        } else {
            return getMacFromWifiManager(wifiManager);
        }
    }

    /**
     * 获取屏幕分辨率 1920x1080
     */
    public String getScreenResolution() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width_pixels = displayMetrics.widthPixels;
        int height_pixels = displayMetrics.heightPixels;

        // Puts the longer side first regardless of orientation: a portrait display of 1080 by 1920
        // pixels yields "1920x1080".
        int widthPx = Math.max(width_pixels, height_pixels);
        int heightPx = Math.min(width_pixels, height_pixels);
        String resolution = String.format(Locale.getDefault(), "%1$dx%2$d", widthPx, heightPx);
        return resolution;
    }

    /**
     * 读取mac地址
     */
    private String getWifiMacAddress() {
        // Tries three sources in turn: the first line of wlan0's sysfs address via a cat process,
        // then the eth0 sysfs file upper-cased and cut to 17 characters, then the wlan0
        // NetworkInterface.
        String macSerial = "";
        try {
            // Any failure here is printed and leaves macSerial empty, so the next source is tried.
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // Only the first line is kept. If the first read returns null, the loop ends with
            // macSerial still empty.
            for (String str = ""; str != null; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (macSerial == null || "".equals(macSerial)) {
            try {
                // 17 characters is the length of a colon-separated six-byte address such as
                // AA:BB:CC:DD:EE:FF. Shorter file content makes substring throw, which drops to
                // the interface lookup.
                return readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                return getMacFromNetworkInterfaces();
            }
        }
        return macSerial;
    }


    /**
     * 获取mac地址了
     */
    private String getMacFromNetworkInterfaces() {
        // Scans for an interface named wlan0 (case-insensitive) and formats its hardware address
        // as upper-case hex pairs joined by colons. Returns empty when wlan0 is absent, has no
        // hardware address, or enumeration throws.
        String sMacAddress = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] hardwareAddress = intf.getHardwareAddress();
                if (hardwareAddress == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : hardwareAddress) {
                    // Each byte becomes two hex digits plus a colon; bytes 0x0A and 0x1B give
                    // "0A:1B:" before the trailing colon is removed below.
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }

        } catch (Exception ex) {
            Log.e("mac", "get android version 7.0 mac error:" + ex.getMessage());
        }

        return sMacAddress;
    }

    /**
     * 读取指定路径的信息
     */
    private String readFile(String filePath) throws Exception {
        // Reads the whole file into a String using the platform default charset.
        FileReader fileReader = new FileReader(filePath);
        String filecontent = readStream(fileReader);
        fileReader.close();
        return filecontent;
    }

    /**
     * 读取流
     */
    private String readStream(Reader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        // Appends chunks of up to 4096 chars until read returns -1 at end of stream.
        int readLen = reader.read(buffer);
        while (readLen >= 0) {
            sb.append(buffer, 0, readLen);
            readLen = reader.read(buffer);
        }
        return sb.toString();
    }

    /**
     * 获取wifi管理地址的
     */
    private String getMacFromWifiManager(WifiManager wifiManager) {
        String macStr = "";
        try {
            // Any exception here, including one from a null wifiManager, is logged and turned into
            // an empty string.
            macStr = wifiManager.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macStr)) {
                return "";
            }
            return macStr;
        } catch (Exception ex) {
            Log.e("mac", "get android low version mac error:" + ex.getMessage());
            return "";
        }
    }

}

/*
 * Keeps the account JSON in two places, UserInfoCache and a private app file, and restores it into
 * SdkRuntime on load. saveAccount updates the cache at once and writes the file on one background
 * thread, in the order of the saves. loadAccount prefers the cache, falls back to the file and
 * refills the cache from it. One instance is shared through getInstance.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccountStorage {
    public static String rootDir = StorageUtils
            .getExternalStoragePath() + "/bole";
    public static String fileName = "account";
    public void loadAccount(Context context) {
        String userInfo = getStoredAccount(context);
        // Example: if the cache is empty but the file remains, the file text is read back, copied
        // into the cache and used for the session.
        if (TextUtils.isEmpty(userInfo)) {
            userInfo = readFile(context);
            if (!TextUtils.isEmpty(userInfo)) {
                cacheAccount(context, userInfo);
            }
        }
        if (TextUtils.isEmpty(userInfo)) {
            return;
        }

        LoginAccount userInfoCache = LoginAccount.fromJson(userInfo);
        if (userInfoCache != null) {
            // The restored session is marked as not logged in, so loading only recalls the
            // account.
            userInfoCache.setLoggedIn(false);
            SdkRuntime.getInstance().setSession(userInfoCache);
        }
    }



    public static volatile AccountStorage instance;

    private Context appContext;

    private final ExecutorService writer = Executors.newSingleThreadExecutor();


    public static AccountStorage getInstance() {
        if (instance == null) {
            synchronized (AccountStorage.class) {
                if (instance == null) {

                    instance = new AccountStorage();
                }
            }
        }
        return instance;
    }

    public synchronized void saveAccount(Context context, String userInfo) {
        cacheAccount(context, userInfo);
        Context app = context.getApplicationContext();
        // The file write uses this stored context, so writeFile does nothing until saveAccount has
        // run at least once.
        appContext = app != null ? app : context;

        // Each save queues its write on the one writer thread, so a later save is written last.
        // writeFile is synchronized on this instance, like saveAccount, so the write waits until
        // the saving call returns.
        writer.execute(new SaveAccountTask(this, userInfo));
    }

    private synchronized void cacheAccount(Context context, String userInfo) {
        UserInfoCache.getInstance(context).saveUserInfo(userInfo);
    }
    public static void persistAccount(AccountStorage owner, String json) {
        owner.writeFile(json);
    }
    private synchronized void writeFile(String objStr) {
        if (appContext == null) {
            return;
        }
        try {
            FileOutputStream fos = appContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte b[] = objStr.getBytes();
            fos.write(b, 0, b.length);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private String readFile(Context context) {
        String res = "";
        try {
            // A missing file or any read error is printed and yields an empty string, which
            // loadAccount treats as no stored account.
            FileInputStream fin = context.openFileInput(fileName);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int count = 0;
            while ((count = fin.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            res = bytes.toString();
            Logger.warn("userInfo = " + res);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    public String getStoredAccount(Context context) {
        return UserInfoCache.getInstance(context).getUserInfo();
    }
}

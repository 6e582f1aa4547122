/*
 * Keeps one user-info string in private SharedPreferences, together with a format version and the
 * time it was saved. saveUserInfo stamps both values. getUserInfo returns the string only when the
 * stored version equals VERSION and the entry is no older than EXPIRE_MILLIS; otherwise it wipes
 * the entry and returns an empty string.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息本地缓存
 */
public class UserInfoCache {

    //版本
    public static final int VERSION = 1;

    /**
     * 30*24*60*60 is 2,592,000 as an int. Multiplying by 1000L promotes the result to long, giving
     * 2,592,000,000 ms, which is past the int range.
     */
    public final static long EXPIRE_MILLIS = 30*24*60*60*1000L;//一个月过期
    //文件
    public static final String PREFS_NAME = "SP_USER_INFO";

    public static final String KEY_VERSION = "user_info_version_code";
    public static final String KEY_DATA = "user_info_data";
    public static final String KEY_REFRESH_TIME = "user_info_refresh_time";

    /**
     * Static, and reassigned by every constructor call; getInstance builds the instance only once.
     */
    public static SharedPreferences prefs;
    public static volatile UserInfoCache instance;

    public static UserInfoCache getInstance(Context ctx) {
        if (instance == null) {
            synchronized (UserInfoCache.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances; volatile makes the published instance
                // visible to other threads.
                if (instance == null) instance = new UserInfoCache(ctx);
            }
        }
        return instance;
    }

    public UserInfoCache(Context ctx) {
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void clearUserInfo() {
        // Version -1 never equals VERSION, so later reads keep returning an empty string until
        // saveUserInfo runs again. commit writes synchronously.
        prefs.edit().putInt(KEY_VERSION, -1).putString(KEY_DATA, "")
                .putLong(KEY_REFRESH_TIME, 0).commit();
    }

    public void saveUserInfo(String userInfo) {
        prefs.edit().putInt(KEY_VERSION, VERSION).putString(KEY_DATA, userInfo)
                .putLong(KEY_REFRESH_TIME, System.currentTimeMillis()).commit();
    }

    public String getUserInfo(){
        //版本不一直 不能用
        if(VERSION != prefs.getInt(KEY_VERSION,-1)){
            clearUserInfo();
            return "";
        }
        long refreshTime = prefs.getLong(KEY_REFRESH_TIME, 0L);
        //一个月
        if((EXPIRE_MILLIS) < System.currentTimeMillis()-refreshTime){
            clearUserInfo();
            return "";
        }
        return prefs.getString(KEY_DATA,"");
    }

}

/*
 * Static entry points for the game. Each method forwards its arguments unchanged to the single
 * GameSdkFacade instance and returns whatever that returns, so this class holds no state of its
 * own. Outcomes of login, account change, binding and payment come back through the supplied
 * ICallback rather than as return values. Only logout, getVersionName and getVersionCode return a
 * result directly.
 */
package com.beldara.twgame.sdk;

import android.content.Context;

import com.beldara.twgame.sdk.internal.GameSdkFacade;

/*
 * title：接入接口类
 * 1.应用程序初始化
 * 2.SDK初始化
 * 3.注销接口
 * 4.获取版本信息
 */

public class OMGGameSDK {

    /**
     * 应用程序调用，初始化SDK
     */
    public static void initApplication(Context app) {
        // At application level the only work done here is setting up logging through the facade.
        GameSdkFacade.getInstance().setupLogging(app);
    }

    /**
     * 游戏调用 创建OMGGameSDKSetting对象传入 完成之后回调
     * @param activity 游戏的Activity
     * @param listener 接口调用结果处理
     */
    public static void init(final Context activity, OMGGameSDKSetting setting , final ICallback<Void> listener) {
        // The setting object is handed over as it is; checkParams is not called at this point.
        GameSdkFacade.getInstance().init(activity, setting, listener);
    }

    /**
     * 释放SDK
     * @param app 应用程序实例
     */
    public static void destroy(Context app) {
        GameSdkFacade.getInstance().release(app);
    }

    /**
     * 手动登录，可能弹出登录框进行登录回调
     * @param activity 游戏的Activity
     * @param listener 回调监听
     */
    public static void login(final Context activity, final ICallback<OMGGameUserInfo> listener) {
        GameSdkFacade.getInstance().login(activity, listener);
    }

    /**
     * 自动登录
     * @param activity 游戏的Activity
     * @param gid 上次登录保存的gid
     * @param listener 回调监听
     */
    public static void autoLogin(final Context activity, final String gid, final ICallback<OMGGameUserInfo> listener) {
        GameSdkFacade.getInstance().autoLogin(activity, gid, listener);
    }

    /**
     * 登出
     * @param activity 游戏的Activity
     */
    public static boolean logout(Context activity) {
        // The boolean is whatever the facade reports for the logout attempt.
        return GameSdkFacade.getInstance().logout(activity);
    }

    /**
     * 切换帐号
     * @param activity 游戏的Activity
     * @param listener 回调监听
     */
    public static void changeAccount(final Context activity, final ICallback<OMGGameUserInfo> listener) {
        GameSdkFacade.getInstance().changeAccount(activity, listener);
    }

    /**
     * 绑定帐号
     * @param activity 游戏的Activity
     * @param listener 回调监听
     */
    public static void bind(final Context activity, final ICallback<OMGGameUserInfo> listener) {
        // Maps to the facade's bindAccount; the result arrives as user info in the listener.
        GameSdkFacade.getInstance().bindAccount(activity, listener);
    }

    /**
     * 支付
     * @param activity 游戏的Activity
     * @param orderInfo 支付信息
     * @param listener 回调监听
     */
    public static void pay(final Context activity, final OMGGameOrderInfo orderInfo, final ICallback<OMGGameOrderInfo> listener) {
        // The listener is typed with OMGGameOrderInfo, so the payment outcome is reported as an
        // order object.
        GameSdkFacade.getInstance().pay(activity, orderInfo, listener);
    }

    /**
     * 显示个人中心页面
     * @param activity 游戏的Activity
     */
    public static void showPersonal(final Context activity) {
        GameSdkFacade.getInstance().showPersonalCenter(activity);
    }

    /**
     * 获取有关版本号
     */
    public static String getVersionName() {
        return GameSdkFacade.getInstance().getSdkVersionName();
    }

    public static int getVersionCode() {
        return GameSdkFacade.getInstance().getSdkVersionCode();
    }
}

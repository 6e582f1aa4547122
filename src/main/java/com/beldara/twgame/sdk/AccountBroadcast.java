package com.beldara.twgame.sdk;

/**
 * 帐号相关的广播，供游戏监听调用<p>
 *   下面的代码将动态注册一个广播监听器，并设置需要接收的广播
 *   <pre class="prettyprint">
 *       BroadcastReceiver receiver = new BroadcastReceiver() {
 *           {@code @Override }
 *           public void onReceive(Context context, Intent intent) {
 *               // 获取行为
 *               String action = intent.getAction();
 *               // 根据不同的action处理相应的逻辑
 *          }
 *      };
 *      // 建立意图过滤器，设置需要接收的广播
 *       IntentFilter filter = new IntentFilter();
 *       filter.addAction(AccountBroadcast.ACTION_BIND);
 *       filter.addAction(AccountBroadcast.ACTION_CHANGE_ACCOUNT);
 *       filter.addAction(AccountBroadcast.ACTION_LOGIN);
 *      // 注册广播
 *       getContext().registerReceiver(receiver, filter);
 *    </pre>
 *
 */

public class AccountBroadcast {
    /**
     * 绑定帐号广播
     * <ul>
     *     <li>{@link #EXTRA_RESULT_CODE}：绑定的结果码</li>
     *     <li>{@link #EXTRA_RESULT_DESC}：绑定的结果描述</li>
     *     <li>{@link #EXTRA_RESULT_DATA}：绑定的用户信息</li>
     * </ul>
     *
     * <br/>
     *
     */
    public static final String ACTION_BIND = "com.beldara.twgame.intent.bind";
    /**
     * 切换帐号广播
     * <ul>
     *     <li>{@link #EXTRA_RESULT_CODE}：切换帐号的结果码</li>
     *     <li>{@link #EXTRA_RESULT_DESC}：切换帐号的结果描述</li>
     *     <li>{@link #EXTRA_RESULT_DATA}：切换帐号的用户信息</li>
     * </ul>
     *
     * <br/>
     */
    public static final String ACTION_CHANGE_ACCOUNT = "com.beldara.twgame.intent.change_account";
    /**
     * 帐号登录广播
     * <ul>
     *     <li>{@link #EXTRA_RESULT_CODE}：登录的结果码</li>
     *     <li>{@link #EXTRA_RESULT_DESC}：登录的结果描述</li>
     *     <li>{@link #EXTRA_RESULT_DATA}：登录的用户信息</li>
     * </ul>
     *
     * <br/>
     */
    public static final String ACTION_LOGIN = "com.beldara.twgame.intent.login";

    /**
     * 操作结果码
     *
     * @see OMGGameResult
     */
    public static final String EXTRA_RESULT_CODE = "result_code";
    /**
     * 操作结果描述
     */
    public static final String EXTRA_RESULT_DESC = "result_desc";
    /**
     * 操作后的用户信息
     *
     * @see OMGGameUserInfo
     */
    public static final String EXTRA_RESULT_DATA = "result_data";
}

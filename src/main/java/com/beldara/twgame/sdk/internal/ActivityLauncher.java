/*
 * Contract for a screen launcher: launch starts the screen from the current activity, and
 * onActivityResult lets the same launcher claim the returning result and report whether it handled
 * it.
 */
package com.beldara.twgame.sdk.internal;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
	/**
	 * 启动activity或者页面等<br/>
	 * 进入某个activity
	 * @param activity 启动前的activity
	 */
	void launch(Activity activity);

	/**
	 * launcher的activity返回时
	 * @param activity launcher所在的activity
	 * @param requestCode 请求code
	 * @param resultCode 返回code
	 * @param data 返回数据
	 * @return 是否处理
	 */
	boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}

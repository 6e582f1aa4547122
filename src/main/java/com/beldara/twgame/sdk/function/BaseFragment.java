/*
 * Template for the SDK's fragments. onCreateView inflates the layout a subclass names, then calls
 * initView with the new view and then initBundle, so each subclass only supplies those steps.
 */
package com.beldara.twgame.sdk.function;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
 * title：BaseFragment
 * description：基类
 */

public abstract class BaseFragment extends Fragment {
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is captured once here, before onCreateView runs, so subclasses can use it
        // inside initView.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means no container applies the root element's layout
        // parameters from the XML.
        View view = inflater.inflate(initLayoutId(), null);
        initView(view);
        initBundle();
        return view;
    }

    /**
     * 获取布局文件ID方法
     */
    public abstract int initLayoutId();

    /**
     * 初始化View方法
     */
    public abstract void initView(View view);

    /**
     * 获取Bundle传递的数据
     */
    public abstract void initBundle();

    /**
     * 发起请求服务器数据
     */
    public abstract void requestData();

    /**
     * 刷新数据
     */
    public abstract void refreshData();

    public abstract void onBackPressed();

}

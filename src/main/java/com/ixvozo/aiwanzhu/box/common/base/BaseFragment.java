/*
 * Gives fragments a fixed setup order: onCreateView calls the subclass's setContentView, which
 * must call setContentView(int) to inflate and bind the layout, then onViewCreated runs initUI,
 * initData, initEvent and startFunction. It also keeps the attached context, unbinds views in
 * onDestroyView, and offers toast, waiting-dialog and activity-start helpers.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvozo.aiwanzhu.box.common.utils.ShowToast;

/**
 * Fragment 基类，钩子顺序与 BaseActivity 相同：布局、控件、数据、事件、启动
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Resolved at runtime, so each subclass gets its own simple class name.
     */
    public final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private LayoutInflater inflater;
    /**
     * inflater and container are kept only for setContentView(int) and hold the values from the
     * latest onCreateView.
     */
    private ViewGroup container;
    private View contentView;
    private Unbinder unbinder;
    private ProgressDialog waitingDialog;

    protected abstract void setContentView();

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void startFunction();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // If the subclass never calls setContentView(int), contentView stays null, no view is
        // created and onViewCreated, with all four hooks, does not run.
        setContentView();
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
        initEvent();
        startFunction();
    }

    /**
     * 加载布局并绑定 ButterKnife
     */
    protected void setContentView(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so code that runs later, such as a late callback, finds mContext
        // null.
        mContext = null;
    }

    public void ToastMessage(String msg) {
        if (MApplication.getInstance() != null) {
            ShowToast.showShortToast(MApplication.getInstance(), msg);
        }
    }

    protected void showWaitingDialog(String message) {
        if (waitingDialog == null) {
            // Tied to the activity at the first call and reused afterwards; later calls only
            // change its message.
            waitingDialog = new ProgressDialog(getActivity());
            waitingDialog.setCanceledOnTouchOutside(false);
        }
        waitingDialog.setMessage(message);
        waitingDialog.show();
    }

    protected void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 页面跳转
     */
    protected void myStartActivity(Class<?> cls) {
        myStartActivity(cls, null);
    }

    /**
     * 页面跳转，可带参数
     */
    protected void myStartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

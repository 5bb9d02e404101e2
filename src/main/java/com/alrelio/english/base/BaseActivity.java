/*
 * Base for screens whose layout comes from getLayoutId and is set up in initView. onCreate
 * registers the activity with MyApplication, makes the status bar transparent with light mode, and
 * then sets the content view. It tries data binding first and falls back to plain inflation, so
 * getBinding can be null. onResume and onPause report to MobclickAgent, and the back key finishes
 * the activity.
 */
package com.alrelio.english.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    private View mainView;
    private ViewDataBinding binding;

    public BaseActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before super.onCreate, so getLayoutId must not rely on state that
        // onCreate sets up.
        int layoutId=this.getLayoutId();
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        try {
            // When no binding is produced, or the data-binding classes are missing at run time,
            // the layout is inflated and set directly and binding stays null.
            binding = DataBindingUtil.setContentView(this, layoutId);
            if(binding != null) {
                mainView = binding.getRoot();

            } else {
                this.mainView = LayoutInflater.from(this).inflate(layoutId, null);
                setContentView(this.mainView);
            }

        } catch (NoClassDefFoundError error) {
            this.mainView = LayoutInflater.from(this).inflate(layoutId, null);
            setContentView(this.mainView);
        }

        // initView runs only after the content view is in place, so subclasses can look up views
        // or use getBinding there.
        initView(savedInstanceState);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Unchecked cast to the subclass's binding type; it is null whenever the plain-inflation path
     * was taken.
     */
    public T getBinding() {
        return (T) binding;
    }
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);       //统计时长
        super.onResume();
    }

    public void close() {
        finish();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            // The activity is finished first, and the key still goes on to the default handling in
            // super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Sets dark status-bar text on the activity that is passed in, which need not be this one.
     */
    public void setImmersionBar(Activity mActivity){
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true)
                .init();
    }
}

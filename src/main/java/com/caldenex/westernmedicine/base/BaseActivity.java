/*
 * Base activity that inflates a subclass layout, binds its views, and runs server requests whose
 * results it routes to a listener by the value and code in each BaseResult. Subclasses supply
 * getLayoutId and afterCreate, and onCreate calls them after the layout is set and views are
 * bound. getData subscribes to an Observable on a new thread, delivers on the main thread, and
 * drops the stream when the activity is destroyed. When a result carries the 403 code, autoLogin
 * gets a new token through the same getData and then subscribes to the original request again.
 * getResources and onConfigurationChanged reset the font scale to its default so text ignores the
 * system font size setting.
 */
package com.caldenex.westernmedicine.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.caldenex.im.util.ToastUtil;
import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.bean.BaseResult;
import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.info.MessageInfo;
import com.caldenex.westernmedicine.injection.DataLayer;
import com.caldenex.westernmedicine.injection.component.ApplicationComponent;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.GsonUtil;
import com.caldenex.westernmedicine.utils.LoadingUtils;
import com.caldenex.westernmedicine.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; it is null until onCreate,
     * which the null check in onDestroy covers.
     */
    private Unbinder mButterKnifeUnbinder;
    /**
     * Filled in during construction through the application component, so it is already set when
     * onCreate and afterCreate run.
     */
    @Inject
    DataLayer mDataLayer;
    /**
     * Points at this activity once onCreate has run and is null before that.
     */
    protected AppCompatActivity mActivity;

    public BaseActivity() {
        ApplicationComponent.Instance.get().inject(this);
    }

    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after the layout is set and views are bound, so subclasses can use
     * bound fields here.
     */
    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        mActivity = this;
        mButterKnifeUnbinder = ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mButterKnifeUnbinder != null) {
            // Drops the bound view references so they do not outlive the activity.
            mButterKnifeUnbinder.unbind();
        }
    }

    /**
     * Hides every fragment in the container except the one shown, so tabs restored with the
     * activity are hidden as well as the current one.
     */
    protected void hideOthers(FragmentTransaction transaction, Fragment shown, int containerId) {
        for (Fragment other : getSupportFragmentManager().getFragments()) {
            // A fragment added to a container reports that container's view id from getId, so only
            // fragments in the given container are hidden; the caller still commits the
            // transaction.
            if (other != shown && other.getId() == containerId) {
                transaction.hide(other);
            }
        }
    }

    protected DataLayer getDataLayer() {
        return mDataLayer;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity at once, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Callbacks for getData: onSuccess for accepted results, onError(Throwable) when the stream
     * itself fails, and onError() when onNext turns a server result down.
     */
    public interface onNetworkObjListener<T> {
        void onSuccess(BaseResult<T> json);

        void onError(Throwable e);

        void onError();
    }

    public void getData(Observable data, final onNetworkObjListener onNetworkListener) {
        // Subscription and completion are ignored; only onNext and onError reach the listener.
        Observer<BaseResult> observer = new Observer<BaseResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult json) {
                // With a null listener nothing happens at all, not even toasts.
                if (onNetworkListener != null) {
                    if (json != null) {
                        Log.e("_________json_________", json.toString());
                        // A non-null value is first tried as a MessageInfo; if that parses, the
                        // result is shown as an error message, an Integer value of 0 counts as a
                        // network failure, and any other value is a success.
                        if (json.getValue() != null) {
                            MessageInfo messageInfo = GsonUtil.toGson(json.getValue().toString(), MessageInfo.class);
                            if (messageInfo != null) {
                                ToastUtil.showToast(getApplicationContext(), messageInfo.getMsg());
                                onNetworkListener.onError();
                                return;
                            }
                            if (json.getValue() instanceof Integer) {
                                if (((int) json.getValue()) == 0) {
                                    ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));
                                    onNetworkListener.onError();
                                    return;
                                }
                            }
                            onNetworkListener.onSuccess(json);
                        } else {
                            //TOKEN失效 重新登陆
                            if ("XYWY-403".equals(json.getCode())) {
                                // With no value the code decides: 403 re-logs in and retries, 405
                                // clears the stored user and token and opens MainActivity with
                                // isopen set to 1, 200 is a success, and any other code toasts a
                                // non-empty message and calls onError(). For example, a null value
                                // with code "XYWY-500" and message "busy" shows "busy" and then
                                // calls onError().
                                autoLogin(data, onNetworkListener);
                            } else if ("XYWY-405".equals(json.getCode())) {
                                LoadingUtils.cancel();
                                UserUtil.clear(mActivity);
                                UserUtil.clearToken(mActivity);
                                UserUtil.clearToken(mActivity);
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.putExtra("isopen", 1);
                                startActivity(intent);
                            } else if ("XYWY-200".equals(json.getCode())) {
                                onNetworkListener.onSuccess(json);
                            } else {
                                if (json.getMessage() != null && !"".equals(json.getMessage())) {
                                    ToastUtil.showToast(getApplicationContext(), json.getMessage());
                                }
                                onNetworkListener.onError();
                            }
                        }
                    } else {

                        // A null result only shows the network error toast; the listener gets no
                        // callback.
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.msg_error_network));


                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                if (onNetworkListener != null) {
                    onNetworkListener.onError(e);
                }
            }
        };
        // bindUntilEvent disposes the subscription when the activity reaches onDestroy, and
        // observeOn puts listener calls and toasts on the main thread.
        data.subscribeOn(Schedulers.newThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * 自动登录
     */
    private void autoLogin(final Observable data, final onNetworkObjListener onNetworkListener) {

        // The login request goes through getData too, so its own result follows the same routing;
        // it uses the stored user's phone. On failure only the loading indicator is cancelled, and
        // the original listener gets no callback.
        getData(getDataLayer().getUserDataSource().autoLogin(UserUtil.get(mActivity).getPhone()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                UserUtil.clearToken(mActivity);
                // The login result's data is cast to TokenUser, and the old token is cleared
                // before the new one is saved.
                TokenUser tokenUser = (TokenUser) result.getData();
                UserUtil.saveToken(mActivity, tokenUser);
                // Retries by subscribing to the same Observable again, so the request reruns only
                // if that Observable repeats its work for each subscriber.
                getData(data, onNetworkListener);
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Asking for resources here runs the reset in getResources before the superclass handles
        // the new configuration.
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1, for example 1.3 from the system font setting, is replaced
        // by a default configuration, so text is sized as at scale 1.
        if (resources.getConfiguration().fontScale != 1) { // 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); // 设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(newConfig);
            } else {
                resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            }
        }
        return resources;
    }
}

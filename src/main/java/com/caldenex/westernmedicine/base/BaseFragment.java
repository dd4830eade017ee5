/*
 * Base fragment that inflates its layout once and keeps it, binds views each time the view is
 * created, and routes server results to a listener by the same value and code rules as the
 * activity base. getData subscribes on a new thread and delivers on the main thread. Each
 * subscription is added to a CompositeDisposable, which onDestroy clears. A result with the 403
 * code triggers autoLogin, which gets a new token through getData and then subscribes to the
 * original request again. afterCreate runs from onViewCreated, so it repeats each time the view is
 * recreated.
 */
package com.caldenex.westernmedicine.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Replaced on each onCreateView and released in onDestroyView, since the view can be bound and
     * unbound several times over the fragment's life.
     */
    private Unbinder mButterKnifeUnbinder;
    @Inject
    DataLayer mDataLayer;
    /**
     * Both mActivity and mContext are refreshed on each onCreateView and stay null before the
     * first one.
     */
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Kept after onDestroyView, so a returning fragment reuses the same view tree and its state
     * instead of inflating again.
     */
    protected View mRootView;
    /**
     * Holds every getData subscription; clear in onDestroy disposes them all and leaves the
     * container usable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseFragment() {
        ApplicationComponent.Instance.get().inject(this);
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        mContext = getContext();
        mActivity = getActivity();
        // Bound again every time, even for a reused root view, because onDestroyView unbinds.
        mButterKnifeUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists and is bound, including when the kept root view is returned
        // again.
        afterCreate(savedInstanceState);
    }

    protected View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mButterKnifeUnbinder != null) {
            mButterKnifeUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops pending requests, so no listener runs after the fragment is
        // destroyed.
        mDisposables.clear();
        super.onDestroy();
    }


    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * Same callback split as the activity listener: onSuccess, onError(Throwable) for stream
     * failures, and onError() for results turned down in onNext.
     */
    public interface onNetworkObjListener<T> {
        void onSuccess(BaseResult<T> json);

        void onError(Throwable e);

        void onError();
    }

    public void getData(Observable data, final onNetworkObjListener onNetworkListener) {

        getData(data, onNetworkListener, true);

    }

    /**
     * Same routing as the activity version. This stream runs until it completes or errors, even
     * after onDestroyView, and is disposed in onDestroy.
     */
    public void getData(final Observable data, final onNetworkObjListener onNetworkListener, boolean cancelable) {
        Observer<BaseResult> observer = new Observer<BaseResult>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering each subscription lets onDestroy dispose it.
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult json) {
                if (onNetworkListener != null) {
                    if (json != null) {
                        Log.e("_________json_________", json.toString());
                        // A non-null value that parses as MessageInfo is an error, an Integer
                        // value of 0 is a network failure, and any other value is a success; a
                        // null value falls through to the code checks below.
                        if (json.getValue() != null) {
                            MessageInfo messageInfo = GsonUtil.toGson(json.getValue().toString(), MessageInfo.class);
                            if (messageInfo != null) {
                                ToastUtil.showToast(mActivity, messageInfo.getMsg());
                                onNetworkListener.onError();
                                return;
                            }
                            if (json.getValue() instanceof Integer) {
                                if (((int) json.getValue()) == 0) {
                                    ToastUtil.showToast(mActivity, getString(R.string.msg_error_network));
                                    onNetworkListener.onError();
                                    return;
                                }
                            }
                            onNetworkListener.onSuccess(json);
                        } else {
                            //TOKEN失效 重新登陆
                            if ("XYWY-403".equals(json.getCode())) {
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
                                    ToastUtil.showToast(mActivity, json.getMessage());
                                }
                                onNetworkListener.onError();
                            }
                        }
                    } else {

                        // A null result only shows a toast; the listener is not called.
                        ToastUtil.showToast(mActivity, getString(R.string.msg_error_network));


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
        // observeOn places listener calls and toasts on the main thread.
        data.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 自动登录
     */
    private void autoLogin(final Observable data, final onNetworkObjListener onNetworkListener) {

        // Uses the stored user's phone, and the login result goes through the same routing; on
        // failure only the loading indicator is cancelled.
        getData(getDataLayer().getUserDataSource().autoLogin(UserUtil.get(mActivity).getPhone()), new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult result) {
                UserUtil.clearToken(mActivity);
                TokenUser tokenUser = (TokenUser) result.getData();
                UserUtil.saveToken(mActivity, tokenUser);
                // The retry goes through the two-argument getData, so it passes cancelable as true
                // whatever the first call passed.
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
}

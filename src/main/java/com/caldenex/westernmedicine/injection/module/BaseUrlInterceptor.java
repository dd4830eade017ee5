/*
 * Rewrites every outgoing OkHttp request and watches the reply. It adds an Authorization header
 * from the stored token. If the request carries a "base2" header, it sends the request to a fixed
 * host over https. Whichever path is taken, a 401 reply wipes the stored user and token and opens
 * MainActivity, and the reply is still passed back to the caller.
 */
package com.caldenex.westernmedicine.injection.module;

import android.content.Intent;
import android.util.Log;

import com.caldenex.westernmedicine.MyApplication;
import com.caldenex.westernmedicine.ui.MainActivity;
import com.caldenex.westernmedicine.utils.UserUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求是配置请求跟目录
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserUtil.getToken(MyApplication.appContext).getToken();
        Request oldRequest = chain.request();

        // 获取老的url
        HttpUrl oldUrl = oldRequest.url();

        // 获取request的创建者builder
        Request.Builder builder = oldRequest.newBuilder();

        // header() changes the builder itself, so the token is carried into both later build()
        // calls even though this build() result is not kept.
        if (token != null)
            builder.header("Authorization", token)
                    .method(oldRequest.method(), oldRequest.body())
                    .build();


        //如果有base2这个header，则更换host
        List<String> headerValues = oldRequest.headers("base2");
        if (headerValues != null && headerValues.size() > 0) {

            // Only the host and port are taken from this address; the path and query come from the
            // old URL. Example: /orders?page=2 keeps that path and query on the new host, with the
            // scheme forced to https.
            HttpUrl baseURL = HttpUrl.parse("https://patient.example/");

            // 更换host
            HttpUrl newHttpUrl = oldUrl.newBuilder()
                    .scheme("https")
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();
            Log.e("Url", "intercept: " + newHttpUrl.toString());
            // 重建新的HTTP请求
            Request newRequest = builder.url(newHttpUrl).build();
            okhttp3.Response respone = chain.proceed(newRequest);
            switch (respone.code()) {
                case 401:
                    clearAndOpenLoginActivity();
                    break;
            }

            return respone;
        }

        // Requests without a "base2" header keep their original URL and differ only by the token
        // header.
        okhttp3.Response respone = chain.proceed(builder.build());
        switch (respone.code()) {
            case 401:
                clearAndOpenLoginActivity();
                break;
        }

        return respone;
    }

    //通知用户登陆失效,重新登陆
    private void clearAndOpenLoginActivity(){
        // Both the user record and the token are cleared before the screen opens, so the next
        // request carries no Authorization header.
        UserUtil.clear(MyApplication.appContext);
        UserUtil.clearToken(MyApplication.appContext);

        Intent intent = new Intent(MyApplication.appContext, MainActivity.class);
        intent.putExtra("isopen", 1);
        // Required because the activity is started from the application context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.appContext.startActivity(intent);
    }

}

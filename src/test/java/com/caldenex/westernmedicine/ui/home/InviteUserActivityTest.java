/*
 * Opens the invite card with a doctor profile passed as a Parcelable extra, checks the four text
 * fields, and waits until the QR image fetched from the MockWebServer has been decoded into its
 * view. The dispatcher answers every request with one small PNG, so only the requested path is
 * asserted. Tapping the toolbar's more action then shows the toast for a failed WeChat
 * registration, which is what happens when WeChat is not installed.
 */
package com.caldenex.westernmedicine.ui.home;

import android.content.Intent;
import android.widget.ImageView;

import com.caldenex.westernmedicine.R;
import com.caldenex.westernmedicine.ScreenTest;
import com.caldenex.westernmedicine.ServerStandIn;
import com.caldenex.westernmedicine.bean.result.GetDoctorInfoResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okio.Buffer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** The invite card and sharing it on a machine without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class InviteUserActivityTest extends ScreenTest {

    @Test
    public void cardShowsTheDoctorAndQrCodeAndSharingWithoutWeChatSaysSo() throws Exception {
        // An 8x8 RGB image encoded by ImageIO gives a real PNG body that the image loader can
        // decode.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The dispatcher ignores the request, so every fetch, whatever its path, gets the same PNG
        // with an image content type.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
            }
        });
        // Gson fills only the listed fields, and the rest of the result stays null.
        GetDoctorInfoResult info = new Gson().fromJson("{\"name\":\"张医生\",\"deptName\":\"内科\",\"position\":\"主治医师\","
                + "\"hospitalName\":\"第一医院\",\"qrCodeUrl\":\"https://boss.example/qr/d1.png\"}", GetDoctorInfoResult.class);
        InviteUserActivity activity = open(InviteUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteUserActivity.class).putExtra("data", info));

        assertEquals("张医生", text(activity, R.id.tv_user_name));
        assertEquals("内科", text(activity, R.id.tv_user_dpname));
        assertEquals("主治医师", text(activity, R.id.tv_user_position));
        assertEquals("第一医院", text(activity, R.id.tv_address));
        // take returns the first recorded request; its path is the path of the profile's
        // qrCodeUrl.
        assertEquals("/qr/d1.png", ServerStandIn.take(server).getPath());
        ImageView qr = activity.findViewById(R.id.iv_qc);
        // The image is loaded off the main thread, so the test polls until a drawable is set.
        ServerStandIn.waitFor(() -> qr.getDrawable() != null);

        click(more(activity));
        assertEquals("微信注册不成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Resolves the push SDK's service action inside this package and checks that the manifest maps it
 * to PushService. It then runs the service through create, startCommand and destroy, so the test
 * passes only if none of these throws.
 */
package com.caldenex.westernmedicine.config;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The manifest declares PushService where the push SDK looks for it, and it starts. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Test
    public void declaredForThePushSdkAndStarts() {
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage("com.caldenex.westernmedicine");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        assertEquals(PushService.class.getName(), info.serviceInfo.name);

        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1).destroy();
    }
}

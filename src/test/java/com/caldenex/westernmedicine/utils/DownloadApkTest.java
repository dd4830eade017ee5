/*
 * Checks DownloadApk against a local web server that serves 3000 bytes, each set to 7. One test
 * lets the download run to the end and checks the path requested, the written file, the progress
 * reports, the install intent and that the activity finishes. The other stops the loop from inside
 * the first progress callback, then checks that the file stays short and that no installer starts.
 * The assertions follow down() with no waiting, so down() must finish its work before it returns.
 */
package com.caldenex.westernmedicine.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.caldenex.westernmedicine.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DownloadApk fetches the update into <sd>/updateSYS.apk and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadApkTest {
    private static final String URL = "https://boss.example/app/update.apk";
    /**
     * 3000 bytes are enough for several 1024-byte chunks, so progress can be seen both partway and
     * at the end.
     */
    private final byte[] apk = new byte[3000];
    /**
     * Each entry is {bytes so far, total}, as passed to the callback.
     */
    private final List<int[]> progress = new ArrayList<>();
    private MockWebServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The update file lives on external storage, so the storage state is set to mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Arrays.fill(apk, (byte) 7);
        server = ServerStandIn.start();
        // One answer per test: the whole body, with every byte set to 7.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        // The installer is started from this activity, and the activity is finished afterwards.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downWritesTheFileReportsProgressAndStartsTheInstaller() throws Exception {
        new DownloadApk(activity).down(URL, (size, total) -> progress.add(new int[]{size, total}));

        assertEquals("/app/update.apk", ServerStandIn.take(server).getPath());
        assertArrayEquals(apk, Files.readAllBytes(CommonMethod.getUpdateFile().toPath()));
        // The first report comes after one 1024-byte read: 1024 of 3000.
        assertArrayEquals(new int[]{1024, 3000}, progress.get(0));
        // The last report reaches 3000 of 3000.
        assertArrayEquals(new int[]{3000, 3000}, progress.get(progress.size() - 1));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed to the installer as a content URI that carries read permission, not
        // as a file path.
        assertEquals("content://com.caldenex.westernmedicine.FileProvider/external/updateSYS.apk",
                install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stoppingEndsTheLoopWithoutInstalling() throws Exception {
        DownloadApk download = new DownloadApk(activity);
        download.down(URL, (size, total) -> {
            progress.add(new int[]{size, total});
            // Passing false from inside the first callback stops the loop before a second chunk,
            // so only one report is recorded.
            download.Isinterceptflag(false);
        });

        assertEquals(1, progress.size());
        // The file holds fewer than 3000 bytes because the loop stopped early.
        assertTrue(CommonMethod.getUpdateFile().length() < apk.length);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the loop stopped, the installer does not start and the activity does not finish.
        assertFalse(activity.isFinishing());
    }
}

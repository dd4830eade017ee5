/*
 * Runs the app from a fresh install along the path a new user takes. The launcher intent opens the
 * first screen, the agreement dialog is accepted, the splash countdown runs out, and the login
 * screen switches to its password tab. Robolectric records each activity that an earlier one
 * starts but does not launch it, so open() builds every next screen from that recorded intent.
 * After each step, screen() prints the visible texts and saves a PNG, with any dialog dimmed and
 * centred over its activity.
 */
package com.caldenex.westernmedicine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a new user would, from a fresh install: the manifest's launcher, the agreement
 * accepted, the splash and its countdown, the login screen and its password tab. Prints each
 * screen's visible texts and saves a PNG of it under target/screens/.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        // The package manager resolves the activity that the manifest marks as the launcher, so
        // the run starts wherever the manifest points.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = open(launch);
        // This is the dialog that the first screen showed during setup; the next steps need it to
        // be the agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        screen("1-agreement", welcome, agreement);
        // Tapping agree is what makes the first screen start the splash; idle() runs the work that
        // the tap posts.
        agreement.findViewById(R.id.tv_agree).performClick();
        idle();

        Activity splash = open(shadowOf(welcome).getNextStartedActivity());
        screen("2-splash", splash, null);
        // The paused main looper's clock moves on three seconds, which runs the countdown's
        // delayed messages so the splash starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity login = open(shadowOf(splash).getNextStartedActivity());
        screen("3-login-code", login, null);
        login.findViewById(R.id.tv_to_login).performClick();
        idle();
        screen("4-login-password", login, null);
    }

    private static Activity open(Intent intent) throws Exception {
        // getLaunchIntentForPackage and the recorded intents both name a component; asSubclass
        // fails fast if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Work posted during create and resume has to run before the screen is drawn or printed.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's texts and draws it (with its dialog dimmed over it) into a PNG. */
    private static void screen(String name, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog == null) {
            print(root);
        } else {
            View top = dialog.getWindow().getDecorView();
            print(top);
            // 0x99000000 is black at alpha 0x99 (153 of 255), so the activity shows through at
            // about forty percent.
            canvas.drawColor(0x99000000);
            // This centres the dialog: for a 720-pixel-wide window and a 600-pixel-wide dialog,
            // the canvas shifts right by (720 - 600) / 2 = 60.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println("  [" + (edit.length() > 0 ? edit.getText() : edit.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Newlines become spaces so each text prints on a single line under its screen's
            // heading.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
    }
}

package com.lorvirio.watch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorvirio.watch.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start under Robolectric (README: "start the app"): the platform stand-in runs on
 * 127.0.0.1, the Application comes up from the manifest, the launcher activity starts, and each
 * screen reached is printed and saved under target/screens/. Where the app asks the user (the
 * first-run consent), the start answers yes.
 */
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Activity screen = launch(SplashActivity.class);
        screen(screen, "splash");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        while (dialog != null && dialog.isShowing()) {
            System.out.println("screen: dialog on " + screen.getClass().getName());
            save(dialog.getWindow().getDecorView(), "splash-dialog-" + (dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == android.view.View.VISIBLE ? "protocol" : "permissions"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            dialog = latest == dialog ? null : latest;
        }
        settle();
        for (int i = 0; i < 10 && screen.isFinishing(); i++) {
            screen = next(screen);
            settle();
            screen(screen, screen.getClass().getSimpleName());
        }
    }
}

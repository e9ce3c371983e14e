/*
 * Checks where the shortcut buttons and credit link send the user, and how the back key's exit
 * dialog behaves, by reading the Intent each click hands to startActivity instead of launching
 * anything. A shortcut starts an installed app through its launch intent or, when the package
 * manager has no launch entry for it, opens a store page. The dialog test relaunches the activity
 * for each button, since pressing some of them finishes it.
 */
package com.galvorix.danang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    static Intent started(Activity activity) {
        // Takes the oldest recorded start request off Robolectric's queue, so each call sees a new
        // one; null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shortcutOpensTheInstalledApp() throws Exception {
        Activity activity = LaunchTest.launch();
        ComponentName grab = new ComponentName("com.grabtaxi.passenger", "com.grabtaxi.passenger.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a fake activity with a MAIN/LAUNCHER filter so the package manager reports the
        // app as installed and returns a launch intent for it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(grab);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(grab, launcher);

        activity.findViewById(R.id.bt_menu_1).performClick();
        Intent intent = started(activity);
        assertEquals(grab, intent.getComponent());
        // NEW_TASK must be set so the other app opens in its own task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void shortcutOpensTheStorePageOfAMissingApp() throws Exception {
        Activity activity = LaunchTest.launch();
        // No package is registered for this button, so the click falls back to a VIEW intent for
        // the store page.
        activity.findViewById(R.id.bt_menu_6).performClick();
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.mrt.ducati", intent.getDataString());
    }

    @Test
    public void creditTextOpensTheAuthorsPage() throws Exception {
        Activity activity = LaunchTest.launch();
        TextView credit = activity.findViewById(R.id.icon_href);
        // trim() ignores any whitespace around the credit text.
        assertEquals("\uc544\uc774\ucf58 \uc81c\uc791\uc790 Freepik from www.flaticon.com", credit.getText().toString().trim());

        credit.performClick();
        assertEquals("https://www.flaticon.com/kr/authors/freepik", started(activity).getDataString());
    }

    /** Presses the back key on a new screen and returns the exit dialog it opens. */
    static AlertDialog backKeyDialog(Activity activity) {
        // Only a key-down event is dispatched, so the dialog is expected to open on key-down
        // alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted to the main looper before the caller's assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backKeyDialogAndItsButtons() throws Exception {
        Activity activity = LaunchTest.launch();
        AlertDialog dialog = backKeyDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("\uc885\ub8cc\ud558\uae30", shadowOf(dialog).getTitle().toString());
        assertEquals("\uac1c\ubc1c\uc790\uc5d0 \ub2e4\ub978 \uc571\ub3c4 \uad00\uc2ec\uc744 \uac00\uc838\uc8fc\uc138\uc694.\n\n\ub9ac\ubdf0 \uc791\uc131 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.",
                shadowOf(dialog).getMessage().toString());
        // Not cancelable, so the back key or a touch outside cannot dismiss it and only the
        // buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(Gravity.CENTER, ((TextView) dialog.findViewById(android.R.id.message)).getGravity());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // The positive button finishes the activity.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // Each button gets a fresh activity because the one before may already be finishing.
        activity = LaunchTest.launch();
        press(backKeyDialog(activity), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", started(activity).getDataString());
        // The neutral button opens a web page and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity = LaunchTest.launch();
        press(backKeyDialog(activity), AlertDialog.BUTTON_NEGATIVE);
        // The negative button opens this app's own store page and then finishes.
        assertEquals("market://details?id=com.galvorix.danang", started(activity).getDataString());
        assertTrue(activity.isFinishing());
    }
}

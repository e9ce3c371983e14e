/*
 * Supplies the shared launch and read helpers the other tests build on, and checks the first
 * screen when no country is saved. launch goes through the package manager instead of naming the
 * activity, so these tests follow whichever activity the manifest marks as the launcher.
 */
package com.galvorix.danang;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest has no MAIN/LAUNCHER activity, which would then fail with a
        // NullPointerException on the next line.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so views exist and
        // listeners are attached before tests touch them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Casting to TextView also covers EditText fields such as et_input.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsOnTheDefaultCountry() throws Exception {
        Activity activity = launch();
        // With no saved preference the default country's label shows and both fields start empty.
        assertEquals("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ub9d0\ub808\uc774\uc2dc\uc544] \uc785\ub2c8\ub2e4.",
                text(activity, R.id.tv_country));
        assertEquals("", text(activity, R.id.et_input));
        assertEquals("", text(activity, R.id.tv_output));
    }
}

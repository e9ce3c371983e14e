/*
 * Checks the floating menu that picks the country: opening it shows the choice buttons, and
 * clicking one stores the country index in the calOption preferences, rewrites the three labels,
 * empties the input and output, closes the menu and hides the chosen button. A conversion run
 * before the choice shows that both fields are reset, and one run after it shows that the new
 * country's rules apply. The restart test shows the choice is read back from preferences on the
 * next launch.
 */
package com.galvorix.danang;

import static com.galvorix.danang.LaunchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryMenuTest {
    /**
     * Expected tv_country text once country 0 is selected, shared by both tests.
     */
    static final String VIETNAM = "\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ubca0\ud2b8\ub0a8] \uc785\ub2c8\ub2e4.";

    @Test
    public void menuChoiceSetsTheCountryAndClosesTheMenu() throws Exception {
        Activity activity = LaunchTest.launch();
        FloatingActionMenu menu = activity.findViewById(R.id.fab_menu);
        View vietnam = activity.findViewById(R.id.fab1);
        // Leaves text in both fields so that the reset after the menu choice can be seen.
        ConvertTest.convert(activity, "10");

        // Passing false opens without animation, and idling the main looper then runs any posted
        // work so the buttons' visibility is settled before it is checked.
        menu.open(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab9).getVisibility());

        vietnam.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 makes a missing key fail the check instead of passing as 0.
        assertEquals(0, activity.getSharedPreferences("calOption", Context.MODE_PRIVATE).getInt("country", -1));
        assertEquals(VIETNAM, text(activity, R.id.tv_country));
        assertEquals("\uc81c\uc2dc\ub41c \uae08\uc561 (k \ub3d9 / 1000 \ub3d9 \uc774\uc0c1 \uc785\ub825)", text(activity, R.id.tv_money_type));
        assertEquals("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 DONG:\uc6d0 = 100:5.18 \ud3b8\uc758\uc0c1 100:5 \uc73c\ub85c \uacc4\uc0b0(\ub2ec\ub7ec\ud658\uc804\ucd94\ucc9c)", text(activity, R.id.tv_money));
        assertEquals("", text(activity, R.id.et_input));
        assertEquals("", text(activity, R.id.tv_output));
        assertFalse(menu.isOpened());
        assertEquals(View.INVISIBLE, vietnam.getVisibility());

        // The new rules now apply: 50 thousand dong is 50,000, and at 5 per 100 that is 2,500.
        assertEquals("50 K Dong" + ConvertTest.ARROWS + "50,000 Dong" + ConvertTest.ARROWS + "2,500 \uc6d0", ConvertTest.convert(activity, "50"));
    }

    @Test
    public void savedCountryIsShownAfterARestart() throws Exception {
        LaunchTest.launch().findViewById(R.id.fab1).performClick();
        // A second launch reads the stored index, so the label survives a restart.
        assertEquals(VIETNAM, text(LaunchTest.launch(), R.id.tv_country));
    }
}

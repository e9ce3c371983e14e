/*
 * Drives the currency conversion screen the way a user does: a country index is stored in
 * preferences before launch, digits are appended one at a time to et_input, btn_change is clicked,
 * and tv_output is read back. The helpers chain in that order. Tests reuse one activity for
 * several conversions by clicking et_input between them, which empties the field so the next
 * amount is not appended to the last. Expected results join each amount line with ARROWS, while a
 * rejected amount replaces the whole output with a message.
 */
package com.galvorix.danang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    /**
     * Separator the expected strings put between successive amount lines of tv_output.
     */
    static final String ARROWS = "\n\n\u25bc\u25bc\u25bc\u25bc\n\n";

    /** Launches the app with a country already saved, as a menu choice leaves it. */
    static Activity launchWithCountry(int country) throws Exception {
        // commit() writes synchronously, so the value is stored before the activity reads it
        // during launch; Robolectric gives each test fresh preferences, so tests that skip this
        // see the default country.
        RuntimeEnvironment.getApplication().getSharedPreferences("calOption", Context.MODE_PRIVATE)
                .edit().putInt("country", country).commit();
        return LaunchTest.launch();
    }

    /** Types the amount into et_input key by key. */
    static EditText type(Activity activity, String amount) {
        EditText input = activity.findViewById(R.id.et_input);
        // Appending one character at a time lets any listener on the field react to each
        // keystroke, as real typing would, instead of seeing the whole amount at once.
        for (char c : amount.toCharArray()) {
            input.append(String.valueOf(c));
        }
        return input;
    }

    /** Types the amount, presses convert and returns what tv_output shows. */
    static String convert(Activity activity, String amount) {
        type(activity, amount);
        activity.findViewById(R.id.btn_change).performClick();
        return LaunchTest.text(activity, R.id.tv_output);
    }

    @Test
    public void typingGroupsDigitsAndTappingClears() throws Exception {
        Activity activity = LaunchTest.launch();
        EditText input = type(activity, "1234567");
        // Seven digits gain two group separators, giving nine characters, and the cursor must end
        // after the last one.
        assertEquals("1,234,567", input.getText().toString());
        assertEquals(9, input.getSelectionStart());

        // Tapping the field clears it, and later tests rely on this to start each new amount from
        // empty.
        input.performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void convertHidesKeyboardAndShowsWon() throws Exception {
        Activity activity = LaunchTest.launch();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so that the later check proves converting hides it.
        imm.showSoftInput(activity.findViewById(R.id.et_input), 0);

        // Default country: 1,000 times 288 gives 288,000.
        assertEquals("1,000 RM" + ARROWS + "288,000 \uc6d0", convert(activity, "1000"));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        activity.findViewById(R.id.et_input).performClick();
        // 3,000,000,000 is past the int maximum of 2,147,483,647, and times 288 it gives
        // 864,000,000,000, so the conversion must cope with values that overflow int.
        assertEquals("3,000,000,000 RM" + ARROWS + "864,000,000,000 \uc6d0", convert(activity, "3000000000"));
    }

    @Test
    public void emptyFieldShowsToastAndNoResult() throws Exception {
        Activity activity = LaunchTest.launch();
        // With nothing typed the output stays empty and only a toast reports the problem.
        assertEquals("", convert(activity, ""));
        assertEquals("\uae08\uc561\uc774 \uc785\ub825\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vietnamTakesThousandsUpTo10000() throws Exception {
        Activity activity = launchWithCountry(0);
        // Country 0 reads input in thousands: 10,000 becomes 10,000,000 dong, and at 5 per 100
        // that is 500,000.
        assertEquals("10,000 K Dong" + ARROWS + "10,000,000 Dong" + ARROWS + "500,000 \uc6d0", convert(activity, "10000"));

        activity.findViewById(R.id.et_input).performClick();
        // One over the 10,000 limit gets a message in place of a result.
        assertEquals("\ub2e8\uc704\ub97c \uc798\ubabb \uc785\ub825\ud55c\uac83 \uac19\uc2b5\ub2c8\ub2e4 k\ub2e8\uc704\ub85c \uc785\ub825\ud558\uc138\uc694", convert(activity, "10001"));
    }

    @Test
    public void laosNeedsAtLeast100AndDropsTheRemainder() throws Exception {
        Activity activity = launchWithCountry(8);
        // Amounts below 100 are rejected with a message.
        assertEquals("\ub2e8\uc704\ub97c \uc798\ubabb \uc785\ub825\ud55c\uac83 \uac19\uc2b5\ub2c8\ub2e4 100\ud0b5 \uc774\uc0c1\uc77c \ud150\ub370\uc694?", convert(activity, "99"));

        activity.findViewById(R.id.et_input).performClick();
        // Only whole hundreds count, at 14 each: 250 holds 2 hundreds, giving 28.
        assertEquals("250 LAK" + ARROWS + "28 \uc6d0", convert(activity, "250"));
        activity.findViewById(R.id.et_input).performClick();
        // 199 holds only 1 hundred, giving 14, so the remaining 99 is dropped.
        assertEquals("199 LAK" + ARROWS + "14 \uc6d0", convert(activity, "199"));
    }
}

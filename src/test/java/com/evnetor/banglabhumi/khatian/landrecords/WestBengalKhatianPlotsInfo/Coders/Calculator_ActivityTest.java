/*
 * Checks the area calculator screen by typing an area, choosing the from and to spinner positions
 * and clicking calculate, then reading the result text and the latest toast.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.Coders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Calculator_ActivityTest {

    private final Calculator_Activity activity = Robolectric.buildActivity(Calculator_Activity.class).setup().get();

    /**
     * Returns the result text as it stands after the click, so a refused input shows whatever the
     * previous call left there.
     */
    private String calculate(String area, int from, int to) {
        ((EditText) activity.findViewById(R.id.etArea)).setText(area);
        ((Spinner) activity.findViewById(R.id.spin1)).setSelection(from);
        ((Spinner) activity.findViewById(R.id.spin2)).setSelection(to);
        activity.findViewById(R.id.calculate).performClick();
        return ((TextView) activity.findViewById(R.id.resultVal)).getText().toString();
    }

    @Test
    public void convertsAreasAndRefusesAPairWithNoFactor() {
        assertEquals("Area Calculation", activity.getSupportActionBar().getTitle());
        // 2 at position 1 gives 87120 square feet, so one unit of position 1 is 43560 square feet;
        // 1000000 square feet from position 3 to 2 is 92903.04 square metres, shown as 9.290304
        // hectares; the same position on both sides returns the area unchanged.
        assertEquals("87120.0 (Square Feet)", calculate("2", 1, 3));
        assertEquals("9.290304 (Hectares)", calculate("1000000", 3, 2));
        assertEquals("5.0 (Square Yards)", calculate("5", 7, 7));
        assertEquals("5.0 (Square Yards)", calculate("5", 7, 3)); // square yards to feet: no factor, no new result
        assertEquals("Please Select From/To", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyOrNonNumericAreaAsksForOneAndGivesNoResult() {
        // An empty field and a lone "." each raise a toast, two in all, and the result stays
        // empty.
        assertEquals("", calculate("", 1, 3));
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
        assertEquals("", calculate(".", 1, 3));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreenOnceTheAdFlowIsDone() {
        // No ad unit is stored here, so the back ad flow ends without showing anything and the
        // screen finishes once the looper drains.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

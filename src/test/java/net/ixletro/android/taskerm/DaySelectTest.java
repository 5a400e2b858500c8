/*
 * Exercises the day-selection screen. Tests open it through createIntent, with or without a
 * DayContext, and read each grid's selection from its DayAdapter. They click grid items or
 * buttons, then press back. When something is selected, back returns RESULT_OK and the edited
 * context under "context", which the test decodes into a new DayContext. When nothing is selected,
 * back shows an error toast and the screen stays open.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DaySelectTest {

    /**
     * Builds a set from varargs; called with no arguments it gives an empty set, meaning no days
     * for that group.
     */
    private static Set<Integer> set(Integer... days) {
        return new HashSet<>(Arrays.asList(days));
    }

    /**
     * The selection lives in each grid's DayAdapter, so tests read it there rather than from the
     * item views.
     */
    private static DaySelect.DayAdapter adapter(Activity a, int gridId) {
        return (DaySelect.DayAdapter) ((GridView) a.findViewById(gridId)).getAdapter();
    }

    @Test
    public void opensOnTheContextsWeekdaysAndReturnsTheEditedContext() {
        DayContext context = new DayContext();
        // Only the middle group is filled, and the result below reads it back through getWeekDays.
        context.setDays(set(), set(2, 3), set());
        DaySelect screen = Robolectric.buildActivity(DaySelect.class, DaySelect.createIntent(context)).setup().get();

        // With only weekdays set, the spinner opens at position 1 and the week-day grid starts
        // with days 2 and 3 selected.
        assertEquals(1, ((Spinner) screen.findViewById(R.id.day_view_type_spinner)).getSelectedItemPosition());
        assertEquals(set(2, 3), adapter(screen, R.id.week_day_grid).getSelectedDays());

        GridView months = screen.findViewById(R.id.month_grid);
        // The click uses position 4 and id 5; the returned months are {4}, so the month comes from
        // the position.
        months.performItemClick(null, 4, 5);
        screen.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The result bundle is wrapped in ArgBundle to rebuild the DayContext.
        DayContext back = new DayContext(new ArgBundle(result.getBundleExtra("context")));
        assertEquals(set(4), back.getMonths());
        assertEquals(set(2, 3), back.getWeekDays());
    }

    @Test
    public void oddChecksTheOddDaysOfTheMonth() {
        DaySelect screen = Robolectric.buildActivity(DaySelect.class, DaySelect.createIntent(null)).setup().get();

        screen.findViewById(R.id.button_odd_days).performClick();

        // The expected set is 1, 3, 5 up to 31, sixteen days in all.
        Set<Integer> odd = new HashSet<>();
        for (int day = 1; day <= 31; day += 2)
            odd.add(day);
        assertEquals(odd, adapter(screen, R.id.month_day_grid).getSelectedDays());
    }

    @Test
    public void backWithNothingSelectedShowsTheErrorAndStays() {
        DaySelect screen = Robolectric.buildActivity(DaySelect.class, DaySelect.createIntent(null)).setup().get();
        assertNotNull(screen.getActionBar());
        // A null context opens with the month-day grid visible and the week-day grid not visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.month_day_grid).getVisibility());
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.week_day_grid).getVisibility());

        // With no day selected, back shows the no-data error and the activity does not finish.
        screen.onBackPressed();

        assertEquals(screen.getString(R.string.dayselect_err_nodata), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}

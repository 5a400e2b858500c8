/*
 * Drives the input helpers of ActionEdit for argument 1. A test clicks the argument's value
 * button, picks an item from the list dialog and then answers the dialogs that follow. The results
 * arrive asynchronously, so assertArg polls the argument's text while idling the main looper. The
 * field last carries the dialog seen most recently from one awaitDialog call to the next.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvolia.taskerm.location.LocationPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionInputHelperTest {
    private final ActionEdit edit;
    private Dialog last;

    /**
     * The action's argument 0 holds "old" and argument 1 holds "keep"; it is packed into the "aci"
     * extra that starts ActionEdit.
     */
    public ActionInputHelperTest() {
        ActionData action = new ActionData(5);
        action.setArg(0, "old");
        action.setArg(1, "keep");
        edit = Robolectric.buildActivity(ActionEdit.class, new Intent().putExtra("aci", action.pack(0).toBundle())).setup().get();
    }

    /**
     * Passes the dialog that was returned before to Fixtures.awaitDialog, then remembers the new
     * one.
     */
    private AlertDialog awaitDialog() throws InterruptedException {
        AlertDialog d = Fixtures.awaitDialog(last);
        last = d;
        return d;
    }

    private AlertDialog openHelperOfArgument1() throws InterruptedException {
        edit.valueButtons[1].performClick();
        return awaitDialog();
    }

    private void choose(int item) throws InterruptedException {
        openHelperOfArgument1().getListView().performItemClick(null, item, item);
    }

    private void answer(String text) throws InterruptedException {
        AlertDialog d = awaitDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        // A null text answers with the negative button; any other text confirms with the positive
        // one.
        d.getButton(text == null ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void assertArg(int index, String expected) throws InterruptedException {
        // Polls for up to 2000 rounds of 10 ms, running posted main-thread work each round, until
        // the text matches.
        for (int i = 0; i < 2000 && !edit.argEdits[index].getText().toString().equals(expected); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, edit.argEdits[index].getText().toString());
    }

    @Test
    public void matchAndValuesItemsBuildTheirExpressions() throws Exception {
        AlertDialog list = openHelperOfArgument1();
        assertEquals("Match… - $values?expression", list.getListView().getAdapter().getItem(0).toString());
        list.getListView().performItemClick(null, 0, 0);
        answer("x");
        // The first answer, "x", becomes the part after "?" and the second, "a", becomes the name
        // after "$".
        answer("a");
        assertArg(1, "$a?x");

        choose(1);
        answer("x");
        answer("a");
        assertArg(1, "+a+x");

        choose(1);
        answer("y");
        // Cancelling the second dialog leaves only the first answer, "y".
        answer(null);
        assertArg(1, "y");
    }

    @Test
    public void aCancelledInputLeavesTheArgument() throws Exception {
        choose(3);
        answer(null);
        // There is no change to wait for, so the test idles for a fixed number of rounds before
        // checking that "keep" is untouched.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("keep", edit.argEdits[1].getText().toString());
        choose(3);
        answer("b");
        assertArg(1, ":b");
    }

    @Test
    public void aNewTasksNameGoesToArgumentZero() throws Exception {
        choose(8);
        AlertDialog d = awaitDialog();
        ((EditText) ((LinearLayout) shadowOf(d).getView()).getChildAt(0)).setText("Morning");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertArg(0, "Morning");
    }

    @Test
    public void aPickedLocationLandsAsLatitudeLongitudeRadius() throws Exception {
        choose(9);
        Intent start = null;
        // The picker is started asynchronously, so its Intent is polled for.
        for (int i = 0; i < 2000 && start == null; i++) {
            Thread.sleep(10);
            start = shadowOf(edit).getNextStartedActivity();
        }
        LocationPicker picker = Robolectric.buildActivity(LocationPicker.class, start).setup().get();
        ViewGroup fields = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("51.5");
        ((EditText) fields.getChildAt(1)).setText("-0.12");
        ((EditText) fields.getChildAt(2)).setText("50");
        // The first three fields take latitude, longitude and radius, and the fourth child is
        // clicked to confirm.
        fields.getChildAt(3).performClick();
        // The three values arrive joined by commas.
        assertArg(1, "51.5,-0.12,50");
    }
}

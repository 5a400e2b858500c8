package com.fenvolia.taskerm.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.fenvolia.taskerm.inputoutput.TaskerOutputs;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import net.ixletro.android.taskerm.Fixtures;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimplePatternTest {

    @Test
    public void namedPartsOfTheTextAreMatched() {
        SimplePatternMatches hi = new SimplePatternMatches("hi $name", "hi Ann");
        assertTrue(hi.toOutput().isMatch());
        assertEquals("Ann", hi.get(0).getGroupMap().get("name"));

        SimplePatternMatches order = new SimplePatternMatches("order #n for $first_name", "Order 42 for Bo Li");
        assertEquals("42", order.get(0).getGroupMap().get("n"));
        assertEquals("Bo Li", order.get(0).getGroupMap().get("first_name"));

        SimplePatternMatches twice = new SimplePatternMatches("$a and $a", "x and y");
        assertEquals("y", twice.get(0).getGroupMap().get("a"));

        assertFalse(new SimplePatternMatches("bye $name", "hi Ann").toOutput().isMatch());
    }

    @Test
    public void parsePatternListsTheNamesInOrder() {
        assertEquals(Arrays.asList("n", "first_name"), SimplePatternMatches.Companion.parsePattern("#n for $first_name"));
    }

    @Test
    public void outputsAreReadAsPrefixedVariables() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<TaskerOutputs.Variable> vars = TaskerOutputs.read(activity, new SimplePatternMatches("hi $name", "hi Ann").toOutput());
        TaskerOutputs.Variable match = vars.get(vars.get(0).name.equals("mt_match") ? 0 : 1);
        TaskerOutputs.Variable found = vars.get(vars.get(0).name.equals("mt_match") ? 1 : 0);

        assertEquals(2, vars.size());
        assertEquals("mt_match", match.name);
        assertEquals("hi Ann", match.value);
        assertEquals(activity.getString(net.ixletro.android.taskerm.R.string.pl_match), match.label);
        assertEquals("mt_match_found", found.name);
        assertEquals(true, found.value);
    }

    @Test
    public void promptForPatternGivesTheTypedTextAfterBothDialogs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestObserver<String> result = SimplePatternMatches.Companion.promptForPattern(activity).test();

        AlertDialog input = Fixtures.awaitDialog(null);
        ((EditText) shadowOf(input).getView()).setText("hi $name");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog info = Fixtures.awaitDialog(input);
        result.assertNotComplete();
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        result.awaitTerminalEvent();
        result.assertValue("hi $name");
    }
}

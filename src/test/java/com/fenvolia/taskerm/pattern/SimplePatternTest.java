/*
 * Tests simple patterns, in which $ and # mark named parts, against sample texts. It also checks
 * the two blocking prompts that ask for a pattern or a value through dialogs. Each dialog is
 * fetched with Fixtures.awaitDialog, filled and clicked, and then the main looper is idled so that
 * the posted results arrive.
 */
package com.fenvolia.taskerm.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import net.ixletro.android.taskerm.Fixtures;

import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SimplePatternTest {

    @Test
    public void namedPartsOfTheTextAreMatched() {
        SimplePatternMatches hi = new SimplePatternMatches("hi $name", "hi Ann");
        assertTrue(hi.toOutput().isMatch());
        assertEquals("Ann", hi.get(0).getGroupMap().get("name"));

        // "order" matches "Order", so case is ignored. #n takes "42", and $first_name takes the
        // two-word rest "Bo Li".
        SimplePatternMatches order = new SimplePatternMatches("order #n for $first_name", "Order 42 for Bo Li");
        assertEquals("42", order.get(0).getGroupMap().get("n"));
        assertEquals("Bo Li", order.get(0).getGroupMap().get("first_name"));

        // A name used twice keeps the value of its last occurrence, "y".
        SimplePatternMatches twice = new SimplePatternMatches("$a and $a", "x and y");
        assertEquals("y", twice.get(0).getGroupMap().get("a"));

        assertFalse(new SimplePatternMatches("bye $name", "hi Ann").toOutput().isMatch());
    }

    @Test
    public void parsePatternListsTheNamesInOrder() {
        // The names come back without their $ or # marks, in the order they appear.
        assertEquals(Arrays.asList("n", "first_name"), SimplePatternMatches.Companion.parsePattern("#n for $first_name"));
    }

    @Test
    public void outputGivesTheMatchWithoutGroups() {
        RegexMatchesOutputBase output = new SimplePatternMatches("hi $name", "hi Ann").toOutput();
        assertEquals("hi Ann", output.getMatch());
        // toOutput gives the whole matched text but not the kind of output that carries groups.
        assertFalse(output instanceof RegexMatchesOutputWithGroups);
    }

    @Test
    public void promptForPatternGivesTheTypedTextAfterBothDialogs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestObserver<String> result = SimplePatternMatches.Companion.promptForPattern(activity).test();

        AlertDialog input = Fixtures.awaitDialog(null);
        ((EditText) shadowOf(input).getView()).setText("hi $name");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog info = Fixtures.awaitDialog(input);
        // Confirming the pattern alone does not complete the result; the second dialog must be
        // confirmed as well.
        result.assertNotComplete();
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main thread, so the observable can emit.
        shadowOf(Looper.getMainLooper()).idle();

        result.awaitTerminalEvent();
        result.assertValue("hi $name");
    }

    @Test
    public void promptRepeatGivesTheAnswerAndThrowsWhenCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExecutorService background = Executors.newSingleThreadExecutor();
        int message = net.ixletro.android.taskerm.R.string.f_invalid_value;

        // promptRepeat blocks until it gets an answer, so it runs on a background thread while the
        // test drives the dialog from the main thread.
        Future<String> answered = background.submit(() -> RegexMatchHelpersKt.promptRepeat(activity, "ab", message));
        AlertDialog dialog = Fixtures.awaitDialog(null);
        // The dialog's message is the string resource formatted with the rejected text "ab".
        assertEquals(activity.getString(message, "ab"), shadowOf(dialog).getMessage().toString());
        ((EditText) shadowOf(dialog).getView()).setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", answered.get(10, TimeUnit.SECONDS));

        Future<String> cancelled = background.submit(() -> RegexMatchHelpersKt.promptRepeat(activity, "ab", message));
        // Passing the previous dialog to awaitDialog, just as the first call passed null.
        Fixtures.awaitDialog(dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            cancelled.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // The negative button makes the call fail, and the Future wraps the
            // CancellationException in an ExecutionException.
            assertTrue(e.getCause() instanceof CancellationException);
        }
        background.shutdown();
    }
}

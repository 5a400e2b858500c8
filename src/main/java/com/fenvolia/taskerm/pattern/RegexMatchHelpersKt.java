/*
 * Wraps match collection and a repeat-count prompt. findMatches builds one matcher from the
 * pattern and adds a RegexMatch on each pass while f() returns true. showRepeatPrompt shows a
 * text-input dialog and waits for its answer.
 */
package com.fenvolia.taskerm.pattern;

import android.app.Activity;

import b.a.a.b.c_2;
import b.a.a.b.e_2;

import com.fenvolia.taskerm.dialog.DialogHelpers;
import com.fenvolia.taskerm.util.LiteralText;
import com.fenvolia.taskerm.util.ResourceText;

import net.ixletro.android.taskerm.R;
import net.ixletro.android.taskerm.ResourceUtils;

public final class RegexMatchHelpersKt {
    public static final RegexMatches matchAll(e_2 pattern, String input) {
        return findMatches(pattern, input);
    }

    public static final String promptRepeat(Activity activity, String toMatch, int matchCount) {
        return showRepeatPrompt(activity, toMatch, matchCount);
    }

    private static final RegexMatches findMatches(e_2 pattern, String input) {
        c_2 matcher = pattern.a(input);
        RegexMatches matches = new RegexMatches();
        // Every RegexMatch receives the same matcher instance, and each copies its values in its
        // constructor.
        while (matcher.f()) {
            matches.add(new RegexMatch(matcher));
        }
        return matches;
    }

    private static final String showRepeatPrompt(Activity activity, String toMatch, int count) {
        return DialogHelpers.showInputDialog(activity, new ResourceText(activity, R.string.pl_repeat_times), new LiteralText(ResourceUtils.getString(activity, count, toMatch)), null, null, null, null).blockingGet();
    }
}

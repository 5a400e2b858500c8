/*
 * Runs RegexMatches with a regex built from a simple pattern and reports only the base outputs,
 * with no groups array. Its Companion is the PatternSource for simple patterns: it asks for an
 * example in the background and derives names from the converted regex.
 */
package com.fenvolia.taskerm.pattern;

import android.app.Activity;

import com.fenvolia.taskerm.dialog.DialogHelpers;
import com.fenvolia.taskerm.rx.RxHelpers;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function0;

import net.ixletro.android.taskerm.R;

public final class SimplePatternMatches extends RegexMatches {
    public static final Companion Companion = new Companion();

    public SimplePatternMatches(String patternString, String toMatch) {
        super(PatternRegexKt.simpleToRegex(patternString), toMatch);
    }

    @Override
    public RegexMatchesOutputBase toOutput() {
        return new RegexMatchesOutputBase(this);
    }


    public static final class Companion implements PatternSource {

        @Override
        public Single<String> promptForPattern(final Activity activity) {
            return RxHelpers.getSingleInBackground(new Function0<String>() {
                @Override
                public String invoke() {
                    return this.promptSimplePattern();
                }

                public final String promptSimplePattern() {
                    // The explanation dialog appears only after the example is entered; the
                    // returned text is the example from the first dialog.
                    String pattern = DialogHelpers.showInputDialog(activity, R.string.simple_pattern, R.string.insert_an_example_of_something_simple_pattern, null, null, null, null).blockingGet();
                    DialogHelpers.showMessageDialog(activity, R.string.simple_pattern, R.string.now_create_variables_long_click_simple_pattern).blockingGet();
                    return pattern;
                }
            });
        }

        @Override
        public List<String> parsePattern(String pattern) {
            // A null pattern is passed on as null without conversion; "Code #pin" is read as the
            // regex "(?i)Code (?<pin>\d+)".
            return RegexMatches.Companion.getGroupNames(pattern != null ? PatternRegexKt.simpleToRegex(pattern) : null);
        }

        @Override
        public boolean isSupported() {
            // Returns false whatever the pattern.
            return false;
        }

        private Companion() {
        }

    }
}

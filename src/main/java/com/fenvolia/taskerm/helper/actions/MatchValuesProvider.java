/*
 * Asks the user for the values of matching elements through a blocking input dialog on the
 * helper's edit screen. The dialog uses the optional-joiner hint and this object's suggestions.
 * The dialog call runs inside Util.runOrNull. If that yields null, getMatchValues returns an empty
 * string. This lets ExpressionFactory test only the length to decide whether any values were
 * given.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.dialog.DialogHelpers;
import com.fenvolia.taskerm.util.Util;

import net.ixletro.android.taskerm.R;

import java.util.List;

final class MatchValuesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ActionInputHelper helper;
    final List suggestions;

    MatchValuesProvider(ActionInputHelper helper, List suggestions) {
        this.helper = helper;
        this.suggestions = suggestions;
        super(0);
    }

    @Override
    public Object invoke() {
        return getMatchValues();
    }

    public final String getMatchValues() {
        String values = Util.runOrNull(new kotlin.jvm.functions.Function0<String>() {
            @Override
            public final String invoke() {
                // blockingGet holds the calling thread until the dialog yields its text.
                return DialogHelpers.showInputDialog(MatchValuesProvider.this.helper.getEdit(), R.string.values_of_matching_elements, R.string.optional_joiner_for_expression_matches, null, 20, null, MatchValuesProvider.this.suggestions).blockingGet();
            }
        });
        return values == null ? "" : values;
    }
}

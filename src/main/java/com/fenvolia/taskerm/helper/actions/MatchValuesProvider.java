package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.dialog.DialogHelpers;
import com.fenvolia.taskerm.util.Util;

import net.ixletro.android.taskerm.R;

import java.util.List;

final class MatchValuesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ActionInputHelper $receiver;
    final List $this_expressionBuilder;

    MatchValuesProvider(ActionInputHelper actionInputHelper, List list) {
        this.$receiver = actionInputHelper;
        this.$this_expressionBuilder = list;
        super(0);
    }

    @Override
    public Object invoke() {
        return getMatchValues();
    }

    /**
     * Asks the user for the values of matching elements and blocks until the dialog returns.
     */
    public final String getMatchValues() {
        String str = (String) Util.runOrNull(new kotlin.jvm.functions.Function0<String>() {
            @Override
            public final String invoke() {
                return (String) DialogHelpers.showInputDialog(MatchValuesProvider.this.$receiver.getEdit(), R.string.values_of_matching_elements, Integer.valueOf(R.string.optional_joiner_for_expression_matches), null, Integer.valueOf(20), null, MatchValuesProvider.this.$this_expressionBuilder).blockingGet();
            }
        });
        // A null result becomes the empty string, so callers can call length() on it directly.
        return str == null ? "" : str;
    }
}

package com.fenvolia.taskerm.helper.actions;

import android.content.Context;


import net.ixletro.android.taskerm.R;
import net.ixletro.android.taskerm.ResourceUtils;

final class OptionLabelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ActionInputHelper $receiver;

    OptionLabelProvider(ActionInputHelper actionInputHelper) {
        this.$receiver = actionInputHelper;
        super(1);
    }

    /**
     * Resolves resource i, then formats it into the array-option string. Both lookups use the edit
     * screen as the Context.
     */
    public final String getOptionLabel(int i) {
        return ResourceUtils.getString((Context) this.$receiver.getEdit(), R.string.array_option, ResourceUtils.getString((Context) this.$receiver.getEdit(), i));
    }

    @Override
    public Object invoke(Object obj) {
        return getOptionLabel(((Number) obj).intValue());
    }
}

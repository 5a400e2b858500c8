package com.fenvolia.taskerm.helper.actions;

import android.content.Context;

import com.fenvolia.taskerm.util.Util;

import net.ixletro.android.taskerm.R;

final class OptionLabelProvider extends c.f.b.m implements c.f.a.b_2 {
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
        return Util.getString(R.string.array_option, (Context) this.$receiver.getEdit(), new Object[]{Util.getString(i, (Context) this.$receiver.getEdit(), new Object[0])});
    }

    @Override
    public Object invoke(Object obj) {
        return getOptionLabel(((Number) obj).intValue());
    }
}

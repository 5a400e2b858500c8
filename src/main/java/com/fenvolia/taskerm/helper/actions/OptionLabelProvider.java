package com.fenvolia.taskerm.helper.actions;

import net.ixletro.android.taskerm.R;
import net.ixletro.android.taskerm.ResourceUtils;

final class OptionLabelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ActionInputHelper helper;

    OptionLabelProvider(ActionInputHelper helper) {
        this.helper = helper;
        super(1);
    }

    /**
     * Resolves resource labelRes, then formats it into the array-option string. Both lookups use the edit
     * screen as the Context.
     */
    public final String getOptionLabel(int labelRes) {
        return ResourceUtils.getString(this.helper.getEdit(), R.string.array_option, ResourceUtils.getString(this.helper.getEdit(), labelRes));
    }

    @Override
    public Object invoke(Object obj) {
        return getOptionLabel(((Number) obj).intValue());
    }
}

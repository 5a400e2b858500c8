package com.fenvolia.taskerm.helper.actions;

import java.util.List;

final class InputDialogFactory extends kotlin.jvm.internal.Lambda<ActionInputHelper.TextInputRequest> implements kotlin.jvm.functions.Function7<Integer, String, String, String, Boolean, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, ActionInputHelper.TextInputRequest> {
    final ActionInputHelper helper;
    final List suggestions;
    final OptionLabelProvider toOptionLabel;

    /**
     * Builds a text input request bound to the helper's edit screen. The same suggestions are
     * passed into every request this factory makes.
     */
    public final ActionInputHelper.TextInputRequest createInput(int label, String hint, String title, String subtitle, boolean numeric, boolean multiLine, kotlin.jvm.functions.Function1<? super String, String> inputHandler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputHandler, "inputHandler");
        return this.helper.new TextInputRequest(title, hint, subtitle, this.suggestions, numeric, multiLine, this.helper.getEdit(), inputHandler);
    }

    InputDialogFactory(ActionInputHelper helper, List suggestions, OptionLabelProvider toOptionLabel) {
        this.helper = helper;
        this.suggestions = suggestions;
        this.toOptionLabel = toOptionLabel;
        super(7);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActionInputHelper.TextInputRequest invoke(Integer label, String hint, String title, String subtitle, Boolean numeric, Boolean multiLine, kotlin.jvm.functions.Function1<? super String, ? extends String> inputHandler) {
        return createInput(label, hint, title, subtitle, numeric, multiLine, (kotlin.jvm.functions.Function1<? super String, String>) inputHandler);
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public static ActionInputHelper.TextInputRequest createInput$default(InputDialogFactory inputDialogFactory, int label, String hint, String title, String subtitle, boolean numeric, boolean multiLine, kotlin.jvm.functions.Function1 inputHandler, int mask, Object obj) {
        if ((mask & 1) != 0) {
            hint = null;
        }
        if ((mask & 2) != 0) {
            // With bit 2 set, the title becomes the option label of the label string.
            title = inputDialogFactory.toOptionLabel.getOptionLabel(label);
        }
        // Bits 8 and 16 reset both flags to false. Bit 4 is not checked, so subtitle is always
        // passed as given.
        return inputDialogFactory.createInput(label, hint, title, subtitle, (mask & 8) != 0 ? false : numeric, (mask & 16) != 0 ? false : multiLine, inputHandler);
    }
}

package com.fenvolia.taskerm.helper.actions;

import java.util.List;

final class InputDialogFactory extends kotlin.jvm.internal.Lambda<ActionInputHelper.TextInputRequest> implements kotlin.jvm.functions.Function7<Integer, String, String, String, Boolean, Boolean, kotlin.jvm.functions.Function1<? super String, ? extends String>, ActionInputHelper.TextInputRequest> {
    final ActionInputHelper $receiver;
    final List $this_textInputItem;
    final OptionLabelProvider $toOptionLabel;

    /**
     * Builds a text input request bound to the helper's edit screen. The same item list is passed
     * into every request this factory makes.
     */
    public final ActionInputHelper.TextInputRequest createInput(int i, String str, String title, String str3, boolean z, boolean z2, kotlin.jvm.functions.Function1<? super String, String> inputHandler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputHandler, "inputHandler");
        return this.$receiver.new TextInputRequest(title, str, str3, this.$this_textInputItem, z, z2, this.$receiver.getEdit(), inputHandler);
    }

    InputDialogFactory(ActionInputHelper actionInputHelper, List list, OptionLabelProvider optionLabelProvider) {
        this.$receiver = actionInputHelper;
        this.$this_textInputItem = list;
        this.$toOptionLabel = optionLabelProvider;
        super(7);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActionInputHelper.TextInputRequest invoke(Integer i, String str, String title, String str3, Boolean z, Boolean z2, kotlin.jvm.functions.Function1<? super String, ? extends String> inputHandler) {
        return createInput(i, str, title, str3, z, z2, (kotlin.jvm.functions.Function1<? super String, String>) inputHandler);
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public static ActionInputHelper.TextInputRequest createInput$default(InputDialogFactory inputDialogFactory, int i, String str, String title, String str3, boolean z, boolean z2, kotlin.jvm.functions.Function1 inputHandler, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = null;
        }
        if ((i2 & 2) != 0) {
            // With bit 2 set, the title becomes the option label for i.
            title = inputDialogFactory.$toOptionLabel.getOptionLabel(i);
        }
        // Bits 8 and 16 reset both flags to false. Bit 4 is not checked, so str3 is always passed
        // as given.
        return inputDialogFactory.createInput(i, str, title, str3, (i2 & 8) != 0 ? false : z, (i2 & 16) != 0 ? false : z2, inputHandler);
    }
}

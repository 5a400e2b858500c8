package com.fenvolia.taskerm.helper.actions;

final class LabelledItemFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    final ActionInputHelper $receiver;
    final OptionLabelProvider $toOptionLabel;

    /**
     * i is not read here. Only the default variant uses it, to derive the title.
     */
    public final ActionInputHelper.ItemRequest createTextItem(int i, String title, String str2, kotlin.jvm.functions.Function0<String> inputHandler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputHandler, "inputHandler");
        return this.$receiver.new ItemRequest(title, inputHandler, str2);
    }

    LabelledItemFactory(ActionInputHelper actionInputHelper, OptionLabelProvider optionLabelProvider) {
        this.$receiver = actionInputHelper;
        this.$toOptionLabel = optionLabelProvider;
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return createTextItem(((Number) obj).intValue(), (String) obj2, (String) obj3, (kotlin.jvm.functions.Function0) obj4);
    }

    // Bit 1 of the mask makes the title default to the option label.
    public static ActionInputHelper.ItemRequest createTextItem$default(LabelledItemFactory labelledItemFactory, int i, String title, String str2, kotlin.jvm.functions.Function0 inputHandler, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            title = labelledItemFactory.$toOptionLabel.getOptionLabel(i);
        }
        return labelledItemFactory.createTextItem(i, title, str2, inputHandler);
    }
}

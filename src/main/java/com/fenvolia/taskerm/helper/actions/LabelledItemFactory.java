package com.fenvolia.taskerm.helper.actions;

final class LabelledItemFactory extends c.f.b.m implements c.f.a.r {
    final ActionInputHelper $receiver;
    final OptionLabelProvider $toOptionLabel;

    /**
     * i is not read here. Only the default variant uses it, to derive the title.
     */
    public final ActionInputHelper.ItemRequest createTextItem(int i, String title, String str2, c.f.a.a_2<String> inputHandler) {
        c.f.b.l.b(title, "title");
        c.f.b.l.b(inputHandler, "inputHandler");
        return this.$receiver.new ItemRequest(title, inputHandler, str2);
    }

    LabelledItemFactory(ActionInputHelper actionInputHelper, OptionLabelProvider optionLabelProvider) {
        this.$receiver = actionInputHelper;
        this.$toOptionLabel = optionLabelProvider;
        super(4);
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        return createTextItem(((Number) obj).intValue(), (String) obj2, (String) obj3, (c.f.a.a_2) obj4);
    }

    // Bit 1 of the mask makes the title default to the option label.
    public static ActionInputHelper.ItemRequest createTextItem$default(LabelledItemFactory labelledItemFactory, int i, String title, String str2, c.f.a.a_2 inputHandler, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            title = labelledItemFactory.$toOptionLabel.getOptionLabel(i);
        }
        return labelledItemFactory.createTextItem(i, title, str2, inputHandler);
    }
}

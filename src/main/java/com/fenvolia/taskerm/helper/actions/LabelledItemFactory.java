/*
 * Creates ItemRequest entries on the owning ActionInputHelper. Each entry holds a title, an
 * optional subtitle and a deferred handler that yields the item's text. The title is either given
 * directly or, through the $default helper, taken from OptionLabelProvider for the int label. The
 * Function4 invoke casts its untyped arguments and calls createTextItem.
 */
package com.fenvolia.taskerm.helper.actions;

final class LabelledItemFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    final ActionInputHelper helper;
    final OptionLabelProvider toOptionLabel;

    /**
     * label is not read here. Only the default variant uses it, to derive the title.
     */
    public final ActionInputHelper.ItemRequest createTextItem(int label, String title, String subtitle, kotlin.jvm.functions.Function0<String> inputHandler) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputHandler, "inputHandler");
        // Title and handler are checked for null, but subtitle may be null.
        return this.helper.new ItemRequest(title, inputHandler, subtitle);
    }

    LabelledItemFactory(ActionInputHelper helper, OptionLabelProvider toOptionLabel) {
        this.helper = helper;
        this.toOptionLabel = toOptionLabel;
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casting to Number and calling intValue accepts any boxed number as the label. A null
        // label throws NullPointerException.
        return createTextItem(((Number) obj).intValue(), (String) obj2, (String) obj3, (kotlin.jvm.functions.Function0) obj4);
    }

    // Bit 1 of the mask makes the title default to the option label.
    public static ActionInputHelper.ItemRequest createTextItem$default(LabelledItemFactory labelledItemFactory, int label, String title, String subtitle, kotlin.jvm.functions.Function0 inputHandler, int mask, Object obj) {
        // Any other mask bit is ignored, so with bit 1 clear the title must not be null.
        if ((mask & 1) != 0) {
            title = labelledItemFactory.toOptionLabel.getOptionLabel(label);
        }
        return labelledItemFactory.createTextItem(label, title, subtitle, inputHandler);
    }
}

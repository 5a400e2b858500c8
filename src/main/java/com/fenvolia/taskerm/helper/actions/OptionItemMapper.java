/*
 * Turns an OptionLabel into a dialog list item. A non-empty title is shown in bold before a dash
 * and the subtitle, so title "A" and subtitle "b" give "<b>A</b> - b". Otherwise only the subtitle
 * is shown. One shared INSTANCE is built when the class loads.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.dialog.DialogListItem;

final class OptionItemMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final OptionItemMapper INSTANCE = new OptionItemMapper();

    OptionItemMapper() {
        super(1);
    }

    public final DialogListItem toListItem(ActionInputHelper.OptionLabel optionLabel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(optionLabel, "it");
        String title = optionLabel.getTitle();
        boolean hasTitle = true;
        // A null title and an empty title both take the subtitle-only branch, so no empty bold
        // tags appear.
        if (title == null || title.length() == 0) {
            hasTitle = false;
        }
        if (hasTitle) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<b>");
            stringBuilder.append(title);
            stringBuilder.append("</b> - ");
            stringBuilder.append(optionLabel.getSubtitle());
            return new DialogListItem(stringBuilder.toString());
        }
        return new DialogListItem(optionLabel.getSubtitle());
    }

    @Override
    public Object invoke(Object obj) {
        return toListItem((ActionInputHelper.OptionLabel) obj);
    }
}

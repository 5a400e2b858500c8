package com.fenvolia.taskerm.dialog;

/**
 * An entry of a list dialog; its text may hold HTML such as "<b>A</b> - B".
 */
public class DialogListItem {
    private final String text;

    public DialogListItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

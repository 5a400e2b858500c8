package com.fenvolia.taskerm.util;

/**
 * What is missing or has changed, as a text for the user.
 */
public class UpdateDetail implements AccessCheck {
    private final String text;

    public UpdateDetail(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

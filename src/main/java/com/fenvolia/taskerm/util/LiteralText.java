/*
 * A TextSource for text already in hand, returned exactly as given, null included.
 */
package com.fenvolia.taskerm.util;

public class LiteralText implements TextSource {
    private final String text;

    public LiteralText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}

package com.fenvolia.taskerm.util;

/**
 * A text to show, however it is given.
 */
public interface TextSource {
    String getText();
}

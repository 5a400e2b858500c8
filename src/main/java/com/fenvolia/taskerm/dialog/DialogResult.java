package com.fenvolia.taskerm.dialog;

/**
 * What a dialog gave; null when it gave nothing.
 */
public class DialogResult<T> {
    private final T result;

    public DialogResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}

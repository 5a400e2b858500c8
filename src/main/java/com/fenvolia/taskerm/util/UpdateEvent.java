package com.fenvolia.taskerm.util;

import android.content.Context;

/**
 * Something that changed, told by the component it comes from.
 */
public class UpdateEvent {
    private final String source;

    private UpdateEvent(String source) {
        this.source = source;
    }

    /**
     * An event from this component, named by its class.
     */
    public static UpdateEvent fromContext(Context context) {
        return new UpdateEvent(context.getClass().getName());
    }

    public String getSource() {
        return source;
    }
}

package com.fenvolia.taskerm.util;

import android.content.Context;

/**
 * Something that changed, told by the component it comes from.
 */
public class UpdateEvent {

    private UpdateEvent() {
    }

    /**
     * An event from this component.
     */
    public static UpdateEvent fromContext(Context context) {
        return new UpdateEvent();
    }
}

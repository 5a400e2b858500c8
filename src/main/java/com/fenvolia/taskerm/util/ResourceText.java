/*
 * A TextSource that keeps a context and a resource id and looks the string up on each getText
 * call, not when it is built.
 */
package com.fenvolia.taskerm.util;

import android.content.Context;

/**
 * A text from the app's string resources.
 */
public class ResourceText implements TextSource {
    private final Context context;
    private final int res;

    public ResourceText(Context context, int res) {
        this.context = context;
        this.res = res;
    }

    @Override
    public String getText() {
        return context.getString(res);
    }
}

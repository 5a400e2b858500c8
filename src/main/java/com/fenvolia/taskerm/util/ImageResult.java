/*
 * Holds one version check: whether the device runs below Android 8, API level 26.
 */
package com.fenvolia.taskerm.util;

import android.os.Build;

public final class ImageResult {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public boolean isBelowOreo() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        }
    }
}

package com.fenvolia.taskerm.util;

import android.content.Intent;
import android.content.pm.PackageManager;

public final class FeatureExplainer {

    /**
     * The class of the activity that launches the package, or null when it has none.
     */
    public static String getLaunchActivityClass(PackageManager pm, String pkg) {
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        return launch == null || launch.getComponent() == null ? null : launch.getComponent().getClassName();
    }
}

/*
 * Shared Robolectric setup for several tests. installApp registers a package with a launcher
 * activity in the shadow PackageManager. awaitDialog polls the main looper until a new dialog is
 * showing, which suits dialogs posted from a background thread.
 */
package net.ixletro.android.taskerm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;

/**
 * What several tests need: an installed app with a launcher activity, and a dialog that a
 * background thread shows.
 */
public final class Fixtures {

    public static void installApp(Context context, String pkg, String launchClass) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Installing the package adds no activities by itself. The launcher component and its
        // MAIN/LAUNCHER filter are added so that launcher queries find the app.
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(pkg, launchClass);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Runs the main Looper until a dialog other than previous shows.
     */
    public static AlertDialog awaitDialog(Dialog previous) throws InterruptedException {
        // Polls up to 2000 times with 10 ms sleeps, about 20 seconds in all, idling the looper
        // each round so posted work can run. Dialogs are compared by identity with previous, so a
        // dialog that was already showing is not returned.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != previous && d.isShowing())
                return (AlertDialog) d;
            Thread.sleep(10);
        }
        // Thrown only when no new showing dialog appeared within the polling budget.
        throw new AssertionError("no dialog");
    }
}

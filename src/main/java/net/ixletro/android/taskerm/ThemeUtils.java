package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class ThemeUtils {

    /**
     * Whether the app's own look (spacing, item colours) is applied: the "themed" setting, on
     * until it is turned off.
     */
    public static boolean isThemed() {
        return PreferenceManager.getDefaultSharedPreferences(AppInfo.getContext()).getBoolean("themed", true);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Shows the view as a section label, bold; a dim label is also faded.
     */
    public static void styleLabel(Activity activity, int viewId, boolean dim) {
        TextView label = (TextView) activity.findViewById(viewId);
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        label.setAlpha(dim ? 0.6f : 1f);
    }

    public static int getItemBackground(Context context, boolean checked) {
        return checked ? R.drawable.day_item_checked : R.drawable.day_item_unchecked;
    }
}

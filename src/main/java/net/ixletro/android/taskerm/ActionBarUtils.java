package net.ixletro.android.taskerm;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class ActionBarUtils {

    /**
     * The screen's action bar, with the up arrow when homeAsUp is set.
     */
    public static ActionBar setupActionBar(Activity activity, boolean homeAsUp) {
        ActionBar bar = activity.getActionBar();
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        return bar;
    }

    /**
     * Adds the shared action-bar item with this id; 1 is Discard, which drops the screen's edit.
     */
    public static void addMenuItem(Activity activity, int id, Menu menu) {
        if (id == 1)
            menu.add(Menu.NONE, id, Menu.NONE, R.string.ml_discard)
                    .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }
}

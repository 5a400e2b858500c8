/*
 * Shows a grid where the first cell is a "None" label and each later cell is the icon of an
 * activity that answers the launcher's main intent. One list of those activities backs both the
 * adapter and the click listener, so a grid position maps to the list index one lower. A tap
 * finishes the screen with the chosen app's package and activity name. getSelected reads those
 * extras back into a ComponentKey.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Picks an icon: the icons of the launchable apps, after a first "None". The choice comes back
 * with RESULT_OK as the app's package and activity ("pkg", "cls"); None comes back without them.
 */
public class ImageSelect extends Activity {

    /**
     * flags are the kinds of image the caller accepts; the launchable apps' icons are the kind
     * offered here.
     */
    public static Intent newIntent(Context context, int flags) {
        return new Intent(context, ImageSelect.class).putExtra("flags", flags);
    }

    /**
     * Null when nothing was chosen.
     */
    public static ComponentKey getSelected(Intent result) {
        // A null result gives null, and so does a result that carries no "pkg", which is how the
        // None cell comes back.
        if (result == null || result.getStringExtra("pkg") == null)
            return null;
        ComponentKey key = new ComponentKey();
        key.set(result.getStringExtra("pkg"), result.getStringExtra("cls"));
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queried once, so the adapter's cells and the click listener index the same snapshot even
        // if apps are installed while the screen is open.
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);

        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        // The column width is 56 dp converted to pixels; at density 2.0 that is 112 px, and
        // AUTO_FIT places as many columns as the width allows.
        grid.setColumnWidth((int) (56 * getResources().getDisplayMetrics().density));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One more than the app count for the None cell, so with no launchable apps the
                // grid still offers None.
                return apps.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // Grid position p is list index p - 1, so position 3 is apps.get(2), the third
                // app.
                return position == 0 ? null : apps.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so every call builds a fresh view.
                if (position == 0) {
                    TextView none = new TextView(ImageSelect.this);
                    none.setText(R.string.word_none);
                    return none;
                }
                ImageView icon = new ImageView(ImageSelect.this);
                icon.setImageDrawable(apps.get(position - 1).loadIcon(getPackageManager()));
                return icon;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            // None leaves both extras off, which getSelected reads as null.
            if (position > 0)
                result.putExtra("pkg", apps.get(position - 1).activityInfo.packageName)
                        .putExtra("cls", apps.get(position - 1).activityInfo.name);
            // RESULT_OK is set for None as well; callers tell None apart only by the missing
            // "pkg".
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(grid);
    }
}

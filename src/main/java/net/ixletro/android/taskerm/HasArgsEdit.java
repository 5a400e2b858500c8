package net.ixletro.android.taskerm;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvolia.taskerm.args.ArgEditHost;
import com.fenvolia.taskerm.helper.HelperHost;
import com.fenvolia.taskerm.util.UpdateDetail;
import com.fenvolia.taskerm.util.UpdateEvent;

import java.io.InputStream;
import java.util.Scanner;

/**
 * A screen of argument rows, in the layout arglist: a scroller, content_scroller, holding them.
 * Every row has a label, a text box, a detail text, a picture button, a seek bar, a value button
 * and a check box, all hidden until the screen shows the ones it uses. The row arrays have room
 * for the most rows a screen has, 17.
 */
public abstract class HasArgsEdit extends MyActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ArgEditHost, HelperHost {

    protected static final int MAX_ROWS = 17;
    protected static final int MENU_HELP = 5;
    protected static final int MENU_DISCARD = 6;

    protected final View[] rowViews = new View[MAX_ROWS];
    protected final TextView[] argLabels = new TextView[MAX_ROWS];
    protected final EditText[] argEdits = new EditText[MAX_ROWS];
    protected final TextView[] detailViews = new TextView[MAX_ROWS];
    protected final ImageButton[] pictureViews = new ImageButton[MAX_ROWS];
    protected final SeekBar[] auxViews = new SeekBar[MAX_ROWS];
    protected final Button[] valueButtons = new Button[MAX_ROWS];
    protected final MyCheckBox[] checkBoxes = new MyCheckBox[MAX_ROWS];

    private MyScrollView scroller;

    /**
     * The screen's creation: Activity's own, then its layout, with up navigation in the action
     * bar.
     */
    protected void onCreateWithLayout(Bundle savedInstanceState, int layoutRes) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        ActionBarUtils.setupActionBar(this, true);
    }

    protected void setScroller(MyScrollView scroller) {
        this.scroller = scroller;
    }

    /**
     * Builds count rows in the scroller. The flags are the screen's own marks for its rows; every
     * row here has all its views.
     */
    protected void setupArgViews(int count, int flags) {
        LinearLayout rows = (LinearLayout) ((MyScrollView) findViewById(R.id.content_scroller)).getChildAt(0);
        for (int i = 0; i < count; i++) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            rowViews[i] = row;
            argLabels[i] = addHidden(row, new TextView(this));
            argEdits[i] = addHidden(row, new EditText(this));
            detailViews[i] = addHidden(row, new TextView(this));
            pictureViews[i] = addHidden(row, new ImageButton(this));
            pictureViews[i].setOnClickListener(this);
            auxViews[i] = addHidden(row, new SeekBar(this));
            auxViews[i].setOnSeekBarChangeListener(this);
            valueButtons[i] = addHidden(row, new Button(this));
            valueButtons[i].setText(R.string.button_label_edit);
            valueButtons[i].setOnClickListener(this);
            checkBoxes[i] = addHidden(row, new MyCheckBox(this));
            rows.addView(row);
        }
    }

    private static <V extends View> V addHidden(LinearLayout row, V view) {
        view.setVisibility(View.GONE);
        row.addView(view);
        return view;
    }

    /**
     * Shows each row's help, where the spec gives one, as the hint of its text box.
     */
    protected static void bindArgSpec(HasArgsEdit screen, ArgSpec spec) {
        for (int i = 0; i < spec.getCount(); i++) {
            if (spec.getHelp(i) != -1)
                screen.argEdits[i].setHint(spec.getHelp(i));
        }
    }

    /**
     * A text row shorter than its spec's least length is an error: it is shown with the row's
     * label and the row scrolled into sight.
     */
    protected static boolean validateArgs(HasArgsEdit screen, ArgSpec spec) {
        for (int i = 0; i < spec.getCount(); i++) {
            if (spec.getArgType(i) == 1 && CommonUtils.getText(screen.argEdits[i]).length() < ArgSpecUtils.getMinLength(spec.getSpec(i))) {
                CommonUtils.showError(screen, R.string.f_invalid_value, ResourceUtils.getString(screen, spec.getLabel(i)));
                if (screen.scroller != null)
                    screen.scroller.smoothScrollTo(0, screen.rowViews[i].getTop());
                screen.argEdits[i].requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the app's icon for the component in the row's picture; false when there is none.
     */
    protected boolean showImage(int row, ComponentKey icon, float scale) {
        try {
            pictureViews[row].setImageDrawable(icon.getClassName() == null
                    ? getPackageManager().getApplicationIcon(icon.getPackageName())
                    : getPackageManager().getActivityIcon(new ComponentName(icon.getPackageName(), icon.getClassName())));
            pictureViews[row].setScaleX(scale);
            pictureViews[row].setScaleY(scale);
            return true;
        } catch (Exception e) {
            pictureViews[row].setImageDrawable(null);
            return false;
        }
    }

    /**
     * The action bar's help item, with helpRes as its title, and Discard (6). Both screens give
     * -1 as extraRes: no further item.
     */
    protected boolean createOptionsMenu(Menu menu, int helpRes, int extraRes) {
        menu.add(Menu.NONE, MENU_HELP, Menu.NONE, helpRes);
        menu.add(Menu.NONE, MENU_DISCARD, Menu.NONE, R.string.ml_discard)
                .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /**
     * The help item shows the screen's help page, from the app's assets, titled title or, when
     * that is null, as the item.
     */
    protected boolean handleOptionsItem(MenuItem item, String title, String helpPage) {
        if (item.getItemId() != MENU_HELP)
            return false;
        try (InputStream in = getAssets().open(helpPage)) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            new AlertDialog.Builder(this)
                    .setTitle(title != null ? title : item.getTitle())
                    .setMessage(Html.fromHtml(html))
                    .setPositiveButton(R.string.button_label_ok, null)
                    .show();
        } catch (Exception e) {
            AppLog.error("HasArgsEdit", "help page " + helpPage, e);
        }
        return true;
    }

    @Override
    public ArgList getArgList() {
        return null;
    }

    @Override
    public void onArgChanged(int position) {
    }

    @Override
    public void onUpdate(UpdateEvent event, UpdateDetail detail) {
    }
}

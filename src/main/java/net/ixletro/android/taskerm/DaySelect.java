/*
 * Lets the user pick months plus either weekdays or days of the month, and returns the choice as a
 * DayContext bundle under the key "context". The incoming context, from saved state or intent
 * extras, is split into three DayAdapters whose checked arrays hold the live selection.
 * buildContext copies those arrays back into the same context object on save and on return. A
 * spinner chooses which day grid is visible, and the button actions work on that grid only. Home
 * and back check the selection before returning RESULT_OK, while discard leaves with the
 * RESULT_CANCELED set at creation.
 */
package net.ixletro.android.taskerm;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class DaySelect extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    private Spinner dayViewTypeSpinner;
    private GridView monthGrid;
    private DayAdapter monthAdapter;
    private LayoutInflater inflater;
    private Button
            noDaysButton,
            allDaysButton,
            oddDaysButton;
    private DayContext context;
    /**
     * Indexed by DAYS_WEEK and DAYS_MONTH, which are also the spinner positions that
     * onItemSelected uses to show one grid and hide the other.
     */
    private GridView[] dayGrids = new GridView[2];
    private DayAdapter[] dayAdapters = new DayAdapter[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults the result to cancelled, so any exit that bypasses returnResult reports no
        // selection.
        setResult(RESULT_CANCELED);
        inflater = LayoutInflater.from(this);
        setupViews();
        ActionBarUtils.setupActionBar(this, true).setTitle(ResourceUtils.getString(this, R.string.at_day_edit));

        // Saved state wins over intent extras. Both carry the same "context" key written by
        // saveState or createIntent, and a missing key yields an empty DayContext.
        Bundle bundle = savedInstanceState;
        if (bundle == null) bundle = getIntent().getExtras();
        applyContext((bundle != null) && bundle.containsKey("context") ?
                new DayContext(new ArgBundle(bundle.getBundle("context")))
                : null);
    }

    public void setupViews() {
        setContentView(R.layout.dayselect);


        noDaysButton = (Button) findViewById(R.id.button_no_days);
        noDaysButton.setOnClickListener(this);
        allDaysButton = (Button) findViewById(R.id.button_all_days);
        allDaysButton.setOnClickListener(this);
        oddDaysButton = (Button) findViewById(R.id.button_odd_days);
        oddDaysButton.setOnClickListener(this);

        // view type
        ArrayAdapter<String> viewTypeAdapter =
                CommonUtils.getStringArrayAdapter(this, R.array.dayselect_array_action_choices_day_view_type);

        dayViewTypeSpinner = (Spinner) findViewById(R.id.day_view_type_spinner);
        dayViewTypeSpinner.setAdapter(viewTypeAdapter);
        // This initial choice is replaced in applyContext once the context is known.
        dayViewTypeSpinner.setSelection(0, true);
        dayViewTypeSpinner.setOnItemSelectedListener(this);

        // day grids

        monthGrid = (GridView) findViewById(R.id.month_grid);
        monthGrid.setOnItemClickListener(this);

        dayGrids[DAYS_WEEK] = (GridView) findViewById(R.id.week_day_grid);
        dayGrids[DAYS_WEEK].setOnItemClickListener(this);

        dayGrids[DAYS_MONTH] = (GridView) findViewById(R.id.month_day_grid);
        dayGrids[DAYS_MONTH].setOnItemClickListener(this);

        if (ThemeUtils.isThemed()) {
            int borderWidth = ThemeUtils.getDimensionPixelSize(this, R.dimen.day_select_item_spacing);

            monthGrid.setVerticalSpacing(borderWidth);
            monthGrid.setHorizontalSpacing(borderWidth);

            for (GridView dayGrid : dayGrids) {
                dayGrid.setVerticalSpacing(borderWidth);
                dayGrid.setHorizontalSpacing(borderWidth);
            }
        }

        CommonUtils.setViewText(this, R.id.pl_days, R.string.pl_days);
        CommonUtils.setViewText(this, R.id.word_months, R.string.word_months);

        ThemeUtils.styleLabel(this, R.id.word_months, false);
        ThemeUtils.styleLabel(this, R.id.pl_days, false);

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        saveState(savedInstanceState);
    }

    private void saveState(Bundle savedInstanceState) {
        buildContext();
        savedInstanceState.putBundle("context", context.toArgBundle(0).toBundle());
    }

    public void applyContext(DayContext newContext) {
        if (newContext == null) context = new DayContext();
        else context = newContext;

        monthAdapter = new DayAdapter(MONTHS, context.getMonths());
        monthGrid.setAdapter(monthAdapter);

        dayAdapters[DAYS_WEEK] = new DayAdapter(DAYS_WEEK, context.getWeekDays());
        dayGrids[DAYS_WEEK].setAdapter(dayAdapters[DAYS_WEEK]);

        dayAdapters[DAYS_MONTH] = new DayAdapter(DAYS_MONTH, context.getMonthDays());
        dayGrids[DAYS_MONTH].setAdapter(dayAdapters[DAYS_MONTH]);

        // A non-empty weekday set opens the weekday view; otherwise the day-of-month view is
        // shown.
        boolean isWeek = context.getWeekDays().size() > 0;
        dayViewTypeSpinner.setSelection(isWeek ? DAYS_WEEK : DAYS_MONTH, true);

        if (context.hasName())
            getActionBar().setSubtitle(context.getName());
    }

    public DayContext buildContext() {
        // Writes the three adapters' selections back into the shared context, where a null set
        // stands for every item checked.
        context.setDays(
                monthAdapter.getSelectedDays(),
                dayAdapters[DAYS_WEEK].getSelectedDays(),
                dayAdapters[DAYS_MONTH].getSelectedDays());

        return context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped item in whichever grid received the tap; the final else covers
        // monthGrid.
        if (parent == dayGrids[DAYS_WEEK]) {
            dayAdapters[DAYS_WEEK].toggle(position);
            dayAdapters[DAYS_WEEK].notifyDataSetInvalidated();
        } else if (parent == dayGrids[DAYS_MONTH]) {
            dayAdapters[DAYS_MONTH].toggle(position);
            dayAdapters[DAYS_MONTH].notifyDataSetInvalidated();
        } else {
            monthAdapter.toggle(position);
            monthAdapter.notifyDataSetInvalidated();
        }
        parent.setSelection(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view, int itemIndex, long itemID) {
        // The spinner position is used directly as an adapter type. Position 1 (DAYS_WEEK) shows
        // the weekday grid and hides grid 0, the day-of-month grid, and position 0 does the
        // reverse.
        dayGrids[1 - itemIndex].setVisibility(GridView.INVISIBLE);
        dayGrids[itemIndex].setVisibility(GridView.VISIBLE);
        dayAdapters[itemIndex].notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

    @Override
    public void onClick(View v) {
        if (allDaysButton.equals(v)) {
            setAllDays(true);
        } else if (noDaysButton.equals(v)) {
            setAllDays(false);
        } else if (oddDaysButton.equals(v)) {
            // Only the grid of the current view type changes; months are left as they are.
            setOddDays(false);
        }
    }

    private int getViewTypeIndex() {
        return dayViewTypeSpinner.getSelectedItemPosition();
    }

    // set odd or even days
    private void setOddDays(boolean startEven) {
        // Positions are 0-based for 1-based days, so starting at position 0 checks days 1, 3, 5
        // and so on. In the 32-item month view this stops at position 30 (day 31) and leaves
        // position 31, the last-day item, unchecked.
        int startDay = startEven ? 1 : 0;
        int viewType = getViewTypeIndex();

        // reset all
        for (int i = 0; i < dayAdapters[viewType].getCount(); ++i)
            dayAdapters[viewType].setChecked(i, false);
        for (int i = startDay; i < dayAdapters[viewType].getCount(); i += 2)
            dayAdapters[viewType].setChecked(i, true);
        dayAdapters[viewType].notifyDataSetChanged();
    }

    private void setAllDays(boolean isChecked) {
        int viewType = getViewTypeIndex();

        for (int i = 0; i < dayAdapters[viewType].getCount(); ++i)
            dayAdapters[viewType].setChecked(i, isChecked);
        dayAdapters[viewType].notifyDataSetChanged();
    }

    /**
     * Only the day set of the visible view is checked, although buildContext saves both day sets.
     */
    private boolean isSelectionValid() {
        Set<Integer> monthAdaptersSelectedDays = monthAdapter.getSelectedDays();
        Set<Integer> weekdayAdaptersSelectedDays = this.dayAdapters[DAYS_WEEK].getSelectedDays();
        Set<Integer> daysOfMonthSelectedDays = this.dayAdapters[DAYS_MONTH].getSelectedDays();

        boolean isWeekdaySpinnerChoice = getViewTypeIndex() == DAYS_WEEK;
        // A null set means every item is checked, so selecting all months, or all days in the
        // current view, is rejected.
        if (monthAdaptersSelectedDays == null ||
                (isWeekdaySpinnerChoice && weekdayAdaptersSelectedDays == null) ||
                (!isWeekdaySpinnerChoice && daysOfMonthSelectedDays == null)) {
            CommonUtils.showError(this, R.string.dayselect_err_allselected);
            return false;
        }
        // Rejected only when both the months and the current view's days are empty. For example,
        // months {} with weekdays {2} passes, while months {} with weekdays {} fails.
        if ((monthAdaptersSelectedDays.size() == 0) &&
                ((isWeekdaySpinnerChoice && weekdayAdaptersSelectedDays.size() == 0)
                        || (!isWeekdaySpinnerChoice && daysOfMonthSelectedDays.size() == 0))) {
            CommonUtils.showError(this, R.string.dayselect_err_nodata);
            return false;
        } else
            return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clears inherited items so that discard is the only entry.
        menu.clear();

        ActionBarUtils.addMenuItem(this, MENU_DISCARD, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // If the selection is rejected the screen stays open and shows the error.
                if (isSelectionValid()) {
                    returnResult();
                    finish();
                }
                break;
            case MENU_DISCARD:
                // Discard keeps the RESULT_CANCELED set in onCreate.
                finish();
                break;
        }
        return true;
    }

    private void returnResult() {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        // Reuses saveState so the result carries the same "context" bundle that onCreate and
        // createIntent use.
        saveState(bundle);
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);
    }

    /**
     * A null context leaves out the extra, so the screen opens with an empty DayContext.
     */
    public static Intent createIntent(DayContext context) {
        Intent intent = new Intent();
        // The explicit component is built from the app's package name and this class.
        intent.setComponent(new ComponentName(AppInfo.getPackageName(), DaySelect.class.getName()));

        if (context != null)
            intent.putExtra("context", context.toArgBundle(0).toBundle());

        return intent;
    }

    @Override
    public void onBackPressed() {
        if (isSelectionValid()) {
            returnResult();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops view, adapter and context references once the activity is destroyed.
        dayViewTypeSpinner = null;

        dayGrids = null;
        monthGrid = null;

        dayAdapters = null;
        monthAdapter = null;

        inflater = null;
        noDaysButton = allDaysButton = oddDaysButton = null;

        context = null;
    }

    // adapter for the months, the days of the week and the days of the month

    public class DayAdapter extends BaseAdapter {
        /**
         * size depends on type: 7 weekdays, 32 month-day items where the last stands for the final
         * day, or 12 months. checked holds one flag per position.
         */
        int type, size;
        boolean[] checked;

        public DayAdapter(int type, Set<Integer> days) {

            this.type = type;

            if (type == DAYS_WEEK) size = 7;
            else if (type == DAYS_MONTH) size = 32;
            else size = 12; // months

            checked = new boolean[size];

            if (days != null)
                for (int i : days) {
                    // Weekday and month-day numbers arrive 1-based while month numbers are
                    // 0-based, so day 1 maps to position 0 and month-day 32 to position 31. A
                    // number outside the range throws ArrayIndexOutOfBoundsException.
                    if (type != MONTHS) i--; // only month sets are 0-based
                    checked[i] = true;
                }
        }

        public void toggle(int i) {
            checked[i] = !checked[i];
        }

        public void setChecked(int i, boolean isChecked) {
            checked[i] = isChecked;
        }

        @Override
        public final int getCount() {
            return size;
        }

        @Override
        public final Object getItem(int position) {
            // Items are identified as position plus one, matching the 1-based day numbers.
            return new Integer(position + 1);
        }

        @Override
        public final long getItemId(int position) {
            return position + 1;
        }

        class ViewHolder {
            TextView label;
            View root;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder and theme are set up only when a view is first inflated; recycled views
            // refresh just their text and background per position.
            if (convertView == null) {  // if it's not recycled, initialize some attributes
                convertView = inflater.inflate(R.layout.dayselectitem, null);

                holder = new ViewHolder();

                holder.label = (TextView) convertView.findViewById(R.id.text);
                holder.root = convertView.findViewById(R.id.root);

                if (ThemeUtils.isThemed())
                    ViewThemer.applyTheme(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Month-day position 31 is shown as the word for last, not as 32.
            if (type == DAYS_WEEK) holder.label.setText(DayContext.weekDayNames[position]);
            else if (type == DAYS_MONTH)
                holder.label.setText(position == 31 ? ResourceUtils.getString(DaySelect.this, R.string.word_last) : Integer.toString(position + 1));
            else holder.label.setText(DayContext.monthNames[position]);

            // The background follows the checked state, so notifying the adapter is what redraws a
            // toggle.
            int bgId = ThemeUtils.getItemBackground(DaySelect.this, checked[position]);
            holder.label.setBackgroundResource(bgId);

            return convertView;
        }

        /**
         * Turns flags back into day numbers: months stay 0-based, while weekdays and month days
         * gain one. With every flag set the result is null, and with none it is an empty set, two
         * cases that isSelectionValid rejects.
         */
        public Set<Integer> getSelectedDays() {
            Set<Integer> daySet = new HashSet<>();

            for (int i = 0; i < size; i++)
                if (checked[i])
                    daySet.add(type == MONTHS ? i : 1 + i);

            if (daySet.size() == size) daySet = null;
            return daySet;
        }
    }

    // adapter types

    public static final int
            DAYS_MONTH = 0,
            DAYS_WEEK = 1,
            MONTHS = 2;

    private static final int MENU_DISCARD = 1;
}

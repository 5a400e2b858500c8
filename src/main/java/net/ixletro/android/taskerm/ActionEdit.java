package net.ixletro.android.taskerm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.fenvolia.taskerm.helper.actions.ActionInputHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one action's arguments, a text row each. Started with "aci" (the action's bundle) or,
 * for a new action, "actioncode"; "noa" is the least number of argument rows to show. Back and
 * home return the edited action's bundle as "actisss".
 */
public class ActionEdit extends HasArgsEdit {

    /**
     * Which actions the editor may turn to; None keeps it on the one it was given.
     */
    public enum ActionKind {
        None
    }

    private ActionData action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreateWithLayout(savedInstanceState, R.layout.arglist);

        Bundle given = savedInstanceState != null ? savedInstanceState.getBundle("aci") : getIntent().getBundleExtra("aci");
        action = given != null ? new ActionData(new ArgBundle(given)) : new ActionData(getIntent().getIntExtra("actioncode", -1));

        int rows = Math.min(MAX_ROWS, Math.max(getIntent().getIntExtra("noa", 0), action.getArgCount()));
        setupArgViews(rows, 0);
        for (int i = 0; i < rows; i++) {
            argLabels[i].setText(getString(R.string.f_argument, i + 1));
            argLabels[i].setVisibility(View.VISIBLE);
            argEdits[i].setText(action.getArg(i));
            argEdits[i].setVisibility(View.VISIBLE);
            valueButtons[i].setVisibility(View.VISIBLE);
        }
        setTitle(action.getDescription(getResources(), false));
    }

    /**
     * Sets argument index's text; callable from any thread.
     */
    public void setArgText(int index, String text) {
        runOnUiThread(() -> argEdits[index].setText(text));
    }

    private ActionData editedAction() {
        for (int i = 0; i < MAX_ROWS && argEdits[i] != null; i++)
            action.setArg(i, CommonUtils.getText(argEdits[i]));
        return action;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("aci", editedAction().pack(0).toBundle());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("actisss", editedAction().pack(0).toBundle()));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return false;
        onBackPressed();
        return true;
    }

    /**
     * A row's button offers the input helper for its argument, with the other arguments' texts as
     * suggestions.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < MAX_ROWS && valueButtons[i] != null; i++) {
            if (v == valueButtons[i]) {
                List<String> suggestions = new ArrayList<>();
                for (int j = 0; j < MAX_ROWS && argEdits[j] != null; j++)
                    if (j != i && argEdits[j].length() > 0)
                        suggestions.add(CommonUtils.getText(argEdits[j]));
                new ActionInputHelper(this, i, CommonUtils.getText(argEdits[i]), suggestions).show();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

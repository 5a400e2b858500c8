/*
 * Runs a screen that edits one list item: a label, an icon, an action and a selected flag, laid
 * out as the four rows described by argSpecs. onCreate loads the item and options from intent
 * extras or saved state, then updateRows shows or hides each row's widgets by its arg type. Taps
 * on the icon or the action button start ImageSelect or ActionEdit for a result, and
 * onActivityResult stores what comes back in listItem and redraws just that row. Back and home
 * copy the on-screen fields into listItem and return it packed under "item"; discard finishes with
 * no result.
 */
package net.ixletro.android.taskerm;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import com.fenvolia.taskerm.util.UpdateDetail;
import com.fenvolia.taskerm.util.UpdateEvent;

public class ListItemEdit extends HasArgsEdit {

    // row count, then per row: type, label, options, flags
    protected static final ArgSpec argSpecs = new ArgSpec(
            4,
            1, R.string.pl_label, "w", 0,
            4, R.string.pl_icon, "", 0,
            1, R.string.pl_action, "act", 0,
            3, R.string.pl_selected, "", 0
    );

    /**
     * This screen is for editing a single list item.
     *
     * input:
     *   showSelect: bool
     *   item: bundle of an ArgList of item data (see above)
     *
     * output:
     *   item (see above)
     *
     */

    private ArgList listItem = null;
    /**
     * When false, the selected-flag row is hidden entirely; read from the "showSelect" extra or
     * from saved state.
     */
    private boolean showSelect = false;

    /**
     * Request code for ImageSelect; action editing uses the literal 5 in startActionEdit and
     * onActivityResult.
     */
    private static final int reqCodeIconSelect = 4;

    /**
     * Passed unchanged to ImageSelect.newIntent; falls back to 511 when neither the intent nor
     * saved state carries it.
     */
    private int imageSelectFlags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.arglist);

        // Row views must exist before updateRows fills them below.
        setupRows();

        // A fresh launch reads the caller's extras; a recreation reads what onSaveInstanceState
        // wrote, so edits made before the activity was recreated survive.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("item"))
                listItem = new ArgList(new ArgBundle(getIntent().getBundleExtra("item")));

            showSelect = getIntent().getBooleanExtra("showSelect", false);

            imageSelectFlags = getIntent().getIntExtra("imageSelectFlags", 511);
        } else {
            if (savedInstanceState.containsKey("item"))
                listItem = new ArgList(new ArgBundle(savedInstanceState.getBundle("item")));

            showSelect = savedInstanceState.getBoolean("showSelect");

            imageSelectFlags = savedInstanceState.getInt("imageSelectFlags", 511);
        }

        // With no "item" supplied the screen starts from an empty ArgList, so later methods use
        // listItem without a null check.
        if (listItem == null)
            listItem = new ArgList();


        updateRows(-1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (listItem != null) {
            // saveItem runs first so the packed bundle holds the label as currently typed and the
            // current checkbox state, not the values loaded at start.
            saveItem();

            outState.putBundle("item", listItem.pack(0).toBundle());
            outState.putBoolean("showSelect", showSelect);

            outState.putInt("imageSelectFlags", imageSelectFlags);
        }
    }

    /**
     * Copies the row 0 text into the label and the row 3 checkbox into the selection; icon and
     * action need no copy because onActivityResult writes them straight into listItem.
     */
    private void saveItem() {
        listItem.setLabel(CommonUtils.getText(argEdits[0]));

        if (checkBoxes[3].isChecked())
            listItem.select();
        else
            listItem.deselect();
    }

    /**
     * Returns true so it can serve as a handled menu result; the packed item goes back under the
     * same "item" key the caller uses as input.
     */
    private boolean finishWithResult() {

        saveItem();

        Intent intent = new Intent();

        intent.putExtra("item", listItem.pack(0).toBundle());

        setResult(RESULT_OK, intent);

        finish();

        return true;
    }

    private void setupRows() {
        setupArgViews(argSpecs.getCount(), 1583);
    }

    // -1 updates every row
    public void updateRows(int which) {

        // which == -1 refreshes all four rows; for example which == 2 redraws only the action row
        // after ActionEdit returns.
        for (int iRow = 0; iRow < argSpecs.getCount(); iRow++) {

            if (which == -1 || which == iRow) {

                final String label = ResourceUtils.getString(this, argSpecs.getLabel(iRow));

                // labelDim ends up controlling the whole row container and labelVis only the label
                // text; every other widget starts hidden and each arg type turns on what it needs.
                int labelDim = View.VISIBLE;
                int labelVis = View.VISIBLE;

                int tvDim = View.GONE;
                int viewDim = View.GONE;

                int pictureDim = View.GONE;
                int buttonDim = View.GONE;
                int checkDim = View.GONE;

                switch (argSpecs.getArgType(iRow)) {
                    case 1:

                        // show single line of text
                        argEdits[iRow].setLines(1);

                        // Row 0 has option "w", so its field capitalises words; row 2 has "act"
                        // and gets plain text.
                        UiUtils.setInputType(
                                argEdits[iRow],
                                argSpecs.getSpec(iRow).equals("w") ?
                                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS :
                                        InputType.TYPE_CLASS_TEXT

                        );

                        // Both type 1 rows share this case: row 0 is the editable label, row 2 the
                        // action, shown as a button plus a description when an action is set.
                        if (iRow == 0) {
                            // string
                            viewDim = View.VISIBLE;

                            String text = listItem.getLabel();

                            argEdits[iRow].setText(text);
                        } else {
                            // action
                            buttonDim = View.VISIBLE;

                            ActionData action = listItem.getAction();
                            if (action != null) {
                                String aDesc = action.getDescription(getResources(), false);
                                detailViews[iRow].setText(aDesc);
                                tvDim = View.VISIBLE;
                            }

                        }
                        break;

                    case 4:
                        // image
                        if (showImage(iRow, listItem.getIcon(), 1f))
                            labelDim = View.VISIBLE;
                        else {
                            labelDim = View.VISIBLE;
                            tvDim = View.VISIBLE;
                        }
                        pictureDim = View.VISIBLE;
                        break;

                    case 3:
                        // check, the whole row is hidden unless selection is shown
                        checkBoxes[iRow].setChecked(listItem.isSelected());
                        if (showSelect) {
                            checkDim = View.VISIBLE;
                        } else {
                            // Hides the entire row, since labelDim is applied to rowViews below.
                            labelDim = View.GONE;
                        }
                        break;

                    default:
                        break;
                }

                rowViews[iRow].setVisibility(labelDim);

                argLabels[iRow].setText(label);
                argLabels[iRow].setVisibility(labelVis);

                argEdits[iRow].setVisibility(viewDim);
                detailViews[iRow].setVisibility(tvDim);

                pictureViews[iRow].setVisibility(pictureDim);
                // Aux views stay hidden for every row on this screen.
                auxViews[iRow].setVisibility(View.GONE);

                valueButtons[iRow].setVisibility(buttonDim);
                checkBoxes[iRow].setVisibility(checkDim);
            }
        }
    }

    private void focusRow(int row) {
        argEdits[row].requestFocus();

        // Only row 2 opens a sub-editor; other rows just take focus.
        if (row == 2) {
            ActionData action = listItem.hasAction() ? listItem.getAction() : null;
            startActionEdit(action);
        }
    }

    // Callback
    @Override
    public void onClick(View widget) {
        // Checks every row slot up to MAX_ROWS, so a picture view in any row opens ImageSelect.
        for (int row = 0; row < MAX_ROWS; row++) {
            if (widget == pictureViews[row])
                startActivityForResult(
                        ImageSelect.newIntent(this, imageSelectFlags),
                        reqCodeIconSelect);
            else if (widget == valueButtons[row]) {
                focusRow(row);
            } else {
                MyCheckBox box = checkBoxes[row];
            }
        }
    }

    @Override
    public ArgList getArgList() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.createOptionsMenu(menu, R.string.ml_help_this_screen, -1);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithResult();
                return true;

            // Leaves without setResult, so the caller receives RESULT_CANCELED and no item.
            case MENU_DISCARD:
                finish();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onUpdate(UpdateEvent event, UpdateDetail detail) {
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

    @Override
    public void onArgChanged(int part) {
        // part is a row index or -1, passed straight to updateRows.
        updateRows(part);
    }

    private void startActionEdit(ActionData action) {
        Intent intent = new Intent(this, ActionEdit.class);

        intent.putExtra("raf", ActionEdit.ActionKind.None.toString());
        intent.putExtra("actioncode", -1);
        intent.putExtra("noa", 1);

        // With no action the editor opens blank; an existing action is passed under "aci" only if
        // its code is below 1000 or a matching action plugin is installed. For example, code 1500
        // with no such plugin shows an error and ActionEdit is not started.
        if (action != null) {
            boolean showAction =
                    (action.getCode() < 1000 ||
                            PluginUtils.isInstalled(PluginUtils.PluginType.Action, action.getCode()));

            if (showAction)
                intent.putExtra("aci", action.pack(0).toBundle());
            else {
                CommonUtils.showError(this, R.string.err_missing_plugin);
                return;
            }
        }

        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK leave listItem unchanged.
        if (resultCode == RESULT_OK) {
                if (requestCode == reqCodeIconSelect) {
                    ComponentKey ck = ImageSelect.getSelected(intent);

                    // A null selection is stored as an empty ComponentKey rather than keeping the
                    // previous icon.
                    if (ck == null)
                        ck = new ComponentKey();

                    listItem.setIcon(ck);

                    // Row 1 is the icon row.
                    updateRows(1);

                } else if (requestCode == 5) {
                    Bundle bundle = intent.getBundleExtra("actisss");

                    // A missing action bundle is only logged; the existing action stays in
                    // listItem.
                    if (bundle == null)
                        AppLog.error("LIE", "oar: null action bundle");
                    else {
                        ActionData action = new ActionData(new ArgBundle(bundle));
                        listItem.setAction(action);
                        updateRows(2);
                    }
                }
         }
    }

}

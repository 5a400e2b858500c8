/*
 * Builds an eight-field form for a certificate's owner details and password, checks it, and asks
 * KeyStoreUtils for an intent that creates a keystore. The form is laid out only when actionHelper
 * calls back from onCreate: populateForm creates the arg views, sets them up and binds fieldSpecs.
 * Leaving through back or home runs the checks, and a valid form launches the creation activity.
 * The screen finishes with RESULT_OK only when onActivityResult reports success, after the CSR
 * file is deleted.
 */
package net.ixletro.android.taskerm;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.fenvolia.taskerm.args.ArgEditHost;
import com.fenvolia.taskerm.helper.HelperHost;
import com.fenvolia.taskerm.helper.actions.CreateKeyStoreHelper;
import com.fenvolia.taskerm.util.UpdateDetail;
import com.fenvolia.taskerm.util.UpdateEvent;

import java.io.File;

public class CreateKeyStore extends HasArgsEdit implements ArgEditHost, HelperHost {
    /**
     * Row order sets the field indexes used everywhere else: 0 name, 1 organisation, 2 unit, 3
     * locality, 4 state, 5 country, 6 password, 7 repeated password. Rows 6 and 7 have kind "pp",
     * which setupFields turns into masked input.
     */
    protected static final ArgSpec fieldSpecs = new ArgSpec(6,
            1, R.string.pl_name, "w:1", 0, -1, -1,
            1, R.string.pl_org, "w:1", 0, -1, R.string.dc_help_cert_org,
            1, R.string.pl_org_unit, "w:1", 0, -1, R.string.dc_help_cert_org_unit,
            1, R.string.pl_locality, "w:1", 0, -1, R.string.dc_help_cert_locality,
            1, R.string.pl_state_or_province, "w:1", 0, -1, -1,
            1, R.string.pl_country, "c:1", 0, -1, -1,
            1, R.string.pl_cert_password, "pp:1", 0, -1, -1,
            1, R.string.pl_cert_password, "pp:1", 0, -1, R.string.dc_help_cert_repeat_password);

    public CreateKeyStoreHelper actionHelper = new CreateKeyStoreHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.arglist);

        // populateForm runs only through this callback, so argEdits and argLabels are not set up
        // until the helper invokes it.
        actionHelper.start(UpdateEvent.fromContext(this), () -> CreateKeyStore.this.populateForm());
    }

    private void populateForm() {
        setupScroller();
        setupFields();
        bindArgSpec(this, fieldSpecs);
    }

    /**
     * The finish here runs only if createKeystore returns true. A valid form instead launches the
     * creation activity and returns false, and onActivityResult does the finishing.
     */
    private boolean finishIfValid() {
        if (createKeystore()) {
            setResult(RESULT_OK);
            finish();
        }
        return true;
    }

    /**
     * Reads the eight values in fieldSpecs order once the spec-level validation passes. Every path
     * returns false; on the valid path the keystore activity is started with request code 1.
     */
    private boolean createKeystore() {
        if (!validateArgs(this, fieldSpecs)) return false;

        final int N_FIELD_VALUES = 8;

        String[] fieldValues = new String[N_FIELD_VALUES];

        for (int i = 0; i < N_FIELD_VALUES; i++)
            fieldValues[i] = CommonUtils.getText(argEdits[i]);

        String name = fieldValues[0];
        String org = fieldValues[1];
        String orgUnit = fieldValues[2];
        String locality = fieldValues[3];
        String stateOrProvince = fieldValues[4];
        String country = fieldValues[5];
        String password = fieldValues[6];
        String passwordRepeat = fieldValues[7];

        // Country must be exactly two uppercase letters: "GB" passes, while "gb" or "GBR" shows an
        // error that names the country label.
        if (!country.matches("^[A-Z][A-Z]$")) {
            CommonUtils.showError(this, R.string.f_invalid_value, ResourceUtils.getString(this, fieldSpecs.getLabel(5)));
            return false;
        } else if (!password.equals(passwordRepeat)) {
            // A mismatch clears both password fields so they are typed again together, and no
            // intent is started.
            CommonUtils.showError(this, R.string.f_passwords_dont_match);
            argEdits[6].getText().clear();
            argEdits[7].getText().clear();
        } else {
            // no obvious errors
            Intent ksIntent = KeyStoreUtils.createKeyStoreIntent(this, "bl^!)*(!*{a",
                    password, name, org, orgUnit, locality,
                    stateOrProvince, country);

            // A null intent means the request could not be built, which is reported as a creation
            // failure.
            if (ksIntent != null)
                startActivityForResult(ksIntent, 1);
            else
                CommonUtils.showError(this, R.string.f_keystore_create_failed);
        }

        return false;
    }

    private void setupScroller() {
        setScroller(findViewById(R.id.content_scroller));

        // Must run before setupFields, which indexes argEdits and argLabels for every spec
        // position.
        setupArgViews(fieldSpecs.getCount(), 65547);
    }

    public void setupFields() {

        for (int i = 0; i < fieldSpecs.getCount(); i++) {
            // Edits start hidden and only specs with arg type 1 are shown, while every label is
            // made visible.
            int visibility = View.GONE;
            String labelText = ResourceUtils.getString(this, fieldSpecs.getLabel(i));
            int inputType = InputType.TYPE_CLASS_TEXT;

            // label always on
            if (fieldSpecs.getArgType(i) == 1) {
                argEdits[i].setLines(1);

                if (ArgSpecUtils.getKind(fieldSpecs.getSpec(i)).equals("pp"))
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

                UiUtils.setInputType(argEdits[i], inputType);
                visibility = View.VISIBLE;
            }

            argLabels[i].setText(labelText);
            argLabels[i].setVisibility(View.VISIBLE);
            argEdits[i].setVisibility(visibility);
        }

        // Prefills organisation, unit and the default country code. onArgChanged calls setupFields
        // again, so these are rewritten on every argument change.
        CommonUtils.setText(argEdits[1], "Android Developers");
        CommonUtils.setText(argEdits[2], "Tasker Users");
        CommonUtils.setText(argEdits[5], KeyStoreUtils.getDefaultCountryCode(getResources()));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any returned result is treated as the keystore creation
        // result.
        if (KeyStoreUtils.handleKeyStoreResult(this, resultCode, data, "keystore.user")) {
            CommonUtils.showToast(this, R.string.button_label_ok);

            // delete csr
            File csrFile = KeyStoreUtils.getCsrFile(this);
            // The return value of delete is ignored.
            csrFile.delete();

            setResult(RESULT_OK);
            finish();
        } else {
            CommonUtils.showError(this, R.string.f_keystore_create_failed);
        }
    }

    // Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.createOptionsMenu(menu, R.string.ml_help_this_screen, -1);
    }

    @Override
    public void onBackPressed() {

        // Back does not simply leave: it runs the checks and may start keystore creation instead.
        finishIfValid();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finishIfValid();
                break;
            // discard
            case MENU_DISCARD:
                // Discard finishes without creating anything and without setting a result here.
                finish();
                break;
            default:
                // Other items, such as help, go to the shared handler along with this screen's
                // help page.
                result = handleOptionsItem(item, null, "appcreation.html");
                break;
        }

        return result;
    }

    @Override
    public void onArgChanged(int position) {
        setupFields();
    }

    @Override
    public ArgList getArgList() {
        return null;
    }

    @Override
    public void onUpdate(UpdateEvent creatorEvent, UpdateDetail detail) {
        // Any update event from the helper closes the screen.
        finish();
    }
}

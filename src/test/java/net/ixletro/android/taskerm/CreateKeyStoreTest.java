/*
 * Drives the key-store creation form under Robolectric. Each test fills the form's edit fields by
 * index, then presses back to submit. Invalid input ends in a toast that names the bad field.
 * Valid input starts a creator activity for result, and the test checks the PKCS12 file that
 * activity writes. The tests rely on the row order shown: the name at index 0, the country at 5,
 * and the two password rows at 6 and 7.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

@RunWith(RobolectricTestRunner.class)
public class CreateKeyStoreTest {
    /**
     * Field initialisers and instance blocks run in source order, so the activity exists before
     * the looper is idled below. JUnit makes a new instance of this class for each test, so each
     * test gets a fresh screen.
     */
    private final CreateKeyStore screen = Robolectric.buildActivity(CreateKeyStore.class).setup().get();

    {
        // Runs the tasks the activity posted to the main looper during setup, so the fields are in
        // their final state before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the eight rows in order. Null entries at 1 and 2 leave those rows' defaults
     * untouched, and every other row, including both password rows, is overwritten.
     */
    private void fill(String country, String password, String repeat) {
        String[] values = {"Ann", null, null, "Leeds", "Yorks", country, password, repeat};
        for (int i = 0; i < values.length; i++)
            if (values[i] != null)
                screen.argEdits[i].setText(values[i]);
    }

    @Test
    public void formHasEightRowsWithDefaultsAndMaskedPasswords() {
        // The form has eight rows: slot 8 of argEdits stays null, row 5 defaults to "US", and row
        // 7 is labelled with the certificate-password string.
        assertEquals(screen.getString(R.string.pl_cert_password), screen.argLabels[7].getText().toString());
        assertEquals("Android Developers", screen.argEdits[1].getText().toString());
        assertEquals("Tasker Users", screen.argEdits[2].getText().toString());
        assertEquals("US", screen.argEdits[5].getText().toString());
        // The input type also carries the text class bits, so only the password variation bit is
        // tested, with a bitwise AND.
        assertTrue((screen.argEdits[6].getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        assertNull(screen.argEdits[8]);
    }

    @Test
    public void aLowerCaseCountryIsAnError() {
        // Back is the submit action. With "gb", the lower-case country is rejected, the toast
        // names the country field, and no activity starts.
        fill("gb", "pw", "pw");
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.f_invalid_value, screen.getString(R.string.pl_country)), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyRequiredFieldIsAnError() {
        // Valid values are filled first, then the name is blanked, so the empty name at index 0 is
        // the only failing check.
        fill("GB", "pw", "pw");
        screen.argEdits[0].setText("");
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.f_invalid_value, screen.getString(R.string.pl_name)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentPasswordsClearBoth() {
        // Mismatched passwords empty both password fields as well as showing the toast.
        fill("GB", "one", "two");
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.f_passwords_dont_match), ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.argEdits[6].getText().toString());
        assertEquals("", screen.argEdits[7].getText().toString());
    }

    @Test
    public void validInputMakesAKeyStoreInTheGivenName() throws Exception {
        fill("GB", "secret", "secret");
        screen.onBackPressed();
        // The creator activity is built from this exact request intent, so the intent alone must
        // carry everything the creator needs.
        Intent start = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity maker = Robolectric.buildActivity(KeyStoreUtils.CreateActivity.class, start).setup().get();

        // Delivers the creator's result back to the form, which then finishes with RESULT_OK.
        shadowOf(screen).receiveResult(start, shadowOf(maker).getResultCode(), shadowOf(maker).getResultIntent());

        // The key store lands in the app-private file "keystore.user" and loads as PKCS12 with the
        // password typed in the form.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = screen.openFileInput("keystore.user")) {
            store.load(in, "secret".toCharArray());
        }
        // The first alias is read, so exactly one entry is expected. Its subject carries CN from
        // row 0 and C from row 5.
        X509Certificate cert = (X509Certificate) store.getCertificate(store.aliases().nextElement());
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=Ann"));
        assertTrue(cert.getSubjectX500Principal().getName().contains("C=GB"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Stand-in for the Play services sign-in service, which is not rebuilt here: a screen that asks
 * for an e-mail address and signs that address in, granted the scopes asked for, for an hour. It
 * stores the account, as the service would, and returns it; leaving it returns a cancelled status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

public class SignInActivity extends Activity {
    static final String EXTRA_SCOPES = "scopes";
    static final String EXTRA_UNAVAILABLE = "unavailable";
    static final String EXTRA_STATUS = "status";
    static final String EXTRA_ACCOUNT = "account";
    private static final int CANCELED = 16;
    private static final int API_UNAVAILABLE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_UNAVAILABLE, false)) {
            finishWith(RESULT_CANCELED, API_UNAVAILABLE, null);
            return;
        }
        EditText email = new EditText(this);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint("E-mail");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn(email.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }

    /**
     * Unlike the Play services sign-in, which signs in a real Google account, this accepts any
     * non-empty address with no password, and the id is a name-based UUID of the address, so one
     * address always gets the same id.
     */
    private void signIn(String email) {
        if (email.isEmpty())
            return;
        try {
            String id = UUID.nameUUIDFromBytes(email.getBytes("UTF-8")).toString();
            JSONObject json = new JSONObject()
                    .put("id", id)
                    .put("email", email)
                    .put("expirationTime", System.currentTimeMillis() / 1000 + 3600)
                    .put("obfuscatedIdentifier", id)
                    .put("grantedScopes", new JSONArray(getIntent().getStringArrayListExtra(EXTRA_SCOPES)));
            GoogleSignInAccount account = GoogleSignInAccount.fromJson(json.toString());
            q.a(this).save(account);
            finishWith(RESULT_OK, 0, account.toJson());
        } catch (Exception e) {
            finishWith(RESULT_CANCELED, 8, null);
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, CANCELED, null);
    }

    private void finishWith(int resultCode, int status, String account) {
        setResult(resultCode, new Intent().putExtra(EXTRA_STATUS, status).putExtra(EXTRA_ACCOUNT, account));
        finish();
    }
}

/*
 * Drives the Google sign-in flow under Robolectric. signInScreenResult runs the sign-in activity
 * with the client's intent and returns the Intent it sets as its result, and GoogleSignIn turns
 * that Intent into a Task. The client and activity fields are shared by each test's steps, so
 * sign-in, silent sign-in and revocation act on the same stored account. Other tests build
 * accounts from JSON and check their JSON and Parcel round trips and the expiry margin.
 */
package com.google.android.gms.auth.api.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.internal.SignInActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final GoogleSignInClient client = GoogleSignIn.getClient(activity, new GoogleSignInOptions(new Scope("email")));

    /**
     * A null email presses back instead of submitting. Otherwise the first child of the form gets
     * the email and the second child is clicked.
     */
    private Intent signInScreenResult(String email) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, client.getSignInIntent()).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        if (email == null)
            screen.onBackPressed();
        else {
            ((EditText) form.getChildAt(0)).setText(email);
            form.getChildAt(1).performClick();
        }
        return shadowOf(screen).getResultIntent();
    }

    /**
     * Casts the task's exception to b_2, so a failure carrying any other exception type throws
     * ClassCastException here.
     */
    private static int failure(Task<?> task) {
        return ((b_2) task.getException()).getStatus().f();
    }

    /**
     * In seconds, the unit that the expirationTime values in these tests use.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void aSignInGivesTheAccountAndStoresIt() {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(signInScreenResult("ann@example.com"));

        assertTrue(task.isSuccessful());
        GoogleSignInAccount account = task.getResult();
        assertEquals("ann@example.com", account.getEmail());
        assertTrue(account.getGrantedScopes().contains(new Scope("email")));
        assertEquals(account, GoogleSignIn.getLastSignedInAccount(activity));
    }

    @Test
    public void aCancelledOrMissingResultFails() {
        // A cancelled screen and a missing Intent fail with different status codes.
        assertEquals(16, failure(GoogleSignIn.getSignedInAccountFromIntent(signInScreenResult(null))));
        assertEquals(8, failure(GoogleSignIn.getSignedInAccountFromIntent(null)));
    }

    @Test
    public void silentSignInGivesTheStoredAccountUntilRevoked() {
        // The returned task is ignored; only the account that the sign-in stores matters here.
        GoogleSignIn.getSignedInAccountFromIntent(signInScreenResult("bo@example.com"));

        assertEquals("bo@example.com", client.silentSignIn().getResult().getEmail());
        assertTrue(client.revokeAccess().isSuccessful());
        assertFalse(client.silentSignIn().isSuccessful());
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }

    @Test
    public void jsonKeepsTheAccountButNotItsAuthCode() throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.fromJson("{\"id\":\"1\",\"email\":\"a@b\",\"serverAuthCode\":\"code\","
                + "\"expirationTime\":" + (now() + 1000) + ",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"b\",\"a\",\"b\"]}");
        assertEquals("code", account.getServerAuthCode());
        assertEquals(2, account.getGrantedScopes().size());

        // toJson leaves the server auth code out while the account still compares equal, so
        // equality does not depend on that code.
        GoogleSignInAccount back = GoogleSignInAccount.fromJson(account.toJson());
        assertEquals(account, back);
        assertNull(back.getServerAuthCode());
        assertEquals("a@b", back.getEmail());
    }

    @Test(expected = JSONException.class)
    public void jsonWithoutExpirationTimeThrows() throws Exception {
        // The JSON has no expirationTime, which fromJson treats as required.
        GoogleSignInAccount.fromJson("{\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
    }

    @Test
    public void accountsGoThroughAParcel() throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.fromJson("{\"email\":\"a@b\",\"photoUrl\":\"http://p/1\","
                + "\"expirationTime\":" + (now() + 1000) + ",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"s\"]}");
        Parcel p = Parcel.obtain();
        new SignInAccount("a@b", account, "u").writeToParcel(p, 0);
        // Rewinds the parcel to its start before it is read back.
        p.setDataPosition(0);

        SignInAccount back = SignInAccount.CREATOR.createFromParcel(p);

        assertEquals(account, back.getGoogleSignInAccount());
        assertEquals("http://p/1", back.getGoogleSignInAccount().getPhotoUrl().toString());
        // The expiration time is still in seconds after the parcel trip.
        assertEquals(now() + 1000, Long.parseLong(new org.json.JSONObject(back.getGoogleSignInAccount().toJson()).getString("expirationTime")));
    }

    @Test
    public void accountsExpire300SecondsEarly() throws Exception {
        String json = "{\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[],\"expirationTime\":";
        // Expiry is checked 300 seconds early: 299 seconds ahead already counts as expired, while
        // 330 leaves a 30-second margin so that the clock ticking between now() calls cannot flip
        // the result.
        assertTrue(GoogleSignInAccount.fromJson(json + (now() + 299) + "}").isExpired());
        assertFalse(GoogleSignInAccount.fromJson(json + (now() + 330) + "}").isExpired());
    }
}

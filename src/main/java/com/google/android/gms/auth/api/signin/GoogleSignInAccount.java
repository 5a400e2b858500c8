package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount extends AbstractSafeParcelable implements ReflectedParcelable {
    private String id;                      // id
    private String idToken;                 // tokenId
    private String email;                   // email
    private String displayName;             // displayName
    private String givenName;               // givenName
    private String familyName;              // familyName
    private Uri    photoUrl;                // photoUrl

    private String    serverAuthCode; // serverAuthCode
    /**
     * Seconds, compared against the clock reading divided by 1000. create defaults it to that same
     * quotient.
     */
    private long      expirationTime;  // expirationTime
    private final int version;
    private List<Scope> grantedScopes; // grantedScopes
    private String      obfuscatedId;  // obfuscatedIdentifier
    /**
     * Static and shared by all instances, so isExpired and create's default expiry read the same
     * clock.
     */
    private static Clock clock = com.google.android.gms.common.util.DefaultClock.b();
    /**
     * Merged into the set that getGrantedScopes returns, which also feeds equals and hashCode. It
     * is not parcelled or written to JSON.
     */
    private Set<Scope> extraScopes = new HashSet();

    @RecentlyNonNull
    public static final Creator<GoogleSignInAccount> CREATOR = new f_2();

    /**
     * Stores every argument as given, with no copies or defaults. create is where the version, the
     * default expiry and the Preconditions.a calls are applied.
     */
    GoogleSignInAccount(
            int version,
            String id,
            String tokenId,
            String email,
            String displayName,
            Uri photoUrl,
            String serverAuthCode,
            long expirationTime,
            String obfuscatedId,
            List<Scope> grantedScopes,
            String givenName,
            String familyName)
    {
        this.version        = version;
        this.id             = id;
        this.idToken        = tokenId;
        this.email          = email;
        this.displayName    = displayName;
        this.photoUrl       = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId   = obfuscatedId;
        this.grantedScopes  = grantedScopes;
        this.givenName      = givenName;
        this.familyName       = familyName;
    }

    @RecentlyNullable
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        // Null or empty input yields null rather than an exception.
        if(TextUtils.isEmpty(json))
            return null;
        JSONObject result           = new JSONObject(json);
        String     urlString        = result.optString("photoUrl");
        Uri        url              = !TextUtils.isEmpty(urlString) ? Uri.parse(urlString) : null;
        long       expirationTime   = Long.parseLong(result.getString("expirationTime"));
        Set        grantedScopesSet = new HashSet();
        JSONArray  scopes           = result.getJSONArray("grantedScopes");
        int        scopesLength     = scopes.length();

        // Equal scopes collapse into one entry because they go into a HashSet.
        for(int i = 0; i < scopesLength; ++i)
            grantedScopesSet.add(new Scope(scopes.getString(i)));

        // Optional keys are checked with has, so a missing key becomes null, while id is read with
        // optString directly. Long.valueOf makes expirationTime non-null, so create's clock
        // default is never used on this path.
        GoogleSignInAccount signInAccount = create(result.optString("id"), result.has("tokenId") ?
                result.optString("tokenId") : null, result.has("email") ? result.optString("email") : null,
                result.has("displayName") ? result.optString("displayName") : null, result.has("givenName") ?
                result.optString("givenName") : null, result.has("familyName") ? result.optString("familyName") : null,
                url, Long.valueOf(expirationTime), result.getString("obfuscatedIdentifier"), grantedScopesSet);

        // Set after create because create always passes null for serverAuthCode. JSON from toJson
        // never carries this key, so a round trip through toJson and fromJson leaves it null.
        signInAccount.serverAuthCode = result.has("serverAuthCode") ? result.optString("serverAuthCode") : null;
        return signInAccount;
    }

    private static GoogleSignInAccount create(String id,
                                              String tokenId,
                                              String email,
                                              String displayName,
                                              String givenName,
                                              String familyName,
                                              Uri photoUrl,
                                              Long expirationTime,
                                              String obfuscatedId,
                                              Set<Scope> grantedScopesSet)
    {
        // Version is fixed at 3. A null expirationTime stamps the current clock reading divided by
        // 1000; for example, a reading of 90500 gives 90. The scope set is copied into a new
        // ArrayList, so later changes to the caller's set do not reach the account.
        return new GoogleSignInAccount(3,
                                       id,
                                       tokenId,
                                       email,
                                       displayName,
                                       photoUrl,
                                       null,
                                       (expirationTime == null ? (clock.a() / 1000L) : expirationTime.longValue()),
                                       Preconditions.a(obfuscatedId),
                                       new ArrayList(Preconditions.a(grantedScopesSet)),
                                       givenName,
                                       familyName);
    }

    @RecentlyNullable
    public String getId() {
        return id;
    }

    @RecentlyNullable
    public String getIdToken() {
        return idToken;
    }

    @RecentlyNullable
    public String getEmail() {
        return email;
    }

    @RecentlyNullable
    public Account getAccount() {
        // A new Account with type com.google is built on each call. No email means no Account.
        return null == email ? null : new Account(email, "com.google");
    }

    @RecentlyNullable
    public String getDisplayName() {
        return displayName;
    }

    @RecentlyNullable
    public String getGivenName() {
        return givenName;
    }

    @RecentlyNullable
    public String getFamilyName() {
        return familyName;
    }

    @RecentlyNullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @RecentlyNullable
    public String getServerAuthCode() {
        return serverAuthCode;
    }

    // Counts as expired from 300 seconds before the stored expiration time.
    public boolean isExpired() {
        // Example: with expirationTime 1000, a reading of 699999 gives 699 and is not expired. A
        // reading of 700000 gives 700, which reaches 1000 - 300, so it is expired.
        return clock.a() / 1000L >= expirationTime - 300L;
    }

    public final String getObfuscatedId() {
        return obfuscatedId;
    }

    public Set<Scope> getGrantedScopes() {
        // Returns a new HashSet of the granted list plus extraScopes, so callers can change it
        // without touching the account. Scopes present in both collapse into one entry.
        HashSet set = new HashSet(grantedScopes);
        set.addAll(extraScopes);
        return set;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Field ids 1 to 12 form the wire format. The reading side must use the same ids, so
        // renumbering or reusing one breaks parcels written by either side.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeString(parcel, 2, getId(), false);
        SafeParcelWriter.writeString(parcel, 3, getIdToken(), false);
        SafeParcelWriter.writeString(parcel, 4, getEmail(), false);
        SafeParcelWriter.writeString(parcel, 5, getDisplayName(), false);
        SafeParcelWriter.writeParcelable(parcel, 6, getPhotoUrl(), i, false);
        SafeParcelWriter.writeString(parcel, 7, getServerAuthCode(), false);
        SafeParcelWriter.writeLong(parcel, 8, expirationTime);
        SafeParcelWriter.writeString(parcel, 9, obfuscatedId, false);
        SafeParcelWriter.b(parcel, 10, grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 11, getGivenName(), false);
        SafeParcelWriter.writeString(parcel, 12, getFamilyName(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result     = result * 31 + obfuscatedId.hashCode();
        return result * 31 + getGrantedScopes().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(null == other)
            return false;
        else if(other == this)
            return true;
        else if(!(other instanceof GoogleSignInAccount))
            return false;
        else {
            GoogleSignInAccount another = (GoogleSignInAccount) other;
            // Scopes are compared as sets, so order and duplicates in grantedScopes do not matter.
            return another.obfuscatedId.equals(obfuscatedId) && another.getGrantedScopes().equals(getGrantedScopes());
        }
    }

    @RecentlyNonNull
    public final String toJson() {
        JSONObject signInAccount = toJsonObject();
        // Drops the server auth code so it never appears in the JSON string, even when set.
        signInAccount.remove("serverAuthCode");
        return signInAccount.toString();
    }

    private final JSONObject toJsonObject() {
        JSONObject result = new JSONObject();

        try {
            // Null fields are left out rather than written as JSON null, and fromJson's has checks
            // then treat them as absent.
            if(null != getId())
                result.put("id", getId());

            if(null != getIdToken())
                result.put("tokenId", getIdToken());

            if(null != getEmail())
                result.put("email", getEmail());

            if(null != getDisplayName())
                result.put("displayName", getDisplayName());

            if(null != getGivenName())
                result.put("givenName", getGivenName());

            if(null != getFamilyName())
                result.put("familyName", getFamilyName());

            Uri photoUrl = getPhotoUrl();
            if(null != photoUrl)
                result.put("photoUrl", photoUrl.toString());

            if(null != getServerAuthCode())
                result.put("serverAuthCode", getServerAuthCode());

            result.put("expirationTime", expirationTime);
            result.put("obfuscatedIdentifier", obfuscatedId);
            JSONArray scopes = new JSONArray();
            Scope[] scopeArray = grantedScopes.toArray(new Scope[grantedScopes.size()]);
            // Sorted by each scope's a() value, so the same scopes in a different list order give
            // identical JSON.
            Arrays.sort(scopeArray, (lhs, rhs) -> lhs.a().compareTo(rhs.a()));
            for(Scope scope : scopeArray)
                scopes.put(scope.a());

            result.put("grantedScopes", scopes);
            return result;
        }
        catch(JSONException e) {
            // JSONException is rethrown unchecked so toJson need not declare it.
            throw new RuntimeException(e);
        }
    }
}

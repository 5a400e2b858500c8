/*
 * Builds a distinguished name from the caller's fields and sends it, with an alias and a password,
 * to CreateActivity. That activity generates an RSA key pair and self-signs a certificate. It puts
 * the key and certificate into a PKCS12 store under the alias and writes a PEM signing request to
 * keystore.csr in the app's files directory. It then finishes with the store's bytes. Those bytes
 * reach the caller's activity result, and handleKeyStoreResult writes them to a private app file.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;

/**
 * The app's own key store: a PKCS12 store holding a new RSA key pair and a self-signed
 * certificate for a distinguished name, made by CreateActivity, with a certificate signing request
 * beside it.
 */
public class KeyStoreUtils {

    /**
     * 25 years of 365 days: 25 × 31,536,000,000 = 788,400,000,000 ms. This is beyond int range, so
     * the L keeps the arithmetic in long.
     */
    private static final long VALID_MS = 25L * 365 * 24 * 60 * 60 * 1000;

    /**
     * Starts CreateActivity for the given key alias, password and name; null when the activity is
     * not there.
     */
    public static Intent createKeyStoreIntent(Context context, String alias, String password, String name, String org,
                                              String orgUnit, String locality, String state, String country) {
        // RDNs are added in the order CN, O, OU, L, ST, C. The name travels as its string form and
        // CreateActivity parses it back into an X500Name.
        X500Name dn = new X500NameBuilder(BCStyle.INSTANCE)
                .addRDN(BCStyle.CN, name).addRDN(BCStyle.O, org).addRDN(BCStyle.OU, orgUnit)
                .addRDN(BCStyle.L, locality).addRDN(BCStyle.ST, state).addRDN(BCStyle.C, country).build();
        Intent intent = new Intent(context, CreateActivity.class)
                .putExtra("alias", alias)
                .putExtra("password", password)
                .putExtra("dn", dn.toString());
        // resolveActivity returns null when no activity matches the intent.
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }

    /**
     * Stores the key store that CreateActivity returned as the app's file of the given name; false
     * when it returned none.
     */
    public static boolean handleKeyStoreResult(Context context, int resultCode, Intent data, String name) {
        // A null result intent is treated like one that has no "keystore" extra.
        byte[] keyStore = data == null ? null : data.getByteArrayExtra("keystore");
        // CreateActivity reports failure as RESULT_CANCELED with no bytes, which lands here and
        // returns false.
        if (resultCode != Activity.RESULT_OK || keyStore == null)
            return false;
        // MODE_PRIVATE replaces any existing file of this name rather than appending to it.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(keyStore);
            return true;
        } catch (Exception e) {
            AppLog.error("KeyStoreUtils", "store " + name, e);
            return false;
        }
    }

    public static File getCsrFile(Context context) {
        // A fixed name, so each key store creation overwrites the previous request.
        return new File(context.getFilesDir(), "keystore.csr");
    }

    /**
     * The two-letter country of the device's locale.
     */
    public static String getDefaultCountryCode(Resources resources) {
        // Uses the configuration's primary locale.
        return resources.getConfiguration().locale.getCountry();
    }

    /**
     * Makes the key store and the signing request, then returns the store's bytes as "keystore".
     */
    public static class CreateActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent in = getIntent();
            char[] password = in.getStringExtra("password").toCharArray();
            try {
                X500Name dn = new X500Name(in.getStringExtra("dn"));
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // The same signer signs both the certificate and the signing request below.
                ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate());
                long now = System.currentTimeMillis();
                // Issuer and subject are both dn, which makes the certificate self-signed. Its
                // serial number is the creation time in milliseconds, and it is valid from now
                // until now plus VALID_MS.
                Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                        dn, BigInteger.valueOf(now), new Date(now), new Date(now + VALID_MS), dn, pair.getPublic()).build(signer));

                KeyStore store = KeyStore.getInstance("PKCS12");
                // Loading from null creates an empty store; a KeyStore must be loaded before
                // entries can be set.
                store.load(null, null);
                // One password protects both the key entry and, when stored, the whole PKCS12
                // file.
                store.setKeyEntry(in.getStringExtra("alias"), pair.getPrivate(), password, new Certificate[]{cert});
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                store.store(bytes, password);

                // The request is written before the result is set, so if this write fails the
                // catch returns RESULT_CANCELED and the already built store is dropped.
                try (JcaPEMWriter pem = new JcaPEMWriter(new FileWriter(getCsrFile(this)))) {
                    pem.writeObject(new JcaPKCS10CertificationRequestBuilder(dn, pair.getPublic()).build(signer));
                }
                setResult(RESULT_OK, new Intent().putExtra("keystore", bytes.toByteArray()));
            } catch (Exception e) {
                AppLog.error("KeyStoreUtils", "create key store", e);
                setResult(RESULT_CANCELED);
            }
            // Reached on both success and failure, so the caller always gets a result.
            finish();
        }
    }
}

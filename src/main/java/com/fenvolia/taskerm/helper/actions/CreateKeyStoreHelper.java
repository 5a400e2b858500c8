package com.fenvolia.taskerm.helper.actions;

import android.app.Activity;

import com.fenvolia.taskerm.helper.ActivityHelper;

import net.ixletro.android.taskerm.CreateKeyStore;

public final class CreateKeyStoreHelper extends ActivityHelper<CreateKeyStore> {
    /**
     * Ties the helper to its CreateKeyStore activity, which is passed up as a plain Activity.
     */
    public CreateKeyStoreHelper(CreateKeyStore createKeyStore) {
        c.f.b.l.b(createKeyStore, "activity");
        super((Activity) createKeyStore);
    }
}

/*
 * Binds an ActivityHelper to a CreateKeyStore activity. It adds only a null check on the activity
 * before passing it to the base class.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.helper.ActivityHelper;

import net.ixletro.android.taskerm.CreateKeyStore;

public final class CreateKeyStoreHelper extends ActivityHelper<CreateKeyStore> {
    /**
     * Ties the helper to its CreateKeyStore activity.
     */
    public CreateKeyStoreHelper(CreateKeyStore createKeyStore) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(createKeyStore, "activity");
        super(createKeyStore);
    }
}

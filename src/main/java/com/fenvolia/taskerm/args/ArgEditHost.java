package com.fenvolia.taskerm.args;

import net.ixletro.android.taskerm.ArgList;

/**
 * A screen that edits arguments: the list it edits, and its reaction when one changes.
 */
public interface ArgEditHost {
    ArgList getArgList();

    void onArgChanged(int position);
}

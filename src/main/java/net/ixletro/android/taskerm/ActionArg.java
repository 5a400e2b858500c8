package net.ixletro.android.taskerm;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The base of an action's arguments. A subclass writes its values into an ArgBundle of its own
 * type name and version, after the base has written its part.
 */
public abstract class ActionArg implements ArgBundleProvider {

    public ActionArg() {
    }

    public ActionArg(ArgBundle b, String typeName, int typeId) {
    }

    /**
     * The base's part of a subclass's bundle: the base type id handed on by toBundle, as "baseTypeId".
     */
    protected void writeToBundle(ArgBundle bundle, int baseTypeId) {
        bundle.putString("baseTypeId", Integer.toString(baseTypeId));
    }

    public boolean hasArgs() {
        return false;
    }

    public boolean hasValue() {
        return hasArgs();
    }

    /**
     * Takes what a configuration screen returned. Arguments that need nothing from it keep this.
     */
    public void initialize(Context context, Bundle taskerResultBundle) {
    }

    /**
     * Saves what must survive recreation of the screen that edits the argument.
     */
    public void saveState(Context c, Bundle outState) {
    }

    /**
     * Lists are told apart by the order they are saved in: the first goes under "list0", the next
     * under "list1", and "lists" counts them.
     */
    protected void saveList(Context c, Bundle outState, ArrayList<String> list) {
        int index = outState.getInt("lists", 0);
        outState.putStringArrayList("list" + index, list);
        outState.putInt("lists", index + 1);
    }
}

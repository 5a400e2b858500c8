/*
 * Keeps an action's numeric code and its argument texts, whose storage ArgList handles; the
 * ArgBundle constructor reads back what pack writes, "arg0", "arg1" and so on plus "code", under
 * type "Action" version 1.
 */
package net.ixletro.android.taskerm;

import android.content.res.Resources;

/**
 * An action: its code and its arguments, as texts. Its ArgBundle holds "code" beside the
 * arguments.
 */
public class ActionData {

    private final int code;
    private final ArgList args;

    public ActionData(int code) {
        this.code = code;
        args = new ArgList();
    }

    public ActionData(ArgBundle b) {
        // A missing code reads as -1, while text that is not a number makes parseInt throw.
        code = Integer.parseInt(b.getString("code", "-1"));
        args = new ArgList(b);
    }

    public int getCode() {
        return code;
    }

    public int getArgCount() {
        return args.size();
    }

    public String getArg(int i) {
        // Past the end of the list, ArgList adds empty arguments, so this gives null rather than
        // failing.
        return args.getArg(i).getValue();
    }

    public void setArg(int i, String text) {
        args.getArg(i).setValue(text);
    }

    public ArgBundle pack(int flags) {
        ArgBundle b = args.packInto(new ArgBundle("Action", 1));
        b.putString("code", Integer.toString(code));
        return b;
    }

    /**
     * "Action 5".
     */
    public String getDescription(Resources res, boolean full) {
        return res.getString(R.string.f_action_code, code);
    }
}

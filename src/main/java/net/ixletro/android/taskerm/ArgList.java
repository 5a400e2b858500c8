package net.ixletro.android.taskerm;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of arguments, each kept as text. In its ArgBundle argument i is "arg" + i.
 */
public class ArgList {

    private final List<Arg> args = new ArrayList<>();

    public ArgList() {
    }

    public ArgList(ArgBundle b) {
        for (int i = 0; b.getString("arg" + i) != null; i++)
            getArg(i).setValue(b.getString("arg" + i));
    }

    /**
     * Argument i, made empty when the list is shorter.
     */
    public Arg getArg(int i) {
        while (args.size() <= i)
            args.add(new Arg());
        return args.get(i);
    }

    public static class Arg {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

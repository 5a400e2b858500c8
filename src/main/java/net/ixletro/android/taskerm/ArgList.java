package net.ixletro.android.taskerm;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of arguments, each kept as text. In its ArgBundle argument i is "arg" + i, an
 * empty text standing for none. As a list item, argument 0 is its label, 1 its icon
 * ("package/class"), 2 its action (the XML of the action's ArgBundle) and 3 whether it is selected
 * ("1").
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

    public int size() {
        return args.size();
    }

    public ArgBundle pack(int flags) {
        return packInto(new ArgBundle("ArgList", 1));
    }

    ArgBundle packInto(ArgBundle b) {
        for (int i = 0; i < args.size(); i++)
            b.putString("arg" + i, args.get(i).value == null ? "" : args.get(i).value);
        return b;
    }

    public String getLabel() {
        return getArg(0).getValue();
    }

    public void setLabel(String label) {
        getArg(0).setValue(label);
    }

    /**
     * An empty key when the item has no icon.
     */
    public ComponentKey getIcon() {
        ComponentKey icon = new ComponentKey();
        String value = getArg(1).getValue();
        if (value != null && !value.isEmpty()) {
            String[] parts = value.split("/", 2);
            icon.set(parts[0], parts.length > 1 ? parts[1] : null);
        }
        return icon;
    }

    /**
     * An empty key clears the icon.
     */
    public void setIcon(ComponentKey icon) {
        String pkg = icon.getPackageName();
        getArg(1).setValue(pkg == null ? null : icon.getClassName() == null ? pkg : pkg + "/" + icon.getClassName());
    }

    public boolean hasAction() {
        String value = getArg(2).getValue();
        return value != null && !value.isEmpty();
    }

    public ActionData getAction() {
        return hasAction() ? new ActionData(new ArgBundle(getArg(2).getValue())) : null;
    }

    public void setAction(ActionData action) {
        getArg(2).setValue(action.pack(0).toXml(0));
    }

    public boolean isSelected() {
        return "1".equals(getArg(3).getValue());
    }

    public void select() {
        getArg(3).setValue("1");
    }

    public void deselect() {
        getArg(3).setValue(null);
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

package net.ixletro.android.taskerm;

/**
 * The rows of an argument screen: values holds perRow values for each row, the first three being
 * its type, its label's string resource and its spec text ("w:1"); a sixth, where rows have one,
 * is the string resource of its help, or -1.
 */
public class ArgSpec {
    private final int perRow;
    private final Object[] values;

    public ArgSpec(int perRow, Object... values) {
        this.perRow = perRow;
        this.values = values;
    }

    public int getCount() {
        return values.length / perRow;
    }

    public int getArgType(int row) {
        return (Integer) values[row * perRow];
    }

    public int getLabel(int row) {
        return (Integer) values[row * perRow + 1];
    }

    public String getSpec(int row) {
        return (String) values[row * perRow + 2];
    }

    public int getHelp(int row) {
        return perRow > 5 ? (Integer) values[row * perRow + 5] : -1;
    }
}

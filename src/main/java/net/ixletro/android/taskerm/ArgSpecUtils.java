package net.ixletro.android.taskerm;

/**
 * A row's spec text is its kind, then ":" and the least number of characters it takes: "pp:1" is
 * a password that must not be empty, "w" a word with no such bound.
 */
public class ArgSpecUtils {

    public static String getKind(String spec) {
        int colon = spec.indexOf(':');
        return colon < 0 ? spec : spec.substring(0, colon);
    }

    public static int getMinLength(String spec) {
        int colon = spec.indexOf(':');
        return colon < 0 ? 0 : Integer.parseInt(spec.substring(colon + 1));
    }
}

package net.ixletro.android.taskerm;

public class CommonUtils {

    /**
     * False for a null array.
     */
    public static boolean contains(String value, String[] values) {
        if (values != null) {
            for (String v : values) {
                if (v == null ? value == null : v.equals(value))
                    return true;
            }
        }
        return false;
    }

    /**
     * Drops the blanks around a package name as typed or pasted, e.g. " com.a.b\n" gives "com.a.b".
     */
    public static String normalizePackage(String pkg) {
        return pkg == null ? null : pkg.trim();
    }
}

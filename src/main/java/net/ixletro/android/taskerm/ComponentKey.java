package net.ixletro.android.taskerm;

/**
 * A component as its package and class name. A new key is empty: both are null.
 */
public class ComponentKey {

    private String packageName;
    private String className;

    public void set(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}

/*
 * Holds one or more apps as three parallel lists of package, class and label, where index i of
 * each list describes the same app. The ArgBundle constructor and toBundle round-trip the lists as
 * strings joined by a comma-newline separator. encode builds a shorter comma-joined form that
 * carries a class only when it is not the launch activity. getIcon resolves the first app's
 * activity icon. The set methods replace entry 0, or create it when the lists are empty, while add
 * appends to all three lists together.
 */
package net.ixletro.android.taskerm;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenvolia.taskerm.util.FeatureExplainer;

import java.util.ArrayList;
import java.util.List;

public class AppArg extends ActionArg {

    private List<String> packages;
    private List<String> classes;
    private List<String> labels;
    /**
     * toBundle joins entries with this separator and the bundle constructor splits on it.
     */
    private static String SEPARATOR = ",\n";

    public AppArg(ArgBundle b) {
        super(b, getAppTypeName(), getTypeId());

        packages = new ArrayList<>();
        classes = new ArrayList<>();
        labels = new ArrayList<>();

        if (b != null) {
            String pkg = b.getString("appPkg", null);
            String label = b.getString("label", null);
            String clas = b.getString("appClass", null);
            if (pkg != null) {
                // A value without the separator holds a single app and goes through set; otherwise
                // each part is added. For example pkg "p1,\np2" with class "c1" and label
                // "L1,\nL2" gives (p1, c1, L1) and (p2, "", L2).
                if (!pkg.contains(SEPARATOR))
                    set(pkg, clas, label);
                else {
                    String[] pkgs = pkg.split(SEPARATOR);
                    String[] labels = label.split(SEPARATOR);
                    String[] clases = clas.split(SEPARATOR);
                    for (int i = 0; i < pkgs.length; i++) {
                        // A missing class part becomes an empty string and a missing label part
                        // becomes "???", so all three lists keep the length of the package list.
                        add(pkgs[i], clases.length > i ? clases[i] : "", labels.length > i ? labels[i] : "???");
                    }
                }
            }
        }
    }

    public AppArg() {
        this.packages = new ArrayList<>();
        this.classes = new ArrayList<>();
        this.labels = new ArrayList<>();
    }

    public AppArg(String pkg, String clas, String label) {
        this.packages = new ArrayList<>();
        this.classes = new ArrayList<>();
        this.labels = new ArrayList<>();
        set(pkg, clas, label);
    }

    public void clearAll() {
        packages.clear();
        classes.clear();
        labels.clear();
    }

    public Drawable getIcon(PackageManager pm) {
        if (hasValue()) {
            String package1 = getPackageAt(0);
            String clas = "";
            // The package may carry the class itself as "package/class", and only a split into
            // exactly two parts is used. Otherwise clas stays empty and the package string is
            // passed on as it is.
            if (package1 == null || !package1.contains("/")) {
                clas = getClassAt(0);
            } else {
                String[] pis = package1.split("/");
                if (pis.length == 2) {
                    package1 = pis[0];
                    clas = pis[1];
                }
            }
            // A null class from the class list is filled in with the package's launch activity; if
            // that lookup throws, clas stays null.
            if ((clas == null) && (package1 != null)) {
                try {
                    clas = FeatureExplainer.getLaunchActivityClass(pm, package1);
                } catch (Throwable e) {
                    // keep the class unresolved
                }
            }
            try {
                return pm.getActivityIcon(new ComponentName(package1, clas));
            } catch (PackageManager.NameNotFoundException nnfe) {
                return null;
            } catch (Throwable e) {
                AppLog.warn("ActionArgApp", "no icon for pck " + package1);
                return null;
            }
        } else {
            AppLog.warn("ActionArgApp", "no icon specified yet");
            return null;
        }
    }

    public void setClassName(String value) {
        // Replaces the first class, or adds it when the list is empty, and leaves the other two
        // lists alone; set calls all three setters so entry 0 stays aligned.
        if (classes.size() == 0)
            classes.add(value);
        else
            classes.set(0, value);

    }

    public void setPackage(String value) {
        // The package is stored through normalizePackage here, while add stores packages
        // unchanged.
        if (packages.size() == 0)
            packages.add(CommonUtils.normalizePackage(value));
        else
            packages.set(0, CommonUtils.normalizePackage(value));
    }

    @Override
    public String toString() {
        return getLabels();
    }

    /**
     * Throws IndexOutOfBoundsException when no class has been set.
     */
    public String getClassName() {
        return classes.get(0);
    }

    @Override
    public boolean hasValue() {
        // Only the package list decides whether an app is set; classes and labels are not checked.
        return (packages.size() > 0);
    }

    @Override
    public void saveState(Context c, Bundle outState) {
        saveList(c, outState, (ArrayList) packages);
        saveList(c, outState, (ArrayList) classes);
        saveList(c, outState, (ArrayList) labels);
    }

    /**
     * For example ["Mail", "Maps"] gives "Mail, Maps", and an empty list gives an empty string.
     */
    public String getLabels() {
        String result = "";
        for (String s : labels) {
            if (result.length() > 0) result += ", ";
            result += s;
        }
        return result;
    }

    public void setLabel(String value) {
        if (labels.size() == 0)
            labels.add(value);
        else
            labels.set(0, value);
    }

    public String getPackage() {
        return packages.get(0);
    }

    /**
     * Entries are joined with a plain comma, not the bundle separator. An entry already in
     * package/class form is copied whole. A separate class is appended after "/" only when it
     * differs from the launch activity: "a.b" with class "a.b.Other" gives "a.b/a.b.Other", but
     * with the launch class it gives just "a.b".
     */
    public String encode(Context context) {
        if (packages == null)
            return "";

        StringBuilder result = new StringBuilder();
        int length = packages.size();
        for (int i = 0; i < length; i++) {
            if (i > 0)
                result.append(",");
            String pkg = getPackageAt(i);
            result.append(pkg);

            if (!pkg.contains("/")) {
                try {
                    String clas = getClassAt(i);
                    String clasDefault = FeatureExplainer.getLaunchActivityClass(context.getPackageManager(), pkg);
                    if (!clas.equals(clasDefault)) {
                        result.append("/" + clas);
                    }
                } catch (Exception e) {
                    // leave out the class if it can't be compared
                }
            }
        }

        return result.toString();
    }

    public static String getTypeName() {
        return "AppArg";
    }

    public static String getBaseTypeName() {
        return "Arg";
    }

    public static String getAppTypeName() {
        return "App";
    }

    public static int getTypeId() {
        return 1;
    }

    /**
     * The class and label lists must hold at least as many entries as the package list, or get
     * throws. When no package is set, only the base fields are written.
     */
    public ArgBundle toBundle(int baseTypeId) {
        ArgBundle r = new ArgBundle(getAppTypeName(), getTypeId());

        super.writeToBundle(r, baseTypeId);

        if (hasValue()) {
            String appPkgs = null;
            String appLabels = null;
            String appactivitys = null;
            for (int i = 0; i < packages.size(); i++) {
                if (i > 0) {
                    appPkgs += SEPARATOR + packages.get(i);
                    appLabels += SEPARATOR + labels.get(i);
                    appactivitys += SEPARATOR + classes.get(i);
                } else {
                    appPkgs = packages.get(i);
                    appLabels = labels.get(i);
                    appactivitys = classes.get(i);
                }
            }

            r.putString("appPkg", appPkgs);
            r.putString("appClass", appactivitys);
            r.putString("label", appLabels);
        }

        return r;
    }

    public ComponentKey toComponent() {
        ComponentKey componentKey = new ComponentKey();
        // Uses only the first app and throws IndexOutOfBoundsException when the lists are empty.
        componentKey.set(packages.get(0), classes.get(0));
        return componentKey;
    }

    public void add(String pkg, String clas, String label) {
        packages.add(pkg);
        classes.add(clas);
        labels.add(label);
    }

    public void set(String pkg, String clas, String label) {
        setPackage(pkg);
        setClassName(clas);
        setLabel(label);
    }

    /**
     * Returns the live list, so changes made through it change this argument directly and can
     * leave it out of step with the class and label lists.
     */
    public List<String> getPackages() {
        return packages;
    }

    public int size() {
        return packages != null ? packages.size() : 0;
    }

    public String getPackageAt(int index) {
        return packages.get(index);
    }

    public String getClassAt(int index) {
        return classes.get(index);
    }

    public String getLabelAt(int index) {
        return labels.get(index);
    }
}

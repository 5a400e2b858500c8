/*
 * Stand-in for the matcher of a named-group regex library that no registry serves under this
 * name: a java.util.regex Matcher that also knows the names of its groups.
 */
package b.a.a.b;

import java.util.List;
import java.util.regex.Matcher;

public class c_2 {
    private final Matcher matcher;
    private final List<String> names;

    c_2(Matcher matcher, List<String> names) {
        this.matcher = matcher;
        this.names = names;
    }

    // the next match
    public boolean f() {
        return matcher.find();
    }

    // the whole match
    public String d() {
        return matcher.group();
    }

    public int a() {
        return matcher.groupCount();
    }

    public String b(int group) {
        return matcher.group(group);
    }

    // the name of group number group, or null
    public String c(int group) {
        return names.get(group - 1);
    }
}

/*
 * Stand-in for the compiled pattern of a named-group regex library that no registry serves under
 * this name. Written from its callers over java.util.regex: group names may hold "_" and repeat,
 * so they are recorded here and the pattern is compiled without them.
 */
package b.a.a.b;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class e_2 {
    private final Pattern pattern;
    // the name of each capturing group, by group number - 1; null for an unnamed group
    private final List<String> names = new ArrayList<>();

    public e_2(String regex) {
        StringBuilder plain = new StringBuilder();
        int classDepth = 0;
        for (int i = 0; i < regex.length(); i++) {
            char ch = regex.charAt(i);
            if (ch == '\\' && i + 1 < regex.length()) {
                plain.append(ch).append(regex.charAt(++i));
                continue;
            }
            if (ch == '[')
                classDepth++;
            else if (ch == ']' && classDepth > 0)
                classDepth--;
            else if (ch == '(' && classDepth == 0) {
                if (!regex.startsWith("?", i + 1)) {
                    names.add(null);
                } else if (regex.startsWith("?<", i + 1) && !regex.startsWith("?<=", i + 1) && !regex.startsWith("?<!", i + 1)) {
                    int end = regex.indexOf('>', i);
                    names.add(regex.substring(i + 3, end));
                    plain.append('(');
                    i = end;
                    continue;
                }
            }
            plain.append(ch);
        }
        pattern = Pattern.compile(plain.toString());
    }

    public c_2 a(CharSequence input) {
        return new c_2(pattern.matcher(input), names);
    }

    /**
     * The names of the named groups, in order.
     */
    public List<String> b() {
        List<String> named = new ArrayList<>();
        for (String name : names)
            if (name != null)
                named.add(name);
        return named;
    }
}

/*
 * Turns a simple pattern into a case-insensitive regex string. Parentheses are escaped first. Then
 * expandPlaceholders runs twice: "$" becomes a lazy any-text group and "#" becomes a greedy digit
 * run, each named when letters or underscores follow it. Within one pass, escaped placeholders and
 * the end anchor are parked behind marker strings so that later replacements cannot touch them.
 */
package com.fenvolia.taskerm.pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PatternRegexKt {
    public static final String simpleToRegex(String pattern) {
        return compileSimpleRegex(pattern);
    }

    private static final String expandPlaceholders(String input, String placeholder, String match, boolean isOptional) {
        String namedPlaceholder = placeholder + "([a-zA-Z_]+)";
        String quantifierSuffix;
        // When isOptional is false the "?" suffix makes the quantifier lazy; when it is true the
        // quantifier stays greedy.
        if (isOptional) {
            quantifierSuffix = "";
        } else {
            quantifierSuffix = "?";
        }

        // Escaped placeholders are hidden behind a marker so they are not expanded
        String result = StringsKt.replace(input, StringsKt.startsWith(placeholder, "\\", false) ? placeholder : "\\" + placeholder,
                "TOhmmm@\u00a3@][{\u00a3@][Thisisprefixbonazna!!!\u00a3@[]}{@[", false);
        if (!isOptional) {
            // A placeholder at the end is anchored to the end of the text through a marker
            result = new Regex(namedPlaceholder + "$").replace(result,
                    "(?<$1>" + match + "+" + quantifierSuffix
                    + ")THISis876389712917987981gtheEND!!!!!@@\u00a3@\u00a3@\u00a7@\u00a3\u20ac]@[}]\u00a3@");
        }

        // Named forms are replaced before bare ones, because the bare pattern would otherwise
        // consume the placeholder of every named one.
        String named = new Regex(namedPlaceholder).replace(result, "(?<$1>" + match + "+" + quantifierSuffix + ")");
        String unnamed = new Regex(placeholder).replace(named, match + "+" + quantifierSuffix);
        String anchored = StringsKt.replace(unnamed,
                "THISis876389712917987981gtheEND!!!!!@@\u00a3@\u00a3@\u00a7@\u00a3\u20ac]@[}]\u00a3@", "$", false);
        return StringsKt.replace(anchored, "TOhmmm@\u00a3@][{\u00a3@][Thisisprefixbonazna!!!\u00a3@[]}{@[", placeholder, false);
    }

    private static final String compileSimpleRegex(String input) {
        // For example, "Code #pin" passes the "$" step unchanged and ends as "(?i)Code
        // (?<pin>\d+)".
        return "(?i)" + expandPlaceholders(expandPlaceholders(StringsKt.replace(StringsKt.replace(input, "(", "\\(", false), ")", "\\)", false), "\\$", "(.|\\\\n)", false), "#", "\\\\d", true);
    }
}

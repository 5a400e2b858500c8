package net.ixletro.android.taskerm;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VariableReplacer {

    private static final Pattern VARIABLE = Pattern.compile("%([A-Za-z][A-Za-z0-9_]*)");

    /**
     * Replaces each %name in src with the value that variables holds under "name"; a name without
     * a value stays as written. The JSON format escapes each value for use inside a JSON string; a
     * null format inserts it as it is. The context and the four option flags are not acted on by
     * this replacer.
     */
    public static String replace(Context context, String src, boolean opt1, boolean opt2, boolean opt3, boolean opt4, ReplacementFormat format, Bundle variables) {
        if (src == null)
            return null;

        Matcher m = VARIABLE.matcher(src);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Object value = variables == null ? null : variables.get(m.group(1));
            String text;
            if (value == null)
                text = m.group();
            else if (format == ReplacementFormat.JSON) {
                String quoted = JSONObject.quote(value.toString());
                text = quoted.substring(1, quoted.length() - 1);
            } else
                text = value.toString();
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        m.appendTail(out);
        return out.toString();
    }
}

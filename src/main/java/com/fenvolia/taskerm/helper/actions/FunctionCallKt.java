package com.fenvolia.taskerm.helper.actions;

import kotlin.text.StringsKt;

public final class FunctionCallKt {
    public static final String functionCall(String str, String str2) {
        return functionCall$buildFunctionCall(str, str2);
    }

    /**
     * A null argument yields null. Otherwise the argument is wrapped in parentheses after the
     * name, e.g. "f" and "x" give "f(x)".
     */
    private static final String functionCall$buildFunctionCall(String str, String str2) {
        if (str == null) {
            return null;
        }
        String str4 = str2;
        if (StringsKt.endsWith(str4, "()", false)) {
            str4 = StringsKt.substringBeforeLast(str4, "()", str4);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str4);
        stringBuilder.append('(');
        stringBuilder.append(str);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

/*
 * Wraps an argument in a call to a named function. For example, argument "a" with name "max" or
 * "max()" gives "max(a)". A null argument gives null instead of a call string.
 */
package com.fenvolia.taskerm.helper.actions;

import kotlin.text.StringsKt;

public final class FunctionCallKt {
    public static final String functionCall(String argument, String name) {
        return functionCall$buildFunctionCall(argument, name);
    }

    private static final String functionCall$buildFunctionCall(String argument, String name) {
        if (argument == null) {
            return null;
        }
        // Removes one trailing "()" so a name written with empty parentheses does not produce
        // "max()(a)".
        if (StringsKt.endsWith(name, "()", false)) {
            name = StringsKt.substringBeforeLast(name, "()", name);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(name);
        stringBuilder.append('(');
        stringBuilder.append(argument);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

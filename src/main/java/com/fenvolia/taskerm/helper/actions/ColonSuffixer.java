/*
 * Kotlin-style one-argument function that adds a colon after a string, so "abc" becomes "abc:".
 * One shared INSTANCE is built when the class loads.
 */
package com.fenvolia.taskerm.helper.actions;

final class ColonSuffixer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ColonSuffixer INSTANCE = new ColonSuffixer();

    ColonSuffixer() {
        super(1);
    }

    public final String suffixColon(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        stringBuilder.append(':');
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        // The cast to String comes before the null check, so a non-String argument throws
        // ClassCastException.
        return suffixColon((String) obj);
    }
}

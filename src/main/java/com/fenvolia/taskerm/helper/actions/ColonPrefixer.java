/*
 * Kotlin-style one-argument function that puts a colon before a string, so "abc" becomes ":abc".
 * One shared INSTANCE is built when the class loads.
 */
package com.fenvolia.taskerm.helper.actions;

final class ColonPrefixer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ColonPrefixer INSTANCE = new ColonPrefixer();

    ColonPrefixer() {
        super(1);
    }

    public final String prefixColon(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(':');
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        // The cast to String comes before the null check, so a non-String argument throws
        // ClassCastException.
        return prefixColon((String) obj);
    }
}

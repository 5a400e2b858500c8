/*
 * Kotlin-style one-argument function that puts "#?" before a string, so "abc" becomes "#?abc". One
 * shared INSTANCE is built when the class loads.
 */
package com.fenvolia.taskerm.helper.actions;

final class HashQuestionPrefixer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HashQuestionPrefixer INSTANCE = new HashQuestionPrefixer();

    HashQuestionPrefixer() {
        super(1);
    }

    public final String prefixHashQuestion(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#?");
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        // The cast to String comes before the null check, so a non-String argument throws
        // ClassCastException.
        return prefixHashQuestion((String) obj);
    }
}

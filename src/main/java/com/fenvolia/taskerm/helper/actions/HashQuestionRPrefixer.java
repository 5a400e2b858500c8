/*
 * Kotlin-style one-argument function that puts "#?~R" before a string, so "abc" becomes "#?~Rabc".
 * One shared INSTANCE is built when the class loads.
 */
package com.fenvolia.taskerm.helper.actions;

final class HashQuestionRPrefixer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HashQuestionRPrefixer INSTANCE = new HashQuestionRPrefixer();

    HashQuestionRPrefixer() {
        super(1);
    }

    public final String prefixHashQuestionR(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#?~R");
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        // The cast to String comes before the null check, so a non-String argument throws
        // ClassCastException.
        return prefixHashQuestionR((String) obj);
    }
}

/*
 * Kotlin-style one-argument function that returns its String argument unchanged after checking it
 * is not null. invoke casts the untyped argument to String first.
 */
package com.fenvolia.taskerm.helper.actions;

final class IdentityMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return identity((String) obj);
    }

    public final String identity(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        return text;
    }
}

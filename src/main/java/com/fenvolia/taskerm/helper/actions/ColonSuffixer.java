package com.fenvolia.taskerm.helper.actions;

final class ColonSuffixer extends c.f.b.m implements c.f.a.b_2 {
    public static final ColonSuffixer INSTANCE = new ColonSuffixer();

    ColonSuffixer() {
        super(1);
    }

    /**
     * Appends one colon, so "abc" becomes "abc:". The class holds no state, so INSTANCE is shared.
     */
    public final String suffixColon(String str) {
        c.f.b.l.b(str, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(':');
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return suffixColon((String) obj);
    }
}

package com.fenvolia.taskerm.helper.actions;

final class PlusPrefixer extends c.f.b.m implements c.f.a.b_2 {
    public static final PlusPrefixer INSTANCE = new PlusPrefixer();

    PlusPrefixer() {
        super(1);
    }

    /**
     * Prepends a single plus sign, so "abc" becomes "+abc". The class holds no state, so INSTANCE
     * is shared.
     */
    public final String prefixPlus(String str) {
        c.f.b.l.b(str, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('+');
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return prefixPlus((String) obj);
    }
}

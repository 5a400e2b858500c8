package com.fenvolia.taskerm.helper.actions;

final class ColonPrefixer extends c.f.b.m implements c.f.a.b_2 {
    public static final ColonPrefixer INSTANCE = new ColonPrefixer();

    ColonPrefixer() {
        super(1);
    }

    /**
     * Prepends one colon, so "abc" becomes ":abc". The class holds no state, so INSTANCE is
     * shared.
     */
    public final String prefixColon(String str) {
        c.f.b.l.b(str, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(':');
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return prefixColon((String) obj);
    }
}

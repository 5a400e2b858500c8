package com.fenvolia.taskerm.helper.actions;

final class HashQuestionRPrefixer extends c.f.b.m implements c.f.a.b_2 {
    public static final HashQuestionRPrefixer INSTANCE = new HashQuestionRPrefixer();

    HashQuestionRPrefixer() {
        super(1);
    }

    /**
     * Prepends "#?~R", so "abc" becomes "#?~Rabc". The class holds no state, so the single
     * INSTANCE is shared.
     */
    public final String prefixHashQuestionR(String str) {
        c.f.b.l.b(str, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#?~R");
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return prefixHashQuestionR((String) obj);
    }
}

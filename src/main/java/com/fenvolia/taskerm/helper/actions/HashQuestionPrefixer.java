package com.fenvolia.taskerm.helper.actions;

final class HashQuestionPrefixer extends c.f.b.m implements c.f.a.b_2 {
    public static final HashQuestionPrefixer INSTANCE = new HashQuestionPrefixer();

    HashQuestionPrefixer() {
        super(1);
    }

    /**
     * Prepends "#?", so "abc" becomes "#?abc". The class holds no state, so the single INSTANCE is
     * shared.
     */
    public final String prefixHashQuestion(String str) {
        c.f.b.l.b(str, "it");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#?");
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public Object invoke(Object obj) {
        return prefixHashQuestion((String) obj);
    }
}

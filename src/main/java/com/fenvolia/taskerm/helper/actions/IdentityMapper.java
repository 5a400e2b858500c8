package com.fenvolia.taskerm.helper.actions;

final class IdentityMapper extends c.f.b.m implements c.f.a.b_2 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return identity((String) obj);
    }

    /**
     * Returns the input unchanged, for use where a transform is required but none is wanted.
     */
    public final String identity(String str) {
        c.f.b.l.b(str, "it");
        return str;
    }
}

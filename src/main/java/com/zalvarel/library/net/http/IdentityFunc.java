package com.zalvarel.library.net.http;

final class IdentityFunc implements c.c.c_2 {
    IdentityFunc() {
    }

    /**
     * Returns its argument unchanged, so applying it leaves every item as it is.
     */
    @Override
    public final Object a(Object models) {
        return models;
    }
}

package com.zalvarel.library.net.http;

final class NonNullFilter implements c.c.c_2 {
    NonNullFilter() {
    }

    /**
     * Returns a Boolean: true for a non-null item and false for null.
     */
    @Override
    public final Object a(Object models) {
        return models != null;
    }
}

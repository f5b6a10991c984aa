/*
 * Predicate passing only non-null items; HttpManager applies it to the merged stream.
 */
package com.zalvarel.library.net.http;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {
    NonNullFilter() {
    }

    @Override
    public final Object call(Object item) {
        return item != null;
    }
}

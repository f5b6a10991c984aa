/*
 * Mapping function that returns each item unchanged; HttpManager adds it when mapping is true.
 */
package com.zalvarel.library.net.http;

import rx.functions.Func1;

final class IdentityFunc implements Func1 {
    IdentityFunc() {
    }

    @Override
    public final Object call(Object item) {
        return item;
    }
}

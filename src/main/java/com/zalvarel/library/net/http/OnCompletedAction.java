package com.zalvarel.library.net.http;

import c.j;

final class OnCompletedAction implements com.bumptech.glide.load.model.file_descriptor.b_2 {
    OnCompletedAction() {
    }

    /**
     * The argument is cast to j. Any other type throws ClassCastException.
     */
    @Override
    public final void call(Object call) {
        ((j)call).onCompleted();
    }
}

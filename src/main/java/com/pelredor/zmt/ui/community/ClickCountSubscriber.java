/*
 * Receives the reply to HomePresenter.countClick2 and does nothing with either success or failure,
 * so a click count never updates the view.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.zalvarel.library.net.http.ProgressSubscriber;

final class ClickCountSubscriber extends ProgressSubscriber {

    ClickCountSubscriber(HomePresenter presenter, Context context) {
        super(context);
    }

    @Override
    protected void onSuccess(Object o) {
    }

    @Override
    protected void onFailure(String message) {

    }


}

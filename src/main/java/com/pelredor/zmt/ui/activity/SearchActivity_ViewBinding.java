/*
 * Binds the search field of SearchActivity and routes taps on the search icon to its
 * onViewClicked, then undoes both on unbind.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sciov.nanshatong.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so that unbind can detach the click listener it set here.
     */
    private View clickView;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        clickView = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not post two searches.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}

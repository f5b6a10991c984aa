/*
 * Collects a search keyword and hands it back to the screen that opened it by posting a
 * SearchEvent on the default EventBus, then closes. The hint text arrives as an intent extra
 * written by start. The keyboard's search action and the search icon both go through
 * onViewClicked.
 */
package com.pelredor.zmt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.event.SearchEvent;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;

    public static void start(Context context, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The hint is the only extra, and initViews reads it back under the same key.
        intent.putExtra("hint",hint);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_search;
    }

    @Override
    protected void initViews() {
        String hint =  getIntent().getStringExtra("hint");
        etSearch.setHint(hint);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftInput(SearchActivity.this);

                    // Hides the keyboard first, then runs the same check-and-post as a tap on the
                    // search icon; returning true marks the action as handled.
                    onViewClicked();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.ivSearch)
    public void onViewClicked() {
        // Input is trimmed both before the blank check and before posting, so surrounding spaces
        // never reach the list screen. Blank input shows a toast and keeps this screen open.
        if (AppUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.show(this, "搜索内容不能为空");
            return;
        }
        EventBus.getDefault().post(new SearchEvent(etSearch.getText().toString().trim()));
        finish();
    }
}

/*
 * Opens the community info list from the community home, pages it to its end, and refreshes it. It
 * then picks a community on the home screen and opens the people list, whose empty first page must
 * hide the list and show the empty text. list waits until a CommunityInfoListFragment is the top
 * fragment before returning its RecyclerView.
 */
package com.pelredor.zmt.ui.fragment;

import static com.pelredor.zmt.TestApp.find;
import static com.pelredor.zmt.TestApp.pull;
import static com.pelredor.zmt.TestApp.pick;
import static com.pelredor.zmt.ui.activity.CommunityMainActivityTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info list's page rule: page 1 replaces the rows, later pages append, an empty first page shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoListFragmentTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void laterPagesAppendUntilTheEndARefreshReplacesAndAnEmptyFirstPageShowsTheEmptyView() throws Exception {
        CommunityMainActivity home = open();
        home.findViewById(R.id.lly_info).performClick();
        RecyclerView list = list(home);
        // The first page holds 20 rows.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        View footer = find(top(home).getView(), v -> v instanceof CustomerFooter);
        // The first scroll appends a single row (21), and the second finds the end and leaves the
        // count at 21. The hidden footer marks each load as finished.
        for (int i = 0; i < 2; i++) {
            list.scrollBy(0, 100000);
            TestApp.idleUntil(() -> footer.getVisibility() != View.VISIBLE);
            assertEquals(21, list.getAdapter().getItemCount());
        }
        // Back to the top so the pull acts as a refresh.
        list.scrollBy(0, -100000);
        pull(top(home).getView().findViewById(R.id.xRefreshView), 400);
        // The refresh replaces the rows with page one's 20 rows, and the next scroll appends the
        // same single row again.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // Returns to the home screen, where the community picker and the people entry are.
        back(top(home));

        home.findViewById(R.id.tv_right).performClick();
        pick(1);
        TestApp.idleUntil(() -> "蕉门社区".equals(text(home, R.id.tvStreet)));
        home.findViewById(R.id.rly_people).performClick();
        RecyclerView people = list(home);
        // The empty first page hides the list entirely (GONE) and shows the 暂无数据 text.
        TestApp.idleUntil(() -> people.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, find(top(home).getView(), v -> v instanceof TextView && "暂无数据".contentEquals(((TextView) v).getText())).getVisibility());
    }

    private static RecyclerView list(CommunityMainActivity home) throws Exception {
        TestApp.idleUntil(() -> top(home) instanceof CommunityInfoListFragment);
        return top(home).getView().findViewById(R.id.mRecyclerView);
    }
}

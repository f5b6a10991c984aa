/*
 * Drives the community service point list through its street and service-type pickers, its
 * pull-down refresh and its load-more footer, and checks the row counts and titles the stub data
 * gives back. serviceList reaches the list from the community home through a service type's map
 * and the map's list icon. filter then clicks one picker, chooses a row, checks both labels and
 * waits for the new row count. row reads one row's title. close runs closeAll after every test so
 * no activity carries over into the next.
 */
package com.pelredor.zmt.ui.community;

import static com.pelredor.zmt.TestApp.find;
import static com.pelredor.zmt.TestApp.pull;
import static com.pelredor.zmt.TestApp.pick;
import static com.pelredor.zmt.ui.activity.CommunityMainActivityTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.pelredor.zmt.ui.fragment.CommunityServiceListFragment;
import com.pelredor.zmt.ui.fragment.CommunityServiceMapFragment;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CommunityServicePresenter's filters and paging, through the service point list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityServicePresenterTest {
    /**
     * Runs after each test so an open community screen never leaks into the next test.
     */
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void pickerRowZeroIsAllAndEveryOtherRowItsOwnEntry() throws Exception {
        View screen = serviceList();
        // Row 0 of the street picker clears only the street, so the service type stays at 党群服务 and
        // 8 rows come back.
        filter(screen, R.id.rlly_streets, 0, "全部社区 党群服务", 8);
        assertEquals("党群服务服务站4", row(screen, 1));
        // Clearing the type as well leaves no filter; 20 rows is the first page, which the paging
        // test goes on to extend.
        filter(screen, R.id.rlly_service, 0, "全部社区 全部类型", 20);
        filter(screen, R.id.rlly_streets, 2, "蕉门社区 全部类型", 11);
        assertEquals("医疗卫生服务站2", row(screen, 0));
        filter(screen, R.id.rlly_service, 2, "蕉门社区 医疗卫生", 4);
        assertEquals("医疗卫生服务站8", row(screen, 1));
    }

    @Test
    public void pagesAppendInTurnAndARefreshOrAFilterStartsAgainAtPageOne() throws Exception {
        View screen = serviceList();
        filter(screen, R.id.rlly_streets, 0, "全部社区 党群服务", 8);
        filter(screen, R.id.rlly_service, 0, "全部社区 全部类型", 20);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        View footer = find(screen, v -> v instanceof CustomerFooter);
        // The first scroll to the bottom appends page two (20 to 22 rows). The second scroll finds
        // nothing more, so the count stays at 22. The hidden footer is the sign that each load has
        // finished.
        for (int i = 0; i < 2; i++) {
            list.scrollBy(0, 100000);
            TestApp.idleUntil(() -> footer.getVisibility() != View.VISIBLE);
            assertEquals(22, list.getAdapter().getItemCount());
        }
        // Back to the top before the pull, so the pull acts as a refresh and not as another
        // load-more.
        list.scrollBy(0, -100000);
        pull(screen.findViewById(R.id.xRefreshView), 400);
        // The refresh drops the list back to page one's 20 rows, and the next scroll brings page
        // two again, which shows the page counter restarted.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 22);
        // A filter chosen after paging gives 11 rows rather than adding to 22, so a filter also
        // starts over at page one.
        filter(screen, R.id.rlly_streets, 1, "金隆社区 全部类型", 11);
    }

    /** The service point list of 金隆社区 and 党群服务, opened from the map's list icon. */
    private static View serviceList() throws Exception {
        CommunityMainActivity home = open();
        ((RecyclerView) home.findViewById(R.id.rvServiceType)).getChildAt(0).performClick();
        TestApp.idleUntil(() -> top(home) instanceof CommunityServiceMapFragment);
        top(home).getView().findViewById(R.id.iv_right).performClick();
        TestApp.idleUntil(() -> top(home) instanceof CommunityServiceListFragment);
        View screen = top(home).getView();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The 4 rows come from the list's starting filters. Waiting for laid-out children as well
        // means the first filter's count check sees fresh data.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        return screen;
    }

    /** Picks the row behind the filter; checks both labels and waits for the rows it gives. */
    private static void filter(View screen, int id, int row, String labels, int rows) throws Exception {
        screen.findViewById(id).performClick();
        pick(row);
        assertEquals(labels, text(screen, R.id.tvSelectStreets, R.id.tvSelectService));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Also waits for position 1's view holder, which is null until that row is laid out, so
        // that row() can read it.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(1) != null);
    }

    private static String row(View screen, int position) {
        return text(((RecyclerView) screen.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(position).itemView, R.id.tvTitle);
    }
}

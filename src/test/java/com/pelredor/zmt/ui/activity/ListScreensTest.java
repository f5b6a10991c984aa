/*
 * Drives the hospital, scenic and school list screens under Robolectric against the stub server.
 * Each scenario starts a list and waits for its first page of 20 rows, then filters, searches,
 * pages or opens a row. Every screen opened from another is built from the next intent the
 * opener's shadow recorded, so a test must open screens in the order it triggered them. All
 * started activities are kept in one shared list, which tearDown shuts down after putting the
 * network back. network() toggles connectivity by dropping Api's cached SERVICE and either
 * restarting the stub or pointing http.proxyPort at a closed port.
 */
package com.pelredor.zmt.ui.activity;

import static com.pelredor.zmt.TestApp.find;
import static com.pelredor.zmt.TestApp.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.net.Api;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

/** The hospital, scenic and school lists, their details and the search screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Controllers of every activity built through start(), in start order, so tearDown can pause,
     * stop and destroy each of them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // The network goes back up before the activities are torn down, so a test that ends
        // offline does not leave the next test without its client.
        network(true);
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void hospitalListFiltersSearchesAndOpensDetail() throws Exception {
        // Type picker index 1 should leave 7 rows labelled with this level, and street picker
        // index 1 should leave 3 rows.
        listJob(HsListActivity.class, 1, 7, "市级", 3, HsDetailActivity.class);
    }

    @Test
    public void scenicListFiltersSearchesAndOpensDetail() throws Exception {
        // A type index of 0 skips the type picker, and a null type text skips the level check on
        // the first row.
        listJob(ScenicListActivity.class, 0, 0, null, 3, ScenicDetailActivity.class);
    }

    @Test
    public void educationListFiltersSearchesAndOpensDetail() throws Exception {
        listJob(EducationListActivity.class, 2, 5, "初中", 1, EducationDetailActivity.class);
    }

    @Test
    public void hospitalListPaging() throws Exception {
        paging(HsListActivity.class);
    }

    @Test
    public void scenicListPaging() throws Exception {
        paging(ScenicListActivity.class);
    }

    @Test
    public void educationListPaging() throws Exception {
        paging(EducationListActivity.class);
    }

    @Test
    public void searchRefusesBlankKeywordAndPostsTrimmedOne() throws Exception {
        HsListActivity list = startList(HsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The title bar's right icon starts the search screen, which open() then builds from the
        // recorded intent.
        list.getTitlebar().findViewById(R.id.iv_right).performClick();
        SearchActivity search = open(list, SearchActivity.class);
        assertEquals("请输入医院名称", search.etSearch.getHint().toString());
        // An empty box submitted with the button and a blank one submitted with the IME search
        // action must both be refused with the same toast. The reset between them keeps the second
        // assertion from passing on the first toast.
        search.findViewById(R.id.ivSearch).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search.etSearch.setText("   ");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        search.etSearch.setText(" 人民医院 ");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The trimmed keyword is accepted, so the search screen finishes and the list reloads with
        // 6 rows. The sixth row (index 5) must end with the keyword.
        assertTrue(search.isFinishing());
        TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 6);
        assertTrue(text(row(rows, 5), R.id.tvTitle).endsWith("人民医院"));
    }

    @Test
    public void hospitalDetailShowsTheItem() throws Exception {
        HsDetailActivity detail = detail(HsListActivity.class, 0, HsDetailActivity.class);
        assertEquals("大岗镇人民医院", text(detail.getTitlebar(), R.id.tv_title));
        assertEquals("大岗镇人民医院", detail.tvTitle.getText().toString());
        assertEquals("市级", detail.tvComsume.getText().toString());
        assertEquals("大岗镇1号", detail.tvAddress.getText().toString());
        // The introduction is loaded as HTML data with a base URL, so it is read back from the
        // shadow's last loadDataWithBaseURL call.
        assertEquals("<p>大岗镇人民医院简介</p>", shadowOf(detail.webIntruduce).getLastLoadDataWithBaseURL().data);
        photo(detail.ivPhoto);
    }

    @Test
    public void scenicDetailShowsTheItem() throws Exception {
        ScenicDetailActivity detail = detail(ScenicListActivity.class, 1, ScenicDetailActivity.class);
        assertEquals("湿地公园", detail.tvName.getText().toString());
        assertEquals("东涌镇4号", detail.tvAddress.getText().toString());
        assertEquals("08:00-17:30", detail.tvTime.getText().toString());
        assertEquals("http://cms.portal.example/h5/buy-tickets-notice.html?id=2001", shadowOf(detail.webView).getLastLoadedUrl());
        photo(detail.ivPhoto);
    }

    @Test
    public void educationDetailShowsTheSchool() throws Exception {
        EducationDetailActivity detail = detail(EducationListActivity.class, 1, EducationDetailActivity.class);
        assertEquals("东涌镇第1初级中学", text(detail.getTitlebar(), R.id.tv_title));
        assertEquals("东涌镇第1初级中学", detail.tvTitle.getText().toString());
        // The school's types are each prefixed with a space, which is why the text starts with
        // one.
        assertEquals(" 初中 高中", detail.tvComsume.getText().toString());
        assertEquals("东涌镇4号", detail.tvAddress.getText().toString());
        assertEquals("李老师 020-34900001", detail.tvPhone.getText().toString());
        assertEquals(View.VISIBLE, detail.tvPhone.getVisibility());
        assertEquals("预约", detail.tvBtnOrder.getText().toString());
        assertEquals("学校简介", detail.tvIntroduce.getText().toString());
        assertEquals("<p>东涌镇第1初级中学简介</p>", shadowOf(detail.webIntruduce).getLastLoadDataWithBaseURL().data);
        photo(detail.ivPhoto);
    }

    /** Rows 0 to 2 of each list (ids first, first + 1, first + 2) carry the order methods given. */
    @Test
    public void orderButtonFollowsTheMethod() throws Exception {
        // Methods 1, 2 and 3 mean a hidden button, a phone call and a web page. For example, the
        // hospital's row 0 has method 2, so its phone number ends in 1000 + 0.
        order(HsListActivity.class, HsDetailActivity.class, R.id.tvBtnOrder, 1000, 2, 3, 1);
        order(ScenicListActivity.class, ScenicDetailActivity.class, R.id.tvSubmit, 2000, 3, 1, 2);
        order(EducationListActivity.class, EducationDetailActivity.class, R.id.tvBtnOrder, 3000, 1, 2, 3);
    }

    /**
     * Each row gets a fresh list and detail screen, and `first + i` is the id the stub gives row
     * i. For example, the scenic row i = 2 has method 2, so it is asked to dial 020-84682002.
     */
    private void order(Class<? extends BaseActivity> listType, Class<? extends Activity> detailType, int button, int first,
                       int... methods) throws Exception {
        for (int i = 0; i < methods.length; i++) {
            Activity detail = detail(listType, i, detailType);
            View order = detail.findViewById(button);
            // Only method 1 hides the order button. Clicking a hidden view still runs its
            // listener, which is then expected to start nothing.
            assertEquals(methods[i] == 1 ? View.GONE : View.VISIBLE, order.getVisibility());
            order.performClick();
            Intent sent = shadowOf(detail).getNextStartedActivity();
            // A phone order starts nothing until the confirmation dialog's positive button is
            // pressed.
            if (methods[i] == 2) {
                assertNull(sent);
                AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("确定拨打电话020-8468" + (first + i) + "预约？", shadowOf(ask).getTitle().toString());
                ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Idling the main looper runs anything the dialog click posted, before the dial
                // intent is read.
                shadowOf(Looper.getMainLooper()).idle();
                sent = shadowOf(detail).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, sent.getAction());
                assertEquals("tel:020-8468" + (first + i), sent.getDataString());
            } else if (methods[i] == 3) {
                // A web order opens WebViewActivity, with the order page's URL for that id passed
                // in the strUrl extra.
                assertEquals(WebViewActivity.class.getName(), sent.getComponent().getClassName());
                assertEquals("http://city.example/h5/order.html?id=" + (first + i), sent.getStringExtra("strUrl"));
            } else {
                assertNull(sent);
            }
        }
    }

    /** Type (when typeIndex > 0) and street pickers, a search with no result, pull-to-refresh, a tap on a row. */
    private void listJob(Class<? extends BaseActivity> type, int typeIndex, int typeHits, String typeText, int streetHits,
                         Class<? extends Activity> detailType) throws Exception {
        BaseActivity list = startList(type);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        if (typeIndex > 0) {
            // A type index of 0 would be the unfiltered choice, so only a positive index is
            // picked. The filter label is looked up from the decor view and must show the chosen
            // level.
            pick(list, R.id.rlly_fliter_type, typeIndex);
            TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == typeHits);
            assertEquals(typeText, text(list.getWindow().getDecorView(), R.id.tvFiliterType));
        }
        // Street index 1 must narrow the list to rows whose street mentions that town. Any type
        // filter picked earlier must still hold on the first row.
        pick(list, R.id.rlly_fliter_street, 1);
        TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == streetHits);
        assertTrue(text(row(rows, 0), R.id.tvStreet).contains("大岗镇"));
        if (typeText != null) {
            assertTrue(text(row(rows, 0), R.id.tvLevel).contains(typeText));
        }

        list.getTitlebar().findViewById(R.id.iv_right).performClick();
        SearchActivity search = open(list, SearchActivity.class);
        // A keyword the stub never matches hides the RecyclerView and shows the refresh view's
        // empty-data label.
        search.etSearch.setText("无此名称");
        search.findViewById(R.id.ivSearch).performClick();
        TestApp.idleUntil(() -> rows.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, find(list.findViewById(R.id.xRefreshView),
                v -> v instanceof TextView && "暂无数据".contentEquals(((TextView) v).getText())).getVisibility());

        // Pulling the refresh view down 300 px reloads with the filters still set, so the row
        // count returns to the street filter's hits.
        pull(list.findViewById(R.id.xRefreshView), 300);
        TestApp.idleUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == streetHits);
        // The title is captured before the tap, because the detail screen must show a visible
        // TextView with exactly that text.
        String name = text(row(rows, 0), R.id.tvTitle);
        row(rows, 0).performClick();
        Activity detail = open(list, detailType);
        assertTrue(find(detail.getWindow().getDecorView(),
                v -> v instanceof TextView && name.contentEquals(((TextView) v).getText())).isShown());
    }

    /** A later page appends and advances, a page past the end or a failure changes nothing, a first page replaces. */
    private void paging(Class<? extends BaseActivity> type) throws Exception {
        BaseActivity list = startList(type);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // The load-more footer is a CustomerFooter somewhere inside the refresh view.
        View footer = find(list.findViewById(R.id.xRefreshView), v -> v instanceof CustomerFooter);
        // The stub's second page holds one row, so the list grows from 20 to 21. A further page
        // past the end adds nothing and keeps the list visible.
        loadMore(rows, footer);
        assertEquals(21, rows.getAdapter().getItemCount());
        loadMore(rows, footer);
        assertEquals(21, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());

        // With the network down, a load shows the network-check toast and leaves the 21 rows
        // untouched.
        network(false);
        loadMore(rows, footer);
        assertEquals("请检查网络...", ShadowToast.getTextOfLatestToast());
        assertEquals(21, rows.getAdapter().getItemCount());
        // Back online, the next load still adds nothing, because the end had already been reached.
        network(true);
        loadMore(rows, footer);
        assertEquals(21, rows.getAdapter().getItemCount());

        // A very large upward scroll brings the list to its top, which the pull-to-refresh gesture
        // needs. The refresh then replaces the 21 rows with a first page of 20.
        rows.scrollBy(0, -(1 << 20));
        pull(list.findViewById(R.id.xRefreshView), 300);
        TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 20);
    }

    private <T extends BaseActivity> T startList(Class<T> type) throws Exception {
        StubServer.start();
        // setup() takes the activity through create, start, resume and visible, so the first
        // page's request is already under way when the wait begins.
        T list = start(type, new Intent(RuntimeEnvironment.getApplication(), type));
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 20);
        return list;
    }

    private <T extends Activity> T detail(Class<? extends BaseActivity> listType, int index, Class<T> type) throws Exception {
        BaseActivity list = startList(listType);
        // Tapping a row records the detail screen's intent on the list, and open() consumes it.
        row(list.findViewById(R.id.mRecyclerView), index).performClick();
        return open(list, type);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Registering here is what lets tearDown destroy the activity, including screens opened
        // from others.
        started.add(controller);
        return controller.get();
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        // The intent is consumed and its target class checked before the screen is built from that
        // same intent, so the extras reach it. Calling this with no pending intent fails on a null
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Opens the picker behind the filter, turns its column to index and submits. */
    private static void pick(Activity list, int filter, int index) {
        list.findViewById(filter).performClick();
        TestApp.pick(index);
    }

    /** Scrolls to the list's end (from one pixel above it) and waits for the footer it shows to go. */
    private static void loadMore(RecyclerView rows, View footer) throws Exception {
        // Stepping back one pixel first ensures the following scroll actually moves, even when the
        // list already sits at its end, so each call triggers a load again.
        rows.scrollBy(0, -1);
        rows.scrollBy(0, 1 << 20);
        // The footer must show right away, which proves a load began. The wait then ends when the
        // footer hides after the response.
        assertEquals(View.VISIBLE, footer.getVisibility());
        TestApp.idleUntil(() -> footer.getVisibility() != View.VISIBLE);
    }

    private static View row(RecyclerView rows, int index) {
        // Scrolling alone binds nothing until a layout pass, so the list is measured and laid out
        // at its current size. Without this, the view holder for an off-screen index is null.
        rows.scrollToPosition(index);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Waits for the photo from the stub's image host in place of the placeholder. */
    private static void photo(ImageView view) throws Exception {
        // Glide may set the bitmap directly or through a crossfade TransitionDrawable whose second
        // layer is the bitmap, so both forms end the wait.
        TestApp.idleUntil(() -> view.getDrawable() instanceof GlideBitmapDrawable || view.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) view.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Up: the stub server; down: a closed port. The app's client is made anew, so no pooled connection is reused. */
    private static void network(boolean up) throws Exception {
        // Clearing the static SERVICE through reflection makes the app build its client again on
        // its next request.
        Field service = Api.class.getDeclaredField("SERVICE");
        service.setAccessible(true);
        service.set(null, null);
        if (up) {
            StubServer.start();
        } else {
            // Binding to port 0 and closing the socket at once yields a local port with nothing
            // listening. Requests sent through http.proxyPort then fail to connect.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            }
        }
    }
}

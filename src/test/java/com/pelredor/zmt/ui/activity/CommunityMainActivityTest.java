/*
 * Robolectric tests of CommunityMainActivity on StubServer data, plus static helpers other
 * community tests reuse. open waits for the first community's information and three service types,
 * and top and back move through the fragment stack in R.id.base_fragment. text finds views by id
 * to compare their labels. Every screen started is kept in STARTED and run through pause, stop and
 * destroy after each test.
 */
package com.pelredor.zmt.ui.activity;

import static com.pelredor.zmt.TestApp.find;
import static com.pelredor.zmt.TestApp.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.ui.fragment.CommunityInfoListFragment;
import com.pelredor.zmt.ui.fragment.CommunityIntroFragment;
import com.sciov.nanshatong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stub.StubServer;

/** The community screen; the helpers the community tests share. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMainActivityTest {
    /**
     * Static so that closeAll can also end screens started through open from other test classes.
     */
    private static final List<ActivityController<CommunityMainActivity>> STARTED = new ArrayList<>();

    @Test
    public void showsTheFirstCommunityAndSwitchesThroughThePicker() throws Exception {
        CommunityMainActivity home = open();
        assertEquals("金隆社区", text(home, R.id.tvStreet));
        ImageView picture = home.findViewById(R.id.ivBg);
        TestApp.idleUntil(() -> !(picture.getDrawable() instanceof BitmapDrawable)); // the photo, no more the placeholder
        RecyclerView info = home.findViewById(R.id.rvCommunity);
        assertEquals("社区通知第1期", text(info.getChildAt(0), R.id.tvTitle));
        RecyclerView types = home.findViewById(R.id.rvServiceType);
        // Service types are laid out three per row.
        assertEquals(3, ((GridLayoutManager) types.getLayoutManager()).getSpanCount());
        // The repeated id selects the first, second and third tvName in tree order.
        assertEquals("党群服务 医疗卫生 文体活动", text(types, R.id.tvName, R.id.tvName, R.id.tvName));

        home.findViewById(R.id.tv_right).performClick();
        // Row 1 is the second community, and pick returns both rows shown.
        assertArrayEquals(new String[]{"金隆社区", "蕉门社区"}, pick(1));
        // Waits until both the header and the first information row show the second community's
        // data.
        TestApp.idleUntil(() -> "蕉门社区".equals(text(home, R.id.tvStreet)) && info.getChildCount() > 0
                && "社区通知第25期".equals(text(info.getChildAt(0), R.id.tvTitle)));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a tap on the back arrow
            home.findViewById(R.id.relay_background).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        // The activity finishing shows the tap reached the back action.
        TestApp.idleUntil(home::isFinishing);
    }

    @Test
    public void opensTheIntroductionInformationPeopleAndConsultation() throws Exception {
        CommunityMainActivity home = open();
        home.findViewById(R.id.tvIntroduce).performClick();
        Fragment intro = top(home);
        assertTrue(intro instanceof CommunityIntroFragment);
        assertEquals("金隆社区", text(intro.getView(), R.id.tvName));
        assertEquals("<p>金隆社区位于南沙街中部。</p>", html(intro.getView()));
        back(intro);

        ((RecyclerView) home.findViewById(R.id.rvCommunity)).getChildAt(0).performClick();
        RecyclerView list = rows(home, "社区资讯", 20);
        // Scrolling far past the end makes the list fetch more, which brings it to 21 rows.
        list.scrollBy(0, 100000);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // Row 20 must be bound before its view holder exists to be clicked.
        list.scrollToPosition(20);
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(20) != null);
        list.findViewHolderForAdapterPosition(20).itemView.performClick();
        Intent content = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), content.getComponent().getClassName());
        // The row hands its HTML content as strUrl and its title as title to WebViewActivity.
        assertEquals("<p>通知内容 21</p> 社区通知第21期", content.getStringExtra("strUrl") + " " + content.getStringExtra("title"));
        back(top(home));

        home.findViewById(R.id.rly_people).performClick();
        assertEquals("民生服务第22期", text(rows(home, "社区人物", 3).getChildAt(0), R.id.tvTitle));
        back(top(home));

        home.findViewById(R.id.rly_consume).performClick();
        assertEquals("咨询第1号", text(rows(home, "社区咨询", 20).getChildAt(0), R.id.tvTitle));
        TextView online = top(home).getView().findViewById(R.id.tv_right);
        assertEquals("在线留言", online.getText().toString());
        online.performClick();
        // The 在线留言 (leave a message) button opens a web page addressed by the community's id, 101.
        assertEquals("http://community.example/mobile/leaving-message.html?id=101",
                Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("strUrl"));
    }

    @Test
    public void aTapWithNoCommunityLoadedReloadsThem() throws Exception {
        // The first loads never answer: their io work waits on a scheduler nobody advances.
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());
        CommunityMainActivity home;
        try {
            // The hook is reset in finally, or io work in later tests would also wait on a
            // scheduler that never advances.
            home = start();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.reset();
        }
        assertEquals("", text(home, R.id.tvStreet));
        // With no community loaded, the introduction tap reloads the communities instead of
        // opening a fragment, so nothing is on top afterwards.
        home.findViewById(R.id.tvIntroduce).performClick();
        TestApp.idleUntil(() -> "金隆社区".equals(text(home, R.id.tvStreet)));
        assertNull(top(home));
    }

    /** The info list on top, once it has its title and rows. */
    private static RecyclerView rows(CommunityMainActivity home, String title, int count) throws Exception {
        // The list fragment appears after a transaction, so top is polled until it is there.
        TestApp.idleUntil(() -> top(home) instanceof CommunityInfoListFragment);
        assertEquals(title, text(top(home).getView(), R.id.tv_title));
        RecyclerView list = top(home).getView().findViewById(R.id.mRecyclerView);
        // The exact count keeps waiting while the list holds another page or has not laid out a
        // row yet.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** The community screen once it shows its community, information and service types. */
    public static CommunityMainActivity open() throws Exception {
        CommunityMainActivity home = start();
        RecyclerView info = home.findViewById(R.id.rvCommunity);
        RecyclerView types = home.findViewById(R.id.rvServiceType);
        // At least one bound information row and three service types mean both requests answered
        // and both lists laid out.
        TestApp.idleUntil(() -> info.getChildCount() > 0 && types.getChildCount() == 3);
        return home;
    }

    /** Starts the community screen. */
    private static CommunityMainActivity start() throws Exception {
        StubServer.start();
        // setup runs create through visible; the controller is kept so the screen can be ended
        // after the test.
        STARTED.add(Robolectric.buildActivity(CommunityMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityMainActivity.class)).setup());
        return STARTED.get(STARTED.size() - 1).get();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Ends the screens started, so they leave the bus. */
    public static void closeAll() {
        // Each controller goes through pause, stop and destroy in lifecycle order; the list is
        // then emptied so the next test starts with none.
        STARTED.forEach(started -> started.pause().stop().destroy());
        STARTED.clear();
    }

    /** The fragment on top of the screen. */
    public static Fragment top(CommunityMainActivity home) {
        // Idling first commits pending fragment transactions, so a fragment just added or popped
        // is already reflected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.base_fragment);
    }

    /** Taps the fragment's back icon. */
    public static void back(Fragment fragment) {
        fragment.getView().findViewById(R.id.iv_left).performClick();
        // Idling after the click lets the back stack pop finish before the caller checks top.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views with the ids (a repeated id: the next such view), joined by spaces. */
    public static String text(Object in, int... ids) {
        // An activity is searched from its window's decor view; anything else must already be a
        // View.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        List<View> seen = new ArrayList<>();
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Views already matched are excluded, so repeating an id steps through matches in
            // pre-order; an id with no match leaves null, and the cast's getText then throws.
            View view = find(root, v -> v.getId() == id && !seen.contains(v));
            seen.add(view);
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        return out.toString();
    }

    /** The HTML its web view was given. */
    public static String html(View root) {
        // Reads the data argument of the last loadDataWithBaseURL call on webIntruduce, not what
        // the page rendered.
        return Shadows.shadowOf((WebView) root.findViewById(R.id.webIntruduce)).getLastLoadDataWithBaseURL().data;
    }
}

/*
 * Container that turns drags and scroll-to-bottom into refresh and load-more callbacks. After
 * inflation, its first child is taken as the list; header and footer views are added over it and
 * shown while busy, and the list and empty view move by translation, not by a new layout. The
 * refreshing and loading flags let each action run once until stopRefresh or stopLoadMore clears
 * it, so the owner must call those when its data arrives. A gesture starts in
 * onInterceptTouchEvent, which takes it over once checkPull sees a pull begin, and onTouchEvent
 * follows the drag and acts on release.
 */
package com.zalvarel.library.view.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、加载更多的容器。布局中放在它里面的唯一子View就是列表：
 * 列表在顶部时下拉刷新，到达底部时加载更多。
 */
public class XRefreshView extends FrameLayout {

    private View contentView;   //布局中的列表
    private View emptyView;     //没有数据时代替列表显示
    private View headerView;    //刷新时显示
    private View footerView;    //加载更多时显示
    private SimpleRefreshListener refreshListener;

    /**
     * Pull-to-refresh is on by default, and load-more stays off until setPullLoadEnable(true).
     */
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean emptyEnabled;
    /**
     * refresh() and loadMore() set the two busy flags, and only stopRefresh and stopLoadMore clear
     * them.
     */
    private boolean refreshing;
    private boolean loading;
    private boolean pendingRefresh;  //布局完成前调用了startRefresh

    private final int touchSlop;
    private final int pullDistance;  //松手时拉动超过这个距离才刷新或加载
    private float downY;
    private int pulling;             //1为下拉，-1为上拉，0为没有拉动

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, for example 180px at density 3.
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read after inflation, so the list must be the first child in the layout. Views added
        // later by setEmptyView or the header and footer setters come after it.
        contentView = getChildAt(0);
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //向下滚动到底部时自动加载更多
                    if (dy > 0 && autoLoadMore && !recyclerView.canScrollVertically(1)) {
                        // dy > 0 limits this to scrolling toward the end, and
                        // canScrollVertically(1) turns false once the last row is fully shown.
                        // loadMore checks pullLoadEnable and the busy flags itself, so a burst of
                        // scroll events starts only one load.
                        loadMore();
                    }
                }
            });
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    //加载空数据View，enableEmptyView(true)时显示
    public void setEmptyView(int layoutId) {
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Visibility follows the current empty flag, so setting the flag through enableEmptyView
        // later still works.
        emptyView.setVisibility(emptyEnabled ? VISIBLE : GONE);
        addView(emptyView);
    }

    //true时用空数据View代替列表显示
    public void enableEmptyView(boolean enable) {
        // Requires setEmptyView to have run first, since emptyView is used without a null check.
        emptyEnabled = enable;
        emptyView.setVisibility(enable ? VISIBLE : GONE);
        contentView.setVisibility(enable ? GONE : VISIBLE);
    }

    public void setCustomHeaderView(View header) {
        headerView = header;
        // INVISIBLE rather than GONE keeps the header measured, so getHeight has a real value when
        // refresh shifts the list by it.
        headerView.setVisibility(INVISIBLE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setCustomFooterView(View footer) {
        footerView = footer;
        footerView.setVisibility(INVISIBLE);
        // Same as the header, pinned to the bottom, with its height used by loadMore.
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRefreshListener(SimpleRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    //开始刷新，布局完成前调用时等布局完成后再刷新
    public void startRefresh() {
        // Before the first layout the header has no height yet, so the refresh is deferred and
        // onLayout replays it.
        if (!isLaidOut()) {
            pendingRefresh = true;
            return;
        }
        refresh();
    }

    public void stopRefresh() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(INVISIBLE);
        }
        // Puts the list back at rest.
        setOffset(0);
    }

    public void stopLoadMore() {
        loading = false;
        if (footerView != null) {
            footerView.setVisibility(INVISIBLE);
        }
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag is cleared once. post runs refresh after this layout pass, when the header
        // height is known, and keeps listener work out of layout.
        if (pendingRefresh) {
            pendingRefresh = false;
            post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        // Unlike loadMore, this checks neither pullRefreshEnable nor loading, so startRefresh
        // works with pulling disabled or during a load.
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            // Shifts the list down by the header height so the header shows above it.
            setOffset(headerView.getHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void loadMore() {
        // A load never starts during a refresh, while another load runs, or while load-more is
        // disabled.
        if (!pullLoadEnable || refreshing || loading) {
            return;
        }
        loading = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            // A negative offset moves the list up to uncover the footer at the bottom.
            setOffset(-footerView.getHeight());
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    //列表和空数据View一起移动，给头部和底部View让出位置
    private void setOffset(float offset) {
        // Translation moves only the drawing, not the layout, so the list keeps its size and the
        // header or footer shows in the uncovered strip.
        contentView.setTranslationY(offset);
        if (emptyView != null) {
            emptyView.setTranslationY(offset);
        }
    }

    //在顶部下拉或在底部上拉超过touchSlop时开始拉动
    private boolean checkPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts at DOWN, which records the start y and clears any pull direction
            // left from the last gesture.
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0 && !refreshing && !loading) {
            // The direction is decided once per gesture and never while busy. The empty view is
            // tested when it replaces the list, so pulling works on an empty screen.
            View target = emptyEnabled ? emptyView : contentView;
            float dy = ev.getY() - downY;
            // Example with touchSlop 16: a move 20px down with the target at its top starts a
            // refresh pull. A move 20px up at the bottom starts a load pull if load-more is
            // enabled. A move of 10px either way leaves the gesture undecided.
            if (dy > touchSlop && pullRefreshEnable && !target.canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && pullLoadEnable && !target.canScrollVertically(1)) {
                pulling = -1;
            }
        }
        // Stays true for the rest of the gesture once a direction is set.
        return pulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the list, and the rest of its events come to
        // onTouchEvent.
        return checkPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (checkPull(ev)) {
                    // The offset is half the finger travel, clamped to the pull direction.
                    // Dragging 200px down moves the list 100px, and moving back above the start
                    // point holds it at 0.
                    float offset = (ev.getY() - downY) / 2;
                    setOffset(pulling > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手时拉动距离足够才刷新或加载，否则列表回到原位
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(contentView.getTranslationY()) >= pullDistance;
                // With pullDistance 180, the finger must travel 360px, because the offset is
                // halved; CANCEL never triggers an action. The direction is saved before the
                // reset, and refresh or loadMore then applies its own header or footer offset.
                int direction = pulling;
                pulling = 0;
                setOffset(0);
                if (far && direction > 0) {
                    refresh();
                } else if (far && direction < 0) {
                    loadMore();
                }
                break;
            default:
                // Other actions, DOWN included, still go through checkPull, so a gesture that
                // reaches this view directly records its start point.
                checkPull(ev);
                break;
        }
        // Always consumes the event, so after a DOWN here the rest of the gesture keeps coming to
        // this view.
        return true;
    }
}

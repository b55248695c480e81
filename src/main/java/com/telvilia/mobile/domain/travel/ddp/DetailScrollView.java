/*
 * Scroll container for the product detail screen. It inflates the detail content layout into
 * itself and passes lifecycle and display calls on to three sections: the main image, the
 * above-the-fold info and the tab view. During scrolling, computeScroll compares the scroll offset
 * with the tab view's top and switches the tabs in and out of detached mode through the activity.
 * The tab view is wired back to this view so it can stop touch interception and ask for scrolls to
 * its own top. init runs from both constructors and is skipped in the layout editor. Methods that
 * use tabView without a null check rely on init having found it.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.product.DisplayWowDeliveryDate;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.List;

public class DetailScrollView extends ScrollView implements DetailActivityCycleImpl, DetailTabView.OnScrollViewInterceptTouchEventListener, DetailTabView.OnScrollViewScrollToListener {
    private Context context;
    private CoupangDetailActivity detailActivity;
    private DetailMainImageView mainImageView;
    private DetailTabView tabView;
    private DetailAboveFoldInfoView aboveFoldInfoView;

    /**
     * Set through the tab view's callback. While true, this view never takes touch events away
     * from its children.
     */
    boolean interceptTouchBlocked;

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Focus is taken before descendants and is requested on each touch. The touch is not consumed
     * (false), so scrolling still receives it.
     */
    private void initListeners() {
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        TouchHookDispatcher.setViewOnTouchListener(this, new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        // Each system UI visibility change re-runs the tab height refresh.
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int flag) {
                refreshTabs();
            }
        });
    }

    /**
     * Looks up the view only while the field is null, so both initLayout and
     * setReviewTabProductIdList can call this without a second lookup.
     */
    private void findTabView() {
        if (tabView == null) {
            tabView = (DetailTabView) findViewById(R.id.tab_view);
        }
    }

    /**
     * Does nothing when smooth is false. The tab top is read when the runnable runs, after the 300
     * ms delay, not when it is posted.
     */
    private void scrollToTabDelayed(boolean smooth) {
        if (smooth) {
            tabView.postDelayed(new Runnable() {
                public void run() {
                    smoothScrollTo(0, tabView.getTop());
                }
            }, 300);
        }
    }

    private void setTabScrollable(boolean scroll) {
        if (tabView != null) {
            tabView.setTabScrollable(scroll);
        }
    }

    /**
     * Detached mode tells the activity to update its tab visibility and makes the tabs scrollable;
     * non-detached mode does the reverse of both.
     */
    private void setTabViewState(boolean useDetachedMode) {
        if (detailActivity != null) {
            detailActivity.updateTabVisibility(useDetachedMode);
        }
        setTabScrollable(useDetachedMode);
    }

    public void refreshMainImage() {
        if (mainImageView != null) {
            mainImageView.refreshImageSize();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (getScrollY() == 0) {
            return;
        }
        setTabViewState(getScrollY() >= tabView.getTop());
    }

    /**
     * The tab top is read when the runnable runs after 10 ms; scrollToTabNow scrolls right away
     * instead.
     */
    public void scrollToTabTop() {
        tabView.postDelayed(new Runnable() {
            public void run() {
                smoothScrollTo(0, tabView.getTop());
            }
        }, 10);
    }

    public void refreshTabs() {
        tabView.refreshLayoutHeight();
    }

    public DetailTabView getDetailTabView() {
        return tabView;
    }

    /**
     * Any exception from the scroll is logged and swallowed.
     */
    public void scrollToTabNow() {
        try {
            smoothScrollTo(0, tabView.getTop());
        } catch (Exception e) {
            L.error(getClass().getSimpleName(), e);
        }
    }

    /**
     * Sets the tab view's minimum height to its current top offset, switches the tab, then scrolls
     * to it after a delay only if smooth is true.
     */
    public void selectTab(DetailTabType tabType, boolean smooth) {
        if (tabView != null) {
            tabView.setMinimumHeight(tabView.getTop());
            tabView.selectTab(tabType);
            scrollToTabDelayed(smooth);
        }
    }

    /**
     * Returns early in the layout editor and leaves every section field null. The content layout
     * is inflated without a parent and added as the single scroll child; only after that can
     * initLayout find the sections by id.
     */
    @Override public void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CoupangDetailActivity) {
            detailActivity = (CoupangDetailActivity) activity;
        }
        initListeners();
        addView((RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_coupang_detail_content, null));
        initLayout();
        initLayoutEvent();
    }

    @Override public void initLayout() {
        mainImageView = this.findViewById(R.id.main_img);
        aboveFoldInfoView = this.findViewById(R.id.above_fold_info_view);
        // Forced visible whatever the inflated layout sets.
        aboveFoldInfoView.setVisibility(VISIBLE);
        findTabView();
    }

    /**
     * Registers this view with the tab view as its scroll view, its touch-intercept listener and
     * its scroll-to listener.
     */
    @Override public void initLayoutEvent() {
        tabView.setDetailScrollView(this);
        tabView.setOnScrollViewListener(this);
        tabView.setScrollToListener(this);
    }

    /**
     * The flag is passed straight through as the above-fold section's wish-selected state.
     */
    public void setAboveFoldExpanded(boolean xTablet) {
        if(aboveFoldInfoView != null){
            aboveFoldInfoView.setWishSelected(xTablet);
        }
    }

    public void setDeliveryInfo(DisplayWowDeliveryDate displayWowDeliveryDate) {
        if(aboveFoldInfoView != null){
            aboveFoldInfoView.setDeliveryInfoForLoginStatus(displayWowDeliveryDate);
        }
    }

    /**
     * Every present section gets the call in turn; none of them can stop the others from receiving
     * it.
     */
    @Override public void onBackPressed() {
        if (tabView != null) {
            tabView.onBackPressed();
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.onBackPressed();
        }
        if (mainImageView != null) {
            mainImageView.onBackPressed();
        }
    }

    /**
     * After passing the call on, drops the activity and context references; the section fields are
     * kept.
     */
    @Override public void onDestroy() {
        if (tabView != null) {
            tabView.onDestroy();
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.onDestroy();
        }
        if (mainImageView != null) {
            mainImageView.onDestroy();
        }
        detailActivity = null;
        context = null;
    }

    /**
     * Only the tab view receives the post title; the other two sections get null.
     */
    @Override public void onDisplay(CoupangDetailVO detailData, String postTitle) {
        if (mainImageView != null) {
            mainImageView.onDisplay(detailData, null);
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.onDisplay(detailData, null);
        }
        if (tabView != null) {
            tabView.onDisplay(detailData, postTitle);
        }
    }

    /**
     * When blocked, returns false without asking ScrollView. An IllegalArgumentException from
     * ScrollView's own check is logged and treated as no interception.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchBlocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            new InternalLogImpl().log(this.getClass(), e);
        }
        return false;
    }

    @Override public void onPause() {
        if (tabView != null) {
            tabView.onPause();
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.onPause();
        }
        if (mainImageView != null) {
            mainImageView.onPause();
        }
    }

    @Override public void onResume() {
        if (tabView != null) {
            tabView.onResume();
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.onResume();
        }
        if (mainImageView != null) {
            mainImageView.onResume();
        }
    }

    /**
     * Only the tab view gets a stop call here.
     */
    @Override public void onStop() {
        if (tabView != null) {
            tabView.onStop();
        }
    }

    @Override public void prepareDisplay(String postTitle) {
        if (mainImageView != null) {
            mainImageView.prepareDisplay(postTitle);
        }
        if (aboveFoldInfoView != null) {
            aboveFoldInfoView.prepareDisplay(postTitle);
        }
        if (tabView != null) {
            tabView.prepareDisplay(postTitle);
        }
    }

    /**
     * Looks up the tab view first in case initLayout has not stored it yet.
     */
    public void setReviewTabProductIdList(List<String> productIdList) {
        findTabView();
        tabView.setReviewTabProductIdList(productIdList);
    }

    /**
     * true means this view stops intercepting touches; false restores the normal ScrollView
     * behaviour.
     */
    @Override public void setScrollViewInterceptTouchEvent(boolean isInterceptTouchEvent) {
        interceptTouchBlocked = isInterceptTouchEvent;
    }

    /**
     * Jumps to the tab top without animation after 300 ms, unlike the smooth scrolls elsewhere.
     */
    @Override public void setScrollViewScrollTo() {
        postDelayed(new Runnable() {
            public void run() {
                scrollTo(0, tabView.getTop());
            }
        }, 300);
    }
}

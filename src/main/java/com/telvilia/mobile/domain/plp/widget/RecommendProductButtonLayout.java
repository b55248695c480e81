/*
 * Shows a recommend button over a product cell when the cell's item has a recommend URL, opens the
 * recommendation popup on tap, and runs a pulsing coach animation once the enclosing
 * DoubleGridView stops moving. On attach it finds the ListView and adapter above it, then
 * registers a scroll listener on the grid's view tree and a shared-preference listener; detach
 * stops the coach and removes both. Each scroll change calls setScrollState(false) and queues a 50
 * ms check, and when the grid's on-screen top and bottom match on that check, setScrollState(true)
 * schedules the coach 150 ms later. coachPending, refreshed by updateCoachState on every state
 * change, decides whether the coach may start, and coachAllowed from setItem must also be true.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView;
import com.telvilia.mobile.domain.plp.PlpSharedPref;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RecommendProductButtonLayout extends FrameLayout {
    /**
     * Nearest DoubleGridView ancestor, found on attach. Its global visible rect is the position
     * compared between scroll checks, and it stays null when no such ancestor exists.
     */
    private View gridView;

    private ViewGroup clickLayout;
    private ImageView backgroundView;
    private ImageView buttonView;

    /**
     * Posts and cancels the delayed scroll check, on the looper of the thread that constructs the
     * view.
     */
    private Handler handler = new Handler();

    // for display button
    private ListItemEntity item;
    /**
     * Built from item in setItem; its recommend URL decides whether the button is shown at all.
     */
    private DisplayItemData displayItem;
    /**
     * Grid top and bottom from the previous measurement; equal values on two measurements 50 ms
     * apart mean the grid has stopped moving.
     */
    private int lastTop, lastBottom;

    // coach
    private ImageView coachView;
    /**
     * Infinite scale animation on coachView; it is null whenever no coach is running, and
     * stopCoach sets it back to null.
     */
    private ObjectAnimator coachAnimator;
    /**
     * Per-item flag from setItem; when false, startCoachAnimation returns without animating even
     * if coachPending is true.
     */
    private boolean coachAllowed;
    /**
     * Three states: null means the coach is off (preference disabled, or reset after a tap) and
     * updateCoachState leaves it alone; false means this cell is not eligible right now; true
     * means a coach may be scheduled.
     */
    private Boolean coachPending;

    public RecommendProductButtonLayout(Context context) {
        super(context);
        initViews();
    }

    public RecommendProductButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecommendProductButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (isInEditMode()) {
            return;
        }

        View view = inflate(getContext(), R.layout.recommend_product_button_layout, this);
        coachView = (ImageView) view.findViewById(R.id.recommend_coach_view);
        clickLayout = (ViewGroup) view.findViewById(R.id.recommend_button_click_layout);
        backgroundView = (ImageView) view.findViewById(R.id.recommend_button_bg);
        buttonView = (ImageView) view.findViewById(R.id.recommend_button_view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Unless a ListView sits above and findAdapter reaches a CoupangListAdapter wrapped in a
        // HeaderViewListAdapter, no listeners are registered, so the button never reacts to
        // scrolling and only gets its initial visibility and background.
        if (findListView(this) == null || findAdapter(this) == null) {
            setScrollState(false);
            return;
        }

        // Eligibility starts as true when the preference is on; updateCoachState then narrows it
        // to the second visible list child.
        if (PlpSharedPref.isCoachEnabled()) {
            coachPending = true;
        } else {
            coachPending = null;
        }

        gridView = findGridView();
        // Drops any check queued from an earlier attach so a stale comparison does not fire.
        handler.removeCallbacks(scrollCheckRunnable);
        if (gridView != null) {
            gridView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
        // Starts in the moving state, with the coach stopped and the background shown, until the
        // first settled check.
        setScrollState(false);

        // register
        CoupangSharedPref.getInstance().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // stop coaching before un-registering
        stopCoach();

        handler.removeCallbacks(scrollCheckRunnable);
        if (getParent() instanceof View) {
            final ViewTreeObserver vto = ((View) getParent()).getViewTreeObserver();
            vto.removeOnScrollChangedListener(scrollListener);
        }

        // unregister
        CoupangSharedPref.getInstance().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);

        super.onDetachedFromWindow();
    }

    /**
     * Called for each bound item. Without a recommend URL the whole layout is hidden and the coach
     * image removed; otherwise it is shown and a tap runs the press effect and opens the popup.
     */
    public void setItem(final ListItemEntity item, final boolean coachAllowed) {
        this.item = item;
        this.coachAllowed = coachAllowed;
        this.displayItem = new DisplayItemData(item);

        if (!hasRecommendUrl()) {
            setVisibility(GONE);
            hideCoachView();
            return;
        }

        setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPropertyAnimator keeps its listener for later animations, so each end
                // callback clears it before scaling back to 1.0; otherwise the return animation
                // would end in the same callback and restart itself. The background grows to 1.2
                // while the button shrinks to 0.8.
                backgroundView.animate().scaleX(1.2F).scaleY(1.2F).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        backgroundView.animate().setListener(null);
                        backgroundView.animate().scaleX(1.0F).scaleY(1.0F);
                    }
                });
                buttonView.animate().scaleX(0.8F).scaleY(0.8F).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        buttonView.animate().setListener(null);
                        buttonView.animate().scaleX(1.0F).scaleY(1.0F);
                    }
                });

                // The popup opens at once, while the press animation is still running.
                showPopup();
            }
        });
    }

    /**
     * When gridView is null the empty Rect is returned unchanged, so this and
     * getGlobalVisibleBottom give 0.
     */
    private int getGlobalVisibleTop() {
        Rect rect = new Rect();
        if (gridView != null) {
            gridView.getGlobalVisibleRect(rect);
        }
        return rect.top;
    }

    private int getGlobalVisibleBottom() {
        Rect rect = new Rect();
        if (gridView != null) {
            gridView.getGlobalVisibleRect(rect);
        }
        return rect.bottom;
    }

    private boolean hasRecommendUrl() {
        return StringUtil.isNotEmpty(getRecommendUrl());
    }

    private String getRecommendUrl() {
        if (displayItem != null) {
            return displayItem.getRecommendUrl();
        }
        return "";
    }

    /**
     * A tap ends the coach: resetCoach nulls coachPending and turns the coach preference off
     * before the popup opens.
     */
    private void showPopup() {
        resetCoach();
        RecommendProductPopup.show(getContext(), item);
    }

    /** scroll check */
    private Runnable scrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Posting to the parent defers the measurement to a later main-thread message. If top
            // and bottom equal the previous measurement, taken 50 ms earlier, the grid counts as
            // stopped and setScrollState(true) is called.
            if (getParent() instanceof View) {
                ((View) getParent()).post(new Runnable() {
                    @Override
                    public void run() {
                        int top = getGlobalVisibleTop();
                        int bottom = getGlobalVisibleBottom();
                        if (lastTop == top && lastBottom == bottom) {
                            setScrollState(true);
                        }
                        lastTop = top;
                        lastBottom = bottom;
                    }
                });
            }
        }
    };

    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Each scroll event cancels the delayed check, which restarts the 50 ms wait, so the
            // settled check only runs after scroll events stop.
            handler.removeCallbacks(scrollCheckRunnable);

            // With no recommend URL the layout is gone, so no position tracking is done.
            if (!hasRecommendUrl()) {
                return;
            }

            if (getParent() instanceof View) {
                ((View) getParent()).post(new Runnable() {
                    @Override
                    public void run() {
                        int top = getGlobalVisibleTop();
                        int bottom = getGlobalVisibleBottom();
                        // Example: last 300/900, now 280/880 means the grid moved, so the coach
                        // stops and the background returns; if the values match, nothing changes
                        // here and the delayed check decides.
                        if (lastTop != top || lastBottom != bottom) {
                            setScrollState(false);
                        }
                        handler.postDelayed(scrollCheckRunnable, 50);
                        lastTop = top;
                        lastBottom = bottom;
                    }
                });
            }
        }
    };

    /**
     * Climbs the parent chain. The first ListView with a HeaderViewListAdapter ends the search and
     * yields its wrapped adapter only if that is a CoupangListAdapter, while a ListView with any
     * other adapter is skipped and the climb continues.
     */
    private CoupangListAdapter findAdapter(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            if (viewParent instanceof ListView) {
                ListView listView = (ListView) viewParent;
                if (listView.getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter ha = (HeaderViewListAdapter) listView.getAdapter();
                    if (ha.getWrappedAdapter() instanceof CoupangListAdapter) {
                        return (CoupangListAdapter) ha.getWrappedAdapter();
                    }
                    return null;
                }
            }
            return findAdapter((View) viewParent);
        }
        return null;
    }

    /**
     * Returns the nearest ListView ancestor, or null once the chain reaches a parent that is not a
     * View, such as the view root.
     */
    private ListView findListView(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent == null || !(viewParent instanceof View)) {
            return null;
        }
        if (viewParent instanceof ListView) {
            return (ListView) viewParent;
        }
        return findListView((View) viewParent);
    }

    private View findGridView() {
        ViewParent viewParent = getParent();
        while (viewParent != null && viewParent instanceof View) {
            if (viewParent instanceof DoubleGridView) {
                return (View) viewParent;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }

    /** coach layout */
    final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Any change to this key stops the running or scheduled coach in each attached button,
            // since each one registers this listener on attach.
            if ("RECOMMEND_BUTTON_COACH_ENABLE".equals(key)) {
                stopCoach();
            }
        }
    };

    /**
     * Recomputed on every setScrollState call. Example: list children [header, this grid, next
     * grid] give getChildAt(1) == gridView, so pending becomes true; after scrolling so that
     * another grid is second, it becomes false. A null value stays null until the next attach, and
     * a disabled preference forces null.
     */
    private void updateCoachState() {
        if (coachPending == null) {
            return;
        }

        ListView listView = findListView(this);
        if (listView == null) {
            coachPending = false;
            return;
        }

        coachPending = false;
        if (listView.getChildCount() > 1 && gridView != null) {
            // 실제 노출되는 cell 에만 코치 효과 부여
            coachPending = gridView == listView.getChildAt(1);
        }

        if (!PlpSharedPref.isCoachEnabled()) {
            coachPending = null;
        }
    }

    private void resetCoach() {
        coachPending = null;
        // reset flag
        PlpSharedPref.setCoachEnabled(false);
        stopCoach();
    }

    private Runnable showCoachRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks coachPending again when it runs, because a state update during the 150 ms
            // delay may have cleared it.
            if (coachPending != null && coachPending) {
                startCoachAnimation();
            }
        }
    };

    /**
     * Cancelling first keeps a single pending start even when several settled checks arrive;
     * during the 150 ms delay another scroll can still cancel it through stopCoach.
     */
    private void scheduleCoach() {
        cancelScheduledCoach();

        if (coachPending != null && coachPending && getParent() instanceof View) {
            ((View) getParent()).postDelayed(showCoachRunnable, 150);
        }
    }

    private void cancelScheduledCoach() {
        if (getParent() instanceof View) {
            ((View) getParent()).removeCallbacks(showCoachRunnable);
        }
    }

    private boolean isCoachRunning() {
        return coachAnimator != null && coachAnimator.isRunning();
    }

    /**
     * The normal background is hidden while the coach image pulses 1.0→1.3→1.0 every 2000 ms
     * without end; coachView becomes visible only when the animator actually starts.
     */
    private void startCoachAnimation() {
        if (!coachAllowed) {
            return;
        }

        if (isCoachRunning()) {
            return;
        }

        backgroundView.setVisibility(View.GONE);
        coachView.setImageResource(com.telvilia.mobile.commonui.R.drawable.btn_bluebg);
        coachView.setAlpha(0.9f);

        PropertyValuesHolder pvhX = PropertyValuesHolder
                .ofFloat("scaleX", 1.0F, 1.3F, 1.0F);
        PropertyValuesHolder pvhY = PropertyValuesHolder
                .ofFloat("scaleY", 1.0F, 1.3F, 1.0F);
        coachAnimator = ObjectAnimator.ofPropertyValuesHolder(coachView,
                pvhX, pvhY);
        coachAnimator.setDuration(2000);
        coachAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        coachAnimator.setRepeatMode(ValueAnimator.RESTART);
        coachAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coachAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                coachView.setVisibility(VISIBLE);
            }
        });
        coachAnimator.start();
    }

    /**
     * Also works when nothing is running: it cancels a queued start, ends and drops the animator
     * so isCoachRunning turns false, and hides the coach image. The background is not restored
     * here; setScrollState does that.
     */
    private void stopCoach() {
        cancelScheduledCoach();

        if (coachAnimator != null) {
            coachAnimator.cancel();
            coachAnimator.removeAllListeners();
            coachAnimator = null;
        }
        hideCoachView();
    }

    private void hideCoachView() {
        coachView.setVisibility(View.GONE);
    }

    /**
     * true comes only from the settled check, false from attach and from movement.
     * updateCoachState runs first so scheduleCoach and stopCoach act on current eligibility.
     */
    private void setScrollState(boolean scrolling) {
        updateCoachState();

        if (!hasRecommendUrl()) {
            setVisibility(GONE);
            return;
        }

        buttonView.setVisibility(VISIBLE);

        if (scrolling) {
            scheduleCoach();

            // The coach starts only after a 150 ms delay, so this check sees only an animation
            // already running from an earlier settled check.
            if (isCoachRunning()) {
                backgroundView.setVisibility(GONE);
            } else {
                backgroundView.setVisibility(VISIBLE);
            }
        } else {
            stopCoach();
            backgroundView.setVisibility(VISIBLE);
        }
    }
}

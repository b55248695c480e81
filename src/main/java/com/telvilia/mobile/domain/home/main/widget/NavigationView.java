/*
 * Draws a horizontally scrolling strip of tabs that mirrors a ViewPager's pages and keeps the
 * selected tab in view as pages move. setViewPager installs the page listener and calls
 * populateTabs. populateTabs reads the real page count, unwrapping looping adapters, builds one
 * tab per page from tabViewResource and the TabViewProvider titles, and widens the tabs to fill
 * the screen when they are narrower. PageListener turns page scrolls into animated scrolls of the
 * strip through scrollToTab and forwards each event to the registered listeners. The tab resource
 * and provider are read by populateTabs, so they are set before setViewPager; the current position
 * is kept across state save and restore through SavedState.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.icon.IconManager;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.Loopable;
import com.telvilia.mobile.commonui.widget.viewpager.SupportInfinitePagerAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.border.BorderedTextView;
import com.telvilia.mobile.domain.home.main.widget.border.BorderedViewType;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends HorizontalScrollView {

    /**
     * One holder per page, in tab order; populateTabs clears and refills it, and getTabView and
     * getTabHolder index into it.
     */
    private ArrayList<ViewHolder> tabHolders;

    /**
     * LayoutParams for each tab added to tabContainer
     */
    private LinearLayout.LayoutParams tabLayoutParams;

    /**
     * Horizontal LinearLayout that holds the tab views
     */
    private LinearLayout tabContainer;

    private ViewPager viewPager;

    private IconManager iconManager;

    private OnScrollChangeListener scrollChangeListener;

    private NavigationViewInitListener initListener;

    /**
     * Set as the pager's listener through setOnPageChangeListener, which replaces any listener set
     * the same way, so other listeners register through this view's setOnPageChangeListener
     * instead.
     */
    private final PageListener pageListener = new PageListener();

    private OnTabClickListener tabClickListener;

    /**
     * Listeners that receive the ViewPager's page events forwarded by this view
     */
    private List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private TabViewProvider tabViewProvider;

    /**
     * onPageScrolled stores this reduced by pageCount, while the first-layout callback and state
     * restore store the pager's raw item.
     */
    private int currentPosition = 0;

    /**
     * Total width of all tabs
     */
    private int contentWidth = 0;

    /**
     * 페이지 카운트
     */
    private int pageCount;

    /**
     * Offset kept left of the selected tab when scrolling, in dp until converted in the constructor
     */
    private int scrollOffset = 52;

    /**
     * Last scroll target on the x axis
     */
    private int lastScrollX = 0;

    /**
     * Whether the NavigationViewInitListener has been notified
     */
    private boolean initialized = false;

    /**
     * Layout resource inflated for each tab
     */
    private int tabViewResource;

    private View.OnTouchListener touchListener;

    public NavigationView(Context context) {
        this(context, null);
    }

    /**
     * The index is captured when the tab is created; a tap notifies the tab listener first and
     * then moves the pager to that page. Each tab gets the shared wrap-content, full-height
     * params, which the stretching step in populateTabs may replace.
     */
    private void addTab(final int index, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }

                viewPager.setCurrentItem(index);
            }
        });

        tabContainer.addView(tabView, index, tabLayoutParams);
    }

    /**
     * Resets the tab's text border to NORMAL on every rebuild.
     */
    private View applyTabStyle(View tabView) {
        BorderedTextView textView = tabView.findViewById(R.id.navigation_text);
        textView.setBorderedViewType(BorderedViewType.NORMAL);
        return tabView;
    }

    /**
     * The scroll view handles the event first, so scrolling and tab taps still work. If the extra
     * touch listener then claims the event, the parent is told not to intercept the rest of the
     * gesture and the event counts as consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isConsume = super.dispatchTouchEvent(ev);

        if (touchListener != null) {
            if (touchListener.onTouch(NavigationView.this, ev)) {
                ViewParent parent = this.getParent();
                parent.requestDisallowInterceptTouchEvent(true);

                return true;
            }
        }

        return isConsume;
    }

    public int getCurrentPosition() {
        // Positions past 1000 are reported as the first tab
        if (currentPosition > 1000) {
            return 0;
        } else {
            return currentPosition;
        }
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getTabCount() {
        return tabHolders.size();
    }

    public int getTabWidth() {
        return contentWidth;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Inflated without a parent, so the tab's layout params come from addTab rather than from the
     * resource root.
     */
    public ViewHolder createTabHolder(final int position) {
        View view = HorizontalScrollView.inflate(getContext(), tabViewResource, null);
        ViewHolder holder = new ViewHolder(view);
        holder.textView.setText(tabViewProvider.getTabTitle(position));
        return holder;
    }

    public View getTabView(int position) {
        return tabHolders.get(position).view;
    }

    public ViewHolder getTabHolder(int position) {
        return tabHolders.get(position);
    }

    /**
     * Rebuilds every tab from scratch and may run more than once; each run registers one more
     * one-shot layout callback.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();
        tabHolders.clear();

        // Looping adapters expose their real page count separately, and that count, not getCount,
        // sets the number of tabs.
        if (viewPager.getAdapter() instanceof SupportInfinitePagerAdapter) {
            pageCount = ((SupportInfinitePagerAdapter) viewPager.getAdapter()).getRealCount();
        } else if (viewPager.getAdapter() instanceof InfinitePagerAdapter) {
            pageCount = ((InfinitePagerAdapter) viewPager.getAdapter()).getRealCount();
        } else if (viewPager.getAdapter() instanceof Loopable) {
            pageCount = ((Loopable) viewPager.getAdapter()).getRealCount();
        } else {
            pageCount = viewPager.getAdapter().getCount();
        }

        contentWidth = 0;

        if (tabViewProvider != null) {
            for(int i = 0; i < pageCount; i ++) {
                tabHolders.add(createTabHolder(i));
                View tabView = tabHolders.get(i).view;

                if (tabView != null) {
                    addTab(i, applyTabStyle(tabView));
                    // Measuring with zero specs (unspecified) gives each tab its natural width
                    // before any layout, and these widths are summed into contentWidth.
                    getTabView(i).measure(0, 0);
                    contentWidth += getTabView(i).getMeasuredWidth();
                }
            }
        }

        int display = DeviceInfoUtil.getDisplaySize(getContext())[0];

		/*
		 * n개 탭의 총 폭이 화면보다 작다면 화면에 나눠 표시한다
		 */
        if (display > contentWidth && pageCount > 0) {
            // Spare width is split evenly and the remainder goes to the first tab. For example, a
            // 1080px display, tabs totalling 800px and 3 pages give flex 280, so each tab gains 93
            // and tab 0 gains one more, adding up to exactly 1080.
            int flex = (display - contentWidth);
            int part = flex % pageCount;
            flex = flex / pageCount;
            for (int i = 0; i < pageCount; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getTabView(i).getMeasuredWidth() + flex + ( i == 0 ? part : 0), LinearLayout.LayoutParams.MATCH_PARENT);
                getTabView(i).setLayoutParams(params);
            }

            // getTabWidth then reports the screen width.
            contentWidth = display;
        }

        // Tab left edges are valid only after layout, so the scroll to the pager's current item
        // waits for the next global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs only once after the first layout pass
                CompatUtils.removeOnGlobalLayoutListener(NavigationView.this, this);
                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition, 0);
            }
        });

        // The init listener fires only on the first populateTabs call that finds one set.
        if (!initialized && initListener != null) {
            initialized = true;
            initListener.onInit();
        }
    }

    /**
     * Positions from looping pagers map onto a tab by taking the remainder by pageCount. The
     * target is the tab's left edge plus the offset, minus scrollOffset, except for the first tab
     * at rest. Example: index 7 with 5 pages picks tab 2; a left edge of 400px, offset 0 and
     * scrollOffset 156px give 244.
     */
    public void scrollToTab(int tabIndex, int offset) {
        if (pageCount == 0) {
            return;
        }

       tabIndex %= pageCount;

       View tabView = tabContainer.getChildAt(tabIndex);

        int scrollPos = tabView.getLeft() + offset;
        if (tabIndex > 0 || offset > 0) {
            scrollPos -= scrollOffset;
        }

        // The 500ms animation starts only when the target differs from the last one, so repeated
        // scroll callbacks with the same target do not restart it.
        if (scrollPos != lastScrollX) {
            lastScrollX = scrollPos;

            ObjectAnimator anim = ObjectAnimator.ofInt(this, "scrollX", scrollPos);
            anim.setDuration(500L);
            anim.start();
        }
    }

    /**
     * The cast expects the state produced by onSaveInstanceState of this class; restoring the
     * position then requests a new layout.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        NavigationView.SavedState savedState = (NavigationView.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        NavigationView.SavedState state = new NavigationView.SavedState(parcelable);
        state.position = currentPosition;
        return state;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged();
        }
    }

    /**
     * Does nothing when no pager is set.
     */
    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setNavigationViewInitListener(NavigationViewInitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * Duplicates are ignored, and nothing in this class removes a listener once added.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListeners != null && !pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * scrollToTab uses this value directly as pixels, unlike the initial 52, which the constructor
     * converts from dp.
     */
    public void setScrollOffset(int offset) {
        this.scrollOffset = offset;
        invalidate();
    }

    public void setTabViewProvider(TabViewProvider tabProvider) {
        tabViewProvider = tabProvider;
    }

    public void setTabViewResource(int resourceId) {
        tabViewResource = resourceId;
    }

    /**
     * Intentionally ignores the selected state.
     *
     * @param selected 선택 유무
     */
	@Override
    public void setSelected(boolean selected) {
    }

    public void setTouchEvent(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * A null pager, or one without an adapter, is stored but gets no tabs. With an adapter, the
     * pager's listener is replaced and tabs are built immediately.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;

        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setOnPageChangeListener(pageListener);
            populateTabs();
        }
    }

    /**
     * Holds the tab's root view and its title and badge views, found by id.
     */
    public static class ViewHolder {
        public View view;
        public BorderedTextView textView;
        public ImageView badgeView;

        ViewHolder(View view) {
            this.view = view;
            textView = view.findViewById(R.id.navigation_text);
            badgeView = this.view.findViewById(R.id.section_badge);
        }
    }

    public interface NavigationViewInitListener {
        void onInit();
    }

    public interface OnScrollChangeListener {
        void onScrollChanged();
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /**
     * Supplies the title for each page index during populateTabs.
     */
    public interface TabViewProvider {
        String getTabTitle(int position);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Fill-viewport lets the tab container stretch to the visible width when the tabs are
        // narrower.
        setFillViewport(true);
        setWillNotDraw(false);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        //px 로 변환
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the 52dp default once; at a density of 3 this becomes 156px.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);

        tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iconManager = new CategoryIconManager();
        tabHolders = new ArrayList<>();
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<NavigationView.SavedState> CREATOR = new Parcelable.Creator<NavigationView.SavedState>() {
            @Override
            public NavigationView.SavedState createFromParcel(Parcel in) {
                return new NavigationView.SavedState(in);
            }

            @Override
            public NavigationView.SavedState[] newArray(int size) {
                return new NavigationView.SavedState[size];
            }
        };

        int position;

        /**
         * The position is written after the parent state and read back in the same order by the
         * private Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }
    }

    /**
     * Forwards every pager event to pageChangeListeners. Positions from onPageScrolled are first
     * reduced by pageCount; those from onPageSelected are passed as the pager gives them.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With one page or none, nothing scrolls and nothing is forwarded. Otherwise the strip
            // follows the swipe: a 200px tab at offset 0.5 adds 100px to the scroll target.
            if (pageCount > 1) {
                position %= pageCount;
                currentPosition = position;

                scrollToTab(position, (int) (tabContainer.getChildAt(position).getWidth() * positionOffset));

                invalidate();

                if (pageChangeListeners != null) {
                    for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // When the swipe settles, the strip snaps to the pager's current item with no offset,
            // which replaces any partial scroll left from the swipe.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem(), 0);
            }

            if (pageChangeListeners != null) {
                for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (pageChangeListeners != null) {
                for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                    listener.onPageSelected(position);
                }
            }
        }
    }
}

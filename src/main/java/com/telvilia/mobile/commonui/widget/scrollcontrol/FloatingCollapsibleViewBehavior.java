/*
 * Ties a FloatingCollapsibleView to its CoordinatorLayout siblings. layoutDependsOn is also used
 * as a hook: it remembers the view as the listener and adds the scroll listener to a RecyclerView
 * sibling. Only the AppBarLayout is returned as a dependency. List scrolls are turned into
 * first-visible-item callbacks, and app bar moves into a collapse ratio, both sent to the view.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FloatingCollapsibleViewBehavior extends CoordinatorLayout.Behavior<FloatingCollapsibleView> {
    private FloatingCollapsibleViewEventListener eventListener;
    private RecyclerView recyclerView;
    /**
     * Acts only with a LinearLayoutManager. findViewByPosition can return null, for example when
     * no item is visible and the position is NO_POSITION.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (eventListener != null && layoutManager instanceof LinearLayoutManager) {
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstVisibleView = ((LinearLayoutManager) layoutManager).findViewByPosition(firstVisiblePosition);
                eventListener.onFirstVisibleItemChanged(firstVisibleView, firstVisiblePosition);
            }
        }
    };

    public FloatingCollapsibleViewBehavior() {
        super();
    }

    public FloatingCollapsibleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindScrollTarget(FloatingCollapsibleView filterShortcutView, View dependency) {
        // layoutDependsOn runs for each sibling, so the identity check keeps the listener from
        // being added again to the same RecyclerView.
        if (eventListener != filterShortcutView) {
            eventListener = filterShortcutView;
        }
        if ((dependency instanceof RecyclerView) && recyclerView != dependency) {
            this.recyclerView = (RecyclerView) dependency;
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull FloatingCollapsibleView fab, @NonNull View dependency) {
        bindScrollTarget(fab, dependency);
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull FloatingCollapsibleView fab, @NonNull View dependency) {
        if (eventListener != null) {
            // The ratio is 0 when the bar is fully expanded and grows as it scrolls off: a top of
            // -150 on a 300 px bar gives 0.5.
            float appbarCollapsedRatio = -dependency.getTop() / ((float) dependency.getMeasuredHeight());
            eventListener.onAppBarCollapsed(appbarCollapsedRatio);
        }
        return false;
    }

}

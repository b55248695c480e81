/*
 * Gives the app bar a new AppBarLayout.Behavior whose drag callback allows dragging only when the
 * list's content is taller than the space left beside the bar. The same check also switches the
 * list's nested scrolling on or off to match.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarBehaviorController {
    public static void configureDrag(AppBarLayout appBarLayout, RecyclerView targetRecyclerView) {
        // The cast requires the app bar's layout params to be CoordinatorLayout params; any other
        // type throws ClassCastException.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        final AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                boolean canDrag = true;
                final int contentsHeight = targetRecyclerView.computeVerticalScrollRange();
                // Example: a list 2000 px high with a 400 px app bar gives maxHeight 1600. A
                // scroll range of 1500 blocks dragging, and 1700 allows it.
                final int maxHeight = targetRecyclerView.getHeight() - appBarLayout.getHeight();
                if (contentsHeight <= maxHeight) {
                    canDrag = false;
                }
                ViewCompat.setNestedScrollingEnabled(targetRecyclerView, canDrag);
                return canDrag;
            }
        });
        layoutParams.setBehavior(behavior);
    }
}

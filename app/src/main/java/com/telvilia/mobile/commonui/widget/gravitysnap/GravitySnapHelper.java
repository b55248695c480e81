/*
 * Free-scrolling counterpart of GravityPagerSnapHelper: a LinearSnapHelper whose attach, snap
 * distance and snap view calls all go to the delegate field, which must be non-null before
 * attachToRecyclerView runs.
 */
package com.telvilia.mobile.commonui.widget.gravitysnap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class enables START/END/TOP/BOTTOM gravity snapping for your RecyclerView.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private GravityDelegate delegate;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        delegate.attach(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return delegate.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return delegate.findSnapView(layoutManager);
    }

    /**
     * Driven by GravityDelegate's scroll listener: onScrollStateChanged on each state change,
     * onSnap when settling and when scrolled, and onSelected when scrolled, with the completely
     * visible position.
     */
    public interface SnapListener {
        void onSnap(int postion);

        // 스크롤 중 완전히 표시된 인덱스를 넘겨 줌.
        void onSelected(int postion);

        void onScrollStateChanged(int state);
    }
}

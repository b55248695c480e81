/*
 * RelativeLayout that inflates a layout holding a RecyclerView and a PageIndicator, lays the list
 * out horizontally and attaches a start-aligned GravityPagerSnapHelper with a
 * SimpleGravityDelegate. Both get the same snapListener. Selection callbacks update the indicator
 * and then the optional outside listener. setAdapter sizes the indicator from the adapter's item
 * count at that moment.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.gravitysnap.GravityPagerSnapHelper;
import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper;
import com.telvilia.mobile.commonui.widget.gravitysnap.SimpleGravityDelegate;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;

public class SimpleRecyclerViewPager extends RelativeLayout {

    /**
     * Public, so callers can reach the list directly; the indicator is not updated for adapters
     * set through it.
     */
    public RecyclerView recyclerView;
    private PageIndicator pageIndicator;
    private ScrollRecyclerViewPagerListener scrollListener;

    public void setScrollRecyclerViewPagerListener(ScrollRecyclerViewPagerListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public SimpleRecyclerViewPager(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With this view as root, the layout is attached here and the returned view is this
        // container, so the lookups search the inflated children.
        View view = inflate(getContext(), R.layout.simple_recyclerview_pager, this);
        recyclerView = view.findViewById(R.id.recycler_view);
        pageIndicator = view.findViewById(R.id.page_indicator);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The delegate is given the same start gravity and listener as the helper, so whichever of
        // them reports, it reaches snapListener.
        GravityPagerSnapHelper gravitydelegate = new GravityPagerSnapHelper(GravityCompat.START, false, snapListener);
        gravitydelegate.setDelegate(new SimpleGravityDelegate(GravityCompat.START, false, snapListener));
        gravitydelegate.attachToRecyclerView(recyclerView);
    }

    /**
     * Already set when initView runs, because field initializers run before the constructor body.
     */
    private GravitySnapHelper.SnapListener snapListener = new GravitySnapHelper.SnapListener() {

        @Override
        public void onScrollStateChanged(int state) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(state);
            }
        }

        @Override
        public void onSelected(int position) {
            // The indicator moves before the outside listener hears of the selection, so the
            // listener sees the page it already shows.
            if (pageIndicator != null) {
                pageIndicator.setCurrentPage(position);
            }
            if (scrollListener != null) {
                scrollListener.onSelected(position);
            }
        }

        @Override
        public void onSnap(int position) {
            if (scrollListener != null) {
                scrollListener.onPageScrolled(position);
            }
        }
    };

    /**
     * The page count is read once here, so later changes to the adapter's size don't reach the
     * indicator until setAdapter is called again. A null adapter throws at getItemCount.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        pageIndicator.setPageCount(adapter.getItemCount());
        pageIndicator.refresh();
    }
}

/*
 * Builds a horizontal category strip: the constructor inflates a layout holding a header slot, a
 * categories container and a RecyclerView, then wires the RecyclerView to a shared header/footer
 * adapter with a horizontal LinearLayoutManager. Callers add the exposed categories container to
 * their own hierarchy. They may place a header with setHeaderView and feed items with
 * bindLinkGroup. Each successful bind resets the scroll to the first item and registers a one-time
 * layout listener. After the next layout pass, that listener writes the number of visible items
 * back onto the bound LinkGroupEntity.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;

public class HorizontalCategoryContainerView {
    private HeaderFooterRecyclerViewAdapter adapter = new HeaderFooterRecyclerViewAdapter();
    private RecyclerView recyclerView;
    private FrameLayout headerContainer;
    private ViewGroup categoriesContainer;
    private LinkGroupEntity linkGroup;
    /**
     * Removes itself first so it fires once per registration, after the next layout. The visible
     * count is last minus first plus one; for example, positions 2 to 5 on screen give 5 - 2 + 1 =
     * 4.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            CompatUtils.removeLayoutListener(recyclerView, this);
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Stays null until bindLinkGroup succeeds with a non-empty link list.
                if (linkGroup != null) {
                    linkGroup.setNumVisibleItems(layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1);
                }
            }
        }
    };

    public HorizontalCategoryContainerView(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the caller must attach the exposed container itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_category, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Must run before bindLinkGroup, which casts the layout manager to LinearLayoutManager.
        setupRecyclerView();
        headerContainer = root.findViewById(R.id.header_container);
        categoriesContainer = root.findViewById(R.id.categories_container);
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public View getCategoriesContainer() {
        return categoriesContainer;
    }

    /**
     * A null header is ignored and leaves any earlier header in place; otherwise the header
     * replaces the container's previous children.
     */
    public void setHeaderView(View headerView) {
        if (headerView == null) {
            return;
        }
        headerContainer.setVisibility(View.VISIBLE);
        headerContainer.removeAllViews();
        headerContainer.addView(headerView);
        // After addView the FrameLayout has given the view layout params if it had none, so the
        // width can be forced to fill the container.
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * With null or empty links it returns before touching any state, so the previous binding and
     * scroll position remain. The scroll listener and the layout listener are registered on every
     * successful call.
     */
    public void bindLinkGroup(LinkGroupEntity entity, ViewHolderHandler viewHolderHandler, RecyclerView.OnScrollListener scrollListener) {
        List<LinkVO> items = entity.getLinks();
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        this.linkGroup = entity;
        recyclerView.addOnScrollListener(scrollListener);
        adapter.setItemList(items);
        adapter.setContentHandler(viewHolderHandler);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Jumps back to the first item so a reused strip does not keep an earlier scroll offset.
        layoutManager.scrollToPositionWithOffset(0, 0);
        adapter.notifyDataSetChanged();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
}

/*
 * Shows a titled horizontal list of image links for a LinkGroupEntity. init inflates the layout
 * into this view and sets up the RecyclerView with a HeaderFooterRecyclerViewAdapter, a horizontal
 * LinearLayoutManager and an item decorator sized from the device width. setData hides the block
 * when the entity list is empty. Otherwise it builds the header and passes the links to a new
 * ImageLinkHorizontalItemHandler, which serves as both the view holder handler and the scroll
 * listener. A posted task then records, once per group, how many items fit on screen;
 * setViewEventSender must be called before setData, because the handler captures the sender when
 * it is created.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory;
import com.telvilia.mobile.commonui.widget.decorator.ImageLinkHorizontalListItemDecorator;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class ImageLinkHorizontalListView extends LinearLayout {

    private HeaderFooterRecyclerViewAdapter adapter = new HeaderFooterRecyclerViewAdapter();
    private FrameLayout headerContainer;
    private RecyclerView recyclerView;
    private ViewGroup categoriesContainer;

    private LinkGroupEntity linkGroup;
    @Nullable private ViewEventSender eventSender;

    public ImageLinkHorizontalListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_view_image_link_horizontal_list, this);

        headerContainer = findViewById(R.id.headerContainer);
        recyclerView = findViewById(R.id.recyclerView);
        categoriesContainer = findViewById(R.id.categoriesContainer);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The decorator is added only here, from init, so rebinding does not stack decorations.
        recyclerView.addItemDecoration(new ImageLinkHorizontalListItemDecorator(Dp.toPx(Integer.valueOf(5), getContext()),
                DeviceInfoSharedPref.getDeviceWidth(), Dp.toPx(Integer.valueOf(80), getContext())));
    }

    public void setData(@NonNull LinkGroupEntity linkGroupEntity) {
        linkGroup = linkGroupEntity;

        // The group is stored even when it is empty, so updateVisibleItems always sees the latest
        // group.
        if (CollectionUtil.isEmpty(linkGroup.getEntityList())) {
            categoriesContainer.setVisibility(GONE);
            return;
        }

        categoriesContainer.setVisibility(VISIBLE);
        HeaderVO headerVO = linkGroup.getGroupHeader();
        setHeaderData(headerVO);

        ImageLinkHorizontalItemHandler handler = new ImageLinkHorizontalItemHandler(linkGroup, eventSender);
        bindLinks(linkGroup, handler, handler);
    }

    private void setHeaderData(@Nullable HeaderVO headerVO) {
        // When the factory returns no view, the header container keeps its previous contents and
        // visibility.
        View headerView = new CommonHeaderViewFactory().createView(getContext(), headerVO, null);
        if (headerView == null) {
            return;
        }

        headerContainer.setVisibility(VISIBLE);
        // Old headers are cleared first so that rebinding a reused view does not stack them.
        headerContainer.removeAllViews();
        headerContainer.addView(headerView);
        // The width is changed after addView, because adding the view gives it layout params if it
        // had none.
        headerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void bindLinks(LinkGroupEntity linkGroup, com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler handler,
            RecyclerView.OnScrollListener scrollListener) {

        List<LinkVO> linkVOS = linkGroup.getLinks();

        if (CollectionUtil.isEmpty(linkVOS)) {
            return;
        }

        recyclerView.addOnScrollListener(scrollListener);
        adapter.setItems(linkVOS);
        adapter.setViewHolderHandler(handler);

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Jumping to position 0 with offset 0 makes a reused list start at its first item
            // instead of the old scroll position.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        adapter.notifyDataSetChanged();

        postVisibleUpdate();
    }

    private void postVisibleUpdate() {
        // Posting defers the count until the RecyclerView has processed the data change and laid
        // out, so the visible positions reflect the new items.
        recyclerView.post(() -> updateVisibleItems());
    }

    private void updateVisibleItems() {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The count is written only while it is still 0, so the first measured value survives
        // rebinds; e.g. first 0 and last 2 give 2 + 1 - 0 = 3.
        if (linkGroup != null && linkGroup.getNumVisibleItems() == 0) {
            linkGroup.setNumVisibleItems(layoutManager.findLastVisibleItemPosition() + 1 - layoutManager.findFirstVisibleItemPosition());
        }
    }

    public void setViewEventSender(@Nullable ViewEventSender eventSender) {
        this.eventSender = eventSender;
    }
}

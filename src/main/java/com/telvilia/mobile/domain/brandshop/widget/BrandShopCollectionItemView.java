/*
 * Shows one brand shop as a header above a horizontally scrolling row of product cards that ends
 * in a footer cell. setData keeps the entity and schedules its saved scroll offset to be restored.
 * It then fills the header and builds a product item handler and a footer handler, and setItemList
 * installs both on the adapter and shows or hides the row. The bound BrandShopEntity is shared
 * state: the scroll listener writes the row's settled pixel offset back into it, so binding the
 * same entity again returns the row to where it was left. The handlers must be set before
 * setItemList, which reads them.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionItemMoreClick;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class BrandShopCollectionItemView extends FrameLayout implements IViewHolder<BrandShopEntity> {

    private BrandShopCollectionItemHeaderView headerView;
    private RecyclerView recyclerView;
    private ViewHolderHandler itemViewHolderHandler;
    private ViewHolderHandler footerViewHolderHandler;
    private HeaderFooterRecyclerViewAdapter adapter;
    /**
     * The entity from the latest setData; the scroll listener updates its scroll position, and the
     * footer click handler reads its scheme, name and code id.
     */
    private BrandShopEntity brandShopEntity;

    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;

    public BrandShopCollectionItemView(Context context) {
        this(context, null);
    }

    public BrandShopCollectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both dependencies are looked up from the application-level Hilt entry point instead of
        // being injected into the view.
        this.referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        this.schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated header and list directly under this
        // FrameLayout, so the findViewById calls below find them.
        inflate(getContext(), R.layout.brandshop_view_collection_horizontal, this);

        headerView = findViewById(R.id.brand_shop_collection_header);
        recyclerView = findViewById(R.id.recycler_view);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration();
        recyclerView.addItemDecoration(spacesItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The offset is saved only once the row stops, so a fling stores its final
                // position rather than every intermediate one; the value is in pixels, the same
                // unit setScrollPosition hands to scrollBy.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int scrollPosition = recyclerView.computeHorizontalScrollOffset();
                    brandShopEntity.setScrollPosition(scrollPosition);
                }

            }
        });
    }

    public void setBrandShopIndexItemHeaderViewData(BrandShopEntity data) {
        if (headerView != null) {
            headerView.setViewData(data);
        }
    }

    public void setFooterViewHolderHandler(ViewHolderHandler viewHolderHandler) {
        this.footerViewHolderHandler = viewHolderHandler;
    }

    /**
     * The handlers are installed before the emptiness check, so they take effect even for an empty
     * list; with a null or empty list the row is hidden and the adapter keeps whatever list it
     * had.
     */
    public void setItemList(List<CommonListEntity> entityList) {
        if (itemViewHolderHandler != null) {
            adapter.setItemHandler(itemViewHolderHandler);
        }
        if (footerViewHolderHandler != null) {
            adapter.setFooterHandler(footerViewHolderHandler);
        }
        if (CollectionUtil.isEmpty(entityList)) {
            recyclerView.setVisibility(GONE);
            return;
        }
        recyclerView.setVisibility(VISIBLE);
        adapter.setItemList(entityList);
        adapter.notifyDataSetChanged();
    }

    public void setItemViewHolderHandler(ViewHolderHandler viewHolderHandler) {
        this.itemViewHolderHandler = viewHolderHandler;
    }

    /**
     * Restores a pixel offset: the row first jumps to its first item, then 50 ms later scrolls
     * right by the saved amount, so a saved 300 becomes scrollToPosition(0) followed by
     * scrollBy(300, 0).
     */
    public void setScrollPosition(final int scrollPosition) {
        recyclerView.scrollToPosition(0);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollBy(scrollPosition, 0);
            }
        }, 50);
    }

    @Override
    public void setData(@Nullable BrandShopEntity data) {
        if (data == null) {
            return;
        }

        brandShopEntity = data;
        // This is called before setItemList, but the delayed scrollBy runs only after this method
        // has put the new items in the adapter.
        setScrollPosition(data.getScrollPosition());
        setBrandShopIndexItemHeaderViewData(data);
        setItemViewHolderHandler(new BrandShopCollectionProductItemHandler(getContext(), data.getProductEntities(), data, referrerStore));
        // The footer's click handler keeps this entity, so the more button opens the scheme of the
        // brand shop bound here.
        setFooterViewHolderHandler(new BrandShopFooterHandler(new MoreButtonClickHandler(brandShopEntity, referrerStore, schemeHandler)));
        setItemList(data.getProductEntities());
    }

    @Override
    public void adjustStyle(BrandShopEntity colorInfoEntity) {
        // Do nothing.
    }

    /**
     * Click listener for the footer cell: it first routes the brand shop's scheme through
     * SchemeHandler, then logs a more-click event with the shop's name and code id.
     */
    private static class MoreButtonClickHandler implements OnClickListener {
        private final BrandShopEntity brandShopEntity;
        private final ReferrerStore referrerStore;
        private final SchemeHandler schemeHandler;

        MoreButtonClickHandler(BrandShopEntity brandShopEntity, ReferrerStore referrerStore,
                               SchemeHandler schemeHandler) {
            this.brandShopEntity = brandShopEntity;
            this.referrerStore = referrerStore;
            this.schemeHandler = schemeHandler;
        }

        @Override
        public void onClick(View v) {
            schemeHandler.handleUrl(v.getContext(), brandShopEntity.getScheme());

            BrandShopCollectionItemMoreClick event = BrandShopCollectionItemMoreClick.newBuilder().
                    setName(brandShopEntity.getName()).
                    setCodeId(brandShopEntity.getCodeId()).
                    addExtra("currentView", this.referrerStore).
                    build();

            FluentLogger.createEventBuilder().withEvent(event).send();
        }
    }

    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first item gets spacing on both sides, the others only on the right.
            if (parent.getChildAdapterPosition(view) == 0) {
                // With 16 dp on both sides of the first item and on the right of the rest, every
                // gap between cells is 16 dp, and the row has a 16 dp margin at its start and
                // after its last cell.
                outRect.left = Dp.toPx(parent, Integer.valueOf(16));
                outRect.right = Dp.toPx(parent, Integer.valueOf(16));
            } else {
                outRect.right = Dp.toPx(parent, Integer.valueOf(16));
            }
        }
    }
}

/*
 * Shows a titled, horizontally scrolling row of brand links with a "more" control both in the
 * header and as a list footer. setData reads a LinkGroupEntity, fills the title and header link,
 * and builds a content handler for the brand cells plus a footer handler. It then hands both
 * handlers to a HeaderFooterRecyclerViewAdapter through setItemList. The header and footer "more"
 * controls share one click class. That class runs the injected contributor, opens the group's
 * more-link URL and logs a header- or footer-specific click event tagged with the component id and
 * the current referrer.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.common.handler.BestBrandShopHorizontalItemContributor;
import com.telvilia.mobile.domain.brandshop.schema.PlpBestBrandShopFooterMoreClick;
import com.telvilia.mobile.domain.brandshop.schema.PlpBestBrandShopHeaderMoreClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

/**
 * Acts as a list cell via IViewHolder; the activation observer callbacks below are empty, so
 * binding happens only through setData.
 */
public class BestBrandShopHorizontalItemView extends FrameLayout implements IViewHolder<LinkGroupEntity>,
        IViewActivationObserver {
    /**
     * Resolved only when a more button is clicked, through getValue(); the click handler tolerates
     * a null result.
     */
    private final Lazy<BestBrandShopHorizontalItemContributor> contributorLazy;
    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;

    private HeaderFooterRecyclerViewAdapter adapter;
    private TextView titleText;
    private TextView totalText;
    private View headerMore;
    private RecyclerView recyclerView;

    /**
     * Both handlers are rebuilt on every setData call and reach the adapter only through
     * setItemList.
     */
    private ViewHolderHandlerItemEventUsable itemEventHandler;
    private ViewHolderHandler footerHandler;

    private enum MoreButtonType {
        HEADER, FOOTER
    }

    /**
     * One instance is created per button on each bind; the header and footer instances differ only
     * in buttonType and text, and both navigate to the same header more-link URL.
     */
    private static class MoreButtonClickHandler implements OnClickListener {
        private LinkGroupEntity linkGroup;
        private HeaderVO header;
        private String buttonText;
        private String componentId;
        private MoreButtonType buttonType;
        private ListItemEntity.ItemEventListener itemEventListener;
        private final ReferrerStore referrerStore;
        private final SchemeHandler schemeHandler;
        private final Lazy<BestBrandShopHorizontalItemContributor> contributorLazy;

        MoreButtonClickHandler(LinkGroupEntity linkGroup, HeaderVO header, String buttonText, String componentId, MoreButtonType buttonType,
                               ListItemEntity.ItemEventListener itemEventListener, ReferrerStore referrerStore, SchemeHandler schemeHandler,
                               Lazy<BestBrandShopHorizontalItemContributor> contributorLazy) {
            this.linkGroup = linkGroup;
            this.header = header;
            this.buttonText = buttonText;
            this.componentId = componentId;
            this.buttonType = buttonType;
            this.itemEventListener = itemEventListener;
            this.referrerStore = referrerStore;
            this.schemeHandler = schemeHandler;
            this.contributorLazy = contributorLazy;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens unless the header carries a more link with a non-empty URL, so a
            // visible header control whose link has no URL does nothing when tapped.
            if (header != null && header.getMoreLink() != null && StringUtil.isNotEmpty(header.getMoreLink().getUrl())) {
                // The contributor acts on the whole group before navigation starts.
                BestBrandShopHorizontalItemContributor contributor = contributorLazy.getValue();
                if (contributor != null) {
                    contributor.action(linkGroup);
                }

                schemeHandler.handleUrl(v.getContext(), header.getMoreLink().getUrl());

                // Logging comes after navigation, and buttonType picks the event; for example, a
                // FOOTER handler sends PlpBestBrandShopFooterMoreClick.
                switch (buttonType) {
                    case HEADER: {
                        PlpBestBrandShopHeaderMoreClick click = PlpBestBrandShopHeaderMoreClick.newBuilder()
                                .setComponentId(componentId)
                                .withExtra("currentView", referrerStore.getTrackingReferrer())
                                .build();
                        FluentLogger.getInstance().withData(click).send();
                        break;
                    }

                    case FOOTER: {
                        PlpBestBrandShopFooterMoreClick click = PlpBestBrandShopFooterMoreClick.newBuilder()
                                .setComponentId(componentId)
                                .withExtra("currentView", referrerStore.getTrackingReferrer())
                                .build();
                        FluentLogger.getInstance().withData(click).send();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Inner rather than static so it can read the outer adapter and context. It adds 7dp before
     * adapter position 0 and after the last position counted by adapter.getItemCount(). With five
     * positions, position 4 gets the right inset; with a single position only the left inset
     * applies, because position 0 matches the first branch.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.toPx(getContext(), 7);

            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = Dp.toPx(getContext(), 7);
            }
        }
    }

    public BestBrandShopHorizontalItemView(Context context) {
        this(context, null);
    }

    public BestBrandShopHorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The contributor is injected lazily, while the referrer store and scheme handler come
        // eagerly from the application-level Hilt entry point; all three are final and must be set
        // before initViews or any bind.
        contributorLazy = ViewGetModuleExtKt.injectLazy(this, BestBrandShopHorizontalItemContributor.class);
        referrerStore = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getReferrerStore();
        schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getSchemeHandler();

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.brandshop_view_best_horizontal, this);

        titleText = findViewById(R.id.title_text);
        totalText = findViewById(R.id.total_text);
        headerMore = findViewById(R.id.header_more);
        recyclerView = findViewById(R.id.brandshop_horizontal_recycler_view);
        recyclerView.addItemDecoration(new SpacesItemDecoration());
        // Declares that item changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself on each content change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created once and reused for every setData; later binds only swap its handlers and its
        // item list.
        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViewActivate(boolean active) {
        // Nop
    }

    @Override
    public void onView() {
        // Nop
    }

    @Override
    public void offView() {
        // Nop
    }

    @Override
    public void adjustStyle(LinkGroupEntity object) {
        // Nop
    }

    @Override
    public void setData(@Nullable LinkGroupEntity object) {
        // A null group hides the whole view and skips all binding.
        if(object == null) {
            this.setVisibility(View.GONE);
            return ;
        }

        setItemTitle(object);
        setHeaderLink(object);

        // The item handler indexes this same links list while binding, so it must match the list
        // later passed to setItemList.
        this.itemEventHandler = new BestBrandShopItemHandler(object.getLinks(), object.getComponentId(), referrerStore, schemeHandler);
        this.itemEventHandler.setItemEventListener(object.getItemEventListener());

        MoreButtonClickHandler footerClickHandler = new MoreButtonClickHandler(object,
                object.getHeader(),
                getResources().getString(com.telvilia.mobile.common.R.string.click_best_brand_shop_footer_more),
                object.getComponentId(),
                MoreButtonType.FOOTER,
                object.getItemEventListener(),
                referrerStore,
                schemeHandler,
                contributorLazy);
        // Footer "more" taps go through footerClickHandler, which is passed with the footer cell
        // layout to BrandShopFooterHandler.
        this.footerHandler = new BrandShopFooterHandler(footerClickHandler, R.layout.brandshop_view_item_best_horizontal_more);

        MoreButtonClickHandler headerClickHandler = new MoreButtonClickHandler(object,
                object.getHeader(),
                getResources().getString(com.telvilia.mobile.common.R.string.click_best_brand_shop_header_more),
                object.getComponentId(),
                MoreButtonType.HEADER,
                object.getItemEventListener(),
                referrerStore,
                schemeHandler,
                contributorLazy);
        // The header control gets its own handler of type HEADER, built from the same group,
        // header and component id as the footer one.
        ClickHookDispatcher.setOnClickListener(headerMore, headerClickHandler);

        // Must run after the handlers above are assigned, because setItemList installs only the
        // handlers that are non-null.
        setItemList(object.getLinks());
    }

    private void setHeaderLink(LinkGroupEntity entity) {
        // The header control is shown whenever a more link exists, even one with an empty URL, and
        // its text comes from the link title.
        if (entity.getHeader() == null || entity.getHeader().getMoreLink() == null) {
            headerMore.setVisibility(GONE);

        } else {
            headerMore.setVisibility(VISIBLE);
            totalText.setText(entity.getHeader().getMoreLink().getTitle());
        }
    }

    private void setItemList(List<LinkVO> itemList) {
        if (itemEventHandler != null) {
            adapter.setContentHandler(itemEventHandler);
        }

        if (footerHandler != null) {
            adapter.setFooterHandler(footerHandler);
        }

        // A null or empty list hides the recycler entirely; the handlers are still installed on
        // the adapter first.
        if (CollectionUtil.isEmpty(itemList)) {
            recyclerView.setVisibility(GONE);

        } else {
            recyclerView.setVisibility(VISIBLE);
            adapter.setItemList(itemList);
            // The whole list is replaced, so every position is rebound.
            adapter.notifyDataSetChanged();
        }
    }

    private void setItemTitle(LinkGroupEntity object) {
        titleText.setText(object.getGroupName());
    }
}

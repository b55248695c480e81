/*
 * Builds and binds a seller collection widget: a header row with an icon, a title and a "more"
 * button, over a horizontal carousel of collection entities, with an optional dot page indicator.
 * The constructors inflate the layout, bind the views and create the adapter. bindEntityWithSender
 * then feeds a group entity through header binding, the adapter data and the optional see-more
 * footer, then style, the dot indicator and the listeners. Click and exposure logging either go
 * straight to ComponentLogFacade or are passed to outside listeners when the group logs outside.
 * currentPosition is shared between the scroll listener and later binds.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

/**
 * Serves as the list item view for SellerCollectionGroupEntity through the IViewHolder contract.
 */
public class SellerCollectionCarouselView extends LinearLayout implements IViewHolder<SellerCollectionGroupEntity> {
    @BindView(R2.id.layout) View layout;
    @BindView(R2.id.title_layout) View titleLayout;
    @BindView(R2.id.icon_image) ImageView iconImage;
    @BindView(R2.id.title_text) TextView titleText;
    @BindView(R2.id.more_info_arrow_button) ArrowButton moreInfoArrowButton;
    @BindView(R2.id.shadow_image) ImageView shadowImage;
    @BindView(R2.id.front_tag_image) ImageView frontTagImage;
    @BindView(R2.id.recycler_view) RecyclerView recyclerView;
    @BindView(R2.id.carousel_dot_page_indicator) PageIndicator dotPageIndicator;

    /**
     * Holds the first fully visible position recorded at the last idle scroll; each bind passes it
     * to the dot indicator.
     */
    private int currentPosition = 0;

    /**
     * Set before initView in every constructor, so it already exists when bindEntityWithSender
     * attaches or detaches it.
     */
    private SnapHelper snapHelper;
    private SellerCarouselRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The scheme handler is fetched with get() only inside click handlers.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER);

    public SellerCollectionCarouselView(Context context) {
        super(context);
        snapHelper = new PagerSnapHelper();
        initView();
    }

    public SellerCollectionCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper = new PagerSnapHelper();
        initView();
    }

    public SellerCollectionCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        snapHelper = new PagerSnapHelper();
        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, and binding before setupRecyclerView,
        // because the bound recyclerView is used there.
        inflate(getContext(), R.layout.item_seller_collection_carousel, this);
        ButterKnife.bind(this, this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        adapter = new SellerCarouselRecyclerViewAdapter();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Starts with no scroll listeners; bindInnerItemListener later adds the one that tracks
        // pages and logs exposure.
        recyclerView.clearOnScrollListeners();
    }

    @Override
    public void bindEntityWithSender(final SellerCollectionGroupEntity entity, ViewEventSender sender) {
        // A null group or an empty entity list hides the whole layout and skips every other
        // binding step.
        boolean hasValidEntityList = entity != null && CollectionUtil.isNotEmpty(entity.getEntityList());
        WidgetUtil.setVisible(layout, hasValidEntityList);

        if (!hasValidEntityList) {
            return;
        }

        // Pager groups snap one item per fling; passing null detaches the helper, so non-pager
        // groups scroll freely.
        snapHelper.attachToRecyclerView(entity.isNotPager() ? null : recyclerView);

        if (entity.getStyle() != null && StringUtil.isNotBlank(entity.getStyle().getBackground())) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as a malformed hex value.
            layout.setBackgroundColor(Color.parseColor(entity.getStyle().getBackground()));
        }

        bindHeader(entity);

        WidgetUtil.setVisible(shadowImage, entity.getShadowImage() != null);
        WidgetUtil.setVisible(frontTagImage, entity.getFrontTagImage() != null);

        // Set before the optional footer and before notifyDataSetChanged, so a single refresh
        // covers both.
        adapter.setEntities(entity.getEntityList());

        if (entity.hasSeeMore()) {
            // A fresh see-more view becomes the adapter footer and is placed after the last
            // entity.
            SellerCollectionSeeMoreView seeMoreView = new SellerCollectionSeeMoreView(getContext());
            seeMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a more link, the click neither navigates nor logs.
                    if (entity.getMoreLink() == null) {
                        return;
                    }

                    if (v != null) {
                        SellerCollectionCarouselView.this.schemeHandlerLazy.get().handleScheme(v.getContext(), entity.getMoreLink().getUrl());
                    }

                    ComponentLogFacade.logClick(entity.getMoreLink().getLoggingVO());
                }
            });
            adapter.setFooterView(seeMoreView);
        }

        // Needed because setEntities and setFooterView only swap references and do not notify the
        // RecyclerView themselves.
        adapter.notifyDataSetChanged();

        // Only groups flagged to move to the first entity are reset to the start; otherwise the
        // scroll offset is kept.
        if (layoutManager != null && entity.isMoveFirstEntity()) {
            layoutManager.scrollToPosition(0);
        }

        WidgetUtil.applyListStyle(recyclerView, entity.getListStyle(), true);

        // Uses the position from the last idle scroll, so on a rebind the dots keep the page last
        // shown rather than resetting to the first.
        updateDotIndicator(entity, currentPosition);

        bindEntity(entity);
        // With a null inner listener, a group that logs outside gets no click or selection
        // handling here, while other groups log through ComponentLogFacade.
        bindInnerItemListener(null, entity);

        if (entity.getLoggingVO() != null) {
            ComponentLogFacade.logExposure(entity.getLoggingVO());
        }
    }

    /**
     * Computes visibility for the icon, the title and the more button separately; the title row is
     * hidden only when all three are hidden.
     */
    private void bindHeader(final SellerCollectionGroupEntity entity) {
        boolean isIconVisible = (entity.getHeader() != null && StringUtil.isNotBlank(entity.getHeader().getIconUrl()));
        WidgetUtil.setVisible(iconImage, isIconVisible);

        if (isIconVisible) {
            ImageLoader.getInstance().load(entity.getHeader().getIconUrl()).withDefaultOptions().into(iconImage);
        }

        boolean isTitleVisible = (entity.getHeader() != null && entity.getHeader().getNameAttr() != null && CollectionUtil.isNotEmpty(entity.getHeader().getNameAttr()));
        if (isTitleVisible) {
            titleText.setText(SpannedUtil.toSpanned(entity.getHeader().getNameAttr()));
        }

        // The button needs both a non-blank title and a non-blank URL, since one is shown and the
        // other is opened.
        boolean isMoreBtnVisible = entity.getHeader() != null && entity.getHeader().getMoreLink() != null && StringUtil.isNotBlank(entity.getHeader().getMoreLink()
                .getTitle()) && StringUtil.isNotBlank(entity.getHeader().getMoreLink().getUrl());
        WidgetUtil.setVisible(moreInfoArrowButton, isMoreBtnVisible);

        if (isMoreBtnVisible) {
            moreInfoArrowButton.setText(entity.getHeader().getMoreLink().getTitle());
            moreInfoArrowButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null && entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
                        SellerCollectionCarouselView.this.schemeHandlerLazy.get().handleScheme(v.getContext(), entity.getHeader().getMoreLink().getUrl());
                    }

                    // Groups that log outside hand the click to their own item event listener;
                    // otherwise the more link's logging data is logged here.
                    if (entity.isLoggingOutside() && entity.getItemEventListener() != null) {
                        entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, v, entity);
                    } else if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
                        ComponentLogFacade.logClick(entity.getHeader().getMoreLink().getLoggingVO());
                    }
                }
            });
        }

        WidgetUtil.setVisible(titleLayout, isIconVisible || isTitleVisible || isMoreBtnVisible);
    }

    @Override
    public void bindEntity(SellerCollectionGroupEntity entity) {
        // A missing style falls back to a default StyleVO, so a recycled view does not keep the
        // previous group's layout and background styling.
        if (entity.getStyle() != null) {
            setStyle(entity.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    public void setStyle(StyleVO vo) {
        if (layout == null || vo == null) {
            return;
        }

        WidgetUtil.applyLayoutStyle(layout, vo);
        WidgetUtil.applyBackgroundStyle(layout, vo);
    }

    public void bindInnerItemListener(final SellerViewInnerItemListener innerItemListener, final ListItemEntity listItemEntity) {
        // Entities of any other type are ignored and leave the adapter's listener unchanged.
        if (!(listItemEntity instanceof SellerCollectionGroupEntity)) {
            return;
        }
        final SellerCollectionGroupEntity groupEntity = (SellerCollectionGroupEntity) listItemEntity;

        // Replaces any earlier adapter listener; only CLICK events are handled, so the
        // ASYNC_ITEM_SELECTED events sent on every bind are ignored.
        adapter.setEventListener(new OnSellerAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, ListItemEntity item, int position, Object param) {
                if (ListItemEntity.ItemEvent.CLICK == event) {
                    if (groupEntity.isLoggingOutside() && innerItemListener != null) {
                        innerItemListener.onInnerItemClick(item, view);
                    } else if (!groupEntity.isLoggingOutside() && item instanceof SellerCollectionEntity) {
                        ComponentLogFacade.logClick(((SellerCollectionEntity) item).getLogging());
                    }
                }
            }
        });

        // Reacts only when scrolling settles, updating currentPosition, the dots, and selection or
        // exposure reporting for the item now in view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible.
                    final int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    currentPosition = position;

                    // Clamps to the last dot and then to zero: with 5 dots, position 7 selects dot
                    // 4, and position -1 selects dot 0.
                    int selectionIndicatorPosition = Math.min(dotPageIndicator.getChildCount() - 1, position);
                    dotPageIndicator.setCurrentPage(selectionIndicatorPosition < 0 ? 0 : selectionIndicatorPosition);

                    // Positions outside the entity list, such as the footer position, give a null
                    // entity.
                    SellerCollectionEntity curEntity = CollectionUtil.isValidIndex(groupEntity.getEntityList(), position) ? groupEntity.getEntityList().get(position) : null;

                    if (groupEntity.isLoggingOutside() && innerItemListener != null) {
                        innerItemListener.onInnerItemSelected(curEntity, position);
                    } else if (!groupEntity.isLoggingOutside() && curEntity != null) {
                        // Puts the entity's index into the mandatory exposure fields as
                        // searchIndex before the exposure is logged, but only when every link in
                        // that chain is present.
                        if (curEntity.getLogging() != null && curEntity.getLogging().getLoggingBypass() != null && curEntity.getLogging().getLoggingBypass().getExposureSchema() != null
                                && curEntity.getLogging().getLoggingBypass().getExposureSchema().getMandatory() != null) {
                            curEntity.getLogging().getLoggingBypass().getExposureSchema().getMandatory().put("searchIndex", curEntity.getIndex());
                        }

                        if (curEntity.getLogging() != null) {
                            ComponentLogFacade.logExposure(curEntity.getLogging());
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the indicator for non-pager groups, for groups without dots and for empty lists.
     */
    private void updateDotIndicator(final SellerCollectionGroupEntity entity, int currentPosition) {
        if (entity == null || entity.isNotPager() || !entity.hasDotIndicator() || CollectionUtil.isEmpty(entity.getEntityList())) {
            dotPageIndicator.setVisibility(GONE);
            return;
        }
        // One dot per entity; refresh rebuilds the dots before the current page is selected.
        dotPageIndicator.setPageCount(CollectionUtil.size(entity.getEntityList()));
        dotPageIndicator.refresh();
        dotPageIndicator.setCurrentPage(currentPosition);
    }
}

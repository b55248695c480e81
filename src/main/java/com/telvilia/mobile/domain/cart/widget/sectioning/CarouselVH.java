/*
 * Binds one carousel entry of a cart section into a horizontal item container. `bind` picks the
 * entity at the given position, and only a `MixedProductGroupEntity` gets its header, items,
 * impression log, background and visibility set. The header step connects the container's all
 * button and see-more footer to one `AllButtonClickHandler`. That handler's `onClick` either opens
 * a recommendation list from the header's more link or moves to a deal list, depending on the
 * carousel data type. Whether the impression was already logged is kept on the `CarouselSection`
 * object, so it outlives this recycled holder.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.SeeMoreFooterHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.recommendation.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CarouselVH extends SectioningAdapter.ViewHolder {
    /**
     * Used only by the default branch of `AllButtonClickHandler.onClick` to reach the deal list.
     */
    private final ModuleLazy<PlpDispatcher> plpDispatcherLazy = new ModuleLazy<>(PlpModule.PLP_DISPATCHER);
    private Context context;
    private HorizontalItemContainerView container;

    /**
     * Replaced on every bind so `sendImpressionLog` uses the current listener; a null listener
     * means no impression is logged.
     */
    private CartActionListener listener;

    public CarouselVH(Context context, HorizontalItemContainerView container) {
        super(container);
        this.context = context;
        this.container = container;

        // Kept hidden until `bind` finds an entity to show.
        this.container.setVisibility(View.GONE);
    }

    /**
     * `position` indexes the section's entity list and is not range-checked here. The header is
     * bound before the items, so `setItemType` has run before the item handler and item list are
     * set.
     */
    public void bind(CarouselSection section, int position, CartActionListener listener) {
        this.listener = listener;
        List<ListItemEntity> itemList = section.getEntityList();
        if (CollectionUtil.isNotEmpty(itemList)) {
            ListItemEntity listItemEntity = itemList.get(position);
            if (listItemEntity instanceof MixedProductGroupEntity) {
                MixedProductGroupEntity entity = (MixedProductGroupEntity) listItemEntity;
                // One type drives the header layout, the item handler, whether a see-more footer
                // is added and where the all button navigates.
                HorizontalItemType.DataType type = HorizontalItemType.getDataType(entity);
                bindHeader(entity, type, entity.getHeader());
                bindItems(entity, type);
                sendImpressionLog(entity, section);
                container.setBackgroundColor(WidgetUtil.getColor(context.getResources(), R.color.gray_line_bg_01));
                container.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty entity list hides the whole carousel.
            container.setVisibility(View.GONE);
        }
    }

    /**
     * With a header, the all button and footer are first cleared and turned on again only when a
     * more link exists, so a reused holder does not keep an earlier carousel's button. With a null
     * header only the button and footer are cleared; titles, icon and background are not touched.
     */
    private void bindHeader(MixedProductGroupEntity entity, HorizontalItemType.DataType type, HeaderVO header) {
        if (header != null) {
            container.setItemType(HorizontalItemType.getHeaderType(header), type);
            container.setAllBtnEnabled(false);
            container.setFooterViewHolderHandler(null);
            container.setTitleIcon(header.getIconUrl());
            container.setTitleText(header.getName());
            container.setBackgroundImage(entity.getBackgroundImageUrl());
            // An attributed name, when present, replaces the plain name set just above.
            if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
                container.setTitleText(header.getNameAttr());
            }
            // The attributed subtitle wins over the plain `subName`.
            if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                container.setSubTitleText(header.getSubNameAttr());
            } else {
                container.setSubTitleText(header.getSubName());
            }
            if (StringUtil.isNotEmpty(header.getPopupDescription())) {
                container.setSubTitlePopup(header.getPopupDescription());
            }
            if (header.getMoreLink() != null) {
                // The same handler instance serves both the header's all button and the see-more
                // footer, so both go to the same place.
                AllButtonClickHandler handler = new AllButtonClickHandler(context,
                        header.getId(),
                        entity,
                        type,
                        header,
                        header.getMoreLink().getLoggingVO());
                container.setAllBtnClickListener(handler);
                container.setAllBtnEnabled(true);
                if (header.getMoreLink().getStyledTitle() != null) {
                    container.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                }
                // A `FEED_LIST` carousel gets only the header button, no trailing see-more item.
                if (type != HorizontalItemType.DataType.FEED_LIST) {
                    container.setFooterViewHolderHandler(new SeeMoreFooterHandler(handler));
                }
            }
            container.setLayoutStyle(entity.getStyle());
        } else {
            container.setFooterViewHolderHandler(null);
            container.setAllBtnEnabled(false);
        }
    }

    private void bindItems(MixedProductGroupEntity entity, HorizontalItemType.DataType type) {
        container.setItemViewHolderHandler(new RelativeRecommendItemHandler(this.context, entity.getProductEntities(), type));
        container.setItemList(entity);
        // Margins change only when both top and bottom values are given; they are converted from
        // dp to pixels after `resetMargin`.
        if (entity.getMarginTopDp() != null && entity.getMarginBottomDp() != null) {
            container.resetMargin();
            container.setMargin(WidgetUtil.dpToPx(entity.getMarginTopDp()), WidgetUtil.dpToPx(entity.getMarginBottomDp()));
        }
    }

    /**
     * The flag lives on the section, so rebinding the same section while scrolling logs at most
     * once. With a null listener the flag stays unset, and a later bind with a listener can still
     * log.
     */
    private void sendImpressionLog(MixedProductGroupEntity entity, CarouselSection section) {
        if (listener != null && !section.isImpressionLogSent()) {
            listener.logCarouselImpression(entity);
            section.setImpressionLogSent(true);
        }
    }

    /**
     * Captures the id, entity, type, header and logging data at bind time, so a click acts on the
     * carousel as it was when bound.
     */
    public class AllButtonClickHandler implements View.OnClickListener {
        private Context context;
        private String id;
        private MixedProductGroupEntity entity;
        private HorizontalItemType.DataType type;
        private LoggingVO logging;
        private HeaderVO header;

        public AllButtonClickHandler(Context context, String id, MixedProductGroupEntity entity, HorizontalItemType.DataType type, HeaderVO header, LoggingVO logging) {
            this.context = context;
            this.id = id;
            this.entity = entity;
            this.type = type;
            this.header = header;
            this.logging = logging;
        }

        @Override
        public void onClick(View v) {
            // Switching on an enum throws `NullPointerException` if `type` is null. The seven feed
            // and ads carousel types open a recommendation list; every other type opens a deal
            // list.
            switch (type) {
                case FEED_CAROUSEL:
                case FEED_CAROUSEL_LARGE:
                case FEED_CAROUSEL_COLLAGE:
                case CART_ADS_CAROUSEL:
                case FEED_CAROUSEL_3_ROW:
                case FEED_CAROUSEL_3A_ROW:
                case FEED_CAROUSEL_4_ROW:
                    // For these types a click without a more link does nothing, and the click is
                    // logged only when navigation follows.
                    if (header != null && header.getMoreLink() != null) {
                        ComponentLogFacade.logClick(logging);
                        RecommendationRemoteIntentBuilder.IntentBuilder builder = RecommendationRemoteIntentBuilder.createIntentBuilder()
                                .setRequestUrl(header.getMoreLink().getUrl())
                                .setFeedId(header.getMoreLink().getFeedId());

                        // An attributed title is preferred; the plain more-link title is used only
                        // when it is empty.
                        if (CollectionUtil.isNotEmpty(header.getMoreLink().getAttributedTitle())) {
                            builder.setAttributedTitle(SpannedUtil.fromTextAttributes(header.getMoreLink().getAttributedTitle()));
                        } else {
                            builder.setTitle(header.getMoreLink().getTitle());
                        }

                        builder.start(context);
                    }
                    break;
                default:
                    // Uses the header id captured at bind time, so the deal list depends on which
                    // header built this handler.
                    plpDispatcherLazy.get().moveToDealList(context, PlpType.CATEGORY_HOME_CATEGORY, id, null, false);
                    break;
            }
        }
    }
}

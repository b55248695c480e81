/*
 * Renders a carousel-section row as a horizontal product carousel built from a
 * MixedProductGroupEntity. bindHeader sets the title, subtitle, background, sponsored info and an
 * optional see-all action. bindItemList installs the item handler, the product list and the
 * vertical margins, and sendImpressionLog reports the carousel to the cart listener once per
 * section. The view starts hidden, becomes visible only after a group entity binds, and is hidden
 * again when the entity list is empty. The see-all button and the trailing footer share one
 * AllButtonClickHandler, which opens either the header's more link as a recommendation page or a
 * category listing.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.SeeMoreFooterHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;

import java.util.List;

public class CartCarouselVHFactory implements CommonViewHolderFactory<CarouselSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<CarouselSection> createViewHolder(@NonNull ViewGroup parent) {
        // The carousel view is both the row's root and its only view, so no layout is inflated.
        HorizontalItemContainerView itemView = new HorizontalItemContainerView(parent.getContext());
        return new VH(parent.getContext(), itemView);
    }

    private static final class VH extends CartSectionViewHolder<CarouselSection> {
        @NonNull
        private HorizontalItemContainerView carouselView;
        @Nullable
        private CartActionListener listener;
        /**
         * The parent's context is kept for dp conversion, the background color lookup, and
         * starting screens from click handlers.
         */
        private Context context;


        private VH(Context context, @NonNull HorizontalItemContainerView itemView) {
            super(itemView);
            this.context = context;
            carouselView = itemView;
            // The row stays hidden until bindSectionContent finds a group entity to show.
            carouselView.setVisibility(View.GONE);
        }

        /**
         * Without a header, only the footer and the see-all button are cleared. Title, subtitle
         * and background keep whatever they showed before.
         */
        private void bindHeader(MixedProductGroupEntity entity, HorizontalItemType.DataType dataType, HeaderVO header) {
            if(header != null) {
                carouselView.setHeaderStyle(HorizontalItemType.getHeaderStyle(header), dataType);
                // The see-all button and footer are turned off first and turned back on only when
                // a more link exists, so a header without one never keeps an earlier handler.
                carouselView.setAllBtnEnabled(false);
                carouselView.setFooterViewHolderHandler(null);
                carouselView.setTitleIcon(header.getIconUrl());
                carouselView.setTitleText(header.getName());
                carouselView.setBackgroundImage(entity.getBackgroundImageUrl());

                // A non-empty attributed name replaces the plain name set just above. The subtitle
                // likewise prefers its attributed form.
                if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
                    carouselView.setTitleText(header.getNameAttr());
                }

                if(CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                    carouselView.setSubTitleText(header.getSubNameAttr());

                } else {
                    carouselView.setSubTitleText(header.getSubName());
                }
                carouselView.setHeaderInfo(entity, header, getViewEventSender());

                if (header.getSponsoredProperties() != null) {
                    carouselView.setSponsoredProperties(header.getSponsoredProperties());
                }
                if(header.getMoreLink() != null) {
                    // One handler instance serves both the button and the footer, so both lead to
                    // the same destination and click log.
                    AllButtonClickHandler clickListener =
                            new AllButtonClickHandler(context, header.getId(), entity, dataType, header, header.getMoreLink().getLoggingVO(), getViewEventSender());
                    carouselView.setAllBtnClickListener(clickListener);
                    carouselView.setAllBtnEnabled(true);
                    if(header.getMoreLink().getStyledTitle() != null) {
                        carouselView.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                    }
                    carouselView.setFooterViewHolderHandler(new SeeMoreFooterHandler(clickListener));
                }
                carouselView.setLayoutStyle(entity.getStyle());
            } else {
                carouselView.setFooterViewHolderHandler(null);
                carouselView.setAllBtnEnabled(false);
            }
        }

        private void bindItemList(MixedProductGroupEntity entity, HorizontalItemType.DataType dataType) {
            // A new item handler is built on each bind with the current entity's products and the
            // current event sender.
            carouselView.setItemViewHolderHandler(new RelativeRecommendItemHandler(context, entity.getProductEntities(), dataType, getViewEventSender()));
            carouselView.setItemList(entity);

            // Margins are applied only when both are present, after resetMargin, with each dp
            // value converted to pixels for the screen density. If either is missing, margins are
            // left unchanged.
            if (entity.getMarginTopDp() != null && entity.getMarginBottomDp() != null) {
                carouselView.resetMargin();
                int marginTop = WidgetUtil.dpToPx(context, entity.getMarginTopDp());
                int marginBottom = WidgetUtil.dpToPx(context, entity.getMarginBottomDp());
                carouselView.setVerticalMargin(marginTop, marginBottom);
            }
        }

        // The impression log is sent only once per section
        private void sendImpressionLog(MixedProductGroupEntity entity, CarouselSection section) {
            // The sent flag lives on the section, not on the view holder, so rebinding or
            // recycling the view does not log the impression again. Without a listener, nothing is
            // logged and the flag stays false.
            if (listener != null && !section.isImpressionLogSent()) {
                listener.onCarouselImpression(entity);
                section.setImpressionLogSent(true);
            }
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource, @Nullable CartActionListener listener, boolean bindDefaultComponent) {
            this.listener = listener;
        }

        @Override
        protected void bindSectionContent(@NonNull CarouselSection section, int sectionPosition, int itemPosition) {
            List<CommonListEntity> entityList = section.getEntityList();
            if(CollectionUtil.isNotEmpty(entityList)) {
                // itemPosition indexes the section's entity list. A non-group entity leaves the
                // view's visibility as it was.
                CommonListEntity entity = entityList.get(itemPosition);
                if(entity instanceof MixedProductGroupEntity) {
                    MixedProductGroupEntity carouselEntity = (MixedProductGroupEntity) entity;
                    HorizontalItemType.DataType dataType = HorizontalItemType.getDataType(carouselEntity);
                    bindHeader(carouselEntity, dataType, carouselEntity.getHeader());
                    bindItemList(carouselEntity, dataType);
                    sendImpressionLog(carouselEntity, section);
                    // The background color is set after the header's background image, and the
                    // view is shown only after all binding is done.
                    carouselView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_line_bg_01));
                    carouselView.setVisibility(View.VISIBLE);
                }
            } else {
                carouselView.setVisibility(View.GONE);
            }
        }

        private static class AllButtonClickHandler implements View.OnClickListener {
            @NonNull
            private final ModuleLazy<PlpDispatcher> dispatcherLazy = new ModuleLazy<>(PlpModule.PLP_DISPATCHER);
            private Context context;
            private String id;
            private MixedProductGroupEntity entity;
            private HorizontalItemType.DataType type;
            private HeaderVO header;
            private LoggingVO loggingVO;

            @Nullable
            private ViewEventSender viewEventSender;

            private AllButtonClickHandler(Context context, String id, MixedProductGroupEntity entity, HorizontalItemType.DataType type, HeaderVO header, LoggingVO loggingVO,
                                         @Nullable ViewEventSender viewEventSender) {
                this.context = context;
                this.id = id;
                this.entity = entity;
                this.type = type;
                this.header = header;
                this.loggingVO = loggingVO;
                this.viewEventSender = viewEventSender;
            }

            @Override
            public void onClick(View v) {
                // Three recommendation carousel types open the header's more link. Any other data
                // type opens a category home listing by header id.
                switch (type) {
                    case FEED_CAROUSEL_3A_ROW:
                    case CART_ADS_CAROUSEL:
                    case FEED_CAROUSEL: {
                        // Recommendation carousels open the "more" link of their header
                        if (header != null && header.getMoreLink() != null) {
                            if (viewEventSender != null) {
                                ViewEventLogHelper.sendClickLog(viewEventSender, v, loggingVO);
                            }
                            RecommendationRemoteIntentBuilder.IntentBuilder builder =
                                    RecommendationRemoteIntentBuilder.create()
                                            .url(this.header.getMoreLink().getUrl())
                                            .feedId(this.header.getMoreLink().getFeedId());
                            // A non-empty attributed title is shown as styled text; otherwise the
                            // plain title is used.
                            if (CollectionUtil.isNotEmpty(header.getMoreLink().getAttributedTitle())) {
                                builder.styledTitle(SpannedUtil.toSpanned(this.header.getMoreLink().getAttributedTitle()));
                            } else {
                                builder.title(this.header.getMoreLink().getTitle());
                            }
                            builder.start(context);
                        }

                        break;
                    }
                    default:  {
                        // The header id captured when the handler was built selects the category
                        // to open.
                        dispatcherLazy.get().openPlp(context, PlpType.CATEGORY_HOME_CATEGORY, id, false);
                    }
                }
            }
        }
    }
}

/*
 * Shows a horizontal product carousel inside the cart list. createViewHolder builds a
 * HorizontalItemContainerView in code and wraps it in VH, which starts hidden. bindSection takes
 * the entity at the given position. When it is a MixedProductGroupEntity, it binds the header,
 * items and layout, logs an impression once per section through the listener, and shows the view;
 * an empty entity list hides it. AllButtonClickHandler, attached to both the header's all button
 * and the see-more footer, opens either a recommendation screen or a category deal list depending
 * on the data type.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.item.SeeMoreFooterHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

public class CartCarouselVHFactory implements CommonViewHolderFactory<CarouselSection> {
    @Override
    public CartSectionViewHolder createViewHolder(ViewGroup parent) {
        // No layout is inflated; the container view is itself the item view.
        HorizontalItemContainerView carouselView = new HorizontalItemContainerView(parent.getContext());
        return new VH(parent.getContext(), carouselView);
    }

    private static final class VH extends CartSectionViewHolder<CarouselSection> {

        /**
         * Shared with the item handler and with each all-button handler created in bindHeader.
         */
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        /**
         * Records failures from the carousel height measurement in bindItems.
         */
        private final CrashlyticsWrapper crashlytics;
        private HorizontalItemContainerView carouselView;
        private CartActionListener actionListener;
        private Context context;

        private VH(Context context, HorizontalItemContainerView carouselView) {
            super(carouselView);

            this.context = context;
            this.carouselView = carouselView;

            // Stays hidden until bindSection binds a product group entity, so an empty carousel
            // takes no space.
            carouselView.setVisibility(View.GONE);
            CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
            crashlytics = entryPoint.getCrashlytics();

        }

        /**
         * The sent flag lives on the section, so rebinding any holder to the same section does not
         * log again. With no listener nothing is sent and the flag stays false, so a later bind
         * that has a listener still logs.
         */
        private void logImpression(final MixedProductGroupEntity entity, final CarouselSection section) {
            if (actionListener != null && !section.isImpressionLogSent()) {
                actionListener.onLogImpressionForAdsCarousel(entity);
                section.setImpressionLogSent(true);
            }
        }

        private void bindHeader(final MixedProductGroupEntity entity, final HorizontalItemType.DataType dataType,
                                final HeaderVO header) {
            if (header != null) {
                carouselView.setHeaderStyle(HorizontalItemType.resolveHeaderType(header), dataType);
                // The all button and footer are reset before anything else so that state from the
                // entity bound earlier does not carry over. They are turned back on only when the
                // header has a more link.
                carouselView.setAllBtnEnabled(false);
                carouselView.setFooterViewHolderHandler(null);
                carouselView.setTitleIcon(header.getIconUrl());
                carouselView.setTitleText(header.getName());
                carouselView.setBackgroundImage(entity.getBackgroundImageUrl());

                // A non-empty attributed name replaces the plain name set above. The subtitle
                // prefers the attributed sub-name and falls back to the plain one.
                if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
                    carouselView.setTitleText(header.getNameAttr());
                }
                if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
                    carouselView.setSubTitleText(header.getSubNameAttr());
                } else {
                    carouselView.setSubTitleText(header.getSubName());
                }
                carouselView.setPopupDescription(entity, header);
                if (header.getMoreLink() != null) {
                    // The dispatcher is fetched here and handed to the click handler, which uses
                    // it only for data types outside the feed cases.
                    PlpSingletonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, PlpSingletonModuleEntryPoint.class);
                    PlpDispatcher plpDispatcher = entryPoint.getPlpDispatcher();

                    final AllButtonClickHandler listener =
                            new AllButtonClickHandler(header.getId(), entity, dataType, header, header.getMoreLink().getLoggingVO(),
                                    trackingLoggerLazy, plpDispatcher);
                    carouselView.setAllBtnClickListener(listener);
                    carouselView.setAllBtnEnabled(true);
                    if (header.getMoreLink().getStyledTitle() != null) {
                        carouselView.setMoreLinkText(header.getMoreLink().getStyledTitle().getText());
                    }

                    // The footer reuses the same handler, so the footer and the all button lead to
                    // the same screen.
                    carouselView.setFooterViewHolderHandler(new SeeMoreFooterHandler(listener));
                }
                carouselView.setLayoutStyle(entity.getStyle());
            } else {
                // Without a header there is nothing to expand, so the footer and all button are
                // turned off.
                carouselView.setFooterViewHolderHandler(null);
                carouselView.setAllBtnEnabled(false);
            }
        }

        private void bindItems(final MixedProductGroupEntity entity, final HorizontalItemType.DataType dataType, final String carouselType) {
            carouselView.setItemViewHolderHandler(new RelativeRecommendItemHandler(context,
                    entity.getProductEntities(), dataType, trackingLoggerLazy, boundControllerLazy));
            carouselView.setItemList(entity);

            // The height is measured only for recommendation feed carousels that have an entity
            // list. Any exception is sent to crash reporting and swallowed, so binding goes on
            // without the fitted height.
            if (("RECOMMEND_CAROUSEL".equals(carouselType)
                    && CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL.equals(entity.getCommonViewType()))
                    && entity.getEntityList() != null) {
                try {
                    int maxHeight = carouselView.measureMaxItemHeight(entity.getEntityList());
                    carouselView.setCarouselHeight(HorizontalItemType.resolveHeaderType(entity.getHeader()), maxHeight);
                } catch (Exception ex) {
                    crashlytics.logException(new RuntimeException("PEQA-51886", ex));
                }
            }

            // Both margins must be present. Each is converted from dp to pixels as header padding,
            // and the recycler part is hidden.
            if (entity.getMarginTopDp() != null && entity.getMarginBottomDp() != null) {
                carouselView.hideRecyclerLayout();
                carouselView.setHeaderPadding(
                        WidgetUtil.dpToPxInt(context, entity.getMarginTopDp()),
                        WidgetUtil.dpToPxInt(context, entity.getMarginBottomDp())
                );
            }
        }

        @Override
        protected void setRepositoryAndListener(ICartListAdapterRepository cartAdapterRepository, CartActionListener cartActionListener, boolean isEnabled) {
            // Only the listener is kept; this holder never reads the cart repository.
            this.actionListener = cartActionListener;
        }

        @Override
        protected void bindSection(CarouselSection carouselSection, int section, int position) {
            List<CommonListEntity> entityList = carouselSection.getEntityList();

            // The entity is chosen by position. A non-product-group entity leaves the view's
            // visibility as it was.
            if (CollectionUtil.isNotEmpty(entityList)) {
                CommonListEntity entity = entityList.get(position);

                if (entity instanceof MixedProductGroupEntity) {
                    MixedProductGroupEntity product = (MixedProductGroupEntity) entity;
                    HorizontalItemType.DataType dataType = HorizontalItemType.resolveDataType(product);
                    HeaderVO header = product.getHeader();

                    bindHeader(product, dataType, header);
                    bindItems(product, dataType, carouselSection.getCarouselType());
                    logImpression(product, carouselSection);
                    // The background color is set again on every bind.
                    carouselView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_line_bg_01));
                    carouselView.setVisibility(View.VISIBLE);
                }
            } else {
                carouselView.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the header data captured at bind time. Each click uses the entity and links that
         * were current when the handler was built.
         */
        private static class AllButtonClickHandler implements View.OnClickListener {
            private String categoryId;
            private MixedProductGroupEntity entity;
            private HorizontalItemType.DataType dataType;
            private HeaderVO header;
            private Lazy<TrackingLogger> trackingLoggerLazy;
            private LoggingVO loggingVO;
            private final PlpDispatcher plpDispatcher;

            private AllButtonClickHandler(final String categoryId, final MixedProductGroupEntity entity,
                                          final HorizontalItemType.DataType dataType, final HeaderVO header,
                                          final LoggingVO loggingVO, final Lazy<TrackingLogger> trackingLoggerLazy,
                                          final PlpDispatcher plpDispatcher) {
                this.categoryId = categoryId;
                this.entity = entity;
                this.dataType = dataType;
                this.header = header;
                this.loggingVO = loggingVO;
                this.trackingLoggerLazy = trackingLoggerLazy;
                this.plpDispatcher = plpDispatcher;
            }

            @Override
            public void onClick(View view) {
                // Screens can only be started from an Activity, so a click whose context does not
                // resolve to one is ignored.
                Activity activity = ActivityUtil.findActivity(view.getContext());
                if (activity == null) {
                    return;
                }

                // Feed and cart-ad carousels open the recommendation screen, and only when the
                // header has a more link; without one the click does nothing. The click is logged
                // only on that path.
                switch (dataType) {
                    case FEED_CAROUSEL:
                    case FEED_CAROUSEL_3A_ROW:
                    case CART_ADS_CAROUSEL:
                        if (header != null && header.getMoreLink() != null) {
                            ViewEventLogHelper.logClick(trackingLoggerLazy.getValue(), view, loggingVO);
                            PlpSingletonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint.class);
                            RecommendationRemoteIntentBuilder intentBuilder = entryPoint.getRecommendationRemoteIntentBuilder()
                                    .setRequestUrl(header.getMoreLink().getUrl())
                                    .setFeedId(header.getMoreLink().getFeedId());

                            // A non-empty attributed title is shown as spans; otherwise the plain
                            // title is used.
                            if (CollectionUtil.isNotEmpty(header.getMoreLink().getAttributedTitle())) {
                                intentBuilder.setAttributedTitle(SpannedUtil.buildSpannableList(activity, header.getMoreLink().getAttributedTitle()));
                            } else {
                                intentBuilder.setTitle(header.getMoreLink().getTitle());
                            }

                            intentBuilder.start(activity);
                        }
                        break;
                    default:
                        // All other data types open the category deal list, using the header id as
                        // the category id.
                        plpDispatcher.moveToDealList(activity, PlpType.CATEGORY_HOME_CATEGORY, categoryId, false);
                        break;
                }
            }
        }
    }

}

/*
 * Builds the list cell for a passport promotion: a header with icon, title and optional "see more"
 * link, a promotion image and a horizontal stamps view. The factory inflates the layout, and the
 * private holder caches its child views once; each bind stores the entity and redraws the parts
 * whose data is present. Taps on the cell, on any stamp and on the see-more link all go through
 * navigateToLanding, which copies the stored entity with the tapped element's logging data before
 * handing it to the navigator, and then the click is logged through the tracking logger.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.dto.PassportContentVO;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PassportPromotionNavigator;
import com.telvilia.mobile.domain.plp.presentation.view.widget.PassportStampsView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import kotlin.Lazy;

public class PassportPromotionVHFactory implements CommonViewHolderFactory<PassportPromotionEntity> {

    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_view_passport_promotion, parent, false);
        return new PassportPromotionViewHolder(itemView);
    }

    /**
     * Keeps the last bound entity in a field because click handlers fire later and read the header
     * and contents from it rather than from their own arguments.
     */
    private static final class PassportPromotionViewHolder extends CommonViewHolder<PassportPromotionEntity> implements View.OnClickListener {
        private ImageView headerIcon;
        private TextView headerText;
        private TextView seeMoreText;
        private RoundedImageView promotionImage;
        private PassportStampsView stampsView;
        /**
         * Set only in bindItem; it stays null until the first non-null bind, which onClick checks
         * for.
         */
        private PassportPromotionEntity entity;

        private PassportPromotionViewHolder(@NonNull View itemView) {
            super(itemView);

            headerIcon = itemView.findViewById(R.id.header_icon);
            headerText = itemView.findViewById(R.id.header_text);
            seeMoreText = itemView.findViewById(R.id.header_see_more);
            promotionImage = itemView.findViewById(R.id.promotion_image);
            stampsView = itemView.findViewById(R.id.stamps_list);
        }

        /**
         * Both dependencies are resolved lazily on first use, so nothing is looked up until a
         * click happens.
         */
        private final Lazy<PassportPromotionNavigator> navigator = ViewHolderGetModuleExtKt.injectLazy(this, PassportPromotionNavigator.class);
        private final Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

        @Override
        protected void bindItem(PassportPromotionEntity entity) {
            // A null entity is ignored, so the views and the stored entity from the previous bind
            // stay as they were.
            if (entity != null) {
                this.entity = entity;
                bindEntity(entity);
            }
        }

        private void bindEntity(@NonNull PassportPromotionEntity entity) {
            // Header views are only touched when a header exists, and the promotion image only
            // when contents exist; stamps are always updated because bindStamps hides its view
            // when data is missing.
            if (entity.getHeader() != null) {
                final HeaderVO headerVO = entity.getHeader();
                bindHeaderTitle(headerVO);
                bindIcon(headerVO.getIconUrl());
                bindSeeMore(headerVO);
            }

            if (entity.getContents() != null) {
                bindPromotionImage(entity.getContents());
            }

            bindStamps(entity);

            // The holder itself is the cell's click listener, and it is also passed to the stamps
            // view, so stamp taps reach onClick too.
            ClickHookDispatcher.setOnClickListener(itemView, this);
        }

        @Override
        public void onClick(final View v) {
            if (entity == null) {
                return;
            }
            // Navigation happens before the click is logged, and both use the cell-level logging
            // data.
            navigateToLanding(entity.getLoggingVO());
            ViewEventLogHelper.logClick(trackingLogger.getValue(), v, entity.getLoggingVO());
        }

        private void bindHeaderTitle(@NonNull final HeaderVO headerVO) {
            // An empty or missing name attribute list leaves the title text untouched.
            if (CollectionUtil.isNotEmpty(headerVO.getNameAttr())) {
                headerText.setText(SpannedUtil.buildSpannableList(headerText.getContext(), headerVO.getNameAttr()));
            }
        }

        private void bindIcon(final String iconUrl) {
            // An empty URL hides the icon instead of loading it; the latency listener is keyed by
            // the same URL.
            if (StringUtil.isNotEmpty(iconUrl)) {
                ImageLoader.newRequester()
                        .load(iconUrl, true)
                        .into(headerIcon, LatencyManager.create().wrapListenerWithoutPage(iconUrl, headerIcon));
                headerIcon.setVisibility(View.VISIBLE);
            } else {
                headerIcon.setVisibility(View.GONE);
            }
        }

        private void bindSeeMore(@NonNull final HeaderVO headerVO) {
            // The link is shown only when both the link and its styled title exist; otherwise the
            // text is hidden.
            if (headerVO.getMoreLink() != null && headerVO.getMoreLink().getStyledTitle() != null) {
                seeMoreText.setText(SpannedUtil.toSpannableFromAttribute(itemView.getContext(), headerVO.getMoreLink().getStyledTitle()));
                ClickHookDispatcher.setOnClickListener(seeMoreText, v -> logMoreLinkClick(headerVO, v));
                seeMoreText.setVisibility(View.VISIBLE);
            } else {
                seeMoreText.setVisibility(View.GONE);
            }
        }

        private void logMoreLinkClick(@NonNull final HeaderVO headerVO, final View v) {
            // Navigates first with the more-link logging data, then logs the click with that same
            // data.
            navigateToLanding(headerVO.getMoreLink().getLoggingVO());
            ViewEventLogHelper.logClick(trackingLogger.getValue(), v, headerVO.getMoreLink().getLoggingVO());
        }

        private void navigateToLanding(final LoggingVO loggingVO) {
            // A new entity is built so the navigator receives the stored header and contents
            // paired with the logging data of whichever element was tapped; this.entity is set
            // because a click listener only exists after a non-null bind.
            final PassportPromotionEntity entity = new PassportPromotionEntity(this.entity.getHeader(), this.entity.getContents(), loggingVO);
            final PassportPromotionNavigator navigator = this.navigator.getValue();
            // The lazy can yield null, in which case the tap only produces the click log.
            if (navigator != null) {
                navigator.landing(entity, itemView);
            }
        }

        private void bindPromotionImage(@NonNull final PassportContentVO contentVO) {
            ImageVO imageVO = contentVO.getPromotionImage();
            if (imageVO != null) {
                Context context = promotionImage.getContext();
                ImageLoader.newRequester()
                        .load(imageVO.getUrl(), true)
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                        .into(promotionImage, LatencyManager.create().wrapListenerWithoutPage(imageVO.getUrl(), promotionImage));

                // Defaults of 16dp per side are used when no style is given; they still feed the
                // height calculation but are not applied as padding.
                int pxSideSpace = Dp.convertToPixels(context, 16);
                int pxUpDownSpace = Dp.convertToPixels(context, 16);

                StyleVO styleVO = contentVO.getPromotionStyle();
                if (styleVO != null) {
                    // With a style, its left space becomes the left padding and its right space
                    // the right padding; the border radius, or 0 without a border, becomes the
                    // corner radius in pixels.
                    pxSideSpace = Dp.convertToPixels(context, styleVO.getLeftSpace());
                    pxUpDownSpace = Dp.convertToPixels(context, styleVO.getRightSpace());
                    promotionImage.setPadding(pxSideSpace, 0, pxUpDownSpace, 0);
                    final int corner = styleVO.getBorder() != null ? styleVO.getBorder().getRadius() : 0;
                    promotionImage.setCornerRadius(Dp.convertToPixels(context, corner));
                }

                // The height is recalculated only when both image dimensions are positive:
                // WidgetUtil.scaleToScreenWidthWithMargin gets the image size and the summed side
                // paddings, which is 32dp in pixels with the defaults; otherwise the height from
                // the previous bind or the layout stays.
                if (imageVO.getWidth() > 0 && imageVO.getHeight() > 0) {
                    int height = WidgetUtil.scaleToScreenWidthWithMargin(context, imageVO.getWidth(), imageVO.getHeight(), pxSideSpace + pxUpDownSpace);
                    ViewGroup.LayoutParams params = promotionImage.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = height;
                    promotionImage.setLayoutParams(params);
                }

                promotionImage.setVisibility(View.VISIBLE);
            } else {
                promotionImage.setVisibility(View.GONE);
            }
        }

        private void bindStamps(@NonNull final PassportPromotionEntity entity) {
            PassportContentVO contentVO = entity.getContents();
            // Missing contents or an empty stamp list hide the view and skip the rest.
            if (contentVO == null || !CollectionUtil.isNotEmpty(contentVO.getStamps())) {
                stampsView.setVisibility(View.GONE);
                return;
            }

            stampsView.setStamps(contentVO.getStamps(), this);
            // The scroll target is applied only for an index above 0, so a null or 0 index leaves
            // setScrollToIndex uncalled.
            if (contentVO.getLastFocusIndex() != null && contentVO.getLastFocusIndex() > 0) {
                stampsView.setScrollToIndex(contentVO.getLastFocusIndex());
            }

            stampsView.setVisibility(View.VISIBLE);
        }
    }
}

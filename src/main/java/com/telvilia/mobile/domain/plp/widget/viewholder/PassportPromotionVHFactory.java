/*
 * Builds list rows for a passport promotion: a header with an icon, a styled name and an optional
 * see-more link, a promotion image sized from its reported dimensions and style, and a stamps
 * view. The factory inflates the row layout and wraps it in a holder, and the holder binds every
 * part from the entity in onBind. Taps on the whole row and on the see-more link both go through
 * sendLandingEvent. It rebuilds an entity from the bound header and contents plus the logging data
 * of whatever was tapped, sends it as a landing event, and then logs the click through the shared
 * event sender.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.dto.PassportContentVO;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.widget.PassportStampsView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class PassportPromotionVHFactory implements CommonViewHolderFactory<PassportPromotionEntity> {
    @NonNull
    @Override
    public CommonViewHolder<PassportPromotionEntity> createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the root's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.plp_view_passport_promotion, parent, false);
        return new VH(view);
    }

    /**
     * The holder is its own click listener, so it can be handed both to the row and to the stamps
     * view.
     */
    private static final class VH extends CommonViewHolder<PassportPromotionEntity> implements View.OnClickListener {
        /**
         * The last non-null entity bound to this row; click handlers read it at tap time rather
         * than capturing it.
         */
        private PassportPromotionEntity entity;
        private ImageView headerIcon;
        private TextView headerText;
        private TextView headerSeeMore;
        private RoundedImageView promotionImage;
        private PassportStampsView stampsList;

        private VH(@NonNull View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.header_icon);
            headerText = itemView.findViewById(R.id.header_text);
            headerSeeMore = itemView.findViewById(R.id.header_see_more);
            promotionImage = itemView.findViewById(R.id.promotion_image);
            stampsList = itemView.findViewById(R.id.stamps_list);
        }

        @Override
        protected void onBind(@Nullable PassportPromotionEntity entity) {
            // A null entity changes nothing, so the views and the stored entity keep their
            // previous binding.
            if (entity == null) {
                return;
            }
            // Stored before binding because the listeners set in bindEntity read this field when
            // tapped.
            this.entity = entity;
            bindEntity(entity);
        }

        private void bindEntity(@NonNull PassportPromotionEntity entity) {
            // Header and contents are each optional; when one is null its views are not touched in
            // this pass.
            if (entity.getHeader() != null) {
                HeaderVO header = entity.getHeader();
                bindHeaderName(header);
                bindHeaderIcon(header.getIconUrl());
                bindMoreLink(header);
            }
            if (entity.getContents() != null) {
                bindPromotionImage(entity.getContents());
            }
            bindStamps(entity);
            // The listener is the holder itself, so a tap reports whatever entity is stored at
            // that moment.
            itemView.setOnClickListener(this);
        }

        private void bindHeaderName(@NonNull HeaderVO headerVO) {
            // Empty or missing name attributes leave the current header text in place.
            if (CollectionUtil.isNotEmpty(headerVO.getNameAttr())) {
                headerText.setText(SpannedUtil.fromTextAttributes(headerVO.getNameAttr()));
            }
        }

        private void bindPromotionImage(@NonNull PassportContentVO contentVO) {
            ImageVO imageVO = contentVO.getPromotionImage();
            if (imageVO != null) {
                Context context = promotionImage.getContext();
                ImageLoader.getInstance().loadImage(imageVO.getUrl(), true).placeholder(
                        com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                        .into(promotionImage, LatencyManager.getInstance().createImageLoadListener(imageVO.getUrl(), promotionImage));

                // Both sides default to 16dp. With no style, these defaults only feed the height
                // calculation below, and the view's own padding is left as it was.
                int leftPadding = Dp.toPx(context, 16);
                int rightPadding = Dp.toPx(context, 16);
                StyleVO style = contentVO.getPromotionStyle();
                if (style != null) {
                    leftPadding = Dp.toPx(context, style.getLeftSpace());
                    rightPadding = Dp.toPx(context, style.getRightSpace());
                    promotionImage.setPadding(leftPadding, 0, rightPadding, 0);
                    // Without a border the radius falls back to 0, which clears any rounding left
                    // from an earlier bind.
                    int radius = 0;
                    if (style.getBorder() != null) {
                        radius = style.getBorder().getRadius();
                    }
                    promotionImage.setCornerRadius(Dp.toPx(context, radius));
                }

                // A zero or negative width or height skips resizing, so the image keeps its
                // current layout params. Otherwise the padding sum is in pixels, for example twice
                // Dp.toPx of 16 when no style was given.
                if (imageVO.getWidth() > 0 && imageVO.getHeight() > 0) {
                    // Height follows the image's aspect ratio within the padded width
                    int imageHeight = WidgetUtil.calculateHeight(context,
                            imageVO.getWidth(), imageVO.getHeight(), leftPadding + rightPadding);
                    ViewGroup.LayoutParams params = promotionImage.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = imageHeight;
                    promotionImage.setLayoutParams(params);
                }
                // Visibility is set on both branches, so a row recycled from one with an image
                // collapses correctly when this entity has none.
                promotionImage.setVisibility(View.VISIBLE);
            } else {
                promotionImage.setVisibility(View.GONE);
            }
        }

        private void bindStamps(@NonNull PassportPromotionEntity entity) {
            PassportContentVO contents = entity.getContents();
            if (contents != null && CollectionUtil.isNotEmpty(contents.getStamps())) {
                // The holder is passed as the stamps view's listener, the same listener the row
                // uses.
                stampsList.setStamps(contents.getStamps(), this);
                // Only a positive index triggers a scroll request; null and 0 make no call at all.
                if (contents.getLastFocusIndex() != null && contents.getLastFocusIndex() > 0) {
                    stampsList.setScrollToIndex(contents.getLastFocusIndex());
                }
                stampsList.setVisibility(View.VISIBLE);
            } else {
                stampsList.setVisibility(View.GONE);
            }
        }

        private void bindHeaderIcon(@Nullable String imgUrl) {
            if (StringUtil.isNotEmpty(imgUrl)) {
                ImageLoader.getInstance().loadImage(imgUrl, true).into(headerIcon,
                        LatencyManager.getInstance().createImageLoadListener(imgUrl, headerIcon));
                headerIcon.setVisibility(View.VISIBLE);
            } else {
                headerIcon.setVisibility(View.GONE);
            }
        }

        private void bindMoreLink(@NonNull HeaderVO headerVO) {
            // The link is shown only when both the more-link and its styled title exist; otherwise
            // it is hidden.
            if (headerVO.getMoreLink() != null && headerVO.getMoreLink().getStyledTitle() != null) {
                headerSeeMore.setText(SpannedUtil.fromStyledText(headerVO.getMoreLink().getStyledTitle()));
                // The lambda captures this header, and onMoreLinkClicked can dereference
                // getMoreLink because the check above guarantees it is non-null.
                headerSeeMore.setOnClickListener(v -> onMoreLinkClicked(headerVO, v));
                headerSeeMore.setVisibility(View.VISIBLE);
            } else {
                headerSeeMore.setVisibility(View.GONE);
            }
        }

        private void onMoreLinkClicked(HeaderVO header, View view) {
            sendLandingEvent(header.getMoreLink().getLoggingVO());
            ViewEventLogHelper.logClick(getViewEventSender(), view, header.getMoreLink().getLoggingVO());
        }

        @Override
        public void onClick(View view) {
            // Guards a tap that arrives before any non-null entity has been bound.
            if (entity == null) {
                return;
            }
            sendLandingEvent(entity.getLoggingVO());
            ViewEventLogHelper.logClick(getViewEventSender(), view, entity.getLoggingVO());
        }

        /**
         * sendLandingEvent requires a stored entity. onClick checks for one, and the see-more
         * listener exists only after onBind has stored one. Swapping in the given logging data
         * means the event describes the tapped target rather than the row.
         */
        private void sendLandingEvent(LoggingVO loggingVO) {
            PassportPromotionEntity event = new PassportPromotionEntity(
                    entity.getHeader(), entity.getContents(), loggingVO);
            sendViewEvent(ViewEvent.Action.LANDING, itemView, event);
        }
    }}

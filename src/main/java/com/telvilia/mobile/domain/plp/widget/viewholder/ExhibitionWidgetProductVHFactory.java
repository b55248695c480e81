/*
 * Builds list cells for products in a Goldbox exhibition. Each bind first wraps the entity into a
 * display model, then fills price texts, images, badges and overlay texts from it, and adjusts
 * backgrounds, ripple and drawing order by which texts are present. Clicking a cell sends a
 * landing event for the bound entity.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.model.GoldBoxDisplayItemEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

/**
 * Goldbox 기획전 내 상품을 그려주는 ViewHolderFactory
 */
public class ExhibitionWidgetProductVHFactory implements CommonViewHolderFactory<ProductVitaminEntity> {
    /**
     * The fallback price colours are parsed once when the class loads and shared by all holders.
     */
    private static final int lightGrayColor = WidgetUtil.parseColor("#cccccc");
    private static final int redColor = WidgetUtil.parseColor("#ae0000");
    private static final int grayColor = WidgetUtil.parseColor("#888888");

    @NonNull
    @Override
    public CommonViewHolder<ProductVitaminEntity> createViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the layout params from the XML while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_gold_box_normal_item, parent, false);
        return new ExhibitionWidgetProductViewHolder(view);
    }

    /**
     * Looks up every child view once in the constructor so binds only set content.
     */
    private static final class ExhibitionWidgetProductViewHolder extends CommonViewHolder<ProductVitaminEntity> {

        private View rootView;
        private View normalItemLayout;
        private ImageView thumbnailImage;
        private ImageView topIcon;
        private TextView titleText;
        private TextView discountRateText;
        private ImageView discountRateBg;
        private TextView salePriceText;
        private TextView originPriceText;
        private TextView instantDiscountPriceText;
        private TextView oosText;
        private ImageView oosTextBg;
        private ImageView arrowIcon;
        private TextView previewText;
        private TextView additionalInfoText;

        private ExhibitionWidgetProductViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            normalItemLayout = itemView.findViewById(R.id.normal_item_layout);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            topIcon = itemView.findViewById(R.id.top_icon);
            titleText = itemView.findViewById(R.id.title);
            discountRateText = itemView.findViewById(R.id.discount_rate);
            discountRateBg = itemView.findViewById(R.id.discount_rate_bg);
            salePriceText = itemView.findViewById(R.id.sale_price);
            originPriceText = itemView.findViewById(R.id.origin_price);
            instantDiscountPriceText = itemView.findViewById(R.id.instant_discount_price);
            oosText = itemView.findViewById(R.id.oos_text);
            oosTextBg = itemView.findViewById(R.id.oos_text_bg);
            arrowIcon = itemView.findViewById(R.id.arrow);
            previewText = itemView.findViewById(R.id.preview_text);
            additionalInfoText = itemView.findViewById(R.id.additional_info);
        }

        /**
         * The clicked view argument is not used; the event always carries itemView as its source.
         */
        private void sendLandingEvent(ProductVitaminEntity entity, View v) {
            sendViewEvent(ViewEvent.Action.LANDING, itemView, entity);
        }

        @SuppressLint("NewApi")
        private void bindProductInfo(Context context, ProductVitaminEntity entity) {
            // The display item is set and initDisplayData runs before the product and resource are
            // set. The URL is then read back from the model once all three are in.
            GoldBoxDisplayItemEntity display = new GoldBoxDisplayItemEntity();
            display.setDisplayItem(entity.getDisplayItem());
            display.initDisplayData();
            display.setProduct(entity.getProduct());
            display.setResource(entity.getResource());
            display.setUrl(display.getTargetUrl());

            titleText.setText(display.getTitle());

            // Server-styled price pieces win. Otherwise number and unit are joined with no
            // separator, for example "12,900" and "won" give "12,900won", in light gray when sold
            // out and red otherwise.
            List<TextAttributeVO> priceExpression = display.getSalePriceExpression();
            if (CollectionUtil.isNotEmpty(priceExpression)) {
                SdpTextUtil.setTextAttributesWithFlag(salePriceText, priceExpression, false);
            } else {
                SdpTextUtil.StyleBuilder.create(salePriceText)
                        .appendText(String.format("%s%s", display.getSalesPriceNumber(), display.getSalesPriceUnit()))
                        .setColor(display.isSoldOut() ? lightGrayColor : redColor)
                        .apply();
            }

            List<TextAttributeVO> originPriceExpression = display.getOriginPriceExpression();
            if (CollectionUtil.isNotEmpty(originPriceExpression)) {
                SdpTextUtil.setTextAttributesWithFlag(originPriceText, originPriceExpression, false);
                // Paint.setFlags replaces every paint flag, clearing anti-aliasing, which the next
                // line turns back on.
                originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originPriceText.getPaint().setAntiAlias(true);
            } else if (StringUtil.isNotEmpty(display.getOriginalPriceNumber())) {
                SdpTextUtil.StyleBuilder.create(originPriceText)
                        .appendText(String.format("%s%s", display.getOriginalPriceNumber(), display.getOriginalPriceUnit()))
                        .setColor(display.isSoldOut() ? lightGrayColor : grayColor)
                        .setStrikethrough()
                        .apply();
            } else {
                // INVISIBLE rather than GONE keeps the space of the missing original price.
                originPriceText.setVisibility(View.INVISIBLE);
            }

            List<TextAttributeVO> instantPriceExpression = display.getInstantDiscountPriceExpression();
            SdpTextUtil.setTextAttributesWithFlag(instantDiscountPriceText, instantPriceExpression, false);

            SdpImageUtil.loadImage(thumbnailImage, display.getThumbnailSquare(), 80, 80, false);

            // The delivery badge takes precedence; the best-price badge is used only when the
            // delivery badge URL is empty.
            String topIconUrl = StringUtil.isNotEmpty(display.getDeliveryBadgeIconUrl()) ? display.getDeliveryBadgeIconUrl() : display.getBestPriceBadgeIconUrl();
            SdpImageUtil.loadImage(topIcon, topIconUrl, -1, -1, false);

            ImgBackgroundTextVO discountRate = display.getDiscountRate();
            SdpTextUtil.setTextAttributesWithFlag(discountRateText, discountRate.getText(), false);
            // With no background image, a null URL and a 0 x 0 size are passed.
            SdpImageUtil.loadImage(discountRateBg, discountRate.getImage() == null ? null : discountRate.getImage().getUrl(),
                    discountRate.getImage() == null ? 0 : discountRate.getImage().getWidth(), discountRate.getImage() == null ? 0 : discountRate.getImage().getHeight(),
                    false);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) discountRateBg.getLayoutParams();
            // When there is no rate text, the badge background shrinks to a 1 dp width with a 7 dp
            // left margin and is hidden. INVISIBLE keeps it in the layout at that reduced size.
            if (CollectionUtil.isEmpty(discountRate.getText())) {
                layoutParams.width = Dp.dpToPx(context, 1);
                layoutParams.leftMargin = Dp.dpToPx(context, 7);
                discountRateBg.setVisibility(View.INVISIBLE);
            }
            // Set back on every bind so any width or margin change takes effect.
            discountRateBg.setLayoutParams(layoutParams);

            ImgBackgroundTextVO arrowLink = display.getCallToAction();
            SdpImageUtil.loadImage(arrowIcon, arrowLink.getImage() == null ? null : arrowLink.getImage().getUrl(), -1, -1, false);

            ImgBackgroundTextVO oosDetail = display.getSoldOutDetail();
            SdpTextUtil.setTextAttributesWithFlag(oosText, oosDetail.getText(), false);
            SdpImageUtil.loadImage(oosTextBg, oosDetail.getImage() == null ? null : oosDetail.getImage().getUrl(),
                    oosDetail.getImage() == null ? -1 : oosDetail.getImage().getWidth(),
                    oosDetail.getImage() == null ? -1 : oosDetail.getImage().getHeight(),
                    false);

            ImgBackgroundTextVO additionalInfo = display.getAdditionalInfo();
            SdpTextUtil.setTextAttributesWithFlag(additionalInfoText, additionalInfo.getText(), false);

            ImgBackgroundTextVO previewInfo = display.getPreviewInfo();
            SdpTextUtil.setTextAttributesWithFlag(previewText, previewInfo.getText(), false);

            // With additional info shown, the preview box rounds only its top corners; otherwise
            // all four corners are rounded.
            if (CollectionUtil.isNotEmpty(additionalInfo.getText())) {
                WidgetUtil.setBackground(previewText, ContextCompat.getDrawable(context, R.drawable.background_top_round_corner_gray_box));
            } else {
                WidgetUtil.setBackground(previewText, ContextCompat.getDrawable(context, R.drawable.background_round_corner_gray_box));
            }

            // View.setForeground needs API 23, hence the version check and the NewApi suppression.
            // The ripple is used only when no preview text is present.
            if (VersionUtils.isMarshmallowOrLater()) {
                if (CollectionUtil.isEmpty(previewInfo.getText())) {
                    normalItemLayout.setForeground(ContextCompat.getDrawable(context,
                            com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg));
                } else {
                    normalItemLayout.setForeground(null);
                }
            }

            // Raises the overlay texts above their background images in the layout's drawing
            // order, with additional info ending up on top.
            discountRateText.bringToFront();
            oosText.bringToFront();
            previewText.bringToFront();
            additionalInfoText.bringToFront();
        }

        @Override
        protected void onBind(@Nullable ProductVitaminEntity entity) {
            if (entity != null) {
                bindProductInfo(itemView.getContext(), entity);
                itemView.setOnClickListener(v -> sendLandingEvent(entity, v));
            }
        }
    }
}

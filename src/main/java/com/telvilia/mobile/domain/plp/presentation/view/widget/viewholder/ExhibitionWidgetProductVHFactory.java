/*
 * Builds the list cells for product cards: createViewHolder picks, by a feature flag, either a V2
 * holder or a holder over the inflated inc_gold_box_normal_item layout. For the latter, bindItem
 * hands the product to bindProduct, which copies it into a GoldBoxDisplayItemEntity and pushes its
 * title, prices, badges, images and texts into views looked up once in the constructor. Images go
 * through loadImage, loadImageWithListener and applyImage, which hide a view on an empty URL and
 * otherwise size, dim and load it. A tap on the card goes to navigateToLanding, which resolves the
 * lazily injected navigator only at that moment.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.sdp.bundleoption.SpannableStringUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag;
import com.telvilia.mobile.domain.plp.dto.GoldBoxDisplayItemEntity;
import com.telvilia.mobile.domain.plp.presentation.view.util.ExhibitionWidgetExtensionsKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import kotlin.Lazy;

/**
 * GoldBox 카드 형태의 상품 아이템 뷰홀더 팩토리
 */
public class ExhibitionWidgetProductVHFactory implements CommonViewHolderFactory<ProductVitaminEntity> {
    /**
     * Looks up its child views once in the constructor and reuses them on every bind.
     */
    private static final class ExhibitionWidgetProductViewHolder extends CommonViewHolder<ProductVitaminEntity> {
        private final Lazy<ListItemEntityNavigator> listItemNavigatorLazy;
        // 상품 아이템 전체 레이아웃
        private View itemLayout;
        // 썸네일 이미지
        private ImageView thumbnailImage;
        // 상단 아이콘
        private ImageView topIcon;
        // 제목
        private TextView titleText;
        // 할인율
        private TextView discountRateText;
        // 할인율 배경 이미지
        private ImageView discountRateBg;
        // 현재 가격
        private TextView salePriceText;
        // 원래 가격
        private TextView originPriceText;
        // 즉시 할인가
        private TextView instantDiscountText;
        // 품절 텍스트
        private TextView oosText;
        // 품절 텍스트 배경 이미지
        private ImageView oosTextBg;
        // 화살표 아이콘
        private ImageView arrowIcon;
        // 미리보기 텍스트
        private TextView previewText;
        // 추가 정보
        private TextView additionalInfoText;
        // 쿠폰/배지 렌더링 FlexboxLayout
        private FlexboxLayout couponBadge;

        /**
         * Colors are parsed once when the class loads and shared by all holders; the sold-out gray
         * replaces the sale and origin colors in the fallback price texts.
         */
        private static final int soldOutColor = WidgetUtil.parseColor("#cccccc");
        private static final int salePriceColor = WidgetUtil.parseColor("#ae0000");
        private static final int originPriceColor = WidgetUtil.parseColor("#888888");
        /**
         * Passed as both width and height of the thumbnail; applyImage runs each through
         * WidgetUtil.pxToDp before setting the layout size.
         */
        private static final int thumbnailImageSize = 80;

        private ExhibitionWidgetProductViewHolder(final View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.normal_item_layout);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            topIcon = itemView.findViewById(R.id.top_icon);
            titleText = itemView.findViewById(R.id.title);
            discountRateText = itemView.findViewById(R.id.discount_rate);
            discountRateBg = itemView.findViewById(R.id.discount_rate_bg);
            salePriceText = itemView.findViewById(R.id.sale_price);
            originPriceText = itemView.findViewById(R.id.origin_price);
            instantDiscountText = itemView.findViewById(R.id.instant_discount_price);
            oosText = itemView.findViewById(R.id.oos_text);
            oosTextBg = itemView.findViewById(R.id.oos_text_bg);
            arrowIcon = itemView.findViewById(R.id.arrow);
            previewText = itemView.findViewById(R.id.preview_text);
            additionalInfoText = itemView.findViewById(R.id.additional_info);
            // findViewById returns null when the layout lacks an id; of these views only
            // couponBadge is null-checked before use.
            couponBadge = itemView.findViewById(R.id.coupon_badge);
            this.listItemNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        }

        /**
         * An empty URL sets the view GONE and returns before any resize, alpha change or load.
         */
        private void applyImage(ImageView imageToApply, String imageUrl, int width, int height, boolean visible,
                                boolean usePixelOnSize, ImageDownLoadListener imageDownLoadListener) {
            if (StringUtil.isEmpty(imageUrl)) {
                imageToApply.setVisibility(View.GONE);
                return;
            }

            // Only positive sizes resize the view; callers pass -1 or 0 to keep the layout's own
            // size, e.g. the top icon and arrow pass -1, -1.
            if (width > 0 && height > 0) {
                final ViewGroup.LayoutParams layoutParams = imageToApply.getLayoutParams();
                if(layoutParams != null) {
                    // True uses the numbers as raw pixels; false, the only value
                    // loadImageWithListener passes, routes each through WidgetUtil.pxToDp.
                    if (usePixelOnSize) {
                        layoutParams.width = width;
                        layoutParams.height = height;
                    } else {
                        layoutParams.width = WidgetUtil.pxToDp(width);
                        layoutParams.height = WidgetUtil.pxToDp(height);
                    }
                    imageToApply.setLayoutParams(layoutParams);
                }
            }

            // A true visible flag dims the image to 0.4 alpha, false draws it opaque; every call
            // in this class passes false.
            imageToApply.setAlpha(visible ? 0.4f : 1.0f);

            ImageLoader.newRequester()
                .load(imageUrl)
                .into(imageToApply, imageDownLoadListener);
            // Needed because an earlier call with an empty URL may have left this view GONE.
            imageToApply.setVisibility(View.VISIBLE);
        }

        /**
         * Every displayed value is read from the GoldBoxDisplayItemEntity, not from data directly.
         */
        private void bindProduct(final Context context, final ProductVitaminEntity data) {
            final GoldBoxDisplayItemEntity gBoxItem = new GoldBoxDisplayItemEntity();
            gBoxItem.setDisplayItem(data.getDisplayItem());
            // initDisplayData runs right after the display item is set, before product, resource
            // and URL are attached; the URL is then read from the entity's own target URL.
            gBoxItem.initDisplayData();

            gBoxItem.setProduct(data.getProduct());
            gBoxItem.setResource(data.getResource());
            gBoxItem.setUrl(gBoxItem.getTargetUrl());

            // 제목
            titleText.setText(gBoxItem.getTitle());

            List<TextAttributeVO> salePriceTextAttributes = gBoxItem.getSalePriceExpression();
            // A non-empty expression list is rendered as spans; otherwise the text is built from
            // number and unit, e.g. number "9,900" and unit "X" give "9,900X", gray when sold out
            // and red otherwise.
            if (CollectionUtil.isNotEmpty(salePriceTextAttributes)) {
                SpannableStringUtil.setSpannableText(salePriceText, salePriceTextAttributes, null, false, false, 8);
            } else {
                // 현재 가격
                StyleBuilder.of(salePriceText)
                    .append(String.format("%s%s", gBoxItem.getSalesPriceNumber(), gBoxItem.getSalesPriceUnit()))
                    .foregroundColor(gBoxItem.isSoldOut() ? soldOutColor : salePriceColor)
                    .show();
            }

            List<TextAttributeVO> originalPriceTextAttributes = gBoxItem.getOriginPriceExpression();
            if (CollectionUtil.isNotEmpty(originalPriceTextAttributes)) {
                // setFlags replaces every paint flag with strike-through alone, dropping
                // anti-aliasing, so the next line turns it back on.
                SpannableStringUtil.setSpannableText(originPriceText, originalPriceTextAttributes, null, false, false, 8);
                // 취소선 및 Anti-Aliasing 적용
                originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originPriceText.getPaint().setAntiAlias(true);
            } else if(StringUtil.isNotEmpty(gBoxItem.getOriginalPriceNumber())) {
                // 원가 (취소선 처리)
                StyleBuilder.of(originPriceText)
                    .append(String.format("%s%s", gBoxItem.getOriginalPriceNumber(), gBoxItem.getOriginalPriceUnit()))
                    .foregroundColor(gBoxItem.isSoldOut() ? soldOutColor : originPriceColor)
                    .strikethrough()
                    .show();
            } else {
                // With neither an expression nor a number, the view goes INVISIBLE so it still
                // holds its place in the layout.
                originPriceText.setVisibility(View.INVISIBLE);
            }

            // 즉시 할인가
            SpannableStringUtil.setSpannableText(instantDiscountText, gBoxItem.getInstantDiscountPriceExpression(), null, false, false, 8);

            // 상단 배지 아이콘
            String profileUrl = StringUtil.isNotEmpty(gBoxItem.getDeliveryBadgeIconUrl()) ? gBoxItem.getDeliveryBadgeIconUrl() : gBoxItem.getBestPriceBadgeIconUrl();

            // 썸네일 이미지
            loadImageWithListener(thumbnailImage, gBoxItem.getThumbnailSquare(), thumbnailImageSize,
                thumbnailImageSize, false,
                LatencyManager.create().wrapListenerWithoutPage(gBoxItem.getThumbnailSquare(), thumbnailImage));

            // The top icon shows the delivery badge when its URL is non-empty, else the best-price
            // badge; -1, -1 keeps the layout size and an empty URL hides it.
            loadImage(topIcon, profileUrl, -1, -1,
                false);

            // 할인율 텍스트
            final ImgBackgroundTextVO discountRate = gBoxItem.getDiscountRate();
            // The background image is then loaded with size 0 when absent, which skips resizing,
            // and its null URL hides the view.
            SpannableStringUtil.setSpannableText(discountRateText, discountRate.getText(), null, false, false, 8);
            // 할인율 텍스트 백그라운드 이미지
            loadImage(discountRateBg, discountRate.getImage() == null ? null : discountRate.getImage().getUrl(),
                discountRate.getImage() == null ? 0 : discountRate.getImage().getWidth(),
                discountRate.getImage() == null ? 0 : discountRate.getImage().getHeight(),
                false
            );

            // 할인율 라운드 배경
            final ConstraintLayout.LayoutParams discountRateBgLayoutParams = (ConstraintLayout.LayoutParams) discountRateBg.getLayoutParams();

            // Chooses between two discount layouts by the font-scale check; the ConstraintLayout
            // cast above requires discountRateBg's parent to be a ConstraintLayout, and those
            // params are only used in the else branch.
            if (FontScaleInfoProvider.applyFontScaleForPlp(context)) {
                // 폰트 스케일 적용 시 대응
                // 현재 가격의 goneStartMargin 설정
                WidgetUtilKt.applyLayoutParams(salePriceText, ConstraintLayout.LayoutParams.class, (params) -> params.goneStartMargin = Dp.convertToPixels(context, 16));
                
                // 할인율이 없을 경우, 할인율 뷰 GONE 처리
                if (CollectionUtil.isEmpty(discountRate.getText())) {
                    // No discount text: both discount views go GONE; the 16dp goneStartMargin set
                    // just above applies only when the view salePriceText's start is constrained
                    // to is GONE.
                    discountRateText.setVisibility(View.GONE);
                    discountRateBg.setVisibility(View.GONE);
                } else {
                    // 할인율 한 줄 표시
                    discountRateText.setMaxLines(1);

                    // 할인율 배경 이미지 뷰는 숨기되 레이아웃은 유지
                    discountRateBg.setVisibility(View.INVISIBLE);
                    // 할인율 배경 이미지 뷰를 할인율 텍스트 끝까지 확장
                    WidgetUtilKt.applyLayoutParams(discountRateBg, ConstraintLayout.LayoutParams.class, (params) -> {
                        // Width 0 lets the constraints size the view, so with its end tied to the
                        // text's end it spans to the end of the discount text; it stays INVISIBLE,
                        // overriding the VISIBLE that loadImage set above.
                        params.width = 0;
                        params.endToEnd = discountRateText.getId();
                    });
                    // The same image is downloaded again as a bitmap and set as the text's own
                    // background, so it stretches with the text; a null bitmap leaves the
                    // background unchanged.
                    if (discountRate.getImage() != null && discountRate.getImage().getUrl() != null) {
                        ImageLoader.newRequester().load(discountRate.getImage().getUrl())
                            .into(new ImageDownLoadBitmapListener() {
                                @Override
                                public void onDownloadCompleted(Bitmap resource) {
                                    if (resource != null) {
                                        // 다운로드한 이미지를 할인율 텍스트 배경으로 설정
                                        discountRateText.setBackground(new BitmapDrawable(context.getResources(), resource));
                                    }
                                }
                            });

                        // The image width, read as dp, becomes the text's minimum width, e.g.
                        // width 40 gives 40dp converted by Dp.convertToPixels.
                        if (discountRate.getImage().getWidth() > 0) {
                            discountRateText.setMinimumWidth(Dp.convertToPixels(context, discountRate.getImage().getWidth()));
                        }

                        WidgetUtilKt.applyLayoutParams(discountRateText, ConstraintLayout.LayoutParams.class, (params) -> {
                            // A positive image height fixes the text height the same way;
                            // otherwise the text wraps its content.
                            if (discountRate.getImage().getHeight() > 0) {
                                params.height = Dp.convertToPixels(context, discountRate.getImage().getHeight());
                            }
                            else {
                                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            }
                            // Clears the bottom margin and drops any end-to-end constraint on the
                            // text.
                            params.bottomMargin = 0;
                            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                        });
                    }
                }

            }
            else {
                // Without font scaling, empty discount text shrinks the background view to 1dp
                // with a 7dp left margin and hides it while keeping its place; the params are
                // reapplied in both cases.
                if (CollectionUtil.isEmpty(discountRate.getText())) {
                    discountRateBgLayoutParams.width = Dp.convertToPixels(context, 1);
                    discountRateBgLayoutParams.leftMargin = Dp.convertToPixels(context, 7);
                    discountRateBg.setVisibility(View.INVISIBLE);
                }
                discountRateBg.setLayoutParams(discountRateBgLayoutParams);
            }

            // 화살표 아이콘
            final ImgBackgroundTextVO callToAction = gBoxItem.getCallToAction();
            // The arrow comes from the call-to-action image; a missing image gives a null URL,
            // which hides the view.
            loadImage(arrowIcon, callToAction.getImage() == null ? null : callToAction.getImage().getUrl(), -1, -1, false);

            // 품절 텍스트
            final ImgBackgroundTextVO soldOutDetail = gBoxItem.getSoldOutDetail();
            // A missing sold-out image passes a null URL and -1 sizes, so its background view is
            // hidden without resizing.
            SpannableStringUtil.setSpannableText(oosText, soldOutDetail.getText(), null, false, false, 8);
            // 품절 텍스트 배경
            loadImage(oosTextBg, soldOutDetail.getImage() == null ? null : soldOutDetail.getImage().getUrl(),
                soldOutDetail.getImage() == null ? -1 : soldOutDetail.getImage().getWidth(),
                soldOutDetail.getImage() == null ? -1 : soldOutDetail.getImage().getHeight(),
                false);

            final ImgBackgroundTextVO additionalInfo = gBoxItem.getAdditionalInfo();
            SpannableStringUtil.setSpannableText(additionalInfoText, additionalInfo.getText(), null, false, false, 8);

            final ImgBackgroundTextVO previewInfo = gBoxItem.getPreviewInfo();
            SpannableStringUtil.setSpannableText(previewText, previewInfo.getText(), null, false, false, 8);
            // When additional info has text, the preview gets the top-rounded gray box, otherwise
            // the fully rounded one.
            if (CollectionUtil.isNotEmpty(additionalInfo.getText())) {
                // 추가 정보가 있는 경우
                WidgetUtil.applyBackground(previewText,
                    ContextCompat.getDrawable(context, R.drawable.background_top_round_corner_gray_box));
            } else {
                WidgetUtil.applyBackground(previewText,
                    ContextCompat.getDrawable(context, R.drawable.background_round_corner_gray_box));
            }

            // The ripple is set only when there is no preview text and cleared otherwise, so a
            // holder bound again does not keep a ripple from an earlier product.
            if (CollectionUtil.isEmpty(previewInfo.getText())) {
                // 미리보기 정보가 없으면 foreground 에 ripple 설정
                itemLayout.setForeground(ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg));
            } else {
                itemLayout.setForeground(null);
            }

            // 가격 할인 뱃지
            if (couponBadge != null) {
                // The badge info and an offset of 0 go to bindPricingDiscountBadge only when the
                // layout supplied couponBadge.
                ExhibitionWidgetExtensionsKt.bindPricingDiscountBadge(couponBadge, gBoxItem.getPricingDiscountBadgeInfo(), 0);
            }

            // z-order 조정
            discountRateText.bringToFront();
            // bringToFront moves each view to the end of its parent's child list, so among
            // siblings later calls draw on top: additional info over preview, preview over
            // sold-out text, sold-out text over discount rate.
            oosText.bringToFront();
            previewText.bringToFront();
            additionalInfoText.bringToFront();
        }

        /**
         * Same as loadImageWithListener with no download listener.
         */
        private void loadImage(ImageView imageView, String url, int width, int height, boolean visible) {
            loadImageWithListener(imageView, url, width, height, visible, null);
        }

        /**
         * Always passes usePixelOnSize false, so positive sizes go through WidgetUtil.pxToDp.
         */
        private void loadImageWithListener(ImageView imageToApply, String imageUrl, int width, int height,
                boolean visible, ImageDownLoadListener imageDownLoadListener) {
            applyImage(imageToApply, imageUrl, width, height, visible, false, imageDownLoadListener);
        }

        private void navigateToLanding(final ProductVitaminEntity data, final View view) {
            // Resolves the injected navigator at tap time; a null value skips landing, and
            // itemView is the view passed to landing.
            final ListItemEntityNavigator navigator = listItemNavigatorLazy.getValue();
            if(navigator != null) {
                navigator.landing(data, itemView);
            }
        }

        @Override
        protected void bindItem(ProductVitaminEntity data) {
            // Null data binds nothing and registers no click listener.
            if (data != null) {
                bindProduct(itemView.getContext(), data);
                // The listener captures this bind's data and is registered through
                // ClickHookDispatcher on the whole card.
                ClickHookDispatcher.setOnClickListener(itemView, v -> {
                    navigateToLanding(data, v);
                });
            }
        }
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // The flag is read for each created holder: when on, the V2 holder is built from the
        // context alone; when off, the layout is inflated with attachToRoot false, so parent
        // supplies layout params without attaching the view.
        if (PlpFeatureFlag.isRdsPlpMigrationStep1Enabled()) {
            return ExhibitionWidgetProductViewHolderV2.createViewHolder(parent.getContext());
        } else {
            final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inc_gold_box_normal_item, parent, false);
            return new ExhibitionWidgetProductViewHolder(itemView);
        }
    }
}

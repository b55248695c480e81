/*
 * Shows one product of a list as a wide panorama row: it inflates a fixed layout, sizes the main
 * image from the device width and stored aspect preferences, and fills the child views from a
 * ListItemEntity. setData wraps the entity in a ProductAdapter and a ResourceAdapter and passes
 * them to private helpers, each of which sets text, loads images and switches visibility for one
 * area: price, subscription price, badges, ranking, delivery date, thumbnail, review and
 * best-seller badge. bindPanoramaItem is called separately with the previous item and the
 * position, and decides whether a group header appears above the row. Most helpers hide their
 * views first and show them only when data is present, so a reused view starts each bind from a
 * hidden state.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.ReviewSimpleInfoView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IPanoramaViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

public class AznPanoramaView extends RelativeLayout implements IPanoramaViewHolder<ListItemEntity> {
    /**
     * Container for the group header. Only bindPanoramaItem changes it; setData never touches it,
     * so a header's state depends on that call.
     */
    private FrameLayout group;
    private TextView groupTitle;

    private ImageView image;
    private ImageView imageClip;
    private ImageView cornerTag;
    private TextView saleStatusText;
    private TextView shippingText;
    private TextView benefitText;

    private TextView title;
    private TextView displayAttribute;
    private TextView basePriceInfo;
    private TextView description;
    private LinearLayout price;
    // 텍스트 - 판매가[쿠팡가]
    private TextView coupangPrice;
    // 텍스트 - 판매가[원가]
    private TextView originalPrice;
    private ImageView deliveryBadge;
    private TextView appliedCouponPricePrefix;
    private TextView bundleInfo;

    private ReviewSimpleInfoView reviewSimpleInfo;

    private TextView salesCount;

    private TextView promiseDeliveryDate;

    /**
     * Holds the whole subscription price area. It is hidden for items that are not subscribable,
     * and its children are rearranged depending on which subscription branch runs.
     */
    private LinearLayout subscribePriceInfo;
    private ImageView subscriptionLargeBadge;
    private TextView subscribeSalePrice;
    private ImageView subscriptionBadge;
    private TextView subscriptionDiscountRate;
    private TextView couponDiscountBeforePrice;

    private TextView engModeInfo;

    private TextView rankingScore;
    private TextView bestBadge;

    /**
     * Wraps the ranking number and its colored badge. It becomes visible only when a category link
     * resolves for the floating title.
     */
    private LinearLayout rankingBadgeUnit;

    /**
     * 인기상픔 배네 벳지
     */
    private LinearLayout bestSellerBadgeLayout;
    private ImageView bestSellerIcon;
    private TextView bestSellerText;
    private TextView bestSellerCategory;

    /**
     * Resolved lazily through the module system and used only at the end of setData to fill
     * engModeInfo.
     */
    private final ModuleLazy<ViewInteractorGlue> viewInteractorGlue = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);

    /**
     * All three constructors end in initView, so the child view fields are set no matter how the
     * view is created, from code or from XML.
     */
    public AznPanoramaView(Context context) {
        super(context);
        initView();
    }

    public AznPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AznPanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this view as its root. View.inflate then returns that root, so the
     * lookups below find children that are already attached to this view.
     */
    private void initView() {
        final View view = inflate(getContext(), R.layout.common_view_item_azn_panorama, this);

        group = (FrameLayout) view.findViewById(R.id.item_group);
        groupTitle = (TextView) view.findViewById(R.id.item_group_title);

        image = (ImageView) view.findViewById(R.id.item_image);
        imageClip = (ImageView) view.findViewById(R.id.item_image_clip);
        cornerTag = (ImageView) view.findViewById(R.id.item_image_corner_tag);
        saleStatusText = (TextView) view.findViewById(R.id.sale_status_text);
        shippingText = (TextView) view.findViewById(R.id.shipping_text);
        benefitText = (TextView) view.findViewById(R.id.benefit_text);

        title = (TextView) view.findViewById(R.id.info_title);
        displayAttribute = (TextView) view.findViewById(R.id.text_display_attr);
        basePriceInfo = (TextView) view.findViewById(R.id.item_creteria_info);
        description = (TextView) view.findViewById(R.id.item_description);

        price = (LinearLayout) view.findViewById(R.id.item_price);
        appliedCouponPricePrefix = view.findViewById(R.id.applied_coupon_sale_price_prefix);
        bundleInfo = (TextView) view.findViewById(R.id.item_bundle_info);
        coupangPrice = (TextView) view.findViewById(R.id.info_coupang_price);
        originalPrice = (TextView) view.findViewById(R.id.info_original_price);
        deliveryBadge = (ImageView) view.findViewById(R.id.delivery_badge);

        reviewSimpleInfo = (ReviewSimpleInfoView) view.findViewById(R.id.review_simple_info);

        salesCount = (TextView) view.findViewById(R.id.item_count);

        promiseDeliveryDate = view.findViewById(R.id.promise_delivery_date);

        subscribePriceInfo = view.findViewById(R.id.subscribe_price_info_layout);
        subscriptionLargeBadge = view.findViewById(R.id.subscribe_subscription_large_badge);
        subscribeSalePrice = view.findViewById(R.id.subscribe_sale_price);
        subscriptionBadge = view.findViewById(R.id.subscribe_subscription_badge);
        subscriptionDiscountRate = view.findViewById(R.id.subscription_discount_rate);
        couponDiscountBeforePrice = view.findViewById(R.id.subscribe_coupon_discount_before_sales_price);

        engModeInfo = view.findViewById(R.id.eng_mode_info_view);

        rankingScore = view.findViewById(R.id.ranking_score);
        bestBadge = view.findViewById(R.id.best_badge);
        rankingBadgeUnit = view.findViewById(R.id.ranking_badge_unit);

        bestSellerBadgeLayout = (LinearLayout) view.findViewById(R.id.best_seller_badge_layout);
        bestSellerIcon = (ImageView) view.findViewById(R.id.best_seller_icon);
        bestSellerText = (TextView) view.findViewById(R.id.best_seller_text);
        bestSellerCategory = (TextView) view.findViewById(R.id.best_seller_category);

        // Sizes the image from preferences instead of from the layout. The width is the full
        // device width, and the height keeps the stored panorama ratio. Multiplying before
        // dividing keeps integer precision: with width 1080, stored height 400 and stored width
        // 1080, the height is 1080*400/1080 = 400. The stored width must be nonzero, or the
        // integer division throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = DeviceInfoSharedPref.getDeviceWidth();
        layoutParams.height = layoutParams.width * AppInfoSharedPref.getImgHeightThumbnailPanorama() / AppInfoSharedPref.getImgWidthThumbnailPanorama();
    }

    @Override
    public void setData(ListItemEntity listItemEntity) {
        final ProductAdapter productAdapter = new ProductAdapter(listItemEntity);
        final ResourceAdapter resourceAdapter = new ResourceAdapter(listItemEntity);

        title.setText(productAdapter.getName());
        setSaleCount(productAdapter);
        bindPriceAndSubscription(getContext(), productAdapter, resourceAdapter);
        bindDisplayAttributes(productAdapter);
        bindBasePriceDescription(productAdapter);
        bindDescription(productAdapter);

        final Map<BadgeType, ImageVO> badgeMap = resourceAdapter.getBadgeMap();

        bindImageClip(getContext(), resourceAdapter.getRibbon());
        bindCornerTag(getContext(), resourceAdapter.getCornerTag());

        setRankingBadge(resourceAdapter.getFloatingTitle());

        setSaleStateBadge(badgeMap.get(BadgeType.SALESTATUS));
        setBenefitBadge(badgeMap.get(BadgeType.BENEFIT));
        setShippingBadge(badgeMap.get(BadgeType.SHIPPINGTYPE));

        setPromiseDeliveryDate(productAdapter);
        bindPanoramaThumbnail(resourceAdapter);

        setReviewSimpleInfo(productAdapter.getRating());

        bindBestSellerBadge(getContext(), resourceAdapter);

        viewInteractorGlue.get().bindEngModeInfo(getContext(), engModeInfo, listItemEntity);
    }

    /**
     * The delivery date stays hidden unless the adapter returns a non-empty list of text
     * attributes. Those attributes are turned into one spanned string in the list panorama style.
     */
    private void setPromiseDeliveryDate(ProductAdapter productAdapter) {
        promiseDeliveryDate.setVisibility(GONE);
        List<TextAttributeVO> textAttributeList = productAdapter.getPromiseDeliveryDate();
        if (CollectionUtil.isNotEmpty(textAttributeList)) {
            promiseDeliveryDate.setText(SpannedUtil.buildSpanned(textAttributeList, SubViewType.LIST_PANORAMA));
            promiseDeliveryDate.setVisibility(VISIBLE);
        }
    }

    /**
     * The ribbon overlay is shown only when a ribbon exists and its URL is not blank. The whole
     * ImageVO is passed to the loader, not just its URL.
     */
    private void bindImageClip(Context context, ImageVO ribbon) {
        imageClip.setVisibility(GONE);
        if (ribbon == null) {
            return;
        }
        if (!StringUtil.isNotBlank(ribbon.getUrl())) {
            imageClip.setVisibility(GONE);
            return;
        }

        AdapterHelper.loadBadgeImage(context, ribbon, imageClip, 0);
        imageClip.setVisibility(VISIBLE);
    }

    /**
     * Same rule as the ribbon: the corner tag is hidden for a null VO or a blank URL, and
     * otherwise loaded and shown.
     */
    private void bindCornerTag(Context context, ImageVO cornerTagVO) {
        cornerTag.setVisibility(GONE);
        if (cornerTagVO == null) {
            return;
        }
        if (!StringUtil.isNotBlank(cornerTagVO.getUrl())) {
            cornerTag.setVisibility(GONE);
            return;
        }

        AdapterHelper.loadBadgeImage(context, cornerTagVO, cornerTag, 0);
        cornerTag.setVisibility(VISIBLE);
    }

    /**
     * The rank number is written whenever a floating title exists, but the unit becomes visible
     * only if HomeBestCategoryRepository returns a link for the preferred category. Without that
     * link the number is set but stays hidden. The badge color comes from the link's image, not
     * from the floating title.
     */
    private void setRankingBadge(FloatingTitleVO floatingTitle) {
        rankingBadgeUnit.setVisibility(GONE);
        if (floatingTitle == null) {
            return;
        }
        rankingScore.setText(String.valueOf(floatingTitle.getProductOrder()));
        LinkVO linkVO = HomeBestCategoryRepository.getCategoryLink(floatingTitle.getPreferenceCategoryId());
        if (linkVO != null) {
            applyBadgeBackground(bestBadge, linkVO.getImage());
            rankingBadgeUnit.setVisibility(VISIBLE);
        }
    }

    /**
     * Parses the background string as a color, so it must be in a format Color.parseColor accepts,
     * or an IllegalArgumentException is thrown. The first color passed has its alpha byte XORed
     * with 0x33. For example, opaque #FF0000 (0xFFFF0000) becomes 0xCCFF0000, a slightly
     * translucent variant, while the second color is the unchanged badge color.
     */
    private void applyBadgeBackground(TextView view, ImageVO imageVO) {
        int badgeColor = Color.parseColor(imageVO.getBackground());
        CompatUtils.setBackground(view, WidgetUtil.createBorderedDrawable(badgeColor ^ 0x33000000, badgeColor, 1));
    }

    /**
     * Unlike the ribbon and corner tag, this loader call uses the VO's icon URL rather than its
     * main URL. A blank icon URL hides the badge even when the VO exists.
     */
    private void bindBadgeIcon(Context context, ImageVO deliveryBadge, ImageView badgeView) {
        badgeView.setVisibility(GONE);
        if (deliveryBadge == null) {
            return;
        }

        if (!StringUtil.isNotBlank(deliveryBadge.getIconUrl())) {
            badgeView.setVisibility(GONE);
            return;
        }

        AdapterHelper.loadBadgeImage(context, deliveryBadge.getIconUrl(), badgeView, 0);
        badgeView.setVisibility(VISIBLE);
    }

    /**
     * A sale status badge is shown as text only in its two-row form, as prefix followed by
     * postfix. A one-row badge or a null badge hides the text. The local String hides the field of
     * the same name, so the view is reached through this.
     */
    private void setSaleStateBadge(ImageVO saleStatusBadge) {
        String saleStatusText = "";
        if (saleStatusBadge == null || !saleStatusBadge.isTwoRows()) {
            this.saleStatusText.setVisibility(GONE);
        } else {
            saleStatusText = saleStatusBadge.getPrefix() + saleStatusBadge.getPostfix();
            this.saleStatusText.setVisibility(VISIBLE);
            this.saleStatusText.setText(saleStatusText);
        }
    }

    /**
     * Same rule as the sale status badge: only a two-row benefit badge is shown, as prefix and
     * postfix joined with no separator.
     */
    private void setBenefitBadge(ImageVO benefitStatusBadge) {
        String benefitText = "";
        if (benefitStatusBadge == null || !benefitStatusBadge.isTwoRows()) {
            this.benefitText.setVisibility(GONE);
        } else {
            benefitText = benefitStatusBadge.getPrefix() + benefitStatusBadge.getPostfix();
            this.benefitText.setVisibility(VISIBLE);
            this.benefitText.setText(benefitText);
        }
    }

    /**
     * A one-row badge contributes its text and a two-row badge contributes its prefix and postfix,
     * all in the same fixed color. Any non-null badge makes the view visible, so a badge that is
     * neither one-row nor two-row shows an empty spanned string.
     */
    private void setShippingBadge(ImageVO shippingStatusBadge) {
        shippingText.setVisibility(GONE);
        final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        if (shippingStatusBadge != null && shippingStatusBadge.isOneRow()) {
            spannableBuilder.append(shippingStatusBadge.getText(), "#888888", false);
        } else if (shippingStatusBadge != null && shippingStatusBadge.isTwoRows()) {
            spannableBuilder.append(shippingStatusBadge.getPrefix(), "#888888", false);
            spannableBuilder.append(shippingStatusBadge.getPostfix(), "#888888", false);
        }
        if (shippingStatusBadge != null) {
            shippingText.setText(spannableBuilder.build());
            shippingText.setVisibility(VISIBLE);
        }
    }

    /**
     * The regular price is always bound. The subscription area is filled only for subscribable
     * items and is hidden otherwise.
     */
    private void bindPriceAndSubscription(Context context, ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        bindPrice(context, productAdapter, resourceAdapter);
        if (productAdapter.isSubscribable()) {
            bindSubscription(context, productAdapter, resourceAdapter);
        } else {
            subscribePriceInfo.setVisibility(GONE);
        }
    }

    /**
     * A null sales count hides the view. An empty but non-null string still makes it visible.
     */
    private void setSaleCount(ProductAdapter productAdapter) {
        if (productAdapter.getSalesCountText() != null) {
            salesCount.setVisibility(VISIBLE);
            salesCount.setText(productAdapter.getSalesCountText());
        } else {
            salesCount.setVisibility(GONE);
        }
    }

    @Override
    public void bindPanoramaItem(ListItemEntity entity, ListItemEntity preItem, int position, String categoryId) {
        group.setVisibility(GONE);
        group.setClickable(true);
        groupTitle.setVisibility(GONE);

        if (CategoryType.SEARCH.name().equals(categoryId) || entity.getGroupId() == null) {
            return;
        }

        // 첫번째 아이템인 경우 무조건 헤더 표시
        if (position == 0) {
            group.setVisibility(VISIBLE);
            groupTitle.setBackgroundResource(AdapterHelper.getTitleBarDrawable(categoryId));
            groupTitle.setVisibility(VISIBLE);
            groupTitle.setText(entity.getGroupName());
            // 다음 아이템인 경우 이전 그룹과 다를 경우에만 헤더 표시
        } else if (preItem != null && preItem.getGroupId() != null && !preItem.getGroupId().equals(entity.getGroupId())) {
            group.setVisibility(VISIBLE);
            groupTitle.setBackgroundResource(AdapterHelper.getTitleBarDrawable(categoryId));
            groupTitle.setVisibility(VISIBLE);
            groupTitle.setText(entity.getGroupName());
            // 헤더 미표시
        } else {
            group.setVisibility(GONE);
            groupTitle.setVisibility(GONE);
        }
    }

    /**
     * Clears the old drawable first so a reused view does not keep showing the previous image
     * while loading. The panorama ImageVO is preferred and drawn with FIT_XY. The square ImageVO
     * is the fallback and drawn with FIT_CENTER. If either VO exists, the method returns after
     * starting that load. Only when both are missing does it fall back to plain URL strings,
     * trying the same panorama-then-square order with matching scale types.
     */
    private void bindPanoramaThumbnail(ResourceAdapter resourceAdapter) {
        image.setImageDrawable(null);
        String imageUrl = null;

        ImageVO thumbnailImage = resourceAdapter.getThumbnailPanorama();
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        if (thumbnailImage == null) {
            thumbnailImage = resourceAdapter.getThumbnailSquareImage();
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (thumbnailImage != null) {
            final ImageVO finalThumbnailImage = thumbnailImage;
            // When the download completes, the listener writes the view's measured size and a
            // high-quality flag back into the ImageVO held by the adapter. A later bind of the
            // same entity therefore passes those values to ImageInfoAdapter.
            ImageLoader.getInstance().load(new ImageInfoAdapter(thumbnailImage), image, 0, true, true, new ImageDownLoadListener() {
                @Override
                public void onDownloadCompleted(String imgUrl, boolean byCache) {
                    finalThumbnailImage.setWidth(image.getWidth());
                    finalThumbnailImage.setHeight(image.getHeight());
                    finalThumbnailImage.setHighQuality(true);
                }
            });
            return;
        } else if (resourceAdapter.getThumbnailPanoramaImageUrl() != null) {
            imageUrl = resourceAdapter.getThumbnailPanoramaImageUrl();
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (resourceAdapter.getThumbnailSquareImageUrl() != null){
            imageUrl = resourceAdapter.getThumbnailSquareImageUrl();
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The URL path is loaded through loadUrl with a latency listener created for that URL and
        // view. If neither URL string exists, imageUrl is still null at this point.
        ImageLoader.getInstance().loadUrl(imageUrl, image, 0, true, LatencyManager.getInstance().createLatencyListener(imageUrl, image));
    }

    /**
     * The view is hidden before update receives the rating, so it stays hidden unless update makes
     * it visible.
     */
    public void setReviewSimpleInfo(RatingVO rating) {
        reviewSimpleInfo.setVisibility(GONE);
        reviewSimpleInfo.update(rating);
    }

    /**
     * Returns whether a description was shown. A blank description hides the view.
     */
    public boolean bindDescription(ProductAdapter productAdapter) {
        if (StringUtil.isNotBlank(productAdapter.getDescription())) {
            description.setVisibility(VISIBLE);
            description.setText(productAdapter.getDescription());
            return true;
        }
        description.setVisibility(GONE);
        return false;
    }

    /**
     * Returns whether display attributes were shown. A blank value hides the view.
     */
    private boolean bindDisplayAttributes(ProductAdapter productAdapter) {
        if (StringUtil.isNotBlank(productAdapter.getDisplayAttributes())) {
            displayAttribute.setVisibility(VISIBLE);
            displayAttribute.setText(productAdapter.getDisplayAttributes());
            return true;
        }

        displayAttribute.setVisibility(GONE);
        return false;
    }

    /**
     * Returns whether a base price description was shown. bindPrice also reads this description
     * and hides the bundle text when it is present, so the two are never shown together.
     */
    private boolean bindBasePriceDescription(ProductAdapter productAdapter) {
        if (StringUtil.isNotBlank(productAdapter.getBasePriceDescription())) {
            basePriceInfo.setVisibility(VISIBLE);
            basePriceInfo.setText(productAdapter.getBasePriceDescription());
            return true;
        }

        basePriceInfo.setVisibility(GONE);
        return false;
    }

    /**
     * 쿠폰 할인가가 있으면 할인가를, 없으면 판매가를 표시하고,
     * 쿠폰 할인 또는 원가 할인이 있을 때만 취소선 가격을 표시한다.
     */
    private void bindPrice(Context context, ProductAdapter itemData, ResourceAdapter resourceAdapter) {
        // The price row is always shown. If there is a real coupon discount, the coupon price is
        // the main figure, the sales price is struck through, and the coupon unit price is the
        // bundle text. Otherwise the sales price is the main figure and the original price is the
        // struck-through candidate. For example, with sales 12000 and coupon 10000, the main price
        // is 10,000 and the struck price is the sales price string plus the same suffix resource.
        price.setVisibility(VISIBLE);

        CharSequence coupangPriceText;
        String originalPriceText;
        String bundleInfoText;

        if (hasAppliedCouponDiscount(itemData)) {
            // The coupon price is a number and is formatted with grouping here. The sales price
            // arrives as a string and is used as given.
            coupangPriceText = buildPriceText(context, NumberUtil.format(itemData.getAppliedCouponSalePrice(), "#,###"));
            originalPriceText = itemData.getSalesPrice() + context.getString(R.string.coupang_list_text02);
            bundleInfoText = itemData.getAppliedCouponUnitPrice();
            appliedCouponPricePrefix.setText(itemData.getAppliedCouponSalePricePrefix());
            appliedCouponPricePrefix.setVisibility(VISIBLE);

        } else {
            coupangPriceText = buildPriceText(context, itemData.getSalesPrice());
            originalPriceText = NumberUtil.format(itemData.getOriginalPrice(), "#,###\uc6d0");
            bundleInfoText = itemData.getBundleDescription();
            appliedCouponPricePrefix.setVisibility(GONE);
        }

        coupangPrice.setText(coupangPriceText);


        // The strikethrough price is shown only when the coupon or the original price really
        // undercuts the sales price. The flag is ORed into the existing paint flags, so other
        // flags are kept.
        if (hasAppliedCouponDiscount(itemData) || hasOriginalPriceDiscount(itemData)) {
            originalPrice.setText(originalPriceText);
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setVisibility(VISIBLE);
        } else {
            originalPrice.setVisibility(GONE);
        }

        // The bundle text needs both a non-blank bundle string and a blank base price description.
        // This avoids showing two unit-price style lines at once.
        if (StringUtil.isNotBlank(bundleInfoText) && StringUtil.isBlank(itemData.getBasePriceDescription())) {
            bundleInfo.setText(bundleInfoText);
            bundleInfo.setVisibility(VISIBLE);
        } else {
            bundleInfo.setVisibility(GONE);
        }

        // The delivery badge is bound at the end of every price bind, whichever price branch ran.
        bindBadgeIcon(getContext(), resourceAdapter.getDeliveryBadge(), deliveryBadge);
    }

    /**
     * 원가금액 혜택
     * 1. 원가금액이 상품이 판매되는 금액 보다 큼
     * 2. 원가금액이 존재함 ( 정상 판매 상품일 경우 )
     */
    private boolean hasOriginalPriceDiscount(ProductAdapter itemData) {
        // Both conditions are required: original 15000 against sales 12000 gives true, while
        // original 0 gives false whatever the sales price is, so items without an original price
        // show no strikethrough.
        return itemData.getOriginalPrice() > 0 && itemData.getOriginalPrice() > itemData.getSalesPriceToInt();
    }

    private boolean hasAppliedCouponDiscount(ProductAdapter itemData) {
        // The coupon price must be positive and strictly below the sales price. With sales 12000
        // and coupon 12000 the result is false, so an equal coupon price falls back to the normal
        // price display.
        return itemData.getAppliedCouponSalePrice() > 0 && itemData.getSalesPriceToInt() > itemData.getAppliedCouponSalePrice();
    }

    /**
     * If the adapter says the discount rate should be hidden, a fixed message replaces the
     * subscription price, the rate, the small badge and the struck price are hidden, and the badge
     * image goes to the large badge view. Otherwise the large badge is hidden and the price, rate
     * and small badge are bound.
     */
    private void bindSubscription(Context context, ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        subscribePriceInfo.setVisibility(VISIBLE);

        if (productAdapter.shouldHideSubscriptionDiscountRate()) {
            setDataForMoreExpensiveSubscriptionPrice(context);
            subscriptionDiscountRate.setVisibility(GONE);
            subscriptionBadge.setVisibility(GONE);
            couponDiscountBeforePrice.setVisibility(GONE);
            bindSubscriptionBadge(context, resourceAdapter.getSubscriptionBadge(), subscriptionLargeBadge);
        } else {
            subscriptionLargeBadge.setVisibility(GONE);
            bindSubscriptionPrice(context, productAdapter);
            bindSubscriptionBadge(context, resourceAdapter.getSubscriptionBadge(), subscriptionBadge);
        }
    }

    /**
     * Hidden when the adapter, its badge map or the best-seller entry is missing. When present,
     * the icon is loaded from the badge URL, the prefix fills the label and the badge text fills
     * the category.
     */
    private void bindBestSellerBadge(Context context, ResourceAdapter resourceAdapter) {
        if (resourceAdapter == null || resourceAdapter.getBadgeMap() == null || resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER) == null) {
            bestSellerBadgeLayout.setVisibility(GONE);
            return;
        }
        bestSellerBadgeLayout.setVisibility(VISIBLE);
        ImageVO bestSellerStatusBadge = resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER);
        AdapterHelper.loadBadgeImage(context, bestSellerStatusBadge.getUrl(), bestSellerIcon, 0);
        bestSellerText.setText(bestSellerStatusBadge.getPrefix());
        bestSellerCategory.setText(bestSellerStatusBadge.getText());
    }

    /**
     * Shows a message instead of a price, at 12 (setTextSize with no unit argument uses scaled
     * pixels) and in a fixed color. This overrides the size and color of subscribeSalePrice, and
     * bindSubscriptionPrice does not set them back.
     */
    private void setDataForMoreExpensiveSubscriptionPrice(Context context) {
        int markTextColor = Color.parseColor("#888888");

        subscribeSalePrice.setTextSize(12);
        subscribeSalePrice.setTextColor(markTextColor);
        subscribeSalePrice.setText(context.getString(R.string.plp_subscribeable_text_message));
    }

    /**
     * Picks the coupon subscription price only when it truly undercuts the normal subscription
     * price. Otherwise it returns the normal subscription price string.
     */
    private String selectSubscribePrice(ProductAdapter productAdapter) {
        return hasAppliedCouponSubscribeDiscount(productAdapter) ?
                productAdapter.getAppliedCouponSubscribeSalesPrice() :
                productAdapter.getSubscribeSalesPrice();
    }

    /**
     * Same rule as the regular coupon check: a positive coupon subscription price strictly below
     * the subscription price. For example, 9000 against 10000 gives true, and 10000 against 10000
     * gives false.
     */
    private boolean hasAppliedCouponSubscribeDiscount(ProductAdapter productAdapter) {
        return productAdapter.getAppliedCouponSubscribeSalesPriceToInt() > 0 &&
                productAdapter.getSubscribeSalesPriceToInt() > productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
    }

    /**
     * The main figure is whichever price selectSubscribePrice chose. When the coupon applies, the
     * normal subscription price appears struck through. Here the paint flags are assigned instead
     * of ORed, so the strikethrough flag replaces the view's previous flags.
     */
    public void bindSubscriptionPrice(Context context, ProductAdapter productAdapter) {
        subscribeSalePrice.setText(buildPriceText(context, selectSubscribePrice(productAdapter)));

        subscriptionDiscountRate.setText(SubscribeSpannableUtil.getDiscountRateSpannable(context, productAdapter.getSubscribeDiscountRate(), 10, true));
        subscriptionDiscountRate.setVisibility(View.VISIBLE);

        if (hasAppliedCouponSubscribeDiscount(productAdapter)) {
            couponDiscountBeforePrice.setText(context.getString(R.string.price_won, productAdapter.getSubscribeSalesPrice()));
            couponDiscountBeforePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            couponDiscountBeforePrice.setVisibility(View.VISIBLE);
        } else {
            couponDiscountBeforePrice.setVisibility(GONE);
        }

        // Lays out the subscription children side by side and pads the small badge on the left,
        // only in this branch.
        subscribePriceInfo.setOrientation(LinearLayout.HORIZONTAL);

        subscriptionBadge.setPadding(WidgetUtil.dpToPx(4), 0, 0, 0);
    }

    /**
     * The badge shows only when the VO exists and its subscription icon text URL is not blank. The
     * same method fills either the large or the small badge view.
     */
    private void bindSubscriptionBadge(Context context, ImageVO subscriptionBadgeVO, ImageView badgeView) {
        badgeView.setVisibility(GONE);
        if (subscriptionBadgeVO != null && !StringUtil.isBlank(subscriptionBadgeVO.getSubscriptionIconTextUrl())) {
            AdapterHelper.loadBadgeImage(context, subscriptionBadgeVO.getSubscriptionIconTextUrl(), badgeView, 0);
            badgeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a two-part spanned string in one color: the price segment at size 16 with its flag
     * set to true, then the suffix string resource at size 15 with the flag set to false. Both the
     * regular and the subscription main prices go through this.
     */
    private CharSequence buildPriceText(Context context, String salePriceText) {
        final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        spannableBuilder.appendWithTextSize(salePriceText, "#AE0000", true, 16);
        spannableBuilder.appendWithTextSize(context.getString(R.string.coupang_list_text02), "#AE0000", false, 15);

        return spannableBuilder.build();
    }
}

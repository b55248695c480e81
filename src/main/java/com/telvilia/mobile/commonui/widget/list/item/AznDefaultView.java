/*
 * Renders one product row of a list: the constructor inflates a fixed layout into this
 * RelativeLayout and caches its child views, and each bind fills them from a list item entity.
 * bindWithMode wraps the entity in a ProductAdapter and a ResourceAdapter, and bindProduct then
 * runs a fixed sequence of setters, most of which reset their own views' visibility so a recycled
 * row does not keep the previous item's content. bindList is called separately to decide whether
 * the row shows a group header, using the template name and the previous entity. Compare-button
 * clicks reach whatever listener was last passed to setViewInnerItemClickListener.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IDefaultViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Row view for the default list item; implements IDefaultViewHolder so the list can call
 * bindWithMode, bindList and setViewInnerItemClickListener on it directly.
 */
public class AznDefaultView extends RelativeLayout implements IDefaultViewHolder<ListItemEntity> {
    private LinearLayout groupLayout;
    private TextView groupTitle;
    private ImageView itemImage;
    private View compareAddButton;
    private TextView infoTitle;
    private TextView displayAttribute;
    private TextView criteriaInfo;
    private View priceInfo;
    private TextView promiseDeliveryDate;
    private TextView shippingBenefitText;
    private LinearLayout priceInfoLayout;
    private TextView salePriceInfo;
    private TextView unitPriceInfo;
    private TextView originalPriceInfo;
    private ImageView deliveryBadge;
    private TextView priceExtraInfo;
    private LinearLayout subscribeInfoLayout;
    private TextView subscribeSalePrice;
    private TextView subscriptionDiscountRate;
    private TextView subscribeCouponOriginalPrice;
    private LinearLayout ratingLayout;
    private RatingStarView ratingStarView;
    private TextView ratingCount;
    private TextView saleStatusText;
    private TextView benefitText;
    private TextView salesCount;
    private ImageView subscriptionBadge;
    private ImageView subscriptionLargeBadge;
    private TextView engModeInfo;
    private View compareAddIcon;
    private LinearLayout bestSellerBadgeLayout;
    private ImageView bestSellerIcon;
    private TextView bestSellerText;
    private TextView bestSellerCategory;
    private ImageView contextualMenuButton;
    private View cartStatusLayout;
    private TextView cartStatusText;

    /**
     * Read at click time rather than at bind time, so a listener set after binding still receives
     * compare-button clicks; null means clicks are ignored.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    /**
     * Kept between bindList calls; if a later entities list holds no product entity, the index
     * from the earlier call is used unchanged.
     */
    private int productIndex = 0;
    /**
     * Resolved through ModuleLazy from CommonUiModule.VIEW_INTERACTOR_GLUE; get() is called on
     * every bindProduct to fill the engineering-mode info view.
     */
    private final ModuleLazy<ViewInteractorGlue> viewInteractorGlue = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);

    /**
     * Each of the three constructors calls initViews, so the cached view fields are populated
     * whichever way the view is created.
     */
    public AznDefaultView(Context context) {
        super(context);
        initViews();
    }

    public AznDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AznDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, so the returned
     * view is the row itself and every later lookup searches it; each cast fails with
     * ClassCastException if the layout uses a different widget type for an id.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.item_flexible_search_list, this);

        groupLayout = (LinearLayout) view.findViewById(R.id.item_group);
        groupTitle = (TextView) view.findViewById(R.id.item_group_title);
        itemImage = (ImageView) view.findViewById(R.id.item_image);
        compareAddButton = view.findViewById(R.id.compare_add_button);
        infoTitle = (TextView) view.findViewById(R.id.info_title);
        displayAttribute = (TextView) view.findViewById(R.id.text_display_attr);
        criteriaInfo = (TextView) view.findViewById(R.id.item_criteria_info);
        priceInfo = view.findViewById(R.id.item_price_info);
        promiseDeliveryDate = (TextView) view.findViewById(R.id.promise_delivery_date);
        shippingBenefitText = (TextView) view.findViewById(R.id.benefit_shipping_text);
        priceInfoLayout = (LinearLayout) view.findViewById(R.id.price_info_layout);
        salePriceInfo = (TextView) view.findViewById(R.id.coupang_sale_price_info);
        unitPriceInfo = (TextView) view.findViewById(R.id.coupang_unit_price_info);
        originalPriceInfo = (TextView) view.findViewById(R.id.coupang_orignal_price_info);
        deliveryBadge = (ImageView) view.findViewById(R.id.delivery_badge);
        priceExtraInfo = (TextView) view.findViewById(R.id.price_extra_info);
        subscribeInfoLayout = (LinearLayout) view.findViewById(R.id.layout_subscribe_info);
        subscribeSalePrice = (TextView) view.findViewById(R.id.subscribe_sale_price);
        subscriptionDiscountRate = (TextView) view.findViewById(R.id.subscription_discount_rate);
        subscribeCouponOriginalPrice = (TextView) view.findViewById(R.id.subscribe_coupon_discount_before_sales_price);
        ratingLayout = (LinearLayout) view.findViewById(R.id.layout_rating);
        ratingStarView = (RatingStarView) view.findViewById(R.id.rating_star_view);
        ratingCount = (TextView) view.findViewById(R.id.rating_count);
        saleStatusText = (TextView) view.findViewById(R.id.sale_status_text);
        benefitText = (TextView) view.findViewById(R.id.benefit_text);
        salesCount = (TextView) view.findViewById(R.id.item_count);
        subscriptionBadge = (ImageView) view.findViewById(R.id.subscribe_subscription_badge);
        subscriptionLargeBadge = (ImageView) view.findViewById(R.id.subscribe_subscription_large_badge);
        engModeInfo = (TextView) view.findViewById(R.id.eng_mode_info_view);
        compareAddIcon = view.findViewById(R.id.compare_add_icon);
        bestSellerBadgeLayout = (LinearLayout) view.findViewById(R.id.best_seller_badge_layout);
        bestSellerIcon = (ImageView) view.findViewById(R.id.best_seller_icon);
        bestSellerText = (TextView) view.findViewById(R.id.best_seller_text);
        bestSellerCategory = (TextView) view.findViewById(R.id.best_seller_category);
        contextualMenuButton = (ImageView) view.findViewById(R.id.contextual_menu_button);
        cartStatusLayout = view.findViewById(R.id.cart_status);
        cartStatusText = (TextView) view.findViewById(R.id.cart_status_text);
    }

    @Override
    public void bindWithMode(ListItemEntity listItemEntity, ViewMode mode) {
        // Both adapters wrap the same entity; the mode only affects the compare button.
        bindProduct(new ProductAdapter(listItemEntity), new ResourceAdapter(listItemEntity), listItemEntity, mode);
    }

    /**
     * Runs every setter on every bind so that a recycled row is fully overwritten. Badge lookups
     * that find no key pass null, and each badge setter hides its view in that case. The
     * transition name is the square thumbnail URL, so a shared-element transition can match this
     * image by URL.
     */
    protected void bindProduct(final ProductAdapter productAdapter, final ResourceAdapter resourceAdapter, final ListItemEntity entity, final ViewMode mode) {
        setDealTitle(productAdapter);
        setSaleCount(productAdapter);
        setSubscription(getContext(), productAdapter, resourceAdapter);
        setCriteriaPriceInfo(productAdapter);
        Map<BadgeType, ImageVO> badgeMap = resourceAdapter.getBadgeMap();
        setSaleStateBadge(badgeMap.get(BadgeType.SALESTATUS));
        setShippingBadge(badgeMap.get(BadgeType.SHIPPINGTYPE));
        setBenefitBadge(badgeMap.get(BadgeType.BENEFIT));
        setPromiseDeliveryDate(productAdapter);
        setDeliveryBadge(getContext(), resourceAdapter.getDeliveryBadge(), deliveryBadge);
        setBestSellerBadge(getContext(), resourceAdapter);
        setThumbnail(resourceAdapter);
        ViewCompat.setTransitionName(itemImage, resourceAdapter.getThumbnailSquareImageUrl());
        setCartStatus(entity);
        setRating(productAdapter.getRating(), entity);
        setCompareButton(entity, mode);
        viewInteractorGlue.get().setEngModeInfo(getContext(), engModeInfo, entity);
    }

    /**
     * In PRODUCT_COMPARE mode the button is always shown but enabled, with its icon, only for
     * ProductVitaminEntity items. NORMAL hides it, and any other mode leaves its visibility as the
     * previous bind set it. The click listener is replaced on every bind so it captures the entity
     * currently bound, not one from an earlier recycle.
     */
    private void setCompareButton(final ListItemEntity entity, ViewMode mode) {
        if (ViewMode.PRODUCT_COMPARE == mode) {
            if (entity instanceof ProductVitaminEntity) {
                compareAddButton.setEnabled(true);
                compareAddIcon.setVisibility(VISIBLE);
            } else {
                compareAddButton.setEnabled(false);
                compareAddIcon.setVisibility(GONE);
            }
            compareAddButton.setVisibility(View.VISIBLE);
        } else if (ViewMode.NORMAL == mode) {
            compareAddButton.setVisibility(View.GONE);
        }

        compareAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (innerItemClickListener != null) {
                    innerItemClickListener.onInnerItemClick(entity, compareAddButton);
                }
            }
        });
    }

    /**
     * Only ProductVitaminEntity and ProductEntity carry a cart status; for any other entity the
     * empty default hides the layout.
     */
    private void setCartStatus(ListItemEntity entity) {

        String cartStatus = "";
        if (entity instanceof ProductVitaminEntity) {
            cartStatus = ((ProductVitaminEntity) entity).getProduct().getCartStatus();
        } else if (entity instanceof ProductEntity) {
            cartStatus = ((ProductEntity) entity).getProduct().getCartStatus();
        }

        if (StringUtil.isNotEmpty(cartStatus)) {
            cartStatusText.setText(cartStatus);
            cartStatusLayout.setVisibility(View.VISIBLE);
        } else {
            cartStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is hidden first and shown only when the rating count is above zero. A
     * product-supplied count text is used verbatim; otherwise the count is formatted with grouping
     * and wrapped in parentheses, so 1234 ratings show as (1,234).
     */
    private void setRating(RatingVO ratingVO, ListItemEntity entity) {
        ratingLayout.setVisibility(View.GONE);
        if (ratingVO == null) {
            return;
        }
        if (ratingVO.getRatingCount() > 0) {
            final double rating = ratingVO.getRatingAverage();

            String ratingCountText = "";
            if (entity instanceof ProductVitaminEntity) {
                ratingCountText = ((ProductVitaminEntity) entity).getProduct().getRatingCountText();
            } else if (entity instanceof ProductEntity) {
                ratingCountText = ((ProductEntity) entity).getProduct().getRatingCountText();
            }

            ratingStarView.setFill(rating).setType(RatingStarView.RatingType.PRODUCT_CLP).update();

            if (StringUtil.isNotEmpty(ratingCountText)) {
                ratingCount.setText(String.format("%s", ratingCountText));
            } else {
                ratingCount.setText(String.format("(%s)", NumberUtil.format(ratingVO.getRatingCount(), "#,###")));
            }
            ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A square ImageVO with a URL is loaded through ImageInfoAdapter, and when the download
     * finishes, whether or not it succeeded, the view's current size is written back into that
     * same ImageVO and its high-quality flag cleared. Without such an ImageVO, the plain URL is
     * loaded with a LatencyManager listener instead. Both paths show list_loadingimage while
     * loading.
     */
    private void setThumbnail(ResourceAdapter resourceAdapter) {
        final ImageVO thumbnailImage = resourceAdapter.getThumbnailSquareImage();

        if (thumbnailImage != null && StringUtil.isNotEmpty(thumbnailImage.getUrl())) {
            ImageLoader.getInstance().load(new ImageInfoAdapter(thumbnailImage), itemImage, R.drawable.list_loadingimage, false, true, new ImageDownLoadListener() {
                @Override
                public void onDownloadCompleted(String url, boolean isSuccess) {
                    thumbnailImage.setWidth(itemImage.getWidth());
                    thumbnailImage.setHeight(itemImage.getHeight());
                    thumbnailImage.setHighQuality(false);
                }
            });
        } else {
            final String thumbnailSquareImageUrl = resourceAdapter.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().load(thumbnailSquareImageUrl, itemImage, R.drawable.list_loadingimage, LatencyManager.getInstance().createDownloadListener(thumbnailSquareImageUrl, itemImage));
        }
    }
    /**
     * Any non-null badge makes the text visible. One-row badges show their text and two-row badges
     * show prefix then postfix with no separator; if both flags are set the two-row text is
     * written last and wins, and if neither is set the text is left unchanged.
     */
    private void setSaleStateBadge(ImageVO imageVO) {
        if (imageVO == null) {
            saleStatusText.setVisibility(View.GONE);
            return;
        } else {
            saleStatusText.setVisibility(View.VISIBLE);
        }

        if (imageVO.isOneRow()) {
            saleStatusText.setText(imageVO.getText());
        }
        if (imageVO.isTwoRows()) {
            saleStatusText.setText(String.format("%s%s", imageVO.getPrefix(), imageVO.getPostfix()));
        }
    }

    /**
     * Hidden first; a non-empty attribute list is turned into one styled CharSequence using the
     * LIST_DEFAULT sub-view style before the view is shown.
     */
    private void setPromiseDeliveryDate(ProductAdapter productAdapter) {
        promiseDeliveryDate.setVisibility(View.GONE);
        List<TextAttributeVO> textAttributeVOList = productAdapter.getPromiseDeliveryDate();
        if (CollectionUtil.isNotEmpty(textAttributeVOList)) {
            CharSequence promiseDeliveryDateSpannable = SpannedUtil.fromTextAttributes(textAttributeVOList, SubViewType.LIST_DEFAULT);
            promiseDeliveryDate.setText(promiseDeliveryDateSpannable);
            promiseDeliveryDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All parts are appended in grey #888888. Any non-null badge shows the view, so a badge that
     * is neither one-row nor two-row produces an empty visible text.
     */
    private void setShippingBadge(ImageVO imageVO) {
        shippingBenefitText.setVisibility(GONE);
        SpannedUtil.SpannableBuilder sb = new SpannedUtil.SpannableBuilder();

        if (imageVO != null && imageVO.isOneRow()) {
            sb.append(imageVO.getText(), "#888888", false);
        } else if (imageVO != null &&imageVO.isTwoRows()) {
            sb.append(imageVO.getPrefix(), "#888888", false);
            sb.append(imageVO.getPostfix(), "#888888", false);
        }

        if (imageVO != null) {
            shippingBenefitText.setText(sb.build());
            shippingBenefitText.setVisibility(VISIBLE);
        }
    }

    /**
     * Only two-row badges pass the guard, and because the two-row assignment runs after the
     * one-row one, the visible text is always prefix followed by postfix.
     */
    private void setBenefitBadge(ImageVO imageVO) {
        if (imageVO == null || !imageVO.isTwoRows()) {
            benefitText.setVisibility(GONE);
            return;
        }

        benefitText.setVisibility(VISIBLE);

        if (imageVO.isOneRow()) {
            benefitText.setText(imageVO.getText());
        }

        if (imageVO.isTwoRows()) {
            benefitText.setText(String.format("%s%s", imageVO.getPrefix(), imageVO.getPostfix()));
        }
    }

    /**
     * Each level (adapter, badge map, BESTSELLER entry) is checked for null before use. The
     * badge's prefix fills the best-seller label and its text fills the category label, beside an
     * icon loaded from the badge URL.
     */
    private void setBestSellerBadge(Context context, ResourceAdapter resourceAdapter) {
        if (resourceAdapter != null && resourceAdapter.getBadgeMap() != null && resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER) != null) {
            bestSellerBadgeLayout.setVisibility(View.VISIBLE);
            ImageVO imageVO = resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER);
            AdapterHelper.loadBadgeImage(context, imageVO.getUrl(), bestSellerIcon, 0);
            bestSellerText.setText(imageVO.getPrefix());
            bestSellerCategory.setText(imageVO.getText());
        } else {
            bestSellerBadgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The base-price description also decides, in getCouponUnitPriceText, whether a bundle
     * description may appear as the unit price.
     */
    private void setCriteriaPriceInfo(ProductAdapter productAdapter) {
        if (StringUtil.isNotEmpty(productAdapter.getBasePriceDescription())) {
            criteriaInfo.setVisibility(View.VISIBLE);
            criteriaInfo.setText(productAdapter.getBasePriceDescription());
        } else {
            criteriaInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The regular price is set in both branches; subscribable products additionally fill and show
     * the subscription block.
     */
    private void setSubscription(final Context context, ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        if (productAdapter.isSubscribable()) {
            setPrice(context, productAdapter);
            setSubscribeInfo(context, productAdapter, resourceAdapter);
            subscribeInfoLayout.setVisibility(View.VISIBLE);
        } else {
            subscribeInfoLayout.setVisibility(View.GONE);
            setPrice(context, productAdapter);
        }
    }

    /**
     * Builds the main price line and the two optional lines around it. Unit and original price
     * start hidden and are shown only when their text exists, so the flags below record what ends
     * up visible and drive the final layout orientation.
     */
    private void setPrice(final Context context, ProductAdapter productAdapter) {
        boolean couponPriceDisplayed = false;
        boolean discountVisible = false;
        boolean unitPriceVisible = false;
        boolean oroginalPriceVisible = false;

        salePriceInfo.setVisibility(View.VISIBLE);
        unitPriceInfo.setVisibility(View.GONE);
        originalPriceInfo.setVisibility(View.GONE);

        String salesPriceText = "";

        SpannedUtil.SpannableBuilder salePriceBuilder = new SpannedUtil.SpannableBuilder();

        // The coupon price replaces the sale price only when it is positive and strictly lower.
        // For example, a sale price of 12,000 and a coupon price of 10,000 show 10,000; a coupon
        // price of 0 or 12,000 keeps the sale price string as the adapter supplies it.
        if (productAdapter.getAppliedCouponSalePrice() > 0 && productAdapter.getSalesPriceToInt() > productAdapter.getAppliedCouponSalePrice()) {
            couponPriceDisplayed = true;
            salesPriceText = NumberUtil.format(productAdapter.getAppliedCouponSalePrice(), "#,###");
        } else {
            salesPriceText = productAdapter.getSalesPrice();
        }

        // A coupon prefix takes precedence and is shown in red. Otherwise, a positive original
        // price with a non-zero discount rate shows a grey line such as 15% 14,000; when neither
        // holds, the line is hidden.
        if (StringUtil.isNotEmpty(productAdapter.getAppliedCouponSalePricePrefix())) {
            priceExtraInfo.setText(productAdapter.getAppliedCouponSalePricePrefix());
            priceExtraInfo.setTextColor(Color.parseColor("#ae0000"));
            priceExtraInfo.setVisibility(View.VISIBLE);
            discountVisible = false;
        } else if (productAdapter.getOriginalPrice() > 0 && productAdapter.getDiscountRate() != 0) {
            priceExtraInfo.setVisibility(View.VISIBLE);
            SpannedUtil.SpannableBuilder discountAndOriginalPriceBuilder = new SpannedUtil.SpannableBuilder();
            discountAndOriginalPriceBuilder.append(String.valueOf(productAdapter.getDiscountRate()) + "%", "#888888", false, 11);
            discountAndOriginalPriceBuilder.appendSpace();
            discountAndOriginalPriceBuilder.append(NumberUtil.format(productAdapter.getOriginalPrice(), "#,###"), "#888888", false, 11,true);
            priceExtraInfo.setText(discountAndOriginalPriceBuilder.build());
            // discountVisible suppresses the struck-through original price further down, so the
            // original price never appears twice.
            discountVisible = true;
        } else {
            priceExtraInfo.setVisibility(View.GONE);
        }

        // The price is bold red at size 16, followed by the price postfix string at size 14.
        salePriceBuilder.append(salesPriceText, "#ae0000", true, 16);
        salePriceBuilder.append(context.getString(R.string.search_price_postfix), "#ae0000", false, 14);

        // getCouponUnitPriceText is evaluated twice with the same inputs, once to test and once to
        // display.
        if (StringUtil.isNotEmpty(getCouponUnitPriceText(couponPriceDisplayed, productAdapter))) {
            unitPriceVisible = true;
            unitPriceInfo.setVisibility(VISIBLE);
            unitPriceInfo.setText(getCouponUnitPriceText(couponPriceDisplayed, productAdapter));
        }

        // Shown struck through only when the discount line is hidden; the strike flag is added to
        // the existing paint flags.
        if (StringUtil.isNotEmpty(getPriceText(context, couponPriceDisplayed, productAdapter)) && !discountVisible) {
            oroginalPriceVisible = true;
            originalPriceInfo.setText(getPriceText(context, couponPriceDisplayed, productAdapter));
            originalPriceInfo.setPaintFlags(originalPriceInfo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceInfo.setVisibility(VISIBLE);
        }

        // With both secondary lines visible the price block stacks vertically, and otherwise it
        // stays on one row.
        if (unitPriceVisible && oroginalPriceVisible) {
            priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            priceInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        salePriceInfo.setText(salePriceBuilder.build());
    }

    /**
     * When the discount rate is hidden, the large badge is used and the small one hidden, and
     * otherwise the reverse. The hidden badge is set to GONE here, while the chosen one is reset
     * and possibly shown by setSubscriptionBadge.
     */
    private void setSubscribeInfo(Context context, ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        boolean shouldHideDiscountRate = productAdapter.shouldHideSubscriptionDiscountRate();
        if (shouldHideDiscountRate) {
            subscriptionBadge.setVisibility(GONE);
        } else {
            subscriptionLargeBadge.setVisibility(GONE);
        }
        setSubscribeSalePrice(context, productAdapter, shouldHideDiscountRate);
        setSubscribeDiscountRate(context, productAdapter, shouldHideDiscountRate);
        setSubscribeOriginalPrice(context, productAdapter, shouldHideDiscountRate);
        setSubscriptionBadge(context, resourceAdapter.getSubscriptionBadge(), (shouldHideDiscountRate) ? subscriptionLargeBadge : subscriptionBadge);
    }

    private String getSubscribePriceText(ProductAdapter productAdapter) {
        // Uses the coupon subscription price only under the same strictly-lower rule as
        // isCouponSubscribeApplied.
        return isCouponSubscribeApplied(productAdapter) ? productAdapter.getAppliedCouponSubscribeSalesPrice() : productAdapter.getSubscribeSalesPrice();
    }

    /**
     * True when the coupon subscription price is positive and below the plain subscription price:
     * 9,000 with coupon 8,000 is true, but a coupon of 0 or 9,000 is false.
     */
    private boolean isCouponSubscribeApplied(ProductAdapter productAdapter) {
        return productAdapter.getAppliedCouponSubscribeSalesPriceToInt() > 0 && productAdapter.getSubscribeSalesPriceToInt() > productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
    }

    /**
     * The badge background is applied on every bind, even when the rate view ends up hidden.
     */
    private void setSubscribeDiscountRate(Context context, ProductAdapter productAdapter, boolean shouldHideDiscountRate) {
        subscriptionDiscountRate.setBackgroundResource(R.drawable.img_subscribe_bedge_bg);
        if (shouldHideDiscountRate) {
            subscriptionDiscountRate.setVisibility(View.GONE);
        } else {
            subscriptionDiscountRate.setText(SubscribeSpannableUtil.createDiscountRateText(context,
                    productAdapter.getSubscribeDiscountRate(), 10, true));
            subscriptionDiscountRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden first and shown only when the badge has a non-empty icon-text URL to load into the
     * chosen view.
     */
    private void setSubscriptionBadge(Context context, ImageVO subscriptionBadge, ImageView subscriptionBadgeImageView) {
        subscriptionBadgeImageView.setVisibility(GONE);
        if (subscriptionBadge != null && !StringUtil.isEmpty(subscriptionBadge.getSubscriptionIconTextUrl())) {
            AdapterHelper.loadBadgeImage(context, subscriptionBadge.getSubscriptionIconTextUrl(), subscriptionBadgeImageView, 0);
            subscriptionBadgeImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * The plain subscription price is shown struck through only when a cheaper coupon subscription
     * price is displayed and the rate is not hidden. setPaintFlags here replaces all paint flags
     * with just the strike flag.
     */
    private void setSubscribeOriginalPrice(Context context, ProductAdapter productAdapter, boolean shouldHideDiscountRate) {
        if (!shouldHideDiscountRate && isCouponSubscribeApplied(productAdapter)) {
            subscribeCouponOriginalPrice.setText(context.getString(R.string.price_won, productAdapter.getSubscribeSalesPrice()));
            subscribeCouponOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            subscribeCouponOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            subscribeCouponOriginalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * When the rate is hidden, a grey subscribable message replaces the price; otherwise the price
     * uses the same red bold 16 and 14 styling as the main sale price. The SPANNABLE buffer type
     * keeps the spans editable.
     */
    private void setSubscribeSalePrice(Context context, ProductAdapter productAdapter, boolean shouldHideDiscountRate) {
        SpannedUtil.SpannableBuilder sb = new SpannedUtil.SpannableBuilder();
        if (shouldHideDiscountRate) {
            sb.append(context.getString(R.string.plp_subscribeable_text_message), "#888888", false, 12);
        } else {
            sb.append(getSubscribePriceText(productAdapter), "#ae0000", true, 16);
            sb.append(context.getString(R.string.search_price_postfix), "#ae0000", false, 14);
        }
        subscribeSalePrice.setText(sb.build(), TextView.BufferType.SPANNABLE);
    }

    /**
     * Hidden when the adapter has no sales-count text.
     */
    private void setSaleCount(ProductAdapter productAdapter) {
        if (StringUtil.isNotEmpty(productAdapter.getSalesCountText())) {
            salesCount.setVisibility(View.VISIBLE);
            salesCount.setText(productAdapter.getSalesCountText());
        } else {
            salesCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindList(ListItemEntity entity, ListItemEntity previousEntity, int index, String templateName, List<ListItemEntity> entities) {
        groupLayout.setClickable(true);
        groupLayout.setVisibility(View.GONE);
        groupTitle.setVisibility(View.GONE);

        if (CategoryType.SEARCH.name().equals(templateName) && entity.getGroupId() != null) {
            return;
        }

        if (!CategoryType.PROMOTION.name().equals(templateName)) {
            return;
        }

        if (TextUtils.isEmpty(entity.getGroupName())) {
            return;
        }

        for (ListItemEntity listItemEntity : entities) {
            if (listItemEntity instanceof ProductEntity || listItemEntity instanceof ProductVitaminEntity) {
                productIndex = entities.indexOf(listItemEntity);
                break;
            }
        }

        // Show the group header on the first product and wherever the group changes
        if (productIndex == index || (previousEntity != null && previousEntity.getGroupId() != null && !previousEntity.getGroupId().equals(entity.getGroupId()))) {
            groupLayout.setVisibility(View.VISIBLE);
            groupTitle.setVisibility(View.VISIBLE);
            groupTitle.setText(entity.getGroupName());
        }
    }

    /**
     * The title is always set; the display-attribute line appears only when that text exists.
     */
    private void setDealTitle(ProductAdapter productAdapter) {
        String title = productAdapter.getName();
        infoTitle.setText(title);
        if (StringUtil.isNotEmpty(productAdapter.getDisplayAttributes())) {
            displayAttribute.setText(productAdapter.getDisplayAttributes());
            displayAttribute.setVisibility(View.VISIBLE);
        } else {
            displayAttribute.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden for a null badge or one without an icon URL.
     */
    private void setDeliveryBadge(Context context, ImageVO deliveryBadgeVO, ImageView deliveryBadge) {
        if (deliveryBadgeVO == null) {
            deliveryBadge.setVisibility(View.GONE);
            return;
        }
        if (StringUtil.isNotEmpty(deliveryBadgeVO.getIconUrl())) {
            AdapterHelper.loadBadgeImage(context, deliveryBadgeVO.getIconUrl(), deliveryBadge, 0);
            deliveryBadge.setVisibility(VISIBLE);
        } else {
            deliveryBadge.setVisibility(View.GONE);
        }
    }

    public ViewInnerItemListener.ClickListener getViewInnerItemClickListener() {
        return innerItemClickListener;
    }

    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.innerItemClickListener = clickListener;
    }

    /**
     * When the coupon price is shown, returns the coupon unit price. Otherwise it returns the
     * bundle description, but only if no base-price description exists, since criteriaInfo already
     * shows that. It returns null when neither applies, which keeps the unit-price line hidden.
     */
    private String getCouponUnitPriceText(boolean couponPriceDisplayed, ProductAdapter productAdapter) {
        if (couponPriceDisplayed && StringUtil.isNotEmpty(productAdapter.getAppliedCouponUnitPrice())) {
            return productAdapter.getAppliedCouponUnitPrice();
        } else if (!couponPriceDisplayed && StringUtil.isNotEmpty(productAdapter.getBundleDescription()) && StringUtil.isEmpty(productAdapter.getBasePriceDescription())) {
            return productAdapter.getBundleDescription();
        }
        return null;
    }

    /**
     * When the coupon price is shown, the regular sale price plus postfix becomes the
     * struck-through before price. Otherwise the original price text is used only when the
     * original exceeds the sale price, so 15,000 against 12,000 qualifies but 12,000 against
     * 12,000 returns null.
     */
    private String getPriceText(Context context, boolean couponPriceDisplayed, ProductAdapter productAdapter) {
        if (couponPriceDisplayed) {
            return productAdapter.getSalesPrice() + context.getString(R.string.search_price_postfix);
        } else if (productAdapter.getOriginalPrice() > productAdapter.getSalesPriceToInt() && StringUtil.isNotEmpty(productAdapter.getOriginalPriceText())) {
            return productAdapter.getOriginalPriceText();
        }
        return null;
    }
}

/*
 * Shows one product as a wide panorama card in a list. Every constructor inflates a fixed layout
 * into this view, stores its child views in package-visible fields, and sizes the main image to
 * the device width at the configured panorama ratio. setData passes the entity to
 * PanoramaViewV2DataBinderByDisplayItem, which reads and writes those fields directly.
 * bindPanoramaItem shows a group title bar only where a new group starts, which it decides by
 * comparing the item with the previous one. The fields are null until initViews runs, so binding
 * is only valid after construction has finished.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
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
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.widget.review.ReviewSimpleInfoView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IPanoramaViewHolder;

public class PanoramaViewV2 extends RelativeLayout implements IPanoramaViewHolder<ListItemEntity>{

    /**
     * Set only by the (Context, SubViewType) constructor; the two attribute-set constructors leave
     * it null.
     */
    SubViewType subViewType;

    /**
     * Package-private so the binder class in the same package can set text, images and visibility
     * on these views without accessors.
     */
    FrameLayout group;
    TextView groupTitle;
    ImageView image;
    ImageView imageClip;
    ImageView cornerTagImage;
    TextView saleStatusText;
    TextView shippingText;
    TextView benefitText;
    TextView infoTitle;
    LinearLayout descriptionLayout;
    TextView displayAttrText;
    TextView criteriaInfo;
    TextView itemDescription;
    LinearLayout priceLayout;
    TextView couponPricePrefix;
    View couponPriceDivider;

    TextView coupangPrice;
    TextView originalPrice;
    TextView discountRate;
    TextView bundleInfo;
    ImageView deliveryBadge;
    ReviewSimpleInfoView reviewInfo;
    TextView itemCount;
    TextView promiseDeliveryDate;

    LinearLayout subscribePriceLayout;
    ImageView subscriptionLargeBadge;
    TextView subscribeSalePrice;
    ImageView subscribeBadge;
    TextView subscriptionDiscountRate;

    TextView engModeInfo;

    TextView rankingScore;
    TextView bestBadge;
    LinearLayout rankingBadgeUnit;

    LinearLayout bestSellerBadgeLayout;
    ImageView bestSellerIcon;
    TextView bestSellerText;
    TextView bestSellerCategory;

    LinearLayout benefitLayout;
    TextView outOfStockInfo;

    /**
     * Used when the view is created in code: it stores the sub view type first and then inflates
     * the layout through bindSubViewType.
     */
    public PanoramaViewV2(Context context, SubViewType subViewType) {
        super(context);

        bindSubViewType(subViewType);
    }

    /**
     * Used when the view is inflated from XML: it inflates straight away and never sets
     * subViewType.
     */
    public PanoramaViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public PanoramaViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout as children of this
        // RelativeLayout, so each findViewById below searches those new children.
        final View view = inflate(getContext(), R.layout.item_panorama_v2_list, this);

        group = view.findViewById(R.id.item_group);
        groupTitle = view.findViewById(R.id.item_group_title);
        image = view.findViewById(R.id.item_image);
        imageClip = view.findViewById(R.id.item_image_clip);
        cornerTagImage = view.findViewById(R.id.item_image_corner_tag);
        saleStatusText = view.findViewById(R.id.sale_status_text);
        shippingText = view.findViewById(R.id.shipping_text);
        benefitText = view.findViewById(R.id.benefit_text);
        infoTitle = view.findViewById(R.id.info_title);
        descriptionLayout = view.findViewById(R.id.description_layout);
        displayAttrText = view.findViewById(R.id.text_display_attr);
        criteriaInfo = view.findViewById(R.id.item_creteria_info);
        itemDescription = view.findViewById(R.id.item_description);
        priceLayout = view.findViewById(R.id.item_price);
        couponPricePrefix = view.findViewById(R.id.applied_coupon_sale_price_prefix);
        couponPriceDivider = view.findViewById(R.id.applied_coupon_sale_price_prefix_divider);
        discountRate = view.findViewById(R.id.discount_rate);
        bundleInfo = view.findViewById(R.id.item_bundle_info);
        coupangPrice = view.findViewById(R.id.info_coupang_price);
        originalPrice = view.findViewById(R.id.info_original_price);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        reviewInfo = view.findViewById(R.id.review_simple_info);
        itemCount = view.findViewById(R.id.item_count);
        promiseDeliveryDate = view.findViewById(R.id.promise_delivery_date);
        subscribePriceLayout = view.findViewById(R.id.subscribe_price_info_layout);
        subscriptionLargeBadge = view.findViewById(R.id.subscribe_subscription_large_badge);
        subscribeSalePrice = view.findViewById(R.id.subscribe_sale_price);
        subscribeBadge = view.findViewById(R.id.subscribe_subscription_badge);
        subscriptionDiscountRate = view.findViewById(R.id.subscription_discount_rate);

        engModeInfo = view.findViewById(R.id.eng_mode_info_view);

        rankingScore = view.findViewById(R.id.ranking_score);
        bestBadge = view.findViewById(R.id.best_badge);
        rankingBadgeUnit = view.findViewById(R.id.ranking_badge_unit);

        bestSellerBadgeLayout = view.findViewById(R.id.best_seller_badge_layout);
        bestSellerIcon = view.findViewById(R.id.best_seller_icon);
        bestSellerText = view.findViewById(R.id.best_seller_text);
        bestSellerCategory = view.findViewById(R.id.best_seller_category);

        benefitLayout = view.findViewById(R.id.benefit_layout);
        outOfStockInfo = view.findViewById(R.id.out_of_stock_info);

        // Scale the image to the device width, keeping the configured panorama ratio
        RelativeLayout.LayoutParams params = (LayoutParams) image.getLayoutParams();
        params.width = DeviceInfoSharedPref.getDeviceWidth();
        // The multiplication comes before the division to keep integer precision, and the result
        // is truncated. For example, width 1080 with height ratio 9 and width ratio 16 gives
        // 1080*9/16 = 607. A width ratio of zero would throw ArithmeticException. The cast above
        // requires the image's parent in the layout to be a RelativeLayout.
        params.height = (params.width * AppInfoSharedPref.getPanoramaHeightRatio()) / AppInfoSharedPref.getPanoramaWidthRatio();
    }

    private void bindSubViewType(final SubViewType subViewType) {
        this.subViewType = subViewType;

        initViews();
    }

    @Override
    public void setData(final ListItemEntity data) {
        // A new binder is made on each call and holds only this view, so no binding state carries
        // over between items except what the child views themselves keep.
        new PanoramaViewV2DataBinderByDisplayItem(this).bind(data);
    }

    @Override
    public void bindPanoramaItem(final ListItemEntity data, final ListItemEntity prevItem,
                                 final int index, final String trackingCode) {
        // Hides the header before any check, so a title shown for an earlier item does not stay
        // visible here. A search tracking code or a null group id leaves it hidden.
        group.setVisibility(View.GONE);
        group.setClickable(true);
        groupTitle.setVisibility(View.GONE);

        if (!CategoryType.SEARCH.name().equals(trackingCode) && data.getGroupId() != null) {
            // The first row always opens a header. After that, a header appears only where the
            // group id changes: previous "A" and current "B" shows it, previous "A" and current
            // "A" hides it. A null prevItem or a null previous group id also falls to the hiding
            // branch.
            if (index == 0) {
                group.setVisibility(View.VISIBLE);
                groupTitle.setBackgroundResource(AdapterHelper.getTitleBarDrawable(trackingCode));
                groupTitle.setVisibility(View.VISIBLE);
                groupTitle.setText(data.getGroupName());
            } else if (prevItem != null && prevItem.getGroupId() != null
                && !prevItem.getGroupId().equals(data.getGroupId())) {
                group.setVisibility(View.VISIBLE);
                groupTitle.setBackgroundResource(AdapterHelper.getTitleBarDrawable(trackingCode));
                groupTitle.setVisibility(View.VISIBLE);
                groupTitle.setText(data.getGroupName());
            } else {
                group.setVisibility(View.GONE);
                groupTitle.setVisibility(View.GONE);
            }
        }
    }
}

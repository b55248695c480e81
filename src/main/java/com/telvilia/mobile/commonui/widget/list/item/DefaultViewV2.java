/*
 * Shows one product row with an optional group header, image, title, prices, subscription info,
 * rating, badges and action buttons. Views are inflated once and kept in package-private fields.
 * DefaultViewV2DataBinderByDisplayItem, created anew on each bindWithMode call, writes those
 * fields directly. After the binder runs, the price row's orientation is recomputed from its new
 * measured width. bindList separately decides whether a group title header appears above the row,
 * based on the category type and the items' group ids. The inner click listener is stored here and
 * read by the binder's button handlers at tap time.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IDefaultViewHolder;

import java.util.List;

public class DefaultViewV2 extends RelativeLayout implements IDefaultViewHolder<ListItemEntity> {

    /**
     * Set only by the SubViewType constructor, before inflation; the two XML constructors leave it
     * null.
     */
    public SubViewType viewType;
    LinearLayout itemGroup;
    TextView itemGroupTitle;

    ImageView itemImage;
    View compareAddButton;
    TextView engModeInfoView;
    TextView infoTitle;
    TextView textDisplayAttr;
    TextView extraInfo;
    TextView promiseDeliveryDate;

    /**
     * adjustPriceOrientation switches this container between horizontal and vertical.
     */
    LinearLayout priceInfoLayout;

    /* Price Layout */
    LinearLayout coupangPriceLayout;
    TextView coupangSalePriceInfo;
    TextView coupangUnitPriceInfo;
    TextView coupangOriginalPriceInfo;
    ImageView deliveryBadge;
    TextView discountAtOnce;
    TextView discountRate;
    TextView discountDelimiter;
    LinearLayout subscribeInfoLayout;
    ImageView subscribeSubscriptionLargeBadge;
    ImageView subscribeSubscriptionBadge;
    TextView subscribeSalePrice;
    TextView subscriptionDiscountRate;
    View compareAddIcon;
    LinearLayout ratingLayout;
    RatingStarView ratingStarView;
    TextView ratingCount;

    /* By Services Layout */
    TextView saleStatusText;
    TextView benefitText;

    /* Best seller Layout */
    LinearLayout bestSellerBadgeLayout;
    ImageView bestSellerIcon;
    TextView bestSellerText;
    TextView bestSellerCategory;
    TextView benefitShippingText;
    ImageView contextualMenuButton;

    // 장바구니 상품 상태 표시
    View cartStatus;
    TextView cartStatusText;

    View benefitsInfoLayout;
    View detailPriceInfoLayout;
    TextView outOfStockInfo;

    /**
     * Stored here but invoked by the binder's button handlers through
     * getViewInnerItemClickListener.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    /**
     * Holds the index of the first product-type entity found by the last bindList call. It
     * persists across binds and keeps its previous value (0 at start) when a list contains no such
     * entity.
     */
    private int productIndex = 0;


    @SuppressWarnings("unused")
    public DefaultViewV2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @SuppressWarnings("unused")
    public DefaultViewV2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Rows created in code go through initWithType, which records the sub-view type before
     * inflating.
     */
    public DefaultViewV2(final Context context, final SubViewType viewType) {
        super(context);
        initWithType(viewType);
    }

    private void initViews() {
        // The layout is attached to this view, so v is this view; findViewById returns null for
        // any id the layout lacks.
        final View v = inflate(getContext(), R.layout.item_default_v2_list, this);

        itemGroup = v.findViewById(R.id.item_group);
        itemGroupTitle = v.findViewById(R.id.item_group_title);

        itemImage = v.findViewById(R.id.item_image);
        compareAddButton = v.findViewById(R.id.compare_add_button);
        infoTitle = v.findViewById(R.id.info_title);
        textDisplayAttr = v.findViewById(R.id.text_display_attr);
        extraInfo = v.findViewById(R.id.extra_info);

        promiseDeliveryDate = v.findViewById(R.id.promise_delivery_date);
        benefitShippingText = v.findViewById(R.id.benefit_shipping_text);
        priceInfoLayout = v.findViewById(R.id.price_info_layout);
        coupangPriceLayout = v.findViewById(R.id.coupang_price_layout);
        coupangSalePriceInfo = v.findViewById(R.id.coupang_sale_price_info);
        coupangUnitPriceInfo = v.findViewById(R.id.coupang_unit_price_info);
        coupangOriginalPriceInfo = v.findViewById(R.id.coupang_orignal_price_info);
        deliveryBadge = v.findViewById(R.id.delivery_badge);
        discountAtOnce = v.findViewById(R.id.discount_at_once);
        discountRate = v.findViewById(R.id.discount_rate);
        discountDelimiter = v.findViewById(R.id.discount_delimiter);
        subscribeInfoLayout = v.findViewById(R.id.layout_subscribe_info);
        subscribeSalePrice = v.findViewById(R.id.subscribe_sale_price);
        subscriptionDiscountRate = v.findViewById(R.id.subscription_discount_rate);
        ratingLayout = v.findViewById(R.id.layout_rating);
        ratingStarView = v.findViewById(R.id.rating_star_view);
        ratingCount = v.findViewById(R.id.rating_count);
        saleStatusText = v.findViewById(R.id.sale_status_text);
        benefitText = v.findViewById(R.id.benefit_text);
        subscribeSubscriptionBadge = v.findViewById(R.id.subscribe_subscription_badge);
        subscribeSubscriptionLargeBadge = v.findViewById(R.id.subscribe_subscription_large_badge);
        engModeInfoView = v.findViewById(R.id.eng_mode_info_view);
        compareAddIcon = v.findViewById(R.id.compare_add_icon);
        bestSellerBadgeLayout = v.findViewById(R.id.best_seller_badge_layout);
        bestSellerIcon = v.findViewById(R.id.best_seller_icon);
        bestSellerText = v.findViewById(R.id.best_seller_text);
        bestSellerCategory = v.findViewById(R.id.best_seller_category);
        contextualMenuButton = v.findViewById(R.id.contextual_menu_button);
        cartStatus = v.findViewById(R.id.cart_status);
        cartStatusText = v.findViewById(R.id.cart_status_text);
        benefitsInfoLayout = v.findViewById(R.id.benefits_info_layout);
        detailPriceInfoLayout = v.findViewById(R.id.detail_price_info_layout);
        outOfStockInfo = v.findViewById(R.id.out_of_stock_info);
    }

    private void initWithType(SubViewType viewType) {
        this.viewType = viewType;
        initViews();
    }

    @Override
    public void bindWithMode(final ListItemEntity entity, final ViewMode viewMode) {
        DefaultViewV2DataBinderByDisplayItem dataBinder = new DefaultViewV2DataBinderByDisplayItem(this);
        dataBinder.bindData(entity, viewMode);

        // Runs after binding so the measurement sees the new price, discount and badge content;
        // measuring first would size the row for the previous item's content.
        adjustPriceOrientation();
    }

    // Stacks the price area vertically when it is wider than two thirds of the content area
    private void adjustPriceOrientation() {
        // The width comes from a stored device value rather than from this view's own width, so
        // the decision does not have to wait for layout.
        final int screenWidthPixels = DeviceInfoSharedPref.getDeviceWidth();
        final int marginPixels = 10;
        final int leftMarginPixels = 10;
        final int rightMarginPixels = 10;
        final int productImageWidthDp = 100;
        final int itemProductImageWidthPixels = WidgetUtil.dpToPx(productImageWidthDp);
        // The three 10 values and the 100 image width all pass through dpToPx, so despite their
        // names they are dp. For example, if dpToPx gives 300 for the image and 30 for each margin
        // on a 1080-pixel screen, the content area is 1080 - 300 - 90 = 690 and the allowed price
        // width is 690 * 0.6666667, about 460.
        final int contentAreablePixels = screenWidthPixels - itemProductImageWidthPixels
                - (WidgetUtil.dpToPx(marginPixels) + WidgetUtil.dpToPx(leftMarginPixels) + WidgetUtil.dpToPx(rightMarginPixels));
        final float allowedMaxWidthPercent = 0.6666667f;
        final float allowedPriceAreaPixels = contentAreablePixels * allowedMaxWidthPercent;
        final int fourPixels = 4;
        final int twoPixels = 2;

        // The width spec is AT_MOST a quarter of Integer.MAX_VALUE, which is effectively
        // unbounded, and 0 is the UNSPECIFIED height spec. The width read next is therefore the
        // natural width, not one squeezed by the current row layout.
        priceInfoLayout.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
        final int priceAreaPixels = coupangPriceLayout.getMeasuredWidth();
        // The cast requires the badge's parent to be a LinearLayout; the badge margins change
        // together with the orientation.
        LinearLayout.LayoutParams deliveryImageLayoutParams = (LinearLayout.LayoutParams) deliveryBadge.getLayoutParams();
        // Continuing the example, a measured width of 500 exceeds 460, so the row stacks
        // vertically with 2dp above and below the badge. A width of 400 keeps it horizontal with a
        // 4dp gap to the left of the badge.
        if (allowedPriceAreaPixels < priceAreaPixels) {
            priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
            deliveryImageLayoutParams.setMargins(0, WidgetUtil.dpToPx(twoPixels), 0, WidgetUtil.dpToPx(twoPixels));
        } else {
            priceInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
            deliveryImageLayoutParams.setMargins(WidgetUtil.dpToPx(fourPixels), 0, 0, 0);
        }
    }

    @Override
    public void bindList(final ListItemEntity listItemData, final ListItemEntity additionalItemData, final int position, final String categoryType, final List<ListItemEntity> list) {
        // The header is hidden first because rows are reused; every early return below therefore
        // leaves it hidden.
        itemGroup.setClickable(true);
        itemGroup.setVisibility(GONE);
        itemGroupTitle.setVisibility(GONE);

        // Search items with a group id get no header, and neither does any category other than
        // promotion. A promotion item also needs a non-empty group name.
        if (CategoryType.SEARCH.name().equals(categoryType) && listItemData.getGroupId() != null) {
            return;
        }
        if (!CategoryType.PROMOTION.name().equals(categoryType)) {
            return;
        }
        if (TextUtils.isEmpty(listItemData.getGroupName())) {
            return;
        }

        // Finds the position of the first plain or vitamin product entity in the whole list.
        // indexOf returns the first element equal to it, which is that same entry unless an
        // earlier one compares equal.
        for (final ListItemEntity data : list) {
            if (data instanceof ProductEntity) {
                productIndex = list.indexOf(data);
                break;
            } else if (data instanceof ProductVitaminEntity) {
                productIndex = list.indexOf(data);
                break;
            }
        }

        // The item at the first product position always shows its group name as a header.
        if (productIndex == position) {
            itemGroup.setVisibility(VISIBLE);
            itemGroupTitle.setVisibility(VISIBLE);
            itemGroupTitle.setText(listItemData.getGroupName());
            return;
        }

        // Otherwise a header appears only when the additional item has a group id that differs
        // from this item's. For example, additional id 7 and this id 8 shows this item's group
        // name. A null additional item or a null additional id shows no header.
        if (additionalItemData != null && additionalItemData.getGroupId() != null &&
                !additionalItemData.getGroupId().equals(listItemData.getGroupId())) {
            itemGroup.setVisibility(VISIBLE);
            itemGroupTitle.setVisibility(VISIBLE);
            itemGroupTitle.setText(listItemData.getGroupName());
        }
    }

    public ViewInnerItemListener.ClickListener getViewInnerItemClickListener() {
        return innerItemClickListener;
    }

    @Override
    public void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener clickListener) {
        this.innerItemClickListener = clickListener;
    }

}

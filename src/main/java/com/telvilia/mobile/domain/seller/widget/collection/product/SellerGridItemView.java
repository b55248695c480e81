/*
 * A grid cell for seller product collections that inflates its item layout into itself and sizes
 * the thumbnail to a square half the device width. Construction inflates the layout, then builds a
 * ViewHolderItem whose fields ButterKnife fills, then sets the image sizes. bindItem hands the
 * content work to DataBinderForSellerGridViewByDisplayItem and installs a click handler. That
 * handler forwards the item and the root view to the listener stored in
 * viewInnerItemClickListener. The listener is read at click time, so it may be set before or after
 * bindItem.
 */
package com.telvilia.mobile.domain.seller.widget.collection.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;

public class SellerGridItemView extends LinearLayout {

    /**
     * Holds the bound child views; created in initView and replaceable through setHolderItem, and
     * both bindItem and the click handler read the current one.
     */
    private ViewHolderItem holderItem;
    /**
     * Null unless the SubViewType constructor or setSubViewType supplied it.
     */
    private SubViewType subViewType;

    private SellerViewInnerItemListener viewInnerItemClickListener;
    /**
     * Half the device width in pixels once the image sizes are set; stays 0 if the stored device
     * width was not positive.
     */
    private int itemLayoutWidth;

    public SellerGridItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Stores the sub view type before inflating, so it is already set when initView runs.
     */
    public SellerGridItemView(Context context, SubViewType subViewType) {
        super(context);
        initViewWithSubViewType(subViewType);
    }

    public SellerGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With this as the parent the layout is attached to this view and inflate returns this
        // view, so the holder's rootView is the grid item itself.
        View root = inflate(getContext(), R.layout.item_seller_collection_product, this);
        this.holderItem = new ViewHolderItem(root);
        // 이미지 높이 설정
        setImageViewHeight(this.holderItem);
    }

    private void initViewWithSubViewType(SubViewType subViewType){
        this.subViewType = subViewType;
        initView();
    }
    public ViewHolderItem getHolderItem() { return holderItem; }

    /**
     * bindItem and later clicks use the holder given here, not the one built at construction.
     */
    public void setHolderItem(ViewHolderItem holderItem) { this.holderItem = holderItem; }

    public SellerViewInnerItemListener getViewInnerItemClickListener() {
        return viewInnerItemClickListener;
    }

    public int getItemLayoutWidth() {
        return itemLayoutWidth;
    }

    public void setItemLayoutWidth(int itemLayoutWidth) {
        this.itemLayoutWidth = itemLayoutWidth;
    }

    public SubViewType getSubViewType() {
        return subViewType;
    }

    public void setSubViewType(SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    /**
     * Sets the thumbnail and the compare icon to the same square size, computed from the stored
     * device width.
     */
    private void setImageViewHeight(ViewHolderItem holder) {
        if (holder == null) {
            return;
        }

        // If the stored width is 0 or negative, both images keep the sizes from the layout file
        // and itemLayoutWidth is left unchanged.
        final int width = DeviceInfoSharedPref.getDeviceWidth();
        // 상품 아이템 뷰 너비 지정
        if (width > 0) {
            // Integer halving, so 1080 gives 540 and 1081 also gives 540.
            this.itemLayoutWidth = width / 2;
            // The new params replace whatever the layout file set on the thumbnail and carry only
            // the size; the thumbnail's parent must be a RelativeLayout for this params type.
            RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(itemLayoutWidth, itemLayoutWidth);
            holder.thumbnailImage.setLayoutParams(imageLp);

            // A separate params object of the same size, so the icon covers exactly the thumbnail
            // square.
            RelativeLayout.LayoutParams imageBannerLp = new RelativeLayout.LayoutParams(itemLayoutWidth, itemLayoutWidth);
            holder.compareAddIcon.setLayoutParams(imageBannerLp);
        }
    }

    /**
     * The policy argument is not read here; viewMode is passed on to the data binder.
     */
    public void bindItem(final ListItemEntity item, int policy, ViewMode viewMode) {
        if (item == null) {
            // INVISIBLE keeps the cell's space in the grid, unlike GONE; returning early leaves
            // any click handler set by an earlier bind in place.
            holderItem.rootView.setVisibility(INVISIBLE);
            return;
        }

        // A fresh binder on each call reads the views through this grid item and fills them from
        // the item.
        new DataBinderForSellerGridViewByDisplayItem(this).bind(item, viewMode);

        // Replaces the previous handler, so a click always reports the item from the latest
        // non-null bind.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so clicks before a listener is set do nothing.
                if (viewInnerItemClickListener != null) {
                    viewInnerItemClickListener.onItemViewEvent(item, holderItem.rootView);
                }
            }
        });
    }

    public void setViewInnerItemClickListener(SellerViewInnerItemListener viewInnerItemClickListener) {
        this.viewInnerItemClickListener = viewInnerItemClickListener;
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    public static class ViewHolderItem {

        @BindView(2131427844)
        ImageView thumbnailImage;

        /* 비교하기 추가 버튼 */
        @BindView(2131427535)
        View compareAddButton;

        @BindView(2131427536)
        ImageView compareAddIcon;

        /* title */
        @BindView(2131427814)
        TextView title;

        /* extra info */
        @BindView(2131427662)
        TextView extraInfo;

        /* displayAttr */
        @BindView(2131428348)
        TextView displayAttr;

        /* 쿠팡가 가격 정보 */
        @BindView(2131427558)
        TextView coupangPrice;

        /* 쿠팡가에 붙는 프리픽스 - 쿠폰적용가 */
        @BindView(2131427368)
        TextView appliedCouponSalePricePrefix;

        /* 쿠폰적용가 프리픽스와 쿠팡가 사이의 구분선 */
        @BindView(2131427369)
        View appliedCouponSalePricePrefixDivider;

        /* 할인율과 원가 정보를 담고있는 레이아웃 */
        @BindView(2131427614)
        LinearLayout discountLayout;

        /* 할인율 정보 */
        @BindView(2131427616)
        TextView discountRate;

        /* 원가 정보 */
        @BindView(2131427811)
        TextView originalPrice;

        /* 단위당 가격 정보 */
        @BindView(2131427562)
        TextView unitPrice;

        /* 배지 */
        @BindView(2131427586)
        ImageView deliveryBadge;

        /* 구독 */
        @BindView(2131427923)
        LinearLayout subscribeBody;

        /* 구독 - 상품 가격 */
        @BindView(2131428293)
        TextView subscribe_priceInfo;

        @BindView(2131428309)
        TextView subscriptionDiscountRate;

        /* 배송 예정일 문구 */
        @BindView(2131428097)
        TextView pddInformation;

        /* 판매건수 */
        @BindView(2131428243)
        TextView soldCount;

        /* 평점 부분 */
        @BindView(2131427906)
        LinearLayout layoutRating;

        /* 평점 */
        @BindView(2131428114)
        RatingStarView ratingStarView;

        /* 리뷰 건수 */
        @BindView(2131428110)
        TextView ratingCount;

        /* 헤택 레이아웃 부분 */
        @BindView(2131427872)
        LinearLayout layoutBenefitInfo;

        // 최저가 보장
        @BindView(2131427409)
        LinearLayout bestPriceLayout;
        @BindView(2131427407)
        ImageView bestPriceBadge;
        @BindView(2131427411)
        View bestPriceSeparator;
        @BindView(2131427410)
        View bestPriceLayoutSeparator;

        /* 혜택 정보 */
        @BindView(2131427398)
        LinearLayout benefitInfoLayout;
        @BindView(2131427396)
        TextView benefitDollarSymbol;
        @BindView(2131427402)
        TextView benefitText;

        @BindView(2131427387)
        TextView badgeText;
        @BindView(2131427395)
        TextView benefitBadgeText;

        /* 전체 가격 정보 부분 */
        @BindView(2131428072)
        LinearLayout priceInfoLayout;

        /* 판매 상태 부분 */
        @BindView(2131427911)
        RelativeLayout layoutSaleStatus;

        @BindView(2131428158)
        TextView saleStatusPrefix;

        @BindView(2131428157)
        TextView saleStatusPostfix;

        // 마이구독
        @BindView(2131428301)
        ImageView subscriptionBadge;

        @BindView(2131428305)
        ImageView subscriptionLargeBadge;

        /* 캐시백 관련 */
        @BindView(2131427880)
        LinearLayout cashBackLayout;
        @BindView(2131427772)
        ImageView cashBackIcon;
        @BindView(2131428342)
        TextView cashBackText;

        /* 쿠폰 관련 */
        @BindView(2131427884)
        LinearLayout couponLayout;

        @BindView(2131427773)
        ImageView couponIcon;

        @BindView(2131428344)
        TextView couponText;

        /* 베스트셀러 영역 */
        @BindView(2131427412)
        LinearLayout bestSellerBadgeLayout;
        @BindView(2131427414)
        ImageView bestSellerIcon;
        @BindView(2131427415)
        TextView bestSellerText;
        @BindView(2131427413)
        TextView bestSellerCategory;

        @BindView(2131427547)
        ImageView contextualMenuButton;

        // 품절 정보
        @BindView(2131428046)
        TextView outOfStockInfo;

        // 구독 & 배송
        @BindView(2131428048)
        ImageView outOfStockSubscriptionDeliveryBadge;

        @BindView(2131428049)
        TextView outOfStockSubscriptionDeliveryDiscountRate;

        // 장바구니 상태
        @BindView(2131427500)
        TextView cartStatusText;

        /**
         * Not bound by annotation; it is the view passed to the constructor, and it is what
         * bindItem hides and passes to the listener.
         */
        View rootView;

        public ViewHolderItem(View rootView) {
            this.rootView = rootView;
            // ButterKnife resolves the binding class for this holder and fills every annotated
            // field, throwing if a required view is missing from rootView.
            ButterKnife.bind(this, rootView);
        }
    }
}

/*
 * Renders one product cell: its layout is inflated and added as a child, a ViewHolderItem caches
 * references to its sub-views, and the product image and compare icon are sized to a square of
 * half the screen width. bindEntity hands the entity to DataBinderForSellerGridViewByDisplayItem
 * to fill the holder's views. It also installs a click handler that reports the entity, with the
 * layout root as the view, to the listener and then to the navigator held in this view's public
 * properties. Both properties are set from outside and read at click time, so they may be assigned
 * before or after bindEntity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.domain.seller.databinding.ItemSellerCollectionProductBinding
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerViewInnerItemListener

class SellerGridItemView : LinearLayout {

    private val binding: ItemSellerCollectionProductBinding
    /**
     * Assigned during init, so it is ready once construction ends; other classes read
     * holderItem.itemImage from it.
     */
    lateinit var holderItem: ViewHolderItem
    /**
     * This property and the navigator below are read by handleItemClick when a click happens, not
     * when bindEntity installs the handler.
     */
    var viewInnerItemClickListener: SellerViewInnerItemListener? = null
    var lazyListItemEntityNavigator: Lazy<out ListItemEntityNavigator>? = null
    /**
     * Stays 0 until setImageViewHeight sees a positive screen width, and then holds half of that
     * width.
     */
    var itemLayoutWidth: Int = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    init {
        // Inflated without attaching, so initViews has to add the root itself or nothing would
        // show.
        binding = ItemSellerCollectionProductBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        initViews()
    }

    private fun initViews() {
        addView(binding.root)


    // holderItem is built before setImageViewHeight and before any bindEntity call, because both
    // read it, and reading a lateinit property before assignment throws.
    holderItem = ViewHolderItem(binding)
    setImageViewHeight(holderItem)
  }

  /**
   * 뷰홀더 아이템
   */
  class ViewHolderItem(
      private val binding: ItemSellerCollectionProductBinding
  ) {
      
      /**
       * The holder looks up each sub-view once from the binding, including those inside the nested
       * productPriceInfo layout, so binders can reuse the references. rootView is the inflated
       * layout root, which is a child of this view rather than this view itself.
       */
      val rootView: View = binding.root
      
      // 이미지 뷰
      val itemImage: ImageView = binding.itemImage
      
      // 비교 담기 버튼
      val compareAddButton: View = binding.compareAddButton
      val compareAddIcon: ImageView = binding.compareAddIcon
      
      // 타이틀
      val infoTitle: TextView = binding.infoTitle
      
      // 확장 정보
      val extraInfo: TextView = binding.extraInfo
      
      // 표시 속성 텍스트
      val displayAttrText: TextView = binding.textDisplayAttr
      
      // 가격 정보
      val coupangSalePriceInfo: TextView = binding.productPriceInfo.coupangSalePriceInfo
      val appliedCouponPrefix: TextView = binding.productPriceInfo.appliedCouponSalePricePrefix
      val appliedCouponDivider: View = binding.productPriceInfo.appliedCouponSalePricePrefixDivider
      val discountRate: TextView = binding.productPriceInfo.discountRate
      val originalPriceInfo: TextView = binding.productPriceInfo.infoOriginalPrice
      val coupangUnitPrice: TextView = binding.productPriceInfo.coupangUnitPriceInfo
      
      // 배송 뱃지
      val deliveryBadge: ImageView = binding.productPriceInfo.deliveryBadge
      
      // 정기배송 정보
      val subscribeInfoLayout: LinearLayout = binding.productPriceInfo.layoutSubscribeInfo
      val subscribeSalePrice: TextView = binding.productPriceInfo.subscribeSalePrice
      val subscriptionDiscountRate: TextView = binding.productPriceInfo.subscriptionDiscountRate
      
      // 도착 예정일, 판매량
      val promisedDeliveryDate: TextView = binding.promisedDeliveryDateText
      val soldCount: TextView = binding.soldCount
      
      // 평점
      val ratingLayout: LinearLayout = binding.layoutRating
      val ratingStarView: RatingStarView = binding.ratingStarView
      val ratingCount: TextView = binding.ratingCount
      
      // Top 브랜드 뱃지
      val topBrandBadge: ImageView = binding.topBrandBadge
      
      // 혜택 정보
      val benefitInfoLayout: LinearLayout = binding.layoutBenefitInfo
      val bestPriceBadge: ImageView = binding.bestPriceBadge
      val bestPriceSeparator: View = binding.bestPriceSeparator
      val bestPriceLayoutSeparator: View = binding.bestPriceLayoutSeparator
      val badgeText: TextView = binding.badgeText
      val benefitBadgeText: TextView = binding.benefitBadgeText
      val priceInfoLayout: LinearLayout = binding.productPriceInfo.priceInfoLayout
      
      // 구독 관련
      val subscribeSubscriptionBadge: ImageView = binding.productPriceInfo.subscribeSubscriptionBadge
      val subscribeSubscriptionLargeBadge: ImageView = binding.productPriceInfo.subscribeSubscriptionLargeBadge
      
      // 적립금 영역
      val cashBackLayout: LinearLayout = binding.layoutCashBack
      val cashBackIcon: ImageView = binding.iconCashBack
      val cashBackText: TextView = binding.textCashBack
      
      // 쿠폰 영역
      val couponLayout: LinearLayout = binding.layoutCoupon
      val couponIcon: ImageView = binding.iconCoupon
      val couponText: TextView = binding.textCoupon
      
      // 베스트셀러 지표
      val bestSellerBadgeLayout: LinearLayout = binding.bestSellerBadgeLayout
      val bestSellerIcon: ImageView = binding.bestSellerIcon
      val bestSellerText: TextView = binding.bestSellerText
      val bestSellerCategory: TextView = binding.bestSellerCategory
      
      // 상황별 메뉴버튼
      val contextualMenuButton: ImageView = binding.contextualMenuButton
      
      // 품절 상품 관련
      val outOfStockInfo: TextView = binding.productPriceInfo.outOfStockInfo
      val outOfStockDeliveryBadge: ImageView = binding.productPriceInfo.outOfStockSubscriptionDeliveryBadge
      val outOfStockDiscountRate: TextView = binding.productPriceInfo.outOfStockSubscriptionDeliveryDiscountRate
      
      // 장바구니 상태 텍스트
      val cartStatusText: TextView = binding.cartStatusText
  }

  /**
   * Reports the entity first to the inner-item listener and then to the navigator's landing, both
   * with the layout root as the view. A non-ListItemEntity skips both steps, and a missing
   * listener or navigator skips only its own step.
   */
  private fun handleItemClick(
      entity: CommonListEntity,
      view: SellerGridItemView,
      view1: View) {
      if (entity is ListItemEntity) {
          view.viewInnerItemClickListener?.onInnerItemClick(
                  entity,
                  view.holderItem.rootView)

          val lazyNavigator = view.lazyListItemEntityNavigator
          if (lazyNavigator != null) {
              // The Lazy's value is read here, when the click happens.
              val navigator: ListItemEntityNavigator? = lazyNavigator.value
              navigator?.landing(entity, view.holderItem.rootView)
          }
      }
  }

  /**
   * Example: a screen width of 1080 gives itemLayoutWidth 540 and a 540 by 540 image, and an odd
   * width of 1081 rounds down to 540. A zero or negative width leaves both views at their layout
   * sizes and itemLayoutWidth at 0.
   */
  private fun setImageViewHeight(holderItem: ViewHolderItem?) {
    if (holderItem == null) {
      return
    }

    val screenWidth = DisplayMetricsProvider.getScreenWidth(getContext())

    if (screenWidth > 0) {
      itemLayoutWidth = screenWidth / 2
      // Each view gets its own new params holding only the square size. Those params replace
      // whatever layout params the view had before, including any rules or margins.
      var params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(itemLayoutWidth, itemLayoutWidth)
      (holderItem.itemImage as View)?.setLayoutParams(params)
      var params1: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(itemLayoutWidth, itemLayoutWidth)
      (holderItem.compareAddIcon as View)?.setLayoutParams(params1)
    }
  }
 
  /**
   * A null entity hides only the layout root, so this view keeps its place, and no new click
   * handler is installed. Otherwise a new handler is installed on each bind, and it captures the
   * current entity.
   */
  fun bindEntity(entity: CommonListEntity?, viewMode: ViewMode) {
      if (entity == null) {
            holderItem.rootView.setVisibility(View.INVISIBLE)
        } else {
            // The safe cast passes null to the binder for an entity that is not a
            // ProductBaseEntity.
            DataBinderForSellerGridViewByDisplayItem(this).bind(
                    entity as? ProductBaseEntity, viewMode)
            ClickHookDispatcher.setOnClickListener(this) { view1: View ->
                handleItemClick(entity, this, view1)
            }
        }
  }

}

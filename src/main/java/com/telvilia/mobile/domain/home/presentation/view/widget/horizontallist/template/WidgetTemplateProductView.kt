/*
 * Renders one product card for a horizontal home-screen list, filling an inflated layout with a
 * product's title, thumbnail, star rating, pricing block, rank, delivery badge and quick
 * add-to-cart button. The list drives it through setViewData, which casts the entity, runs
 * bindData and then sets side margins from the item's position. A per-product module store arrives
 * separately through bindScopedModuleStore and is read only when the add-to-cart button is tapped,
 * so it has to be bound before any tap.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.home.databinding.WidgetTemplateProductViewBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.StarRatingUtil.bindStarRatingFull
import com.telvilia.mobile.rds.extension.TextViewUtil.bindTextView
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.EntryPointAccessors

import kotlin.jvm.JvmOverloads

/**
 * The card is both a grid item wrapper that receives list data and a receiver of a per-product
 * module store.
 */
class WidgetTemplateProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    GridItemView.GridItemViewWrapper,
    ScopedModuleStoreBinder<ProductScopedModuleStore> {

  /**
   * The layout is inflated against this view at construction, so every child view exists before
   * any bind call.
   */
  private val binding: WidgetTemplateProductViewBinding =
      WidgetTemplateProductViewBinding.inflate(
          LayoutInflater.from(context),
          this,
      )

  /**
   * This is null until bindScopedModuleStore runs, and it is read only inside the add-to-cart
   * click listener.
   */
  private var scopedModuleStore: ProductScopedModuleStore? = null

  init {
    // The card defaults to the full width of its parent, with its height taken from its content.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
  }

  private fun bindText(
      view: TextView,
      textViewVO: RdsTextViewVO?,
  ) {
    // A null text model hides the view; a non-null one sets both the text and the content
    // description.
    if (textViewVO == null) {
      setGone(view)
    } else {
      view.bindTextView(
          textViewVO = textViewVO,
          isContentDescription = true,
      )
    }
  }

  private fun bindThumbnail(
      view: ProductThumbnailView,
      displayItemData: DisplayItemData,
  ) {
    val badgeUrl = displayItemData.iconLabel
    // A non-empty iconLabel wins over the cover image and is wrapped in a new ImageVO as its url.
    // A null or empty label falls back to coverImage, and if that is also null, no image is
    // applied.
    if (badgeUrl.isNullOrEmpty()) {
      // 대표 이미지 표시
      displayItemData.coverImage?.let {
        view.applyImage(it)
      }
    } else {
      // 상품 아이콘을 대표 이미지로 사용
      val imageVO = ImageVO()
      imageVO.url = displayItemData.iconLabel
      view.applyImage(imageVO)
    }
    // The foreground and background are applied whichever image branch was taken.
    view.applyForeground(displayItemData.detail)
    view.applyBackground(displayItemData.descriptionImage)

    // A missing or unparseable scale type falls back to CENTER_CROP.
    val scaleType = displayItemData.thumbnailScaleType.parseScaleType() ?: ImageView.ScaleType.CENTER_CROP
    view.setScaleType(scaleType)
  }

  private fun bindStarRating(
      view: StarRating,
      starRatingVO: StarRatingVO?,
  ) {
    view.bindStarRatingFull(
        starRatingVO = starRatingVO,
    )
    // The star icons are applied after the rating data is bound, and font padding is turned off so
    // the text sits tight to the stars.
    StarRatingUtil.applyStarIcons(view)
    view.includeFontPadding = false
  }

  private fun applyMargin(
      data: ProductVitaminEntity,
      position: Int,
  ) {
    // Without a style, no margin changes. Each side gets half the divider width, so a dividerWidth
    // of 8 gives 4dp, and two neighbouring cards add up to the full 8dp gap.
    val style = data.style ?: return
    val margin = dpToPxRounded(context, style.dividerWidth / 2)

    // Position 1 gets only a right margin and position 2 only a left one. Every other position
    // keeps its layout params untouched.
    when (position) {
      1 -> {
        // Writing the params back to the root is what makes the view lay itself out again with the
        // new margin.
        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
          layoutParams.rightMargin = margin
          binding.root.layoutParams = layoutParams
        }
      }

      2 -> {
        val layoutParams =
            binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
          layoutParams.leftMargin = margin
          binding.root.layoutParams = layoutParams
        }
      }
    }
  }

  private fun bindQuickAddToCart(
      data: ProductVitaminEntity,
      position: Int,
  ) {
    val quickAddToCartInfo: AddToCartInfoVO? = data.displayItemVO?.addToCartInfo
    // The button shows only for the "QUANTITY_DISPLAY_BUTTON" type. A null info object or any
    // other type hides it and skips the binding below.
    val addToCartVisible = quickAddToCartInfo?.buttonType == "QUANTITY_DISPLAY_BUTTON"

    if (!addToCartVisible) {
      setGone(binding.qatcButton)
      return
    }

    setVisible(binding.qatcButton)

    // The cart state is read from the entity under the LIST_ADD_TO_CART key.
    val listAddToCartVO =
        data.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART)

    // On a tap, the proxy taken from the store's badgeController adds the product to the cart, and
    // then the tap is logged through the logger taken from wishListHandler. If no store is bound,
    // both are null and the cart call is skipped.
    binding.qatcButton.bindWithClickListener(
        listAddToCartVO = listAddToCartVO,
        clickListener = { view ->
          val productVitaminProxy: ProductVitaminProxy? = scopedModuleStore?.badgeController?.value
          productVitaminProxy?.addToCart(data)
          val trackingLogger: TrackingLogger? = scopedModuleStore?.wishListHandler?.value
          ViewEventLogHelper.logClickAction(
              trackingLogger,
              view!!,
              quickAddToCartInfo.logging,
              data,
              TrackingActionHolder.InnerViewType.ADD_TO_CART,
          )
        },
        requestAnimation = true,
    )
  }

  fun bindData(data: ProductVitaminEntity) {
    // The display model is rebuilt from the entity on every bind.
    val itemData = DisplayItemData(data)

    bindText(binding.title, itemData.textView3)
    bindThumbnail(binding.productThumbnail, itemData)
    bindStarRating(binding.starRating, itemData.starRating)

    // Pricing unit flexbox from SDUI
    val pricingFlexboxUDynamicLayoutVO: UDynamicLayoutVO? =
        data.sdui?.pricingUnitFlexbox
    // A server-driven pricing layout takes precedence. The Gson provider comes from the
    // application-level Hilt entry point and is fetched again on each bind.
    if (pricingFlexboxUDynamicLayoutVO != null) {
      EntryPointAccessors.fromApplication(
          context,
          CommonUiModuleEntryPoint::class.java,
      ).commonGsonProvider.let { gsonProvider ->
        binding.pricingFlexbox.bindFlexLayoutSized(
            uDynamicLayoutVO = pricingFlexboxUDynamicLayoutVO,
            dependenciesProvider =
                DependenciesProviderImpl(
                    commonGsonProvider = gsonProvider,
                    protocol = Protocol.UNIFIED_PROTOCOL,
                    isPricingUnit = true,
                ),
            isPricingUnit = true,
        )
      }
    } else {
      // Fallback when no SDUI layout is given
      binding.pricingFlexbox.bindDataModelWithOptions(
          itemData.flexBoxQuaternary,
          isPricingUnit = true,
      )
    }

    bindText(binding.rank, itemData.textView2)

    // 간격
    itemData.count2?.let { px ->
      val layoutParams = binding.productInfoLayout.layoutParams as LayoutParams
      layoutParams.topMargin = dpToPixels(px.toInt(), context)
    }
    // 간격
    itemData.countValue?.let { px ->
      binding.productInfoLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
      binding.productInfoLayout.dividerDrawable =
          DividerDrawable().apply {
            intrinsicHeight = dpToPixels(px.toInt(), context)
            intrinsicWidth = dpToPixels(px.toInt(), context)
          }
    }

    // The delivery badge is tied to the lifecycle of the activity found from this view's context.
    binding.sduiBadge.bindWidget(
        lifecycleOwner = ActivityUtil.findActivity(context),
        badgeWidgetVO = data.sduiDeliveryBadge,
    )

    bindQuickAddToCart(data, 0)
  }

  /**
   * The store is kept so that the click handlers can reach the cart proxy and the logger when a
   * tap happens.
   */
  override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
    this.scopedModuleStore = scopedModuleStore
  }

  override fun setViewData(
      data: CommonListEntity?,
      position: Int,
      viewMode: ViewMode?,
  ) {
    // Null or non-product entities are ignored. For a product, the data is bound first and the
    // position margin is applied afterwards.
    val productVitaminEntity = data as? ProductVitaminEntity ?: return
    bindData(productVitaminEntity)
    applyMargin(productVitaminEntity, position)
  }

  companion object
}

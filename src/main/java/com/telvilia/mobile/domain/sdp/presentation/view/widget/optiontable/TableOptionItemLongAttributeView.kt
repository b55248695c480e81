/*
 * Renders one option row of an option table in a long-attribute layout by inflating its binding
 * into itself and handing the bound views to BaseTableOptionItem through the overridden
 * properties. bindExtraData fills the thumbnail and benefit info, then applyPriceLayout picks
 * which price container to show and resets the item name's margins to match. updateUiWithTheme
 * separately adjusts the price layout's bottom margin per theme. The item name's margins are
 * rewritten on every bind, so they always reflect the most recently bound item.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemLongAttributeBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.bindBenefitInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class TableOptionItemLongAttributeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {

  /**
   * Inflated with this view as parent, so the layout's children attach directly under this
   * ConstraintLayout and binding.root is the view itself.
   */
  val binding =
      ProductDetailViewOptionTableOptionItemLongAttributeBinding.inflate(
          LayoutInflater.from(
              context
          ), this
      )

  override val itemNameView = binding.itemName
  /**
   * This layout has no sub-name view, so the base type gets null here.
   */
  override val itemSubNameView: TextView? = null
  /**
   * finalUnitPriceView and priceUnitViewUnderFinalPrice both point at the same unitPrice view.
   */
  override val finalUnitPriceView = binding.unitPrice
  override val finalPriceView = binding.finalPrice
  override val finalPriceTitleView = binding.priceLabel
  override val radioButton = binding.radioButton
  override val deliveryBadgeImageView = binding.deliveryBadge
  override val sduiDeliveryBadgeView = binding.sduiBadge
  override val clickArea = binding.root

  override val divider = binding.divider
  override val bottomGuideline = binding.layoutBottom
  override val topBadgeGroup = binding.topBadgeGroup
  /**
   * No badge group sits above the item name in this layout, so this stays null.
   */
  override val topBadgeGroupInfoAboveItemName: FlexboxLayout? = null
  override val bottomBadgeGroup = binding.bottomBadgeGroup
  override val benefitInfoFlexbox = binding.benefitInfoFlexbox
  override val priceWidgetLayout = binding.priceWidgetLayout
  override val legacyPriceLayout = binding.priceLayout
  override val priceUnitViewInPriceArea = binding.unitPriceInPriceArea
  override val priceUnitViewUnderFinalPrice = binding.unitPrice

  init {
    with(context) {
      // Only horizontal padding of 16dp is applied; top and bottom padding are 0.
      setPadding(16.dpToPixels(context), 0, 16.dpToPixels(context), 0)
    }
    // Fills the parent's width and wraps its content's height until a parent replaces these
    // params.
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun bindExtraData(itemDTO: OptionItemInfo, objectPosition: Int) {
    SdpImageUtil.bindImage(binding.thumbnailImage, itemDTO.thumbnailImage, false)
    // Both the benefit info and its icon get a top margin of 8 through fresh MarginVO objects.
    binding.benefitInfo.bindBenefitInfo(
        benefitInfo = itemDTO.benefitsInfo,
        benefitInfoMargin = MarginVO().apply { top = 8 },
        benefitInfoIconMargin = MarginVO().apply { top = 8 }
    )
    applyPriceLayout(itemDTO)
  }

  private fun applyPriceLayout(itemDTO: OptionItemInfo) {
    // The whole price area is hidden only when no price is shown and there is no delivery badge; a
    // badge alone keeps it visible.
    if (!isPriceShown(itemDTO) && itemDTO.deliveryInfo?.deliveryBadge == null) {
      binding.priceLayout.setGone()
      binding.priceWidgetLayout.setGone()

      // If the item name's params are not margin params, the margin update is skipped, but both
      // price layouts have already been hidden.
      val itemNameMarginParams =
          binding.itemName.layoutParams as? MarginLayoutParams
              ?: return

      // Copies this view's own left, top and right margins onto the item name (0 when they are not
      // margin params), with no bottom gap because nothing sits below.
      itemNameMarginParams.setMargins(
          (this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
          (this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
          (this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
          0
      )
      binding.itemName.layoutParams = itemNameMarginParams
      return
    }

    // A non-null priceWidget selects the widget layout; otherwise the legacy price layout is
    // shown.
    if (itemDTO.priceWidget == null) {
      binding.priceLayout.setVisible()
    } else {
      binding.priceWidgetLayout.setVisible()
    }

    val itemNameMarginParams =
        binding.itemName.layoutParams as? MarginLayoutParams
            ?: return

    // Same margins as the hidden case, except for an 8dp bottom gap between the name and the
    // visible price area.
    itemNameMarginParams.setMargins(
        (this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
        (this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
        (this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
        8.dpToPixels(context)
    )
    binding.itemName.layoutParams = itemNameMarginParams
  }

  /**
   * Counts a price as shown when a price widget exists or priceInfo has a non-null finalPrice,
   * whether or not that value is empty.
   */
  private fun isPriceShown(itemDTO: OptionItemInfo): Boolean =
      itemDTO.priceWidget != null || itemDTO.priceInfo?.finalPrice?.isEmpty() != null

  override fun updateUiWithTheme(theme: Theme) {
    when (theme) {
      Theme.RLUX -> {
        // Only the RLUX theme changes anything: it sets the legacy price layout's bottom margin to
        // 0, and reassigning the params applies the change.
        binding.priceLayout.let { view ->
          (view.layoutParams as? MarginLayoutParams)?.let { params ->
            params.bottomMargin = 0
            view.layoutParams = params
          }
        }
      }
      else -> {
      }
    }
  }
}

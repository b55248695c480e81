/*
 * Gives a large horizontal product unit its shared behaviour through interface default methods
 * over views that the implementing class supplies. bindData first runs the inherited binding, then
 * fills the model and attributed-title groups, the rank badge and the delete click. onBindStyleSet
 * turns a style set into image pixel sizes, while setThumbnailSquareSize can override them with
 * entity-given dp sizes. Edit mode adjusts the dynamic group's margins under a feature flag and
 * toggles the delete button. Optional text groups sit behind ViewStubs and are bound only when
 * they have content or were inflated earlier.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updatePadding
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.HorizontalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.HasGroupTitle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.AttributedTitleTextView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ModelTextView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.extension.bindTagVO

interface ProductUnitBaseHorizontalLargeView : ProductUnitView, HasGroupTitle {
  private val viewContext: Context
    get() = view.context

  /**
   * The getter builds a new map and resolves the dimensions again on every access. Only DEFAULT
   * and SMALL_IMAGE have entries.
   */
  private val styleSetMap: HashMap<HorizontalProductUnitStyleSet, StyleSetValue>
    get() {
      fun dimen(id: Int) = viewContext.getDimensionPixelSizeSafely(id)
      return hashMapOf(
        HorizontalProductUnitStyleSet.DEFAULT to StyleSetValue(
          dimen(R.dimen.product_unit_horizontal_large_image_width_default),
          dimen(R.dimen.product_unit_horizontal_large_image_height_default)
        ),
        HorizontalProductUnitStyleSet.SMALL_IMAGE to StyleSetValue(
          dimen(R.dimen.product_unit_horizontal_large_image_width_small),
          dimen(R.dimen.product_unit_horizontal_large_image_height_small)
        )
      )
    }

  val dynamicGroupView: View
  val imageGroupView: ImageViewGroupView
  val guideLineImageStart: Guideline
  val guideLineContentStart: Guideline
  val guideLineContentEnd: Guideline
  val bottomLine: View
  val fullBottomLine: Divider?
  val deleteButton: View?
  val modelView: ModelTextView
  val attributedTitleView: AttributedTitleTextView
  val rankBadgeView: Tag
  val stubModelView: ViewStub
  val stubAttributedTitleView: ViewStub
  val headerSupport: ItemGroupHeaderViewStubSupportImpl

  override fun bindData(
    entity: ProductBaseEntity,
    productUnitVO: ProductUnitVO,
    store: ProductScopedModuleStore?,
    position: Int,
    timeMeasure: Chronometer?
  ) {
    super.bindData(entity, productUnitVO, store, position, timeMeasure)
    setTextGroups(entity, productUnitVO, store, position)
    setRankBadge(entity, productUnitVO)

    // The click is ignored when there is no store, no controller, or the controller holds no
    // value.
    deleteButton?.let { button ->
      ClickHookDispatcher.setOnClickListener(button) {
        store?.editDealUIController?.value?.actionDelete(entity, position, true)
      }
    }
  }

  override fun onBindStyleSet(styleSet: ProductUnitStyleSet?) {
    val map = styleSetMap
    // A missing style set or missing horizontal style falls back to DEFAULT. A key with no map
    // entry leaves the image size unchanged.
    val defaultStyleSet = styleSet?.horizontalStyleSet ?: HorizontalProductUnitStyleSet.DEFAULT
    val value = map[defaultStyleSet]
    value?.let { setImageView(it.imageWidth, it.imageHeight) }
  }

  override fun setChronometer(chronometer: Chronometer?)

  override fun updateEditMode(editMode: Boolean) {
    super.updateEditMode(editMode)

    if (editMode) {
      // Margins are changed only when the dynamic group sits in a ConstraintLayout. Otherwise only
      // the delete button is toggled.
      val params = dynamicGroupView.layoutParams as? ConstraintLayout.LayoutParams
      if (params != null) {
        // The feature flag chooses between a 12dp gone-top margin plus an 8dp end margin, and a
        // 16dp gone-top margin alone.
        FeatureControl.runFeatureOrFallback(
          CommonFeatureControl.IMPROVE_UX_OF_RECENTLY_VIEWED_PAGE.featureId,
          { applyDefaultMargins(params, this) },
          { applyAlternateMargins(params, this) }
        )
      }
      deleteButton?.setVisible()
    } else {
      deleteButton?.setGone()
    }
  }

  override fun setItemGroup(groupName: String) {
    headerSupport.bindGroupName(groupName)
  }

  override fun setImageStartMargin(marginStart: Int) {
    guideLineImageStart.setGuidelineBegin(marginStart)
  }

  override fun setImageView(width: Int, height: Int) {
    imageGroupView.setSize(width, height)
    // A new layout pass is requested so the changed image size takes effect.
    view.requestLayout()
  }

  /**
   * The same margin is used from both edges, so the content area stays symmetric. The dynamic
   * group gets matching start and end margins.
   */
  override fun setContentHorizontalMargin(margin: Int) {
    guideLineContentStart.setGuidelineBegin(margin)
    guideLineContentEnd.setGuidelineEnd(margin)
    dynamicGroupView.layoutParams.setStartEndMargins(margin)
  }

  fun setDefaultUIInitialization() {
    view.setBackgroundColor(Color.WHITE)
    WidgetUtil.setBackgroundResource(viewContext, view, R.drawable.ripple_product_list_item_bg)
  }

  override fun updateBottomDivider(fullWidth: Boolean) {
    // Full width collapses this inset line to zero height. Otherwise it is one dp, rounded to
    // whole pixels.
    if (fullWidth) {
      bottomLine.layoutParams.height = 0
    } else {
      bottomLine.layoutParams.height = viewContext.dpToPxRounded(1)
    }
  }

  override fun setThumbnailSquareSize(entity: CommonListEntity?) {
    (entity as? ProductVitaminEntity)?.displayItemVO?.thumbnailSquareInfo?.let {
      if (it.width > 0 && it.height > 0) {
        // The sizes are in dp. On a 3x density screen, 100 by 80 dp becomes 300 by 240 pixels.
        val w = viewContext.dpToPxRounded(it.width)
        val h = viewContext.dpToPxRounded(it.height)
        setImageView(w, h)
      }
    }
  }

  // Groups whose stub was already inflated are rebound even when their data is empty
  private fun setTextGroups(
    entity: ProductBaseEntity,
    vo: ProductUnitVO,
    store: ProductScopedModuleStore?,
    position: Int
  ) {
    val modelNumberRaw = vo.data?.displayItemVO?.modelNumber
    // An empty model number is treated like a missing one.
    val modelNumber = if (modelNumberRaw.isNullOrEmpty()) null else modelNumberRaw

    // A null stub parent means the stub was already inflated.
    if (stubModelView.parent == null || modelNumber != null) {
      setGroupView(modelView, entity, vo, store, position)
      // The 6dp bottom padding is applied again on every bind that reaches this point.
      modelView.updatePadding(bottom = 6.dpToPixels(modelView.context))
    }

    val attrTitleRaw = vo.data?.displayItemVO?.attributedTitle
    // As with the model number, an empty title counts as absent.
    val attrTitle = if (attrTitleRaw.isNullOrEmpty()) null else attrTitleRaw

    if (stubAttributedTitleView.parent == null || attrTitle != null) {
      setGroupView(attributedTitleView, entity, vo, store, position)
    }
  }

  // === Private helpers ===
  private fun applyDefaultMargins(params: ConstraintLayout.LayoutParams, view: ProductUnitBaseHorizontalLargeView) {
    // Converted against the view's context so the dp values follow screen density.
    params.goneTopMargin = 12.dpToPixels(view.viewContext)
    params.marginEnd = 8.dpToPixels(view.viewContext)
  }

  private fun applyAlternateMargins(params: ConstraintLayout.LayoutParams, view: ProductUnitBaseHorizontalLargeView) {
    params.goneTopMargin = 16.dpToPixels(view.viewContext)
  }

  private fun setRankBadge(entity: ProductBaseEntity, vo: ProductUnitVO) {
    val tagVO: TagVO? = vo.data?.displayItemVO?.rankBadge
    // The rank badge is bound on every call, including when the badge data is null.
    bindTagVO(rankBadgeView, tagVO, true, null, null, null, id = null, defaultFontScale = false)
  }

  private fun setGroupView(
    groupView: View,
    entity: ProductBaseEntity,
    vo: ProductUnitVO,
    store: ProductScopedModuleStore?,
    position: Int
  ) {
    // A view may implement both types. It is then bound as a group first, then given its log
    // binding. A view that implements neither is skipped.
    if (groupView is ProductUnitGroup) {
      // A null Chronometer is passed, so group binding here is not timed.
      groupView.bindData(entity, vo, store, position, null)
    }
    if (groupView is LogSupportedGroup) {
      groupView.onBindData(entity, store, position)
    }
  }
}

/**
 * Image width and height in pixels, resolved from dimension resources.
 */
private data class StyleSetValue(val imageWidth: Int, val imageHeight: Int)

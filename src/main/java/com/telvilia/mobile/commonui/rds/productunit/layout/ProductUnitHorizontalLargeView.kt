/*
 * Renders one product unit in a horizontal large layout as a ConstraintLayout that inflates its
 * binding into itself and hands its child views to ProductUnitBaseHorizontalLargeView, whose
 * default methods do most of the binding through the super calls here. Lazy properties map each
 * view slot of the interface onto a binding child, and the model and attributed-title slots
 * inflate their ViewStubs on first read. Per-entity setters read optional values from a
 * ProductVitaminEntity's displayItemVO and show or hide the matching part, so any other entity
 * type leaves those parts hidden. Some steps run only through FeatureControl feature ids.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.databinding.ProductUnitHorizontalLargeBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitItemGroupAttributedTitleBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitItemGroupModelNumberBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.AttributedTitleTextView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ModelTextView
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.applyDivider
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductUnitHorizontalLargeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr),
        ProductUnitBaseHorizontalLargeView {
    /**
     * Inflated with this view as parent, so the binding's children sit inside this layout; being
     * declared above the init block, it is ready when init runs.
     */
    private val binding = ProductUnitHorizontalLargeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var style: ProductUnitStyle

    init {
        setDefaultUIInitialization()
    }

    override val imageGroupView: ImageViewGroupView by lazy {
        binding.imagePart
    }

    override val dynamicGroupView: View by lazy {
        binding.dynamicPart
    }

    override val rankBadgeView: Tag by lazy {
        binding.rankBadge
    }

    override val stubModelView: ViewStub by lazy {
        binding.stubModelView
    }

    /**
     * First read inflates the stub; a ViewStub can be inflated only once, and the lazy delegate
     * makes sure that happens a single time, after which stubModelView no longer sits in the
     * hierarchy.
     */
    override val modelView: ModelTextView by lazy {
        ProductUnitItemGroupModelNumberBinding.bind(binding.stubModelView.inflate()).modelNumberView
    }

    override val stubAttributedTitleView: ViewStub by lazy {
        binding.stubAttributedTitleView
    }

    /**
     * Same one-time stub inflation as modelView.
     */
    override val attributedTitleView: AttributedTitleTextView by lazy {
        ProductUnitItemGroupAttributedTitleBinding.bind(binding.stubAttributedTitleView.inflate()).attributedTitleView
    }

    /**
     * Wraps the group-title stub so the header can be handled through the support object.
     */
    override val headerSupport: ItemGroupHeaderViewStubSupportImpl by lazy {
        ItemGroupHeaderViewStubSupportImpl(binding.stubGroupTitle)
    }

    override val bottomLine: View by lazy {
        binding.bottomLine
    }

    override val deleteButton: View? by lazy {
        binding.deleteButton
    }

    override val fullBottomLine: Divider? by lazy {
        binding.fullBottomLine
    }

    override val guideLineContentStart: Guideline by lazy {
        binding.guidelineStart
    }

    override val guideLineContentEnd: Guideline by lazy {
        binding.guidelineEnd
    }

    override val guideLineImageStart: Guideline by lazy {
        binding.guidelineStartImg
    }

    override val view: ProductUnitHorizontalLargeView get() = this

    // Not used by this view.
    override fun setChronometer(chronometer: Chronometer?) {
    }

    /**
     * Delegates to the interface's default implementation, as do the other bare super overrides
     * below.
     */
    override fun getProductUnitStyle(): ProductUnitStyle {
        return super.getProductUnitStyle()
    }

    override fun applyProductUnitStyle(style: ProductUnitStyle) {
        super.applyProductUnitStyle(style)
    }

    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO,
        store: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        super.bindData(entity, vo, store, position, chronometer)
    }

    override fun onBindStyleSet(set: ProductUnitStyleSet?) {
        super.onBindStyleSet(set)
    }

    override fun setAboveImageInfo(entity: CommonListEntity?) {
        // Only a ProductVitaminEntity with an itemPurchasedTag shows this part; a null entity or
        // any other type hides it.
        val flexBoxVO = (entity as? ProductVitaminEntity)?.displayItemVO?.itemPurchasedTag
        if (flexBoxVO == null) {
            binding.imageAboveInfo.setGone()
        } else {
            binding.imageAboveInfo.setVisible()
            binding.imageAboveInfo.applyDataModel(flexBoxVO)
            val params = binding.imageAboveInfo.layoutParams
            // Width 0 is match-constraint in ConstraintLayout, so the view stretches between its
            // start and end constraints.
            params.width = 0
            binding.imageAboveInfo.layoutParams = params
        }
    }

    override fun setBottomContainerStyle(entity: CommonListEntity?) {
        // Horizontal inset of 4 dp, converted to pixels for this context; the entity argument is
        // not read.
        val paddingHorizontal = 4.dpToPixels(context)
        // Padding runs through FeatureControl under the ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2 feature
        // id.
        FeatureControl.createFeature(CommonFeatureControl.ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2.featureId) {
            applyDirectPurchasePadding(paddingHorizontal)
        }
    }

    override fun setBottomDirectPurchaseContainerButton(entity: CommonListEntity?) {
        // Shown only when a ProductVitaminEntity carries directPurchaseInfo; call this before
        // setBottomContainerStyle, because the padding there applies only to an already visible
        // button.
        val directPurchase = (entity as? ProductVitaminEntity)?.displayItemVO?.directPurchaseInfo
        if (directPurchase == null) {
            binding.directPurchaseContainerButton.setGone()
        } else {
            binding.directPurchaseContainerButton.setVisible()
            binding.directPurchaseContainerButton.bindDirectPurchaseInfo(directPurchase)
        }
    }

    override fun setContentHorizontalMargin(value: Int) {
        super.setContentHorizontalMargin(value)
    }

    override fun setContentMargin(startMargin: Int, topMargin: Int, endMargin: Int, bottomMargin: Int) {
        // Setting content margins also hides the flexbox below the image.
        hideFlexboxBelowImagePart()

        // topMargin
        (binding.dynamicPart.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topMargin
            // Assigning layoutParams back requests a new layout; changing the field alone would
            // not re-measure the view.
            binding.dynamicPart.layoutParams = it
        }

        // The start margin moves both the content-start guideline and the dynamic part's margins,
        // while the end margin moves only the end guideline.
        guideLineContentStart.setGuidelineBegin(startMargin)
        dynamicGroupView.layoutParams.setStartEndMargins(startMargin)
        guideLineContentEnd.setGuidelineEnd(endMargin)

        // The bottom margin becomes bottom padding of the root, which also resets its start, top
        // and end padding to zero.
        binding.root.setPadding(0, 0, 0, bottomMargin)
    }

    override fun setDefaultUIInitialization() {
        super.setDefaultUIInitialization()
    }

    override fun setFullBottomLine(entity: CommonListEntity?) {
        val fullBottomLineVO = (entity as? ProductVitaminEntity)?.displayItemVO?.fullBottomDivider
        // The full-width divider and the regular bottom line are mutually exclusive: one is always
        // hidden when the other is shown.
        if (fullBottomLineVO != null) {
            bottomLine.setGone()
            // fullBottomLine is nullable in the interface, so safe calls are kept even though the
            // binding supplies it.
            fullBottomLine?.setVisible()
            fullBottomLine?.applyDivider(fullBottomLineVO)
        } else {
            bottomLine.setVisible()
            fullBottomLine?.setGone()
        }
    }

    override fun setImageStartMargin(gap: Int) {
        super.setImageStartMargin(gap)
    }

    override fun setImageView(width: Int, height: Int) {
        super.setImageView(width, height)
    }

    override fun setItemGroup(groupName: String) {
        super.setItemGroup(groupName)
    }

    override fun setOnClickListener(entity: ProductBaseEntity?, vo: ProductUnitVO, scopedStore: ProductScopedModuleStore?) {
        // The qualified super call picks the interface's default explicitly.
        super<ProductUnitBaseHorizontalLargeView>.setOnClickListener(entity, vo, scopedStore)
    }

    override fun setThumbnailSquareSize(entity: CommonListEntity?) {
        super.setThumbnailSquareSize(entity)
    }

    override fun setViewInnerItemClickListener(listener: ViewInnerItemListener.ClickListener?) {
        super.setViewInnerItemClickListener(listener)
    }

    override fun updateBottomDivider(isApply: Boolean) {
        super.updateBottomDivider(isApply)
    }

    override fun updateEditMode(isEditMode: Boolean) {
        super.updateEditMode(isEditMode)

        // After the base edit-mode update, the flexbox below the image is hidden under the
        // IMPROVE_UX_OF_RECENTLY_VIEWED_PAGE feature id; nothing in this class makes it visible
        // again.
        FeatureControl.createFeature(CommonFeatureControl.IMPROVE_UX_OF_RECENTLY_VIEWED_PAGE.featureId) {
            hideFlexboxBelowImagePart()
        }
    }

    /**
     * A later setFullBottomLine without a full divider makes this line visible again.
     */
    fun hideBottomLine() {
        binding.bottomLine.setGone()
    }

    private fun applyDirectPurchasePadding(paddingHorizontal: Int) {
        val button = binding.directPurchaseContainerButton
        // A gone or invisible button keeps its existing padding.
        if (button.visibility == VISIBLE) {
            button.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        }
    }

    private fun hideFlexboxBelowImagePart() {
        binding.flexboxBelowImagePart.setGone()
    }
}

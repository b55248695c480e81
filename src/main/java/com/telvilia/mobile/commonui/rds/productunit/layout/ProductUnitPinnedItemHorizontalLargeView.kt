/*
 * Pinned-item product unit in a large horizontal layout: a ConstraintLayout that inflates its
 * binding into itself and exposes the child views to ProductUnitBaseHorizontalLargeView through
 * lazy properties. During construction it runs setDefaultUIInitialization, stops the image part
 * from showing QATC, and may shrink the dynamic part's end padding when the activity-level
 * controller asks for it. setBottomDirectPurchaseContainerButton sets whether the direct purchase
 * button is shown from the item. setBottomContainerStyle pads the button only while it is visible,
 * so it should run after the visibility has been set.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.ProductUnitHorizontalLargeTestPinLayoutBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitItemGroupAttributedTitleBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitItemGroupModelNumberBinding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.AttributedTitleTextView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ModelTextView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class ProductUnitPinnedItemHorizontalLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitBaseHorizontalLargeView {

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ProductUnitHorizontalLargeTestPinLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null when no activity can be found from the context; the padding change in init is then
     * skipped, because null is not equal to true.
     */
    private val uiController: ProductUnitUiController? = ActivityUtil.findActivity(context)?.let {
        EntryPointAccessors
            .fromActivity(it, ActivityLevelUIModuleEntryPoint::class.java)
            .getProductUnitUiController()
    }

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var style: ProductUnitStyle

    /**
     * Never assigned in this class, so it stays null unless the setter is used elsewhere in the
     * class.
     */
    override var fullBottomLine: Divider? = null
        private set

    override var deleteButton: View? = null
        private set

    override val view: ProductUnitPinnedItemHorizontalLargeView
        get() = this

    init {
        setDefaultUIInitialization()
        binding.imagePart.setCanShowQATC(false)
        if (uiController?.shouldReduceControlForProductUnitPlatform() == true) {
            binding.dynamicPart?.let {
                // Only the end padding changes, to 8 dp converted to pixels; the start, top and
                // bottom padding keep their current values.
                it.setPadding(it.paddingStart, it.paddingTop, Dp.toPixels(8, context), it.paddingBottom)
            }
        }
    }

    // Views are resolved lazily; the title and model stubs are inflated on first access.
    override val imageGroupView: ImageViewGroupView by lazy { binding.imagePart }
    override val dynamicGroupView: View by lazy { binding.dynamicPart }
    override val rankBadgeView: Tag by lazy { binding.rankBadge }
    override val stubModelView: ViewStub by lazy { binding.stubModelView }
    /**
     * The first access inflates the stub and binds the inflated view. lazy makes sure inflate()
     * runs only once, which matters because a ViewStub can be inflated a single time.
     */
    override val modelView: ModelTextView by lazy {
        ProductUnitItemGroupModelNumberBinding.bind(binding.stubModelView.inflate()).modelNumberView
    }
    override val stubAttributedTitleView: ViewStub by lazy { binding.stubAttributedTitleView }
    override val attributedTitleView: AttributedTitleTextView by lazy {
        // Works the same way as modelView: the first read inflates the attributed-title stub.
        ProductUnitItemGroupAttributedTitleBinding.bind(binding.stubAttributedTitleView.inflate()).attributedTitleView
    }
    override val headerSupport: ItemGroupHeaderViewStubSupportImpl by lazy {
        ItemGroupHeaderViewStubSupportImpl(binding.stubGroupTitle)
    }
    override val bottomLine: View by lazy { binding.bottomLine }
    override val guideLineContentStart: Guideline by lazy { binding.guidelineStart }
    override val guideLineContentEnd: Guideline by lazy { binding.guidelineEnd }
    override val guideLineImageStart: Guideline by lazy { binding.guidelineStartImg }

    override fun setBottomDirectPurchaseContainerButton(item: CommonListEntity?) {
        // Any item that is not a ProductVitaminEntity, or that has a null displayItemVO or
        // directPurchaseInfo, gives null here and hides the button.
        val directPurchaseInfo = (item as? ProductVitaminEntity)?.displayItemVO?.directPurchaseInfo

        if (directPurchaseInfo == null) {
            binding.directPurchaseContainerButton.setGone()
        } else {
            binding.directPurchaseContainerButton.setVisible()
            binding.directPurchaseContainerButton.bindDirectPurchaseInfo(directPurchaseInfo)
        }
    }

    override fun setBottomContainerStyle(item: CommonListEntity?) {
        run {
            // 4 dp is converted to pixels and used for both the left and right padding; the top
            // and bottom padding are set to 0.
            val horizontalMargin = 4.dpToPixels(context)

            FeatureControl.runFeatureOrDefault(
                CommonFeatureControl.ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2.featureId,
                {
                    // A hidden button keeps whatever padding it already had. Both the feature
                    // branch and the default branch do the same thing here.
                    if (binding.directPurchaseContainerButton.visibility == View.VISIBLE) {
                        binding.directPurchaseContainerButton.setPadding(horizontalMargin, 0, horizontalMargin, 0)
                    }
                },
                {
                    if (binding.directPurchaseContainerButton.visibility == View.VISIBLE) {
                        binding.directPurchaseContainerButton.setPadding(horizontalMargin, 0, horizontalMargin, 0)
                    }
                }
            )
        }
    }

    override fun setChronometer(chronometer: Chronometer?) {
    }
}

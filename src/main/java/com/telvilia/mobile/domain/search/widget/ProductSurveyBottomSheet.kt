/*
 * Shows a product's survey questions and attribute highlights in a bottom sheet, with a second
 * page that explains one attribute in detail. onCreateDialog inflates a ViewSwitcher, sizes it
 * from the survey content, wraps it in a BottomSheetDialog held in the expanded state, and fills
 * the first page through populateContent. Each highlight view reports a selection back through
 * onAttributeDetailSelected, which binds the guide view and switches to the second page.
 * onBackButtonClick switches back to the first page. Closing from the header or by tapping outside
 * also reports onProductClick, while the guide's close button only dismisses.
 */
package com.telvilia.mobile.domain.search.widget

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.extentions.findCategoryByTitle
import com.telvilia.mobile.domain.search.attributeguidedetail.extentions.mapSummariesByTitle
import com.telvilia.mobile.domain.search.attributeguidedetail.extentions.toAttributeGuideModel
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO
import com.telvilia.mobile.domain.search.attributeguidedetail.ui.AttributeGuideViewClickListener
import com.telvilia.mobile.domain.search.databinding.ProductSpecsSurveysContainerBinding
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductSurveyBottomSheet(
    private val productReviewSurveyDetails: ProductReviewSurveyDetails,
    val productVitaminEntity: ProductVitaminEntity,
    val productAttributeDataVO: ProductAttributeDataVO?,
    val clickListener: BottomSheetClickListener
) : BottomSheetDialogFragment(),
    ProductAttributeDetailsListener,
    AttributeGuideViewClickListener {

    /**
     * Assigned in onCreateDialog, so the callbacks that use it only work after the dialog has been
     * created.
     */
    private lateinit var viewBinding: ProductSpecsSurveysContainerBinding
    /**
     * Assigned after the show listener is registered, which is fine because that listener only
     * runs once the dialog is shown.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Opens the sheet fully expanded rather than at the peek height.
     */
    private val dialogListener = DialogInterface.OnShowListener {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val callback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        // Any drag is snapped back to STATE_EXPANDED. Together with isDraggable = false, this
        // keeps the sheet from being swiped shut.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Chooses which branch calculateSheetHeight uses.
     */
    private fun hasAttributeHighlights(surveyDetails: ProductReviewSurveyDetails) =
        CollectionUtil.isNotEmpty(surveyDetails.attributeHighlights)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, so the root gets its size from createContentLayoutParams on the
        // next statement.
        val rootView = (View.inflate(context, R.layout.product_specs_surveys_container, null) as ViewSwitcher)
        viewBinding = ProductSpecsSurveysContainerBinding.bind(rootView)

        // This has to be set before setContentView so the container uses the computed height.
        viewBinding.viewSwitcher.layoutParams = createContentLayoutParams()

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnShowListener(dialogListener)
        // This is the Material container that exists inside the BottomSheetDialog once content is
        // set. Its behavior drives the expand and drag rules.
        val bottomSheetLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheetLayout.setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
        behavior = BottomSheetBehavior.from(bottomSheetLayout)
        behavior.addBottomSheetCallback(callback)
        behavior.isDraggable = false

        val bottomSheetDialogLayout = viewBinding.viewSwitcher
        // Fills the first page of the switcher. The guide page is only bound later, when an
        // attribute is selected.
        populateContent(bottomSheetDialogLayout, productReviewSurveyDetails)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // 바텀시트 바깥 영역 touch event 처리
        dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)
            ?.setOnClickListener {
                this.dismiss()
                clickListener.onProductClick(this.productVitaminEntity)
            }
    }

    /**
     * With highlights, the height is the full screen minus 88dp. Otherwise each question adds 50
     * plus 23 per answer, and 85 is added on top. For example, questions with 3 and 4 answers give
     * 119 + 142 + 85 = 346. A null answers list counts as 0.
     */
    private fun calculateSheetHeight(surveyDetails: ProductReviewSurveyDetails): Int = if (hasAttributeHighlights(surveyDetails)) {
        Resources.getSystem().displayMetrics.heightPixels - Dp.toPx(88, context)
    } else {
        (surveyDetails.questions?.sumOf {
            it.answers?.run {
                50 + 23 * this.size // 타이틀 높이 + 아이템 높이 * 개수
            } ?: 0
        } ?: 0) + (surveyDetails.attributeHighlights?.sumOf { Dp.toPx(82, requireContext()) } ?: 0) + 85
    }

    /**
     * Adds one SpecsSurveyView per question, then one SpecHighlightView per highlight, all into
     * the same vertical container in that order.
     */
    private fun populateContent(bottomSheetDialogLayout: ViewSwitcher, surveyDetails: ProductReviewSurveyDetails) {
        var headerTitle = resources.getString(R.string.kps_v4_bottom_sheet_header_title)
        val layout = bottomSheetDialogLayout.findViewById<View>(R.id.linear_spec_survey_highlights_container) as LinearLayout
        surveyDetails.questions?.forEach { question ->
            SpecsSurveyView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        Dp.toPx(16, context),
                        Dp.toPx(14, context),
                        Dp.toPx(16, context),
                        Dp.toPx(8, context)
                    )
                }
            }.let { view ->
                view.bind(question)
                layout.addView(view)
            }
        }

        // Empty when there is no attribute data, so every lookup below yields null attributes.
        val summaryAttributesByTitle = productAttributeDataVO?.mapSummariesByTitle().orEmpty()
        surveyDetails.attributeHighlights?.forEachIndexed { index, highlight ->
            if (index == 0
                && CollectionUtil.isNotEmpty(surveyDetails.questions)) {
                context.also { context ->
                    val margin = Dp.dpToPx(context, 8)
                    val padding = View(context)
                    val color = ContextCompat.getColor(requireContext(), R.color.rds_bluegray_150)
                    padding.setBackgroundColor(color)
                    padding.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin)
                    layout.addView(padding)
                }
            }
            requireContext().also { context ->
                SpecHighlightView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            Dp.toPx(16, context),
                            Dp.toPx(14, context),
                            Dp.toPx(16, context),
                            0
                        )
                    }
                }.let { view ->
                    val attributes = summaryAttributesByTitle[highlight.type]
                    // Passes this fragment as the listener, so a selection in the highlight view
                    // reaches onAttributeDetailSelected.
                    view.bind(highlight, attributes, this@ProductSurveyBottomSheet)
                    layout.addView(view)
                    // One highlight is enough to switch the header to the v5 title. With no
                    // highlights, the v4 title stays.
                    headerTitle = resources.getString(R.string.kps_v5_bottom_sheet_header_title)
                }
            }
        }
        setHeaderTitle(headerTitle)
    }

    /**
     * Looks up the attribute category by its title and builds the guide model. If the lookup
     * fails, the exception is logged and the sheet stays on the first page. The analytics callback
     * only fires when the guide is actually shown.
     */
    override fun onAttributeDetailSelected(attributeType: String, selectedValue: String, indexOfHighlightCategory: Int) {
        val view = viewBinding.attributeGuideView
        val model = productAttributeDataVO?.findCategoryByTitle(attributeType)
            ?.toAttributeGuideModel(
                selectedValue,
                indexOfHighlightCategory,
                productAttributeDataVO.highlightBadge
            )

        if (model == null) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("AttributeGuideDetail Missing for $attributeType"))
        } else {
            view.setAttributeGuideViewClickListener(this)
            view.bindModel(model)
            // Animations are set on every switch because going back uses a different in/out pair.
            viewBinding.viewSwitcher.setInAnimation(context, R.anim.kps_bottom_sheet_left_open)
            viewBinding.viewSwitcher.setOutAnimation(context, R.anim.kps_bottom_sheet_motionless)
            viewBinding.viewSwitcher.showNext()
            clickListener.onAttributeClick(productVitaminEntity, attributeType)
        }
    }

    override fun onBackButtonClick() {
        // These reverse the forward pair: the guide slides out while the list stays still.
        viewBinding.viewSwitcher.setOutAnimation(context, R.anim.kps_bottom_sheet_right_close)
        viewBinding.viewSwitcher.setInAnimation(context, R.anim.kps_bottom_sheet_motionless)
        viewBinding.viewSwitcher.showPrevious()
    }

    override fun onCloseButtonClick() {
        // Unlike the header close button, this does not call onProductClick.
        this.dismiss()
    }

    private fun createContentLayoutParams(): LinearLayout.LayoutParams {
        // This uses the whole display's height in pixels. For example, a 2400px screen at density
        // 3 gives a cap of 2400 − 264 = 2136px.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels - Dp.toPx(88, context)
        // The estimate is converted with Dp.toPx. A 346 estimate at density 3 becomes 1038px,
        // which is below the cap and is used.
        val calculatedHeight = Dp.toPx(calculateSheetHeight(productReviewSurveyDetails), context)
        val height = if (calculatedHeight < maxHeight) {
            calculatedHeight
        } else {
            maxHeight
        }

        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height)
    }

    private fun setHeaderTitle(string: String) {
        viewBinding.header.title.apply {
            text = string
            setTextColor(ContextCompat.getColor(requireContext(), R.color.rds_bluegray_900))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F)
            setTypeface(null, Typeface.BOLD)
        }
        // The close button dismisses the sheet and reports the product, the same as an outside
        // tap.
        viewBinding.header.closeButton.setOnClickListener {
            dismiss()
            clickListener.onProductClick(productVitaminEntity)
        }
    }
}

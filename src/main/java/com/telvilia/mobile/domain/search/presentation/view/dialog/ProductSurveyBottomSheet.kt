/*
 * Shows a product's survey questions and attribute highlights in a bottom sheet whose root
 * ViewSwitcher flips between the survey list and an attribute guide view. onCreateDialog builds
 * the binding, sizes the switcher, sets up an expanded, non-draggable sheet and fills the list. A
 * details tap on a highlight reaches onDetailsClickListener, which binds the guide and switches
 * forward; the back caret switches back. The behavior and viewBinding fields are set in
 * onCreateDialog and read later by the show listener, the drag callback and the click handlers.
 * Exposure logs are sent when the sheet is shown and click logs when it is dismissed.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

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
import android.widget.RelativeLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ProductSpecsSurveysContainerBinding
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO
import com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide.AttributeGuideViewClickListener
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.ProductAttributeDetailsListener
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.SpecHighlightView
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.SpecsSurveyView
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.convertToPixels
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toPixels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductSurveyBottomSheet(
    val productReviewSurveyDetails: ProductReviewSurveyDetails,
    private val productVitaminEntity: ProductVitaminEntity,
    private val attributeData: ProductAttributeDataVO?,
    private val clickListener: BottomSheetClickListener,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : BottomSheetDialogFragment(), ProductAttributeDetailsListener, AttributeGuideViewClickListener {

    /**
     * Assigned in onCreateDialog before the callback is registered and before the dialog is shown,
     * so the drag callback and show listener can read it.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Bound first in onCreateDialog; setHeaderTitle, the click handlers and the switcher
     * transitions all go through it, so it must be set before bindSurveyContent runs.
     */
    private lateinit var viewBinding: ProductSpecsSurveysContainerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container: ViewSwitcher = View.inflate(context, R.layout.product_specs_surveys_container, null) as ViewSwitcher
        viewBinding = ProductSpecsSurveysContainerBinding.bind(container)

        // The height comes from createSheetLayoutParams: the estimated content height, capped at
        // the screen height minus 88 passed through toPixels.
        viewBinding.viewSwitcher.layoutParams = createSheetLayoutParams()

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(true)

        dialog.setOnShowListener(dialogListener)
        // Looked up after setContentView, which places the content inside this sheet frame; the
        // rounded background and the behavior both attach to it.
        val bottomSheet: FrameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
        behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        behavior.addBottomSheetCallback(callback)
        // Dragging is off here, and the callback also snaps any drag back to expanded, so the
        // sheet stays fully open until it is dismissed.
        behavior.setDraggable(false)
        // Runs last so that viewBinding is already set when setHeaderTitle uses it.
        bindSurveyContent(viewBinding.viewSwitcher, productReviewSurveyDetails)
        return dialog
    }

    /**
     * Estimates the height in units that createSheetLayoutParams later passes through toPixels.
     * Each question with answers adds 23 per answer plus 50, each highlight adds 82 through
     * toPixels, and 85 is added at the end. Example: two questions with 3 and 2 answers give 69+50
     * + 46+50 = 215, plus 85 = 300.
     */
    private fun calculateContentHeight(details: ProductReviewSurveyDetails): Int {
        // When isHighlightsEmpty reports true, the screen-height cap is returned at once and the
        // sums below are skipped.
        if (isHighlightsEmpty(details)) return (Resources.getSystem().displayMetrics.heightPixels - 88.toPixels(context))

        var height = 0
        val surveyHeight = 23
        val subTitleHeight = 50
        // A question whose answers list is null contributes nothing, not even the subtitle height.
        details.questions?.forEach { surveyItemVO ->
            surveyItemVO.answers?.let { height += it.size * surveyHeight + subTitleHeight }
        }

        details.attributeHighlights?.forEach {
            height += 82.toPixels(requireContext())
        }

        return height + 85
    }

    // Keeps the sheet expanded instead of letting it be dragged.
    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
    private val dialogListener = object : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // Expands as soon as the dialog appears; the exposure log is sent on each show.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            ComponentLogFacade.sendExposureLogs(productReviewSurveyDetails.getLoggingVO())
        }
    }

    /**
     * Adds one SpecsSurveyView per question, then an optional divider and one SpecHighlightView
     * per highlight, all into the linear container inside the switcher. A null list adds nothing.
     */
    private fun bindSurveyContent(switcher: ViewSwitcher, details: ProductReviewSurveyDetails) {
        // Starts with the v4 header title; it is replaced by the v5 title only when at least one
        // highlight is added.
        var headerTitle = resources.getString(R.string.kps_v4_bottom_sheet_header_title)
        val surveyContainer = switcher.findViewById<View>(R.id.linear_spec_survey_highlights_container) as LinearLayout
        (details.questions)?.forEach { surveyItemVO ->
            val specsViewSurvey = SpecsSurveyView(requireContext())
            val p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            p.setMargins(16.toPixels(context), 14.toPixels(context), 16.toPixels(context), 8.toPixels(context))
            specsViewSurvey.layoutParams = p
            specsViewSurvey.bindQuestion(surveyItemVO)
            surveyContainer.addView(specsViewSurvey)
        }
        // Summary lists keyed by attribute title text. The map is empty when attributeData is
        // null, so every highlight is then bound with a null summary.
        val attributeHighlightAttributeMap = attributeData?.buildAttributeSummaryMap().orEmpty()

        (details.attributeHighlights)?.forEachIndexed { index, attributeHighlight ->
            // Divider between the survey questions and the first highlight
            if (index == 0 && CollectionUtil.isNotEmpty(details.questions)) {
                val pixels = context.convertToPixels(8)
                val headerDivider = View(context)
                headerDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.rds_bluegray_150))
                headerDivider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels)
                surveyContainer.addView(headerDivider)
            }
            val specsHighlightView = SpecHighlightView(requireContext())
            val p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Unlike survey rows, highlight rows get no bottom margin.
            p.setMargins(16.toPixels(context), 14.toPixels(context), 16.toPixels(context), 0)
            specsHighlightView.layoutParams = p
            // The fragment itself is passed as the listener, so a details tap on a highlight
            // reaches onDetailsClickListener.
            specsHighlightView.bind(
                    attributeHighlight, attributeHighlightAttributeMap.get(attributeHighlight.type), this
            )
            surveyContainer.addView(specsHighlightView)
            headerTitle = resources.getString(R.string.kps_v5_bottom_sheet_header_title)
        }
        setHeaderTitle(headerTitle)
    }

    private fun createSheetLayoutParams(): LinearLayout.LayoutParams {
        // The content estimate is also run through toPixels before the comparison, and the smaller
        // of the two values becomes the height.
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels - 88.toPixels(context)
        val contentHeight: Int = calculateContentHeight(productReviewSurveyDetails).toPixels(context)
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (contentHeight < maxHeight) contentHeight else maxHeight)
    }

    /**
     * Returns true when attributeHighlights has entries; calculateContentHeight uses this result
     * to choose the capped height.
     */
    private fun isHighlightsEmpty(details: ProductReviewSurveyDetails): Boolean {
        return CollectionUtil.isNotEmpty(details.attributeHighlights)
    }

    override fun onStart() {
        super.onStart()
        // touch_outside is the area around the sheet in the Material dialog layout; taps there go
        // through ClickHookDispatcher and dismiss the sheet.
        dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.let {
            ClickHookDispatcher.setOnClickListener(it) { dismiss() }
        }
    }

    private fun setHeaderTitle(headerTitle: String) {
        val title = viewBinding.bottomSheetHeader.titleView
        title.text = headerTitle
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.rds_bluegray_900))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        title.setTypeface(null, Typeface.BOLD)

        (title.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            addRule(RelativeLayout.START_OF, viewBinding.bottomSheetHeader.closeButton.id)
            marginEnd = 8.dpToPixels(context)
            marginStart = 18.dpToPixels(context)
        }

        ClickHookDispatcher.setOnClickListener(viewBinding.bottomSheetHeader.closeButton) {
            dismiss()
        }
    }

    /**
     * Reverses the forward transition: the guide slides out to the right while the list stays
     * still as it reappears.
     */
    override fun onBackCaretClick() {
        viewBinding.viewSwitcher.setOutAnimation(context, R.anim.kps_bottom_sheet_right_close)
        viewBinding.viewSwitcher.setInAnimation(context, R.anim.kps_bottom_sheet_motionless)
        viewBinding.viewSwitcher.showPrevious()
    }

    override fun onCloseButtonClick() {
        dismiss()
    }

    override fun onDetailsClickListener(attributeType: String, selectedValue: String, valueIndex: Int) {
        val attributeView = viewBinding.attributeGuideView

        // Matches on title text, the same key buildAttributeSummaryMap uses.
        val category = attributeData?.findAttributeCategory(attributeType)
        val model = (category?.buildAttributeGuideModel(selectedValue, valueIndex, attributeData?.highlightBadge))

        // With no matching category or a null attributeData, the exception is logged to
        // Crashlytics and the sheet stays on the list view.
        if (model == null) {
            crashlyticsWrapper.logException(Exception("AttributeGuideDetail Missing for $attributeType"))
            return
        }

        // The fragment receives the guide's back caret and close button clicks.
        attributeView.setAttributeGuideViewClickListener(this)
        attributeView.bindModel(model)

        // The guide slides in while the list stays still beneath it.
        viewBinding.viewSwitcher.setInAnimation(context, R.anim.kps_bottom_sheet_left_open)
        viewBinding.viewSwitcher.setOutAnimation(context, R.anim.kps_bottom_sheet_motionless)
        viewBinding.viewSwitcher.showNext()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Click logs use the same logging VO as the exposure log and are sent on every dismissal.
        ComponentLogFacade.sendClickLogs(productReviewSurveyDetails.getLoggingVO())
    }
}

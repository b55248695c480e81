/*
 * Builds and shows a review-survey dialog from a ReviewSurveyPopupVO. One of two layouts is chosen
 * by an A/B font-scale check, and the title is rendered. One SpecsSurveyView is added per
 * question, then a right-aligned button configured from the VO's more field, whose action goes to
 * SdpCommonActionHandler. The view is wrapped in a CommonDialog, given 20dp start and end margins,
 * and shown. Exposure logs are sent and the close button is wired to dismiss it.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget.SpecsSurveyView
import com.telvilia.mobile.domain.sdp.databinding.PopupFashionReviewContainerViewBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyPopupVO
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyQuestionVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setStartEndMargins

object FashionReviewPopup {

    fun show(context: Context, vo: ReviewSurveyPopupVO?) {
        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing) {
            return
        }

        val inflater = LayoutInflater.from(context)
        // Both layouts are bound through the same binding class, so the font-scale layout must
        // hold the same view ids (title, contents, close).
        val binding = if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)) {
            PopupFashionReviewContainerViewBinding.bind(
                inflater.inflate(R.layout.popup_fashion_review_container_view_fontscale, null, false)
            )
        } else {
            PopupFashionReviewContainerViewBinding.bind(
                inflater.inflate(R.layout.popup_fashion_review_container_view, null, false)
            )
        }
        vo?.let {
            binding.title.renderRichTextWithFlag(it.title)

            // Questions must be added before the button, because populateQuestions removes every
            // child of contents first; the button then ends up last.
            populateQuestions(context, binding.contents, it.questions)

            val buttonView = ButtonComponentView(context)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The button gets a 20dp bottom margin and END gravity, so it sits at the end edge
            // below the questions.
            layoutParams.setMargins(0, 0, 0, dpToPxRounded(context, 20))
            layoutParams.gravity = Gravity.END
            buttonView.layoutParams = layoutParams
            binding.contents.addView(buttonView)

            buttonView.applyButtonConfig(
                it.more,
                clickListener = { view, action ->
                    handleButtonAction(context, view, action)
                }
            )
        }

        val dialog = CommonDialog.createViewDialog(activity, binding.root)
        // This runs after createViewDialog because a root inflated with a null parent has no
        // layout params of its own. It relies on the dialog having assigned them.
        binding.root.layoutParams.setStartEndMargins(
            dpToPxRounded(context, 20),
            dpToPxRounded(context, 20)
        )
        // When createViewDialog returns null, nothing is shown, logged or wired.
        dialog?.let {
            TouchHookDispatcher.showDialog(it)
            ComponentLogFacade.sendExposureLogs(vo?.logging)
            ClickHookDispatcher.setOnClickListener(binding.close) { view ->
                dismissDialog(it, view)
            }
        }
    }

    /**
     * Clears the container and adds one SpecsSurveyView per question, each bound to its VO. A null
     * list leaves the container empty. Three questions, for example, give three views, each with a
     * 20dp bottom margin.
     */
    private fun populateQuestions(
        context: Context,
        contentContainer: LinearLayout,
        questions: List<ReviewSurveyQuestionVO>?
    ) {
        contentContainer.removeAllViews()
        if(questions == null) return

        val marginBetweenQuestions = Dp.toPixels(20, context)
        questions.forEach { question ->
            val specsSurveyView = SpecsSurveyView(context)
            // Each question view gets its own LayoutParams instance.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, marginBetweenQuestions)
            specsSurveyView.layoutParams = layoutParams
            specsSurveyView.bind(question)
            contentContainer.addView(specsSurveyView)
        }
    }

    /**
     * A null action is ignored; the method returns true in every case.
     */
    private fun handleButtonAction(context: Context, view: View, action: ActionVO?): Boolean {
        action?.let {
            SdpCommonActionHandler.handleAction(context, it)
        }
        return true
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}

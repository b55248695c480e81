/*
 * Shows the LLM review feedback area: a server-driven description with selected and unselected
 * variants, plus thumb-up and thumb-down checkboxes. bindFeedback hides the view when there is no
 * data. Otherwise it stores the model in feedbackArea, which setDescription, the check listeners
 * and the disclaimer popup all read. It restores checked state while listeners are detached, picks
 * icons and sizes by content spec, then re-attaches listeners that log and forward to the lazily
 * resolved action. setDescription can be called again later to switch the description variant, but
 * only after a bind has set feedbackArea.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackAreaVO
import com.telvilia.mobile.domain.review.common.model.dto.isV3OrV4
import com.telvilia.mobile.domain.review.databinding.ReviewLlmFeedbackAreaViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class LLMFeedbackAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ReviewLlmFeedbackAreaViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last bound model. Listeners read it at click time for logging, so a rebind changes which
     * logging VO they use. Feedback URLs and the popup come from the parameter captured in
     * bindFeedback.
     */
    private var feedbackArea: FeedbackAreaVO? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindFeedback(
        feedbackArea: FeedbackAreaVO?,
        feedbackAction: Lazy<LLMFeedbackAreaAction?>?,
        contentDisplaySpec: String? = null
    ) {
        // A null model hides the whole view and returns early, so the previous feedbackArea field
        // and listeners are left in place.
        if (feedbackArea == null) {
            gone()
            return
        }
        visible()
        val isV3V4 = contentDisplaySpec.isV3OrV4()
        // Only the exact string "V4" selects the 16 dp default drawables.
        val isV4 = contentDisplaySpec == "V4"
        this.feedbackArea = feedbackArea
        // A null isKeywordSelected is treated as false and shows the unselected description.
        setDescription(feedbackArea.isKeywordSelected == true)
        if (feedbackArea.goneThumbArea) {
            binding.thumbLayout.gone()
        } else {
            binding.thumbLayout.visible()
        }
        binding.buttonThumbUp.let { upButton ->
            binding.buttonThumbDown.let { downButton ->
                ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(upButton, null)
                ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(downButton, null)
                upButton.isChecked = feedbackArea.isThumbUpSelected ?: false
                downButton.isChecked = feedbackArea.isThumbDownSelected ?: false
                // A 24 dp end margin is used only when either custom icon is missing and the spec
                // is not V3 or V4; otherwise it is 16 dp. For example, with thumbUpIcon null and a
                // spec for which isV3OrV4 is false, the margin is 24 dp; with spec "V4", it is 16
                // dp whatever icons exist.
                val marginRight = if ((feedbackArea.thumbUpIcon == null || feedbackArea.thumbDownIcon == null) && !isV3V4) {
                    24
                } else {
                    16
                }.dpToPixels(context)
                (upButton.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = marginRight
                // Custom icons load asynchronously. Until the bitmap arrives, or if the load
                // yields nothing, the button keeps the drawable it already had.
                if (feedbackArea.thumbUpIcon != null) {
                    loadThumbIcon(feedbackArea.thumbUpIcon, upButton)
                } else {
                    upButton.setButtonDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (isV4) R.drawable.selector_feedback_thumb_up_16 else R.drawable.selector_feedback_thumb_up
                        )
                    )
                }
                if (feedbackArea.thumbDownIcon != null) {
                    loadThumbIcon(feedbackArea.thumbDownIcon, downButton)
                } else {
                    downButton.setButtonDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (isV4) R.drawable.selector_feedback_thumb_down_16 else R.drawable.selector_feedback_thumb_down
                        )
                    )
                }
                // For V3 and V4 specs, both buttons are forced to 16 dp squares. The thumb row is
                // re-anchored to the end of the description with its end constraint cleared, so it
                // follows the text instead of sitting at the parent's end. Reassigning
                // layoutParams makes the new values take effect.
                if (isV3V4) {
                    upButton.layoutParams?.let {
                        it.width = 16.dpToPixels(context)
                        it.height = 16.dpToPixels(context)
                        upButton.layoutParams = it
                    }
                    downButton.layoutParams?.let {
                        it.width = 16.dpToPixels(context)
                        it.height = 16.dpToPixels(context)
                        downButton.layoutParams = it
                    }
                    (binding.thumbLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.startToEnd = binding.description.id
                        it.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        it.marginStart = 16.dpToPixels(context)
                        binding.thumbLayout.layoutParams = it
                    }
                }
            }
        }

        // feedbackAction is a Lazy, so the action is first resolved on a click, not at bind time,
        // and may resolve to null, in which case only the log is sent.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.buttonThumbUp) { _, isChecked ->
            if (isChecked) {
                logClick(this.feedbackArea?.clickLogging, "HelpfulOn")
            } else {
                logClick(this.feedbackArea?.clickLogging, "HelpfulOff")
            }
            feedbackAction?.value?.onLLMFeedbackThumbUpChecked(isChecked, feedbackArea.feedbackURL)
        }
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(binding.buttonThumbDown) { _, isChecked ->
            if (isChecked) {
                logClick(this.feedbackArea?.clickLogging, "notHelpfulOn")
            } else {
                logClick(this.feedbackArea?.clickLogging, "notHelpfulOff")
            }
            binding.buttonThumbDown.isChecked = isChecked
            feedbackAction?.value?.onLLMFeedbackThumbDownChecked(isChecked, feedbackArea.feedbackURL, feedbackArea.llmFeedbackPopup)
        }
    }

    fun setDescription(isSelected: Boolean) {
        // The description model is chosen by isSelected. The SDUI variant takes precedence, and
        // the flex-box variant is used only when the matching SDUI variant is null.
        val descVO = if (isSelected) feedbackArea?.sduiDescriptionSelect else feedbackArea?.sduiDescriptionUnSelect
        val flexBoxVO = if (isSelected) feedbackArea?.descriptionSelect else feedbackArea?.descriptionUnSelect
        if (descVO != null) {
            binding.description.bindFlexLayoutSized(
                descVO,
                DependenciesProviderImpl.createWithService(context, RdsCustomExtensionServiceProvider().apply {
                    putService(RDS_SERVICE_ACTION_HANDLE, object : ActionHandleService {
                        override fun handleAction(context: Context?, action: ActionVO) {
                            if (action.type == "SHOW_REVIEW_DISCLAIMER_POPUP") {
                                this@LLMFeedbackAreaView.feedbackArea?.disclaimerPopup?.also { popup ->
                                    popup.positiveButton?.action = DefaultActionVO()
                                    popup.negativeButton?.action = DefaultActionVO()
                                    RdsPopupUtils.buildFixDialog(context, popup)
                                    ComponentLogFacade.sendExposureLogsForObject(popup.logging)
                                    logClick(this@LLMFeedbackAreaView.feedbackArea?.clickLogging, "Disclaimer")
                                }
                            } else {
                                (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                                    .handleAction(context, action)
                            }
                        }
                    })
                })
            )
        } else {
            binding.description.bindDataModelWithOptions(
                model = flexBoxVO,
                onClickFuncMap = mapOf("under_line_id" to OnClickListener { _, _ ->
                    this@LLMFeedbackAreaView.feedbackArea?.disclaimerPopup?.also { popup ->
                        popup.positiveButton?.action = DefaultActionVO()
                        popup.negativeButton?.action = DefaultActionVO()
                        RdsPopupUtils.buildFixDialog(context, popup)
                        ComponentLogFacade.sendExposureLogsForObject(popup.logging)
                        logClick(this@LLMFeedbackAreaView.feedbackArea?.clickLogging, "Disclaimer")
                    }
                    return@OnClickListener true
                })
            )
        }
    }

    private fun loadThumbIcon(iconVo: ImageVO?, compoundButton: CheckBox) {
        // With a null model, a null url or an empty url, nothing is requested and the current
        // drawable stays.
        iconVo?.url?.let { url ->
            if (url.isEmpty()) {
                return
            }
            // Width and height are treated as dp and converted to pixels for the request. A null
            // bitmap in the callback is ignored.
            val width = iconVo.width
            val height = iconVo.height
            ImageLoader.requesterFromContext(context)
                .load(url)
                .size(width.dpToPixels(context), height.dpToPixels(context))
                .into {
                    if (it != null) {
                        compoundButton.setButtonDrawable(BitmapDrawable(context.resources, it))
                    }
                }
        }
    }

    private fun logClick(logging: LoggingVO?, clickArea: String) {
        // clickArea is written into the first click schema's mandatory map, mutating the shared
        // logging VO, so the value stays until the next click overwrites it. If there is no schema
        // or map, the log is still sent without clickArea.
        logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.put("clickArea", clickArea)
        ComponentLogFacade.sendClickLogs(logging)
    }

}

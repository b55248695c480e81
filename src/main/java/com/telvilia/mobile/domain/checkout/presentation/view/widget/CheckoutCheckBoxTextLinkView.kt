/*
 * Binds one checkout consent row: a checkbox with a title and a see-more link, an optional cancel
 * row, and an optional alert line with an icon. setData fills these areas in order and rebinds all
 * three click handlers with the newest object. The handlers change no bound data; they post a
 * wowFeeChange update or a web page link on the LiveDataBus channel keyed by this activity's hash
 * code, then log the matching event model.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemCheckboxTextLinkBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCheckBoxTextLinkVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.STATUS
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader

class CheckoutCheckBoxTextLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckoutViewItemCheckboxTextLinkBinding.inflate(LayoutInflater.from(context), this)

    companion object {}

    init {
        // Gives the row full width and content height, and MarginLayoutParams lets callers set
        // margins on it.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null object leaves the previous bind on screen, click handlers included.
     */
    fun setData(vo: CheckoutCheckBoxTextLinkVO?) {
        vo?.let {
            setCheckArea(it)
            setCancelWowArea(it)
            setAlertMessage(it)
        }
    }

    private fun setCheckArea(vo: CheckoutCheckBoxTextLinkVO) {
        // The checked state comes only from the data; a tap posts a change request instead of
        // storing one here.
        binding.agreeCheckbox.isChecked = vo.selected
        CheckoutUIUtils.setTextStripBang(binding.titleText, vo.title)
        CheckoutUIUtils.setTextStripBang(binding.seeMoreText, vo.endButton?.title)
        // Without a style the area falls back to plain white, so a reused view does not keep an
        // earlier style.
        vo.style?.let {
            WidgetUtil.applyBackground(binding.checkArea, WidgetUtil.createStyledDrawable(it, context, true))
        } ?: run {
            binding.checkArea.setBackgroundResource(R.color.rds_white)
        }

        bindClickListeners(vo)
    }

    private fun bindClickListeners(vo: CheckoutCheckBoxTextLinkVO) {
        // Rebinding on every setData replaces the earlier lambdas, so each handler captures the
        // current vo.
        ClickHookDispatcher.setOnClickListener(binding.agreeCheckbox) { onWowFeeClick(vo) }
        ClickHookDispatcher.setOnClickListener(binding.seeMoreText) { onEndButtonClick(vo, it) }
        ClickHookDispatcher.setOnClickListener(binding.cancelWowAction) { onCancelWowClick(vo) }
    }

    private fun setCancelWowArea(vo: CheckoutCheckBoxTextLinkVO) {
        // The cancel row is shown only when cancelWowInfo exists; otherwise it is GONE and takes
        // no space.
        vo.cancelWowInfo?.let {
            binding.cancelWowText.text = SpannedUtil.buildSpannableList(context, it.text)
            binding.cancelWowAction.text = SpannedUtil.buildSpannableList(context, it.actionText)
            binding.cancelWowLayout.visibility = View.VISIBLE
        } ?: run {
            binding.cancelWowLayout.visibility = View.GONE
        }
    }

    private fun setAlertMessage(vo: CheckoutCheckBoxTextLinkVO) {
        // The icon is requested at its dp size converted to pixels and handed as a bitmap to
        // ImageDownLoadAndApplyTint with its tint color; with no icon the view is GONE.
        vo.alertMessage?.icon?.let { image ->
            ImageLoader.getImageLoader(context).load(image.url).size(
                image.width.dpToPixels(context),
                image.height.dpToPixels(context)
            ).asBitmap().into(
                ImageDownLoadAndApplyTint(
                    binding.alertIcon,
                    image.tintColor
                )
            )
            binding.alertIcon.visibility = View.VISIBLE
        } ?: run {
            binding.alertIcon.visibility = View.GONE
        }

        // Only the first logging entry is sent, once per setData that carries one, not per tap.
        vo.alertMessage?.loggings?.getOrNull(0)?.let {
            FluentLogger.createEventBuilder().setEventModel(it).send()
        }

        CheckoutUIUtils.setTextStripBang(binding.alertText, vo.alertMessage?.text)
    }

    private fun onWowFeeClick(vo: CheckoutCheckBoxTextLinkVO) {
        LiveDataBus.getInstance().getEvent(
            CheckoutBizEvent::class.java,
            ActivityUtil.getActivityHashCode(context)
        ).setCheckoutLandingUpdateData().postValue(
            CheckoutUpdateParamVO().apply {
                type = "wowFeeChange"
                // Requests the opposite of the bound state: a selected row posts NOT_DECIDED and
                // an unselected one posts AGREED.
                data = hashMapOf("status" to if (vo.selected) STATUS.NOT_DECIDED else STATUS.AGREED)
            }
        )

        vo.loggings?.getOrNull(0)?.let {
            CheckoutUtils.logEventModel(it)
        }
    }

    private fun onEndButtonClick(vo: CheckoutCheckBoxTextLinkVO, view: View) {
        // Without an end button nothing is posted or logged; with one, its link is posted even
        // when null.
        vo.endButton?.let {
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(view.context)).loadWebPage()
                .postValue(it.clickableInfo?.link)
            CheckoutUtils.logEventModel(it.clickableInfo?.logging)
        }
    }

    private fun onCancelWowClick(vo: CheckoutCheckBoxTextLinkVO) {
        LiveDataBus.getInstance().getEvent(
            CheckoutBizEvent::class.java,
            ActivityUtil.getActivityHashCode(binding.cancelWowLayout.context)
        ).setCheckoutLandingUpdateData().postValue(
            CheckoutUpdateParamVO().apply {
                type = "wowFeeChange"
                // Unlike the checkbox, this always posts NOT_DECIDED whatever the selection, and
                // it adds isSwitchType set to true.
                data = hashMapOf("status" to STATUS.NOT_DECIDED, "isSwitchType" to true)
            }
        )

        vo.cancelWowInfo?.loggings?.getOrNull(0)?.let {
            CheckoutUtils.logEventModel(it)
        }
    }
}

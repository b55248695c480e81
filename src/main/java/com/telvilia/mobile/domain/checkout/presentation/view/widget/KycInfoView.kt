/*
 * Renders a checkout KYC block from a KycInfo: a checkbox, a rich-text description and a container
 * of per-item input views. bind parses the theme once and passes it to the checkbox, description
 * and item helpers. Under the RLUX theme the top divider is hidden, item views lose their vertical
 * margins and this view's own margins change. Checkbox and dropdown input is posted as a one-entry
 * map to the CheckoutBizEvent KYC stream that is looked up for the hosting activity. The view
 * returns a fixed cache key, and its cache and reuse hooks are empty.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemKycInfoBinding
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo
import com.telvilia.mobile.domain.checkout.dto.KycInfo
import com.telvilia.mobile.domain.checkout.dto.KycInfoItem
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone

class KycInfoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attr, defStyleAttr), ICacheableView<String> {

    /**
     * Inflating with this as the parent attaches the layout directly to this view.
     */
    private val binding: CheckoutViewItemKycInfoBinding = CheckoutViewItemKycInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Default params are full width, wrap content, with a 20dp top margin; bind replaces the
     * margins when the theme is RLUX.
     */
    init {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        params.topMargin = dpToPixels(20, context)

        layoutParams = params
    }

    /**
     * Acts only under RLUX and only if the view already has MarginLayoutParams. Reassigning
     * layoutParams makes the change take effect.
     */
    private fun clearVerticalMargins(view: View, theme: Theme?) {
        if (theme == Theme.RLUX) {
            (view.layoutParams as? MarginLayoutParams)
                ?.apply {
                    topMargin = 0
                    bottomMargin = 0
                }
                ?.also { view.layoutParams = it }
        }
    }

    private fun bindCheckbox(info: KycInfo?, theme: Theme?) {
        // A null info or a null checked flag leaves the box unchecked.
        binding.checkBox.isChecked = info?.run { checked == true } == true
        binding.checkBox.applyTheme(theme)
        // On each click the box's current isChecked is posted under the key "checked", then the
        // info's click logging is sent.
        ClickHookDispatcher.setOnClickListener(binding.checkBox) {
            postKycData("checked", binding.checkBox.isChecked)
            ComponentLogFacade.sendClickLogs(info?.checkboxClickLogging)
        }

        // RLUX keeps the checkbox's themed border and skips the color override below.
        if (theme == Theme.RLUX) return

        // If unCheckedError is true, the KYC error border is used; if it is false or null, the
        // default blue border is used.
        info?.run { unCheckedError }?.also {
            if (it) {
                binding.checkBox.setIconBorderColor(getColorStateListSafely(context, R.color.kyc_checkbox_border_color))
            } else {
                binding.checkBox.setIconBorderColor(getColorStateListSafely(context, R.color.rds_blue_checkbox_border_color))
            }
        } ?: run {
            binding.checkBox.setIconBorderColor(getColorStateListSafely(context, R.color.rds_blue_checkbox_border_color))
        }
    }

    private fun bindDescription(info: KycInfo?) {
        binding.description.renderRichTextWithFlag(info?.description)

    }

    private fun bindItems(info: KycInfo?, theme: Theme?) {
        // Clearing first stops a second bind from adding another copy of every item view.
        binding.kycContainer.removeAllViews()

        info?.itemList?.forEach { item ->
            createItemView(item)
                ?.apply {
                    clearVerticalMargins(this, theme)
                    binding.kycContainer.addView(this)
                }
        }
    }

    private fun createItemView(item: KycInfoItem?): View? {
        // Only the types "TEXT" and "OPTIONS" produce a view. Any other type, or a null item,
        // returns null, and bindItems skips it.
        return when (item?.type) {
            "TEXT" -> {
                KycInfoTextView(context)
                    .apply {
                        bind(item)
                    }
            }
            "OPTIONS" -> {
                KycInfoDropDownView(context)
                    .apply {
                        bind(item)
                        // The clicked position selects the option, whose value is posted under the
                        // item's id. Nothing is posted if the id, option or value is null.
                        onItemClicked = { _, position ->
                            item.id?.also { key ->
                                item.options?.get(position)?.value?.also { value ->
                                    postKycData(key, value)
                                }
                            }
                        }
                    }
            }
            else -> null
        }
    }

    /**
     * Each post sends a new KycDataInfo whose map holds only this one key and value.
     */
    private fun postKycData(key: String, value: Any) {
        val data = HashMap<String, Any?>()
        data[key] = value
        (LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent)
            .processKycEvent()
            .postValue(KycDataInfo().apply {
                this.data = data
            })
    }

    fun bind(info: KycInfo?) {
        // The theme string is parsed into a nullable Theme, and that same value goes to every
        // helper.
        info?.theme.parseThemeSafely()
            .apply {
                bindCheckbox(info, this)
                bindDescription(info)
                bindItems(info, this)

                if (this == Theme.RLUX) {
                    setGone(binding.topDivider)
                    (layoutParams as? MarginLayoutParams)
                        ?.apply {
                            // Replaces the 20dp top margin from init with 0 and adds a 32dp bottom
                            // margin.
                            topMargin = dpToPixels(0, context)
                            bottomMargin = dpToPixels(32, context)
                        }
                        ?.also {
                            layoutParams = it
                        }
                }
            }

    }

    /**
     * Every instance returns the same constant key.
     */
    override fun key(): String = "CHECKOUT_KYC"

    override fun onCache() {
    }

    override fun onReuse() {
    }
}

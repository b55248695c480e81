/*
 * Shows a gift-wrapping option as a row with an optional top divider, an icon, rich-text
 * description and a checkbox, filled from a HandlebarGiftWrappingEntity. setData toggles
 * visibility and delegates checkbox setup to bindCheckbox. The surrounding container forwards its
 * taps to the checkbox. A checkbox tap stores the choice in the bound DTO, sends a
 * "giftWrappingSelect" request-parameter update over a LiveDataBus channel for this screen
 * instance, and logs an impression for the checkbox.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarGiftWrappingBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarGiftWrappingEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarGiftWrappingItemDTO
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil.logImpressionEvent
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.ImageViewUtil.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2

/**
 * 선물포장 선택 컴포넌트
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_GIFT_WRAPPING")
class HandlerGiftWrappingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), IViewHolder<HandlebarGiftWrappingEntity>, ContextEventHelper {

    val binding = ProductDetailViewHandlebarGiftWrappingBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // Sets 16dp horizontal padding, no top padding and 11dp bottom padding.
        16.dpToPixels(context).let { padding ->
            setPadding(padding, 0, padding, 11.dpToPixels(context))
        }
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * No style data is applied. Layout comes only from the init block.
     */
    override fun adjustStyle(entity: HandlebarGiftWrappingEntity?) {}

    override fun setData(entity: HandlebarGiftWrappingEntity?) {
        entity?.entity?.apply {
            // The divider shows only when showDivider is exactly true. Null hides it.
            binding.topDivider.isVisible = showDivider == true
            // If the icon data is missing or not an ImageVO, the image is null.
            val image = icon?.data as? ImageVO
            binding.icon.loadImage(image)
            // The icon is sized from the image's own dp width and height. When the image is null,
            // 0 is passed for both.
            ImageViewUtil.constrainImageSize(
                binding.icon,
                image,
                (image?.width ?: 0).dpToPixels(context),
                (image?.height ?: 0).dpToPixels(context)
            )
            binding.description.renderRichTextWithFlag(description)
            bindCheckbox(this)

            // Visibility is set in both branches, so a recycled view hidden earlier reappears when
            // data arrives.
            isVisible = true
        } ?: run {
            isVisible = false
        }
    }

    private fun bindCheckbox(dto: HandlebarGiftWrappingItemDTO) {
        binding.checkBox.apply {
            // Forced visible on each bind, regardless of earlier state.
            visibility = View.VISIBLE
            // A null selected flag counts as unchecked.
            isChecked = dto.selected == true
            ClickHookDispatcher.setOnClickListener(this) { onGiftWrappingCheckboxClick(dto, this, it) }
            ComponentLogFacade.sendExposureLogs(dto.action?.logging)
        }
        // A tap anywhere on the container is forwarded to onLabelClick, which clicks the checkbox.
        ClickHookDispatcher.setOnClickListener(binding.checkboxContainer) {
            onLabelClick()
        }
    }

    private fun onGiftWrappingCheckboxClick(dto: HandlebarGiftWrappingItemDTO,
                                            v: RdsCheckBoxV2,
                                            view: View) {
        // Saved into the DTO so a rebind with the same DTO keeps the user's choice.
        dto.selected = v.isChecked
        val map = mapOf("giftWrappingSelect" to v.isChecked.toString())
        val info = RequestParamInfo(map, dto.action)
        val event = PageEvent::updateRequestParams
        // Looks up the page event channel for this screen instance (and fragment, if fragment-scoped)
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Worked key: "<PageEvent canonical name>/updateRequestParams/<instanceId>", with
            // "/<contextInfo>" appended only for fragment scope.
            var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.log("EventHelper",
                    "${javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${event.name} [$key]")
            // A channel of another type makes the safe cast give null, so nothing is delivered.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
        // On the main thread the value is set synchronously. Elsewhere it goes through postValue
        // and the call is reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = info
        } else {
            liveData?.postValue(info)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
        // The impression is logged after the update, on every tap, with the fixed view id
        // "checkBox".
        v.logImpressionEvent(viewId = "checkBox")
    }

    private fun onLabelClick() {
        // The label tap behaves as if the checkbox itself had been tapped.
        binding.checkBox.performClick()
    }
}

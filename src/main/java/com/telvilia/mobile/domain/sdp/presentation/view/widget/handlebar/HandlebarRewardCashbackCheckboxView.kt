/*
 * Shows a card with rich-text content and a checkbox for applying a reward cashback, filled from a
 * HandlebarCashbackEntity. setData binds the text and the checked state, then registers a click
 * handler that captures the item DTO, and adjustStyle applies margins, a background colour and a
 * larger touch area. A checkbox tap writes the new state back into that DTO and sends a
 * "cashbackSelect" request-parameter update over a LiveDataBus channel for this screen instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarCashbackEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarCashbackItemDTO
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil.buildRichText
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.util.extendTouchArea
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * 사용자가 적립금 적용 여부를 선택하는 체크박스 컴포넌트
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_REWARD_CASH_CHECKBOX")
class HandlebarRewardCashbackCheckboxView @JvmOverloads constructor(context: Context,
                                          attributeSet: AttributeSet? = null,
                                          defStyle: Int = 0) :
    CardView(context, attributeSet, defStyle), IViewHolder<HandlebarCashbackEntity>, ContextEventHelper {

    val binding = ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        radius = 4.dpToPixels(context).toFloat()
        elevation = 0f
    }

    override fun setData(entity: HandlebarCashbackEntity?) {
        // A null entity or a null inner item hides the view through setGone, so no content,
        // listener or logs are set up.
        entity?.entity?.apply {
            binding.content.text = content.buildRichText(context)
            // A null selected flag counts as unchecked.
            binding.checkBox.isChecked = selected == true
            // The handler captures this DTO, so a later tap writes its state back into the same
            // object that was bound here.
            ClickHookDispatcher.setOnClickListener(binding.checkBox) { onCashbackCheckboxClick(this, binding.checkBox, it) }
            // Exposure logs are sent on every setData call, not only on the first.
            ComponentLogFacade.sendExposureLogs(action?.logging)
        } ?: setGone()
    }

    override fun adjustStyle(entity: HandlebarCashbackEntity?) {
        // Without a style the margins and background are left as they were, but the touch area
        // below is still extended.
        entity?.entity?.style?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(leftSpace.dpToPixels(context),
                    topSpace.dpToPixels(context),
                    rightSpace.dpToPixels(context),
                    bottomSpace.dpToPixels(context))
            // A null background falls back to the fixed default colour string.
            binding.contentLayout.setBackgroundColor(parseColorOrDefault(background ?: "#ECF2FB"))
        }
        // Extends the hit area by 8dp on each side, so small taps just outside the box still
        // count.
        val touchTarget = 8.dpToPixels(context)
        binding.checkBox.extendTouchArea(Rect(touchTarget, touchTarget, touchTarget, touchTarget))
    }

    private fun onCashbackCheckboxClick(dto: HandlebarCashbackItemDTO,
                                        v: RdsCheckBoxV2,
                                        view: View) {
        // Keeps the DTO in step with the checkbox, so a later setData on the same DTO restores the
        // user's choice.
        dto.selected = binding.checkBox.isChecked
        // The value is sent as the string "true" or "false".
        val map = mapOf("cashbackSelect" to v.isChecked.toString())
        val event = PageEvent::updateRequestParams
        val info = RequestParamInfo(map, dto.action)
        // Looks up the page event channel for this screen instance (and fragment, if fragment-scoped)
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key is built as "<PageEvent canonical name>/updateRequestParams/<instanceId>",
            // because event.name comes from the function reference.
            var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
            // For fragment-scoped events the key gets "/<contextInfo>", so only that fragment's
            // channel receives the update.
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.log("EventHelper",
                    "${javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${event.name} [$key]")
            // If the channel is not of the expected type, the safe cast gives null and nothing is
            // posted.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
        // On the main thread the value is set at once, so observers see it before this call
        // returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = info
        } else {
            // Off the main thread, delivery is deferred through postValue and the call is reported
            // as an error.
            liveData?.postValue(info)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    companion object
}

/*
 * Shows one option tab whose title, arrow and indicator line follow the DTO's selected state. bind
 * applies colors and visibility, then bindMargins sets spacing and title width bounds, and last a
 * click listener is installed. Clicking an unselected tab sends click logs, posts the tab's action
 * on a LiveDataBus channel keyed by event method and instance, and notifies onTabSelectedListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabMultyLineIndicatorItemBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.reflect.KCallable

class TabItemMuiltyLineIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), TabItemView, ContextEventHelper {

    /**
     * Title top margins in dp; a selected tab sits 1dp lower than an unselected one.
     */
    companion object {
        const val selectedTopMarginDP = 11
        const val unselectedTopMarginDP = 10
    }

    override var onTabSelectedListener: OnTabSelectedListener? = null

    val binding: ProductDetailViewTabMultyLineIndicatorItemBinding =
        ProductDetailViewTabMultyLineIndicatorItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        weightSum = 1f
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * A null dto leaves the views untouched and installs no listener. The second argument is used
     * only as the option count in bindMargins.
     */
    override fun bind(dto: CommonTabItemDTO?, count: Int, type: TabSelectorType, index: Int, clickIndex: Int) {
        dto ?: return
        binding.title.text = dto.valueName

        if (dto.selected == true) {
            binding.arrow.setVisible()
            binding.indicatorLine.setVisible()
            // Style colors are strings parsed by WidgetUtil; a missing style or color falls back
            // to rds_blue_600, and the title below does the same.
            dto.selectedChipStyle?.indicatorLineColor?.let {
                binding.indicatorLine.setBackgroundColor(WidgetUtil.parseColor(it))
            } ?: kotlin.run {
                binding.indicatorLine.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.rds_blue_600
                    )
                )
            }
            dto.selectedChipStyle?.titleColor?.let {
                binding.title.setTextColor(WidgetUtil.parseColor(it))
            } ?: kotlin.run {
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.rds_blue_600
                    )
                )
            }
            // Only the exact value BLACK gives the black arrow; any other value, including no
            // style at all, gives the blue one.
            if (dto.selectedChipStyle?.indicatorArrowColor == "BLACK") {
                binding.arrow.setImageResource(R.drawable.ic_sdp_arrow_down_black)
            } else {
                binding.arrow.setImageResource(R.drawable.ic_sdp_arrow_down_blue)
            }

        } else {
            binding.arrow.setInvisible()
            binding.indicatorLine.setGone()
            // Unselected titles always take the fixed bluegray color, whatever the style says.
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
        }

        bindMargins(dto, count)

        // Each bind builds a new listener capturing this dto, index and clickIndex; dto.selected
        // is read when the click happens, not at bind time.
        val clickListener = View.OnClickListener { view ->
            // 중복 클릭 방어
            if (dto.selected == true) {
                // A selected tab ignores the click: no logs, no event and neither callback runs.
                return@OnClickListener
            }
            ComponentLogFacade.sendClickLogs(dto.action?.logging)

            // 옵션 변경 이벤트를 이벤트 버스로 전달한다
            val callable: KCallable<*> = ActivityEvent::onChangeOption
            val action = dto.action
            // With contextHash 0 no channel is looked up and nothing is posted, but the callbacks
            // below still run.
            val liveData: LiveDataBus.BusMutableLiveData<ActionInfo?>? = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key joins ActivityEvent's canonical name, onChangeOption and the instance id
                // with slashes; a further /contextInfo is added only when ActivityEvent's
                // ProductDetailEvent scope is SCOPE_FRAGMENT.
                var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug(
                    "EventHelper",
                    "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key)
            }
            // On the main thread the value is set at once; on any other thread postValue delivers
            // it later and the call is also reported as an exception.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = action
            } else {
                // 메인 스레드가 아니면 postValue로 전달하고 오류를 수집한다
                liveData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Both callbacks run after the event is posted: onTabSelect with the position index,
            // onTabItemClick with the view and clickIndex.
            onTabSelectedListener?.onTabSelect(dto, index)
            onTabSelectedListener?.onTabItemClick(view, dto, clickIndex)
        }

        ClickHookDispatcher.setOnClickListener(this, clickListener)
    }

    /**
     * 선택 여부에 따라 간격값을 부여하고, 옵션 개수에 따라 제목 넓이를 지정한다.
     */
    private fun bindMargins(dto: CommonTabItemDTO, optionCount: Int) {
        var topMarginValue = dpToPixels(unselectedTopMarginDP, context)
        if (dto.selected == true) {
            topMarginValue = dpToPixels(selectedTopMarginDP, context)
        }

        val screenWidth = DeviceInfoUtil.getScreenWidth(context)

        // Layout marign 조절
        (binding.titleLayout.layoutParams as? MarginLayoutParams)?.also {
            it.topMargin = topMarginValue
        }
        (binding.titleLayout.layoutParams as? MarginLayoutParams)?.also {
            it.bottomMargin = dpToPixels(8, context)
        }
        // 최대 넓이 지정
        val desiredWidth = screenWidth / (if (optionCount < 5) 5 else optionCount)
        binding.title.minWidth = desiredWidth
        binding.title.maxWidth = screenWidth / 2
    }
}

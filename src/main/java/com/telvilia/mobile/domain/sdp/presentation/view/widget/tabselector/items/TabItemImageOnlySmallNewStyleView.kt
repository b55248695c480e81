/*
 * Renders one small, image-only option tab with a rounded border, and turns a click on an
 * unselected tab into an option-change event plus listener callbacks. bind() is called with a
 * CommonTabItemDTO and sets the tab's looks. The disabled state comes from soldOut/invalid, and
 * the border width and colour come from selected. It then registers a click handler that captures
 * that DTO and the indexes. On click, the companion's dispatchTabClick builds a LiveDataBus key
 * from this view's contextHash and contextInfo, publishes the DTO on it, sends the action's
 * logging, and notifies onTabSelectedListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemImageOptionRoundedBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp

class TabItemImageOnlySmallNewStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView, TabItemSharedStateInterface {

    companion object {
        /**
         * The view is passed in explicitly because the function lives in the companion. The caller
         * in bind() passes its index as position and its itemPosition as index.
         */
        private fun dispatchTabClick(dto: CommonTabItemDTO, TabItemImageOnlySmallNewStyleView: TabItemImageOnlySmallNewStyleView, position: Int, index: Int, view: View){
            // Clicking the tab that is already selected does nothing: no event is published,
            // nothing is logged and no listener is called.
            if (dto.selected == true) return

            // Resolves the OptionViewEvent::onChangeOption bus channel of this view's product detail instance
            val callable = OptionViewEvent::onChangeOption
            val channel: LiveDataBus.BusMutableLiveData<CommonTabItemDTO>? =
                if (TabItemImageOnlySmallNewStyleView.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(TabItemImageOnlySmallNewStyleView.contextHash)
                    // For example, instance id 7 gives
                    // "com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent/onChangeOption/7".
                    var key = OptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment-scoped events get the view's contextInfo appended, so each fragment
                    // listens on its own channel.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + TabItemImageOnlySmallNewStyleView.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        TabItemImageOnlySmallNewStyleView.javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    // The safe cast yields null instead of throwing if the channel holds another
                    // type, and then nothing is published.
                    @Suppress("UNCHECKED_CAST")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                }
            // On the main thread the value is delivered synchronously. Elsewhere postValue defers
            // it to the main thread and the off-thread call is reported as an exception.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                channel?.setValue(dto)
            } else {
                channel?.postValue(dto)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            val action: ActionInfo? = dto.action
            ComponentLogFacade.sendLog(action?.logging)
            // onTabSelect gets bind's index and onTabItemClick gets bind's itemPosition, both
            // after the bus event has been sent.
            TabItemImageOnlySmallNewStyleView.onTabSelectedListener?.onTabSelect(dto, position)
            TabItemImageOnlySmallNewStyleView.onTabSelectedListener?.onTabItemClick(view, dto, index)
        }
    }

    /**
     * Inflated straight into this FrameLayout (attachToParent = true), so binding.root is the
     * child that shows the image and border.
     */
    val binding = ProductDetailViewItemImageOptionRoundedBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * These values are fixed for this style and are exposed through TabItemSharedStateInterface.
     */
    override var hasTextDescriptionInTab = false
    override var hasPopularTagInTab = false
    override var useNewStyle = true
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // Wrap-content sizing, so the tab takes the size of its inflated content.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bind(
        dto: CommonTabItemDTO?,
        position: Int,
        TabSelectorType: TabSelectorType,
        index: Int,
        itemPosition: Int
    ) {
        // A null DTO leaves the view exactly as the previous bind left it, including the old click
        // handler.
        dto ?: return
        this.isSelected = dto.selected == true

        ProductDetailUtil.loadImage(binding.root, dto.image, null)
        // 4 dp is converted to pixels for the current screen density on every bind.
        binding.root.setCornerRadius(
            Dp.toFloatPixels(
                4,
                context
            )
        )
        // Either flag greys the tab out: 0.41 alpha and a gray-200 background. The click handler
        // is still set.
        val disable = dto.soldOut == true || dto.invalid == true
        alpha = (if (disable) 0.41f else 1f)
        // The selected state is shown only by the border: 2 dp blue-600 when selected, otherwise 1
        // dp bluegray-400.
        val strokeWidth = Dp.toFloatPixels(if (dto.selected == true) 2 else 1, context)
        val strokeColor = if (dto.selected == true) {
            ContextCompat.getColor(context, R.color.rds_blue_600)
        } else {
            ContextCompat.getColor(context, R.color.rds_bluegray_400)
        }
        binding.root.setBorderWidth(strokeWidth)
        binding.root.setBorderColor(strokeColor)

        if(disable) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_gray_200))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        }

        // The lambda captures this bind's dto, index and itemPosition. The clicked view is
        // forwarded to onTabItemClick.
        ClickHookDispatcher.setOnClickListener(this) {
            dispatchTabClick(dto, this, index, itemPosition, it)
        }
    }
}

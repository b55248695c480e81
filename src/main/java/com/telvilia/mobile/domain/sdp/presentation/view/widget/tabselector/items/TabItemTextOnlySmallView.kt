/*
 * Renders one compact text option in a tab selector and turns a tap on it into an option-change
 * event. bind reads a CommonTabItemDTO to set the selected state and the label, to let the text
 * wrap at a large font scale, and to pick the background, text color and weight from the
 * sold-out/invalid flags and useNewStyle. It then installs a click listener that ignores taps on
 * an item bound as selected. Otherwise the listener builds a LiveDataBus key from
 * OptionViewEvent::onChangeOption, the instance id for contextHash and, for fragment scope,
 * contextInfo, then pushes the DTO into that channel, sends click logs and notifies
 * onTabSelectedListener. useNewStyle is read only while bind runs, so it must be set before bind.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemTextOptionBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L

import kotlin.reflect.KCallable

/**
 * Small tab item that shows only the option text.
 */
class TabItemTextOnlySmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView,
    TabItemSharedStateInterface {

    /**
     * Chooses the _r4 drawables and the rds colors in bind; a change after bind shows only on the
     * next bind.
     */
    override var useNewStyle: Boolean = false
    override var hasPopularTagInTab: Boolean = false
    override var hasTextDescriptionInTab: Boolean = false

    /**
     * Inflated and attached to this FrameLayout at construction; bind uses binding.root as the
     * TextView that holds the label.
     */
    val binding = ProductDetailViewItemTextOptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var onTabSelectedListener: OnTabSelectedListener? = null

    /**
     * Wrap content in both directions so the item is only as large as its content.
     */
    init {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setLayoutParams(layoutParams)
    }

    /**
     * position and tabSelectorType are not read here; tabPosition goes to onTabSelect and
     * tabVisibleItemCount to onTabItemClick. A null dto leaves the view and any earlier click
     * listener as they were.
     */
    override fun bind(
        dto: CommonTabItemDTO?,
        position: Int,
        tabSelectorType: TabSelectorType,
        tabPosition: Int,
        tabVisibleItemCount: Int
    ) {
        dto?.let {
            // A null selected counts as not selected.
            setSelected(dto.selected == true)
            // A null valueName clears the text instead of keeping the previous label.
            binding.root.text = dto.valueName ?: ""
            // large font scale: let the text wrap and center it
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                binding.root.layoutParams.apply {
                    // Inside a FrameLayout subclass LayoutParams means FrameLayout.LayoutParams,
                    // so other param types are left alone; assigning them back requests a new
                    // layout.
                    if (this is LayoutParams) {
                        this.height = LayoutParams.WRAP_CONTENT
                        this.width = LayoutParams.WRAP_CONTENT
                        binding.root.layoutParams = this
                    }
                }
                // Lets a long label wrap onto more lines at a large font scale instead of staying
                // on one line.
                binding.root.isSingleLine = false
                binding.root.gravity = Gravity.CENTER
            }
            // Either flag set to true gives the disabled look and null counts as false; for
            // example soldOut = null with invalid = true takes this branch.
            if (dto.soldOut == true || dto.invalid == true) {
                // disabled view
                setBackgroundResource(
                    if (useNewStyle) R.drawable.product_detail_selector_option_item_invalid_r4
                    else R.drawable.product_detail_selector_option_item_invalid
                )
                binding.root.setTextColor(
                    if (useNewStyle) ContextCompat.getColor(
                        context,
                        R.color.rds_bluegray_400
                    )
                    else WidgetUtil.parseColor("#bbbbbb")
                )
            } else {
                // normal view
                setBackgroundResource(
                    if (useNewStyle) R.drawable.product_detail_selector_option_item_valid_r4
                    else R.drawable.product_detail_selector_option_item_valid
                )
                // A color state list, so the text color follows the view's state instead of being
                // one fixed color.
                binding.root.setTextColor(
                    ResourcesCompat.getColorStateList(
                        resources,
                        R.color.fashion_text_option,
                        null
                    )
                )
            }

            // Only an enabled item in the new style changes weight: a selected one turns bold and
            // gets rds_bluegray_900, replacing the state list set above, while an unselected one
            // keeps the state list at normal weight.
            if (useNewStyle && dto.soldOut != true && dto.invalid != true) {
                if (dto.selected == true) {
                    binding.root.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.rds_bluegray_900
                        )
                    )
                }
                binding.root.setTypeface(
                    null,
                    if (dto.selected == true) Typeface.BOLD else Typeface.NORMAL
                )
            } else {
                // Resets to normal so a bold weight from an earlier bind does not carry over.
                binding.root.setTypeface(null, Typeface.NORMAL)
            }

            // The lambda captures this bind's dto, tabPosition and tabVisibleItemCount, so a click
            // reports those values.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                if (dto.selected == true) {
                    // Tapping the item bound as selected does nothing at all: no event, log or
                    // callback. The check uses dto.selected from bind time, not the view's current
                    // state.
                    return@setOnClickListener
                }
                // post the changed option to the event bus
                val callable: KCallable<*> = OptionViewEvent::onChangeOption
                // LiveData allows setValue only on the main thread, so other threads use postValue
                // and report an exception; both branches build the same key.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    val data: LiveDataBus.BusMutableLiveData<CommonTabItemDTO>?
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        data = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        // The key is canonical class name/method name/instance id, so an instance
                        // id of 7 gives a key ending in OptionViewEvent/onChangeOption/7.
                        var key = OptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        // Fragment-scoped events add contextInfo as a fourth segment, so each
                        // distinct contextInfo gets its own channel.
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        // The as? cast yields null when the channel is not a BusMutableLiveData,
                        // and then nothing is posted; the generic type is not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                    }
                    data?.setValue(dto)
                } else {
                    val data: LiveDataBus.BusMutableLiveData<CommonTabItemDTO>?
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        data = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        var key = OptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        @Suppress("UNCHECKED_CAST")
                        data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                    }
                    data?.postValue(dto)
                    // Reported after posting, so the event is still delivered; the exception only
                    // records that the call came from off the main thread.
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
                // log
                ComponentLogFacade.sendClickLogs(dto.action?.logging)
                // callback
                onTabSelectedListener?.onTabSelect(dto, tabPosition)
                // These run after the bus post; with setValue, active observers of the channel are
                // notified before either callback.
                onTabSelectedListener?.onTabItemClick(view, dto, tabVisibleItemCount)
            }
        }
    }
}

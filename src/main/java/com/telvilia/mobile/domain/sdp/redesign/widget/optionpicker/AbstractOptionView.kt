/*
 * Base for one tappable option cell. A subclass builds its view through createView, initView adds
 * a click listener and the default option background, and bindItem stores the item before
 * renderItem draws it. Tapping a cell that is not selected posts the stored item on a bus channel.
 * The channel key is built from the event, the screen instance and, for fragment-scoped events,
 * the view's context tag. initView must run before view, contextInfo or onClick are used, because
 * context and optionView are lateinit.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.getContextTag
import com.telvilia.mobile.foundation.util.L

abstract class AbstractOptionView<T : View> : OptionViewInterface<T>, View.OnClickListener, ContextEventHelper {
    protected lateinit var context: Context

    protected var pickerItem: OptionPickerItem? = null
        /**
         * Only bindItem changes this, so a click posts the item that was bound last.
         */
        private set

    // Posts the picked item to the OptionViewEvent.onOptionChanged bus channel of this screen instance
    private fun postOptionChange(wait: AbstractOptionView<*>) {
        val event = OptionViewEvent::onOptionChanged
        val item = wait.pickerItem
        val hash = wait.contextHash
        var livedata: LiveDataBus.BusMutableLiveData<Any?>? = null
        if (hash == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.instanceIdFor(wait.contextHash)
            var eventKey = OptionViewEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            val anno = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (anno?.scope == "SCOPE_FRAGMENT") {
                eventKey += "/" + wait.contextInfo
            }
            L.debug("EventHelper", wait.javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" + event.name + " [" + eventKey + "]")
            val busData = LiveDataBus.getInstance().getChannel(eventKey)
            if (busData is LiveDataBus.BusMutableLiveData<*>?) livedata = busData as LiveDataBus.BusMutableLiveData<Any?>?
        }
        livedata?.postValue(item)
    }

    /**
     * Reads the tag from the view, so optionView must exist first. The tag becomes the last key
     * segment for fragment-scoped events.
     */
    override val contextInfo: String?
        get() = getContextTag(view)

    protected lateinit var optionView: T

    open val view: T
        get() = optionView

    protected fun initView(context: Context, parent: ViewGroup) {
        this.context = context
        optionView = createView(context, parent)
        optionView.setOnClickListener(this)
        optionView.setBackgroundResource(R.drawable.background_sdp_option)
    }

    /**
     * The item is stored before rendering so that a later click posts it. A null item is stored
     * and rendered as it is, and the impression log then gets a null logging value.
     */
    fun bindItem(data: OptionPickerItem?) {
        this.pickerItem = data
        renderItem(data)
        ComponentLogFacade.logImpression(data?.action?.logging)
    }

    abstract fun renderItem(data: OptionPickerItem?)

    override fun onClick(v: View) {
        // A selected cell ignores taps, so picking the current option again posts nothing.
        // CEImageOptionView sets isSelected from the item's selected flag.
        if (v.isSelected) {
            return
        }

        val waitChange = this
        // The bus call is deferred to the view's message queue, after the current click handling
        // has finished.
        view.post { postOptionChange(waitChange) }
    }

    protected abstract fun createView(context: Context, parent: ViewGroup): T

    override val eventContext: Context
        get() = context
}

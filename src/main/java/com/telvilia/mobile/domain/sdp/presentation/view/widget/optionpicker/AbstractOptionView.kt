/*
 * Base class for option picker entries. A subclass builds the view in createOptionView, and
 * setupView must run before bind or any click so that context and optionView are set. bind stores
 * the item and position, lets the subclass draw the item, sends exposure logs and registers the
 * view for implicit logging. A click on an unselected view publishes the stored item to a
 * LiveDataBus channel. The channel key is built from the event class, the callback name and an
 * instance id, and the click is logged with its index.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.eventKeyOf
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick

abstract class AbstractOptionView<T : View> : OptionViewInterface<T>, View.OnClickListener, ContextEventHelper {

    /**
     * Both fields are lateinit, so reading either one before setupView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var context: Context
    protected lateinit var optionView: View

    /**
     * These hold the last values passed to bind. onClick publishes item and logs index.
     */
    private var item: OptionPickerItem? = null
    private var index: Int? = null

    protected abstract fun createOptionView(context: Context, parent: ViewGroup): T

    protected fun setupView(context : Context, parent: ViewGroup) {
        this.context = context
        optionView = createOptionView(context, parent)
        ClickHookDispatcher.setOnClickListener(optionView, this)
        optionView.setBackgroundResource(R.drawable.background_sdp_option)
    }

    abstract fun bindItem(item: OptionPickerItem?)

    fun bind(item: OptionPickerItem?, position: Int) {
        this.item = item
        this.index = position
        // The subclass draws the item only after item and index are stored.
        bindItem(item)
        ComponentLogFacade.sendExposureLogs(this.item?.action?.logging)

        ImplicitManager.getInstance().registerComponentView(
            optionView,
            "LIST_ITEM",
            item?.valueName,
            null,
            "index" to position
        )
    }

    override fun provideContext(): Context = context

    /**
     * onClick appends this value to the channel key when the event class is fragment-scoped.
     */
    override fun getContextInfo(): String {
        return eventKeyOf(getView())
    }

    override fun getView(): View {
        return optionView
    }

    override fun onClick(v: View) {
        // A selected view counts as the current choice, so clicking it again publishes nothing and
        // logs no click.
        if (v.isSelected) {
            return
        }
        val callable = OptionViewEvent::onOptionChanged
        // A context hash of 0 leaves liveData null, so nothing is published, but the click is
        // still logged below.
        val liveData = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            // 이벤트 키: 클래스명/함수명/인스턴스 ID (프래그먼트 범위면 컨텍스트 정보 추가)
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // For example, the key is the canonical name of OptionViewEvent, then
            // "/onOptionChanged/", then the instance id.
            var key = OptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            // The as? cast gives null when the channel has a different type, which also skips
            // publishing.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<OptionPickerItem?>
        }
        // On the main thread the value is set at once. On any other thread, postValue defers it
        // and an exception is recorded for error collection.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = item
        } else {
            liveData?.postValue(item)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // The index falls back to -1 when bind has never run.
        optionView.logImplicitClick(
            arrayOf("index" to (index ?: -1)),
            "LIST_ITEM",
            item?.valueName
        )
    }

}

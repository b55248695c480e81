/*
 * Acts as a hidden placeholder whose only job is to send a rolling-badges exposure log. setData
 * keeps the entity's logging data and registers this view on the LiveDataBus channel for
 * BodyEvent's registerScrollWidget. That channel's key is built from the screen instance id and,
 * for fragment scope, the context info. sendImpressionLog then sends whatever logging data the
 * most recent setData stored.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPlaceHolderBinding
import com.telvilia.mobile.domain.sdp.dto.ProductRollingBadgesEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRODUCT_ROLLING_BADGES_LOGGING")
class RollingBadgesLoggingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, IViewHolder<ProductRollingBadgesEntity>, ScrollImpressionLoggable {
    private val binding = ProductDetailViewPlaceHolderBinding.inflate(LayoutInflater.from(context), this)
    private var loggingVO: LoggingVO? = null


    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The view starts GONE and nothing in this
        // class shows it, so it never takes up space.
        layoutParams = LayoutParams(-1, -2)
        binding.hint.visibility = View.GONE
        visibility = View.GONE
    }

    /**
     * 스타일을 수정하기 위한 용도로 사용됨. 필요할 경우 구현한다.
     */
    override fun adjustStyle(entity: ProductRollingBadgesEntity?) {
    }

    /**
     * Sends the logging data stored by the most recent setData call.
     */
    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    override fun setData(entity: ProductRollingBadgesEntity?) {
        this.loggingVO = entity?.loggingVO
        val callable: KCallable<*> = BodyEvent::registerScrollWidget
        // On the main thread, setValue delivers immediately. On any other thread, postValue defers
        // delivery to the main thread, and the off-thread call is reported as a collected
        // exception.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(callable)?.setValue(this)
        } else {
            findEventLiveData(callable)?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // 이벤트 키로 LiveDataBus 채널을 찾는다. context hash가 없거나 타입이 맞지 않으면 null.
    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<View>? {
        // A hash of 0 means no channel is looked up, so the view is not registered for that call.
        if (contextHash == 0) {
            L.error("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For example, the key becomes "<BodyEvent canonical
        // name>/registerScrollWidget/<instanceId>", with "/<contextInfo>" appended only when
        // BodyEvent's annotation scope is SCOPE_FRAGMENT.
        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.debug(
            "EventHelper",
            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
        )
        // The safe cast checks only the BusMutableLiveData class, not its View type argument, and
        // returns null for a channel of any other class.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<View>
    }
}

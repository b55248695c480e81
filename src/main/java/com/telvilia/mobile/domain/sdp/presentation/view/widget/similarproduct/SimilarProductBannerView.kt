/*
 * Shows a similar-product banner in a product detail list, binding an entity's rich-text
 * description and image, or collapsing itself when there is no entity or the entity only carries
 * logs. Construction looks up the hosting activity's shared view model, applies default margins
 * and may register the view as a scroll widget. setData pushes entity params into that model and
 * keeps the entity's logging data, which flushLogs sends later. Clicks and scroll registration go
 * through postEvent, which finds an event bus channel keyed by event class, event name and screen
 * instance. setData relies on the shared view model being set, which happens only when the found
 * activity is a ViewModelStoreOwner.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarBannerBinding
import com.telvilia.mobile.domain.sdp.dto.ViewSimilarProductBannerEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(
    type = "SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO"
)
class SimilarProductBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), IViewHolder<ViewSimilarProductBannerEntity>, ContextEventHelper {

    val binding = ProductDetailViewSimilarBannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in init, so it stays uninitialized when no activity is found or the activity
     * isn't a ViewModelStoreOwner.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    private var liveLogging: LoggingVO? = null
    private var logging: LoggingVO? = null

    init {
        ActivityUtil.findActivity(context)?.let {
            if (it is ViewModelStoreOwner) {
                sharedViewModel = ViewModelProvider(it)[ProductDetailSharedViewModel::class.java]
            }
            // XML 에 속성을 명시 하지 않고 adjustStyle(entity) 을 사용하지 않고도 기본 스타일을 설정
            applyDefaultLayout()
        }
        // 피처 활성화 시 스크롤 위젯으로 등록
        FeatureControl.createFeature("ECFS-86898") { postScrollWidgetEvent() }
    }

    // XML 에 속성을 명시 하지 않고 adjustStyle(entity) 을 사용하지 않고도 기본 스타일을 설정
    private fun applyDefaultLayout() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = Dp.toPx(14, context)
            // A negative margin pulls the next list item up by 2 dp so it overlaps this banner
            // slightly.
            bottomMargin = Dp.toPx(-2, context)
        }
    }

    /**
     * Only margin-capable params are changed, each dp value converted to pixels; a null entity,
     * inner entity or style leaves the current margins untouched.
     */
    override fun adjustStyle(entity: ViewSimilarProductBannerEntity?) {
        entity?.entity?.style?.let {
            (layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.toPx(it.topSpace, context)
                bottomMargin = Dp.toPx(it.bottomSpace, context)
                leftMargin = Dp.toPx(it.leftSpace, context)
                rightMargin = Dp.toPx(it.rightSpace, context)
            }
        }

    }

    fun flushLogs() {
        // Sends whatever the last setData stored, so both values are null if setData never ran or
        // got a null entity.
        ComponentLogFacade.sendExposureLogs(logging)
        ComponentLogFacade.sendFeatureFlagTrackings(liveLogging)
    }

    override fun setData(entity: ViewSimilarProductBannerEntity?) {
        val currentEntity = entity?.entity
        if (currentEntity == null) {
            // Zero height plus gone keeps the list slot from taking space when there is nothing to
            // show.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                0
            )
            setGone()
            return
        }

        sharedViewModel.setExtraParams(currentEntity.params)

        // Stored before the log-only check so flushLogs can still send exposure and tracking logs
        // for a hidden banner.
        logging = currentEntity.logging
        liveLogging = currentEntity.liveLogging

        // 로깅만 필요한 경우 숨김 처리
        if (currentEntity.sendLogOnly()) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
            setGone()
            return
        }

        // 배너 표시
        currentEntity.let { item ->
            applyDefaultLayout()
            setVisible()
            // 내용 설정
            binding.description.renderRichText(item.description)
            ProductDetailUtil.loadImage(binding.image, item.image, null)
            // 클릭 이벤트 설정
            WidgetUtil.setThrottledClickListener(binding.root) {
                // Without a request URL no drawer opens, but the click log below is still sent.
                item.requestUrl?.let { url ->
                    postEvent(ActivityEvent::class.java, ActivityEvent::openSlideDrawer, url)
                }

                ComponentLogFacade.sendClickLogs(item.logging)
            }
        }
    }

    private fun postScrollWidgetEvent() {
        postEvent(BodyEvent::class.java, BodyEvent::registerScrollWidget, this)
    }

    // 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집
    private fun <T> postEvent(eventClass: Class<*>, callable: KCallable<*>, value: T) {
        // On the main thread setValue delivers at once; elsewhere postValue queues delivery to the
        // main thread and the off-thread call is reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData<T>(eventClass, callable)?.setValue(value)
        } else {
            findEventLiveData<T>(eventClass, callable)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // 이벤트 클래스, 이벤트 이름, 화면 인스턴스로 버스 키를 만들어 LiveData 를 찾음
    @Suppress("UNCHECKED_CAST")
    private fun <T> findEventLiveData(eventClass: Class<*>, callable: KCallable<*>): LiveDataBus.BusMutableLiveData<T>? {
        // A zero hash means no usable screen context, so null is returned and postEvent delivers
        // nothing.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // With an instance id of 3, an ActivityEvent openSlideDrawer key ends in
        // "ActivityEvent/openSlideDrawer/3", preceded by the class's package path.
        var key = "${eventClass.canonicalName}/${callable.name}/$instanceId"
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        // Fragment-scoped events also append contextInfo, so fragments inside the same screen
        // instance get separate channels.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.log(
            "EventHelper",
            "${javaClass.simpleName} post ${eventClass.simpleName}::${callable.name} [$key]"
        )
        // The safe cast gives null if the channel is not a BusMutableLiveData; the element type T
        // is not checked.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }
}

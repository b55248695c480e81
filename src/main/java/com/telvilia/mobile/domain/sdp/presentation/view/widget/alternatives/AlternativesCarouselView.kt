/*
 * Shows an alternatives carousel on the product detail page and sends its exposure logs once it is
 * seen. setData builds a DynamicCarouselWidget from the entity's RdsCarouselWidgetEntity and
 * stores the entity for later logging. When there is no widget but logging exists, it adds a 1dp
 * placeholder instead. Exposure is detected in one of two ways, chosen by
 * SdpABTestMap.isExposeLoggingEnabled(). When the flag is off, a LiveDataBus scroll subscription
 * is set up in init. When it is on, each setData registers a pre-draw visibility check.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.alternatives

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicCarouselWidget
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.dto.AlternativesCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.AlternativesCarouselEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ScopeInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES_CAROUSEL")
class AlternativesCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IViewHolder<AlternativesCarouselEntity>, ContextEventHelper, ScopeInfoView, ProductDetailScopedModuleStoreBinder {

    /**
     * Only set when setData finds a widget with a legoPiece.
     */
    private var carouselWidget: DynamicCarouselWidget? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var obtainListener: ObtainRecyclerViewListener? = null
    /**
     * Stays -1 until setRootViewScopeInfo is called; it is passed to the carousel in setData, so
     * that call must come first.
     */
    private var rootScopeIndex: Int = -1
    /**
     * Assigned at the end of setData and read later by both exposure paths, which only log while
     * it is non-null.
     */
    private var dto: AlternativesCarouselDTO? = null
    private var widgetEntity: RdsCarouselWidgetEntity? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // The scroll-based path is wired once at construction, so it follows the flag's value at
        // that moment rather than at bind time.
        if (!SdpABTestMap.isExposeLoggingEnabled()) {
            val callable: KCallable<*> = BodyEvent::onScrolledBottomY
            val owner = lifecycleOwner
            if (owner != null) {
                var liveData: LiveDataBus.BusMutableLiveData<Int>? = null
                // A zero hash leaves liveData null, so no observer is registered.
                if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                    // event key: event class / event name / instance, plus context info for fragment-scoped events
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // A fragment-scoped event appends contextInfo, so views in different fragments
                    // of the same instance listen on separate channels.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.info(
                        "EventHelper",
                        javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    // The safe cast yields null if the channel is not a BusMutableLiveData, which
                    // again skips observing.
                    liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int>
                }
                // Each emitted bottom Y is compared with this view's top. For example, top = 800
                // and bottomY = 1200 sends the logs, while bottomY = 600 does not. This can repeat
                // on every later emission.
                liveData?.observe(owner) { bottomY ->
                    bottomY?.let {
                        if (dto != null && top < bottomY) {
                            ComponentLogFacade.sendExposureLogs(widgetEntity?.loggingVO)
                            // The entity's own logging is sent only for these two section codes;
                            // the widget's loggingVO is sent for any section.
                            if (dto?.section.equals(sectionCode, ignoreCase = false)) {
                                ComponentLogFacade.sendExposureLogs(dto?.logging)
                            } else if (dto?.section.equals("SECTION_ATF_FASHION_OOS_ALTERNATIVES", ignoreCase = false)) {
                                ComponentLogFacade.sendExposureLogs(dto?.logging)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The observer reads this only when it fires, not during the init block above.
     */
    private val sectionCode = "SECTION_ATF_OOS_ALTERNATIVES"

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun adjustStyle(item: AlternativesCarouselEntity?) {}

    override fun setRootViewScopeInfo(rootScopeIndex: Int, obtainListener: ObtainRecyclerViewListener?) {
        this.rootScopeIndex = rootScopeIndex
        this.obtainListener = obtainListener
    }

    /**
     * Each call rebuilds the children from scratch. A widget without a legoPiece adds nothing and
     * leaves visibility as it was.
     */
    override fun setData(data: AlternativesCarouselEntity?) {
        removeAllViews()

        val widget = data?.entity?.data as? RdsCarouselWidgetEntity
        if (widget != null) {
            val legoPiece = widget.legoPiece
            if (legoPiece != null) {
                visibility = View.VISIBLE
                carouselWidget = DynamicCarouselWidget(context, legoPiece).apply {
                    setListConfig(rootScopeIndex, obtainListener)
                    bind2(widget)
                }
                // The divider is added before the carousel, so it sits above it in this vertical
                // layout, under a 12dp top padding.
                addView(Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM))
                addView(carouselWidget)
                setPadding(0, 12.dpToPixels(context), 0, 0)
                // The impression is marked with the scoped store's tracking logger, which is null
                // if bindScopedModuleStore has not run.
                ViewEventLogHelper.logImpressionMarking(scopedModuleStore?.trackingLogger?.value, this, widget)
            }
        } else {
            if (data?.entity?.logging != null) {
                // This 1dp view gives an otherwise empty view a non-zero height, so the visibility
                // check below can measure a non-empty area.
                addView(View(context).apply { layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { height = 1.dpToPixels(context) } })
            }
            visibility = View.GONE
        }

        if (data?.entity?.logging != null) {
            // Without carousel data the view is shown only until it is seen once; the pre-draw
            // check hides it again.
            if (data.entity?.data == null) {
                this.setVisible()
            }

            if (SdpABTestMap.isExposeLoggingEnabled()) {
                // minRatio is 0, so minHeight is 0. With measuredHeight = 3px, (3 * 0).toInt() =
                // 0, and any visible rect with a positive area passes.
                val minRatio: Float? = 0f
                val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val listener = this

                        with(this@AlternativesCarouselView) {
                            val rect = Rect()
                            // getGlobalVisibleRect returns false and leaves an empty rect when no
                            // part of the view is on screen.
                            val isVisible = this.getGlobalVisibleRect(rect)
                            val areaRect = rect.width() * rect.height()
                            val minHeight = (measuredHeight * (minRatio ?: 0f)).toInt()

                            if (isShown && visibility == View.VISIBLE && isVisible && areaRect > 0 && rect.height() >= minHeight) {

                                if (data.entity?.data == null) {
                                    this.setGone()
                                }

                                // dto is assigned after the listener is added, but the check runs
                                // on a later frame, so it normally sees the current entity.
                                if (dto != null) {
                                    ComponentLogFacade.sendExposureLogs(widgetEntity?.loggingVO)
                                    if (dto?.section.equals(sectionCode, ignoreCase = false)) {
                                        ComponentLogFacade.sendExposureLogs(dto?.logging)
                                    } else if (dto?.section.equals("SECTION_ATF_FASHION_OOS_ALTERNATIVES", ignoreCase = false)) {
                                        ComponentLogFacade.sendExposureLogs(dto?.logging)
                                    }
                                }

                                // Removing the listener after the first pass sends the logs at
                                // most once per registration.
                                viewTreeObserver?.removeOnPreDrawListener(listener)
                            }
                        }
                        // Returning true lets every frame draw whether or not the view was seen.
                        return true
                    }
                }
                viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                viewTreeObserver?.addOnWindowAttachListener(
                    object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        // On detach the pending listener is dropped, so a view that never became
                        // visible sends no exposure log.
                        override fun onWindowDetached() {
                            viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                        }
                    }
                )
            }
        }

        dto = data?.entity
        // This is null whenever the data is not an RdsCarouselWidgetEntity, so only the entity's
        // logging can be sent then.
        widgetEntity = data?.entity?.data as? RdsCarouselWidgetEntity
    }
}

/*
 * Shows the warehouse and used-item section of a product detail screen. setData hands parts of the
 * WarehouseVO to child widgets, and adjustStyle sets visibility and top padding from the same
 * data. When ghost logging data is present, a pre-draw listener sends an exposure log once the
 * root is visibly on screen. The view registers itself as a scroll widget on a LiveDataBus
 * channel, either at construction or after binding, depending on an A/B flag. sendImpressionLog
 * then forwards impression calls to usedItemView, whose extension provider comes from
 * bindScopedModuleStore.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWarehouseBinding
import com.telvilia.mobile.domain.sdp.dto.WarehouseDTO
import com.telvilia.mobile.domain.sdp.dto.WarehouseEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.resolveServiceExtensionProvider
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_WAREHOUSE_USED_ITEM_INFO")
class WarehouseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<WarehouseEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder, ScrollImpressionLoggable {
    private val binding = ProductDetailViewWarehouseBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // With the flag off, registration happens here whatever data arrives later. With the flag
        // on, it waits for setData to see a non-null usedItemWidget.
        if (!SdpABTest.isSdpUpdateWarehouseWebLogging()) {
            postRegisterScrollWidget()
        }
    }

    override fun setData(data: WarehouseEntity?) {
        val warehouseData: WarehouseDTO? = data?.entity
        val warehouseVO: WarehouseVO? = warehouseData?.data
        // usedItem is only given data when a used item is available; otherwise setData leaves it
        // untouched.
        if (warehouseVO != null && warehouseVO.isUsedItemAvailable) {
            binding.usedItem.setData(data)
        }
        // A null VO passes a null widget and the old style (false).
        binding.usedItemView.bindUsedItemWidget(warehouseVO?.usedItemWidget, warehouseVO?.useNewStyle ?: false)
        binding.buyBoxView.setData(warehouseVO?.otherSellerBuyBox)
        binding.otherOptionsView.setData(warehouseVO?.otherOptions)
        val logging: LoggingVO? = warehouseVO?.ghostLogging?.logging
        logging?.run {
            // With a share of 0, minVisibleHeight is always 0: a measuredHeight of 400 gives (400
            // * 0).toInt() = 0. Any non-empty visible area therefore counts as exposed.
            val percentage = 0.0F
            // The dummy view stays visible until the exposure log is sent, then it is hidden.
            setVisible(binding.ghostLoggingDummyView)
            val view = binding.root
            val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (view != null) {
                        // Exposed once the visible part is non-empty and at least the given share of the height
                        val rect = Rect()
                        val globalVisibleRect = view.getGlobalVisibleRect(rect)
                        val visibleArea = rect.width() * rect.height()
                        val minVisibleHeight = (view.measuredHeight * percentage).toInt()
                        if (view.isShown && view.visibility == View.VISIBLE && globalVisibleRect && visibleArea > 0 && rect.height() >= minVisibleHeight) {
                            // this@run is the LoggingVO, not the listener.
                            ComponentLogFacade.sendExposureLogs(this@run)
                            setGone(binding.ghostLoggingDummyView)
                            // Removing the listener from inside its own callback means the log is
                            // sent at most once per listener.
                            view.viewTreeObserver?.removeOnPreDrawListener(this)
                        }
                    }
                    // Returning true never cancels the frame, whether or not the log was sent.
                    return true
                }
            }
            if (view != null) {
                view.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)
            }
            // Each setData call with logging adds its own pre-draw and attach listeners. Detaching
            // from the window drops that call's pre-draw listener if it has not fired yet.
            view?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                }

                override fun onWindowDetached() {
                    view?.viewTreeObserver?.removeOnPreDrawListener(onPreDrawListener)
                }
            });
        }
        if (SdpABTest.isSdpUpdateWarehouseWebLogging() && warehouseVO?.usedItemWidget != null) {
            postRegisterScrollWidget()
        }
    }

    override fun adjustStyle(data: WarehouseEntity?) {
        val warehouseData: WarehouseDTO? = data?.entity
        val warehouseVO: WarehouseVO? = warehouseData?.data
        // The root's visibility follows isWarehouseAvailable, while usedItem follows
        // isUsedItemAvailable, so both flags are checked separately.
        val showWarehouse = warehouseVO != null && warehouseVO.isWarehouseAvailable
        val showUsedItem = warehouseVO != null && warehouseVO.isUsedItemAvailable
        binding.root.apply {
            visibility = if (showWarehouse) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The top padding is 16 dp when the warehouse is shown and 0 otherwise.
            setPadding(0, dpToPixels(if (showWarehouse) 16 else 0, context), 0, 0)
        }
        binding.usedItem.visibility = if (showUsedItem) View.VISIBLE else View.GONE
        // This sets the visibility of the WarehouseView itself, not binding.root, and only ever to
        // VISIBLE.
        if (warehouseVO?.ghostLogging?.logging != null) {
            visibility = View.VISIBLE
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        binding.usedItemView.setRdsExtensionServiceProvider(scopedModuleStore.resolveServiceExtensionProvider())
    }

    override fun sendImpressionLog() {
        // The widget impression log is sent only under the flag; the plain impression log is sent
        // in both cases.
        if (SdpABTest.isSdpUpdateWarehouseWebLogging()) {
            binding.usedItemView.sendWidgetImpressionLog()
        }
        binding.usedItemView.sendImpressionLog()
    }

    // Posts this view on the BodyEvent registerScrollWidget channel of the current product detail instance
    private fun postRegisterScrollWidget() {
        // The callable is used only for its name when building the channel key.
        val callable: KCallable<*> = BodyEvent::registerScrollWidget
        // A context hash of 0 leaves liveData null, so the later setValue or postValue does
        // nothing.
        val liveData: LiveDataBus.BusMutableLiveData<View>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example, instance id 3 gives "<BodyEvent canonical
            // name>/registerScrollWidget/3". For fragment scope, "/" plus contextInfo is appended.
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log("EventHelper", javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
            // The as? cast yields null if the channel is not a BusMutableLiveData.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<View>
        }
        // On the main thread the value is set synchronously. Elsewhere postValue delivers it later
        // on the main thread, and a non-fatal exception is recorded for the off-thread call.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(this)
        } else {
            liveData?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }
}

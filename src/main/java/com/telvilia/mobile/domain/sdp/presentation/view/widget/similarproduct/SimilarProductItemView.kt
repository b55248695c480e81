/*
 * A LinearLayout row that shows one similar product. setData fills the title, price, image,
 * optional badge and optional rating, and a null item hides the row. A throttled tap on a row
 * whose action has a URL sends closeSlideDrawer, builds the action and routes it, then sends the
 * item's click logs. The event uses the same channel key scheme as the fragment hosting the
 * drawer. When the shared view model has extra params, they are appended to the action's URL
 * before routing. That view model is looked up in init from the activity's ViewModelStore.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ItemSimilarProductWidgetItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductItemVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

class SimilarProductItemView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr), ContextEventHelper {

    companion object {
        /**
         * attachToParent is true, so the item layout's views become children of this row.
         */
        private fun inflateBinding(context: Context, view: SimilarProductItemView) =
            ItemSimilarProductWidgetItemBinding.inflate(LayoutInflater.from(context), view, true)

        private fun SimilarProductItemView.handleItemClick(vo: SimilarProductItemVO,
            binding: ItemSimilarProductWidgetItemBinding, it: Any) {
            // An item with no action URL ignores taps: the drawer stays open, nothing is routed
            // and no click log is sent.
            vo.action?.event?.url?.also { url ->
                postCloseSlideDrawer()

                // Reading sharedViewModel needs init to have found a ViewModelStoreOwner activity,
                // since the lateinit property is otherwise unset and the read throws. With extra
                // params, the action object's event URL is overwritten with the appended URL.
                // Without them, vo.action is routed unchanged.
                val action = (sharedViewModel.extraParams?.let { params ->
                    vo.action?.also { action ->
                        action.event?.url = UrlUtil.appendMapParams(url, params)
                    }
                } ?: vo.action)

                // The drawer-close event is sent before routing, so the drawer is asked to close
                // before the landing starts.
                action.also { EventRouter.routeAction(context, it) }

                ComponentLogFacade.sendClickLogs(vo.logging)
            }
        }
    }

    /**
     * Lazy, so the item layout is inflated on the first non-null setData; a row that only ever
     * gets null never inflates.
     */
    private val bindingLazy: Lazy<ItemSimilarProductWidgetItemBinding> = lazy { inflateBinding(context, this) }

    private val binding get() = bindingLazy.value

    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    init {
        // If no activity is found, or it is not a ViewModelStoreOwner, sharedViewModel stays
        // uninitialized.
        ActivityUtil.findActivity(context)
            ?.also {
                if (it is ViewModelStoreOwner) {
                    sharedViewModel = ViewModelProvider(it).get(ProductDetailSharedViewModel::class.java)
                }
            }
    }

    fun setData(vo: SimilarProductItemVO?) {
        if (vo == null) {
            setGone()
        } else {
            setVisible()
            binding.also { binding ->
                binding.title.renderRichTextWithFlag(vo.title)
                binding.price.renderRichTextWithFlag(vo.price)
                // A null image or badge leaves whatever drawable the view already shows.
                vo.image?.also {
                    ImageLoader.requesterFromContext(context)
                        .load(it.url)
                        .into(binding.image)
                }
                vo.badge?.also {
                    ImageLoader.requesterFromContext(context)
                        .load(it.url)
                        .size(
                            Dp.toPixels(it.width, context),
                            Dp.toPixels(it.height, context)
                        )
                        .into(binding.badge)
                }
                // A rating shows its container; no rating hides the whole container rather than
                // just the text.
                vo.rating?.also {
                    binding.rating.renderRichTextWithFlag(it)
                    binding.ratingContainer.setVisible()
                } ?: run {
                    binding.ratingContainer.setGone()
                }
                // Each setData replaces the listener, so a tap always acts on the latest vo.
                WidgetUtil.setThrottleClickListener(binding.root) { handleItemClick(vo, binding, it) }
            }
        }
    }

    private fun postCloseSlideDrawer() {
        val callable: KCallable<*> = ActivityEvent::closeSlideDrawer
        // Same thread handling as the fragment: setValue on the main thread, otherwise postValue
        // plus a recorded non-fatal exception.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(callable)?.setValue(true)
        } else {
            findEventLiveData(callable)?.postValue(true)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun findEventLiveData(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<Boolean>? {
        // A zero context hash means no channel can be found, so the close event is dropped.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // Under SCOPE_FRAGMENT the key also ends in this view's contextInfo. The event then
        // reaches only listeners whose key was built with that same contextInfo.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.log(
            "EventHelper",
            javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
        )
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean>
    }
}

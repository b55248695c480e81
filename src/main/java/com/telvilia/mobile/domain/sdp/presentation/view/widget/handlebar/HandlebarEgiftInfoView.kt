/*
 * Renders an e-gift option row in a product detail list: either a rich-text description, or a
 * title with image and info icon, plus a checkbox and an optional top divider. setData hides the
 * row when the entity or its inner entity is null; otherwise it fills the bound views and shows
 * the row. Toggling the checkbox writes the choice back into the entity and posts a
 * request-parameter update on a LiveDataBus channel keyed by the page instance, then logs the
 * click.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarEgiftInfoBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftEntity
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_EGIFT_INFO")
class HandlebarEgiftInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarEgiftEntity>, ContextEventHelper {

    /**
     * Inflated with this view as parent, so the layout's children attach directly to it.
     */
    val binding = ProductDetailViewHandlebarEgiftInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.run {
            val linearPadding = dpToPixels(16, context)
            // 16dp left and right, 4dp bottom, no top padding.
            this@HandlebarEgiftInfoView.setPadding(linearPadding, 0, linearPadding, dpToPixels(4, context))
            // ViewBinding exposes no layoutParams, so this sets the outer view's params: full
            // width, height wrapping the content.
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Intentionally empty; no style changes are applied for this entity.
     */
    override fun adjustStyle(entity: HandlebarEgiftEntity?) {}

    override fun setData(entity: HandlebarEgiftEntity?) {
        // A null wrapper or inner entity hides the row instead of binding partial data.
        if (entity == null || entity.entity == null) {
            visibility = View.GONE
            return
        }

        entity.entity?.let { egiftInfo ->
            with(binding) {
                // With a description, only the rich text shows and the text gets a 4dp left inset.
                if (egiftInfo.description != null) {
                    text.renderRichTextWithFlag(egiftInfo.description)
                    text.setPadding(dpToPixels(4, context), text.paddingTop, text.paddingRight, text.paddingBottom)
                    icon.isVisible = false
                    infoIcon.isVisible = false
                } else {
                    // Both branches set the left padding, so rebinding the same view never keeps
                    // the inset from an earlier description.
                    text.setPadding(dpToPixels(0, context), text.paddingTop, text.paddingRight, text.paddingBottom)
                    SdpTextUtil.setPlainText(text, egiftInfo.title)
                    ProductDetailUtil.loadImage(icon, egiftInfo.image, null)
                    ProductDetailUtil.setIconInfo(infoIcon, egiftInfo.iconInfo, true, "infoIcon")
                }

                // Only an explicit true shows the divider; null hides it.
                topDivider.isVisible = egiftInfo.showDivider == true

                checkBox.run {
                    isVisible = true
                    // A null selection shows as unchecked.
                    isChecked = egiftInfo.selected == true
                    // CheckBox toggles before calling this listener, so isChecked is already the
                    // new state. For example, tapping an unchecked box stores selected = true and
                    // sends "egiftSelect" = "true".
                    setOnClickListener { clickedView ->
                        egiftInfo.selected = isChecked
                        val requestParamInfo = RequestParamInfo(
                            mapOf("egiftSelect" to isChecked.toString()),
                            egiftInfo.action
                        )

                        // Resolve the page-scoped bus channel for PageEvent::updateRequestParams
                        val event = PageEvent::updateRequestParams
                        // A zero context hash counts as invalid, so nothing is posted. The
                        // entity's selection and the click log still update.
                        val liveData = if (contextHash == 0) {
                            L.error("EventHelper", "Invalid context hash")
                            null
                        } else {
                            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                            // The key is the canonical class name, event name and page instance id
                            // joined by "/". Fragment scope appends contextInfo so each fragment
                            // gets its own channel.
                            var key = PageEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                            if (annotation?.scope == "SCOPE_FRAGMENT") {
                                key = "$key/$contextInfo"
                            }
                            L.debug(
                                "EventHelper",
                                this@HandlebarEgiftInfoView.javaClass.simpleName + " post " +
                                    PageEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
                            )
                            // If the channel is not a BusMutableLiveData, the cast yields null and
                            // the update is dropped.
                            LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
                        }

                        // On the main thread the value is set synchronously. Elsewhere postValue
                        // defers delivery and a non-fatal exception is reported.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            liveData?.value = requestParamInfo
                        } else {
                            liveData?.postValue(requestParamInfo)
                            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                                Exception("EventHelper.postEvent() not in main Thread!")
                            )
                        }

                        ImplicitLoggingUtil.logClick(clickedView, emptyArray(), "checkBox", isChecked)
                    }
                    // Exposure logs are sent on every bind, not only on click.
                    ComponentLogFacade.sendExposureLogs(egiftInfo.action?.logging)
                }

                // Taps on the container reuse the checkbox's toggle and listener.
                checkboxContainer.setOnClickListener {
                    checkBox.performClick()
                }
            }
        }

        // Restores visibility in case an earlier null bind set GONE.
        visibility = View.VISIBLE
    }
}

/*
 * Renders one gift-wrapping row in a list: an icon, a rich-text description and an optional
 * checkbox, then sends exposure logs. setData binds the entity and picks one of two click paths.
 * When the entity is disabled, an overlay takes clicks and posts a snackbar model onto a
 * LiveDataBus channel keyed by event class, function name and instance id. Otherwise checkbox
 * clicks route the entity's action and log the checked state. adjustStyle sets the description
 * margin by whether a checkbox exists and applies any padding from the style.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftwrapping

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailGiftWrappingInfoViewBinding
import com.telvilia.mobile.domain.sdp.dto.GiftWrappingEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_GIFT_WRAPPING_INFO")
class GiftWrappingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), IViewHolder<GiftWrappingEntity>, ContextEventHelper {
    private val binding = ProductDetailGiftWrappingInfoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The default 16dp top padding stays until adjustStyle receives a style, which replaces
        // all four sides.
        setPadding(0, 16.dpToPixels(context), 0, 0)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 비활성 상태에서 클릭 시 SnackBar 노출
     */
    private fun postSnackBarEvent(giftWrappingEntity: GiftWrappingEntity?, contextEventHelper: ContextEventHelper, clickedView: View) {
        giftWrappingEntity?.entity?.snackBarVO?.let { snackBarVO ->
            val eventFunction = BodyEvent::showSnackBarMessage
            val model = ShowSnackBarDetailModel(snackBarVO)
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // A hash of 0 leaves liveData null, so the safe calls below post nothing.
            val liveData = if (contextEventHelper.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextEventHelper.contextHash)
                // The key is the canonical class name, the function name and the instance id
                // joined by slashes, for example ".../BodyEvent/showSnackBarMessage/3"; the
                // receiver must build the same key to observe it.
                var key = "${BodyEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                // For fragment scope the context info is appended, so each fragment gets its own
                // channel under the same instance id.
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${contextEventHelper.contextInfo}"
                }
                L.log("EventHelper", "${contextEventHelper.javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${eventFunction.name} [$key]")
                // The safe cast yields null if the channel holds another type, and then nothing is
                // delivered.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
            }

            // 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집
            if (isMainThread) {
                // On the main thread the value is set directly and observers get it at once; off
                // the main thread postValue defers delivery and the event is reported as an error.
                liveData?.value = model
            } else {
                liveData?.postValue(model)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    private fun handleCheckBoxClick(checkBoxV2: RdsCheckBoxV2, giftWrappingEntity: GiftWrappingEntity?, v: View) {
        // The action is routed before the click is logged; a null entity passes a null action to
        // the router.
        EventRouter.routeAction(checkBoxV2.context, giftWrappingEntity?.entity?.action)

        with(checkBoxV2) {
            // Logs the checkbox state as it reads when this handler runs.
            logImplicitClick(arrayOf("checked" to isChecked), "giftWrapping")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setData(giftWrappingEntity: GiftWrappingEntity?) {
        val entity = giftWrappingEntity?.entity

        (entity?.icon?.data as? ImageVO).also { imageVO ->
            binding.icon.also { imageView ->
                imageView.loadImageWithDefaults(imageVO)
                // A missing width or height falls back to 0 dp before the size is constrained.
                imageView.constrainImageSize(imageVO, (imageVO?.width ?: 0).dpToPixels(context), (imageVO?.height ?: 0).dpToPixels(context))
            }
        }

        binding.description.renderRichTextWithFlag(entity?.description)

        // Only an explicit false disables the row; a null entity or null flag takes the enabled
        // branch.
        if (entity?.enable == false) {
            binding.checkBox.isEnabled = false
            binding.clickableOverlay.setVisible()
            ClickHookDispatcher.setOnClickListener(binding.clickableOverlay) { view ->
                postSnackBarEvent(giftWrappingEntity, this@GiftWrappingView, view)
            }
        } else {
            binding.checkBox.isEnabled = true
            // The overlay listener is cleared so a reused view from an earlier disabled item no
            // longer shows the snackbar.
            ClickHookDispatcher.setOnClickListener(binding.clickableOverlay, null)
            binding.clickableOverlay.setGone()
        }

        // This runs after the enable block on purpose: a null selected value hides both the
        // checkbox and the overlay, overriding the overlay shown for a disabled entity.
        entity?.selected?.also { selected ->
            binding.checkBox.also {
                it.setVisible()
                it.isChecked = selected
                ClickHookDispatcher.setOnClickListener(it) { v ->
                    handleCheckBoxClick(it, giftWrappingEntity, v)
                }
            }
        } ?: run {
            binding.checkBox.setGone()
            binding.clickableOverlay.setGone()
        }

        // Exposure logs are sent on every bind, so rebinding the same item logs it again.
        ComponentLogFacade.sendExposureLogs(entity?.logging)
    }

    override fun adjustStyle(giftWrappingEntity: GiftWrappingEntity?) {
        // Margin is 6dp beside a checkbox and 10dp when there is none; this matches the visibility
        // rule in setData.
        if (giftWrappingEntity?.entity?.selected != null) {
            WidgetUtil.setLeftMargin(binding.description, 6.dpToPixels(context))
        } else {
            WidgetUtil.setLeftMargin(binding.description, 10.dpToPixels(context))
        }

        // A null style keeps the current padding, which is the 16dp top from init or the last
        // style applied.
        giftWrappingEntity?.entity?.style?.let { style ->
            setPadding(style.leftSpace.dpToPixels(context),
                style.topSpace.dpToPixels(context),
                style.rightSpace.dpToPixels(context),
                style.bottomSpace.dpToPixels(context))
        }
    }
}

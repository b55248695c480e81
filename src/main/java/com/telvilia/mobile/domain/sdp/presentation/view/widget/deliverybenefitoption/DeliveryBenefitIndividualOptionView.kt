/*
 * Renders a product-detail card with a rich-text title and up to two delivery benefit radio
 * options, taken from the first two entries of the entity's deliveryBenefitList. setData drives
 * everything: for each option present it sets the text and checked state, styles the card border
 * via applyBorder and the fill via applySelectedBackground, and attaches a click listener; then it
 * sends exposure logs. On click, DeliveryBenefitOptionItemClickListener pushes the option's action
 * URL into a LiveDataBus channel keyed by ActivityEvent's changeDeliveryBenefitOption method and
 * the product detail instance, and then sends click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitIndividualBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.card.MaterialCardView

/**
 * 배송 혜택 옵션을 개별로 보여주는 옵션 뷰
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_DELIVERY_BENEFIT_INDIVIDUAL")
class DeliveryBenefitIndividualOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper, IViewHolder<DeliveryBenefitEntity> {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewDeliveryBenefitIndividualBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Border values come from the BorderVO when present, with radius and width given in dp.
     * Without one, the defaults are an 8dp radius and a 1dp stroke. For example, vo == null with
     * selected == true gives radius Dp.toFloatPixels(8), stroke width Dp.toPixels(1.0f) and stroke
     * color "#346AFF".
     */
    private fun applyBorder(view: MaterialCardView, vo: BorderVO?, selected: Boolean) {
        val radius: Float
        val color: String
        val width: Float
        if (vo != null) {
            val borderRadius = vo.radius
            val context = view.context
            radius = Dp.toFloatPixels(borderRadius, context)
            // A VO without a color falls back to the same per-selection default as the no-VO
            // branch.
            color = vo.color ?: if (selected) "#346AFF" else "#AAAAAA"
            width = vo.width
        } else {
            color = if (selected) "#346AFF" else "#AAAAAA"
            val context = view.context
            radius = Dp.toFloatPixels(8, context)
            width = 1.0f
        }
        view.radius = radius
        val cardContext = view.context
        view.strokeWidth = Dp.toPixels(width, cardContext)
        view.setStrokeColor(WidgetUtil.parseColor(color))
    }

    /**
     * The unselected branch resets the fill to transparent, so a view bound again after losing its
     * selection doesn't keep the highlight.
     */
    private fun applySelectedBackground(radioButton: RadioButton, selected: Boolean) {
        if (selected) {
            radioButton.setBackgroundColor(WidgetUtil.parseColor("#E5F2FF"))
        } else {
            radioButton.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Left empty; all styling is applied inside setData.
     */
    override fun adjustStyle(entity: DeliveryBenefitEntity) {
    }

    /**
     * A null entity, or a null or empty list, hides both option containers, and exposure logging
     * still runs with a null LoggingVO.
     */
    override fun setData(entity: DeliveryBenefitEntity?) {
        // This shadows the parameter with the wrapped inner entity; every later reference uses the
        // inner one.
        val entity = entity?.entity
        binding.title.renderRichTextWithFlag(
            data = entity?.deliveryBenefitTitle
        )
        val list = entity?.deliveryBenefitList
        val firstOption = list?.getOrNull(0)
        if (firstOption != null) {
            // A null selected flag counts as unselected, so the radio stays unchecked and the
            // default grey border is used.
            val selected = firstOption.selected ?: false
            // Only the first option has a separate background view, and it is shown only while
            // that option is selected.
            setVisible(
                view = binding.deliveryBenefitOptionFirstRadioBackground,
                visible = selected
            )
            binding.deliveryBenefitOptionFirstRadioButton.renderRichTextWithFlag(
                data = firstOption.deliveryBenefit
            )
            binding.deliveryBenefitOptionFirstRadioButton.isChecked = selected
            applyBorder(binding.deliveryBenefitOptionFirstContainer, firstOption.style?.border, selected)
            // Only an explicit true makes the container clickable; null or false both disable it.
            binding.deliveryBenefitOptionFirstContainer.isClickable = firstOption.clickable == true

            // The shared description below the options is filled from the first option only.
            binding.description.renderRichTextWithFlag(
                data = firstOption.description
            )

            // A style background overrides the selection-based fill here; the second option has no
            // such override and always uses applySelectedBackground.
            val background = firstOption.style?.background
            if (background != null) {
                binding.deliveryBenefitOptionFirstRadioButton.setBackgroundColor(
                    WidgetUtil.parseColor(background)
                )
            } else {
                applySelectedBackground(binding.deliveryBenefitOptionFirstRadioButton, selected)
            }
            // The "first" position string is carried into the implicit click log.
            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionFirstContainer,
                DeliveryBenefitOptionItemClickListener(firstOption.action, "first", this)
            )
            binding.deliveryBenefitOptionFirstContainer.setVisible()
        } else {
            binding.deliveryBenefitOptionFirstContainer.setGone()
        }
        // Entries beyond index 1 are never rendered.
        val secondOption = list?.getOrNull(1)
        if (secondOption != null) {
            val selected = secondOption.selected ?: false
            binding.deliveryBenefitOptionSecondRadioButton.renderRichTextWithFlag(
                data = secondOption.deliveryBenefit
            )
            binding.deliveryBenefitOptionSecondRadioButton.isChecked = selected
            applySelectedBackground(binding.deliveryBenefitOptionSecondRadioButton, selected)
            applyBorder(binding.deliveryBenefitOptionSecondContainer, secondOption.style?.border, selected)
            binding.deliveryBenefitOptionSecondContainer.isClickable = secondOption.clickable == true
            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionSecondContainer,
                DeliveryBenefitOptionItemClickListener(secondOption.action, "second", this)
            )
            binding.deliveryBenefitOptionSecondContainer.setVisible()
        } else {
            binding.deliveryBenefitOptionSecondContainer.setGone()
        }
        // Exposure is sent on every setData call, so binding the same data again logs again.
        var loggingVO: LoggingVO? = null
        if (entity != null) {
            loggingVO = entity.logging
        }
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ConstraintLayout.LayoutParams(-1, -2)
    }

    /**
     * Holds one option's action, its position tag and the helper used to resolve the event
     * channel. A null helper skips event delivery, but logging still runs.
     */
    class DeliveryBenefitOptionItemClickListener(
        private val action: ActionInfo?,
        private val position: String,
        private val eventHelper: EventHelper?
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            eventHelper?.let { helper ->
                val methodName = ActivityEvent::changeDeliveryBenefitOption.name
                // A missing action or event produces a null URL, which is still delivered to the
                // channel.
                val url = action?.event?.url
                // On the main thread setValue delivers immediately. Elsewhere postValue defers
                // delivery to the main thread, and the off-thread call is reported to the crash
                // collector.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    findEventLiveData(helper, methodName)?.setValue(url)
                } else {
                    findEventLiveData(helper, methodName)?.postValue(url)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
            }
            // Click and implicit logs are sent whether or not an event was delivered.
            ComponentLogFacade.sendClickLogs(action?.logging)
            view?.let {
                it.logImplicitClick(
                    path = "DELIVERY_BENEFIT_RADIO",
                    position = position
                )
            }
        }

        // Resolves the bus channel of the given ActivityEvent method for the helper's product detail instance
        private fun findEventLiveData(helper: EventHelper, methodName: String): LiveDataBus.BusMutableLiveData<String>? {
            // A zero context hash means no product detail instance can be resolved, so null is
            // returned and no event is emitted.
            if (helper.contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                return null
            }
            val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
            // For example, instance id 3 yields "<ActivityEvent canonical
            // name>/changeDeliveryBenefitOption/3", and "/<contextInfo>" is appended when the
            // annotation scope is SCOPE_FRAGMENT.
            var key = ActivityEvent::class.java.canonicalName + "/" + methodName + "/" + instanceId
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + helper.contextInfo
            }
            L.debug(
                "EventHelper",
                helper.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                    methodName + " [" + key + "]"
            )
            // The as? cast returns null instead of throwing when the bus entry isn't a
            // BusMutableLiveData. The String type argument is erased and therefore not checked.
            @Suppress("UNCHECKED_CAST")
            return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
        }
    }

    companion object
}

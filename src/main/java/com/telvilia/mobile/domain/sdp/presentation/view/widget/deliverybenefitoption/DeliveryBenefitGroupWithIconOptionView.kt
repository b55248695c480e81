/*
 * Renders a delivery-benefit group as an optional rich-text title plus up to two selectable option
 * rows, each with a checked state, label, tap handler and optional right-side image. setData
 * drives everything from a DeliveryBenefitEntity, showing a row only when the benefit list has an
 * element at that row's index, and sends an exposure log on every bind. A tap on a row goes to
 * DeliveryBenefitOptionItemClickListener, which publishes the row's event URL on a LiveDataBus
 * channel keyed by the event function and screen instance, then sends click and implicit logs
 * tagged "first" or "second".
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitGroupWithIconBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

@CommonViewTypeInList(type = "PRODUCT_DETAIL_DELIVERY_BENEFIT_GROUP_WITH_ICON")
class DeliveryBenefitGroupWithIconOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<DeliveryBenefitEntity>, ContextEventHelper {

    /**
     * The two-argument inflate attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding: ProductDetailViewDeliveryBenefitGroupWithIconBinding =
        ProductDetailViewDeliveryBenefitGroupWithIconBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width with wrapped height, set at construction so the view has layout params before
        // a parent adds it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun adjustStyle(viewData: DeliveryBenefitEntity) {
        // DO NOTHING
    }

    /**
     * A null viewData hides the title and both rows, and still calls sendExposureLogs with a null
     * log.
     */
    override fun setData(viewData: DeliveryBenefitEntity?) {
        viewData?.entity?.deliveryBenefitTitle?.let { title ->
            binding.deliveryBenefitTitle.renderRichTextWithFlag(title)
        }
        // Visibility is set outside the let so that rebinding without a title hides a title left
        // from an earlier bind.
        binding.deliveryBenefitTitle.setVisible(viewData?.entity?.deliveryBenefitTitle != null)

        // elementAtOrNull gives null for a null or empty list, so the row is hidden; a one-element
        // list shows the first row and hides the second.
        val deliveryBenefitFirstData = viewData?.entity?.deliveryBenefitList?.elementAtOrNull(0)
        deliveryBenefitFirstData?.let {
            // A null selected counts as unselected; the check state and the container's activated
            // state are kept equal.
            val isFirstDataSelected = it.selected ?: false
            binding.optionFirst.setChecked(isFirstDataSelected)
            binding.deliveryBenefitOptionContainerFirst.isActivated = isFirstDataSelected

            binding.optionFirst.renderRichTextWithFlag(it.deliveryBenefit)

            // The listener is replaced on each bind so it carries the current item's action.
            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionContainerFirst,
                DeliveryBenefitOptionItemClickListener(it.action, POSITION_INFO_FIRST, this)
            )

            // Must follow setOnClickListener, which makes the view clickable; only an explicit
            // true keeps taps enabled, while null or false disables them.
            binding.deliveryBenefitOptionContainerFirst.isClickable = (it.clickable == true)

            val rightImage = it.rightImage
            // The image is shown only when a URL exists; its width and height are converted from
            // dp to pixels for the load size.
            if (rightImage?.url != null) {
                binding.deliveryBenefitOptionFirstRightImage.setVisible(true)
                ImageLoader.requesterFromContext(context).load(rightImage.url).size(
                    dpToPixels(rightImage.width, context), dpToPixels(rightImage.height, context)
                ).into(binding.deliveryBenefitOptionFirstRightImage)
            } else {
                binding.deliveryBenefitOptionFirstRightImage.setVisible(false)
            }
        }
        binding.deliveryBenefitOptionContainerFirst.setVisible(deliveryBenefitFirstData != null)

        // The second row repeats the first row's steps for the element at index 1.
        val deliveryBenefitSecondData = viewData?.entity?.deliveryBenefitList?.elementAtOrNull(1)
        deliveryBenefitSecondData?.let {
            val isSecondDataSelected = it.selected ?: false
            binding.optionSecond.setChecked(isSecondDataSelected)
            binding.deliveryBenefitOptionContainerSecond.isActivated = isSecondDataSelected

            binding.optionSecond.renderRichTextWithFlag(it.deliveryBenefit)

            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionContainerSecond,
                DeliveryBenefitOptionItemClickListener(it.action, POSITION_INFO_SECOND, this)
            )

            binding.deliveryBenefitOptionContainerSecond.isClickable = (it.clickable == true)

            val rightImage = it.rightImage
            if (rightImage?.url != null) {
                binding.deliveryBenefitOptionSecondRightImage.setVisible(true)
                ImageLoader.requesterFromContext(context).load(rightImage.url).size(
                    dpToPixels(rightImage.width, context),
                    dpToPixels(rightImage.height, context)
                ).into(binding.deliveryBenefitOptionSecondRightImage)
            } else {
                binding.deliveryBenefitOptionSecondRightImage.setVisible(false)
            }
        }
        binding.deliveryBenefitOptionContainerSecond.setVisible(deliveryBenefitSecondData != null)

        val logDto: LoggingVO? = viewData?.entity?.logging
        // Sent on every setData call, including rebinds of the same data.
        ComponentLogFacade.sendExposureLogs(logDto)
    }

    /**
     * Holds one row's action and position label; eventHelper is the view itself, supplying the
     * context hash and info used to build the channel key.
     */
    class DeliveryBenefitOptionItemClickListener(
        private val action: ActionInfo?, private val position: String, private val eventHelper: EventHelper?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            eventHelper?.let { helper ->
                val eventFunction = ActivityEvent::changeDeliveryBenefitOption
                val url = action?.event?.url
                // Decides between setValue on the main thread and postValue from other threads.
                val isMainThread = Looper.getMainLooper() == Looper.myLooper()

                // A context hash of 0 is treated as invalid: no event is published, but the click
                // logs below are still sent.
                val liveData = if (helper.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                    // Event key: event class / event function / instance id, plus context info for fragment-scoped events
                    var key = "${ActivityEvent::class.java.canonicalName}/${eventFunction.name}/$instanceId"
                    // The context-info suffix is added only when ActivityEvent carries a
                    // ProductDetailEvent annotation with scope SCOPE_FRAGMENT; without the
                    // annotation the key stays as built.
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${helper.contextInfo}"
                    }
                    L.info(
                        "EventHelper",
                        "${helper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${eventFunction.name} [$key]"
                    )
                    // The safe cast yields null when the channel is not a BusMutableLiveData, and
                    // then nothing is delivered.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
                }

                if (isMainThread) {
                    liveData?.setValue(url)
                } else {
                    // Off the main thread the URL is posted for later main-thread delivery, and an
                    // exception is reported to the error collector even when liveData is null.
                    liveData?.postValue(url)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
            }

            // Sent whether or not an eventHelper was given.
            ComponentLogFacade.sendClickLogs(action?.logging)

            // The position string lets implicit click logs tell the two rows apart.
            v?.let {
                ImplicitLoggingUtil.logImplicitClick(
                    v, arrayOf(), "DELIVERY_BENEFIT_RADIO", position
                )
            }
        }
    }

    companion object {
        /**
         * Position labels passed to the row listeners for implicit click logging.
         */
        private const val POSITION_INFO_FIRST: String = "first"
        private const val POSITION_INFO_SECOND: String = "second"
    }
}

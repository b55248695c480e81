/*
 * Fills a list item with a delivery benefit title and up to two radio option rows taken from a
 * DeliveryBenefitEntity. setData records the entity's exposure condition, shows each part only
 * when its data is present, and attaches a click listener to each visible row. A row click posts a
 * change-delivery-option event through this view, acting as the event helper, and sends click
 * logs. Exposure logs are sent at the end of every setData call, even for a null item.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.deliverybenefitoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryBenefitGroupBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryBenefitEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.postEvent
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@CommonViewTypeInList(type = "PRODUCT_DETAIL_DELIVERY_BENEFIT_GROUP")
@AndroidEntryPoint
class DeliveryBenefitGroupOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<DeliveryBenefitEntity>, ContextEventHelper {

    /**
     * Set by Hilt injection; it must be present before setData runs, or reading this lateinit
     * property throws.
     */
    @Inject
    lateinit var utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository

    /**
     * Passing this as the parent attaches the inflated layout directly inside this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewDeliveryBenefitGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The height wraps content, so hiding option rows shrinks the item.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun adjustStyle(item: DeliveryBenefitEntity?) {
        // no-op
    }

    override fun setData(item: DeliveryBenefitEntity?) {
        // The exposure is recorded on every bind, so rebinding the same item records it again.
        item?.entity?.exposureCondition?.let { exposure ->
            utNudgeExposureConditionRepository.recordExposure(exposure)
        }
        val logging = item?.entity?.logging
        val title = item?.entity?.deliveryBenefitTitle
        if (title != null) {
            binding.deliveryBenefitTitle.renderRichTextWithFlag(title)
        }
        // The title is hidden when absent, so a reused view does not keep an earlier title.
        binding.deliveryBenefitTitle.setVisible(title != null)

        val optionData = item?.entity?.deliveryBenefitList
        // getOrNull keeps short lists safe: one entry hides the second row, and an empty or null
        // list hides both rows.
        val firstOptionData = optionData?.getOrNull(0)
        if (firstOptionData != null) {
            // A null selected flag shows the option unchecked.
            binding.deliveryBenefitOptionFirst.isChecked = firstOptionData.selected ?: false
            binding.deliveryBenefitOptionFirst.renderRichTextWithFlag(firstOptionData.deliveryBenefit)
            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionContainerFirst,
                DeliveryBenefitOptionItemClickListener(
                    firstOptionData.action,
                    "first",
                    this
                )
            )
            // This is set after the listener is attached, so this value is the one that stays; a
            // null clickable flag leaves the row not clickable.
            binding.deliveryBenefitOptionContainerFirst.isClickable = firstOptionData.clickable ?: false
        }
        binding.deliveryBenefitOptionContainerFirst.setVisible(firstOptionData != null)

        val secondOptionData = optionData?.getOrNull(1)
        if (secondOptionData != null) {
            binding.deliveryBenefitOptionSecond.isChecked = secondOptionData.selected ?: false
            binding.deliveryBenefitOptionSecond.renderRichTextWithFlag(secondOptionData.deliveryBenefit)
            ClickHookDispatcher.setOnClickListener(
                binding.deliveryBenefitOptionContainerSecond,
                DeliveryBenefitOptionItemClickListener(
                    secondOptionData.action,
                    "second",
                    this
                )
            )
            // As with the first row, a null clickable flag ends as not clickable.
            binding.deliveryBenefitOptionContainerSecond.isClickable = secondOptionData.clickable ?: false
        }
        binding.deliveryBenefitOptionContainerSecond.setVisible(secondOptionData != null)

        // Sent once per bind, after both rows are set.
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * position holds the row label, "first" or "second", and is used only in the implicit click
     * log.
     */
    internal class DeliveryBenefitOptionItemClickListener(
        private val action: ActionInfo?,
        private val position: String,
        private val eventHelper: EventHelper?
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The action's event url, which may be null, is posted as a
            // changeDeliveryBenefitOption activity event.
            eventHelper?.postEvent(
                ActivityEvent::changeDeliveryBenefitOption,
                action?.event?.url
            )
            ComponentLogFacade.sendClickLogs(action?.logging)
            // The click is logged under a fixed component id, with the row label telling the two
            // options apart.
            view?.logImplicitClick(componentId = "DELIVERY_BENEFIT_RADIO", position = position)
        }
    }
}

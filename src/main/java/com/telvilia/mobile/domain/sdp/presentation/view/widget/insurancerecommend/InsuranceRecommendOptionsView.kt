/*
 * Renders an insurance recommendation as a vertical card with one inflated row per non-null
 * option, and reports which option the user picks. setData unpacks the entity and rebuilds every
 * row, while adjustStyle sets the card's orientation, margins, padding and background. Rows get a
 * visible radio button and a click handler only when the item is multiple. A click checks that
 * row, unchecks the radios of the other rows, publishes the option on a LiveDataBus channel tied
 * to the product detail instance, and sends an implicit log. The checked state lives only in the
 * row views, so the click handler reads it from this layout's children.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.insurancerecommend

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpItemInsuranceRecommendOptionBinding
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOption
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOptionsEntity
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOptionsItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.InsuranceRecommendOptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INSURANCE_RECOMMEND_INSURANCE_OPTIONS")

class InsuranceRecommendOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<InsuranceRecommendOptionsEntity>, ContextEventHelper {

    private fun addOptionView(option: InsuranceRecommendOption, isMultiple: Boolean, isBottom: Boolean) {
        val binding: SdpItemInsuranceRecommendOptionBinding = SdpItemInsuranceRecommendOptionBinding.inflate(
            LayoutInflater.from(context)
        )

        SdpTextUtil.setTextAttributes(binding.textTitle, option.title, false)
        SdpTextUtil.setTextAttributes(binding.textPrice, option.price, false)
        SdpTextUtil.setTextAttributes(binding.textDescription, option.description, false)

        // radio button
        if (!isMultiple) {
            // When the item is not multiple, the row is display-only: the radio is hidden and no
            // click listener is attached, so onOptionClicked can never run for this row.
            binding.radioItem.visibility = View.GONE
        } else {
            bindOptionClick(option, binding)
        }

        // margin bottom
        if (isBottom) {
            // The last row gets no bottom padding so that the card's own padding sets the bottom
            // gap, while every other row gets 16dp to separate it from the next.
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            binding.root.setPadding(0, 0, 0, dpToPixels(16, context))
        }

        addView(binding.root)
    }

    private fun addOptionViews(items: List<InsuranceRecommendOption?>?, isMultiple: Boolean) {
        // Clearing first makes a repeated setData replace the rows instead of appending to them.
        this.removeAllViews()
        items?.forEachIndexed { index: Int, item: InsuranceRecommendOption? ->
            if (item != null) {
                // The index is compared with the size of the full list, nulls included. For [a, b,
                // null], b sits at index 1 of size 3, so no row is marked bottom and b keeps its
                // 16dp padding.
                val isBottom = index == (items.size - 1)
                addOptionView(item, isMultiple, isBottom)
            }
        }
    }

    private fun bindOptionClick(option: InsuranceRecommendOption, binding: SdpItemInsuranceRecommendOptionBinding) {
        binding.radioItem.visibility = View.VISIBLE
        binding.radioItem.isChecked = option.checked
        // The lambda captures this row's binding and option, so the handler knows which radio to
        // check and which option to publish.
        ClickHookDispatcher.setOnClickListener(binding.root) { view ->
            onOptionClicked(binding, this, option, view)
        }
    }

    override fun adjustStyle(entity: InsuranceRecommendOptionsEntity) {
        orientation = VERTICAL

        // The card gets 18dp margins on the left, top and right with none at the bottom, plus 14dp
        // padding on every side.
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = dpToPixels(18, context)
        params.setMargins(margin, margin, margin, 0)
        setLayoutParams(params)

        val padding = dpToPixels(14, context)
        setPadding(padding, padding, padding, padding)

        background =
            getDrawableSafely(context, R.drawable.background_sdp_insurance_rec_option_background)
    }

    /**
     * If the entity, its DTO or its item list is null, the method returns without touching the
     * layout, so rows from an earlier bind stay in place.
     */
    override fun setData(entity: InsuranceRecommendOptionsEntity?) {
        val value: InsuranceRecommendOptionsItemDTO? = entity?.entity
        val items: List<InsuranceRecommendOption?>? = value?.items
        if (value != null && items != null) {
            addOptionViews(items, value.isMultiple)
        }
    }

    companion object {
        private fun onOptionClicked(
            binding: SdpItemInsuranceRecommendOptionBinding,
            headerView: InsuranceRecommendOptionsView,
            option: InsuranceRecommendOption,
            view: View
        ) {
            // A click on a row that is already checked returns at once, so no repeat event or log
            // is sent for it.
            if (binding.radioItem.isChecked) {
                return
            }
            binding.radioItem.isChecked = true

            val itemViewCount: Int = headerView.childCount
            for (i in 0 until itemViewCount) {
                val childView = headerView.getChildAt(i)
                // The clicked row is matched by identity with the view the listener was set on,
                // which is the row root. Unchecking every other row's radio keeps at most one row
                // checked.
                if (childView != view) {
                    val btn: CompoundButton? = childView.findViewById<RadioButton>(R.id.radio_item)
                    if (btn != null) {
                        btn.isChecked = false
                    }
                }
            }

            // resolve the bus channel keyed by event class, event name and product detail instance
            val callable: KCallable<*> = InsuranceRecommendOptionViewEvent::onOptionChanged
            // A context hash of 0 counts as invalid: an error is logged and liveData stays null,
            // so nothing is published, but the implicit log below is still sent.
            val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (headerView.contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(headerView.contextHash)
                // The key joins the event class's canonical name, the method name and the instance
                // id with "/". When the event class is annotated with fragment scope, contextInfo
                // is appended as well, so only listeners for the same product detail instance
                // receive the option.
                var key = InsuranceRecommendOptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = InsuranceRecommendOptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + headerView.contextInfo
                }
                L.debug(
                    "EventHelper",
                    headerView.javaClass.simpleName + " post " +
                        InsuranceRecommendOptionViewEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]"
                )
                // The safe cast yields null if the channel is not of this type, and in that case
                // nothing is posted.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // On the main thread, setValue delivers the option at once. On any other thread,
            // postValue hands it to the main thread, and the off-thread call is also reported to
            // the error collector as an exception.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.setValue(option)
            } else {
                liveData?.postValue(option)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }

            // The click is logged with the chosen option's vendorItemId.
            ImplicitLoggingUtil.sendImplicitLog(
                headerView,
                arrayOf(),
                "LIST_ITEM",
                option.vendorItemId
            )
        }
    }
}

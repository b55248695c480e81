/*
 * Renders one simplified payment-method card row in the checkout list: a title row with a
 * checkable button and, only when the card is enabled and selected, an expanded area that shows
 * the chosen card option, the chosen instalment and a select button. Binding runs bindViewHolder,
 * then bindCardTitle, then bindPaymentCard, all reading the same card VO. Taps go through
 * ClickHookDispatcher to the companion handlers. Those handlers and the binding code post to the
 * CheckoutSimplifiedPayBoxEvent that LiveDataBus returns for the hosting activity's key. Selection
 * state lives on the VO, not in this delegate.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentCardOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSelectedButton
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSubOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodCardVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * View ViewHolder for Simplified Box Card Payment Methods
 */
class CheckoutSimplifiedPaymentCardAdapterDelegate constructor(
    private val inflater: LayoutInflater,
    private val activity: Activity,
) : AdapterDelegate<List<Data>>() {

    /**
     * Assigned on each createViewHolder call, so it holds the parent of the most recently created
     * holder.
     */
    private lateinit var parentView: ViewGroup

    companion object {
        @JvmStatic
        private fun handleCardSelect(vo: SimplifiedPaymentMethodCardVO, delegate: CheckoutSimplifiedPaymentCardAdapterDelegate, view: View) {
            // Disabled cards and the already selected card post nothing, so repeated taps on the
            // open card are ignored. The flag is set on the shared VO before posting, so the next
            // bind of this row shows it expanded. The posted value is the title's clickableInfo,
            // which may be null.
            if (vo.enabled && !vo.selected) {
                vo.selected = true
                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(delegate.activity))
                        .updateSelectedDataStatus()
                        .postValue(vo.title?.clickableInfo)
            }
        }

        @JvmStatic
        private fun handleSelectButtonClick(delegate: CheckoutSimplifiedPaymentCardAdapterDelegate, vo: SimplifiedPaymentMethodCardVO, view: View) {
            // Posts the whole card VO with no enabled or selected check; the listener is only
            // attached while the card is expanded.
            LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(delegate.activity))
                    .selectPaymentMethod()
                    .postValue(vo)
        }

        @JvmStatic
        private fun handleInstalmentClick(list: List<PaymentSubOptionVO>, delegate: CheckoutSimplifiedPaymentCardAdapterDelegate, data: CheckoutSubData, view: View) {
            // With zero or one sub-option there is nothing to choose, which matches
            // bindPaymentCard hiding the instalment arrow for the same sizes.
            if (list.size <= 1) {
                return
            }
            LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(delegate.activity))
                    .showPaymentInstalmentOptionPage()
                    .postValue(data)
        }

        @JvmStatic
        private fun handleCardOptionClick(data: CheckoutSubData, delegate: CheckoutSimplifiedPaymentCardAdapterDelegate, view: View) {
            // The cast holds because bindPaymentCard only passes PaymentCardOptionVO items. When a
            // single-option notice is present, a toast alert is posted instead of opening the
            // option page.
            if ((data as PaymentCardOptionVO).singleOptionClickNotice != null) {
                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(delegate.activity))
                        .showCardToastAlert()
                        .postValue(data)
            } else {
                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(delegate.activity))
                        .showPaymentOptionPage()
                        .postValue(data)

            }
        }
    }

    private fun bindPaymentCard(vo: SimplifiedPaymentMethodCardVO, vh: VH) {
        vh.paymentCardArea.isEnabled = vo.enabled
        vh.paymentCardArea.setBackgroundColor(WidgetUtil.parseColor(vo.content?.backgroundColor))
        // Only an enabled and selected card is expanded; for any other card the item binding below
        // is skipped because nothing in the area is visible.
        vh.paymentCardArea.visibility = if (vo.enabled && vo.selected) View.VISIBLE else View.GONE
        if (vh.paymentCardArea.visibility == View.GONE) {
            return
        }

        // Items of any type other than the two handled below are ignored.
        vo.content?.itemList?.let {
            for (data in it) {
                when (data) {
                    is PaymentCardOptionVO -> {
                        data.options?.let { list ->
                            vh.cardSelectIcon.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
                            data.selectedIndexes?.let { indexSelected ->
                                val cardIndex = indexSelected[0]
                                CheckoutUIUtils.setTextAttributes(vh.cardSelectText, list[cardIndex].title)
                                list[cardIndex].subOptions?.let { subList ->
                                    vh.instalmentSelectIcon.visibility = if (subList.size <= 1) View.GONE else View.VISIBLE
                                    data.selectedIndexes?.let { indexInsSelected ->
                                        val insIndex = indexInsSelected[1]
                                        CheckoutUIUtils.setTextAttributes(vh.instalmentText, subList[insIndex].title)
                                    }
                                    // The instalment listener is attached only when the chosen
                                    // option has a subOptions list.
                                    ClickHookDispatcher.setOnClickListener(vh.instalmentArea) { view ->
                                        handleInstalmentClick(subList, this, data, view)
                                    }
                                }
                            }
                            // Attached whenever options is non-null, even if selectedIndexes is
                            // null.
                            ClickHookDispatcher.setOnClickListener(vh.cardSelectArea) { view ->
                                handleCardOptionClick(data, this, view)
                            }
                        }
                    }
                    is PaymentSelectedButton -> {
                        CheckoutUIUtils.setTextAttributes(vh.paymentSelectBtn, data.title)
                        // The click log is posted every time an expanded card binds, not when the
                        // button is tapped.
                        LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(activity))
                                .sendPaymentSelectButtonClickLog()
                                .postValue(data.clickableInfo)
                        // A tap on the button selects the whole card VO, not the button item.
                        ClickHookDispatcher.setOnClickListener(vh.paymentSelectBtn) { view ->
                            handleSelectButtonClick(this, vo, view)
                        }
                    }
                }
            }
        }

    }

    private fun bindCardTitle(
        items: List<Data>,
        position: Int,
        vo: SimplifiedPaymentMethodCardVO,
        vh: VH,
    ) {
        // The title area is enabled whenever the card is enabled, whether or not it is selected.
        vh.paymentTitleArea.isEnabled = vo.enabled
        if (vo.enabled) {
            vh.paymentTitleBtn.isEnabled = true
            vh.paymentTitleBtn.isChecked = vo.selected
        } else {
            // A disabled card always shows an unchecked button, whatever vo.selected holds.
            vh.paymentTitleBtn.isEnabled = false
            vh.paymentTitleBtn.isChecked = false
        }
        // The background is changed only when a color is given; otherwise the view keeps whatever
        // background it already has.
        vo.title?.backgroundColor?.let {
            vh.paymentTitleArea.setBackgroundColor(WidgetUtil.parseColor(it))
        }

        // The divider is hidden only for an unselected card that is not the last item. With 3
        // items, an unselected card at position 1 hides it, at position 2 shows it, and a selected
        // card always shows it.
        vh.paymentTitleBottomDivider.visibility = if (!vo.selected && position != items.size - 1) View.GONE else View.VISIBLE

        // selectedText is used only for an expanded card; every other card uses text.
        if (vo.enabled && vo.selected) {
            vo.title?.selectedText?.let {
                CheckoutUIUtils.setTextAttributes(vh.paymentTitleCons, it)
            }
        } else {
            vo.title?.text?.let {
                CheckoutUIUtils.setTextAttributes(vh.paymentTitleCons, it)
            }
        }
        ClickHookDispatcher.setOnClickListener(vh.paymentTitleArea) { view ->
            handleCardSelect(vo, this, view)
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        val view = inflater.inflate(R.layout.checkout_simplified_card_payment, parent, false)
        return VH(view)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items[position] is SimplifiedPaymentMethodCardVO
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position) {
            return
        }
        val vh = holder as VH
        if (items[position] is SimplifiedPaymentMethodCardVO) {
            val vo = items[position] as? SimplifiedPaymentMethodCardVO ?: return
            // Each bind of the enabled, selected card posts its adapter position, so a rebind
            // posts the position again.
            if (vo.enabled && vo.selected) {
                LiveDataBus.getInstance().getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityKey(activity))
                    .updateSelectedIndex()
                    .postValue(position)
            }
            bindCardTitle(items, position, vo, vh)
            bindPaymentCard(vo, vh)
        }

    }

}

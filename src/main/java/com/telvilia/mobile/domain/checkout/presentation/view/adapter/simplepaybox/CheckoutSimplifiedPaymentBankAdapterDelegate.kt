/*
 * Renders one RecyclerView row for a bank payment method: a title row with a radio button and,
 * only while the method is both enabled and selected, an expanded bank area. Binding runs
 * bindTitle first and then bindContent. bindTitle sets the checked state, divider and title text,
 * and bindContent fills the bank selector and the select button from the content item list. Clicks
 * are not handled here: each one posts a value to a CheckoutSimplifiedPayBoxEvent channel that
 * LiveDataBus looks up by the activity's hash code, so only observers tied to this activity react.
 * Binding an enabled, selected item also posts its position as the selected index.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentSelectedButton
import com.telvilia.mobile.domain.checkout.dto.subpage.SimplifiedPaymentMethodBankVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.parts.RadioButton

/**
 * Handles list items of type SimplifiedPaymentMethodBankVO; the activity is used only to key the
 * event bus lookups.
 */
class CheckoutSimplifiedPaymentBankAdapterDelegate(
    private val inflater: LayoutInflater,
    private val activity: Activity
) : AdapterDelegate<List<Data?>>() {

    /**
     * Set to the RecyclerView parent on each createViewHolder call, so it holds the parent of the
     * most recently created holder.
     */
    private var parentView: ViewGroup? = null

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; the parent
     * is passed only so layout params are resolved.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        parentView = parent
        return VH(
            inflater.inflate(
                R.layout.checkout_simplified_bank_payment,
                parent,
                false
            )
        )
    }

    /**
     * A null entry is not a SimplifiedPaymentMethodBankVO, so this delegate does not claim it.
     */
    override fun isForPosition(items: List<Data?>, position: Int): Boolean {
        return items[position] is SimplifiedPaymentMethodBankVO
    }

    override fun bindViewHolder(
        items: List<Data?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // Returns without binding when position is greater than the list size.
        if (items.size < position) {
            return
        }
        // Assumes the holder was created by createViewHolder of this delegate; any other holder
        // type throws ClassCastException.
        val vh = holder as VH

        if (items[position] is SimplifiedPaymentMethodBankVO) {

            val simplifiedPaymentMethodVO: SimplifiedPaymentMethodBankVO =
                items[position] as? SimplifiedPaymentMethodBankVO ?: return

            // Runs on every bind, so a selected row re-announces its position whenever it is
            // rebound, for example after scrolling back into view.
            if (simplifiedPaymentMethodVO.enabled && simplifiedPaymentMethodVO.selected) {
                LiveDataBus.getInstance().getEvent(
                    CheckoutSimplifiedPayBoxEvent::class.java,
                    ActivityUtil.getActivityHashCode(activity)
                ).updateSelectedIndex().postValue(
                    position
                )
            }

            // The title is bound even for disabled or unselected rows, while bindContent hides the
            // bank area for them.
            bindTitle(items, position, simplifiedPaymentMethodVO, vh)
            bindContent(simplifiedPaymentMethodVO, vh)
        }

    }

    /**
     * Shows the bank area only when the method is enabled and selected; otherwise it returns
     * early, so a hidden row gets no bank or button listeners.
     */
    private fun bindContent(
        vo: SimplifiedPaymentMethodBankVO,
        vh: VH
    ) {
        vh.paymentBankArea.visibility = if (vo.enabled && vo.selected) View.VISIBLE else View.GONE
        if (vh.paymentBankArea.visibility == View.GONE) {
            return
        }

        vh.paymentBankArea.setBackgroundColor(
            WidgetUtil.parseColor(
                vo.content?.backgroundColor
            )
        )

        // Item types other than the two below are ignored. If several PaymentBankOptionVO entries
        // appear, each writes to the same views and the last one wins.
        vo.content?.itemList?.forEach { data ->
            when (data) {
                is PaymentBankOptionVO -> {
                    // With exactly one option the chevron icon is hidden and that option's title
                    // is shown. With three options and selectedIndex 1, the icon shows and the
                    // second title is displayed.
                    data.options?.let { options ->

                        if (options.size == 1) {
                            vh.bankSelectIcon.visibility = View.GONE
                            CheckoutUIUtils.setTextAttributes(
                                vh.bankSelectText,
                                options[0].title
                            )
                        } else {
                            vh.bankSelectIcon.visibility = View.VISIBLE
                            CheckoutUIUtils.setTextAttributes(
                                vh.bankSelectText,
                                options[data.selectedIndex].title
                            )
                        }

                        // The listener is attached whatever the option count. When
                        // singleOptionClickNotice is set, the option VO goes to the toast channel;
                        // otherwise it opens the option page.
                        ClickHookDispatcher.setOnClickListener(vh.bankSelectArea) {
                            if (data.singleOptionClickNotice != null) {
                                LiveDataBus.getInstance().getEvent(
                                    CheckoutSimplifiedPayBoxEvent::class.java,
                                    ActivityUtil.getActivityHashCode(activity)
                                ).showBankToastAlert()
                                    .postValue(data)
                            } else {
                                LiveDataBus.getInstance().getEvent(
                                    CheckoutSimplifiedPayBoxEvent::class.java,
                                    ActivityUtil.getActivityHashCode(activity)
                                ).showPaymentOptionPage()
                                    .postValue(data)
                            }
                        }
                    }
                }
                is PaymentSelectedButton -> {
                    // The button text comes from the PaymentSelectedButton entry, not from the
                    // method VO.
                    CheckoutUIUtils.setTextAttributes(
                        vh.paymentSelectButton,
                        data.title
                    )

                    // On click the log event with clickableInfo is posted first, then the whole
                    // method VO is posted as the chosen payment method.
                    ClickHookDispatcher.setOnClickListener(vh.paymentSelectButton) { view ->
                        LiveDataBus.getInstance().getEvent(
                            CheckoutSimplifiedPayBoxEvent::class.java,
                            ActivityUtil.getActivityHashCode(activity)
                        ).sendPaymentSelectButtonClickLog()
                            .postValue(data.clickableInfo)
                        LiveDataBus.getInstance().getEvent(
                            CheckoutSimplifiedPayBoxEvent::class.java,
                            ActivityUtil.getActivityHashCode(activity)
                        ).selectPaymentMethod()
                            .postValue(vo)
                    }
                }
            }
        }
    }


    /**
     * Applies enabled and checked state, background, divider and title text, and installs the
     * click that selects this method.
     */
    private fun bindTitle(
        items: List<Data?>,
        position: Int,
        vo: SimplifiedPaymentMethodBankVO,
        vh: VH
    ) {
        // The whole title area mirrors the enabled flag, so disabled rows stay non-interactive as
        // a group.
        vh.titleArea.isEnabled = vo.enabled

        // A disabled method always shows an unchecked radio, even if its selected flag is true.
        if (vo.enabled) {
            vh.titleButton.isEnabled = true
            vh.titleButton.isChecked = vo.selected
        } else {
            vh.titleButton.isEnabled = false
            vh.titleButton.isChecked = false
        }

        // When no background color is given, the area keeps whatever color a recycled view already
        // had.
        vo.title?.apply {
            backgroundColor?.let {
                vh.titleArea.setBackgroundColor(WidgetUtil.parseColor(it))
            }
        }

        // The bottom divider shows under the selected item and under the last item
        vh.titleBottomDivider.visibility =
            if (!vo.selected && position != items.size - 1) View.GONE else View.VISIBLE

        // Selected rows use selectedText and others use text. If the chosen text is null, the view
        // keeps its previous content.
        if (vo.enabled && vo.selected) {
            vo.title?.let {
                it.selectedText?.let { textVO ->
                    CheckoutUIUtils.setTextAttributes(vh.titleCons, textVO)
                }
            }
        } else {
            vo.title?.let {
                it.text?.let { textVO ->
                    CheckoutUIUtils.setTextAttributes(vh.titleCons, textVO)
                }
            }
        }

        // Only an enabled, unselected row reacts. It sets its own selected flag locally and then
        // posts the title's clickableInfo. Other rows' flags are not changed in this class, and no
        // rebind is triggered here.
        ClickHookDispatcher.setOnClickListener(vh.titleArea) {
            if (vo.enabled && !vo.selected) {
                vo.selected = true
                LiveDataBus.getInstance().getEvent(
                    CheckoutSimplifiedPayBoxEvent::class.java,
                    ActivityUtil.getActivityHashCode(activity)
                ).updateSelectedDataStatus()
                    .postValue(vo.title?.clickableInfo)

            }
        }
    }


    /**
     * Each view is looked up with findViewById on first access and then cached for the life of
     * this holder.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleArea: LinearLayout by lazy {
            findTitleArea(itemView)
        }

        val titleButton: RadioButton by lazy {
            findTitleButton(itemView)
        }

        val titleCons: TextView by lazy {
            findTitleCons(itemView)
        }

        val titleBottomDivider: View by lazy {
            findTitleBottomDivider(itemView)
        }

        val titleTopDivider: View by lazy {
            findTitleTopDivider(itemView)
        }

        val paymentBankArea: LinearLayout by lazy {
            findPaymentBankArea(itemView)
        }

        val bankSelectArea: LinearLayout by lazy {
            findBankSelectArea(itemView)
        }

        val bankSelectText: TextView by lazy {
            findBankSelectText(itemView)
        }

        val bankSelectIcon: ImageView by lazy {
            findBankSelectIcon(itemView)
        }

        val paymentSelectButton: TextView by lazy {
            findPaymentSelectButton(itemView)
        }

        private fun findTitleArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.payment_title_area)
        }

        private fun findTitleButton(itemView: View): RadioButton {
            return itemView.findViewById(R.id.payment_title_btn)
        }

        private fun findTitleCons(itemView: View): TextView {
            return itemView.findViewById(R.id.payment_title_cons)
        }

        private fun findTitleBottomDivider(itemView: View): View {
            return itemView.findViewById(R.id.payment_title_bottom_divider)
        }

        private fun findTitleTopDivider(itemView: View): View {
            return itemView.findViewById(R.id.payment_title_top_divider)
        }

        private fun findBankSelectArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.bank_select_area)
        }

        private fun findBankSelectIcon(itemView: View): ImageView {
            return itemView.findViewById(R.id.bank_select_icon)
        }

        private fun findBankSelectText(itemView: View): TextView {
            return itemView.findViewById(R.id.bank_select_text)
        }

        private fun findPaymentBankArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.payment_bank_area)
        }

        private fun findPaymentSelectButton(itemView: View): TextView {
            return itemView.findViewById(R.id.payment_select_btn)
        }
    }
}

/*
 * Binds checkout list items of type CheckoutFlexboxInfo inside a RecyclerView, pairing this
 * delegate with the "CHECKOUT_FLEXBOX" type through its annotation. The adapter calls accepts to
 * pick the delegate, createViewHolder to inflate the flexbox layout, and bindViewHolder to pass
 * the item to FlexboxViewHolder.bindFlexbox. Binding renders either a server-driven flexbox or a
 * data-model flexbox. Taps on the data-model flexbox post scheme data to the event object kept for
 * the hosting activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithSize
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemFlexboxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutFlexboxInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.provider
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions

@CheckoutDelegate(
    dataClass = CheckoutFlexboxInfo::class,
    type = "CHECKOUT_FLEXBOX",
)
internal class CheckoutFlexboxDelegate(context: Context) : BaseCheckoutDelegate(context) {

    class FlexboxViewHolder(itemView: View, private val binding: CheckoutViewItemFlexboxBinding) :
        RecyclerView.ViewHolder(itemView), StyleViewHolder {

        fun bindFlexbox(data: CheckoutFlexboxInfo) {
            val sduiFlexbox = data.sduiFlexbox

            // sduiFlexbox takes priority, so data.flexbox is rendered only when sduiFlexbox is
            // null, and only that path gets the click handler below.
            if (sduiFlexbox != null) {
                binding.flexbox.bindFlexLayoutWithSize(
                    sduiFlexbox,
                    DependenciesProviderImpl.createWithService(binding.flexbox.context, provider)
                )
            } else {
                binding.flexbox.bindDataModelWithOptions(
                    data = data.flexbox,
                    handleClickListener = { view, actionVO ->
                        val checkoutSchemeActionVO = actionVO as? CheckoutSchemeActionVO
                        val coupangScheme = checkoutSchemeActionVO?.data as CoupangSchemeVO?
                        if (coupangScheme != null) {
                            val checkoutSchemaData = CheckoutSchemaData(coupangScheme.scheme, null)
                            // The event object is looked up by the hash code of the activity
                            // behind view.context, so the scheme reaches the screen that hosts
                            // this view.
                            val liveData = LiveDataBus.getInstance()
                                .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(view.context))
                                as CheckoutBizEvent
                            liveData.handleCheckoutSchema().postValue(checkoutSchemaData)
                            val scheme = coupangScheme.scheme
                            // Only schemes starting with "payBoxSwitch" set the installment
                            // tooltip exposed count to 3. A null scheme is still posted above but
                            // skips this step.
                            if (scheme != null && scheme.startsWith("payBoxSwitch")) {
                                CheckoutSharedPref.setInstallmentTooltipExposedCount(3)
                            }
                        }
                        true
                    }
                )
            }
        }

        override fun getViewHolderRootView() = binding.root
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = CheckoutViewItemFlexboxBinding.inflate(layoutInflater, parent, false)
        return FlexboxViewHolder(binding.root, binding)
    }

    override fun accepts(items: List<Any>, position: Int): Boolean {
        // An out-of-range position returns false instead of throwing.
        return if (items.size > position) {
            items[position] is CheckoutFlexboxInfo
        } else false
    }

    override fun bindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, and an item of another type or a different holder type leaves the
        // view unbound.
        if (items.size > position && viewHolder is FlexboxViewHolder) {
            (items[position] as? CheckoutFlexboxInfo)?.let {
                viewHolder.bindFlexbox(it)
            }
        }
    }
}

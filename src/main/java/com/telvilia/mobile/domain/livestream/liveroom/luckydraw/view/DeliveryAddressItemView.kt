/*
 * Custom ConstraintLayout that presents one delivery address entry from a SingleDelivery. A
 * delegate inflates the item layout into this view, and setDelivery pushes three fields of the
 * entry into the bound text views in one pass.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ItemViewDeliveryAddressBinding
import com.telvilia.mobile.domain.livestream.dto.SingleDelivery
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty

class DeliveryAddressItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates ItemViewDeliveryAddressBinding with this view as the parent, and the binding
     * delegate below reads from this property.
     */
    @Suppress("UNCHECKED_CAST")
    private val bindingProperty: ViewBindingProperty<ViewGroup, ItemViewDeliveryAddressBinding> =
            LazyViewBindingProperty { viewGroup: ViewGroup ->
                val binding = ItemViewDeliveryAddressBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup)
                // Hands the inflated binding to the view when it also acts as a callback
                (this as? Function1<ItemViewDeliveryAddressBinding, Any?>)?.invoke(binding)
                binding
            }

    private val binding: ItemViewDeliveryAddressBinding by bindingProperty

    fun setDelivery(deliveryDetail: SingleDelivery) {
        // Values go straight to text with no hide logic, so each call overwrites all three fields:
        // deliveryTitle goes to the name, address to the detail line and receiverMobile to the
        // mobile line.
        binding.apply {
            deliveryName.text = deliveryDetail.deliveryTitle
            addressDetail.text = deliveryDetail.address
            receiveMobile.text = deliveryDetail.receiverMobile
        }
    }
}

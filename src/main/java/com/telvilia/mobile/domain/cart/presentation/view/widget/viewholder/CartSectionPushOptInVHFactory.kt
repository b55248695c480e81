/*
 * Creates view holders for the cart's push opt-in section. The item view comes from a push opt-in
 * widget handle obtained through a Hilt entry point. Each bind passes the section's opt-in info to
 * that handle with default settings and no listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.di.CartMlpEntryPoint
import com.telvilia.mobile.domain.cart.dto.CartPushOptInSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.mlp.interfaces.pushoptin.PushOptInWidgetHandle
import dagger.hilt.android.EntryPointAccessors

internal class CartSectionPushOptInVHFactory :
    CommonViewHolderFactory<CartPushOptInSection> {

    /**
     * The handle is kept because binding goes through it; its view becomes the holder's item view.
     */
    private class VH(
        private val pushOptInHandle: PushOptInWidgetHandle,
    ) : CartSectionViewHolder<CartPushOptInSection>(pushOptInHandle.view) {

        override fun bindEntity(
            section: CartPushOptInSection,
            position: Int,
            type: Int,
        ) {
            // Passing a null listener means this holder receives no callbacks from the widget.
            pushOptInHandle.bindWithDefaults(
                section.pushOptInInfo,
                listener = null,
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // The application context is used because EntryPointAccessors.fromApplication resolves
        // entry points from the application component.
        val context = parent.context.applicationContext

        // The entry point is fetched again on every createViewHolder call; nothing is cached in
        // the factory.
        val curationEntryPoint =
            EntryPointAccessors.fromApplication(context, CartMlpEntryPoint::class.java)

        // The widget factory builds its view against the parent, and the handle it returns becomes
        // the holder.
        return VH(
            curationEntryPoint.pushOptInWidgetFactory()
                .createView(parent)
        )
    }
}

/*
 * Creates view holders that render one ProductBaseEntity in a PersonalizedNudgeView and pass it a
 * navigator and a tracking logger taken lazily from the module container. Each holder calls
 * createLazy for those dependencies once, on its first bind, and reuses the results for later
 * binds.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.PersonalizedNudgeView

class PersonalizedNudgeVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val context = parent.context
        val nudgeView = PersonalizedNudgeView(context)
        return VH(nudgeView)
    }

    /**
     * The class is private and nested rather than inner, so holders keep no reference to the
     * factory.
     */
    private class VH(private val nudgeView: PersonalizedNudgeView) : CommonViewHolder<ProductBaseEntity>(nudgeView) {
        /**
         * Both lazies defer createLazy until the first bindItem; the view receives the inner Lazy
         * values, not resolved objects.
         */
        private val trackingLoggerLazy: Lazy<Lazy<TrackingLogger>> = lazy {
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null,
            )
        }
        private val navigatorLazy: Lazy<Lazy<ListItemEntityNavigator>> = lazy {
            createLazy(
                ListItemEntityNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null,
            )
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            // The entity is forwarded even when null, so how a null is handled is up to
            // bindProduct.
            nudgeView.bindProduct(entity, navigatorLazy.value, trackingLoggerLazy.value)
        }
    }
}

/*
 * Supplies list rows for a FastDeliveryMessageBoxEntity. createViewHolder creates a
 * FastDeliveryMessageBoxView from the parent's context and wraps it in VH. On each bind, VH
 * forwards the entity to the view along with the chronometer and an injected PlpCountDownListener.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.dto.recommendation.FastDeliveryMessageBoxEntity
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpCountDownListener
import com.telvilia.mobile.domain.plp.presentation.view.widget.FastDeliveryMessageBoxView

class FastDeliveryMessageBoxVHFactory : CommonViewHolderFactory<FastDeliveryMessageBoxEntity> {

    init {
        UnusedChecking.logUsage("MPA-9746", "FastDeliveryMessageBoxVHFactory")
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FastDeliveryMessageBoxEntity> {
        val fastDeliveryMessageBoxView = FastDeliveryMessageBoxView(parent.context)
        return VH(fastDeliveryMessageBoxView)
    }

    class VH(
        private val fastDeliveryMessageBoxView: FastDeliveryMessageBoxView
    ) : CommonViewHolder<FastDeliveryMessageBoxEntity>(fastDeliveryMessageBoxView) {

        /**
         * The listener stays a Lazy wrapper and is handed to the view unresolved.
         */
        private val countDownListenerLazy by lazyInject<PlpCountDownListener>()

        /**
         * The entity is forwarded even when it is null, so handling of a missing entity rests with
         * FastDeliveryMessageBoxView.bind.
         */
        override fun bindItem(entity: FastDeliveryMessageBoxEntity?) {
            fastDeliveryMessageBoxView.bind(entity, chronometer, countDownListenerLazy)
        }
    }
}

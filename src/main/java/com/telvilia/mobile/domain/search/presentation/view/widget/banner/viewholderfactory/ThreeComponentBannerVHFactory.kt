/*
 * Supplies list rows for ThreeComponentBannerEntity items, inflated from a layout binding. Each
 * bind first asks an ExposurePresenter whether to record an impression for the entity's exposure
 * strategy. Only then is the row shown: dividers are styled, the flexbox gets the entity's
 * component model and a click action, and an injected proxy is told about the pitch. Otherwise the
 * row collapses and its logging is flagged as sent.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.common.dto.ThreeComponentBannerEntity
import com.telvilia.mobile.domain.search.databinding.ItemThreeComponentBannerBinding
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ThreeComponentBannerProxy
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ThreeComponentBannerVHFactory : CommonViewHolderFactory<ThreeComponentBannerEntity> {

    class VH(private val binding: ItemThreeComponentBannerBinding) : CommonViewHolder<ThreeComponentBannerEntity>(binding.root) {
        private val proxy: ThreeComponentBannerProxy? by inject()

        override fun bindItem(entity: ThreeComponentBannerEntity?) {
            // The presenter is looked up on every bind rather than held in a field.
            val exposurePresenter = injectLazy(ExposurePresenter::class.java).value
            // The row is shown only when all three hold: a non-null entity, an available
            // presenter, and a true result from recordImpressionDefault.
            if (entity != null && exposurePresenter != null &&
                exposurePresenter.recordImpressionDefault(entity.exposureStrategy)
            ) {
                binding.root.setVisible()

                // A divider value other than "SMALL" leaves that divider untouched, so a recycled
                // row keeps whatever visibility an earlier bind gave it.
                entity.divider?.let { divider ->
                    if (divider.top == "SMALL") {
                        binding.topDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                        binding.topDivider.setVisible()
                    }
                    if (divider.bottom == "SMALL") {
                        binding.bottomDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                        binding.bottomDivider.setVisible()
                    }
                } ?: kotlin.run {
                    binding.topDivider.setGone()
                    binding.bottomDivider.setGone()
                }

                binding.flexbox.bindDataModel(entity.component)

                // A null url becomes an empty scheme string, so a click action is still bound.
                var actionVO: ActionVO<*> = ActionVO("COUPANG_SCHEME", CoupangSchemeVO(entity.url ?: ""))
                binding.flexbox.bindClickAction(
                    action = actionVO,
                    logging = entity.logging,
                    externalOnClickListener = OnClickListener { _, _ ->
                        exposurePresenter.recordVisitRetainingEvaluatedResult(entity.exposureStrategy)
                        false
                    },
                    serviceProvider = RdsExtensionServiceProvider.getInstance()
                )

                // The proxy hears about the banner only when the entity has a pitchId and the
                // proxy was injected.
                entity.pitchId?.let {
                    proxy?.onShownCarrotBanner(it)
                }
            } else {
                binding.root.setGone()
                // Marks the hidden entity's logging as already sent; nothing changes when the
                // entity or its logging is null.
                entity?.logging?.logSent = true
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ThreeComponentBannerEntity> {
        return VH(ItemThreeComponentBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

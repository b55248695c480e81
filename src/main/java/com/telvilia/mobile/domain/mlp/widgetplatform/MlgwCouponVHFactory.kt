/*
 * Builds list view holders that show a coupon entity in a CouponView. Each holder binds the coupon
 * to the view, routes clicks to a navigator for the landing, forwards remove actions from the view
 * to an event dispatcher, and passes chronometer ticks on to the view. The navigator and
 * dispatcher are looked up on first use, and when either value is null the action is simply
 * dropped.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonEventDispatcher
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class MlgwCouponVHFactory : CommonViewHolderFactory<CouponEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CouponEntity> {
        return VH(CouponView(parent.context))
    }

    inner class VH(private val couponView: CouponView) :
        CommonViewHolder<CouponEntity>(couponView), ChronometerSubscriber {
        // Dependencies are looked up lazily in the module container scoped to this holder
        private val navigatorLazy by lazy {
            createLazy(CommonListEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }
        private val dispatcherLazy by lazy {
            createLazy(ChameleonEventDispatcher::class, null, null, { findModuleContainer() }, null)
        }

        override fun onTick() {
            couponView.onTick()
        }

        override fun subscribeChronometer() {
            super.subscribeChronometer()
            // Ticking once right after subscribing refreshes the view at once instead of waiting
            // for the first chronometer tick.
            onTick()
        }

        override fun bindItem(entity: CouponEntity?) {
            // A null entity leaves the previous binding and click handler in place.
            if (entity == null) {
                return
            }

            couponView.bindCoupon(entity)
            // The click lambda captures the entity from this bind, so it navigates with the most
            // recently bound coupon.
            ClickHookDispatcher.setOnClickListener(couponView) {
                navigateToLanding(entity)
            }
        }

        private fun navigateToLanding(entity: CouponEntity) {
            navigatorLazy.value?.landing(entity, couponView)
        }

        /**
         * Runs once per holder, so the remove hook outlives rebinding to other coupons.
         */
        init {
            couponView.setActionDispatcher(object: CouponView.ActionDispatcher{
                override fun remove(item: CommonListEntity) {
                    // The view supplies the item to remove; it is not necessarily the bound
                    // entity.
                    dispatcherLazy.value?.onRemoveItem(item)
                }
            })
        }
    }
}

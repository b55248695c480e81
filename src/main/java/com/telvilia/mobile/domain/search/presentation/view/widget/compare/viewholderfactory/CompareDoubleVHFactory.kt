/*
 * Builds the view holder for a horizontally scrolling product section with a compare button. VH
 * sets an 8 dp bottom margin on the container, gives the base class a fixed LayoutInformation and
 * a horizontal LinearLayoutManager, and returns no click listener. On bind, only a
 * MixedProductGroupEntity is handled: the base bind runs, then the products and the compare-dialog
 * proxy are handed to the view, and finally an impression is logged.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxy
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.HorizontalProductsWithCompareButtonView
import com.telvilia.mobile.foundation.util.view.Dp

class CompareDoubleVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = HorizontalProductsWithCompareButtonView(parent.context)
        return VH(view)
    }

    inner class VH(private val horizontalSectionView: HorizontalProductsWithCompareButtonView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * This is resolved through the delegate on first access, which happens in bind during
         * impression logging.
         */
        private val trackingLogger by createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)

        /**
         * This is a lazy around the Lazy returned by createLazy. The inner Lazy is passed to the
         * view unresolved, so the proxy is looked up only when the view reads it.
         */
        private val compareDialogProxy: Lazy<ShowCompareBottomSheetsDialogProxy?> by lazy {
            createLazy(ShowCompareBottomSheetsDialogProxy::class, null, null, { findModuleContainer() }, null)
        }

        init {
            // The margin is set only when the container's params are MarginLayoutParams. Otherwise
            // the cast yields null and nothing changes.
            val params = horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = Dp.viewToPixels(horizontalSectionView, 8)
        }

        /**
         * The same instance is returned on every call to getLayoutInformation.
         */
        private val layoutInfo = LayoutInformation(16, 16, 16, 16, 16)

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInfo
        }

        /**
         * Returns null whether or not the root view is the click target.
         */
        override fun listener(entity: CommonListEntity, clickRootView: Boolean): View.OnClickListener? = null

        /**
         * The manager is horizontal and not reversed, so products scroll left to right in list
         * order.
         */
        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        override fun bind(entity: CommonListEntity?, listener: ObtainRecyclerViewListener, position: Int) {
            // Any other entity type is ignored entirely, including the base bind, so the view
            // keeps its previous content.
            if (entity is MixedProductGroupEntity) {
                entity.let { group ->
                    group.loggingVO?.setLogSent(true)
                    super.bind(group, listener, position)
                    bindProducts(group)
                    // The impression is logged only after the base bind and product binding have
                    // filled the view.
                    ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, group)
                }
            }
        }

        private fun bindProducts(entity: MixedProductGroupEntity) {
            // The proxy is set before the products, so the view already holds it when the products
            // arrive.
            horizontalSectionView.setCompareDialogProxy(compareDialogProxy)
            horizontalSectionView.setProducts(entity)
        }
    }
}

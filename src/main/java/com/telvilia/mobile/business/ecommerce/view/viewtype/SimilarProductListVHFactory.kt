/*
 * Shows a horizontal, non-nested-scrolling row of similar products. When the entity is a
 * MixedProductGroupEntity, its style, margins and comparison button are also applied. bindItem
 * runs these steps in order: the style is copied into the holder's own layoutInformation before
 * super.bindItem runs, then the margins are applied, change animations are turned off, the
 * impression is logged and the button is wired up. The button's click reaches a
 * ShowComparisonTableProxy resolved through the module container and opens the comparison table
 * with a LinkEntity built from that button.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowComparisonTableProxy
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dp

class SimilarProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * The proxy type is nullable, so the lookup may yield null; in that case onComparisonClick
         * does nothing.
         */
        private val comparisonProxyLazy: Lazy<ShowComparisonTableProxy?> =
            createLazy(this, ShowComparisonTableProxy::class, null, null, { findModuleContainer(this) }, null)

        init {
            // Nested scrolling is switched off once, when the holder is created, and nothing here
            // turns it back on.
            horizontalSectionView.recyclerView.isNestedScrollingEnabled = false
        }

        /**
         * The entity is ignored; every holder gets a new horizontal LinearLayoutManager.
         */
        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(horizontalSectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            // applyStyle writes only when a style is present, so a recycled holder keeps the
            // spacing and colors from an earlier bind if the new entity has no style.
            applyStyle(entity)
            super.bindItem(entity)
            // Unlike the style, both margins are always rewritten, and they fall back to 0.
            applyBottomMargin(entity)
            applyTopMargin(entity)

            (horizontalSectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            // trackingLoggerLazy comes from the superclass and is read here on every bind.
            ViewEventLogHelper.logImpressionMarking(this@VH.trackingLoggerLazy.value, horizontalSectionView, entity)

            (entity as? MixedProductGroupEntity) ?.let { group ->
                (horizontalSectionView as? CommonHorizontalSectionView) ?.apply {
                    bindButton(group.button, this@VH.trackingLoggerLazy) {
                        onComparisonClick(group)
                    }
                }
            }
        }

        private fun applyStyle(entity: CommonListEntity?) {
            (entity as? MixedProductGroupEntity)?.let {
                it.style?.let {
                    layoutInformation.let { information ->
                        information.leftSpace = it.leftSpace
                        information.rightSpace = it.rightSpace
                        information.topSpace = it.topSpace
                        information.bottomSpace = it.bottomSpace
                        information.dividerWidth = it.dividerWidth

                        it.background?.let { background ->
                            horizontalSectionView.recyclerView.setBackgroundColor(WidgetUtil.parseColor(background, 16777215))
                            horizontalSectionView.containerView.setBackgroundColor(background.parseColorOrDefault())
                        }
                    }
                }
            }
        }

        /**
         * These starting values apply until a style overwrites them. Because applyStyle changes
         * this one object in place, values from earlier binds stay in it.
         */
        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 16, 16)

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        /**
         * Item and button clicks get no listener here; the comparison button gets its handler
         * through bindButton in bindItem.
         */
        override fun createClickListener(entity: CommonListEntity?, buttonClicked: Boolean): View.OnClickListener? {
            return null
        }

        private fun applyBottomMargin(entity: CommonListEntity?) {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val group = entity as? MixedProductGroupEntity
                // marginBottom goes through toInt before dp scaling. A null entity, a non-group
                // entity or a missing margin all give 0.
                it.bottomMargin = group?.marginBottom?.toInt()?.dp(horizontalSectionView.context) ?: 0
            }
        }

        private fun applyTopMargin(entity: CommonListEntity?) {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val group = entity as? MixedProductGroupEntity
                it.topMargin = group?.marginTop?.toInt()?.dp(horizontalSectionView.context) ?: 0
            }
        }

        private fun getComparisonProxy() :ShowComparisonTableProxy? {
            return comparisonProxyLazy.value
        }

        /**
         * A null proxy means the click is ignored. The LinkEntity wraps only the group's button
         * and passes null as its second argument.
         */
        private fun onComparisonClick(group: MixedProductGroupEntity) {
            getComparisonProxy()?.let {
                val linkEntity = LinkEntity(group.button, null)
                it.moveToComparisonTable(linkEntity)
            }
        }
    }
}

/*
 * Builds the list row shown when a product has no related recommendations. The row holds a large
 * horizontal product unit and an outlined message button. The factory inflates the row layout, and
 * each holder binds only ProductBaseEntity items, hiding itself for anything else. Each holder
 * fills its own module store once with injected handlers and passes it into every product unit it
 * builds. Every bind throws away the previous product unit view and builds a new one.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitFactory
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class RecommendationNoRelatedItemsVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity?> {
        // Only a RecyclerView parent has its background set to white, and this happens each time a
        // holder is created; other parents keep their background.
        if (parent is RecyclerView) {
            parent.setBackgroundColor(Color.WHITE)
        }
        // attachToRoot is false because RecyclerView attaches item views itself; passing true
        // would add the row to the parent at once and return the parent instead of the row.
        return VH(LayoutInflater.from(parent.context)
            .inflate(R.layout.recommendation_no_related_items, parent, false))
    }

    class VH(private val view: View) : CommonViewHolder<CommonListEntity?>(view) {

        /**
         * There is one store per holder, and it is reused across binds, so handlers set in init
         * apply to every product unit this holder creates.
         */
        private val moduleStore = ProductScopedModuleStore()

        /**
         * The store must be filled here, before any bindItem call, because createProductUnitView
         * passes it straight into bindData.
         */
        init {
            moduleStore.setWishListHandler(inject<TrackingLogger>())
            moduleStore.setListItemEntityNavigator(inject<ListItemEntityNavigator>())
            moduleStore.setSponsoredBadgeUIController(inject<SponsoredBadgeUIController>())
            moduleStore.setBadgeController(inject<ProductVitaminProxy>())
        }

        /**
         * The view comes from a nullable findViewById, so a row without the button simply skips
         * styling.
         */
        private fun bindMessageButton(view: ButtonComponentView?) {
            view ?: return
            val context = view.context

            // The button style is fixed: medium size, blue-gray theme, outlined, a resource string
            // as label and a light border color.
            view.applyButtonConfigDefaults(
                ButtonVO(
                    sizeType = ComponentVO(sizeType = "MEDIUM", themeType = "BLUEGRAY"),
                    styleType = "OUTLINED",
                    text = context.getString(R.string.recommendation_no_related_item),
                    borderColor = "#DFE3E8"
                )
            )
        }

        /**
         * Creates a fresh HORIZONTAL_LARGE unit for the entity and returns its inner view, not the
         * factory wrapper, so the caller can add it to a container.
         */
        private fun createProductUnitView(context: Context, entity: ProductBaseEntity): View {
            val productUnitView = ProductUnitFactory.create(context, ProductUnitStyle.HORIZONTAL_LARGE)

            val productUnitItemView = productUnitView.view
            val productUnitVO = entity.getProductUnit()

            // If the entity yields no product unit data, bindData is skipped, but the layout
            // changes below are still applied.
            productUnitVO?.run {
                productUnitView.bindData(entity, this, moduleStore, -1, null)
            }

            val model = DisplayItemData(entity)
            val imageAboveInfo = productUnitItemView.findViewById<FlexboxLayout>(R.id.image_above_info)
            // When flexBoxSixth exists, the flexbox is shown, bound, and its width set to 0; the
            // params are reassigned so the view picks up the change. Without it the flexbox is
            // hidden.
            model.flexBoxSixth?.run {
                imageAboveInfo.setVisible()
                imageAboveInfo.bindDynamicFlexBox(this)
                (imageAboveInfo.layoutParams as ViewGroup.LayoutParams)
                    .apply { width = 0 }
                    .let { layoutParams -> imageAboveInfo.layoutParams = layoutParams }
            } ?: imageAboveInfo.setGone()

            // The attributed title's top margin is forced to 0, and the params are reassigned so
            // the margin takes effect.
            val attributedTitleView = productUnitItemView.findViewById<View>(R.id.stub_attributed_title_view)
            (attributedTitleView.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = 0 }
                .let { layoutParams -> attributedTitleView.layoutParams = layoutParams }

            // 146 dp is converted to pixels (for example 292 px at density 2.0) and used for both
            // sides, so the image is square.
            val size = Dp.convertToPixels(context, 146)
            productUnitItemView.findViewById<ImageViewGroupView>(R.id.image_part).setImageSize(size, size)

            val bottomLine = productUnitItemView.findViewById<View>(R.id.bottom_line)
            bottomLine.setGone()
            return productUnitItemView
        }

        override fun bindItem(item: CommonListEntity?) {
            // A null item, or any entity that is not a product, hides the whole row.
            when(item) {
                is ProductBaseEntity -> {
                    view.setVisible()

                    // Clearing first keeps a recycled holder from stacking a second product unit
                    // on top of the old one.
                    view.findViewById<FrameLayout?>(R.id.product_unit)?.run {
                        removeAllViews()
                        addView(createProductUnitView(view.context, item))
                    }

                    view.findViewById<ButtonComponentView?>(R.id.message)?.run {
                        bindMessageButton(this)
                    }
                }
                else -> view.setGone()
            }
        }
    }
}

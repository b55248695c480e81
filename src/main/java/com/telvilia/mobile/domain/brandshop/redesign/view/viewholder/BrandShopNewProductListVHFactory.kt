/*
 * Builds the brand-shop new-product section as a horizontal list under an underlined header. The
 * holder gives its section base class a horizontal layout manager, fixed spacing, and a header
 * whose more-link button uses the listener passed to createHeaderView. createMoreClickListener
 * returns a listener for a MixedProductGroupEntity. On click, the listener turns the entity's
 * header and control into a SectionVO, opens the brand-shop product list page for it, and logs
 * either an all or a more click event. onBind installs a footer cell that carries the same kind of
 * listener with isAll false.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.viewholder

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.TrackingKey
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.widget.commonlist.header.HorizontalDcSubUnderLineHeaderView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductAllClick
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductMoreClick
import com.telvilia.mobile.logger.SchemaModel

class BrandShopNewProductListVHFactory : CommonViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.context
        val sectionView = CommonHorizontalSectionView(context)
        return VH(sectionView)
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * Five spacing values, all 16, handed to the base class through provideLayoutInformation.
         */
        private val layoutInformation: CommonHorizontalSectionViewHolder.LayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 16, 16)

        override fun createLayoutManager(viewModel: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(horizontalSectionView.context)
            // Horizontal orientation makes the section scroll sideways, with the footer cell set
            // in onBind.
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }

        override fun provideLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        override fun createHeaderView(header: HeaderVO, headerClickListener: View.OnClickListener?): View {
            val horizontalHeaderView = HorizontalDcSubUnderLineHeaderView(horizontalSectionView.context)
            // A non-empty nameAttr takes priority and is converted to styled text; a null or empty
            // one falls back to the plain name.
            if (header.nameAttr.isNullOrEmpty()) {
                horizontalHeaderView.titleTextView.text = header.name
            } else {
                horizontalHeaderView.titleTextView.text = SpannedUtil.toSpannedText(header.nameAttr)
            }
            // headerClickListener may be null, which leaves the button with no listener.
            horizontalHeaderView.moreLinkButton.setOnClickListener(headerClickListener)

            return horizontalHeaderView
        }

        override fun createMoreClickListener(viewModel: CommonListEntity?, isAll: Boolean): View.OnClickListener {
            return View.OnClickListener {
                // The type is checked only when clicked, so a listener built for any other entity,
                // including null, does nothing.
                if (viewModel !is MixedProductGroupEntity) {
                    return@OnClickListener
                }

                val vo = buildSectionVo(viewModel)
                // The new-product page type is fixed here; the section built from the entity tells
                // the list screen which brand and URL to use.
                val builder = BrandShopProductListRemoteIntentBuilder.create().pageType(BrandShopPageType.BRAND_SHOP_NEW_PRODUCT).sectionVO(vo)
                builder.startActivity(it.context)

                // Logged after the start request; isAll picks which event schema is sent.
                sendClickLog(vo, isAll)
            }
        }

        override fun onBind(viewModel: CommonListEntity?) {
            super.onBind(viewModel)
            // The base bind runs first, then reset, and then the footer factory is replaced.
            horizontalSectionView.reset()

            // A new footer factory is built on every bind so that its listener captures the
            // current viewModel; isAll false makes footer clicks log the more event.
            val viewHolderFactory = BrandShopHorizontalFooterVHFactory(createMoreClickListener(viewModel, false))
            horizontalSectionView.setFooterVHFactory(viewHolderFactory)
        }

        /**
         * A missing header or more link leaves the matching fields null instead of failing, and
         * control comes straight from the entity.
         */
        private fun buildSectionVo(viewModel: MixedProductGroupEntity): SectionVO {
            return SectionVO().apply {
                brandName = viewModel.header?.moreLink?.brandName
                requestUri = viewModel.header?.moreLink?.url
                title = viewModel.header?.name
                control = viewModel.control
            }
        }

        private fun sendClickLog(vo: SectionVO, isAll: Boolean) {
            val referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
            // isAll true sends the all-click event and false sends the more-click event; both
            // carry the current view from the referrer store and the section's brand name.
            val model: SchemaModel = if (isAll) {
                BrandShopNewProductAllClick.newBuilder()
                    .extra(TrackingKey.CURRENT_VIEW.key(), referrerStore.currentView())
                    .brandName(vo.brandName)
                    .build()
            } else {
                BrandShopNewProductMoreClick.newBuilder()
                    .extra(TrackingKey.CURRENT_VIEW.key(), referrerStore.currentView())
                    .brandName(vo.brandName)
                    .build()
            }
            FluentLogger.getInstance().withData(model).log()
        }
    }
}

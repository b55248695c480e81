/*
 * Builds horizontal product-section view holders for brand shop discount lists, each backed by a
 * CommonHorizontalSectionView. Binding defers to CommonHorizontalSectionViewHolder first, then
 * shows the header and sends an impression event for the bound data. A click listener exists only
 * when the data is a MixedProductGroupEntity. On click it logs the more link's LoggingVO and
 * copies header and control fields into a SectionVO. It then starts the brand shop product list
 * screen with the discount page type and the source type "discount_widget".
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType

class BrandShopDiscountProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = CommonHorizontalSectionView(parent.context)
        return VH(view)
    }

    internal inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * The data argument is ignored, so every section gets a fresh horizontal
         * LinearLayoutManager built from the section view's context.
         */
        override fun createLayoutManager(data: CommonListEntity?): LinearLayoutManager {
            val linearLayoutManager = LinearLayoutManager(horizontalSectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        /**
         * The base binding runs before the header is forced visible and the impression is sent, so
         * both act on a section already filled with this data.
         */
        override fun onBindItem(data: CommonListEntity?) {
            super.onBindItem(data)
            horizontalSectionView.setHeaderVisible(true)
            ViewEventLogHelper.sendImpressionEvent(getViewEventSender(), itemView, data)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        /**
         * headerClick is not read, so header and body clicks share one listener. Any other entity
         * type, and null, gets no listener, which is what keeps the cast in onMoreClick from
         * failing.
         */
        override fun getClickListener(data: CommonListEntity?, headerClick: Boolean): View.OnClickListener? {
            if (data !is MixedProductGroupEntity) return null
            return View.OnClickListener { v -> onMoreClick(data, this, v) }
        }

        /**
         * Every read uses safe calls, so a missing header or more link leaves brandName,
         * requestUri and title null instead of throwing; control is copied as is.
         */
        private fun buildSectionVO(data: MixedProductGroupEntity): SectionVO {
            val sectionVO = SectionVO()
            sectionVO.brandName = data.header?.moreLink?.brandName
            sectionVO.requestUri = data.header?.moreLink?.url
            sectionVO.title = data.header?.name
            sectionVO.control = data.control
            return sectionVO
        }

        /**
         * Built once per holder with five values of 16 and returned unchanged by
         * getLayoutInformation; what each value means is defined by the base LayoutInformation.
         */
        private val layoutInformation: CommonHorizontalSectionViewHolder.LayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 16, 16)

        // Logs the "more" click and opens the discounted product list of the brand shop
        private fun onMoreClick(data: CommonListEntity, vh: VH, view: View) {
            // This cannot fail, because getClickListener creates this callback only after checking
            // that data is a MixedProductGroupEntity.
            val mixedEntity = data as MixedProductGroupEntity
            val loggingVO: LoggingVO? = mixedEntity.header?.moreLink?.getLoggingVO()
            val viewEventSender = vh.getViewEventSender()
            // The click is logged before navigation starts, and a null loggingVO is passed to the
            // helper unchanged.
            ViewEventLogHelper.sendClickEvent(viewEventSender, view, loggingVO)

            val sectionVO = buildSectionVO(mixedEntity)

            // Page type, section and source are set on the builder before startActivity, which
            // launches from the clicked view's context.
            BrandShopProductListRemoteIntentBuilder.create()
                .pageType(BrandShopPageType.BRAND_SHOP_DISCOUNT_PRODUCT)
                .sectionVO(sectionVO)
                .sourceType("discount_widget")
                .startActivity(view.context)
        }
    }
}

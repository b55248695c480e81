/*
 * Builds the holder for a horizontal section of product cards. VH extends the common
 * horizontal-section holder, supplying a horizontal LinearLayoutManager, a per-holder
 * LayoutInformation and a header click listener. On each bind it first sets the divider width from
 * the entity's style, then lets the base class bind, then logs an impression. The header's more
 * link is logged and resets the activity's contribution context. It then either goes to the scheme
 * handler or starts a recommendation list screen built from the link.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productfbi.viewholderfactory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class ProductFBIWidgetVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {

        private val trackingLogger : TrackingLogger? by inject()
        /**
         * One instance per holder. applyDividerStyle changes it, and provideLayoutInformation
         * returns this same object, so the base class sees the new divider width.
         */
        private val layoutInformation = LayoutInformation(16, 1, 16, 16, 16)


        override fun bindItem(entity: CommonListEntity?) {

            // Runs before super.bindItem so the width for this entity is already in place when the
            // base class binds.
            applyDividerStyle(entity)

            super.bindItem(entity)
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, entity)
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            val lm = LinearLayoutManager(horizontalSectionView.context)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            return lm
        }

        override fun provideLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun getHeaderClickListener(entity: CommonListEntity?, isMore: Boolean): View.OnClickListener? {

            // A listener exists only for a MixedProductGroupEntity with a header. Any other
            // entity, or a missing header, returns null.
            val mixedProductGroupEntity = entity as? MixedProductGroupEntity ?: return null
            val vo = mixedProductGroupEntity.header ?: return null
            return createMoreLinkListener(vo)
        }

        private fun applyDividerStyle(entity: CommonListEntity?) {
            // Entities that are not MixedProductGroupEntity, or have no style, return early and
            // keep whatever width is already set. Example: dividerWidth 8 gives 8; 0 or a negative
            // value falls through to 12.
            val mixedProductGroupEntity = entity as? MixedProductGroupEntity ?: return
            val styleVO = mixedProductGroupEntity.style ?: return
            styleVO.dividerWidth.takeIf { it > 0 }?.let {
                provideLayoutInformation().setDividerWidth(it)
                return
            }
            provideLayoutInformation().setDividerWidth(12)
        }

        private fun createMoreLinkListener(vo: HeaderVO): View.OnClickListener? {
            // Read when the listener is built, so a click logs the data the header had at bind
            // time.
            val loggingVO = vo.moreLink?.loggingVO

            // A more link without a url yields a null listener.
            return vo.moreLink?.url?.let { url ->
                View.OnClickListener { view ->
                    onMoreLinkClick(loggingVO, url, vo, view)
                }
            }
        }

        private fun onMoreLinkClick(vo: LoggingVO?, url: String, headerVO: HeaderVO, view: View) {

            // Without an enclosing activity the click does nothing, not even logging.
            val activity = ActivityUtil.findActivity(horizontalSectionView.context) ?: return

            val schemeHandler =
                    EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint::class.java).schemeHandler

            ViewEventLogHelper.logClickActionWithParams(trackingLogger, view, vo)

            (activity as? ContributionContext)?.run {
                clearContribution()
                setContribution(vo)
            }

            // URLs that pass the scheme check go to the scheme handler. Any other URL is used as
            // the request URL of a recommendation screen, together with the link's feed id.
            if (SchemeUtil.isCoupangSchemeUrl(url)) {
                schemeHandler.handleUrl(activity, url)
            } else {
                EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                    .recommendationRemoteIntentBuilder
                    .setRequestUrl(url)
                    .setFeedId(headerVO.moreLink?.feedId)
                    .apply {
                    // A non-empty attributed title is preferred and built as spannable text.
                    // Otherwise the plain title, which may be null, is passed on.
                    val attributedTitle = headerVO.moreLink?.attributedTitle
                    if (!attributedTitle.isNullOrEmpty()) {
                        setAttributedTitle(SpannedUtil.buildSpannableList(itemView.context, attributedTitle))
                    } else {
                        setTitle(headerVO.moreLink?.title)
                    }
                }.start(activity)
            }
        }
    }
}

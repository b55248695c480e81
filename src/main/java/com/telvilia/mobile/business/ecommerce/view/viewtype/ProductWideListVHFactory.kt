/*
 * Builds a horizontally scrolling section holder for CommonListEntity lists, with extra handling
 * when the entity is a MixedProductGroupEntity. On bind, the holder first applies the entity's
 * style spacing, then lets the base holder bind, then sets or removes a list footer, marks
 * logging, turns off change animations and sends an impression log. The header's "more" action and
 * the footer both use one listener builder. That listener logs the click, sets the referral
 * contribution on the activity and opens either an app scheme URL or a recommendation screen.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class ProductWideListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    private class VH(private val sectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(sectionView) {
        /**
         * Each holder has one LayoutInformation, which applyStyle changes; since holders are
         * recycled, a value set for one entity stays for later entities whose style leaves that
         * field at zero or below.
         */
        private val layoutInformation = LayoutInformation(16, 0, 16, 16, 12)

        override fun createLayoutManager(entity: CommonListEntity): LinearLayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun bindItem(entity: CommonListEntity) {
            // Style is applied before super.bindItem so that the layout information is already
            // updated when the base holder binds; the footer is set afterward.
            applyStyle(entity)
            super.bindItem(entity)
            applyListFooter(entity)
            if (entity is MixedProductGroupEntity) {
                // When the group has a logging bypass, logSent is set to true before the
                // impression log below is sent.
                entity.loggingVO?.run {
                    if (loggingBypass != null) {
                        logSent = true
                    }
                }
            }
            (sectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false

            ViewEventLogHelper.sendImpressionLog(getLazyTrackingLogger().value, sectionView, entity)
        }

        override fun onBindPayload(
            itemList: MutableList<Any>,
            position: Int,
            payloadKey: String?,
            item: CommonListEntity
        ) {
            // Width auto-adjust stays off only for the "DEFAULT" and "ROCKET_FRESH" payloads
            val enableWidthAutoAdjust =
                payloadKey != "DEFAULT" && payloadKey != "ROCKET_FRESH"
            sectionView.setWidthAutoAdjust(enableWidthAutoAdjust)
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        override fun getMoreClickListener(item: CommonListEntity, isMoreButton: Boolean): View.OnClickListener? {
            // Only a MixedProductGroupEntity with a header yields a listener, and even then the
            // result is null if the header's more link has no URL.
            item as? MixedProductGroupEntity ?: return null
            return item.header?.let { header ->
                createMoreLinkListener(header)
            }
        }

        private fun applyListFooter(item: CommonListEntity) {
            (item as? MixedProductGroupEntity)?.run {
                // A listFooter takes precedence: its own more link drives the footer button, and
                // the footer is removed when that link has no URL, with no fallback to the header.
                if (listFooter != null) {
                    listFooter?.also { footerVo ->
                        val onClickListener = createMoreLinkListener(footerVo)
                        onClickListener?.also {
                            val footerVHFactory =
                                CommonHorizontalFooterVHFactory(it, headerVO = footerVo)
                            sectionView.setListFooterVHFactory(footerVHFactory)
                        } ?: run {
                            sectionView.removeListFooterVHFactory()
                        }
                    }
                } else {
                    // Without a listFooter, the header's more link is used, and the footer factory
                    // is built without a header VO.
                    val onClickListener = getMoreClickListener(this, false)
                    onClickListener?.also {
                        val footerVHFactory = CommonHorizontalFooterVHFactory(it)
                        sectionView.setListFooterVHFactory(footerVHFactory)
                    } ?: run {
                        sectionView.removeListFooterVHFactory()
                    }
                }
            }
        }

        private fun applyStyle(item: CommonListEntity) {
            (item as? MixedProductGroupEntity)?.apply {
                style?.run {
                    // Only positive values override; a field that is zero or negative keeps the
                    // value already held, and a null style changes nothing.
                    if (leftSpace > 0) {
                        getLayoutInformation().setLeftSpace(leftSpace)
                    }
                    if (rightSpace > 0) {
                        getLayoutInformation().setRightSpace(rightSpace)
                    }
                    if (topSpace > 0) {
                        getLayoutInformation().setTopSpace(topSpace)
                    }
                    if (bottomSpace > 0) {
                        getLayoutInformation().setBottomSpace(bottomSpace)
                    }
                    if (dividerWidth > 0) {
                        getLayoutInformation().setDividerWidth(dividerWidth)
                    }
                }
            }
        }

        private fun createMoreLinkListener(vo: HeaderVO): View.OnClickListener? {
            // The log VO and URL are taken when the listener is built; the result is null if
            // moreLink or its URL is null.
            val logVo = vo.moreLink?.loggingVO
            return vo.moreLink?.url?.let { url ->
                View.OnClickListener {
                    ViewEventLogHelper.sendClickLog(getLazyTrackingLogger().value, it, logVo)
                    // If no activity can be found from the context, the click only sends its log.
                    ActivityUtil.findActivity(sectionView.context)?.let { activity ->
                        val scheme = EntryPointAccessors.b<CommonModuleEntryPoint>(
                            activity,
                            CommonModuleEntryPoint::class.java
                        ).getSchemeHandler()
                        (activity as? ContributionContext)?.run {
                            // The old contribution is cleared before the new log VO is set, so
                            // only the current one remains.
                            clearContribution()
                            setContribution(logVo)
                        }
                        // App scheme URLs go to the scheme handler; any other URL opens the
                        // recommendation screen with the URL and feed ID.
                        if (SchemeUtil.isAppSchemeUrl(url)) {
                            scheme.handleUrl(activity, url)
                        } else {
                            EntryPointAccessors.b<PlpSingletonModuleEntryPoint>(
                                activity, PlpSingletonModuleEntryPoint::class.java
                            ).getRecommendationRemoteIntentBuilder()
                                .setRequestUrl(url)
                                .setFeedId(vo.moreLink?.feedId)
                                .also {
                                    // A non-empty attributed title takes precedence and is built
                                    // into spans with the holder's context; otherwise the plain
                                    // title is set, which may be null.
                                    if (vo.moreLink?.attributedTitle.isNullOrEmpty()) {
                                        it.setTitle(vo.moreLink?.title)
                                    } else {
                                        vo.moreLink?.attributedTitle?.let { attributedTitle ->
                                            it.setAttributedTitle(
                                                SpannedUtil.buildSpannableList(itemView.context, attributedTitle)
                                            )
                                        }
                                    }
                                }
                                .start(activity)
                        }
                    }
                }
            }
        }
    }
}

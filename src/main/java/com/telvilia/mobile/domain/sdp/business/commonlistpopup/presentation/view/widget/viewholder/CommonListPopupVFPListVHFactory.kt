/*
 * Builds the view holder for a horizontally scrolling product group inside a common list popup.
 * The factory wraps a CommonHorizontalSectionView in VH. Each bind first recomputes the section's
 * spacing from the entity's style, then runs the parent binding, then installs or clears the
 * trailing list footer and sends exposure logs. Footer and header more links share one click path:
 * it logs the click, resets the activity's contribution, and then either hands the URL to the
 * SchemeHandler or opens it through the recommendation intent builder.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

open class CommonListPopupVFPListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): VH = VH(
        CommonHorizontalSectionView(parent.context)
    )

    open class VH(
        private val sectionView: BaseHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(sectionView) {

        init {
            // Touching the inner list cannot give it focus.
            sectionView.recyclerView.isFocusableInTouchMode = false
        }

        override fun isHorizontal(): Boolean = true

        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager =
            LinearLayoutManager(sectionView.context).also { manager ->
                manager.orientation = LinearLayoutManager.HORIZONTAL
            }

        // Each holder gets its own instance, and bindItem overwrites every field on every bind; 16
        // is the fallback for each side and for the divider.
        override val layoutInfo = LayoutInformation(
            leftSpace = 16,
            topSpace = 16,
            rightSpace = 16,
            bottomSpace = 16,
            dividerWidth = 16
        )

        // Binding runs in a fixed order: spacing, parent binding, footer, exposure log. Last,
        // change animations are switched off on the inner list when its animator is a
        // SimpleItemAnimator, so item updates redraw without the change cross-fade.
        override fun bindItem(entity: CommonListEntity?) {
            val listEntity = entity as? MixedProductGroupEntity

            // Every spacing value is reset on each bind because holders are reused; without the
            // reset, a previous entity's style would carry over. A style value wins only when it
            // is positive: leftSpace 24 gives 24, while 0 or -4 gives 16.
            if (listEntity?.style != null) {
                if (listEntity.style!!.leftSpace > 0) {
                    layoutInfo.leftSpace = listEntity.style!!.leftSpace
                } else {
                    layoutInfo.leftSpace = 16
                }

                if (listEntity.style!!.rightSpace > 0) {
                    layoutInfo.rightSpace = listEntity.style!!.rightSpace
                } else {
                    layoutInfo.rightSpace = 16
                }

                if (listEntity.style!!.topSpace > 0) {
                    layoutInfo.topSpace = listEntity.style!!.topSpace
                } else {
                    layoutInfo.topSpace = 16
                }


                if (listEntity.style!!.bottomSpace > 0) {
                    layoutInfo.bottomSpace = listEntity.style!!.bottomSpace
                } else {
                    layoutInfo.bottomSpace = 16
                }
                if (listEntity.style!!.dividerWidth > 0) {
                    layoutInfo.dividerWidth = listEntity.style!!.dividerWidth
                } else {
                    layoutInfo.dividerWidth = 16
                }
            } else {
                // Entities that are not a MixedProductGroupEntity, or that have no style, get the
                // default of 16 everywhere.
                layoutInfo.leftSpace = 16
                layoutInfo.topSpace = 16
                layoutInfo.rightSpace = 16
                layoutInfo.bottomSpace = 16
                layoutInfo.dividerWidth = 16
            }


            // This runs after layoutInfo is settled, so anything the parent binding reads from it
            // reflects this entity.
            super.bindItem(entity)

            listEntity?.let {
                bindListFooter(it)
            }

            when (val entityForLogging = entity) {
                is MixedProductGroupEntity -> {
                    // Exposure is logged on every bind that carries a loggingVO, so rebinding the
                    // same entity logs again.
                    entityForLogging.loggingVO?.let { loggingVO ->
                        ComponentLogFacade.sendExposureLogs(loggingVO)
                    }
                }
                else -> {
                    // do nothing
                }
            }

            (sectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations  = false
        }

        // Only a MixedProductGroupEntity header can yield a listener. Any other entity, a missing
        // header, or a header whose more link has no URL returns null.
        override fun createFooterClickListener(entity: CommonListEntity?, isVerticalScroll: Boolean): View.OnClickListener? {
            val headerVO = when (val entityReal = entity) {
                is MixedProductGroupEntity -> {
                    entityReal.header
                }
                else -> {
                    null
                }
            }

            if (null == headerVO) {
                return null
            }

            return createMoreClickListener(headerVO)
        }

        private fun bindListFooter(entity: CommonListEntity) {
            when (entity) {
                is MixedProductGroupEntity -> {
                    // A dedicated listFooter takes precedence and is also passed to the footer
                    // factory as its header data; without one, the header's more link is reused.
                    // Either way, if there is no usable URL, the footer is cleared.
                    val footer = entity.listFooter

                    if (footer != null) {
                        createMoreClickListener(footer)?.let { listener ->
                            val footerVHFactory =
                                CommonHorizontalFooterVHFactory(listener, headerVO = footer)
                            sectionView.setListFooterVHFactory(footerVHFactory)
                        } ?: sectionView.clearListFooter()
                    } else {
                        createFooterClickListener(entity, false)?.let { listener ->
                            val footerVHFactory =
                                CommonHorizontalFooterVHFactory(listener)

                            sectionView.setListFooterVHFactory(footerVHFactory)
                        } ?: sectionView.clearListFooter()
                    }
                }
                else -> { }
            }
        }

        // Returns null when there is no more link or the link has no URL, and callers treat that
        // as having no footer.
        private fun createMoreClickListener(list: HeaderVO): View.OnClickListener? {
            val loggingVO = list.moreLink?.loggingVO
            val url = list.moreLink?.url ?: return null

            // The listener captures url and loggingVO when it is created, but looks up the
            // activity and the SchemeHandler at click time. If the context has no activity, the
            // click does nothing.
            return View.OnClickListener { v ->
                val activity = ActivityUtil.findActivity(sectionView.context) ?: return@OnClickListener

                // 두플로 - SchemeHandler
                val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)

                ViewEventLogHelper.logClickAction(trackingLogger.value, v, loggingVO)

                (activity as? ContributionContext)?.apply {
                    // The contribution is cleared before the new loggingVO is set, so only this
                    // click's loggingVO remains as the contribution.
                    clearContribution()
                    setContribution(loggingVO)
                }

                // URLs accepted by SchemeUtil's scheme check go to the SchemeHandler; every other
                // URL opens through the recommendation intent builder, together with the feed id.
                if (SchemeUtil.isCoupangSchemeUrl(url)) {
                    schemeHandler.handleUrl(activity, url)
                } else {
                    val builder = EntryPointAccessors.fromActivity(activity, PlpSingletonModuleEntryPoint::class.java)
                        .recommendationRemoteIntentBuilder
                        .setRequestUrl(url)
                        .setFeedId(list.moreLink?.feedId)
                    val attributedTitle = list.moreLink?.attributedTitle
                    // A non-empty attributedTitle is turned into spannable text and used instead
                    // of the plain title; only one of the two is ever set.
                    if (!attributedTitle.isNullOrEmpty()) {
                        builder.setAttributedTitle(
                            SpannedUtil.buildSpannableList(
                                itemView.context,
                                attributedTitle
                            )
                        )
                    } else {
                        builder.setTitle(list.moreLink?.title)
                    }

                    builder.start(activity)
                }


            }
        }
    }
}

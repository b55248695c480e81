/*
 * Supplies view holders for a horizontal tabbed product section. Binding acts only on
 * MixedProductGroupEntity: it keeps a one-time copy of the products, runs the base section
 * binding, then fills the label and products and logs an impression. Layout and padding come from
 * the base holder's hooks, answered here with a horizontal list and fixed spacing. The header's
 * more link gets a click listener that logs, resets contribution and opens the URL, either through
 * the scheme handler or the recommendation screen.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.HorizontalSectionTabWithEatsView
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class EatsProductCardTimerTabListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HorizontalSectionTabWithEatsView(parent.context))
    }

    inner class VH(
        private val sectionView: HorizontalSectionTabWithEatsView,
    ) : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * Change animations are turned off for every entity type, including ones that skip the
         * group binding.
         */
        override fun bindItem(entity: CommonListEntity) {
            if (entity is MixedProductGroupEntity) {
                // The master list is copied only when absent, so a rebind keeps the first snapshot
                // of productEntities rather than copying its current contents.
                if (entity.productEntitiesMasterList == null) {
                    entity.productEntitiesMasterList = ArrayList(entity.productEntities)
                }
                super.bindItem(entity)
                sectionView.setLabel(entity)
                sectionView.setProducts(entity)

                // A non-null loggingBypass marks the logging as already sent before the impression
                // log is made.
                entity.loggingVO?.run {
                    if (loggingBypass != null) {
                        this.logSent = true
                    }
                }
                ViewEventLogHelper.logImpressionMarking(trackingLogger().value, itemView, entity)
            }

            (sectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        /**
         * Horizontal and not reversed, so items run left to right starting at the first product.
         */
        override fun createLayoutManager(entity: CommonListEntity): RecyclerView.LayoutManager =
            LinearLayoutManager(sectionView.context, RecyclerView.HORIZONTAL, false)

        override fun createLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 12, 16, 16, 16)

        /**
         * Returns null when the entity isn't a group, has no header, or its more link has no URL;
         * only then is no header click handled.
         */
        override fun createHeaderClickListener(entity: CommonListEntity, isHeaderScrollable: Boolean): View.OnClickListener? {
            if (entity !is MixedProductGroupEntity) {
                return null
            }

            val header = entity.header ?: return null

            // Captured when the listener is built, so the click logs and contribution use the
            // logging data present at bind time.
            val logVo: LoggingVO? = header.moreLink?.loggingVO

            header.moreLink?.url?.let { url ->
                return View.OnClickListener {
                    // With no activity behind the context the click does nothing at all, including
                    // no click log.
                    val activity = ActivityUtil.findActivity(sectionView.context)
                    if (activity != null) {
                        val commonModuleEntryPoint = EntryPointAccessors.b(
                            activity,
                            CommonModuleEntryPoint::class.java
                        )
                        val schemeHandler = commonModuleEntryPoint.schemeHandler

                        // Logged before any navigation, so the click is recorded even if
                        // navigation then fails.
                        ViewEventLogHelper.logClickAction(trackingLogger().value, it, logVo)

                        // Contribution is cleared before the more link's logging data is set, so
                        // older contribution data is not carried into the next screen.
                        if (activity is ContributionContext) {
                            activity.clearContribution()
                            activity.setContribution(logVo)
                        }

                        // App scheme URLs go to the scheme handler. Any other URL opens the
                        // recommendation screen with the URL as its request URL and the link's
                        // feed id.
                        if (SchemeUtil.isAppSchemeUrl(url)) {
                            schemeHandler.handleUrl(activity, url)
                        } else {
                            val plpEntryPoint = EntryPointAccessors.b(
                                activity,
                                PlpSingletonModuleEntryPoint::class.java
                            )

                            plpEntryPoint.recommendationRemoteIntentBuilder
                                .setRequestUrl(url)
                                .setFeedId(header.moreLink?.feedId)
                                .apply {
                                    // A non-empty attributed title wins and is turned into spans;
                                    // otherwise the plain title is set, which may be null.
                                    val attributedTitle = header.moreLink?.attributedTitle
                                    if (!attributedTitle.isNullOrEmpty()) {
                                        this.setAttributedTitle(
                                            SpannedUtil.buildSpannableList(
                                                itemView.context,
                                                attributedTitle
                                            )
                                        )
                                    } else {
                                        this.setTitle(header.moreLink?.title)
                                    }
                                }
                                .start(activity)
                        }
                    }
                }
            } ?: run {
                // No URL on the more link means the header gets no click listener.
                return null
            }
        }
    }
}

/*
 * Renders a horizontal product section with an optional more footer, on top of
 * BaseHorizontalSectionView. The constructor inflates the shared horizontal section layout and
 * exposes its container, header, recycler and footer views through the overridden getters before
 * calling initViews. setProducts binds the group's data through the base class, then installs a
 * footer view holder factory only when the header has a more link. A footer click logs the event,
 * records the link's logging as the activity's contribution and opens the URL either through the
 * scheme handler or through the recommendation intent builder.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.common.PlpSingletonModuleEntryPoint
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import dagger.hilt.android.EntryPointAccessors

import kotlin.jvm.JvmOverloads

class HorizontalProductTimerListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr) {

    /**
     * These views are assigned once in init after inflation and are handed to the base class
     * through the getters below.
     */
    private val containerView: ViewGroup
    private val headerContainerView: ViewGroup
    private val recyclerView: RecyclerView
    private val footerTextView: TextView
    /**
     * Never assigned, so getBackgroundImage returns null for this view.
     */
    private val backgroundImageView: ImageView? = null

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.common_view_item_horizontal_section, this, true)

        // The layout comes from this module's R, while the view ids belong to the commonui R.
        containerView = findViewById(com.telvilia.mobile.commonui.R.id.horizontal_section_view)
        headerContainerView = findViewById(com.telvilia.mobile.commonui.R.id.header_container)
        recyclerView = findViewById(com.telvilia.mobile.commonui.R.id.horizontal_recyclerView)
        footerTextView = findViewById(com.telvilia.mobile.commonui.R.id.footer_text)

        // Runs after all four lookups, so any overridden getter it reaches already returns a found
        // view.
        initViews()
    }

    override fun getBackgroundImage(): ImageView? {
        return backgroundImageView
    }

    override fun getHeaderContainer(): ViewGroup? {
        return this.headerContainerView
    }

    override fun getRecyclerView(): RecyclerView {
        return this.recyclerView
    }

    override fun getFooterTextView(): TextView {
        return this.footerTextView
    }

    override fun getContainerView(): ViewGroup {
        return this.containerView
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        bindData(mixedProductGroupEntity)
        bindHeaderFooter(mixedProductGroupEntity)
    }

    private fun bindHeaderFooter(mixedProductGroupEntity: MixedProductGroupEntity) {
        // The footer is removed when the header has no more link. Otherwise a footer factory is
        // set whose listener targets this link.
        if (mixedProductGroupEntity.header?.moreLink == null) {
            removeListFooter()
        } else {
            val listener = createMoreLinkListener(mixedProductGroupEntity.header?.moreLink!!)
            setListFooterVHFactory(CommonHorizontalFooterVHFactory(listener))
        }
    }

    /**
     * loggingVO and url are read when the listener is created, while feedId and the titles are
     * read from linkUrlVO at click time.
     */
    private fun createMoreLinkListener(linkUrlVO: LinkUrlVO): OnClickListener {
        val loggingVO = linkUrlVO.loggingVO
        val linkUrl = linkUrlVO.url
        return OnClickListener { v -> handleMoreLinkClick(loggingVO, linkUrl, linkUrlVO, v) }
    }

    private fun handleMoreLinkClick(loggingVO: LoggingVO, linkUrl: String?, linkUrlVO: LinkUrlVO, v: View) {
        val schemeHandler = EntryPointAccessors.fromApplication(v.context, CommonModuleEntryPoint::class.java).schemeHandler

        // Logging happens before the activity check, so a click is logged even when no activity is
        // found. The logger passed is null when lazyTrackingLogger is null.
        ViewEventLogHelper.logClickEvent(lazyTrackingLogger?.value, this@HorizontalProductTimerListView, loggingVO)

        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            // Clears any earlier contribution and sets this link's logging before navigating.
            if (activity is ContributionContext) {
                activity.clearContribution()
                activity.setContribution(loggingVO)
            }

            // App-scheme URLs go to the scheme handler. Any other URL is started through the
            // recommendation intent builder with the URL and the feed id.
            if (SchemeUtil.isAppSchemeUrl(linkUrl)) {
                schemeHandler.handleUrl(activity, linkUrl)
            } else {
                val builder = EntryPointAccessors.fromApplication(activity, PlpSingletonModuleEntryPoint::class.java)
                        .recommendationRemoteIntentBuilder.setRequestUrl(linkUrl)
                        .setFeedId(linkUrlVO.feedId)
                val title = linkUrlVO.attributedTitle
                // A non-empty attributed title wins and is rendered as spans. Otherwise the plain
                // title is passed, even when it is null.
                if (title != null && !title.isEmpty()) {
                    builder.setAttributedTitle(SpannedUtil.buildSpannableList(context, title))
                } else {
                    builder.setTitle(linkUrlVO.title)
                }
                builder.start(activity)
            }
        }
    }
}

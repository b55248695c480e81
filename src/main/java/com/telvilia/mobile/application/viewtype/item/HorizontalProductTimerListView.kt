/*
 * A horizontal product section that inflates the common section layout, hands its views to
 * BaseHorizontalSectionView and adds a countdown for promoted products. setProducts gives the
 * entity to the base list, then sets or removes a footer depending on the header's more link.
 * bindTimer is a separate call that seeds the countdown with the longest product countdown and
 * starts it. The timer is ProductCardTimer itself rather than a new instance, so every view of
 * this type shares it; detaching or hiding the window disposes it, and showing the window again
 * resumes it. A more-link click logs the click, records contribution on the context, then opens
 * either a scheme URL or a recommendation screen.
 */
package com.telvilia.mobile.application.viewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.main.widget.horizontallist.CountDownMediator
import com.telvilia.mobile.domain.home.main.widget.horizontallist.CountDownTimerStore
import com.telvilia.mobile.domain.home.main.widget.horizontallist.ProductCardTimer
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder

class HorizontalProductTimerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), CountDownTimerStore {
    /**
     * This is shared across all instances, so dispose or resume from any one view acts on the
     * timer for all of them.
     */
    private val countDownTimer: ProductCardTimer = ProductCardTimer

    override fun getTimer(): CountDownMediator {
        return countDownTimer
    }

    private var viewEventSender: ViewEventSender? = null

    /**
     * This section never supplies a background image.
     */
    override fun getBackgroundImage(): ImageView? {
        return null
    }

    /**
     * Only set when window visibility leaves VISIBLE. This makes resume happen after a real hide,
     * not on the first VISIBLE callback.
     */
    private var wasHidden = false

    private val containerView: ViewGroup
    private val headerContainer: ViewGroup?
    private val recyclerView: RecyclerView
    private val footerTextView: TextView

    /**
     * The layout must be inflated before the lookups. initView runs last, after all four fields
     * are assigned, so the overridden getters return these views.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.common_view_item_horizontal_section, this, true)
        containerView = findViewById<ViewGroup>(com.telvilia.mobile.commonui.R.id.horizontal_section_view)
        headerContainer = findViewById<ViewGroup>(com.telvilia.mobile.commonui.R.id.header_container)
        recyclerView = findViewById<RecyclerView>(com.telvilia.mobile.commonui.R.id.horizontal_recyclerView)
        footerTextView = findViewById<TextView>(com.telvilia.mobile.commonui.R.id.footer_text)
        initView()
    }

    override fun getContainerView(): ViewGroup = containerView

    override fun getHeaderContainer(): ViewGroup? = headerContainer

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun getFooterTextView(): TextView = footerTextView

    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    private fun updateFooter(
        entityList: MixedProductGroupEntity
    ) {
        // Runs on every setProducts, so the footer always follows the latest entity: a footer with
        // a click listener when there is a more link, none otherwise.
        entityList.header?.moreLink?.let { moreLink ->
            setListFooterVHFactory(
                CommonHorizontalFooterVHFactory(
                    createMoreClickListener(
                        moreLink = moreLink
                    )
                )
            )
        } ?: run {
            removeListFooter()
        }
    }

    // Longest remaining countdown among the products
    private fun maxCountDownMillis(entity: MixedProductGroupEntity): Long {
        // Picks the product with the largest countDownMillis, counting missing timers as 0, then
        // reads that product's countdown again. For example, countdowns of 30000, none and 90000
        // give 90000. A missing value falls back to 0.
        return entity.productEntities
            .maxByOrNull { DisplayItemData(it as? ProductBaseEntity).getPromotionTimer()?.countDownMillis ?: 0L }
            .let { DisplayItemData(it as? ProductBaseEntity).getPromotionTimer()?.countDownMillis }
            ?: 0L
    }

    private fun createMoreClickListener(moreLink: LinkUrlVO): OnClickListener {
        // The logging data and URL are read once, when the listener is created, not on each click.
        val loggingVO = moreLink.loggingVO
        val url = moreLink.url

        return OnClickListener { view ->
            onMoreClick(this, loggingVO, url, moreLink, view)
        }
    }

    fun bindTimer(entityList: MixedProductGroupEntity) {
        // The offset must be set before start so the countdown begins from the longest product
        // countdown.
        countDownTimer.setElapsedOffset(maxCountDownMillis(entityList))
        countDownTimer.start()
    }

    override fun onDetachedFromWindow() {
        // Disposes the shared timer before the base class handles the detach.
        countDownTimer.dispose()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Both INVISIBLE and GONE count as hidden and dispose the timer.
        when (visibility) {
            View.VISIBLE -> {
                if (wasHidden) {
                    wasHidden = false
                    countDownTimer.resume()
                }
            }

            else -> {
                wasHidden = true
                countDownTimer.dispose()
            }
        }
    }

    fun setProducts(entity: MixedProductGroupEntity) {
        // The timer is not touched here, so callers must call bindTimer separately for the
        // countdown to run.
        setItemData(entity)
        updateFooter(entity)
    }

    private fun onMoreClick(
        horizontalView: HorizontalProductTimerListView,
        loggingVO: LoggingVO?,
        url: String?,
        moreLink: LinkUrlVO,
        view: View
    ) {
        // Throws if the registered module is not a SchemeHandler.
        val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
        // The click is logged before any navigation, using this view's event sender, which may be
        // null.
        ViewEventLogHelper.sendClickLog(horizontalView.viewEventSender, horizontalView, loggingVO)
        (horizontalView.context as? ContributionContext)?.let {
            it.clearContribution()
            it.setContribution(loggingVO)
        }
        // Scheme URLs go to the handler and stop here. Any other URL opens through the
        // recommendation intent builder.
        if (SchemeUtil.isSchemeUrl(url)) {
            schemeHandler.openUrl(horizontalView.context, url)
            return
        }
        RecommendationRemoteIntentBuilder.create()
            .setUrl(url)
            .setFeedId(moreLink.feedId).also { builder ->
                moreLink.attributedTitle?.takeIf { it.isNotEmpty()  }?.let {
                    builder.setStyledTitle(SpannedUtil.fromTextAttributes(it))
                } ?: run {
                    builder.setTitle(moreLink.title)
                }
            }
            .start(horizontalView.context)
    }
}

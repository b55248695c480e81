/*
 * Shows a horizontally paged list with one section per page of a ViewPagerDummyEntity, and a
 * PagerSnapHelper makes scrolling settle on whole pages. setData stores the entity and event
 * sender, submits page sections only when the entity reports unread data, and scrolls back to the
 * entity's current page. It then refreshes the footer button and progress bar. Scroll callbacks go
 * through updateCurrentPage, which writes a newly settled page back to the entity, sends a LANDING
 * event and runs the same refresh. visiblePage is shared by both paths, so each page change is
 * reported only once.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp

class ThemeWidgetItemsPageContainerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewActivationObserver {

    private val recyclerView: RecyclerView
    private val adapter: ThemeWidgetItemsPageAdapter = ThemeWidgetItemsPageAdapter()
    private val snapHelper = PagerSnapHelper()
    private val progressBar: ProgressBar
    private val footerButton: Button

    /**
     * Entity from the last setData. Footer clicks, progress and updateCurrentPage all read it, and
     * while it is null those steps do nothing.
     */
    private var pageEntity: ViewPagerDummyEntity? = null
    private var eventSender: ViewEventSender? = null
    /**
     * Index of the page last restored or reported. It starts at 0, so a first entity with
     * currentPage 0 causes no scroll, and page 0 is not reported until another page has been
     * visited.
     */
    private var visiblePage: Int = 0

    init {
        inflate(context, R.layout.item_theme_widget_item_pager_container, this)
        setBackgroundColor(Color.WHITE)
        // The view sets its own full-width, wrap-height params with the shared horizontal bottom
        // margin.
        val marginLayoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        marginLayoutParams.bottomMargin = resources.getDimension(com.telvilia.mobile.commonui.R.dimen.horizontal_bottom_margin).toInt()
        layoutParams = marginLayoutParams
        setPadding(0, 0, 0, Dp.toPx(16, context))
        recyclerView = findViewById(R.id.view_pager)
        progressBar = findViewById(R.id.progress_bar)
        footerButton = findViewById(R.id.footer_button)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Snapping lets a swipe come to rest with a single item fully in view, which is what
        // updateCurrentPage looks for.
        snapHelper.attachToRecyclerView(recyclerView)

        // View.setOnScrollChangeListener exists only from API 23, so older versions use the
        // RecyclerView listener. Both fire on every scroll step, and updateCurrentPage does the
        // filtering.
        if (VersionUtils.isMarshmallowOrHigher()) {
            recyclerView.setOnScrollChangeListener { recyclerView, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateCurrentPage()
            }
        } else {
            recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateCurrentPage()
                }
            })
        }
    }

    private fun updateProgressVisibility(currentPageIndex: Int) {
        // Visible only when the entity says this page is still loading. A null entity hides it.
        progressBar.visibility = if (pageEntity?.getIsPageLoading(currentPageIndex) == true)
            View.VISIBLE else View.GONE
    }

    /**
     * Returns null when there is no footer or no moreLink URL, and passing null to
     * setOnClickListener clears the earlier listener.
     */
    private fun createFooterClickListener(footerVO: HeaderVO?): View.OnClickListener? {
        if (footerVO == null)
            return null

        val loggingVO = footerVO.moreLink?.loggingVO
        val linkUrl = footerVO.moreLink?.url ?: return null

        return View.OnClickListener {
            val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
            // The page is read at click time, so the click uses whatever page is current then. An
            // empty page gets a throwaway group.
            val firstItem: CommonListEntity = pageEntity?.let { it.getPageEntityList(it.currentPage) }?.getOrNull(0)
                    ?: MixedProductGroupEntity()
            (firstItem as? MixedProductGroupEntity)?.setFooter(footerVO)
            ComponentLogFacade.sendLog(loggingVO)

            (context as? ContributionContext)?.apply {
                clearContribution()
                setContribution(loggingVO)
            }
            // Scheme URLs go to the SchemeHandler module. Other URLs open through the
            // recommendation intent builder with the feed id.
            if (SchemeUtil.isSchemeUrl(linkUrl)) {
                schemeHandler.handleUrl(context, linkUrl)
            } else {
                val builder = RecommendationRemoteIntentBuilder.create().url(linkUrl)
                val feedBuilder = builder.feedId(footerVO.moreLink?.feedId)
                val attributedTitle = footerVO.moreLink?.attributedTitle
                // A non-empty attributed title takes precedence over the plain title.
                if (attributedTitle.isNullOrEmpty()) {
                    feedBuilder.title(footerVO.moreLink?.title)
                } else {
                    feedBuilder.spannedTitle(SpannedUtil.spannedFromAttributes(attributedTitle))
                }
                feedBuilder.start(context)
            }
        }
    }

    private fun onPageChanged(currentPageIndex: Int) {
        bindFooterButton(currentPageIndex)
        updateProgressVisibility(currentPageIndex)
    }

    /**
     * Skipped unless the entity has unread data, and markDataRead stops a rebind with the same
     * entity from submitting again. Only the first entity of each page is used. For example, [[A,
     * B], []] becomes [A, empty group].
     */
    private fun submitPageItems(entity: ViewPagerDummyEntity, pageItems: List<List<CommonListEntity>>, itemPosition: Int) {
        if (!entity.isDataUpdatedSinceLastRead)
            return
        entity.markDataRead()
        adapter.setTextAttributes(entity.noItemPlaceholder)
        // One section per page: a missing page gets a placeholder, an empty page an empty group
        adapter.setListData(pageItems.map {
            when {
                it == null -> ThemeWidgetItemsPageSectionView.createPlaceholderEntity()
                else -> it.getOrNull(0) ?: ThemeWidgetItemsPageSectionView.createEmptyEntity()
            }
        }, null, itemPosition, eventSender)
    }

    private fun bindFooterButton(currentPageIndex: Int) {
        // With no footer at this index it returns early, so the button keeps its previous text and
        // listener.
        val pageFooter = pageEntity?.getFooters()?.getOrNull(currentPageIndex) ?: return
        footerButton.setOnClickListener(createFooterClickListener(pageFooter))
        footerButton.text = SpannedUtil.spannedFromStyle(pageFooter.moreLink?.styledTitle)
    }

    // Reports a newly snapped page once scrolling has settled on it
    fun updateCurrentPage() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let { lm ->
            val pageIndex = lm.findFirstCompletelyVisibleItemPosition()
            // Swiping from page 0 to 1 gives -1 for the in-between steps, which are ignored. At
            // rest on 1, the event is sent once, and later events that still read 1 are dropped.
            if (pageIndex < 0 || visiblePage == pageIndex || lm.isSmoothScrolling)
                return
            visiblePage = pageIndex
            pageEntity?.currentPage = pageIndex
            eventSender?.send(ViewEvent(ViewEvent.Action.LANDING, this, pageEntity, pageIndex))
            onPageChanged(pageIndex)
        }
    }

    fun setData(entity: ViewPagerDummyEntity?, viewEventSender: ViewEventSender?, itemPosition: Int) {
        eventSender = viewEventSender
        pageEntity = entity

        // A null entity or null pageItems returns here, after the sender and entity are stored,
        // and leaves the adapter's sections as they were.
        val pageItems = entity?.pageItems ?: return
        entity.let {
            submitPageItems(entity, pageItems, itemPosition)
            // This refresh runs even when submitPageItems skipped the submit.
            adapter.notifyDataSetChanged()

            // The view scrolls only for a valid index that differs from visiblePage. For example,
            // currentPage 2 on a view at 0 jumps straight to page 2 without animation.
            if (CollectionUtil.isValidIndex(pageItems, entity.currentPage)) {
                if (visiblePage != entity.currentPage) {
                    visiblePage = entity.currentPage
                    recyclerView.scrollToPosition(entity.currentPage)
                }
            }

            // With an invalid currentPage, visiblePage keeps its old value and that value is
            // written back.
            entity.visiblePage = visiblePage
            // An out-of-range currentPage is tolerated here because the footer lookup uses
            // getOrNull.
            onPageChanged(entity.currentPage)
        }
    }

    /**
     * Activation callbacks are no-ops.
     */
    override fun onActivate() {}
    override fun onDeactivate() {}
    override fun setViewActivate(activate: Boolean) {}
}

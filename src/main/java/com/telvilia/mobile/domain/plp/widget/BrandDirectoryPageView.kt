/*
 * Shows a brand directory widget: an optional header with a title and a more-link, above an
 * auto-rolling pager whose pages are grids of brand logos and names. bind() sets visibility and
 * hands the entity and event sender to the page-change listener and the click handler. It then
 * fills the header and builds BrandItem pages for BrandPagerAdapter, which is wrapped in
 * InfinitePagerAdapter. Each page is a GridView tagged with its position and backed by
 * BrandGridAdapter. Page selection maps the pager position back to a real page for the dot
 * indicator and impression logging, and the pager height comes from a measured grid.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.BrandDirectoryPageEntity
import com.telvilia.mobile.common.dto.widget.BrandPageEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.DotPageIndicator
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.ObjectUtils
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Nothing is shown until bind() runs, because only bindBrandPages assigns the pager's adapter.
 */
class BrandDirectoryPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), IViewActivationObserver {
    private val headerLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_header) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.text_title) }
    private val moreLinkLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_more_link) }
    private val moreLinkNameView: TextView by lazy { findViewById<TextView>(R.id.text_more_link_name) }
    private val moreLinkIconView: ImageView by lazy { findViewById<ImageView>(R.id.image_header_link_icon) }
    private val pager: InfinitePagerContainer by lazy { findViewById<InfinitePagerContainer>(R.id.view_pager) }
    private val pageIndicator: DotPageIndicator by lazy { findViewById<DotPageIndicator>(R.id.view_page_indicator) }
    /**
     * Resolved once per instance and given to the click handler in init, so more-link taps and
     * brand taps go through the same handler.
     */
    private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    private val brandItemClickListener = BrandItemClickHandler()
    /**
     * Holds the last bound entity and sender so each page selection can log the impression of the
     * page that became visible; both stay null until bind() sets them.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        var entity: BrandDirectoryPageEntity? = null
        var eventSender: ViewEventSender? = null

        override fun onPageSelected(raw: Int) {
            // Positions reported here may exceed the real page count; with 3 pages, a raw position
            // of 7 maps to page 1.
            val position = toRealPosition(raw)
            pageIndicator.setCurrentPage(position)
            logBrandPageImpression(eventSender, entity, position)
            // Auto rolling is restarted on every selection, whether the page changed by a swipe or
            // by rolling.
            pager.startAutoRolling()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }
    private val brandPagerAdapter = BrandPagerAdapter()
    /**
     * The inner adapter is wrapped once and reused; bindBrandPages updates the inner adapter's
     * fields and then reassigns this wrapper to the pager.
     */
    private val infinitePagerAdapter = InfinitePagerAdapter(brandPagerAdapter)

    private var viewActivated = false

    init {
        // Inflation has to come before the setup below, because the lazy lookups resolve children
        // of this inflated layout on first access.
        LayoutInflater.from(context).inflate(R.layout.plp_view_item_brand_directory_page, this)
        pager.setOnContainerPageChangeListener(pageChangeListener)
        pager.setUseAutoRolling(true)
        brandPagerAdapter.itemClickListener = brandItemClickListener
        brandItemClickListener.schemeHandler = schemeHandler

        // One-shot listener: on the first global layout it remeasures page 0 only when the pager
        // has pages but zero height, then unregisters itself.
        pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // the pager has no height until the first page has been measured
                if (pager.viewPager.height == 0 && pager.viewPager.childCount > 0) {
                    // Posting defers the measurement until after the current layout pass has
                    // finished.
                    postRemeasure(0)
                }
                CompatUtils.removeOnGlobalLayoutListener(pager.viewPager, this)
            }
        })
    }

    // maps a position of the infinite pager onto a real page index
    private fun toRealPosition(raw: Int): Int {
        // With zero pages this returns 0 instead of dividing by zero.
        return if (brandPagerAdapter.count != 0) raw % brandPagerAdapter.count else 0
    }

    private fun logBrandPageImpression(viewEventSender: ViewEventSender?, entity: BrandDirectoryPageEntity?, page: Int) {
        // A null entity or missing pages gives null logging, which is still passed on to the
        // helper.
        val logging = entity?.brandPages?.get(page)?.logging
        ViewEventLogHelper.sendImpressionLog(viewEventSender, this, logging, null)
    }

    private fun hasBrandPages(entity: BrandDirectoryPageEntity?): Boolean {
        return entity?.brandPages?.isNotEmpty() ?: false
    }

    private fun bindBrandPages(columnCount: Int, brandPages: List<BrandPageEntity>) {
        // Visibility is set before the check, so an empty list hides a pager that an earlier bind
        // had shown.
        pager.visibility = if (hasItems(brandPages)) View.VISIBLE else View.GONE
        if (hasItems(brandPages)) {
            // Each BrandPageEntity becomes one list of BrandItems that keeps only the name and
            // logo URL; two pages of 8 brands give a 2-element list of 8-element lists.
            val brandItemPages = brandPages
                    .map { it.brands }
                    .map { brand -> brand.map { entity -> BrandItem(entity.brandInfo?.brandName, entity.brandInfo?.logoUrl) } }
            brandPagerAdapter.apply {
                this.columnCount = columnCount
                this.brandItemPages = brandItemPages
            }
            // Setting the adapter again makes the pager rebuild its pages from the new
            // brandItemPages.
            pager.viewPager.adapter = infinitePagerAdapter
            // The dot indicator only appears when there is more than one page.
            pageIndicator.visibility = if (brandPages.size > 1) View.VISIBLE else View.GONE
            pageIndicator.setPageCount(brandPages.size)
            pager.startAutoRolling()
        }
    }

    private fun hasItems(list: List<BrandPageEntity>?): Boolean = list?.size ?: 0 > 0

    private fun bindHeader(header: HeaderVO?) {
        headerLayout.visibility = if (hasHeader(header)) View.VISIBLE else View.GONE
        // hasHeader is only a null check, so any non-null header is bound.
        header?.takeIf(this::hasHeader)?.run {
            titleView.text = SpannedUtil.toSpanned(header.nameAttr)
            // The click listener is attached only when the more-link URL passes isValidScheme; the
            // link's name and icon are set either way.
            moreLink?.url
                    ?.takeIf(SchemeUtil::isValidScheme)
                    ?.let { linkUrl -> moreLinkLayout.setOnClickListener { onMoreLinkClick(header, linkUrl, it) } }
            moreLinkNameView.text = SpannedUtil.toSpanned(moreLink?.attributedTitle)
            // The image's width and height are in dp and are converted to pixels before resizing.
            moreLink?.image?.run { ImageLoader.getInstance().load(url).resize(Dp.toPx(width, context), Dp.toPx(height, context)).into(moreLinkIconView) }
        }
    }

    private fun onMoreLinkClick(vo: HeaderVO, linkUrl: String, view: View) {
        // The click is logged before the scheme is dispatched.
        ComponentLogFacade.sendLog(vo.loggingVO)
        schemeHandler.handleScheme(view.context, linkUrl)
    }

    private fun postRemeasure(page: Int) {
        post { measurePage(page) }
    }

    // sizes the pager to the height of the grid shown on the given page
    private fun measurePage(i: Int) {
        // The grid is found by the Integer tag set in instantiateItem; if that page is not
        // instantiated, nothing changes.
        val findViewWithTag = pager.viewPager.findViewWithTag<GridView>(i)
        if (findViewWithTag != null) {
            // The height spec is AT_MOST with a huge size (MAX_VALUE shifted right by 2 so it fits
            // the spec's size bits), which lets the grid report its full content height.
            findViewWithTag.measure(FrameLayout.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
            pager.viewPager.layoutParams.height = findViewWithTag.measuredHeight
            pager.viewPager.requestLayout()
        }
    }

    override fun onActivated() {
        if (pager != null) {
            setViewActivate(true)
        }
    }

    override fun onDeactivated() {
        pager.stopAutoRolling()
    }

    override fun setViewActivate(isActivate: Boolean) {
        viewActivated = isActivated
    }

    private fun hasHeader(vo: HeaderVO?): Boolean = vo != null

    /**
     * Public entry point. It hides the whole view when the entity is null or has no pages, and in
     * that case the listeners keep their previous entity and sender. Otherwise it rewires the
     * listeners and rebinds the header and pages.
     */
    fun bind(entity: BrandDirectoryPageEntity?, viewEventSender: ViewEventSender?) {
        visibility = if (hasBrandPages(entity)) View.VISIBLE else View.GONE
        entity?.run {
            if (hasBrandPages(this)) {
                pageChangeListener.entity = entity
                pageChangeListener.eventSender = viewEventSender
                brandItemClickListener.entity = entity
                brandItemClickListener.eventSender = viewEventSender
                bindHeader(entity.header)
                bindBrandPages(entity.columnCount, entity.brandPages ?: emptyList())
            }
        }
    }

    /**
     * Pager adapter over pages of BrandItems; bindBrandPages sets columnCount and brandItemPages
     * before the adapter is attached. Each page is a freshly inflated GridView that is added on
     * instantiate and removed on destroy.
     */
    private class BrandPagerAdapter(
            var columnCount: Int? = null,
            var brandItemPages: List<List<BrandItem>>? = null,
            var itemClickListener: OnBrandItemClickListener? = null) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        /**
         * The grid is tagged with its position so measurePage can find it, added to the container,
         * and returned as the page key that isViewFromObject compares against.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            return container.context
                    .createGridView(brandItemPages, position, itemClickListener)
                    .apply { tag = position }
                    .run {
                        container.addView(this)
                        this
                    }
        }

        private fun Context.createGridView(brandPages: List<List<BrandItem>>?, page: Int, listener: OnBrandItemClickListener?): GridView = (LayoutInflater.from(this)
                .inflate(R.layout.plp_view_item_brand_directory_page_grid, null) as GridView)
                .apply {
                    adapter = BrandGridAdapter(brandPages?.get(page))
                    // A null columnCount falls back to 0 columns.
                    numColumns = columnCount ?: 0
                    // The page index is captured when the grid is created, so the listener
                    // receives the page and the position within that page.
                    setOnItemClickListener { parent, view, position, id -> notifyItemClick(listener, page, parent, view, position, id) }
                }

        private fun notifyItemClick(listener: OnBrandItemClickListener?, page: Int, parent: AdapterView<*>, view: View, position: Int, id: Long) {
            listener?.apply { onBrandItemClick(view, page, position) }
        }

        override fun getCount(): Int = brandItemPages?.size ?: 0

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return ObjectUtils.equals(view, obj)
        }
    }

    /**
     * Grid adapter for a single page; a null list gives zero items.
     */
    private class BrandGridAdapter(private val brandItems: List<BrandItem>?) : BaseAdapter() {

        override fun getItem(position: Int): BrandItem? = brandItems?.get(position)

        override fun getCount(): Int = brandItems?.size ?: 0

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // New item views store a ViewHolder in their tag; recycled convertViews reuse the
            // holder they already have.
            val view = convertView ?: LayoutInflater.from(parent.context)
                    .inflate(R.layout.plp_view_item_brand_directory_page_grid_item, null)
                    .apply { tag = ViewHolder(this) }
            val holder = view.tag as ViewHolder?
            val item = brandItems?.get(position)
            // A null item skips binding, so a recycled view keeps its old content.
            item?.also {
                holder?.bind(it)
            }
            return view
        }

        private class ViewHolder(private val itemView: View) {
            private val brandNameView: TextView? = itemView.findViewById(R.id.text_brand_name)
            private val brandIconView: ImageView? = itemView.findViewById(R.id.image_brand_icon)

            fun getItemView(): View {
                return itemView
            }

            fun bind(item: BrandItem) {
                brandNameView?.run { text = item.name }
                // Loads the logo as a bitmap sized to the icon's layout params (-1 when they are
                // absent) and center-cropped.
                ImageLoader.getInstance().load(item.iconUri).asBitmap()
                        .resize(brandIconView?.layoutParams?.width ?: -1, brandIconView?.layoutParams?.height ?: -1)
                        .centerCrop()
                        .download(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                // The callback wraps the bitmap in a rounded drawable with a 12 dp
                                // corner radius; without an icon view, nothing is set.
                                val roundBmp = brandIconView?.resources?.run {
                                    RoundedBitmapDrawableFactory.create(this, bitmap)
                                }
                                roundBmp?.cornerRadius = (12.dpToPx(getItemView().context)).toFloat()
                                brandIconView?.setImageDrawable(roundBmp)
                            }
                        })
            }

        }
    }

    /**
     * Display data for one brand; both fields may be null.
     */
    data class BrandItem(val name: String?, val iconUri: String?)

    /**
     * Receives the page index and the position within that page's grid for the brand that was
     * tapped.
     */
    interface OnBrandItemClickListener {
        fun onBrandItemClick(view: View, page: Int, position: Int)
    }
}

/*
 * Shows a horizontal strip of product cards behind a tappable count header and keeps the
 * highlighted card in step with the clip the player is on. Assigning dataRepo builds the list and
 * subscribes to the product page and to the live detail's clip list. Each of those sources caches
 * its list, so whichever arrives second joins clips onto products by vendorItemId. Assigning
 * playerBusinessRepo or attaching the media view subscribes to the current clip, which moves the
 * highlight and the scroll position. Tapping a card's play icon marks that card and seeks the
 * player to the clip's offset, and the shared selectedClip also greys out the card's play icon.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.swipe.RecyclerInViewPager2TouchInterceptor
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductListItemView
import com.telvilia.mobile.domain.livestream.player.model.ClipVO
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.loadImage
import com.telvilia.mobile.domain.livestream.util.setTextForCount
import com.telvilia.mobile.domain.livestream.util.stringRes
import com.telvilia.mobile.domain.livestream.util.toDisplayText
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.WritePair
import com.telvilia.mobile.domain.livestream.vod.utils.safeGet
import com.telvilia.mobile.domain.livestream.vod.utils.updateValue
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

import kotlin.jvm.JvmOverloads
import kotlin.random.Random

class ProductsRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), IMediaWidget, RecyclerAdapter.OnItemClickListener, RecyclerAdapter.OnItemChildClickListener {
    /**
     * The adapter instance lives as long as the view, so the selection flags and selectedClip it
     * holds carry across data reloads.
     */
    private val productAdapter = ProductPagerAdapter()

    /**
     * The current-clip subscription needs both this repository and the media view's lifecycle
     * owner, so it is retried here and again in onMediaViewAttached.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(it) {
            field = it
            observeClipChanges()
        }
    /**
     * Each non-null assignment sets up the recycler and subscribes to both data sources, and the
     * field is stored only after that work.
     */
    var dataRepo: DataRepository? = null
        set(it) {
            it?.run {
                // Records whether the player state equals 2, the same value bindProductPage
                // checks.
                playing = getPlayerState().getState() == 2
                setUpRecycler()
                getProductPageSource().getProductPage().addObserver(productPageObserver)
                getLiveDetailSource().getLiveDetail().observeForever(liveDetailObserver)
            }
            field = it
        }
    private var playing: Boolean = false
    private var productList: List<Product>? = null
    private var clipList: List<ClipVO>? = null
    /**
     * Time of the last settled selection, used by onClipChanged to ignore clip updates for 150 ms
     * afterwards.
     */
    private var lastSelectTime:Long = 0
    /**
     * Cleared by a play-icon tap so clip updates during the seek cannot override the tapped card,
     * and set again once the player reports the tapped clip.
     */
    private var canUpdateSelection = true
    /**
     * Assigned in createHeaderView, so updateProductCount does nothing until setUpRecycler has
     * run.
     */
    private var headerTextView: TextView? = null

    /**
     * Adapter position to scroll to after the next full data change, or -1 when nothing is
     * pending.
     */
    private var pendingScrollPosition = -1
    private val dataSetObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            // onChanged fires on notifyDataSetChanged, so the scroll runs after the new selection
            // flags are applied, and the position is then cleared.
            if(pendingScrollPosition >= 0) {
                scrollToPosition(pendingScrollPosition)
                pendingScrollPosition = -1
            }
        }
    }

    private val clipObserver = Observer<ClipVO> {
        onClipChanged(it)
    }

    /**
     * Re-marks every row whose product matches the new clip's vendorItemId and clears the others,
     * then refreshes only if a flag or the adapter's selectedClip changed.
     */
    private fun onClipChanged(t: ClipVO?) {
        t ?: return
        val clipId = t.vendorItemId
        // Example: after a tap, the tapped clip arrives at time T and sets lastSelectTime = T. A
        // different clip at T+100 is dropped, and one at T+200 is applied.
        if (canUpdateSelection && System.currentTimeMillis() - lastSelectTime > 150) {
            var hasClipChanged = false
            var selectedClipIndex = -1
            for (index in productAdapter.getData().indices) {
                val pair = productAdapter.getData()[index]
                val selected = pair.getSecond().vendorItemId == clipId
                if (selected != pair.getFirst()) {
                    hasClipChanged = true
                    pair.setFirst(selected)
                }
                if (selected) {
                    selectedClipIndex = index
                }
            }
            if (selectedClipIndex >=0) {
                // Adds 1 because the header view takes adapter position 0, so data index 0 is
                // shown at position 1.
                pendingScrollPosition = selectedClipIndex + 1
            }
            // Passing -1 only stores the clip in the adapter without touching rows. If neither it
            // nor any flag changed, no refresh happens and any pending scroll waits for the next
            // data change.
            if (!selectClip(t, -1) && !hasClipChanged) {
                return
            }
            productAdapter.notifyDataSetChanged()
        } else {
            // While selection is blocked, only the clip chosen by the tap re-enables updates.
            // Other clips are ignored.
            if (clipId == productAdapter.selectedClip?.vendorItemId) {
                canUpdateSelection = true
                lastSelectTime = System.currentTimeMillis()
            }
        }
    }

    private val productPageObserver = Observer<ProductPage> { productPage ->
        productPage?.let {
            productList = it.entityList
            // Refresh is false here because bindProductPage immediately replaces the adapter data
            // anyway.
            attachClipsToProducts(clipList, productList, false)
            bindProductPage(it)
        }
    }

    private val liveDetailObserver = Observer<LiveDetail> {
        val entityList = it?.entityList
        if (!entityList.isNullOrEmpty()) {
            clipList = entityList
            // Refresh is true because the product rows already exist and need redrawing to show
            // the new clips.
            attachClipsToProducts(entityList, productList, true)
        }
    }

    /**
     * Fills a product's clips only when its single clip has no clipInfo. Products that already
     * carry clip info keep their own, and either list being null or empty leaves everything
     * unchanged.
     */
    private fun attachClipsToProducts(clips: List<ClipVO>?, list: List<Product>?, refresh: Boolean) {
        if (clips.isNullOrEmpty()) {
            return
        }
        if (list.isNullOrEmpty()) {
            return
        }
        var hasChanged = false
        for (product in list) {
            if (product.clip?.clipInfo == null) {
                product.clips = clips.filter {
                    it.vendorItemId == product.vendorItemId
                }
                // Once one product gains a non-empty clip list, a refresh is due, and later
                // products do not reset the flag.
                if (!hasChanged) hasChanged = product.clips?.isNotEmpty() == true
            }
        }
        if (hasChanged && refresh) {
            productAdapter.notifyDataSetChanged()
        }
    }

    /**
     * When no cover URL is set, uses a random product's image as the cover, then shows the page's
     * products and total.
     */
    private fun bindProductPage(t: ProductPage) {
        dataRepo?.let { dataRepository ->
            if (dataRepository.getCoverState().getCoverUrl()
                            .isNullOrBlank()) {
                t.entityList?.let { entityList ->
                    val size = entityList.size
                    if (size > 0) {
                        if (dataRepository.getCoverState().getCoverData().value != null) {
                            // If cover data already exists, the cover is only replaced while the
                            // player state is not 2. Without cover data it is always set.
                            if (dataRepo?.getPlayerState()?.getState() != 2) {
                                // nextInt(size) yields an index from 0 to size - 1, so any product
                                // in the page can be chosen.
                                val index = Random(System.currentTimeMillis()).nextInt(size)
                                entityList[index].let { product ->
                                    dataRepository.getCoverState().setCoverUrl(product.imageUrl)
                                }
                            }
                        } else {
                            val index = Random(System.currentTimeMillis()).nextInt(size)
                            entityList[index].let { product ->
                                dataRepository.getCoverState().setCoverUrl(product.imageUrl)
                            }
                        }
                    }
                }
            }
        }
        productAdapter.setNewData(buildProductItems(t.entityList))
        updateProductCount(t.total)
    }

    /**
     * Tapping the header opens the full product list through the shared show flag.
     */
    private fun onHeaderClick(v: View?) {
        playerBusinessRepo
                ?.getShowProductList()
                ?.let { productListVisible ->
                    productListVisible.updateValue(true)
                }
    }

    /**
     * Builds a 64 dp square header whose two-line text is later replaced by updateProductCount.
     */
    private fun createHeaderView(): View {
        return FrameLayout(context).apply {

            background = ContextCompat.getDrawable(context, R.drawable.bg_vod_product_header)

            headerTextView = TextView(context).apply {
                setTextSize(12f)
                setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))
                setText(R.string.vod_product_header)
                gravity = Gravity.CENTER
                setLineSpacing(0f, 1.1f)
                setLines(2)
            }

            addView(headerTextView, FrameLayout.LayoutParams(Dp.toPx(64, context),
                    Dp.toPx(64, context)))
        }
    }

    /**
     * Returns whether the adapter's selectedClip changed. For a real position it also flips the
     * tapped row on and the row holding the previous clip off, redrawing only those two items.
     */
    private fun selectClip(clipVO: ClipVO?, position: Int): Boolean {
        val dictionaySize = productAdapter.selectedClip != clipVO
        var oldSelect = -1
        if (dictionaySize) {
            val current = productAdapter.selectedClip
            productAdapter.selectedClip = clipVO
            if (position >= 0) {
                val size = productAdapter.getData().size
                if (size > 0) {
                    for (i in 0 until size) {
                        val product = productAdapter.getData()[i].getSecond()
                        val clips = product.clips
                        if (clips != null && clips.any { it == current }) {
                            oldSelect = i
                            break
                        }
                    }
                }
                productAdapter.getData()[position].setFirst(true)
                // Row changes are reported with the header count added, because adapter positions
                // include the header while getData indexes do not.
                productAdapter.notifyItemChanged(position + productAdapter.getHeaderLayoutCount())
                if (oldSelect >= 0) {
                    productAdapter.getData()[oldSelect].setFirst(false)
                    productAdapter.notifyItemChanged(oldSelect + productAdapter.getHeaderLayoutCount())
                }
            }
        }
        return dictionaySize
    }

    /**
     * Meant to run once the data repository is known. It wires the header, spacing, click
     * callbacks and data observer before the adapter is assigned.
     */
    private fun setUpRecycler() {
        val spaceMargin = Dp.toPx(8, context)
        val spaceLine = Dp.toPx(4, context)
        val headerView = createHeaderView()
        productAdapter.bindToRecyclerView(this)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // The item at position 0 (the header) gets an 8 dp leading margin. Example: with a
                // header and 3 products, positions 0–2 get a 4 dp right gap and position 3 gets 8
                // dp.
                outRect.left = if (position == 0) spaceMargin else 0
                outRect.right = if (position + 1 == parent.adapter?.itemCount ?: 0) spaceMargin else spaceLine
            }
        })
        productAdapter.setOnItemClickListener(this)
        productAdapter.setOnItemChildClickListener(this)
        productAdapter.addHeaderView(headerView, orientation = 0)
        headerView.setOnClickListener { v -> onHeaderClick(v) }
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            it.bottomMargin = Dp.toPx(3, context)
            it.endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        // Registered before the adapter is set, so the first data change can already trigger a
        // pending scroll.
        productAdapter.registerAdapterDataObserver(dataSetObserver)
        adapter = productAdapter
        if (MemLiveStore.isSwipeMode()) {
            // In swipe mode, horizontal drags on this list must not page the enclosing ViewPager2.
            addOnItemTouchListener(RecyclerInViewPager2TouchInterceptor())
        }
    }

    /**
     * Formats the count into the header. A newline strictly inside the text splits it: the part
     * before is blue, and the whole text is bold.
     */
    private fun updateProductCount(count: Int) {
        headerTextView?.let {
            val countText = "${stringRes(R.string.live_product_count)}".format(count)
            val maxIndex = countText.indexOf('\n')
            // Example: a 10-character text with its newline at index 3 gets chars 0–2 blue. With
            // no newline (index -1), a leading newline or a trailing newline, the plain text is
            // shown.
            if (maxIndex <= 0 || maxIndex >= countText.length - 1) {
                it.text = countText
                return
            }
            val colorBlue = WidgetUtil.getColor(it.resources, R.color.rds_blue_600)
            SpannableString.valueOf(countText).let { text ->
                text.setSpan(ForegroundColorSpan(colorBlue), 0, maxIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(Typeface.BOLD), 0, countText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it.text = text
            }
        }
    }

    private fun observeClipChanges() {
        val owner = getMediaView()?.model?.getEnvInfo()?.getLifecycleOwner()
        val businessRepository = playerBusinessRepo
        if (owner != null && businessRepository != null) {
            // Binds to the media view's lifecycle, so clip updates stop when that owner is
            // destroyed.
            businessRepository.getCurrentClip().observe(owner, clipObserver)
        }
    }

    /**
     * Wraps each product with a flag that is true when its vendorItemId equals the current clip's.
     */
    private fun buildProductItems(list: List<Product>?): List<WritePair<Boolean, Product>> {
        val selectedId = playerBusinessRepo?.getCurrentClip()?.value?.vendorItemId
        val resultList = ArrayList<WritePair<Boolean, Product>>()
        if (!list.isNullOrEmpty()) {
            list.forEach { product ->
                val itemId = product.vendorItemId
                val selected = selectedId != null && selectedId == itemId
                resultList.add(WritePair(selected, product))
            }
        }
        // Example: [A(top explaining), B, A] gives indexOfLast = 2, so the leading A is dropped,
        // leaving [B, A]. If A appears only once, the index is 0 and the list is kept.
        list?.firstOrNull()?.takeIf {
            it.isTopExplaining
        }?.let {
            val index = resultList.indexOfLast { item -> item.getSecond().vendorItemId == it.vendorItemId }
            if (index > 0) {
                resultList.removeAt(0)
            }
        }
        return resultList
    }

    override fun onMediaViewAttached(widgetMediaView: WidgetMediaView) {
        super.onMediaViewAttached(widgetMediaView)
        observeClipChanges()
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>?, view: View, position: Int) {
        // Stores the tapped product's vendorItemId as the selection and opens the full product
        // list. safeGet handles a position outside the data.
        productAdapter.getData().safeGet(position)?.getSecond()?.let { product ->
            playerBusinessRepo?.getSelectedVendorItemId()
                    ?.value = product.vendorItemId
            playerBusinessRepo?.getShowProductList()
                    ?.updateValue(true)
        }
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Only the play icon is registered as a child-click target in convert, so other child
        // views never reach this branch.
        if (view.id == R.id.iv_play) {
            val clips = productAdapter.getData().safeGet(position)?.getSecond()?.clips
            if (!clips.isNullOrEmpty()) {
                val mediaView = getMediaView() ?: return
                val mediaClip = playerBusinessRepo?.getCurrentClip()?.value
                if (clips.contains(mediaClip)) {
                    // 要播放的点和当前播放相同，不处理
                    return
                }
                // find falls back to the list's first clip when no clip passes the predicate.
                val selectedClip = clips.find { it.clipInfo?.offset ?: -1 > 0 } ?: clips.first()
                val selectedOffset = selectedClip.clipInfo?.offset ?: -1
                // A missing duration counts as 1, and the seek runs only when the offset is at
                // least 0 and the total is positive.
                val totalTime = mediaView.model.getPlayInfo().getDuration().value ?: 1
                if (selectedOffset >= 0 && totalTime > 0) {
                    canUpdateSelection = false
                    selectClip(selectedClip, position)
                    // The seek takes a fraction of the duration. Example: offset 30000 with
                    // duration 120000 seeks to 0.25.
                    getMediaView()?.seekTo(selectedOffset / totalTime.toFloat(), true)
                }
            }
        }
    }

    /**
     * Each row pairs a selection flag with its product. The flag drives the explaining tag, and
     * selectedClip drives the play icon's disabled state.
     */
    class ProductPagerAdapter : RecyclerAdapter<WritePair<Boolean, Product>, RecyclerViewHolder>(
            R.layout.liveroom_product_pager_item, ArrayList()
    ) {

        /**
         * Written by selectClip in the outer view and read by bindPlayIcon when rows are bound.
         */
        var selectedClip: ClipVO? = null

        override fun convert(helper: RecyclerViewHolder, item: WritePair<Boolean, Product>) {
            val data = item.getSecond()
            // Despite its name, this holds the tv_product_name view and receives the product
            // title.
            val tvProductPrice = helper.getView(R.id.tv_product_name) as TextView?
            val viewStarRating = helper.getView(R.id.star_rating_view) as StarRating?
            helper.addOnClickListener(R.id.iv_play)
            helper.getView(R.id.iv_product_image)
                    ?.let {
                        (it as ImageView).loadImage(data.imageUrl)
                    }
            helper.getView(R.id.product_explaining_tag)
                    ?.let {
                        (it as TextView).setVisible(item.getFirst())
                    }
            helper.getView(R.id.tv_product_price)?.let {
                val priceTextView = (it as TextView)
                priceTextView.setTextForCount(data.salePrice)
                // Sold-out or invalid products have their price display cleared, and their
                // discount is shown with the valid flag set to false.
                if (data.isSoldOut || !data.isValid) {
                    ProductListItemView.cleanPriceDisplay(priceTextView)
                }
            }
            helper.getView(R.id.tv_discount_rate)?.let {
                ProductListItemView.showPriceDiscount(it as TextView, data.discountRate, data.isValid && !data.isSoldOut)
            }
            bindRating(viewStarRating, data.ratingInfo)
            // A visible play icon limits the title to 1 line. Otherwise the title gets 1 line
            // under a visible star rating and 2 lines without one.
            if (bindPlayIcon(helper.getView(R.id.iv_play) as ImageView?,
                            data.clips)) {
                tvProductPrice?.setMaxLines(1)
            } else {
                tvProductPrice?.setMaxLines(if (viewStarRating?.visibility == View.VISIBLE) 1 else 2)
            }
            tvProductPrice?.text = toDisplayText(data.title)
        }

        /**
         * Returns whether the play icon is shown. The icon is disabled when one of the product's
         * clips is the selected one, so the same clip cannot be replayed.
         */
        private fun bindPlayIcon(playView: ImageView?, clips: List<ClipVO>?): Boolean {
            return if (clips.isNullOrEmpty()) {
                playView?.gone()
                false
            } else {
                val selected = clips.any {
                    it == selectedClip
                }
                val playRes = if (selected) R.drawable.layer_play_icon_disable else R.drawable.layer_play_icon
                playView?.run {
                    isEnabled = !selected
                    setImageResource(playRes)
                    visible()
                }
                true
            }
        }

        /**
         * Shows stars with the average and the count in brackets only when the rating count is
         * above 0. A null rating counts as 0 and hides the view.
         */
        private fun bindRating(starView: StarRating?, data: RatingVO?) {
            starView?.let {
                val count = data?.ratingCount ?: 0
                if (count > 0) {
                    data?.let {
                        starView.rating = data.ratingAverage
                        starView.endTextWithBracket = data.ratingCount.toString()
                    }
                    starView.visible()
                } else {
                    starView.gone()
                }
            }
        }
    }
}

/*
 * Shows one product-detail tab row that folds and unfolds an image item list, fades its background
 * between two colors, and keeps fold and fade flags in a view model shared across the activity.
 * onItemBound stores the row's data, position and shared view model. onMeasureChanged then applies
 * padding, sizes the item list, reconciles the recorded fold state and may start the fade.
 * onRefresh expands the row, may log exposure once the list is drawn and may collapse sibling
 * rows, while onDataRefresh collapses it; both record the result through updateFoldState.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.findRecyclerView

class ImageTabSelector @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CommonTabSelector(context, attrs, defStyleAttr) {

    /**
     * Taken from the activity in onItemBound, so every row in the same activity shares exposureMap
     * and cacheMap. It stays null when the activity is not a ViewModelStoreOwner, and then flag
     * reads return their defaults and writes are dropped.
     */
    private var sharedViewModel: ProductDetailSharedViewModel? = null

    private var tabData: TabSelectorItemDTO? = null
    /**
     * When false, expanding this row through onRefresh collapses the other attached rows.
     */
    private var supportMultipleExpand = true
    /**
     * Adapter position from onItemBound; it scales the fade start delay and gates updateFoldState.
     */
    private var itemIndex = 0
    /**
     * Keeps startBgAnimation from starting the animator again while a fade is waiting or running;
     * cancelBgAnimation clears it.
     */
    private var animating = false

    private var colorFrom: String? = null
    private var colorTo: String? = null

    /**
     * Collapse-layout paddings computed in onMeasureChanged; onRefresh and onDataRefresh reuse the
     * last topPadding and replace only bottomPadding.
     */
    private var topPadding = 16f
    private var bottomPadding = 16f

    /**
     * Counts alpha down from 255 to 0, so colorFrom fades out; startBgAnimation overwrites
     * startDelay and duration before each start.
     */
    private val alphaAnimator = ValueAnimator.ofInt(255, 0).apply {
        startDelay = 0
        duration = 250
        interpolator = AccelerateInterpolator()
        addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            applyBackgroundAlpha(colorFrom, value)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                // The flag is recorded when the fade starts, so showAnimation turns false for this
                // attribute even if the fade is cut short, unless alwaysShow is set.
                storeCacheFlag(tabData?.attributeId, true)
            }

            override fun onAnimationEnd(animation: Animator) {
                // With no target color the row ends on opaque white.
                colorTo = colorTo ?: "#FFFFFF"
                applyBackgroundAlpha(colorTo, 255)
                // Resetting animating lets a later onMeasureChanged start another fade if
                // showAnimation still allows it.
                cancelBgAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Collapses each attached sibling row except exceptPosition. Only children now laid out are
     * visited, so rows off screen keep their state. Setting foldData.folded on the adapter's model
     * means a row bound later also gets folded data. Rows without foldData, or that are not
     * BaseTabSelector, are skipped.
     */
    private fun collapseOtherTabs(parent: RecyclerView, exceptPosition: Int) {
        val adapter = parent.adapter as? TabSelectorAdapter ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Skips the expanding row and any child whose adapter position is NO_POSITION.
            if (position == exceptPosition || position == RecyclerView.NO_POSITION) continue

            (child as? BaseTabSelector)?.let { item ->
                val itemData = adapter.getItemList()?.getOrNull(position)
                if (itemData?.foldData != null) {
                    itemData.foldData?.folded = true
                    item.setFoldState(true)

                    // Swaps the title and item list for the compact collapse layout before
                    // onDataRefresh sets its padding and image.
                    item.delegate.titleLayout?.visibility = View.GONE
                    item.delegate.collapseLayout?.visibility = View.VISIBLE
                    item.delegate.itemListView?.visibility = View.GONE

                    item.delegate.collapseIcon?.let {
                        ProductDetailUtil.loadImage(it, itemData.foldData?.foldImage, null)
                    }

                    item.onDataRefresh()
                }
            }
        }
    }

    /**
     * Staggers the fade by row: with delay 0, delayBetween 100 and itemIndex 3, the fade starts
     * after 300 ms. Missing values default to a 0 delay, a 100 ms step and a 250 ms duration.
     */
    private fun startBgAnimation() {
        if (showAnimation && !animating && colorFrom != null && colorTo != null) {
            val delayBetween = tabData?.bgAnimation?.delayBetween ?: 100L
            alphaAnimator.startDelay = (tabData?.bgAnimation?.delay ?: 0L) + itemIndex * delayBetween
            alphaAnimator.duration = tabData?.bgAnimation?.duration ?: 250L
            // Paints colorFrom fully opaque at once, so the row shows the start color during the
            // start delay.
            applyBackgroundAlpha(colorFrom, 255)

            // Set before start, so a re-measure during startDelay cannot start the animator twice.
            animating = true
            alphaAnimator.start()
        }
    }

    private fun cancelBgAnimation() {
        if (animating) {
            animating = false
        }
        if (alphaAnimator.isRunning) {
            alphaAnimator.cancel()
        }
    }

    /**
     * Keeps the RGB bits of the parsed color and puts alpha in the top byte: 0xFF112233 with alpha
     * 128 gives 0x80112233. The result goes to both the collapse layout's parent and the item
     * container; a null color changes neither.
     */
    private fun applyBackgroundAlpha(color: String?, alpha: Int) {
        color?.let {
            val parsedColor = WidgetUtil.parseColor(it)
            (delegate.collapseLayout?.parent as? View)?.let { parent ->
                // keep the RGB part of the color and replace its alpha byte
                val bgColor = (parsedColor and 0x00FFFFFF) or (alpha shl 24)
                parent.setBackgroundColor(bgColor)
                delegate.itemContainerView?.setBackgroundColor(bgColor)
            }
        }
    }

    override fun onMeasureChanged(totalWidth: Int, maxWidth: Int) {
        // The list gets a bottom padding of 16 by default; when space is given, the list padding
        // is cleared and the space goes onto the container instead.
        setItemListPadding(0f, 0f, 0f, 16f)
        tabData?.space?.let {
            setItemListPadding(0f, 0f, 0f, 0f)
            setItemContainerPadding(0f, it.topSpace.toFloat(), 0f, it.bottomSpace.toFloat())
        }

        val titleSpaceTop = tabData?.titleSpace?.topSpace?.toFloat()
        // The title bottom is 10 or titleSpace.bottomSpace, but a message on the data forces 6.
        val titleSpaceBottom = tabData?.titleSpace?.bottomSpace?.toFloat() ?: 10f
        var titleBottom = titleSpaceBottom
        var titleTop = titleSpaceTop

        tabData?.let {
            if (it.message != null) {
                titleBottom = 6f
            }
        }
        setTopMessagePadding(16f, 0f, 16f, 10f)

        // FeatureControl picks one of two padding schemes. The first uses titleSpace and the fold
        // spaces from the data; the second depends only on whether totalWidth is zero.
        FeatureControl.runFeatureOrDefault("ECFS-33273", {
            if (tabData?.titleSpace != null) {
                tabData?.titleSpace?.let {
                    setTitleLayoutPadding(
                            it.leftSpace.toFloat(),
                            it.topSpace.toFloat(),
                            it.rightSpace.toFloat(),
                            it.bottomSpace.toFloat())
                    setTitleViewPadding(0f, 0f, 0f, 0f)
                }
            } else {
                setTitleLayoutPadding(16f, 0f, 16f, 0f)
                // titleTop is read only when totalWidth is 0; otherwise the title's top padding is
                // a fixed 16.
                if (totalWidth != 0) {
                    setTitleViewPadding(0f, 16f, 0f, titleBottom)
                } else {
                    setTitleViewPadding(0f, titleTop ?: 0f, 0f, titleBottom)
                }
            }
            // fold spacing applies only when both collapse and expand spaces are given
            val foldData = tabData?.foldData
            // The item list's current visibility chooses the space: GONE uses collapseSpace,
            // anything else uses expandSpace.
            if (foldData?.collapseSpace != null && foldData.expandSpace != null) {
                if (delegate.itemListView?.visibility == View.GONE) {
                    bottomPadding = (foldData.collapseSpace?.bottomSpace ?: 16f).toFloat()
                    topPadding = (foldData.collapseSpace?.topSpace ?: 16f).toFloat()
                } else {
                    bottomPadding = (foldData.expandSpace?.bottomSpace ?: 16f).toFloat()
                    topPadding = (foldData.expandSpace?.topSpace ?: 16f).toFloat()
                }
                setCollapseLayoutPadding(0f, topPadding, 0f, bottomPadding)
            } else {
                // Without fold spaces, padding follows width: totalWidth 0 gives 4 top and 16
                // bottom; a width within 1 of maxWidth, such as 299 of 300, gives 16 and 10; any
                // other width gives 16 and 16.
                when {
                    totalWidth == 0 -> {
                        topPadding = 4f
                        bottomPadding = 16f
                    }
                    totalWidth >= maxWidth - 1 -> {
                        topPadding = 16f
                        bottomPadding = 10f
                    }
                    else -> {
                        topPadding = 16f
                        bottomPadding = 16f
                    }
                }
                setCollapseLayoutPadding(0f, topPadding, 0f, bottomPadding)
            }
        }, {
            if (totalWidth != 0) {
                setTitleViewPadding(0f, 16f, 0f, titleBottom)
                setCollapseLayoutPadding(0f, 16f, 0f, 10f)
            } else {
                setTitleViewPadding(0f, 0f, 0f, titleBottom)
                setCollapseLayoutPadding(0f, 0f, 0f, 10f)
            }
        })

        var itemHeight: Int? = null
        // An exception while measuring leaves itemHeight null, and the list height stays as it
        // was.
        try {
            tabData?.let {
                itemHeight = measureMaxHeight(it)
            } ?: run {
                itemHeight = 0
            }
        } catch (e: Exception) {
        }

        // The list height becomes the tallest measured item plus the list's own vertical padding:
        // 120 with 8 top and 8 bottom gives 136.
        if (itemHeight != null && itemHeight!!.toInt() > 0) {
            delegate.itemListView?.let { listView ->
                listView.layoutParams.height = itemHeight!!.toInt() + listView.paddingTop + listView.paddingBottom
            }
        }

        // May call onRefresh or onDataRefresh, which change padding and visibility again after the
        // layout above.
        tabData?.let {
            syncFoldWithClient(it)
        }

        if (colorFrom != null && colorTo != null) {
            startBgAnimation()
        }
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        tabData = data
        // Anything other than an explicit true turns multiple expansion off.
        supportMultipleExpand = data.supportMultipleExpand == true
        colorFrom = data.bgAnimation?.colorFrom
        colorTo = data.bgAnimation?.colorTo
        itemIndex = position
        (ActivityUtil.findActivity(context) as? ViewModelStoreOwner)?.let {
            val vm = ViewModelProvider(it).get(ProductDetailSharedViewModel::class.java)
            sharedViewModel = vm
        }
    }

    override fun isFixedWidth(): Boolean = true

    override fun isSelectable(): Boolean = true

    override fun isPreMeasureDefault(): Boolean = true

    override fun isNestedScrollDefault(): Boolean = true

    /**
     * Collapses the row: hides list and container, applies the collapseSpace bottom (default 16)
     * with the last topPadding, updates the collapse image and records the folded state.
     */
    override fun onDataRefresh() {
        delegate.itemListView?.let {
            it.visibility = View.GONE
        }
        delegate.itemContainerView?.let {
            it.visibility = View.GONE
        }

        bottomPadding = tabData?.foldData?.collapseSpace?.bottomSpace?.toFloat() ?: 16f
        setCollapseLayoutPadding(0f, topPadding, 0f, bottomPadding)

        tabData?.foldData?.let { data ->
            data.hideCollapseImage?.let { hideCollapseImage ->
                if (hideCollapseImage) {
                    delegate.collapseImage?.visibility = View.GONE
                } else {
                    // Loads only when no drawable is set, so repeated collapses reuse the image.
                    // The source is the first CommonTabItemDTO marked selected; if none is
                    // selected, nothing loads.
                    if (delegate.collapseImage?.drawable == null) {
                        tabData?.let { tabData ->
                            tabData.items
                                    ?.filterIsInstance<CommonTabItemDTO>()
                                    ?.find {
                                        it.selected == true
                                    }?.let { selectedItem ->
                                        delegate.collapseImage?.let { collapseImage ->
                                            collapseImage.visibility = View.VISIBLE
                                            ProductDetailUtil.loadImage(
                                                    collapseImage,
                                                    ProductDetailImage(36, 36, selectedItem.image?.url, selectedItem.image?.tintColor),
                                                    null
                                            )
                                        }
                                    }
                        }
                    }
                    // Shown even when no image was loaded.
                    delegate.collapseImage?.visibility = View.VISIBLE
                }
            }
        }

        updateFoldState(false)
    }

    /**
     * Expands the row: shows list and container, applies the expandSpace bottom, records the state
     * and, when multiple expansion is off, collapses sibling rows.
     */
    override fun onRefresh() {
        delegate.itemListView?.let {
            it.visibility = View.VISIBLE
        }
        delegate.itemContainerView?.let {
            it.visibility = View.VISIBLE
        }

        tabData?.foldData?.expandLogging?.let {
            delegate.itemListView?.let { listView ->
                val minVisibilityRatio: Float? = 0f
                // Sends expandLogging once the list is truly on screen: shown, VISIBLE and with a
                // visible rect of positive area. With a ratio of 0, the height check passes
                // whenever those hold. The listener then removes itself, so each registration logs
                // at most once.
                val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        listView.let { view ->
                            val visibleRect = Rect()
                            val isShown = view.getGlobalVisibleRect(visibleRect)
                            val pixels = visibleRect.width() * visibleRect.height()
                            val minHeight = (view.measuredHeight * (minVisibilityRatio ?: 0f)).toInt()
                            if (view.isShown && view.visibility == View.VISIBLE
                                    && isShown
                                    && pixels > 0) {
                                if (visibleRect.height() >= minHeight) {
                                    ComponentLogFacade.sendExposureLogs(it)
                                    view.viewTreeObserver?.removeOnPreDrawListener(this)
                                }
                            }
                        }
                        // Returning true lets every frame draw.
                        return true
                    }
                }
                listView.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)
                // Removes the pre-draw listener on detach when no log was sent, so it does not
                // stay on the tree.
                listView.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {
                    }

                    override fun onWindowDetached() {
                        listView.viewTreeObserver?.removeOnPreDrawListener(onPreDrawListener)
                    }
                })
            }
        }

        bottomPadding = tabData?.foldData?.expandSpace?.bottomSpace?.toFloat() ?: 16f
        setCollapseLayoutPadding(0f, topPadding, 0f, bottomPadding)

        updateFoldState(true)
        (parent as? ViewGroup)?.let {
            // adapterPositionOf matches only when this view is a direct child of the found
            // RecyclerView; otherwise it returns NO_POSITION and no sibling is collapsed.
            findRecyclerView(it)?.let { recyclerView ->
                if (!supportMultipleExpand) {
                    val currentIndex = recyclerView.adapterPositionOf(this)
                    if (currentIndex != RecyclerView.NO_POSITION) {
                        collapseOtherTabs(recyclerView, currentIndex)
                    }
                }
            }
        }
    }

    /**
     * Scans the attached children and returns NO_POSITION when child is not among them.
     */
    private fun RecyclerView.adapterPositionOf(child: View?): Int {
        children.forEach { item ->
            if (item == child) {
                return getChildAdapterPosition(item)
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * onRefresh passes true, which sets the fold state to false and stores true under attributeId;
     * onDataRefresh passes false. A null or empty id stores nothing, and nothing happens when
     * itemIndex is NO_POSITION.
     */
    private fun updateFoldState(folded: Boolean) {
        if (itemIndex != RecyclerView.NO_POSITION) {
            setFoldState(!folded)
            storeExposureFlag(tabData?.attributeId.nonEmptyOrNull(), folded)
        }
    }

    /**
     * Runs only when clientFoldControl is true and attributeId is non-empty. With no stored flag,
     * the server value decides, and a null folded counts as folded, so localFold is false. Because
     * onRefresh stores true, a true localFold means expanded. When it differs from !foldState, the
     * matching refresh runs.
     */
    private fun syncFoldWithClient(tabData: TabSelectorItemDTO) {
        val foldLocal = tabData.foldData?.apply {
            if (this.clientFoldControl != true) {
                return
            }
        } ?: return
        val key = tabData.attributeId.nonEmptyOrNull() ?: return
        val serverFold = foldLocal.folded ?: true
        val localFold = readExposureFlag(key, !serverFold)

        if (localFold != !foldState) {
            if (localFold) {
                onRefresh()
            } else {
                onDataRefresh()
            }
        }
    }

    /**
     * Returns default when there is no view model or no entry.
     */
    private fun readExposureFlag(key: String?, default: Boolean): Boolean {
        return sharedViewModel?.exposureMap
                ?.get(key)
                ?: default
    }

    private fun storeExposureFlag(key: String?, value: Boolean) {
        key?.let {
            sharedViewModel?.exposureMap?.put(it, value)
        }
    }

    /**
     * A cache flag marks an attribute whose fade has started; a null key reads as default.
     */
    private fun readCacheFlag(key: String?, default: Boolean): Boolean {
        key ?: return default
        return sharedViewModel?.cacheMap
                ?.get(key)
                ?: default
    }

    private fun storeCacheFlag(key: String?, value: Boolean) {
        key?.let {
            sharedViewModel?.cacheMap?.let { map ->
                map[it] = value
            }
        }
    }

    /**
     * Null and empty strings both become null, so an empty attributeId is never a fold key.
     */
    private fun String?.nonEmptyOrNull(): String? {
        return if (this != null && this.isNotEmpty()) this else null
    }

    /**
     * False without bgAnimation. Otherwise true when alwaysShow is set or no fade has yet started
     * for this attributeId in the shared view model.
     */
    private val showAnimation: Boolean
        get() = tabData?.bgAnimation?.let {
            it.alwaysShow || !readCacheFlag(tabData?.attributeId, false)
        } ?: false

    companion object
}

/*
 * A fold-and-expand tab selector row inside a RecyclerView, with a multi-line ellipsized collapse
 * title and a background colour fade. onItemBound stores the item, its adapter position and the
 * fade colours, and fetches an activity-scoped ProductDetailSharedViewModel. onMeasureChanged then
 * applies the paddings, sizes the list, configures the title, restores the fold state and finally
 * starts the fade. Per-attributeId state lives in two shared maps, so it outlives view recycling:
 * exposureMap holds the expanded state and cacheMap marks that the fade has played. When multiple
 * expansion is off, expanding one row folds the other attached rows.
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
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.findRecyclerView
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.TextViewRichTextContainerAdapter

class TextOnlyLargeMultiLineEllipsizeTextTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EllipsizeTextTabSelector(context, attrs, defStyleAttr) {

    /**
     * Set only when the hosting activity is a ViewModelStoreOwner; while null, every flag read
     * returns its default and every write is dropped.
     */
    private var sharedViewModel: ProductDetailSharedViewModel? = null
    private var item: TabSelectorItemDTO? = null
    /**
     * onItemBound makes this true only when supportMultipleExpand is exactly true, so null counts
     * as single-expand.
     */
    private var supportsMultipleExpand = true
    /**
     * Stops startBackgroundAnimation from restarting a fade. It is set before start() and again in
     * onAnimationStart, and cleared only in stopAnimation.
     */
    private var animationStarted = false
    /**
     * Adapter position, used to stagger fade delays. A value of -1 turns applyExpandedState into a
     * no-op.
     */
    private var position: Int = 0
    private var colorFrom: String? = null
    private var colorTo: String? = null
    private var topSpace: Float = 18f
    private var bottomSpace: Float = 18f

    /**
     * Animates alpha from 255 down to 0, so each frame repaints colorFrom more transparently; at
     * the end the row switches to colorTo at full opacity.
     */
    private val animator = ValueAnimator.ofInt(255, 0).apply {
        startDelay = 0
        duration = 250
        interpolator = AccelerateInterpolator()
        addUpdateListener { animator ->
            val alpha = animator.animatedValue as Int
            updateBackground(colorFrom, alpha)

        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }

            override fun onAnimationEnd(animation: Animator) {
                if (colorTo == null) {
                    // A missing target colour falls back to opaque white so the row never ends
                    // transparent.
                    colorTo = "#FFFFFF"
                }
                updateBackground(colorTo, 255)
                stopAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                // No-op
            }

            override fun onAnimationStart(animation: Animator) {
                animationStarted = true
                // Recording the attributeId in cacheMap is what lets getShowAnimation skip the
                // fade on later binds when alwaysShow is false.
                putFoldFlag(item?.attributeId, true)
            }
        })
    }

    /**
     * Turns both null and "" into null so callers can bail out with ?: return or ?.let.
     */
    private fun nonEmptyOrNull(string: String?) = if (string?.isNotEmpty() == true) string else null

    @Suppress("SameParameterValue")
    private fun getAnimatedFlag(key: String, default: Boolean): Boolean {
        val flags = sharedViewModel?.exposureMap ?: emptyMap()
        return flags[key] ?: default
    }

    /**
     * Reads whether the fade already ran for this attributeId; a null key returns the default
     * without a lookup.
     */
    private fun getFoldFlag(key: String?, default: Boolean): Boolean {
        key ?: return default
        val flags = sharedViewModel?.cacheMap ?: emptyMap()
        return flags[key] ?: default
    }

    private fun putAnimatedFlag(key: String, flag: Boolean) {
        sharedViewModel?.exposureMap?.put(key, flag)
    }

    private fun putFoldFlag(key: String?, flag: Boolean) {
        key ?: return
        sharedViewModel?.cacheMap?.put(key, flag)
    }

    /**
     * foldState is the inverse of expanded. The expanded value is stored under the attributeId so
     * syncFoldStateWithDto can restore it after the row is rebound.
     */
    private fun applyExpandedState(expanded: Boolean) {
        if (position == -1) return
        foldState = !expanded
        nonEmptyOrNull(item?.attributeId)?.let { attrId ->
            putAnimatedFlag(attrId, expanded)
        }
    }

    /**
     * Acts only for items with clientFoldControl true and a non-empty attributeId. The stored
     * state defaults to expanded only when folded is exactly false, so a null folded starts
     * collapsed.
     */
    private fun syncFoldStateWithDto(dto: TabSelectorItemDTO) {
        val foldData = dto.foldData
        if (foldData == null || foldData.clientFoldControl != true) return

        val nonEmptyAttributeId = nonEmptyOrNull(dto.attributeId) ?: return
        // Expanded by default only when the item is explicitly marked as not folded
        val flag = getAnimatedFlag(nonEmptyAttributeId, foldData.folded == false)
        // Toggles only on a mismatch. Example: foldState true (collapsed) with a stored flag of
        // true calls onExpanded; a stored false leaves the row as it is.
        if (flag != !foldState) {
            if (flag) {
                onExpanded()
            } else {
                onDataRefresh()
            }
        }
    }

    /**
     * Scans only attached children and returns the matching child's adapter position. The result
     * is -1 when the parent is null or this view isn't found, and NO_POSITION is also -1.
     */
    private fun indexOfChild(parent: RecyclerView?, view: View): Int =
        parent?.children?.let { views ->
            var index = -1
            for (innerView in views) {
                if (innerView == view) {
                    index = parent.getChildAdapterPosition(innerView)
                    break
                }
            }
            index
        } ?: -1

    @Suppress("SameParameterValue")
    private fun updateBackground(color: String?, alpha: Int) {
        if (color == null) return
        val colorVal = WidgetUtil.parseColor(color)
        // When the collapse layout's parent is not a View, nothing is painted, not even the item
        // container.
        val parent = delegate.collapseLayout?.parent as? View
        parent?.let {
            // Keeps the RGB bits and swaps in the alpha byte; for example, 0xFF112233 with alpha
            // 128 becomes 0x80112233.
            val alphaBackground = colorVal.and(0x00ffffff).or(alpha.shl(24))
            parent.setBackgroundColor(alphaBackground)
            delegate.itemContainerView?.setBackgroundColor(alphaBackground)
        }
    }

    @Suppress("SameParameterValue")
    private fun startBackgroundAnimation() {
        // Skips the fade when no fade should show, when one was already started, or when either
        // colour is missing.
        if (!getShowAnimation() || animationStarted
            || colorFrom == null || colorTo == null) return

        val delayBetween = item?.bgAnimation?.delayBetween ?: 100L
        val offset = item?.bgAnimation?.delay ?: 0L
        // Staggers rows by position; for example, position 3 with delayBetween 100 and delay 0
        // starts after 300 ms.
        val positionOffset = position * delayBetween + offset
        animator.duration = item?.bgAnimation?.duration ?: 250L
        animator.startDelay = positionOffset
        // Paints the start colour at full opacity right away, so the row shows it during the start
        // delay.
        updateBackground(colorFrom, 255)
        animationStarted = true
        animator.start()
    }

    private fun stopAnimation() {
        if (animationStarted) {
            animationStarted = false
        }
        animator.run {
            if (isRunning) {
                cancel()
            }
        }
    }

    /**
     * True only when bgAnimation exists and it is not the case that alwaysShow is false with the
     * cacheMap flag already set. A null or true alwaysShow therefore fades on every bind; false
     * fades once per attributeId.
     */
    private fun getShowAnimation() = !(item?.bgAnimation?.alwaysShow == false &&
            getFoldFlag(item?.attributeId, false)) && item?.bgAnimation != null

    private fun collapseOtherItems(parent: RecyclerView, index: Int) {
        // Works only with a TabSelectorAdapter; any other adapter leaves every row unchanged.
        val adapter = (parent.adapter as? TabSelectorAdapter) ?: return

        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(v)
            // Skips the row being expanded and children with no adapter position. Only attached
            // children are visited, so off-screen rows rely on the DTO's folded flag.
            if (pos == index || pos == RecyclerView.NO_POSITION) continue

            (v as? BaseTabSelector)?.let { view ->
                adapter.items?.getOrNull(pos)?.let { item ->
                    item.foldData?.let { foldData ->
                        foldData.folded = true
                        // Folds the view directly rather than through onDataRefresh, and also
                        // marks the DTO folded so a later bind sees it.
                        view.foldState = true
                        view.delegate.titleLayout?.visibility = View.GONE
                        view.delegate.collapseLayout?.visibility = View.VISIBLE
                        view.delegate.itemListView?.visibility = View.GONE
                        view.delegate.collapseIcon?.let {
                            ProductDetailUtil.loadImage(it, foldData.foldImage, null)
                        }
                        view.applyFoldState(item)
                    }
                }
            }
        }
    }

    private fun setDividerMargins(divider: DividerVO?) {
        // A null divider also passes this check, because null differs from NONE. The same margin
        // object feeds both edges, and a missing margin gives all zeros.
        if (divider?.bottom != DividerType.NONE) {
            divider?.margin?.run {
                setBottomDividerMargin(
                    left?.toFloat() ?: 0f,
                    top?.toFloat() ?: 0f,
                    right?.toFloat() ?: 0f,
                    bottom?.toFloat() ?: 0f,
                )
            } ?: setBottomDividerMargin(0f, 0f, 0f, 0f)
        }
        if (divider?.top != DividerType.NONE) {
            divider?.margin?.run {
                setTopDividerMargin(
                    left?.toFloat() ?: 0f,
                    top?.toFloat() ?: 0f,
                    right?.toFloat() ?: 0f,
                    bottom?.toFloat() ?: 0f,
                )
            } ?: setTopDividerMargin(0f, 0f, 0f, 0f)
        }
    }

    override fun isFixedWidth() = false

    override fun isSelectable() = true

    override fun isPreMeasureDefault() = true

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        item = data

        // Sizes the list to the measured content plus this selector's own vertical padding; zero
        // or less leaves the layout params unchanged.
        val h = measureHeight(data)
        if (h > 0) {
            delegate.itemListView?.run {
                val params = layoutParams
                if (params != null) {
                    params.height = h + this@TextOnlyLargeMultiLineEllipsizeTextTabSelector.paddingTop +
                            this@TextOnlyLargeMultiLineEllipsizeTextTabSelector.paddingBottom
                    layoutParams = params
                }
            }
        }

        data.spaceBetweenItems?.let {
            // Replaces the first decoration rather than adding another one, so rebinding does not
            // pile up spacing.
            removeFirstItemDecoration()
            addItemDecoration(SampleItemDecoration(context, it.toInt()))
        }

        supportsMultipleExpand = data.supportMultipleExpand == true
        colorFrom = data.bgAnimation?.colorFrom
        colorTo = data.bgAnimation?.colorTo
        this.position = position

        val activity = ActivityUtil.findActivity(context)
        // Scoping the model to the activity lets every row share the same exposureMap and
        // cacheMap.
        if (activity is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
        }
    }

    override fun onExpanded() {
        delegate.itemListView?.visibility = View.VISIBLE
        delegate.itemContainerView?.visibility = View.VISIBLE
        item?.foldData?.expandLogging?.let {
            val view = delegate.itemListView
            // A zero percentage makes the threshold 0, so any positive visible area counts as
            // exposure.
            val percentage = 0f
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view ?: return true
                    val rect = Rect()
                    val visible = view.getGlobalVisibleRect(rect)
                    val totalViewArea = rect.width() * rect.height()
                    val threshold = (view.measuredHeight * percentage).toInt()
                    val shown = view.isShown && view.visibility == View.VISIBLE
                    if (shown && visible && totalViewArea > 0 && rect.height() >= threshold) {
                        ComponentLogFacade.sendExposureLogs(it)
                        // The log is sent once, after which the listener removes itself.
                        view.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
            view?.viewTreeObserver?.addOnPreDrawListener(listener)
            view?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener{
                override fun onWindowAttached() {
                    // No-op
                }

                override fun onWindowDetached() {
                    // Removes the pre-draw listener on detach in case it never fired.
                    view.viewTreeObserver?.removeOnPreDrawListener(listener)
                }

            })
        }
        topSpace = item?.foldData?.expandSpace?.topSpace ?: 18f
        // Expanded spacing defaults to 18 top and 10 bottom, while collapsed spacing defaults to
        // 18 and 18.
        bottomSpace = item?.foldData?.expandSpace?.bottomSpace ?: 10f
        setCollapseLayoutPadding(0f, topSpace, 0f, bottomSpace)
        // With no item space set, the bottom divider gets an 18 top margin while expanded;
        // onDataRefresh resets it to zero.
        if (item?.space == null) {
            setBottomDividerMargin(
                0f,
                18f,
                0f,
                0f
            )
        }
        applyExpandedState(true)
        (parent as? ViewGroup)?.let {
            val recyclerView = it.findRecyclerView() ?: return
            // In single-expand mode, the other attached rows fold once this row has stored its
            // expanded state.
            if (!supportsMultipleExpand) {
                val index = indexOfChild(recyclerView, this)
                if (index != -1) {
                    collapseOtherItems(recyclerView, index)
                }
            }
        }
    }

    /**
     * The collapse path: it hides the list and container, applies collapsed spacing and stores the
     * folded state.
     */
    override fun onDataRefresh() {
        delegate.itemListView?.visibility = View.GONE
        delegate.itemContainerView?.visibility = View.GONE
        bottomSpace = item?.foldData?.collapseSpace?.bottomSpace ?: 18f
        topSpace = item?.foldData?.collapseSpace?.topSpace ?: 18f
        setCollapseLayoutPadding(0f, topSpace, 0f, bottomSpace)
        setBottomDividerMargin(
            0f,
            0f,
            0f,
            0f
        )
        applyExpandedState(false)
    }

    override fun onMeasureChanged(width: Int, height: Int) {
        val listView = delegate.itemListView
        val collapseSpace = item?.foldData?.collapseSpace
        val expandSpace = item?.foldData?.expandSpace

        // Spacing follows the list's current visibility, so a re-measure keeps whichever of the
        // fold and expand layouts is showing.
        if (listView?.visibility == View.GONE) {
            bottomSpace = collapseSpace?.bottomSpace ?: 18f
            topSpace =collapseSpace?.topSpace ?: 18f
        } else {
            bottomSpace = expandSpace?.bottomSpace ?: 10f
            topSpace = expandSpace?.topSpace ?: 18f
        }
        setCollapseLayoutPadding(0f, topSpace, 0f, bottomSpace)

        // Divider margins and container padding are applied only when the item defines space.
        item?.space?.let {
            setDividerMargins(item?.divider)
            setItemContainerPadding(0f, it.topSpace, 0f, it.bottomSpace)
        }

        item?.titleSpace?.let {
            setTitleLayoutPadding(it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace)
        } ?: setTitleLayoutPadding(
            16f,
            0f,
            16f,
            0f
        )

        val collapseHeight =
            try {
                // A measurement failure is treated as 0, which leaves the list height untouched.
                item?.let { measureHeight(it) } ?: 0
            } catch (exception: Exception) {
                0
            }
        if (collapseHeight > 0) {
            // Unlike onItemBound, this adds the list view's own padding, not the selector's.
            delegate.itemListView?.layoutParams?.height =
                collapseHeight + (delegate.itemListView?.paddingTop ?: 0) + (delegate.itemListView?.paddingBottom ?: 0)
        }

        (delegate.collapseTitleView as? EllipsizeTextView)?.let { view ->
            if (item?.disableTitleLineSpacing == true) {
                view.setLineSpacing(0f, 1f)
            } else {
                // Adds 12 extra pixels of line spacing unless the item disables it.
                view.setLineSpacing(12f, 1f)
            }
            view.setEllipsizeText(
                item?.ellipsizeEndText?.let {
                    RichTextUtil.buildRichTextWithDefaults(
                        it,
                        view.context,
                        TextViewRichTextContainerAdapter(delegate.collapseTitleView)
                    )
                }
            )
            // The collapse title shows one line when the item sets no maximum.
            view.maxLines = item?.titleMaxLines ?: 1
        }

        // Fold state is restored after layout setup, so onExpanded or onDataRefresh can adjust the
        // spacing that was just applied.
        item?.let { syncFoldStateWithDto(it) }

        if (colorFrom != null && colorTo != null){
            // The fade starts last, once the spacing and fold state are final.
            startBackgroundAnimation()
        }
    }

    companion object
}

/*
 * Builds a top bar as a FrameLayout whose children are, in drawing order, an optional background
 * layer, a framework layout holding the status bar, title bar and bottom line, and an optional
 * foreground layer. The init block first reads styled attributes into private fields. It then
 * inflates and configures those children from the fields. Last, it pushes the immersion, icon
 * mode, visibility and color settings to the window through StatusBarCompat. After XML inflation,
 * children declared inside the bar in XML are moved into the title bar, and measurement is driven
 * by the framework view alone.
 */
package com.telvilia.mobile.rds.units.gnbbar.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.view.StatusBarView
import com.telvilia.mobile.rds.units.gnbbar.utils.StatusBarCompat

/**
 * Top bar made of a [statusBar], a [titleBar] and a [bottomLine], with optional
 * background and foreground layers.
 */
open class AbsTopGNBBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var gnbBar: ViewGroup? = null
        private set
    var statusBar: StatusBarView? = null
        private set
    var titleBar: ViewGroup? = null
        private set
    /**
     * the line under title bar.
     */
    var bottomLine: View? = null
        private set

    /**
     * the layer in foreground for whole view.
     */
    var foregroundLayer: View? = null
        protected set

    /**
     * the layer in background for whole view.
     */
    var backgroundLayer: View? = null
        protected set

    /**
     * Lazily created by findCachedViewById; maps view ids to the views found under this bar.
     */
    private var viewCache: SparseArray<View>? = null
    enum class Immersion {
        /**context won't change.*/
        UNCHANGED,
        /**clear the transparency of context.*/
        ORDINARY,
        /**make context transparent.*/
        IMMERSED,
    }

    /**
     * Set only from the rds_immersion attribute and applied by applyImmersion.
     */
    private var immersion = Immersion.UNCHANGED

    /**
     * whether [statusBar] is visible or not.
     */
    enum class StatusBarVisible {
        /**auto mode.visible when the context is transparent.*/
        AUTO,
        /**visible mode.*/
        VISIBLE,
        /**gone mode.*/
        GONE
    }

    private var statusBarVisible = StatusBarVisible.AUTO

    enum class StatusBarMode {
        /**
         * won't do anything to [StatusBarCompat.setContextDarkIconMode].
         */
        UNCHANGED,
        /**
         * use [StatusBarCompat.setContextDarkIconMode] to make [statusBar] in light mode.
         */
        LIGHT,
        /**
         * use [StatusBarCompat.setContextDarkIconMode] to make [statusBar] in dark mode.
         */
        DARK
    }

    private var statusBarMode = StatusBarMode.UNCHANGED

    /**
     * the color of [statusBar].
     */
    private var statusBarColor = -1

    /**
     * the height of [titleBar].
     */
    private var titleBarHeight = -1

    /**
     * Filled by getActivity; once an Activity is found it is returned without looking at the
     * context again.
     */
    private var activity: Activity? = null

    private var bottomLineHeight: Int = 0

    private var bottomLineColor: Int = 0

    private var bottomLineResId: Int = 0

    /**
     * When true, the bottom line may draw outside this view: clipping is turned off in gnbBar, in
     * this view and in the parent, and onMeasure leaves the line out of the height.
     */
    private var bottomLineOutside: Boolean = false

    private var foregroundLayerLayout: Int = 0

    private var backgroundLayerLayout: Int = 0

    private var backgroundLayerImageRes: Int = 0

    /**
     * Layout inflated into titleBar, where 0 or below means none; it is open so a subclass can
     * supply the value from elsewhere.
     */
    protected open var titleBarRes: Int = 0

    /**
     * Id of a view inside this bar that finishes the activity when clicked, read from
     * rds_clickToFinish.
     */
    private var clickToFinish: Int = 0

    private val finishOnClick = View.OnClickListener {
        finishActivity()
    }

    private fun finishActivity() {
        val activity = getActivity()
        // Skips the call when no Activity can be found or it is already finishing, so repeated
        // taps finish it only once.
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = SparseArray()
        }
        // A lookup that found nothing is stored as null, which get cannot tell apart from a miss,
        // so such ids are searched again on each call.
        var result = viewCache?.get(id)
        if (result != null) {
            return result
        }
        result = findViewById(id)
        viewCache?.put(id, result)
        return result
    }

    private fun inflateTitleBar(): View? {
        // Because titleBar is passed as root, the inflater attaches the layout to it and returns
        // titleBar itself rather than the inflated child.
        if(titleBarRes <= 0) return null
        return LayoutInflater.from(context).inflate(titleBarRes, titleBar)
    }

    /**
     * try to find the [Activity] of this class.
     */
    private fun getActivity(): Activity? {
        if (this.activity != null) {
            return this.activity
        }
        // An Activity context is used directly; otherwise only one wrapper level is unwrapped, so
        // an Activity nested two wrappers deep is not found.
        if (context is Activity) {
            this.activity = context as Activity
        }
        if (context is ContextWrapper) {
            val activity = (context as ContextWrapper).baseContext
            if (activity is Activity) {
                this.activity = activity
            }
        }
        return this.activity
    }

    protected fun createMatchParentParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private fun createWrapContentParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun setupClickToFinish() {
        // Does nothing when no view with the clickToFinish id is found.
        val view = findCachedViewById(clickToFinish) ?: return
        ClickHookDispatcher.setOnClickListener(view, finishOnClick)
    }

    /**
     * set the value of status bar related contextes.
     */
    private fun applyImmersion() {
        when (immersion) {
            Immersion.UNCHANGED -> {}
            Immersion.ORDINARY -> StatusBarCompat.clearContextTransparent(context)
            Immersion.IMMERSED -> StatusBarCompat.setContextTransparent(context)
        }
    }


    private fun applyStatusBarMode() {
        when (statusBarMode) {
            StatusBarMode.UNCHANGED -> {}
            StatusBarMode.LIGHT -> StatusBarCompat.setContextDarkIconMode(context, false)
            StatusBarMode.DARK -> StatusBarCompat.setContextDarkIconMode(context, true)
        }
    }

    private fun applyStatusBarVisible() {
        when (statusBarVisible) {
            // AUTO shows the status bar view only while StatusBarCompat reports the context as
            // transparent.
            StatusBarVisible.AUTO -> statusBar?.setVisibility(StatusBarCompat.isContextTransparent(context))
            StatusBarVisible.VISIBLE -> statusBar?.setVisibility(true)
            StatusBarVisible.GONE -> statusBar?.setVisibility(false)
        }
    }

    /**
     * put layout of title bar into [titleBar].
     */
    private fun setTitleBarChild(titleBarChild: View?) {
        if (titleBar == null) return
        titleBarChild?.let {
            // A child that already has a parent is not moved. This is the case for the view from
            // inflateTitleBar, which is titleBar itself, so only the hook runs.
            if (it.parent == null) {
                titleBar?.removeAllViewsInLayout()
                val params = (it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    // With a fixed title bar height, the child is stretched to fill it instead of
                    // wrapping its content.
                    if (titleBarHeight >= 0) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                titleBar?.addView(it, params)
            }
            // Called whether or not the child was added here, so a subclass can bind the views
            // inside it.
            onTitleBarChildAdded(it)
        }
    }

    protected open fun onTitleBarChildAdded(view: View?) {
    }

    protected fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.AbsTopGNBBar).apply {
            // Each enum attribute is stored as an ordinal, and an unknown value falls back to the
            // same default used when the attribute is missing. Every getter below takes the
            // field's current value as its default, so unset attributes keep the field
            // initializers.
            val immersion = getInt(R.styleable.AbsTopGNBBar_rds_immersion, Immersion.UNCHANGED.ordinal)
            immersion.also {
                this@AbsTopGNBBar.immersion = when (it) {
                    Immersion.UNCHANGED.ordinal -> Immersion.UNCHANGED
                    Immersion.ORDINARY.ordinal -> Immersion.ORDINARY
                    Immersion.IMMERSED.ordinal -> Immersion.IMMERSED
                    else -> Immersion.UNCHANGED
                }
            }
            val statusBarVisible = getInt(R.styleable.AbsTopGNBBar_rds_statusBarVisible, StatusBarVisible.AUTO.ordinal)
            statusBarVisible.also {
                this@AbsTopGNBBar.statusBarVisible = when (it) {
                    StatusBarVisible.AUTO.ordinal -> StatusBarVisible.AUTO
                    StatusBarVisible.VISIBLE.ordinal -> StatusBarVisible.VISIBLE
                    StatusBarVisible.GONE.ordinal -> StatusBarVisible.GONE
                    else -> StatusBarVisible.AUTO
                }
            }
            val statusBarMode = getInt(R.styleable.AbsTopGNBBar_rds_statusBarMode, StatusBarMode.UNCHANGED.ordinal)
            statusBarMode.also {
                this@AbsTopGNBBar.statusBarMode = when (it) {
                    StatusBarMode.UNCHANGED.ordinal -> StatusBarMode.UNCHANGED
                    StatusBarMode.LIGHT.ordinal -> StatusBarMode.LIGHT
                    StatusBarMode.DARK.ordinal -> StatusBarMode.DARK
                    else -> StatusBarMode.UNCHANGED
                }
            }
            backgroundLayerLayout = getResourceId(R.styleable.AbsTopGNBBar_rds_backgroundLayerLayout, backgroundLayerLayout)
            backgroundLayerImageRes = getResourceId(R.styleable.AbsTopGNBBar_rds_backgroundLayerImageRes, backgroundLayerLayout)
            statusBarColor = getColor(R.styleable.AbsTopGNBBar_rds_statusBarColor, statusBarColor)
            // Dimensions are truncated to whole pixels; the default -1 keeps titleBarHeight
            // meaning unset.
            titleBarHeight = getDimension(R.styleable.AbsTopGNBBar_rds_titleBarHeight, titleBarHeight.toFloat()).toInt()
            titleBarRes = getResourceId(R.styleable.AbsTopGNBBar_rds_titleBarLayout, titleBarRes)
            bottomLineHeight = getDimension(R.styleable.AbsTopGNBBar_rds_bottomLineHeight, bottomLineHeight.toFloat()).toInt()
            bottomLineColor = getColor(R.styleable.AbsTopGNBBar_rds_bottomLineColor, bottomLineColor)
            bottomLineResId = getResourceId(R.styleable.AbsTopGNBBar_rds_bottomLineResId, bottomLineResId)
            bottomLineOutside = getBoolean(R.styleable.AbsTopGNBBar_rds_bottomLineOutside, bottomLineOutside)
            foregroundLayerLayout = getResourceId(R.styleable.AbsTopGNBBar_rds_foregroundLayerLayout, foregroundLayerLayout)
            clickToFinish = getResourceId(R.styleable.AbsTopGNBBar_rds_clickToFinish, clickToFinish)

            // The TypedArray is recycled once, after the last read.
            recycle()
        }
    }

    protected fun inflateViews() {
        // A background layout takes precedence over a background image. The layer is added first,
        // so it draws beneath the framework.
        if (backgroundLayerLayout > 0) {
            val view = inflate(context, backgroundLayerLayout, null)
            backgroundLayer = view
            // addViewInLayout adds the child without requesting a new layout pass, which is enough
            // during construction.
            addViewInLayout(view, childCount, createMatchParentParams(), true)
        } else if (backgroundLayerImageRes > 0) {
            val view = ImageView(context)
            backgroundLayer = view
            addViewInLayout(view, childCount, createMatchParentParams(), true)
            view.setImageResource(backgroundLayerImageRes)
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        val framework = inflate(context, R.layout.rds_gnbbar_framework, null) as ViewGroup
        gnbBar = framework
        addViewInLayout(framework, childCount, createWrapContentParams(), true)
        // The framework layout must contain a StatusBarView with id statusBar, or this cast
        // throws.
        this.statusBar = gnbBar?.findViewById<View>(R.id.statusBar) as StatusBarView
        val titleBar: ViewGroup? = gnbBar?.findViewById(R.id.titleBar)
        this.titleBar = titleBar
        titleBar?.let {
            // Making the title bar clickable lets it take taps on its empty areas instead of
            // leaving them to views behind it.
            it.isClickable = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            if (titleBarHeight >= 0) {
                it.layoutParams?.height = titleBarHeight
            }
        }
        setTitleBarChild(inflateTitleBar())
        bottomLine = gnbBar?.findViewById<View>(R.id.bottomLine)
        // The height is always set, so with the default 0 the line stays invisible unless an
        // attribute gives it a size.
        bottomLine?.layoutParams?.height = bottomLineHeight
        // A drawable resource wins over bottomLineColor.
        if (bottomLineResId > 0) {
            bottomLine?.setBackgroundResource(bottomLineResId)
        } else {
            bottomLine?.setBackgroundColor(bottomLineColor)
        }
        if (bottomLineOutside) {
            gnbBar?.clipChildren = false
            clipChildren = false
        }
        // The foreground layer is added last, so it draws above everything else.
        if (foregroundLayerLayout > 0) {
            val view = inflate(context, foregroundLayerLayout, null)
            foregroundLayer = view
            addViewInLayout(view, childCount, createMatchParentParams(), true)
        }

        // Runs after all children exist, so the click-to-finish target can be anywhere in the bar.
        setupClickToFinish()
    }

    fun applyStatusBarSettings() {
        // Immersion goes first because AUTO visibility and applyStatusBarColor both ask
        // StatusBarCompat whether the context is transparent.
        applyImmersion()
        applyStatusBarVisible()
        applyStatusBarMode()
        applyStatusBarColor()
    }

    /**
     * set color for [statusBar].
     */
    fun applyStatusBarColor() {
        // A statusBarColor that is not positive, such as the initial -1, leaves both the view and
        // the window unchanged.
        if (statusBarColor <= 0) {
            return
        }
        statusBar?.setBackgroundColor(statusBarColor)
        // When the window is transparent and the status bar view shows, the window's bar is made
        // transparent so the view's color shows through. Otherwise the window's bar takes the
        // color itself.
        if (StatusBarCompat.isContextTransparent(context) && statusBar?.isVisible() == true) {
            StatusBarCompat.setContextStatusBarColor(context, Color.TRANSPARENT)
        } else {
            StatusBarCompat.setContextStatusBarColor(context, statusBarColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent must stop clipping too, or it would cut off a line drawn below this bar's
        // bounds.
        if (bottomLineOutside){
            (parent as? ViewGroup)?.clipChildren = false
        }
    }

    /**
     * Placed after every property initializer, so readAttributes sees the field defaults.
     * inflateViews needs the attributes, and applyStatusBarSettings needs statusBar, hence this
     * order.
     */
    init {
        readAttributes(attrs)
        inflateViews()
        applyStatusBarSettings()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //所有的xml中生成的子View全都添加到标题栏
        for (index in childCount - 1 downTo 0) {
            val childView = getChildAt(index)
            if (childView != foregroundLayer && childView != gnbBar && childView != backgroundLayer) {
                removeView(childView)
                // Throws if the framework layout has no titleBar view.
                titleBar!!.addView(childView, 0)
            }
        }
    }

    /**
     * 计算子View大小，测量方式使用精确值
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the framework view is measured against the parent's specs; the layers are sized
        // afterwards by super.onMeasure to match the result.
        gnbBar?.measure(widthMeasureSpec, heightMeasureSpec)
        val width = gnbBar?.measuredWidth ?: 0
        // With the line outside, its height is left out. For example, a status bar of 24, a title
        // bar of 48 and a line of 1 give 72 instead of 73, so the line hangs below the bar.
        val height = if (bottomLineOutside) {
            (statusBar?.measuredHeight ?: 0) + (titleBar?.measuredHeight ?: 0)
        } else {
            gnbBar?.measuredHeight ?: 0
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}

/*
 * Kotlin extension functions for Android views in the mlp domain: deferring work to the next
 * global layout pass, applying StyleVO spacing, backgrounds, margins and layered shadows,
 * dismissing dialog fragments found through a context's activity, and measuring positions in
 * window coordinates. setStyledBackground calls applyStyleSpacing before it picks a background,
 * and applyShadowWithMargin attaches a ShadowDrawable and then reads that drawable's shadowExtent
 * to shrink the margin it hands to applyMargin. The current activity is shared through
 * MlpContext.activityRef, which setMlpActivity writes and isCurrentMlpActivity reads. Several
 * branches depend on MlpConfig flags that are read at call time.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.ALabelVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpWidgetContainer
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.main.view.fragment.WidgetListBottomSheetFragment
import com.telvilia.mobile.domain.mlp.main.view.handler.DefaultGnbController
import com.telvilia.mobile.domain.mlp.main.view.handler.GnbController
import com.telvilia.mobile.domain.mlp.main.view.handler.TitleBarBehavior
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.dpToFloatPixels
import com.telvilia.mobile.foundation.util.view.dpToPixelSize
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toDp
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelRichText
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Registers a one-shot global layout listener. With relayout true, requestLayout is called first
 * so that a pass gets scheduled. The listener removes itself and runs callback only while the
 * captured observer is still alive. runCatching swallows any exception from the removal or from
 * the callback.
 */
fun View.runOnNextLayout(relayout: Boolean = true, callback: (View) -> Unit) {
    if (relayout) {
        requestLayout()
    }

    // The observer is captured once so that removal targets the same instance the listener was
    // added to.
    val vto: ViewTreeObserver = viewTreeObserver
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            runCatching {
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                    callback(this@runOnNextLayout)
                }
            }
        }
    }
    vto.addOnGlobalLayoutListener(globalLayoutListener)
}

/**
 * Uses the same one-shot pattern, but removal goes through CompatUtils.removeLayoutListener on the
 * view, with no isAlive check. If that removal throws, runCatching skips the callback.
 */
fun View.runOnNextLayoutCompat(relayout: Boolean = true, callback: (View) -> Unit) {
    if (relayout) {
        requestLayout()
    }

    val vto: ViewTreeObserver = viewTreeObserver
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            runCatching {
                CompatUtils.removeLayoutListener(this@runOnNextLayoutCompat, this)
                callback(this@runOnNextLayoutCompat)
            }
        }
    }
    vto.addOnGlobalLayoutListener(globalLayoutListener)
}

/**
 * Spacing is applied before anything else. A shape from createStyleBackground replaces the
 * background and returns early. If styleVO is null or no shape is produced, the plain color is
 * used. For example, a null styleVO gives zeroed padding plus setBackgroundColor(color).
 */
fun View.setStyledBackground(styleVO: StyleVO?, @ColorInt color: Int, isRounded: Boolean = false) {
    applyStyleSpacing(styleVO)
    if (styleVO != null) {
        val bgShape = createStyleBackground(styleVO, context, color, isRounded)

        if (bgShape != null) {
            background = bgShape
            return
        }
    }

    setBackgroundColor(color)
}

/**
 * Does nothing unless layoutParams are MarginLayoutParams, so in that case padding is left
 * untouched too. With a style, the four space values in dp become padding, and the margins come
 * from styleVO.margin or are zeroed when it is null.
 */
fun View.applyStyleSpacing(styleVO: StyleVO?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        if (styleVO != null) {
            setPadding(
                dpToPixels(styleVO.leftSpace, context),
                dpToPixels(styleVO.topSpace, context),
                dpToPixels(styleVO.rightSpace, context),
                dpToPixels(styleVO.bottomSpace, context)
            )

            styleVO.margin?.let { margin ->
                it.setMargins(
                    dpToPixels(margin.left, context),
                    dpToPixels(margin.top, context),
                    dpToPixels(margin.right, context),
                    dpToPixels(margin.bottom, context)
                )
            } ?: it.setMargins(0, 0, 0, 0)
        } else {
            // Without a style, padding is always cleared. Margins are reset only when
            // isStyleMarginResetEnabled() is true; otherwise margins set earlier stay in place.
            setPadding(0, 0, 0, 0)
            if (MlpConfig.isStyleMarginResetEnabled()) {
                it.setMargins(0, 0, 0, 0)
            }
        }
    }
}

/**
 * A null or empty string clears any existing color filter; any other string is parsed by
 * WidgetUtil.parseColor and applied as the filter.
 */
fun ImageView.setTintColor(tintColor: String?) {
    if (!tintColor.isNullOrEmpty()) {
        val color = WidgetUtil.parseColor(tintColor)
        setColorFilter(color)
    } else {
        clearColorFilter()
    }
}

fun Context.dismissDialogFragments(): Boolean {
    // 열려 있는 다이얼로그 프래그먼트가 있으면 하나를 닫고 true를 반환한다.
    val fragments = (ActivityUtil.findActivity(this) as? FragmentActivity)?.supportFragmentManager?.fragments
    if (fragments.isNullOrEmpty()) {
        return false
    }

    // Fragments are checked in the manager's list order and the first match is dismissed, so at
    // most one dialog closes per call. RdsFixDialogFragment always matches, while
    // BottomSheetDialogFragment matches only when its config flag is on. Returns false when the
    // activity is not a FragmentActivity or holds no fragments.
    fragments.forEach {
        when {
            it is RdsFixDialogFragment -> {
                it.dismiss()
                return true
            }

            MlpConfig.isBottomSheetDismissEnabled() && it is BottomSheetDialogFragment -> {
                it.dismiss()
                return true
            }
        }
    }

    return false
}

/**
 * 위젯 리스트 바텀시트([WidgetListBottomSheetFragment])를 닫는다.
 * 자기 자신만(WidgetListBottomSheetFragment)을 대상으로 한다.
 */
fun Context.dismissWidgetListSheet(): Boolean {
    // Searches only the activity's supportFragmentManager list, not child fragment managers.
    // Returns false when no activity is found or it is not a FragmentActivity.
    val fragments = (ActivityUtil.findActivity(this) as? FragmentActivity)?.supportFragmentManager?.fragments
    fragments?.forEach {
        if (it is WidgetListBottomSheetFragment) {
            it.dismiss()
            return true
        }
    }
    return false
}

/**
 * 레이아웃 LayoutParam 을 가져옴 MarginLayoutParam 인 경우 margin 을 세팅.
 */
fun View.applyMargin(margin: MarginVO?) {
    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { margins ->
        margins.setMargins(
            dpToPixels(margin?.left ?: 0, context),
            dpToPixels(margin?.top ?: 0, context),
            dpToPixels(margin?.right ?: 0, context),
            dpToPixels(margin?.bottom ?: 0, context)
        )
    }
}

/**
 * LabelComponentView에 ALabelVO 리스트를 바인딩
 */
@Suppress("UNCHECKED_CAST")
fun LabelComponentView.applyLabels(list: List<*>?) {
    // Because of type erasure, the unchecked cast succeeds for any List whatever its elements;
    // null arrives as null.
    bindLabelRichText(list as? List<ALabelVO>, hasBottomMargin = true)
}

/**
 * A null shadowVO clears both padding and background, so any earlier background is removed as
 * well. Otherwise three shadow layers share one color parsed from shadowVO.color. The corner
 * radius is shadowVO.radius, or defaultRadius when that is null, converted from dp to pixels.
 */
fun View.applyShadow(shadowVO: ShadowVO?, defaultRadius: Int = 4) {
    // shadowVO가 없으면 패딩과 배경(그림자)을 제거한다
    shadowVO ?: run {
        setPadding(0, 0, 0, 0)
        ViewCompat.setBackground(this, null)
        return@applyShadow
    }

    val shadowColor = WidgetUtil.parseColorOrDefault(shadowVO.color, 0x33212B36)

    val shadowList = listOf(
        ShadowLayerData(
            shadowColor,
            0f,
            this.dpToFloatPixels(2),
            this.dpToFloatPixels(4),
            this.dpToFloatPixels(-2)
        ),
        ShadowLayerData(
            shadowColor,
            0f,
            this.dpToFloatPixels(1),
            this.dpToFloatPixels(10),
            0f
        ),
        ShadowLayerData(
            shadowColor,
            0f,
            this.dpToFloatPixels(4),
            this.dpToFloatPixels(5),
            this.dpToFloatPixels(-2)
        )
    )

    ShadowDrawable.attachShadow(this, dpToPixelSize(shadowVO.radius ?: defaultRadius), shadowList)
}

/**
 * Attaches a single shadow layer, then shrinks the given margins by the space the shadow occupies
 * so the view's overall placement stays put.
 */
fun View.applyShadowWithMargin(shadowVO: ShadowVO?, margin: MarginVO?, defaultRadius: Int = 4) {
    // shadowVO가 없으면 패딩과 배경(그림자)을 제거한다
    shadowVO ?: run {
        setPadding(0, 0, 0, 0)
        ViewCompat.setBackground(this, null)
        return@applyShadowWithMargin
    }

    val shadowColor = WidgetUtil.parseColorOrDefault(shadowVO.color, 0x33212B36)

    val shadowList = listOf(
        ShadowLayerData(
            shadowColor,
            0f,
            0f,
            this.dpToFloatPixels(10),
            0f
        )
    )

    val radius = dpToPixelSize(shadowVO.radius ?: defaultRadius)
    ShadowDrawable.attachShadow(this, radius, shadowList)

    // 그림자 영역만큼 margin 을 줄여 전체 위치가 유지되도록 한다
    val shadowExtent = (background as? ShadowDrawable)?.shadowExtent?.toDp(context) ?: 0
    this@applyShadowWithMargin.applyMargin(
        margin?.let {
            // A non-null margin must have all four sides set, or the !! throws. Each side is
            // clamped at zero: left 16 with extent 6 gives 10, and with extent 20 gives 0.
            MarginVO(
                max(it.left!! - shadowExtent, 0),
                max(it.top!! - shadowExtent, 0),
                max(it.right!! - shadowExtent, 0),
                max(it.bottom!! - shadowExtent, 0)
            )
        } ?: MarginVO()
    )
}

/**
 * 뷰 그룹의 클리핑을 꺼서 자식 뷰가 패딩 영역이나 자신의 영역 밖으로도 그려지도록 한다.
 */
fun ViewGroup.disableClipping() {
    clipChildren = false
    clipToPadding = false
}

/**
 * View 의 하단 위치를 Window 기준으로 가져온다.
 */
fun View.getBottomInWindow(): Int {
    val location = IntArray(2)
    getLocationInWindow(location)
    // Index 1 of the location array is the view's top y in the window; adding height gives its
    // bottom edge.
    return location[1] + height
}

/**
 * View의 상단 위치를 Window 기준으로 가져온다.
 */
fun View.getTopInWindow(): Int {
    val location = IntArray(2)
    getLocationInWindow(location)
    return location[1]
}

/**
 * 부모 뷰 하단에 근접해있는지 확인
 */
fun View.isNearParentBottom(percent: Int): Boolean {
    val twParent = IntArray(2)
    val twView = IntArray(2)
    val parentView = parent as? ViewGroup ?: return false

    parentView.getLocationInWindow(twParent)
    this.getLocationInWindow(twView)

    // True when the view's bottom (window y plus measuredHeight) is at or below the parent's
    // bottom minus percent, which is subtracted as a raw pixel count. Example: parent top 100 and
    // height 800 give a bottom of 900; percent 50 sets the threshold at 850; a view at top 700
    // with height 160 ends at 860, so the result is true. Measured heights are used, so results
    // only mean something after measurement.
    return (twView[1] + measuredHeight >= twParent[1] + parentView.measuredHeight - percent)
}

fun Activity.isMainActivity(): Boolean {
    return this is MainActivityInterface
}

fun Activity.isCurrentMlpActivity(): Boolean {
    // False when no activity has been stored or the stored one has been garbage collected.
    return this == MlpContext.activityRef?.get()
}

fun Activity.setMlpActivity() {
    MlpContext.activityRef = WeakReference(this)
}

/**
 * Returns this view's window position minus other's. For example, this at (40, 300) and other at
 * (0, 100) gives (40, 200).
 */
fun View.getOffsetFrom(other: View): Point {
    val point = Point()
    val thisLoc = IntArray(2)

    getLocationInWindow(thisLoc)

    val otherLoc = IntArray(2)
    other.getLocationInWindow(otherLoc)

    point.x = thisLoc[0] - otherLoc[0]
    point.y = thisLoc[1] - otherLoc[1]

    return point
}

/**
 * Walks up the parent chain and returns the first MlpWidgetContainer, which may be this view
 * itself. Returns null once a parent is not a View.
 */
fun View.findWidgetContainer(): MlpWidgetContainer? {
    return when (this) {
        is MlpWidgetContainer -> this
        else -> (parent as? View)?.findWidgetContainer()
    }
}

/**
 * Finds the first adapter item whose entity type equals widgetId and returns the top of that
 * item's laid-out view. Returns 0 in any of these cases: the layout manager is not a
 * LinearLayoutManager, the adapter is not a CommonListAdapter, the item list is empty, no item
 * matches, or the view is not currently laid out. A 0 result therefore also matches a widget
 * sitting exactly at the top.
 */
fun RecyclerView.getWidgetTopOffset(widgetId: String): Int {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return 0
    val adapter = adapter as? CommonListAdapter<*>
    val items = adapter?.itemList

    if (items.isNullOrEmpty()) {
        return 0
    }

    // Every item checked before a match must be a CommonListEntity, or the cast throws.
    val index = items.indexOfFirst { item ->
        (item as CommonListEntity).getEntityType() == widgetId
    }

    if (index < 0) {
        return 0
    }

    // The adapter index is shifted by the value of CompatListViewUtil.b(this) before looking up
    // the position.
    val view = layoutManager.findViewByPosition(index + CompatListViewUtil.b(this))

    return view?.top ?: 0
}

fun createGnbController(activity: Activity, gnbControlView: View?, titleBarBuilder: TitleBarBuilder, titleBarBehavior: TitleBarBehavior): GnbController {
    // When the flag is on and gnbControlView itself implements GnbController, that view is
    // initialized and returned. Otherwise a DefaultGnbController wraps the view, and init is not
    // called there.
    return if (MlpConfig.isCustomGnbControllerEnabled()) {
        (gnbControlView as? GnbController)?.apply {
            init(titleBarBuilder, titleBarBehavior)
        } ?: DefaultGnbController(activity, gnbControlView, titleBarBuilder, titleBarBehavior)
    } else {
        DefaultGnbController(activity, gnbControlView, titleBarBuilder, titleBarBehavior)
    }
}

/**
 * 마지막 줄의 말줄임 여부 체크 (말줄임이 되었을 때 true 반환)
 */
fun TextView.isEllipsized(): Boolean {
    // When there is no layout the line count is 0, so the guard also keeps layout from being read
    // while null. Only the last line's ellipsis count is checked.
    return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
}

/*
 * Wraps an RDS SearchBar so that a tap on the bar or on its text logs a click event, records the
 * current PageNode in page history and opens search through GnbBehavior. The background, border,
 * icon, padding and text color come from A/B test flags. These are applied in init and again
 * whenever updateBackgroundStyle, setBorderStyle, setBorderStyleRes or setCameraMode is called.
 * startHint lays an overlay text view over the edit text and posts a delayed start that plays the
 * search icon GIF once; when the GIF ends, the static icon returns and the hint slides in.
 * stopAnimation cancels that chain. pageNode and parentScreenName are read only at click time, so
 * they take effect as soon as they are set.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.mornitoring.referrer.PageNode
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.selectBorderDrawable
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.roundToInt

/**
 * Owns no view of its own: every part is looked up inside searchBar by id (background_view,
 * edit_text, icon_view, search_bar_left_area, animation_text_view), and almost every step is
 * skipped when its lookup returns null.
 */
class RdsSearchBar(
    val searchBar: SearchBar
) {
    /**
     * All three dependencies come from application-level Hilt entry points at construction, so
     * searchBar's context must reach a Hilt application.
     */
    private val gnbBehavior: GnbBehavior = EntryPointAccessors.fromApplication(searchBar.context,
        CommonUiModuleEntryPoint::class.java
    ).getGnbBehavior()
    private val engModeWrapper: EngModeWrapper = EntryPointAccessors.fromApplication(searchBar.context,
        CommonModuleEntryPoint::class.java
    ).getEngModeWrapper()
    private val referrerStore: ReferrerStore = EntryPointAccessors.fromApplication(searchBar.context,
        CommonModuleEntryPoint::class.java
    ).getReferrerStore()
    /**
     * Sent with the click log and passed to onSearchClick; stays null until setParentScreenName is
     * called.
     */
    private var parentScreenName: String? = null
    /**
     * Added to page history on each click, but only when non-null.
     */
    private var pageNode: PageNode? = null
    /**
     * The delayed start posted by startHint, kept so that a later startHint or stopAnimation can
     * remove it before it runs.
     */
    private var animationRunnable: Runnable? = null
    /**
     * A color resource id, not a resolved color; ContextCompat resolves it at each use.
     */
    private val defaultTextColor = R.color.rds_bluegray_700

    /**
     * The borderless variant makes the outer bar transparent, so only the rounded background_view
     * shows; otherwise the bar is white behind it.
     */
    init {
        if (CommonABTestMap.isBorderlessSearchBarEnabled()) {
            searchBar.setBackgroundColor(ContextCompat.getColor(searchBar.context, R.color.rds_transparent))
        } else {
            searchBar.setBackgroundColor(ContextCompat.getColor(searchBar.context, R.color.rds_white))
        }
        // Both the bar and its text call doSearch with default arguments, so every tap here is
        // logged as a regular search with no keyword.
        searchBar.setOnBarClickListener { doSearch() }
        val textView: TextView = searchBar.getEditText()
        ClickHookDispatcher.setOnClickListener(textView) { doSearch() }
        // 16sp matches the overlay text size set in styleAnimationTextView, so hint and overlay
        // text line up.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor(searchBar.context.getColorSafely(R.color.rds_bluegray_900))
    }

    /**
     * 검색바 배경 스타일 업데이트
     * A/B 테스트 결과에 따라 테두리 없는 배경 또는 테두리 배경 적용
     */
    fun updateBackgroundStyle() {
        // Replaces background_view's background with a resource, so any stroke or radius applied
        // earlier by setBorderStyle or setBorderStyleRes is lost.
        if (CommonABTestMap.isBorderlessSearchBarEnabled()) {
            val backgroundView: ConstraintLayout? = searchBar.findViewById(R.id.background_view)
            backgroundView?.setBackgroundResource(R.drawable.common_bg_rect_white_round_corner_44dp)
        } else {
            val backgroundView: ConstraintLayout? = searchBar.findViewById(R.id.background_view)
            backgroundView?.setBackgroundResource(selectBorderDrawable(R.drawable.common_bg_rect_white_stroke_black_fine_round_corner_44dp))
        }
    }

    /**
     * 플레이스홀더 텍스트 설정
     * @param defaultText 기본 텍스트
     */
    fun setPlaceholder(defaultText: String) {
        // When the eng-mode label is non-empty and primary bit 1 is set, that label, converted by
        // DateUtil.toNormalDateString, is shown instead of defaultText.
        if (StringUtil.isNotEmpty(engModeWrapper.getLabel()) && engModeWrapper.isPrimaryBitSet(1)) {
            searchBar.setTextWithNotify(DateUtil.toNormalDateString(engModeWrapper.getLabel()), false)
        } else {
            searchBar.setTextWithNotify(defaultText, false)
        }
    }

    /**
     * PageNode 설정
     * @param pageNode 페이지 노드
     */
    fun setPageNode(pageNode: PageNode) {
        this.pageNode = pageNode
    }

    /**
     * 검색바 상위 화면명 설정
     * @param parentScreenName 상위 화면명
     */
    fun setParentScreenName(parentScreenName: String) {
        this.parentScreenName = parentScreenName
    }

    /**
     * 검색바 가시성 설정
     * @param visibility 가시성 설정
     */
    fun setSearchBarVisibility(visibility: Int) {
        searchBar.setVisibility(visibility)
    }

    /**
     * 검색바 보더 스타일 업데이트
     * @param strokeWidthDp 선 두께(dp)
     * @param cornerRadiusDp 모서리 반경(dp)
     */
    fun setBorderStyle(strokeWidthDp: Float, cornerRadiusDp: Int) {
        // Changes nothing unless background_view currently has a GradientDrawable background.
        val backgroundView = searchBar.findViewById<ConstraintLayout>(R.id.background_view)
        if (backgroundView != null) {
            val backgroundDrawable = backgroundView.background
            if (backgroundDrawable is GradientDrawable) {
                // newDrawable().mutate() gives a separate copy, so other views built from the same
                // drawable resource keep their own stroke and radius.
                val newDrawable =
                    backgroundDrawable.getConstantState()?.newDrawable()?.mutate()
                if (newDrawable is GradientDrawable) {
                    // 선 두께 업데이트
                    val strokeWidthPx: Int =
                        searchBar.context.dpToPx(strokeWidthDp).roundToInt()
                    // The stroke color is always rds_black, whatever color the old drawable used.
                    newDrawable.setStroke(
                        strokeWidthPx,
                        searchBar.context.getColorSafely(com.telvilia.mobile.rds.extension.R.color.rds_black)
                    )

                    // 모서리 반경 업데이트
                    val cornerRadiusPx: Float = searchBar.context.dpToPxFloat(cornerRadiusDp)
                    newDrawable.setCornerRadius(cornerRadiusPx)

                    // 업데이트된 drawable 적용
                    backgroundView.setBackground(newDrawable)
                }
            }
        }
    }

    /**
     * 검색바 보더 스타일 업데이트 (정수 dp 사용)
     * @param strokeWidthDp 선 두께(dp)
     * @param cornerRadiusDp 모서리 반경(dp)
     */
    fun setBorderStyleRes(strokeWidthDp: Int, cornerRadiusDp: Int) {
        // Same steps as setBorderStyle, but the integer stroke width goes through dpToPxRounded
        // instead of rounding a float result here.
        val backgroundView = searchBar.findViewById<ConstraintLayout>(R.id.background_view)
        if (backgroundView != null) {
            val backgroundDrawable = backgroundView.background
            if (backgroundDrawable is GradientDrawable) {
                val newDrawable =
                    backgroundDrawable.getConstantState()?.newDrawable()?.mutate()
                if (newDrawable is GradientDrawable) {
                    // 선 두께 업데이트
                    val strokeWidthPx: Int =
                        searchBar.context.dpToPxRounded(strokeWidthDp)
                    newDrawable.setStroke(
                        strokeWidthPx,
                        searchBar.context.getColorSafely(com.telvilia.mobile.rds.extension.R.color.rds_black)
                    )

                    // 모서리 반경 업데이트
                    val cornerRadiusPx: Float = searchBar.context.dpToPxFloat(cornerRadiusDp)
                    newDrawable.setCornerRadius(cornerRadiusPx)

                    // 업데이트된 drawable 적용
                    backgroundView.setBackground(newDrawable)
                }
            }
        }
    }

    /**
     * 검색 클릭 처리
     * @param isRegularSearch 클릭 로그 전송 여부
     * @param keyword 검색 키워드 (선택적)
     */
    private fun doSearch(isRegularSearch: Boolean = true, keyword: String? = null) {
        // Only regular searches send a GnbTopSearchClick; the builder's third argument is true
        // only when a non-empty keyword is passed, which neither caller in this class does.
        if (isRegularSearch) {
            val builder =
                GnbTopSearchClick.Builder(null, null, !keyword.isNullOrEmpty(), 0L)
                    .setParentView(parentScreenName)
            // The referrer is read at click time, so it reflects the screen tracked at that
            // moment.
            builder.putExtra("currentView", referrerStore.getTrackingReferrer())
            if (!keyword.isNullOrEmpty()) {
                builder.setTargetKeyword(keyword)
            }
            val schema = builder.build()
            FluentLogger.createEventBuilder().withSchema(schema).send()
        }
        // Navigation needs an Activity; if the context doesn't resolve to one, the event is still
        // sent but nothing opens.
        val activity: Activity? = ActivityUtil.findActivity(searchBar.context)
        if (activity != null) {
            // The activity's contribution state is cleared before the search screen is opened.
            if (activity is ContributionContext) {
                (activity as ContributionContext).clearContribution()
            }
            // 히스토리 저장
            val pageNode = this.pageNode
            if (pageNode != null) {
                EntryPointAccessors.fromApplication(
                    activity,
                    CommonModuleEntryPoint::class.java
                ).getPageHistoryStore().addPage(pageNode)
            }
            // The second argument is always null from here; parentScreenName may still be null if
            // it was never set.
            gnbBehavior.onSearchClick(activity, null, parentScreenName)
        }
    }

    /**
     * 힌트 텍스트 애니메이션 시작
     * @param hint 힌트 텍스트
     */
    fun startHint(hint: String) {
        // 기존 애니메이션 중단
        val previousRunnable = animationRunnable
        // Removing the earlier runnable means rapid repeated calls leave only one delayed start
        // pending.
        if (previousRunnable != null) {
            searchBar.removeCallbacks(previousRunnable)
        }

        // If an overlay already exists, this keeps it with its current text and does not apply the
        // new hint.
        addAnimationText(hint)

        // 아이콘 변경
        searchBar.setIconImageResource(R.drawable.ic_search_animated)

        // 실제 애니메이션 시작을 위한 Runnable 생성 및 실행
        val runnable = Runnable { startAnimation() }
        animationRunnable = runnable
        searchBar.postDelayed(runnable, 500L)
    }

    /**
     * 애니메이션 텍스트 뷰 추가
     *
     * @param hint 힌트 텍스트
     */
    private fun addAnimationText(hint: String) {
        // Returns without changes when the edit text or background is missing, or when an overlay
        // was already added.
        val editText = searchBar.findViewById<EditText>(R.id.edit_text)
        if (editText == null) {
            return
        }
        val backgroundView: ViewGroup? = searchBar.findViewById<ViewGroup>(R.id.background_view)
        if (backgroundView == null) {
            return
        }
        val existing: View? = backgroundView.findViewById(R.id.animation_text_view)
        if (existing != null) {
            return
        }
        // Clearing the edit text's own hint keeps it from showing through beneath the overlay.
        editText.setHint("")
        backgroundView.addView(createAnimationTextView(editText, hint))
    }

    /** 애니메이션 텍스트 뷰를 생성하고 스타일을 적용합니다  */
    private fun createAnimationTextView(editText: EditText, hint: String): SlideUpAnimationTextView {
        val context = searchBar.context

        // 애니메이션 텍스트 뷰 생성 및 스타일 설정
        val animationTextView = SlideUpAnimationTextView(context)
        // This id lets addAnimationText, startAnimationTextView and stopAnimation find the overlay
        // again later.
        animationTextView.setId(R.id.animation_text_view)
        styleAnimationTextView(animationTextView, editText)
        animationTextView.setAnimationText(hint)

        // 레이아웃 파라미터 설정
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Pinning all four edges to edit_text with a MATCH_CONSTRAINT width places the overlay
        // exactly over the edit text. This requires background_view to be the ConstraintLayout
        // parent of edit_text.
        layoutParams.startToStart = R.id.edit_text
        layoutParams.endToEnd = R.id.edit_text
        layoutParams.topToTop = R.id.edit_text
        layoutParams.bottomToBottom = R.id.edit_text
        animationTextView.setLayoutParams(layoutParams)
        return animationTextView
    }

    /** 애니메이션 텍스트 뷰 스타일 설정  */
    private fun styleAnimationTextView(animationTextView: SlideUpAnimationTextView, editText: EditText) {
        // 기본 스타일 설정
        animationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // A single line with an end ellipsis keeps a long hint inside the edit text's width.
        animationTextView.setMaxLines(1)
        animationTextView.setEllipsize(TextUtils.TruncateAt.END)
        animationTextView.setTextColor(ContextCompat.getColor(searchBar.context, defaultTextColor))

        // 클릭 리스너 설정 (EditText와 동일한 동작)
        ClickHookDispatcher.setOnClickListener(animationTextView) {
            // Taps on the overlay are forwarded as a click on the edit text, so the overlay does
            // not swallow them.
            editText.performClick()
        }

        // 패딩을 EditText와 동일하게 설정
        animationTextView.setPadding(
            editText.paddingLeft,
            editText.paddingTop,
            editText.paddingRight,
            editText.paddingBottom
        )
    }

    /**
     * Does nothing without icon_view. Only a GifDrawable gets the single loop and the end
     * callback; with any other drawable the icon stays as loaded and the hint never slides in.
     */
    private fun startAnimation() {
        val iconView = searchBar.findViewById<ImageView>(R.id.icon_view)
        if (iconView == null) {
            return
        }
        ImageLoader.requesterFromContext(searchBar.context).load(R.drawable.ic_search_animated)
            .doAnimate()
            .fitCenter()
            .into(iconView) { _, _ ->
                iconView.post {
                    // The drawable is read inside a post on iconView, not directly in the load
                    // callback.
                    val drawable: Drawable? = iconView.getDrawable()
                    if (drawable is GifDrawable) {
                        // 반복을 1회로 제한
                        drawable.setLoopCount(1)

                        // AnimationCallback 등록
                        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)

                                // 애니메이션 종료 시 기본 아이콘으로 복원 후 텍스트 애니메이션 시작
                                iconView.setImageResource(searchIconResId)
                                startAnimationTextView()
                            }
                        })
                    }
                }
            }
    }

    /**
     * Does nothing if addAnimationText never added the overlay, for example when edit_text or
     * background_view was missing.
     */
    private fun startAnimationTextView() {
        val animationTextView = searchBar.findViewById<SlideUpAnimationTextView>(R.id.animation_text_view)
        if (animationTextView == null) {
            return
        }
        animationTextView.animateText(1L, 300L)
    }

    /**
     * 카메라 모드로 전환합니다.
     *
     * @param showAnimation 애니메이션 표시 여부 (현재 카메라 모드에서는 미사용)
     * @param showCameraMode 카메라 모드 표시 여부
     * @param cameraClickListener 카메라 아이콘 클릭 리스너
     */
    fun setCameraMode(
        showAnimation: Boolean,
        showCameraMode: Boolean,
        cameraClickListener: Function0<Unit>?
    ) {
        // Camera mode hides the built-in icon, grays the text, sets a 16dp left padding, uses the
        // stroke border drawable and adds a right-side camera icon. With a null listener, tapping
        // that icon does nothing.
        if (showCameraMode) {
            searchBar.getEditText().setMinHeight(dpToPixels(44, searchBar.context))
            searchBar.setIconImageVisibility(View.GONE)
            searchBar.setTextColor(ContextCompat.getColor(searchBar.context, R.color.rds_bluegray_600))
            WidgetUtil.setLeftPadding(
                searchBar.findViewById<View>(R.id.search_bar_left_area),
                dpToPixels(16, searchBar.context)
            )
            // If background_view is missing, the method returns after the padding and color
            // changes, with no border and no camera icon.
            val backgroundView = searchBar.findViewById<ConstraintLayout>(R.id.background_view) ?: return
            backgroundView.setBackgroundResource(selectBorderDrawable(R.drawable.common_bg_rect_white_stroke_black_round_corner_44dp))
            addSearchIconView(
                backgroundView,
                R.drawable.ic_camera_star_outline,
                View.OnClickListener {
                    if (cameraClickListener != null) {
                        cameraClickListener.invoke()
                    }
                })
        } else {
            // Outside camera mode, showAnimation only decides whether the icon resource is reset.
            updateSearchBarStyle(showAnimation)
        }
    }

    /**
     * 검색바 스타일을 업데이트합니다.
     * 애니메이션 중이면 아이콘 이미지는 변경하지 않습니다.
     */
    private fun updateSearchBarStyle(showAnimation: Boolean) {
        searchBar.getEditText().setMinHeight(dpToPixels(44, searchBar.context))

        // Skipping this while animating keeps the animated icon set by startHint from being
        // replaced.
        if (!showAnimation) {
            searchBar.setIconImageResource(searchIconResId)
        }

        val iconView = searchBar.findViewById<View>(R.id.icon_view)
        if (iconView != null) {
            val layoutParams = iconView.getLayoutParams()
            if (layoutParams != null) {
                // The existing layout params are changed in place to a 20dp square.
                layoutParams.width = dpToPixels(20, searchBar.context)
                layoutParams.height = dpToPixels(20, searchBar.context)
            }
        }

        val backgroundView = searchBar.findViewById<ConstraintLayout>(R.id.background_view) ?: return
        // With the right-icon variant, the built-in left icon is hidden and a separate icon is
        // added at the right end with a 16dp left padding. Otherwise the left icon stays visible
        // with a 12dp padding.
        if (CommonABTestMap.isRightSearchIconEnabled()) {
            // 아이콘 Left 패딩 설정
            WidgetUtil.setLeftPadding(
                searchBar.findViewById<View>(R.id.search_bar_left_area),
                dpToPixels(16, searchBar.context)
            )
            searchBar.setIconImageVisibility(View.GONE)
            addSearchIconView(backgroundView, searchIconResId)
        } else {
            // 아이콘 Left 패딩 설정
            WidgetUtil.setLeftPadding(
                searchBar.findViewById<View>(R.id.search_bar_left_area),
                dpToPixels(12, searchBar.context)
            )
            searchBar.setIconImageVisibility(View.VISIBLE)
        }

        // ABTest 결과에 따른 배경 스타일 적용
        if (CommonABTestMap.isBorderlessSearchBarEnabled()) {
            searchBar.setTextColor(ContextCompat.getColor(searchBar.context, defaultTextColor))
            backgroundView.setBackgroundResource(R.drawable.common_bg_rect_white_round_corner_44dp)
        } else {
            backgroundView.setBackgroundResource(selectBorderDrawable(R.drawable.common_bg_rect_white_stroke_black_fine_round_corner_44dp))
            searchBar.setTextColor(ContextCompat.getColor(searchBar.context, R.color.rds_bluegray_600))
        }
    }

    /**
     * Icons added here are marked with a true tag under R.id.search_icon_view. Any earlier marked
     * icon is removed first, so switching between camera mode and the right-icon style leaves only
     * one added icon.
     */
    private fun addSearchIconView(
        layout: ConstraintLayout,
        iconRes: Int,
        listener: View.OnClickListener? = null
    ) {
        // 기존에 이미 있다면 삭제
        val existing: View? = layout.children
            .firstOrNull { it.getTag(R.id.search_icon_view) == true }
        if (existing != null) layout.removeView(existing)

        // The click listener is attached only when one is given, so the right search icon gets
        // none.
        val iconView = ImageView(searchBar.context).apply {
            setImageDrawable(searchBar.context.getDrawableSafely(iconRes))
            setTag(R.id.search_icon_view, true)
            if (listener != null) ClickHookDispatcher.setOnClickListener(this, listener)
        }

        iconView.applyIconLayout(0)
        layout.addView(iconView)
    }

    /**
     * Centers the view vertically at the parent's right edge, with 16dp padding on each side.
     * rightToRight anchors to the physical right, not to the layout end, so the icon stays right
     * in RTL layouts too.
     */
    private fun View.applyIconLayout(endMarginDp: Int) {
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(Dp.toPx(16, context), 0, Dp.toPx(16, context), 0)
        lp.marginEnd = dpToPixels(endMarginDp, context)

        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        // constrainedWidth keeps the wrap-content width within the parent's constraints.
        lp.constrainedWidth = true

        layoutParams = lp
    }

    /**
     * 애니메이션을 중지합니다.
     */
    fun stopAnimation() {
        // 힌트 애니메이션 중지
        val runnable = animationRunnable
        // Cancels a start that startHint posted but that has not run yet.
        if (runnable != null) {
            searchBar.removeCallbacks(runnable)
            animationRunnable = null
        }

        // GIF 애니메이션 중지
        val iconView: ImageView? = searchBar.findViewById(R.id.icon_view)
        if (iconView != null) {
            val drawable = iconView.getDrawable()
            // Clearing the callbacks keeps onAnimationEnd from later restoring the icon and
            // sliding the text after the stop.
            if (drawable is GifDrawable) {
                val gifDrawable = drawable as GifDrawable
                gifDrawable.stop()
                gifDrawable.clearAnimationCallbacks()
            }
            // The static icon is set whether or not a GIF was playing.
            iconView.setImageResource(searchIconResId)
        }

        // 애니메이션 텍스트뷰 상태 리셋
        val animationTextView: SlideUpAnimationTextView? = searchBar.findViewById(R.id.animation_text_view)
        if (animationTextView != null) {
            // The overlay stays attached; only its animation state is reset.
            animationTextView.resetAnimation()
        }
    }

    /**
     * Re-evaluated on every read, so a changed A/B flag takes effect at the next icon reset.
     */
    private val searchIconResId: Int
        get() = if (CommonABTestMap.isLargeSearchIconEnabled()) {
            R.drawable.ic_search_large_outline_20dp
        } else {
            R.drawable.ic_search_black_20dp
        }
}

/*
 * Builds the custom content view of a material snackbar. It is a ConstraintLayout that inflates
 * one of four layouts, picked by the applyLayoutFix constructor flag and the
 * SNACK_BAR_USE_TEXT_BUTTON feature switch, and paints itself with a rounded GradientDrawable.
 * Callers set the plain content properties, may call applyTheme, and then call applyContent to
 * push those values into the child views. Icon placement waits for the first pre-draw, when the
 * text's wrapped line count is known. Clicks anywhere on the view go to actionListener, and the
 * snackbar's content animation callbacks do nothing.
 */
package com.telvilia.mobile.rds.units.snackbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.applyAlphaIfOpaque
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorForViewState
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.parts.util.setVisibleIfDrawable
import com.telvilia.mobile.rds.parts.util.spToPx
import com.telvilia.mobile.rds.units.R
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val applyLayoutFix: Boolean = false
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTransientBottomBar.ContentViewCallback, View.OnClickListener {

    /**
     * This drawable is changed by the cornerRadius and backgroundColor setters and by applyTheme.
     * It becomes the view's background only when SNACK_BAR_SUPPORT_THEME is on.
     */
    private val background: GradientDrawable = GradientDrawable()
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            background.cornerRadius = value
        }
    var backgroundColor: ColorStateList? = null
        set(value) {
            field = value
            background.setColor(getColorForViewState(value))
        }

    /**
     * These properties have no setters that touch the views, so a change shows only on the next
     * applyContent call.
     */
    var text: CharSequence? = null
    var action: CharSequence? = null
    var actionListener: OnClickListener? = null
    var hasEndArrow: Boolean = false
    var startIcon: Drawable? = null
    var startIconTintColor: ColorStateList? = null
    /**
     * Stored so that updateEndIconTint can pick the arrow tint after applyTheme has run.
     */
    private var theme: Theme? = null

    val textView: TextView
    private val startIconView: ImageView
    private val endButton: TextView
    /**
     * Stays null when applyLayoutFix is set, because that path moves startIconView by its margin
     * instead of by a guideline.
     */
    private val iconBottomGuide: Guideline?

    init {
        // The first lambda is the branch for when the text-button feature is on, and the second is
        // the fallback. The inflated layout decides whether endButton is a TextButton.
        if (applyLayoutFix) {
            RdsLibraryFeatureControlProvider.getFeatureControl().run(
                RdsLibraryFeatureControlKey.SNACK_BAR_USE_TEXT_BUTTON.featureId,
                {
                    // 1) UseTextButton + LayoutFix
                    inflate(context, R.layout.rds_snackbar_content_layout_fix_v3, this)
                },
                {
                    // 2) NoTextButton + LayoutFix
                    inflate(context, R.layout.rds_snackbar_content_layout_fix_v2, this)
                },
            )
        } else {
            RdsLibraryFeatureControlProvider.getFeatureControl().run(
                RdsLibraryFeatureControlKey.SNACK_BAR_USE_TEXT_BUTTON.featureId,
                {
                    // 3) UseTextButton + NoLayoutFix
                    inflate(context, R.layout.rds_snackbar_content_use_text_button, this)
                },
                {
                    // 4) NoTextButton + NoLayoutFix
                    inflate(context, R.layout.rds_snackbar_content, this)
                },
            )
        }
        // Sets a 48dp floor on height, so a single short line still gives a full-size bar.
        minHeight = context.dpToPxRounded(48)
        // The view listens to its own clicks through ClickHookDispatcher, and onClick forwards
        // them to actionListener.
        ClickHookDispatcher.setOnClickListener(this, this)

        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            RdsLibraryFeatureControlKey.SNACK_BAR_SUPPORT_THEME.featureId,
            {
                // Goes through the property setters, so the shared background field gets this
                // radius and color before it is installed.
                cornerRadius = context.getDimensionSafely(R.dimen.snack_bar_conner_radius)
                this@SnackBarContentView.backgroundColor = ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_900))
                ViewCompat.setBackground(this@SnackBarContentView, background)
            },
            {
                // This local drawable has the same name as the field, so later calls to applyTheme
                // or the setters do not change the background installed here.
                val background = GradientDrawable().apply {
                    cornerRadius = context.getDimensionSafely(R.dimen.snack_bar_conner_radius)
                    setColor(context.getColorSafely(R.color.rds_bluegray_900))
                }
                ViewCompat.setBackground(this@SnackBarContentView, background)
            },
        )

        // Each of these ids must exist in whichever layout was inflated above.
        textView = findViewById(R.id.text_view)
        startIconView = findViewById(R.id.start_icon_view)
        endButton = findViewById(R.id.end_button)
        iconBottomGuide = if (applyLayoutFix) null else findViewById(R.id.icon_bottom_guide)
    }

    /**
     * Left empty, so the content does not animate apart from the bar that holds it.
     */
    override fun animateContentIn(delay: Int, duration: Int) {

    }

    override fun animateContentOut(delay: Int, duration: Int) {

    }

    /**
     * RLUX_DARK and RLUX both get square corners, a bluegray background at 0.8 alpha (800 and 1000
     * respectively) and white button text. Any other theme, including null, gets the default
     * corner radius, opaque bluegray 900 and blue 400 text.
     */
    fun applyTheme(theme: Theme?) {
        this.theme = theme
        when (theme) {
            Theme.RLUX_DARK -> {
                cornerRadius = 0f
                backgroundColor =
                    ColorStateList.valueOf(
                        context.getColorSafely(R.color.rds_bluegray_800)
                            .applyAlphaIfOpaque(0.8f)
                    )

                endButton.setTextColor(context.getColorStateListSafely(R.color.rds_white))
            }
            Theme.RLUX -> {
                cornerRadius = 0f
                backgroundColor =
                    ColorStateList.valueOf(
                        context.getColorSafely(R.color.rds_bluegray_1000)
                            .applyAlphaIfOpaque(0.8f)
                    )

                endButton.setTextColor(context.getColorStateListSafely(R.color.rds_white))
            }

            else -> {
                cornerRadius = context.getDimensionSafely(R.dimen.snack_bar_conner_radius)
                backgroundColor =
                    ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_900))

                endButton.setTextColor(context.getColorStateListSafely(R.color.rds_blue_400))
            }
        }

        updateEndIconTint()
    }

    /**
     * Passes this view rather than v, so the listener always receives the whole snackbar content.
     */
    override fun onClick(v: View?) {
        actionListener?.onClick(this)
    }

    /**
     * Order matters: the text is set first, so the pre-draw pass below measures the new text's
     * line count.
     */
    fun applyContent() {
        textView.text = text
        applyStartIconStyle()
        bindEndButton()
        val targetView = textView

        // 첫 draw 전에 줄 수에 맞춰 아이콘 위치를 조정
        val viewTreeObserver = targetView.viewTreeObserver
        // The listener fires once, after layout and before drawing, and returns true so that frame
        // still draws. The observer captured here can stop being alive after the view is attached,
        // so removal falls back to the view's current observer.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                applyLineCount(textView.lineCount)
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    targetView.viewTreeObserver
                        .removeOnPreDrawListener(this)
                }
                return true
            }
        })
    }

    private fun bindEndButton() {
        endButton.text = action
        // The arrow is added only when the inflated layout gave a TextButton and hasEndArrow is
        // set. The tint is refreshed right away because the drawable is new.
        if (endButton is TextButton && hasEndArrow) {
            (endButton as TextButton).endIcon = context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
            updateEndIconTint()
        }

        // With a text button, an arrow alone keeps the button visible: action "" plus hasEndArrow
        // true gives VISIBLE. Without a text button, only a non-empty action shows it.
        RdsLibraryFeatureControlProvider.getFeatureControl().run(
            RdsLibraryFeatureControlKey.SNACK_BAR_USE_TEXT_BUTTON.featureId,
            {
                // UseTextButton
                endButton.visibility =
                    if (action.isNullOrEmpty() && !hasEndArrow) View.GONE else View.VISIBLE
            },
            {
                // NoTextButton
                endButton.visibility = if (action.isNullOrEmpty()) View.GONE else View.VISIBLE
            },
        )
    }

    /**
     * Keeps the start icon level with the first text line when the text wraps, and centered for a
     * single line.
     */
    private fun applyLineCount(lineCount: Int) {
        if (applyLayoutFix) {
            (startIconView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Moves the icon by its 16sp height minus the top padding. For example, 16sp =
                // 48px and 12px of padding give a 36px top margin. The margin is 0 for a single
                // line.
                topMargin = if (lineCount > 1) {
                    val paddingTop = context.resources.getDimensionPixelOffset(R.dimen.snack_bar_padding_top)
                    val startIconHeight = spToPx(context, 16)
                    startIconHeight - paddingTop
                } else {
                    0
                }
            }
        } else {
            // The icon is constrained to this guideline, so moving it changes where the icon sits.
            iconBottomGuide?.run {
                if (lineCount > 1) {
                    // For several lines, the guide is placed the top padding plus 16sp from the
                    // top. The end offset is set to -1, the value ConstraintLayout treats as
                    // unset, so the begin offset applies.
                    setGuidelineBegin(
                        context.resources.getDimensionPixelOffset(R.dimen.snack_bar_padding_top)
                            + spToPx(context, 16)
                    )
                    setGuidelineEnd(ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    // For a single line, the begin offset is cleared and the guide is placed the
                    // bottom padding from the bottom edge.
                    setGuidelineBegin(ViewGroup.LayoutParams.MATCH_PARENT)
                    setGuidelineEnd(
                        context.resources.getDimensionPixelOffset(R.dimen.snack_bar_padding_bottom)
                    )
                }
            }
        }
    }

    /**
     * Both the tint and the visibility follow startIcon, so clearing the icon and calling
     * applyContent again updates the view.
     */
    private fun applyStartIconStyle() {
        startIconView.setImageDrawableTinted(startIcon, startIconTintColor)
        startIconView.setVisibleIfDrawable(startIcon)
    }

    /**
     * Matches the arrow tint to the button text color that applyTheme chose. It does nothing when
     * endButton is a plain TextView.
     */
    private fun updateEndIconTint() {
        (endButton as? TextButton)?.run {
            if (theme == Theme.RLUX_DARK || theme == Theme.RLUX) {
                endIconTintColor = context.getColorStateListSafely(R.color.rds_white)
            } else {
                endIconTintColor = context.getColorStateListSafely(R.color.rds_blue_400)
            }
        }
    }
}

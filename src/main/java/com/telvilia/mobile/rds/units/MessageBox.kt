/*
 * Builds a message box view: a rounded background in one solid colour, a start icon or image, an
 * optional title, body text, and an optional end control (icon, container button or text button)
 * that is inflated only when needed. Attributes come from XML or a Style resource through
 * initAttributes, which routes most values through the property setters so each setter re-applies
 * its own part of the view. Their order matters, because icon sizing and margins read
 * startIconType, title visibility and topPadding, which are set earlier. show places the box
 * inside a NudgingSnackBar, optionally with a layered shadow; hide or a downward fling dismisses
 * it. A GestureDetector sends each tap either to the end icon's enlarged hit area or to the box
 * itself.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.Type
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.extendTouchArea
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.getDimensionSafely
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.toRoundedDrawable
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.snackbar.NudgingSnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The constructor inflates the layout and reads attrs with defStyleAttr. create and applyStyle
 * read attributes again from a Style resource. On such a pass, attributes with non-null defaults
 * in initAttributes are reset even when the style omits them, while nullable values such as
 * solidColor or startIcon change only when present.
 */
class MessageBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each entry names a style resource that create and applyStyle pass as styleRes to
     * obtainStyledAttributes. The enum holds no colours or sizes itself; all of the look comes
     * from those resources.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        FILL_BLUEGRAY_SMALL(R.style.MessageBox_Fill_Bluegray_Small),
        FILL_BLUEGRAY_MEDIUM(R.style.MessageBox_Fill_Bluegray_Medium),

        TINT_BLUEGRAY_SMALL(R.style.MessageBox_Tint_Bluegray_Small),
        TINT_BLUEGRAY_MEDIUM(R.style.MessageBox_Tint_Bluegray_Medium),

        FILL_RED_SMALL(R.style.MessageBox_Fill_Red_Small),
        FILL_RED_MEDIUM(R.style.MessageBox_Fill_Red_Medium),

        TINT_RED_SMALL(R.style.MessageBox_Tint_Red_Small),
        TINT_RED_MEDIUM(R.style.MessageBox_Tint_Red_Medium),

        FILL_ORANGE_SMALL(R.style.MessageBox_Fill_Orange_Small),
        FILL_ORANGE_MEDIUM(R.style.MessageBox_Fill_Orange_Medium),

        TINT_ORANGE_SMALL(R.style.MessageBox_Tint_Orange_Small),
        TINT_ORANGE_MEDIUM(R.style.MessageBox_Tint_Orange_Medium),

        FILL_GREEN_SMALL(R.style.MessageBox_Fill_Green_Small),
        FILL_GREEN_MEDIUM(R.style.MessageBox_Fill_Green_Medium),

        TINT_GREEN_SMALL(R.style.MessageBox_Tint_Green_Small),
        TINT_GREEN_MEDIUM(R.style.MessageBox_Tint_Green_Medium),

        FILL_TEAL_SMALL(R.style.MessageBox_Fill_Teal_Small),
        FILL_TEAL_MEDIUM(R.style.MessageBox_Fill_Teal_Medium),

        TINT_TEAL_SMALL(R.style.MessageBox_Tint_Teal_Small),
        TINT_TEAL_MEDIUM(R.style.MessageBox_Tint_Teal_Medium),

        FILL_LIGHTBLUE_SMALL(R.style.MessageBox_Fill_Lightblue_Small),
        FILL_LIGHTBLUE_MEDIUM(R.style.MessageBox_Fill_Lightblue_Medium),

        TINT_LIGHTBLUE_SMALL(R.style.MessageBox_Tint_Lightblue_Small),
        TINT_LIGHTBLUE_MEDIUM(R.style.MessageBox_Tint_Lightblue_Medium),

        FILL_BLUE_SMALL(R.style.MessageBox_Fill_Blue_Small),
        FILL_BLUE_MEDIUM(R.style.MessageBox_Fill_Blue_Medium),

        TINT_BLUE_SMALL(R.style.MessageBox_Tint_Blue_Small),
        TINT_BLUE_MEDIUM(R.style.MessageBox_Tint_Blue_Medium),

        FILL_INDIGO_SMALL(R.style.MessageBox_Fill_Indigo_Small),
        FILL_INDIGO_MEDIUM(R.style.MessageBox_Fill_Indigo_Medium),

        TINT_INDIGO_SMALL(R.style.MessageBox_Tint_Indigo_Small),
        TINT_INDIGO_MEDIUM(R.style.MessageBox_Tint_Indigo_Medium),

        FILL_PURPLE_SMALL(R.style.MessageBox_Fill_Purple_Small),
        FILL_PURPLE_MEDIUM(R.style.MessageBox_Fill_Purple_Medium),

        TINT_PURPLE_SMALL(R.style.MessageBox_Tint_Purple_Small),
        TINT_PURPLE_MEDIUM(R.style.MessageBox_Tint_Purple_Medium),

        FILL_MAGENTA_SMALL(R.style.MessageBox_Fill_Magenta_Small),
        FILL_MAGENTA_MEDIUM(R.style.MessageBox_Fill_Magenta_Medium),

        TINT_MAGENTA_SMALL(R.style.MessageBox_Tint_Magenta_Small),
        TINT_MAGENTA_MEDIUM(R.style.MessageBox_Tint_Magenta_Medium),

        FILL_YELLOW_SMALL(R.style.MessageBox_Fill_Yellow_Small),
        FILL_YELLOW_MEDIUM(R.style.MessageBox_Fill_Yellow_Medium),

        TINT_YELLOW_SMALL(R.style.MessageBox_Tint_Yellow_Small),
        TINT_YELLOW_MEDIUM(R.style.MessageBox_Tint_Yellow_Medium),
    }

    /**
     * Resource ids for sizing and decorating the start icon. applyStartIconType reads the width
     * and height, applyStartIconStyle reads the inset, border and radius, and
     * updateStartIconLayout reads startIconEndMargin. The defaults of 0 for inset, border width
     * and radius reach getDimensionSafely as resource id 0.
     */
    enum class StartIconType(
        @DimenRes val startIconWidth: Int,
        @DimenRes val startIconHeight: Int,
        @DimenRes val startIconInset: Int = 0,
        @DimenRes val borderWidth: Int = 0,
        @ColorRes val borderColor: Int = R.color.rds_transparent,
        @DimenRes val radius: Int = 0,
        @DimenRes val startIconEndMargin: Int = 0
    ) {
        ICON(
            R.dimen.msg_box_start_icon_size_small,
            R.dimen.msg_box_start_icon_size_small,
            startIconEndMargin = R.dimen.msg_box_start_icon_end_margin
        ),
        IMAGE_CIRCLE(
            R.dimen.msg_box_start_image_size_medium,
            R.dimen.msg_box_start_image_size_medium,
            startIconEndMargin = R.dimen.msg_box_start_image_circle_end_margin
        ),
        /**
         * Positional arguments are inset 0, then border width, border colour and corner radius.
         * This makes it the only entry with a non-zero border width resource.
         */
        IMAGE_SQUARE(
            R.dimen.msg_box_start_image_size_medium,
            R.dimen.msg_box_start_image_size_medium,
            0, R.dimen.msg_box_start_image_border_width, R.color.rds_bluegray_150, R.dimen.msg_box_start_image_radius,
            startIconEndMargin = R.dimen.msg_box_start_image_rectangle_end_margin
        );

        /**
         * True only for IMAGE_CIRCLE, in which case applyStartIconStyle uses half the height as
         * the corner radius. Because it is written as an exclusion, any entry added later counts
         * as a circle unless it is listed here.
         */
        fun isCircle() = this != ICON && this != IMAGE_SQUARE

        /**
         * Both image entries count. This check gates rounding in applyStartIconStyle,
         * parent-centred constraints in updateStartIconLayout and medium/large switching in
         * updateStartIconSize.
         */
        fun isImage() = this != ICON
    }

    /**
     * applyColorSet uses fillColor as the background for Type.FILL and tintColor for Type.TINT.
     */
    enum class ColorSet(@ColorRes val fillColor: Int, @ColorRes val tintColor: Int) {
        BLUEGRAY(R.color.rds_bluegray_600, R.color.rds_bluegray_100),
        RED(R.color.rds_red_600, R.color.rds_red_50),
        ORANGE(R.color.rds_orange_600, R.color.rds_orange_50),
        GREEN(R.color.rds_green_600, R.color.rds_green_50),
        TEAL(R.color.rds_teal_600, R.color.rds_teal_50),
        LIGHTBLUE(R.color.rds_lightblue_600, R.color.rds_lightblue_50),
        BLUE(R.color.rds_blue_600, R.color.rds_blue_50),
        INDIGO(R.color.rds_indigo_600, R.color.rds_indigo_50),
        PURPLE(R.color.rds_purple_600, R.color.rds_purple_50),
        MAGENTA(R.color.rds_magenta_600, R.color.rds_magenta_50),
        YELLOW(R.color.rds_yellow_400, R.color.rds_yellow_50),
    }

    /**
     * CENTER constrains the end control to the parent's top and bottom. TOP pins it to the content
     * block's top and, for an ImageView, offsets it onto the first text line. The ordinal is read
     * from rds_endIconPosition.
     */
    enum class EndIconPosition {
        TOP,
        CENTER
    }

    /**
     * Kept so it survives end-control swaps, because the endButton setter reattaches it to each
     * newly inflated view. Setting it before any end control exists only stores it.
     */
    var endButtonListener: OnClickListener? = null
        set(value) {
            field = value
            endButton?.setOnClickListener(field)
        }


    /**
     * Found by R.id.endButton in init. Once inflated, a ViewStub replaces itself in the hierarchy,
     * so later iconType changes inflate the layouts directly instead of reusing the stub.
     */
    private val endButtonStub: ViewStub

    /**
     * The unstyled drawable is kept in startIconDrawable so the border and background setters can
     * restyle from the original rather than from an already rounded copy. The styled result is
     * what this field holds and what the view shows.
     */
    var startIcon: Drawable? = null
        set(value) {
            startIconDrawable = value
            field = value.applyStartIconStyle()
            // Re-applies the stored sizes (non-positive values are ignored there) and refreshes
            // the start icon constraints.
            setStartIconDimensions(startIconSize, startIconHeight)
            startIconView.setImageDrawableTinted(field, startIconTintColor)
            startIconView.setImageDrawable(field)
        }

    /**
     * Unstyled source of startIcon. While it is null, the startImageBorderWidth,
     * startImageBorderColor and startImageBgColor setters only store their values.
     */
    private var startIconDrawable: Drawable? = null

    /**
     * Loading is delegated to the image loader service. When its callback fires, the bitmap goes
     * through the startIcon setter and so gets the same styling and sizing as a resource icon.
     */
    var startIconUrl: String? = null
        set(value) {
            field = value
            imageLoader.loadBitmap(field) {
                startIcon = BitmapDrawable(context.resources, it)
            }
        }

    /**
     * Resolved once with getDrawableCompat and handed to startIcon; the id is only remembered
     * afterwards.
     */
    @DrawableRes
    var startIconResource: Int = 0
        set(value) {
            field = value
            startIcon = context.getDrawableCompat(field)
        }

    /**
     * Applied to whichever end control the current iconType has. If iconType is null or the end
     * control is missing, the value is only stored, and the iconType setter does not apply it
     * later, so set iconType first, as initAttributes does. A null drawable changes nothing on
     * screen.
     */
    var endIcon: Drawable? = null
        set(value) {
            field = value
            setEndButtonIcon(field)
        }

    @DrawableRes
    var endIconResource: Int = 0
        set(value) {
            field = value
            endIcon = context.getDrawableCompat(field)
        }

    /**
     * Returns early when the new value is == to the old one. Otherwise the current styled
     * startIcon is set again with the new tint.
     */
    var startIconTintColor: ColorStateList? = null
        set(value) {
            if (value == field) return
            field = value
            startIconView.setImageDrawableTinted(startIcon, field)
            startIconView.setImageDrawable(startIcon)
        }

    /**
     * Forwarded to the current end control. A null value is stored, but setEndButtonTintColor
     * applies nothing for it.
     */
    var endIconTintColor: ColorStateList? = null
        set(value) {
            if (value == field) return
            field = value
            setEndButtonTintColor(field)
        }

    /**
     * Start icon width in pixels. setStartIconDimensions writes it only for positive requests, so
     * 0 means it was never set.
     */
    private var startIconSize: Int = 0

    /**
     * Start icon height, under the same positive-only rule as startIconSize.
     */
    private var startIconHeight: Int = 0

    /**
     * End icon width in pixels, written only with positive values by setEndIconDimensions.
     * initAttributes seeds it from rds_endIconSize, which defaults to the small start-icon
     * dimension.
     */
    private var endIconSize: Int = 0

    /**
     * End icon height, under the same rule as endIconSize.
     */
    private var endIconHeight: Int = 0

    /**
     * Only adjusts the constraints of an existing end control, which is why initAttributes sets
     * this after iconType.
     */
    var endIconPosition: EndIconPosition = EndIconPosition.CENTER
        set(value) {
            field = value
            updateEndIconLayout()
        }

    /**
     * Exposes the body TextView itself, so callers can change it beyond what these properties
     * cover.
     */
    @Suppress("unused")
    val contentView: TextView
        get() = textView

    var textColor: ColorStateList? = null
        set(value) {
            field = value
            textView.applyTextColor(field)
        }

    /**
     * Resolved through getColorStateListSafely and routed to textColor; the id is not read again.
     */
    @ColorRes
    var textColorResource: Int = 0
        set(value) {
            field = value
            textColor = context.getColorStateListSafely(field)
        }

    var titleColor: ColorStateList? = null
        set(value) {
            field = value
            titleView.applyTextColor(field)
        }

    /**
     * The colour is picked once, for the current drawableState, and written as a single colour
     * into the shared background; nothing here picks it again when the state changes. A null list
     * gives transparent.
     */
    var solidColor: ColorStateList? = null
        set(value) {
            field = value
            backgroundDrawable.setColor(field.getSolidColorForState())
        }

    /**
     * While colorSet is non-null, setting it or type overwrites solidColor through applyColorSet,
     * so whichever of solidColor, colorSet and type is set last decides the background.
     */
    var colorSet: ColorSet? = null
        set(value) {
            field = value
            applyColorSet()
        }

    /**
     * Changing the type re-derives the background through applyColorSet. It also decides the
     * container button colour, but only at the moment iconType is set.
     */
    var type: Type = Type.FILL
        set(value) {
            field = value
            applyColorSet()
        }

    /**
     * In pixels, written straight into the shared background drawable.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            backgroundDrawable.cornerRadius = field
        }

    private var startIconEndMargin: Int = 0
        set(value) {
            if (value == field) return
            field = value
            textView.layoutParams.setStartEndMargins(marginStart = field)
            textView.requestLayout()
        }

    /**
     * Applied as the content block's end margin, i.e. the gap before the end control; an equal
     * value skips the relayout. initAttributes uses the current value as the attribute default, so
     * a style without rds_endIconStartMargin keeps the existing gap.
     */
    private var endIconStartMargin: Int = 0
        set(value) {
            if (value == field) return
            field = value
            contentLayout.layoutParams.setStartEndMargins(marginEnd = field)
            contentLayout.requestLayout()
        }

    private val startIconView: ImageView
    private val titleView: TextView
    private val textView: TextView
    private val contentLayout: LinearLayout
    /**
     * One GradientDrawable, installed as the background in initAttributes; solidColor and
     * cornerRadius change it in place.
     */
    private val backgroundDrawable: GradientDrawable
    /**
     * Obtained from RdsServiceProvider in init and used only by startIconUrl.
     */
    private val imageLoader: RdsImageLoaderService

    /**
     * Small start-icon size, used by initAttributes as the fallback end icon size.
     */
    private var defaultStartIconSize: Int = 0

    /**
     * Applies only to the body text; the title is not touched.
     */
    var fontWeight: RdsFontWeight = RdsFontWeight.REGULAR
        set(value) {
            if (field != value) {
                field = value
                textView.setFontWeight(field)
            }
        }

    /**
     * The content block's top padding. It is also the base of the first-line offsets in
     * updateStartIconLayout and updateEndIconLayout.
     */
    private var topPadding: Int = 0

    private var bottomPadding: Int = 0

    /**
     * Base body text size in pixels, recorded at the end of setContentText. The title setter
     * applies it unchanged when there is no title and 2dp smaller when there is one.
     */
    private var titleTextSize: Float = 0f

    /**
     * Base body line height from rds_lineHeight; 0 leaves the TextView's own line height in place.
     */
    private var lineHeight: Int = 0

    private var snackBarCallback: BaseTransientBottomBar.BaseCallback<NudgingSnackBar>? = null

    /**
     * message box content text
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * Setting a title switches the body between two size modes. Both modes are computed from the
     * stored base values, so setting the title repeatedly never compounds the 2dp reduction.
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            // Null and empty text both hide the title view.
            if (TextUtils.isEmpty(titleView.text)) {
                titleView.visibility = View.GONE
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                if (lineHeight != 0) {
                    TextViewCompat.setLineHeight(textView, lineHeight)
                }
            } else {
                titleView.visibility = View.VISIBLE
                // Example: on a 3x screen 2dp is 6px, so a base of 42px becomes 36px and a line
                // height of 60px becomes 54px.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, titleTextSize - context.dpToPx(2)
                )
                if (lineHeight != 0) {
                    TextViewCompat.setLineHeight(textView, lineHeight - context.dpToPx(2))
                }
            }
            // Both follow-ups read titleView.visibility, so they must run after it is updated
            // above. The body turns bold only for an image start icon without a title, and an
            // image start icon switches between the medium and large sizes.
            updateTitleTypeface()
            updateStartIconSize()
        }

    /**
     * Only container and text buttons carry text. ICON, a null iconType, or an end control of the
     * other class all yield null.
     */
    var buttonText: CharSequence?
        get() {
            return when (iconType) {
                IconType.CONTAINER_BUTTON -> {
                    val button =
                        endButton as? ContainerButton
                    button?.text
                }
                IconType.TEXT_BUTTON -> {
                    val button =
                        endButton as? TextButton
                    button?.text
                }
                else -> null
            }
        }
        set(value) {
            // Ignored for ICON or a null iconType. The iconType setter carries the text across
            // only when it replaces an existing button.
            when (iconType) {
                IconType.CONTAINER_BUTTON -> {
                    val button =
                        endButton as? ContainerButton
                    button?.text = value
                }
                IconType.TEXT_BUTTON -> {
                    val button =
                        endButton as? TextButton
                    button?.text = value
                }
                else -> {
                }
            }
        }

    /**
     * Filled after layout when the end control is an ICON. hitRect is the icon's bounds in this
     * view's coordinates, grown by 8dp on each side, and onSingleTapUp clicks tapTarget for taps
     * inside it.
     */
    private var tapTarget: View? = null
    private var hitRect: Rect? = null
    /**
     * The private setter reattaches endButtonListener on every assignment, so each inflated
     * replacement keeps the click listener.
     */
    var endButton: View? = null
        private set(value) {
            field = value
            field?.setOnClickListener(endButtonListener)
        }


    /**
     * The current button text is captured first, because the old end control is about to be
     * removed. The first non-null type inflates through the stub; later types remove the previous
     * view, inflate the new layout straight into this ConstraintLayout and find it again by
     * R.id.endButton, so every end layout must contain a view with that id. Null or any other type
     * only hides the existing control.
     */
    var iconType: IconType? = null
        set(value) {
            val oldButtonText = buttonText
            field = value
            when (field) {
                IconType.ICON -> {
                    if (endButton == null) {
                        endButtonStub.layoutResource = R.layout.view_stub_msg_box_end_icon
                        endButton = endButtonStub.inflate()
                    } else {
                        // Inflating with a parent attaches the new control at the end of the
                        // children. Its layout params come from the inflated layout's own XML
                        // rather than from the stub.
                        this.removeView(endButton)
                        LayoutInflater.from(context).inflate(R.layout.view_stub_msg_box_end_icon, this)
                        endButton = this.findViewById(R.id.endButton)
                    }
                    this.endButton?.visibility = VISIBLE
                    // Re-applies the stored end size, because a freshly inflated icon starts with
                    // its layout's size.
                    setEndIconDimensions(endIconSize, endIconHeight)
                    // 8dp, e.g. 24px on a 3x screen, used both by extendTouchArea and as the
                    // padding of hitRect below.
                    val buffer = context.dpToPx(8)
                    val rect = Rect(buffer, buffer, buffer, buffer)
                    this.endButton?.extendTouchArea(rect)
                    // Deferred with post so getHitRect runs after layout, when the icon has real
                    // bounds; before layout they are all zero.
                    post(object : Runnable {
                        override fun run() {
                            endButton?.let {
                                tapTarget = it
                                hitRect = Rect()
                                hitRect?.let { rect ->
                                    it.getHitRect(rect)
                                    // Example: icon bounds (300,20)-(324,44) with a 24px buffer
                                    // become (276,-4)-(348,68).
                                    rect.top -= buffer
                                    rect.bottom += buffer
                                    rect.left -= buffer
                                    rect.right += buffer
                                }
                            }
                        }
                    })
                }
                IconType.CONTAINER_BUTTON -> {
                    if (endButton == null) {
                        endButtonStub.layoutResource = R.layout.view_stub_msg_box_container_button
                        endButton = endButtonStub.inflate()
                    } else {
                        this.removeView(endButton)
                        LayoutInflater.from(context).inflate(R.layout.view_stub_msg_box_container_button, this)
                        endButton = this.findViewById(R.id.endButton)
                        // Restores the text captured before the swap. A first inflation through
                        // the stub has no earlier button to take text from.
                        buttonText = oldButtonText
                    }
                    this.endButton?.visibility = VISIBLE
                    // Checked only while iconType is being set; a later change of type does not
                    // revisit the button's colour.
                    if (type == Type.FILL) {
                        (endButton as? ContainerButton)?.solidColor = ColorStateList.valueOf(Color.parseColor("#4D000000"))
                    }
                }
                IconType.TEXT_BUTTON -> {
                    if (endButton == null) {
                        endButtonStub.layoutResource = R.layout.view_stub_msg_box_text_button
                        endButton = endButtonStub.inflate()
                    } else {
                        this.removeView(endButton)
                        LayoutInflater.from(context).inflate(R.layout.view_stub_msg_box_text_button, this)
                        endButton = this.findViewById(R.id.endButton)
                        buttonText = oldButtonText
                    }
                    // The text button's size comes from endButtonTextSize, which initAttributes
                    // reads before it applies iconType.
                    this.endButton?.visibility = VISIBLE
                    (endButton as? TextButton)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, endButtonTextSize)
                }
                else -> this.endButton?.visibility = GONE
            }
        }

    /**
     * Whether a downward fling dismisses the message box.
     */
    var canSwipeDismissView = false

    /**
     * First sizes the start icon to the type's own dimensions, then lets updateStartIconSize
     * choose medium or large for images from title visibility. The existing startIcon is not
     * restyled here, so initAttributes sets startIconType before startIcon so the rounding uses
     * the new type.
     */
    var startIconType: StartIconType = StartIconType.ICON
        set(value) {
            field = value
            applyStartIconType(field)
            updateStartIconSize()
            requestLayout()
        }

    /**
     * Reference sizes. updateStartIconSize adjusts an image only while both of its current
     * dimensions are one of these two, so a custom size from rds_startIconWidth or
     * rds_startIconHeight is left alone.
     */
    private val startImageSizeMedium: Int = context.getDimensionPixelSize(R.dimen.msg_box_start_image_size_medium)
    private val startImageSizeLarge: Int = context.getDimensionPixelSize(R.dimen.msg_box_start_image_size_large)

    // xml 속성이 들어오지 않았을때(0) 때문에 -1 지정.
    var startImageBorderWidth: Int = -1
        set(value) {
            // Each change restyles from the original startIconDrawable through the startIcon
            // setter. A negative value makes applyStartIconStyle use the StartIconType's border
            // width; 0 or more overrides it.
            field = value
            startIconDrawable?.let {
                startIcon = it
            }
        }
    /**
     * Restyles like startImageBorderWidth. applyStartIconStyle treats 0, the value of
     * Color.TRANSPARENT, as the signal to use the type's border colour.
     */
    var startImageBorderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            startIconDrawable?.let {
                startIcon = it
            }
        }
    /**
     * Restyles like the border setters, but an equal value returns early.
     */
    var startImageBgColor: Int = Color.WHITE
        set(value) {
            if (field == value) return
            field = value
            startIconDrawable?.let {
                startIcon = it
            }
        }

    /**
     * Receives every touch through onTouchEvent, and its result becomes this view's touch result.
     */
    private val gestureDetector: GestureDetectorCompat

    private var endButtonTextSize: Float = 0f

    /**
     * When set, a qualifying fling calls onSwipe and then hides the box only if isSwipeConsumed
     * returns false. When unset, the fling hides the box directly.
     */
    var swipeListener: SwipeListener? = null

    /**
     * The child views, the background drawable and the image loader must all exist before
     * initAttributes runs, because the setters it triggers use them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_message_box, this, true)
        startIconView = findViewById(R.id.start_icon_view)
        titleView = findViewById(R.id.title_view)
        textView = findViewById(R.id.text_view)
        contentLayout = findViewById(R.id.content)
        backgroundDrawable = GradientDrawable()
        imageLoader = RdsServiceProvider.getService(RdsService.SERVICE_IMAGE_LOADER)
        endButtonStub = findViewById(R.id.endButton)

        // Every instance starts with swipe dismissal on, replacing the false initialiser.
        canSwipeDismissView = true

        // The scaled touch slop, in pixels, becomes the minimum downward travel for a dismissing
        // fling.
        val configuration = ViewConfiguration.get(context)
        gestureDetector = GestureDetectorCompat(this@MessageBox.context,
            MyGestureListener(configuration.scaledTouchSlop)
        )

        // With no attrs and a defStyleAttr of 0, as from create, this returns at once; create then
        // runs it again with the style.
        initAttributes(attrs, defStyleAttr)

        // One-shot check after the first layout: if the box came out narrower than its minimum
        // width, minWidth drops to 0. The listener removes itself so the check runs only once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (width < minWidth) {
                    minWidth = 0
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        /**
         * Builds with the plain constructor, whose attribute pass is skipped, and then applies
         * only the Style resource.
         */
        @JvmStatic
        fun create(inContext: Context, style: Style): MessageBox {
            val messageBox = MessageBox(inContext)
            messageBox.initAttributes(null, styleRes = style.styleRes)
            return messageBox
        }
    }

    /**
     * Created on the first show and kept. Later show calls re-show it and ignore the new root,
     * anchor, margins and shadow flag.
     */
    private var snackBar: NudgingSnackBar? = null

    /**
     * Places this view into a NudgingSnackBar with indefinite duration. With hasShadow, a
     * three-layer shadow is attached to the snackbar's content layout and each margin is reduced
     * by the shadow extent so the visible box keeps its requested place. For example, a 16px
     * margin with a 6px extent becomes 10px.
     */
    fun show(
        rootView: ViewGroup, anchor: View?,
        leftMargin: Int, topMarin: Int, rightMargin: Int, bottomMargin: Int,
        hasShadow: Boolean
    ) {
        if (snackBar == null) {
            // Detached first because addView throws for a child that already has a parent.
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            snackBar = NudgingSnackBar.make(
                rootView, anchor, BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            snackBar?.initLayout()
            if (hasShadow) {
                // All offsets and radii are converted from dp, so the shadow scales with screen
                // density.
                val shadowLayers = ArrayList<ShadowLayerData>()
                shadowLayers.add(
                    ShadowLayerData(
                        Color.parseColor("#33212b36"),
                        0.0f,
                        context.dpToPxFloat(2),
                        context.dpToPxFloat(4),
                        context.dpToPxFloat(-2)
                    )
                )
                shadowLayers.add(
                    ShadowLayerData(
                        Color.parseColor("#19212b36"),
                        0.0f,
                        context.dpToPxFloat(1),
                        context.dpToPxFloat(10),
                        0f
                    )
                )
                shadowLayers.add(
                    ShadowLayerData(
                        Color.parseColor("#1e212b36"),
                        0.0f,
                        context.dpToPxFloat(4),
                        context.dpToPxFloat(5),
                        context.dpToPxFloat(-2)
                    )
                )
                val drawable = ShadowDrawable.attachShadow(
                    snackBar?.getContentLayout(),
                    context.dpToPx(4),
                    shadowLayers
                )
                // Both the margins and the addView depend on attachShadow returning a non-null
                // drawable.
                drawable?.let {
                    snackBar?.setMargins(
                        leftMargin - it.shadowExtent.toInt(),
                        topMarin - it.shadowExtent.toInt(),
                        rightMargin - it.shadowExtent.toInt(),
                        bottomMargin - it.shadowExtent.toInt()
                    )
                    snackBar?.getContentLayout()?.addView(
                        this,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
            } else {
                snackBar?.setMargins(leftMargin, topMarin, rightMargin, bottomMargin)
                snackBar?.getContentLayout()?.addView(
                    this,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            // Lifts any width cap so the MATCH_PARENT params can fill the snackbar's content
            // width.
            this.maxWidth = Int.MAX_VALUE
            snackBarCallback?.let {
                snackBar?.addCallback(it)
            }
        }
        // Runs on every call, including repeat calls that reuse the existing snackbar.
        snackBar?.show()
    }

    /**
     * Does nothing before the first show. The snackbar is kept after dismissal, so a later show
     * reuses it.
     */
    fun hide() {
        snackBar?.dismiss()
    }

    /**
     * RLUX and RLUX_DARK give the title and text the dark bluegray; other themes and null leave the
     * colours alone.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            val themeColor = ColorStateList.valueOf(context.getColorCompat(R.color.rds_bluegray_1000))
            titleColor = themeColor
            textColor = themeColor
        }
    }

    /**
     * Only affects an existing snackbar, so it has an effect only after show.
     */
    fun setCoordinatorLayoutBehavior(behavior: CoordinatorLayout.Behavior<View>?) {
        snackBar?.setBehavior(behavior)
    }

    /**
     * Reads the attributes again from the style. Nullable values the style lacks keep their
     * current state, while the others reset to the defaults in initAttributes.
     */
    fun applyStyle(style: Style) {
        initAttributes(null, styleRes = style.styleRes)
    }

    /**
     * Since onDown returns true, this view claims every gesture that reaches it, and clicks are
     * produced in onSingleTapUp rather than by View's own click handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Non-positive arguments keep the previous dimension, so 0 changes only one side: (0, 32)
     * keeps a width of 24 and sets the height to 32. The size is applied only when the end control
     * is an ImageView.
     */
    @Suppress("unused")
    fun setEndIconDimensions(iconWidth: Int, iconHeight: Int) {
        if (iconWidth > 0) {
            this.endIconSize = iconWidth
        }

        if (iconHeight > 0) {
            this.endIconHeight = iconHeight
        }
        applyIconSize(this.endButton as? ImageView, endIconSize, endIconHeight)
    }

    /**
     * Returns the width only; the height is stored separately.
     */
    @Suppress("unused")
    fun getStartIconSize(): Int {
        return startIconSize
    }

    /**
     * Square size, under the same positive-only rule as setStartIconDimensions.
     */
    @Suppress("unused")
    fun setStartIconSize(value: Int) {
        setStartIconDimensions(value, value)
    }

    @Suppress("unused")
    fun getEndIconSize(): Int {
        return endIconSize
    }

    /**
     * Square size, under the same positive-only rule as setEndIconDimensions.
     */
    @Suppress("unused")
    fun setEndIconSize(value: Int) {
        setEndIconDimensions(value, value)
    }

    /**
     * Returns early when there is no attribute source at all. Otherwise every value is read, the
     * TypedArray is recycled and the values are applied in a fixed order. Padding and background
     * come first, then startIconType before startIcon, then end dimensions and iconType before the
     * end icon, tint, button text and position, and the text appearance before the title so that
     * titleTextSize exists when the title setter uses it.
     */
    protected fun initAttributes(attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0, @StyleRes styleRes: Int = 0) {
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return

        defaultStartIconSize = context.getDimensionPixelSize(R.dimen.msg_box_start_icon_size_small)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageBox, defStyleAttr, styleRes)

        val solidColorStateList = typedArray.getColorStateList(R.styleable.MessageBox_rds_solidColor)
        // Defaults to the current cornerRadius, so a style without the attribute keeps it.
        val cornerRadius = typedArray.getDimension(R.styleable.MessageBox_rds_cornerRadius, cornerRadius)
        val startIconDrawable = typedArray.getDrawable(R.styleable.MessageBox_rds_startIcon)
        val endIconDrawable = typedArray.getDrawable(R.styleable.MessageBox_rds_endIcon)
        val startIconTintColor = typedArray.getColorStateList(R.styleable.MessageBox_rds_startIconTintColor)
        val endIconTintColor = typedArray.getColorStateList(R.styleable.MessageBox_rds_endIconTintColor)
        // Width and height fall back to rds_startIconSize, which itself falls back to 0. A 0
        // result skips the explicit sizing below and leaves the StartIconType's size.
        val startIconSize = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_startIconSize, 0)
        val startIconWidth = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_startIconWidth, startIconSize)
        val startIconHeight = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_startIconHeight, startIconSize)
        val endIconSize = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_endIconSize, defaultStartIconSize)
        val endIconWidth = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_endIconWidth, endIconSize)
        val endIconHeight = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_endIconHeight, endIconSize)
        val text = typedArray.getString(R.styleable.MessageBox_android_text)
        val title = typedArray.getString(R.styleable.MessageBox_rds_title)
        val textAppearance = typedArray.getResourceId(R.styleable.MessageBox_android_textAppearance, 0)
        val textColor = typedArray.getColorStateList(R.styleable.MessageBox_android_textColor)
        val textSize = typedArray.getDimension(R.styleable.MessageBox_android_textSize, 0f)
        val endIconStartMargin = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_endIconStartMargin, endIconStartMargin)
        val lineHeight = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_lineHeight, 0)
        val iconType = typedArray.getInt(R.styleable.MessageBox_rds_iconType, -1)
        // Enum attributes are read as ordinals. -1 means absent, and any other value indexes
        // values(), so the XML ordinals must match the declaration order.
        val typeIconType = if (iconType >= 0) IconType.values()[iconType] else null
        val endButtonTitle = typedArray.getString(R.styleable.MessageBox_rds_endButtonText)
        val colorSet = typedArray.getInt(R.styleable.MessageBox_rds_colorStyle, -1)
        val typeColorSet = if (colorSet >= 0) ColorSet.values()[colorSet] else null
        val type = typedArray.getInt(R.styleable.MessageBox_rds_type, -1)
        val typeType = if (type >= 0) Type.values()[type] else null

        // paddingLeft and paddingRight are fallbacks for paddingStart and paddingEnd. Top and
        // bottom padding are moved onto contentLayout further down.
        val horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingLeft, 0)
        val horizontalPaddingEnd = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingRight, 0)
        val verticalPadding = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingTop, 0)
        val verticalPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingBottom, 0)
        val paddingStart = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingStart, horizontalPadding)
        val paddingEnd = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_paddingEnd, horizontalPaddingEnd)
        val fontWeight = typedArray.getInt(R.styleable.MessageBox_rds_fontWeight, -1)
        val typeFontWeight = if (fontWeight >= 0) RdsFontWeight.values()[fontWeight] else null
        val minWidth = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_minWidth, context.getDimensionPixelSize(R.dimen.msg_box_min_width))
        val startIconType = typedArray.getInt(R.styleable.MessageBox_rds_msgBoxStartIconType, -1)
        // An absent start icon type falls back to ICON and an absent end position to CENTER, so
        // these two are set on every pass.
        val typeStartIconType = if (startIconType >= 0) StartIconType.values()[startIconType] else StartIconType.ICON
        val endIconPosition = typedArray.getInt(R.styleable.MessageBox_rds_endIconPosition, -1)
        val typeEndIconPosition = if (endIconPosition >= 0) EndIconPosition.values()[endIconPosition] else EndIconPosition.CENTER

        // Written straight to the properties; if a start icon already exists, each write restyles
        // it immediately.
        startImageBorderWidth = typedArray.getDimensionPixelSize(R.styleable.MessageBox_rds_startImageBorderWidth, -1)
        startImageBorderColor = typedArray.getColor(R.styleable.MessageBox_rds_startImageBorderColor, Color.TRANSPARENT)
        startImageBgColor = typedArray.getColor(R.styleable.MessageBox_rds_startImageBgColor, Color.WHITE)

        endButtonTextSize = typedArray.getDimension(R.styleable.MessageBox_rds_endButtonTextSize, 0f)

        // An absent attribute gives 0, which clears any previous minimum height.
        val height = typedArray.getDimensionPixelSize(R.styleable.MessageBox_android_minHeight, 0)
        setMinHeight(height)

        typedArray.recycle()

        setMinWidth(minWidth)
        topPadding = verticalPadding
        bottomPadding = verticalPaddingBottom
        // Vertical padding moves from this view to contentLayout, and topPadding feeds the
        // first-line offsets of the start and end icons.
        setPadding(paddingStart, 0, paddingEnd, 0)
        contentLayout.setPadding(0, topPadding, 0, bottomPadding)
        solidColorStateList?.let { solidColor = it }
        typeColorSet?.let { this.colorSet = it }
        typeType?.let { this.type = it }

        this.cornerRadius = cornerRadius
        ViewCompat.setBackground(this, backgroundDrawable)
        this.endIconStartMargin = endIconStartMargin
        this.startIconType = typeStartIconType

        startIconDrawable?.let { this.startIcon = it }
        startIconTintColor?.let { this.startIconTintColor = it }
        // An explicit start icon size applies only when both sides are positive; otherwise the
        // StartIconType dimensions set just above remain.
        if (startIconWidth > 0 && startIconHeight > 0) {
            setStartIconDimensions(startIconWidth, startIconHeight)
        }
        // Runs before iconType so the sizes are already stored when an ICON end control is
        // inflated and re-applies them.
        setEndIconDimensions(endIconWidth, endIconHeight)
        typeIconType?.let { this.iconType = it }
        endIconTintColor?.let { this.endIconTintColor = it }
        endIconDrawable?.let { this.endIcon = it }
        endButtonTitle?.let { buttonText = it }
        // Runs after iconType so updateEndIconLayout has a control to adjust.
        this.endIconPosition = typeEndIconPosition

        this.lineHeight = lineHeight
        setContentText(text, textAppearance, textColor, this.lineHeight, textSize)
        this.title = title
        typeFontWeight?.let { this.fontWeight = it }
    }

    /**
     * The text appearance can carry its own size and colour, so the explicit line height, colour
     * and positive size are applied after it and take precedence. The resulting size is then
     * recorded as titleTextSize.
     */
    private fun setContentText(
        text: String?,
        @StyleRes textAppearance: Int,
        textColorStateList: ColorStateList?,
        lineHeight: Int,
        textSize: Float
    ) {
        textView.text = text

        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearance)
        }

        if (lineHeight != 0) {
            TextViewCompat.setLineHeight(textView, lineHeight)
        }

        textColorStateList?.let {
            textColor = it
        }

        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        titleTextSize = textView.textSize
    }

    /**
     * Switches image icons between the medium size (no title) and the large size (title visible),
     * but only while both current dimensions are already one of those two. A medium IMAGE_CIRCLE
     * grows to large when a title appears, while a custom-sized image keeps its size.
     */
    private fun updateStartIconSize() {
        if (!startIconType.isImage()) return
        if (startIconSize != startImageSizeMedium && startIconSize != startImageSizeLarge) return
        if (startIconHeight != startImageSizeMedium && startIconHeight != startImageSizeLarge) return

        val startIconSizeFinal =
            if (titleView.visibility == View.VISIBLE) {
                startImageSizeLarge
            } else {
                startImageSizeMedium
            }

        if (startIconSize != startIconSizeFinal || startIconHeight != startIconSizeFinal) {
            setStartIconDimensions(startIconSizeFinal, startIconSizeFinal)
        }
    }

    /**
     * Calling setTypeface with the current typeface plus a style keeps the font family and changes
     * only the style.
     */
    private fun updateTitleTypeface() {
        if (startIconType == StartIconType.ICON || titleView.visibility == View.VISIBLE) {
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
        } else {
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        }
    }

    /**
     * Leaves ICON drawables untouched. For images, toRoundedDrawable receives the type's width and
     * height rather than startIconSize, a corner radius (half the height for circles, the type's
     * radius otherwise), the border width override or the type's default, the border colour
     * override or the type's default, the inset, and the background colour.
     */
    private fun Drawable?.applyStartIconStyle(): Drawable? {
        if (!startIconType.isImage()) return this
        return this.toRoundedDrawable(
            context.getDimensionPixelSize(startIconType.startIconWidth),
            context.getDimensionPixelSize(startIconType.startIconHeight),
            if (startIconType.isCircle()) {
                context.getDimensionSafely(startIconType.startIconHeight) / 2
            } else {
                context.getDimensionSafely(startIconType.radius)
            },
            if (startImageBorderWidth >= 0) startImageBorderWidth.toFloat() else context.getDimensionSafely(startIconType.borderWidth),
            if (startImageBorderColor == 0) context.getColorCompat(startIconType.borderColor) else startImageBorderColor,
            context.getDimensionSafely(startIconType.startIconInset),
            startImageBgColor
        )
    }

    /**
     * A null list and a state the list doesn't cover both give 0, which is transparent.
     */
    private fun ColorStateList?.getSolidColorForState(): Int {
        return this?.getColorForState(drawableState, 0) ?: Color.TRANSPARENT
    }

    /**
     * Does nothing while colorSet is null, or for any Type other than FILL or TINT.
     */
    private fun applyColorSet() {
        colorSet?.apply {
            when (type) {
                Type.FILL -> solidColor = context.getColorStateListSafely(fillColor)
                Type.TINT -> solidColor = context.getColorStateListSafely(tintColor)
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Sizes the start icon from the type's resources, then refreshes the body typeface, which
     * depends on whether the icon is an image.
     */
    private fun applyStartIconType(type: StartIconType) {
        setStartIconDimensions(context.getDimensionPixelSize(type.startIconWidth), context.getDimensionPixelSize(type.startIconHeight))
        updateTitleTypeface()
    }

    /**
     * Changes the end control's existing ConstraintLayout params in place; it does nothing when
     * there is no end control.
     */
    private fun updateEndIconLayout() {
        (endButton?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (endIconPosition == EndIconPosition.CENTER) {
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                topMargin = 0
            } else {
                topToTop = contentLayout.id
                bottomToBottom = ConstraintSet.UNSET
                if (endButton is ImageView) {
                    // Centres the icon on the first line. For example, with topPadding 24, title
                    // line height 60 and icon height 24, the margin is 24 + (60 - 24) / 2 = 42. A
                    // control that is not an ImageView keeps its existing top margin.
                    topMargin = when {
                        titleView.visibility == View.VISIBLE -> topPadding + (titleView.lineHeight - endIconHeight) / 2
                        textView.visibility == View.VISIBLE -> topPadding + (textView.lineHeight - endIconHeight) / 2
                        else -> topPadding
                    }
                }
            }
        }
    }

    /**
     * Images are centred in the whole box, while an ICON is pinned to the content's top and offset
     * onto the first text line.
     */
    private fun updateStartIconLayout() {
        (startIconView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = 0
            if (startIconType.isImage()) {
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            } else {
                topToTop = contentLayout.id
                bottomToBottom = ConstraintSet.UNSET
                // Example: topPadding 24, body line height 48 with no title, and icon height 24
                // give 24 + (48 - 24) / 2 = 36.
                topMargin = when {
                    titleView.visibility == View.VISIBLE -> topPadding + (titleView.lineHeight - startIconHeight) / 2
                    textView.visibility == View.VISIBLE -> topPadding + (textView.lineHeight - startIconHeight) / 2
                    else -> topPadding
                }
            }
        }
        // The content block's start margin is set from startIconType every time the start icon is
        // resized.
        contentLayout.layoutParams.setStartEndMargins(
            marginStart = context.getDimensionPixelSize(startIconType.startIconEndMargin)
        )
        contentLayout.requestLayout()
    }

    /**
     * Skips a missing view and non-positive sizes. Plain ViewGroup params are created only when
     * the view has none.
     */
    private fun applyIconSize(imageView: ImageView?, iconWidth: Int, iconHeight: Int) {
        if (imageView != null && iconWidth > 0 && iconHeight > 0) {
            imageView.layoutParams = (imageView.layoutParams?.apply {
                height = iconHeight
                width = iconWidth
            } ?: ViewGroup.LayoutParams(iconWidth, iconHeight))
        }
    }

    /**
     * Stores the positive sides, resizes the view with the stored pair and re-constrains the start
     * icon.
     */
    @Suppress("unused")
    fun setStartIconDimensions(iconWidth: Int, iconHeight: Int) {
        if (iconWidth > 0) {
            this.startIconSize = iconWidth
        }
        if (iconHeight > 0) {
            this.startIconHeight = iconHeight
        }
        applyIconSize(startIconView, startIconSize, startIconHeight)
        updateStartIconLayout()
    }

    /**
     * A null drawable is ignored. For ICON, the stored size and tint are re-applied before the
     * drawable is shown; for the two button types, the icon and, when set, the tint are handed to
     * the button.
     */
    private fun setEndButtonIcon(value: Drawable?) {
        value?.let { icon ->
            when (iconType) {
                IconType.ICON -> {
                    (endButton as? ImageView)?.apply {
                        setEndIconDimensions(endIconSize, endIconHeight)
                        setImageDrawableTinted(icon, endIconTintColor)
                        setImageDrawable(icon)
                    }
                }
                IconType.CONTAINER_BUTTON -> {
                    (endButton as? ContainerButton)?.let { button ->
                        button.endIcon = icon
                        endIconTintColor?.let {
                            button.endIconTintColor = it
                        }
                    }
                }
                IconType.TEXT_BUTTON -> {
                    (endButton as? TextButton)?.let { button ->
                        button.endIcon = icon
                        endIconTintColor?.let {
                            button.endIconTintColor = it
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * For ICON, the current endIcon is tinted again. The buttons receive the property value, which
     * equals value because the setter has just assigned it.
     */
    private fun setEndButtonTintColor(value: ColorStateList?) {
        value?.apply {
            when (iconType) {
                IconType.ICON -> {
                    (endButton as? ImageView)?.apply {
                        setImageDrawableTinted(endIcon, value)
                    }
                }
                IconType.CONTAINER_BUTTON -> {
                    (endButton as? ContainerButton)?.apply {
                        endIconTintColor = this@MessageBox.endIconTintColor
                    }
                }
                IconType.TEXT_BUTTON -> {
                    (endButton as? TextButton)?.apply {
                        endIconTintColor = this@MessageBox.endIconTintColor
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles taps and downward flings for the whole box.
     */
    private inner class MyGestureListener(private val touchSlop: Int) : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Must return true to indicate we want to handle the gesture
            return true
        }

        /**
         * A tap inside the enlarged end-icon rect clicks the icon; any other tap, or any tap while
         * no rect exists, clicks the box. Event coordinates and getHitRect are both relative to
         * this view.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            hitRect?.let {
                if (it.contains(e.x.toInt(), e.y.toInt())) {
                    tapTarget?.performClick()
                } else {
                    this@MessageBox.performClick()
                }
            } ?: run {
                this@MessageBox.performClick()
            }
            return super.onSingleTapUp(e)
        }

        override fun onFling(
            event1: MotionEvent,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // Only vertical travel counts: the fling must end more than touchSlop pixels below its
            // start, e.g. 40px against a slop of 24. Upward flings and flings with too little
            // downward travel are ignored, and velocity is not checked.
            if (canSwipeDismissView && event2.y - event1.y > touchSlop) {
                swipeListener?.let {
                    it.onSwipe()
                    if (!it.isSwipeConsumed()) {
                        hide()
                    }
                } ?: hide()
            }
            // Returns true even when nothing happens, consuming the fling.
            return true
        }
    }

    /**
     * onSwipe runs first, and isSwipeConsumed then decides whether the default hide is skipped.
     */
    interface SwipeListener {
        fun onSwipe()
        fun isSwipeConsumed(): Boolean
    }
}

/*
 * Builds a single shortcut tile: an image above a label, with an optional new badge, inflated into
 * a vertical, horizontally centered LinearLayout. Values come from two sources. XML attributes or
 * a style resource go through loadAttributes, which sets size, margins, image type, image
 * dimensions and finally the drawable. Design tokens go through onBindDefaultToken, which the size
 * setter reruns whenever size changes. The caller's drawable is kept in sourceDrawable, and every
 * change of image type re-wraps that original into a rounded or circular drawable, with a border
 * for outline types.
 */
package com.telvilia.mobile.rds.units.shortcut

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import com.telvilia.mobile.platform.rds.token.foundation.RdsTokenUtil
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForView
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.rds.foundation.view.RoundedDrawable
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setSizeBounds
import com.telvilia.mobile.rds.parts.util.toRoundedDrawable
import com.telvilia.mobile.rds.units.R
import kotlin.math.min

class ShortcutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Themeable {

    /**
     * Read from the rds_shortcut_size attribute by declaration order, so the entry order must
     * match the integer values used in XML; -1 means no size.
     */
    enum class Size {
        SMALL,
        MEDIUM
    }

    /**
     * Each entry names the style resource that the style setter loads through loadAttributes.
     */
    enum class Style constructor(@StyleRes val styleRes: Int, private val componentBinding: ShortcutItemPropertyBinding) {
        SMALL(R.style.ShortcutView_Small, ShortcutItemPropertyBinding_SMALL),
        MEDIUM(R.style.ShortcutView_Medium, ShortcutItemPropertyBinding_MEDIUM),
    }

    /**
     * Also read by declaration order from rds_imageType; the two helpers split each value into a
     * shape (circle or rectangle) and whether a border is drawn.
     */
    enum class ImageType {
        CIRCLE_DEFAULT,
        CIRCLE_OUTLINE,
        RECTANGLE_DEFAULT,
        RECTANGLE_OUTLINE;

        fun isCircle() = (this == CIRCLE_DEFAULT || this == CIRCLE_OUTLINE)

        fun isOutline() = (this == CIRCLE_OUTLINE || this == RECTANGLE_OUTLINE)
    }

    private val imageContainer: View
    val image: ImageView
    val labelTextView: TextView
    val newBadge: ImageView
    override val tokenDelegate: TokenDelegateForView<ShortcutItemView>
    /**
     * Corner radius for rectangle types and border width for outline types, converted from dp to
     * pixels once at construction.
     */
    private val cornerRadius: Float = context.dpToPxFloat(8)
    private val outlineWidth: Float = context.dpToPxFloat(1)
    /**
     * Setting a different value reruns token binding; setting the same value does nothing.
     */
    var size: Size? = null
        set(value) {
            if (value != field) {
                field = value
                onBindDefaultToken()
            }
        }
    var text: CharSequence? = null
        set(value) {
            field = value
            labelTextView.text = value
        }
    /**
     * Applies the attributes of the chosen style resource on top of the current state, so each
     * assignment reapplies them; the default SMALL is not loaded at construction.
     */
    var style: Style = Style.SMALL
        set(value) {
            field = value
            loadAttributes(null, 0, value.styleRes)
            requestLayout()
        }
    /**
     * Holds the wrapped drawable that is shown, while sourceDrawable keeps the unwrapped input so
     * it can be re-wrapped later.
     */
    var imageDrawable: Drawable? = null
        set(value) {
            field = value
            sourceDrawable = value
            if (value != null) {
                // Circle types use half the smaller side, so width 48 and height 40 give radius
                // 20; rectangles use the fixed 8dp corner.
                val radius: Float = if (imageType.isCircle()) min(imageWidth, imageHeight).toFloat() / 2 else cornerRadius
                field = if (imageType.isOutline()) {
                    value.toRoundedDrawable(imageWidth, imageHeight, radius, outlineWidth, imageBorderColor)
                } else {
                    value.toRoundedDrawable(imageWidth, imageHeight, radius)
                }
            }

            // Null input, or a wrap that yields null, falls back to a placeholder matching the
            // current shape.
            if (field == null) {
                field = if (imageType.isCircle()) {
                    context.getDrawableSafely(R.drawable.rds_shortcut_placeholder_circle)
                } else {
                    context.getDrawableSafely(R.drawable.rds_shortcut_placeholder_rectangle)
                }
            }
            // Bounds use the square imageSize, not imageWidth and imageHeight, so they can differ
            // when those were set separately.
            field.setSizeBounds(imageSize, imageSize)

            image.setImageDrawable(field)
        }

    var hasNewBadge: Boolean = false
        set(value) {
            field = value
            newBadge.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Border color for outline types; tokens may replace it through setImageBorderColor.
     */
    private var imageBorderColor: Int = context.getColorSafely(R.color.rds_bluegray_150)

    private var sourceDrawable: Drawable? = null
    /**
     * Zero or negative values are ignored and the previous size stays; a positive value sets both
     * width and height of the image view.
     */
    var imageSize: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                image.layoutParams.width = field
                image.layoutParams.height = field
                image.requestLayout()
            }
        }
    var imageWidth: Int = 0
        set(value) {
            // Also skips unchanged values, so no layout request is made when nothing changes.
            if (value > 0 && field != value) {
                field = value
                image.layoutParams.width = field
                image.requestLayout()
            }
        }
    var imageHeight: Int = 0
        set(value) {
            if (value > 0 && field != value) {
                field = value
                image.layoutParams.height = field
                image.requestLayout()
            }
        }
    var imageType: ImageType = ImageType.CIRCLE_DEFAULT
        set(value) {
            field = value
            // Reruns the imageDrawable setter with the original drawable, so the new shape and
            // border apply without wrapping an already wrapped drawable.
            imageDrawable = sourceDrawable
        }

    /**
     * Views are looked up right after inflation because the setters used by loadAttributes write
     * to them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rds_shortcut_item, this, true)

        imageContainer = findViewById(R.id.image_container)
        image = findViewById(R.id.image_view)
        labelTextView = findViewById(R.id.label_textview)
        newBadge = findViewById(R.id.new_badge)
        tokenDelegate = TokenDelegateForView(this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        loadAttributes(attrs, defStyle)
    }

    @SuppressLint("Recycle")
    private fun loadAttributes(attrs: AttributeSet?, defStyle: Int = 0, styleRes: Int = 0) {
        // Nothing to read, so the attribute-less constructor with no default style keeps every
        // default.
        if (attrs == null && defStyle == 0 && styleRes == 0) return

        attrs.apply {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShortcutItemView, defStyle, styleRes)
            try {
                val shortcutSize = typedArray.getInt(R.styleable.ShortcutItemView_rds_shortcut_size, -1)
                // Maps the attribute's integer onto Size by position; the -1 default leaves size
                // null.
                val size: Size? = if (shortcutSize >= 0) Size.values()[shortcutSize] else null
                val image: Drawable? = typedArray.getDrawable(R.styleable.ShortcutItemView_rds_image)
                // When an attribute is absent, image size and text margins default to the small
                // dimens.
                val imageSize: Int = typedArray.getDimensionPixelSize(R.styleable.ShortcutItemView_rds_imageSize, context.getDimensionPixelSizeSafely(R.dimen.shortcut_image_size_small))
                val labelText: String? = typedArray.getString(R.styleable.ShortcutItemView_rds_labelText)
                val textMarginTop: Int = typedArray.getDimensionPixelSize(R.styleable.ShortcutItemView_rds_textMarginTop, context.getDimensionPixelSizeSafely(R.dimen.shortcut_text_margin_top_small))
                val textMarginBottom: Int = typedArray.getDimensionPixelSize(R.styleable.ShortcutItemView_rds_textMarginBottom, context.getDimensionPixelSizeSafely(R.dimen.shortcut_text_margin_bottom_small))

                val imageOption = typedArray.getInt(R.styleable.ShortcutItemView_rds_imageType, -1)
                val imageType: ImageType = (if (imageOption >= 0) ImageType.values()[imageOption] else null)
                    ?: ImageType.CIRCLE_DEFAULT

                // Size is set first because a change triggers token binding; the values below are
                // then applied on top of it.
                this@ShortcutItemView.size = size
                labelTextView.text = labelText
                (labelTextView.layoutParams as MarginLayoutParams).topMargin = textMarginTop
                // For MEDIUM, a bottom margin equal to the medium default dimen is not written,
                // which leaves whatever token binding set; any other value, or any value for other
                // sizes, is applied.
                val mediumTextMarginBottom: Int? = if (size == Size.MEDIUM) context.getDimensionPixelSizeSafely(R.dimen.shortcut_text_margin_bottom_medium) else null
                if (mediumTextMarginBottom == null || textMarginBottom != mediumTextMarginBottom) {
                    (labelTextView.layoutParams as MarginLayoutParams).bottomMargin = textMarginBottom
                }
                // Image type comes before sizes and drawable: its setter re-wraps sourceDrawable,
                // and the final imageDrawable assignment below wraps the attribute image using the
                // final type and dimensions.
                this@ShortcutItemView.imageType = imageType
                val mediumImageSize: Int? = if (size == Size.MEDIUM) context.getDimensionPixelSizeSafely(R.dimen.shortcut_image_size_medium) else null
                // Same rule as the bottom margin: a MEDIUM image size equal to the medium default
                // is skipped.
                if (mediumImageSize == null || imageSize != mediumImageSize) {
                    this@ShortcutItemView.imageSize = imageSize
                    this@ShortcutItemView.imageWidth = imageSize
                    this@ShortcutItemView.imageHeight = imageSize
                }
                this@ShortcutItemView.imageDrawable = image
            } finally {
                // Recycled in finally so the TypedArray is released even when a lookup throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Updates an existing rounded drawable in place; otherwise the stored color is used the next
     * time an outline drawable is built.
     */
    private fun setImageBorderColor(imageBorderColor: Int) {
        this.imageBorderColor = imageBorderColor
        (imageDrawable as? RoundedDrawable)?.let {
            it.setBorderColor(imageBorderColor)
            invalidate()
        }
    }

    /**
     * A token is applied only when it resolves, so a missing color leaves the current color
     * unchanged.
     */
    override fun onBindDefaultToken() {
        RdsTokenUtil.getColor(this, ColorToken.RDS_COMP_SHORTCUT_LABEL_COLOR)?.let { labelTextView.setTextColor(it.toInt()) }
        RdsTokenUtil.getColor(this, ColorToken.RDS_COMP_SHORTCUT_IMAGE_COLOR_BORDER)?.let {
            setImageBorderColor(it.toInt())
        }
        // Branches on style, not size. MEDIUM takes image width, height, label margins and
        // horizontal padding from tokens; any other style uses fixed small values.
        if (style == Style.MEDIUM) {
            RdsTokenUtil.getDimensionPixels(
                this,
                DimensionToken.RDS_COMP_SHORTCUT_IMAGE_WIDTH_MD,
                context
            )?.let {
                val width: Int = it.toInt()
                if (width != imageWidth) imageWidth = width
                // The label's layout width is set equal to the image width so the label column
                // matches the image.
                labelTextView.layoutParams?.apply {
                    if (this.width != width) this.width = width
                }
            }
            RdsTokenUtil.getDimensionPixels(
                this,
                DimensionToken.RDS_COMP_SHORTCUT_IMAGE_HEIGHT_MD,
                context
            )?.let {
                val height: Int = it.toInt()
                if (height != imageHeight) imageHeight = height
            }
            (labelTextView.layoutParams as? MarginLayoutParams)?.apply {
                marginStart = 0
                marginEnd = 0
                RdsTokenUtil.getDimensionPixels(
                    this@ShortcutItemView,
                    DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_STACK_MD,
                    context
                )?.let {
                    val topMargin = it.toInt()
                    if (this.topMargin != topMargin) {
                        this.topMargin = topMargin
                    }
                }
                RdsTokenUtil.getDimensionPixels(
                    this@ShortcutItemView,
                    DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_BOTTOM_MD,
                    context
                )?.let {
                    val bottomMargin = it.toInt()
                    if (this.bottomMargin != bottomMargin) {
                        this.bottomMargin = bottomMargin
                    }
                }
            }
            // Only left and right padding change; a missing token gives 0, and top and bottom
            // padding stay as they are.
            setPadding(RdsTokenUtil.getDimensionPixels(this@ShortcutItemView, DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_LEFT_MD, context)?.toInt()
                ?: 0, paddingTop, RdsTokenUtil.getDimensionPixels(this@ShortcutItemView, DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_RIGHT_MD, context)?.toInt()
                ?: 0, paddingBottom)

        } else {
            // The small dimen serves as width, height and label width alike, giving a square
            // image.
            val defaultWidth: Int = context.getDimensionPixelSizeSafely(R.dimen.shortcut_image_size_small)

            if (imageWidth != defaultWidth) imageWidth = defaultWidth
            labelTextView.layoutParams?.apply {
                if (this.width != defaultWidth) this.width = defaultWidth
            }

            if (imageHeight != defaultWidth) imageHeight = defaultWidth
            (labelTextView.layoutParams as? MarginLayoutParams)?.apply {
                marginStart = 0
                marginEnd = 0
            }
            // Fixed 10dp horizontal padding, rounded to whole pixels.
            val padding: Int = context.dpToPxRounded(10)
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
    }

    companion object {
        /**
         * Builds the view with no attributes, then the style setter loads that style's attributes;
         * code uses this path to get a non-default style.
         */
        fun create(inContext: Context, style: Style): ShortcutItemView {
            val view = ShortcutItemView(inContext)
            view.style = style
            return view
        }
    }
}

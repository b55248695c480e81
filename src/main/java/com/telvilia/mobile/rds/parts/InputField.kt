/*
 * A compound input widget: it inflates a layout in which an edit text is wrapped by outline,
 * foreground and background views, a label, helper and error texts, an icon and two end buttons.
 * It keeps all of these in step with focus, error and read-only state. Construction runs
 * loadDefaults, then applies the XML attributes, then builds the animators, then wires the
 * listeners, so animators and listeners see the final attribute values. Focus changes on the edit
 * text drive showFocusState and hideFocusState, which play the alpha and color animators and
 * recompute the clear button. Text changes re-check the clear button and are relayed to the public
 * textWatcher. Each change in the clear button's visibility posts a recalculation of the end
 * padding, so the text stays clear of the buttons.
 */
package com.telvilia.mobile.rds.parts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.applyAlphaIfOpaque
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setChildrenEnabled
import com.telvilia.mobile.rds.parts.util.setTextOrHide
import com.telvilia.mobile.rds.parts.util.tintList
import com.telvilia.mobile.rds.parts.view.DrawableTextView

/**
 * Input Field of RDS.
 *
 * Single Line, Multi Line, Etc
 */
class InputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Picks when shouldShowClearButton returns true while the clear button is enabled: the first
     * constant always, the second never, the third whenever the text is non-empty, and the fourth
     * only when the text is non-empty and the edit text has focus. init reads it by ordinal, so
     * the constant order must match the attribute's integer values.
     */
    enum class ClearButtonShowTime {
        ALWAYS_SHOW,
        ALWAYS_HIND,
        SHOW_WITH_CONTENT,
        SHOW_WITH_CONTENT_FOCUS
    }

    /** Color Values */
    private var rightToLeft: Boolean = false
    /**
     * The active color outside the error state, loaded in loadDefaults.
     */
    private var normalColor: Int = 0
    /**
     * Replaces activeColor while setError(true) is in effect.
     */
    private var errorColor: Int = 0
    /**
     * The color the focus animation fades in on the icon and label; setError switches it between
     * normalColor and errorColor.
     */
    private var activeColor: Int = 0
    private var defaultTextColor: Int = 0
    /**
     * Added once per side to rds_minWidth and rds_minHeight. For example, a minWidth of 100px with
     * a padding of 8px gives a content minimum of 116px.
     */
    private var contentPadding: Int = 0
    /**
     * Kept so hideFocusState can re-tint the icon after the focus color filter has been reset.
     */
    private var iconTint: ColorStateList? = null
    /**
     * The untinted icon from XML, which is the source every time the icon is re-tinted.
     */
    private var iconDrawable: Drawable? = null
    // Tracks the last active color to eliminate duplicate applyActiveColor calls
    @ColorInt
    private var iconColor: Int = INVALID

    /** Flags */
    private var errorState: Boolean = false
    /**
     * When true at setupListeners time, the edit text becomes unfocusable and no listeners are
     * wired. It also keeps setEnabled from making the edit text focusable.
     */
    private var readOnly: Boolean = false
    /**
     * True while init applies the error and read-only attributes, so setError and setReadOnly skip
     * refreshDrawableState; init refreshes once afterwards.
     */
    private var initializing: Boolean = false

    /** Animators */
    private var foregroundAlphaAnimator: ValueAnimator? = null
    /**
     * All animators stay null until initAnimators runs, which is why every use goes through a safe
     * call.
     */
    private var outlineAlphaAnimator: ValueAnimator? = null
    private var activeColorAnimator: ValueAnimator? = null
    private var clearButtonAlphaAnimator: ValueAnimator? = null
    /**
     * Plays the foreground, outline and active color animators together when focus arrives outside
     * the error state.
     */
    private var animatorSet: AnimatorSet? = null

    /** Callbacks */
    var onClearButtonClickListener: OnClickListener? = null
    private var onSecondButtonClickListener: OnClickListener? = null
    /**
     * Receives the inner edit text's events, relayed only while forwardTextChanges is true.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Called after the widget has updated its own focus visuals.
     */
    var focusChangeListener: OnFocusChangeListener? = null

    init {
        // Inflation must come first: the property initializers below run in declaration order and
        // look the views up in the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.rds_inputfield, this)
    }

    /** View Objects */
    private val backgroundOutlineView: View = findViewById(R.id.background_out_line_view)
    private val backgroundView: View = findViewById(R.id.background_view)
    private val clearButton: ImageButton = findViewById(R.id.clear_button)
    private val contentView: ConstraintLayout = findViewById(R.id.content_view)
    private val editText: AppCompatEditText = findViewById(R.id.edit_text)
    private val foregroundView: View = findViewById(R.id.foreground_view)
    private val errorTextView: DrawableTextView = findViewById(R.id.error_text_view)
    private val helperTextView: DrawableTextView = findViewById(R.id.helper_text_view)
    private val hintR2lTextView: TextView = findViewById(R.id.hint_r2l_text_view)
    private val iconView: ImageView = findViewById(R.id.icon_view)
    private val inputAreaView: ConstraintLayout = findViewById(R.id.input_area_view)
    private val rightButtonArea: ConstraintLayout = findViewById(R.id.right_button_area)
    private val secondButton: ImageButton = findViewById(R.id.second_button)
    private val labelTextView: TextView = findViewById(R.id.label_text_view)

    /**
     * Gates the relay to textWatcher; afterTextChanged sets it back to true after each edit.
     */
    private var forwardTextChanges = true
    /**
     * Read only inside shouldShowClearButton, so a new value takes effect at the next focus or
     * text change.
     */
    var clearButtonShowTime = ClearButtonShowTime.SHOW_WITH_CONTENT_FOCUS

    /** Properties */
    private var clearButtonEnabled: Boolean = true
    /**
     * When false, show() skips applying the color and updateActiveColor ignores animation frames.
     */
    private var animationEnabled: Boolean = true
    /**
     * When false, applyActiveColor leaves the icon's color filter untouched.
     */
    private var iconAnimationEnabled: Boolean = true

    /**
     * The setter pushes the value to whichever animators already exist. Before initAnimators they
     * are null, and initAnimators reads this field instead.
     */
    var animationDuration: Int = DURATION_ANIM
        set(value) {
            field = value
            outlineAlphaAnimator?.duration = value.toLong()
            foregroundAlphaAnimator?.duration = value.toLong()
            activeColorAnimator?.duration = value.toLong()
            clearButtonAlphaAnimator?.duration = value.toLong()
            animatorSet?.duration = value.toLong()
        }

    // Whether the soft keyboard is shown when the field takes focus by a tap
    private var autoSoftKeyboard = true

    /**
     * Merged in onCreateDrawableState, so state-list drawables in the layout can react to
     * rds_errorState and rds_readOnly.
     */
    private val errorStateSet = intArrayOf(R.attr.rds_errorState)
    private val readOnlyStateSet = intArrayOf(R.attr.rds_readOnly)

    /**
     * Runs after every property initializer above, so the views, state sets and defaults exist
     * when attributes are applied.
     */
    init {
        init(attrs)
    }

    /**
     * Copies the outer width mode onto contentView when attached. Fixed widths leave contentView
     * unchanged, and later layoutParams changes are not copied.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            contentView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            contentView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Error takes precedence over read-only and only one of them is merged, so a single extra slot
     * is enough.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot for either the error or the read-only state
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (errorState) {
            View.mergeDrawableStates(states, errorStateSet)
        } else if (readOnly) {
            View.mergeDrawableStates(states, readOnlyStateSet)
        }
        return states
    }

    /**
     * Only changes the gravity; rightToLeft is derived from gravity only in init.
     */
    fun setInputGravity(gravity: Int) {
        editText.gravity = gravity
    }

    /**
     * Both RLUX variants get the rlux backgrounds and colors, while any other theme, including
     * null, gets the default set. Colors go through the int setters, which ignore 0.
     */
    fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            backgroundOutlineView.setBackgroundResource(R.drawable.bg_rds_inputfield_background_outline_rlux)
            foregroundView.setBackgroundResource(R.drawable.bg_rds_inputfield_content_outline_rlux)
            backgroundView.setBackgroundResource(R.drawable.bg_rds_inputfield_rlux)
            setTextCursorColor(context.getColorSafely(R.color.rds_bluegray_1000))
            setHintTextColor(context.getColorSafely(R.color.rds_bluegray_300))
            setTextColor(context.getColorSafely(R.color.rds_bluegray_1000))
            setErrorDrawable(context.getDrawableSafely(R.drawable.rds_ic_attention_filled_red_rlux))
            setErrorTextColor(context.getColorSafely(R.color.rds_red_700))
        } else {
            backgroundOutlineView.setBackgroundResource(R.drawable.bg_rds_inputfield_background_outline)
            foregroundView.setBackgroundResource(R.drawable.bg_rds_inputfield_content_outline)
            backgroundView.setBackgroundResource(R.drawable.bg_rds_inputfield)
            setTextCursorColor(context.getColorSafely(R.color.rds_blue_600))
            setHintTextColor(context.getColorSafely(R.color.rds_bluegray_400))
            setTextColor(context.getColorSafely(R.color.rds_input_field_text))
            setErrorDrawable(context.getDrawableSafely(R.drawable.rds_ic_attention_filled_red))
            setErrorTextColor(context.getColorSafely(R.color.rds_red_600))
        }
    }

    /**
     * Shows the outline and foreground at once, without fading. Requesting focus then goes through
     * the focus listener, if it is wired, which runs showFocusState.
     */
    fun show(requestFocus: Boolean) {
        backgroundOutlineView.visibility = View.VISIBLE
        foregroundView.visibility = View.VISIBLE
        if (animationEnabled) {
            applyActiveColor(activeColor)
        }
        updateClearButton(true)
        if (requestFocus) {
            editText.requestFocus()
        }
    }

    /** Internals */
    private fun init(attrs: AttributeSet?) {
        // Defaults come first so contentPadding and the colors are set before attributes use them.
        loadDefaults()
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputField)

            // -1 marks an absent attribute; only positive sizes are applied.
            val minWidth = typedArray.getDimensionPixelSize(R.styleable.InputField_rds_minWidth, -1)
            if (minWidth > 0) {
                contentView.setMinWidth(minWidth + contentPadding * 2)
            }

            val minHeight = typedArray.getDimensionPixelSize(R.styleable.InputField_rds_minHeight, -1)
            if (minHeight > 0) {
                contentView.setMinHeight(minHeight + contentPadding * 2)
            }

            val gravity = typedArray.getInt(R.styleable.InputField_android_gravity, -1)
            if (gravity != -1) {
                setInputGravity(gravity)
                // The test needs both RIGHT bits. For example, LEFT (0x03) and 0x05 gives 0x01, so
                // it is not right-aligned, while END contains 0x05 and passes.
                rightToLeft = (gravity and Gravity.RIGHT) == Gravity.RIGHT
            }
            // Right-aligned mode turns the clear button off and ignores both clear-button
            // attributes, so clearButtonShowTime keeps its default.
            if (rightToLeft) {
                applyRightAlignedLayout()
            } else {
                setClearButtonEnabled(typedArray.getBoolean(R.styleable.InputField_rds_clearButtonEnable, true))
                // The raw integer indexes values() directly and must lie between 0 and 3.
                clearButtonShowTime = ClearButtonShowTime.values()[typedArray.getInt(R.styleable.InputField_rds_clearButtonShowTime, ClearButtonShowTime.SHOW_WITH_CONTENT_FOCUS.ordinal)]
            }

            // XSmall wins over multi-line. singleLine defaults to true, so multi-line needs
            // android:singleLine set to false.
            if (typedArray.getBoolean(R.styleable.InputField_rds_isXSmall, false)) {
                applyXSmallLayout()
            } else if (typedArray.getBoolean(R.styleable.InputField_android_singleLine, true).not()) {
                applyMultiLineLayout()
            } else {
                editText.setSingleLine()
            }

            setAnimationEnabled(typedArray.getBoolean(R.styleable.InputField_rds_animEnable, true))
            setIconAnimationEnabled(typedArray.getBoolean(R.styleable.InputField_rds_iconAnimEnable, true))
            // Set before initAnimators, so the setter finds no animators yet; initAnimators reads
            // the field instead.
            animationDuration = typedArray.getInt(R.styleable.InputField_android_animationDuration, DURATION_ANIM)

            // Falls back to the library tint when the attribute is absent.
            iconTint = typedArray.getColorStateList(R.styleable.InputField_android_iconTint) ?: context.getColorStateListSafely(R.color.rds_inputfield_icon_tint_color)
            iconDrawable = typedArray.getDrawable(R.styleable.InputField_android_icon)
            iconDrawable?.let { drawable ->
                val tint = iconTint
                // With no tint available, the icon is cleared and hidden rather than shown
                // untinted.
                setIconDrawable(if (tint != null) drawable.tintList(tint) else null)
            }

            setHintText(typedArray.getString(R.styleable.InputField_android_hint))
            typedArray.getColorStateList(R.styleable.InputField_android_textColorHint)?.let { textColor ->
                setHintTextColor(textColor)
            }

            // Set before setupListeners, so this initial text reaches no text watcher.
            text = typedArray.getString(R.styleable.InputField_android_text)
            setTextColor(typedArray.getColorStateList(R.styleable.InputField_android_textColor))
            // A default of 0f keeps the layout's size, because the ...WithDefaults setters skip
            // zero.
            setTextSizeWithDefaults(typedArray.getDimension(R.styleable.InputField_android_textSize, 0f))

            setLabelText(typedArray.getString(R.styleable.InputField_rds_labelText))
            setLabelTextColor(typedArray.getColorStateList(R.styleable.InputField_rds_labelTextColor))
            setLabelTextSizeWithDefaults(typedArray.getDimension(R.styleable.InputField_rds_labelTextSize, 0f))

            setHelperText(typedArray.getString(R.styleable.InputField_rds_helperText))
            setHelperTextColor(typedArray.getColorStateList(R.styleable.InputField_rds_helperTextColor))
            setHelperTextSizeWithDefaults(typedArray.getDimension(R.styleable.InputField_rds_helperTextSize, 0f))
            typedArray.getDrawable(R.styleable.InputField_rds_helperDrawable)?.let {
                setHelperDrawable(it)
            }

            // getText keeps any styling spans of the error text, unlike getString.
            setErrorText(typedArray.getText(R.styleable.InputField_rds_errorText))
            setErrorTextColor(typedArray.getColorStateList(R.styleable.InputField_rds_errorTextColor))
            setErrorTextSizeWithDefaults(typedArray.getDimension(R.styleable.InputField_rds_errorTextSize, 0f))
            typedArray.getDrawable(R.styleable.InputField_rds_errorDrawable)?.let {
                setErrorDrawable(it)
            }

            initializing = true
            setError(typedArray.getBoolean(R.styleable.InputField_rds_errorState, false))

            val isReadOnly = typedArray.getBoolean(R.styleable.InputField_rds_readOnly, false)
            if (isReadOnly) {
                // Only a true value is applied; false is already the default.
                setReadOnly(isReadOnly)
            }

            val isEnabled = typedArray.getBoolean(R.styleable.InputField_android_enabled, true)
            if (!isEnabled) {
                // Only disabling is applied, which runs the setEnabled override for the children
                // and focusability.
                this.isEnabled = isEnabled
            }
            initializing = false
            refreshDrawableState()

            // inputType setup
            var inputType = typedArray.getInt(R.styleable.InputField_android_inputType, EditorInfo.TYPE_NULL)
            // TYPE_NULL and IME_NULL act as absent markers, leaving the layout's own values in
            // place.
            if (inputType != EditorInfo.TYPE_NULL) {
                editText.inputType = inputType
            }
            // imeOptions setup
            var imeOptions = typedArray.getInt(R.styleable.InputField_android_imeOptions, EditorInfo.IME_NULL)
            if (imeOptions != EditorInfo.IME_NULL) {
                editText.imeOptions = imeOptions
            }
            // maxLines setup
            var maxLines = typedArray.getInt(R.styleable.InputField_android_maxLines, Int.MAX_VALUE)
            // Only values from 1 to Int.MAX_VALUE - 1 are applied.
            if (maxLines < Int.MAX_VALUE && maxLines > 0) {
                editText.maxLines = maxLines
            }

            // secondButton setup
            setSecondButtonIconDrawable(typedArray.getDrawable(R.styleable.InputField_rds_2ndButtonIcon))
            // With the transparent default, SRC_ATOP leaves the button image as drawn.
            setSecondButtonIconColor(typedArray.getColor(R.styleable.InputField_rds_2ndButtonIconColor, Color.TRANSPARENT))

            // autoSoftKeyboard setup
            autoSoftKeyboard = typedArray.getBoolean(R.styleable.InputField_rds_autoSoftKeyboard, true)

            // Removes the edit text's own background so the widget's background views show
            // through.
            ViewCompat.setBackground(editText, null)
            typedArray.recycle()
        }
        // Runs after attributes so animators pick up animationDuration, and listener wiring sees
        // the final readOnly.
        initAnimators()
        setupListeners()
        // An already focused edit text gets the full focus state; otherwise only the clear button
        // is evaluated, without animation.
        if (editText.hasFocus()) {
            showFocusState()
        } else {
            updateClearButton(editText.hasFocus())
        }
        if (errorState) {
            // Needed because setError ran before the animators existed.
            foregroundView.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the cursor at the end of the text; the keyboard opens only when autoSoftKeyboard is
     * set.
     */
    private fun focusEditTextAndShowKeyboard(v: View) {
        editText.requestFocus()
        editText.setSelection(editText.length())
        if (autoSoftKeyboard) {
            SoftKeyboard.showKeyboard(context, editText)
        }
    }

    /**
     * The widget's visuals are updated before the external listener hears of the change.
     */
    private fun onEditFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            showFocusState()
        } else {
            hideFocusState()
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    /**
     * Clearing the text fires the internal text watcher, which hides the clear button and relays
     * the edit before onClearButtonClickListener runs.
     */
    private fun onClearButtonClick(v: View) {
        editText.setText("")
        editText.requestFocus()
        if (autoSoftKeyboard) {
            SoftKeyboard.showKeyboard(context, editText)
        }
        onClearButtonClickListener?.onClick(v)
    }

    private fun onSecondButtonClick(v: View) {
        onSecondButtonClickListener?.onClick(v)
    }

    private fun applyXSmallLayout() {
        (contentView.layoutParams as ConstraintLayout.LayoutParams).height = resources.getDimensionPixelSize(R.dimen.input_field_content_height_xsmall)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.input_field_edittext_padding_horizontal_xsmall)
        editText.setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        editText.setSingleLine()
        inputAreaView.setPadding(0, 0, 0, 0)
    }

    /**
     * A vertical bias of 0 pins the input area to the top, so extra lines grow downward.
     */
    private fun applyMultiLineLayout() {
        val constraintLayoutParams = inputAreaView.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.verticalBias = 0.0f
        val multiLineViewPadding = resources.getDimensionPixelSize(R.dimen.input_field_edittext_padding_vertical_small_multiline)
        inputAreaView.setPadding(0, multiLineViewPadding, 0, multiLineViewPadding)
        TextViewCompat.setLineHeight(editText, resources.getDimensionPixelSize(R.dimen.input_field_multi_line_height))
    }

    /**
     * Pushes the edit text, input area and separate hint view to the end side and disables the
     * clear button.
     */
    private fun applyRightAlignedLayout() {
        editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (editText.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 1f
        setClearButtonEnabled(false)
        (inputAreaView.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 1f
        (hintR2lTextView.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 1f
    }

    /**
     * activeColor starts as the normal color until setError changes it.
     */
    private fun loadDefaults() {
        normalColor = context.getColorSafely(R.color.rds_blue_700)
        errorColor = context.getColorSafely(R.color.rds_red_600)
        defaultTextColor = context.getColorSafely(R.color.rds_bluegray_800)
        contentPadding = resources.getDimensionPixelSize(R.dimen.input_field_content_padding)
        activeColor = normalColor
    }

    /**
     * Fades a view from 0 to 1. The start listener makes the view visible first so the fade can be
     * seen; hiding is done elsewhere by setting GONE directly.
     */
    private fun createAlphaAnimator(view: View): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
            addUpdateListener {
                updateAlpha(view, it)
            }
        }
    }

    private fun updateAlpha(view: View, valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator.animatedValue as Float
    }

    /**
     * Called once, after attributes are applied. The set shares three of these animators, so
     * starting it drives all three, while the error path in showFocusState starts two of them on
     * their own.
     */
    private fun initAnimators() {
        outlineAlphaAnimator = createAlphaAnimator(backgroundOutlineView)
        foregroundAlphaAnimator = createAlphaAnimator(foregroundView)
        activeColorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            addUpdateListener {
                updateActiveColor(it)
            }
        }
        // The clear button's visibility is decided at animation start, using the state at that
        // moment; its alpha then rises from 0 to 1 only while the button is enabled.
        clearButtonAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setClearButtonVisible(shouldShowClearButton())
                }
            })
            addUpdateListener {
                updateClearButtonAlpha(it)
            }
        }
        animatorSet = AnimatorSet().apply {
            playTogether(foregroundAlphaAnimator, outlineAlphaAnimator, activeColorAnimator)
        }
    }

    /**
     * Each frame combines activeColor with the animated fraction through applyAlphaIfOpaque and
     * applies the result.
     */
    private fun updateActiveColor(valueAnimator: ValueAnimator) {
        if (animationEnabled) {
            applyActiveColor(activeColor.applyAlphaIfOpaque(valueAnimator.animatedValue as Float))
        }
    }

    private fun updateClearButtonAlpha(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        if (clearButtonEnabled) {
            clearButton.alpha = alpha
        }
    }

    /**
     * iconColor caches the last applied color, so repeating the same color does nothing. Color 0
     * is fully transparent, and SRC_ATOP with it leaves the icon and label as drawn;
     * hideFocusState and the enable setters use this to reset. A call with isLabelTextColor false
     * proceeds only while iconAnimationEnabled is true.
     */
    private fun applyActiveColor(@ColorInt color: Int, isLabelTextColor: Boolean = true) {
        if (iconColor != color && (iconAnimationEnabled || isLabelTextColor)) {
            iconColor = color
            val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            if (iconAnimationEnabled) {
                iconView.colorFilter = colorFilter
            }
            if (isLabelTextColor) {
                // The filter is set on the label's paint, so an invalidate is needed to redraw it.
                labelTextView.paint.colorFilter = colorFilter
                labelTextView.invalidate()
            }
        }
    }

    private fun setupListeners() {
        // A read-only field returns before any listener is wired: taps, focus, text and both end
        // buttons get no handling from this class.
        if (readOnly) {
            editText.isFocusableInTouchMode = false
            editText.isFocusable = false
            editText.isCursorVisible = false
            return
        }

        ClickHookDispatcher.setOnClickListener(labelTextView, null)
        ClickHookDispatcher.setOnClickListener(errorTextView, null)
        ClickHookDispatcher.setOnClickListener(helperTextView, null)
        // A tap anywhere on the widget focuses the edit text.
        ClickHookDispatcher.setOnClickListener(this) {
            focusEditTextAndShowKeyboard(it)
        }
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            onEditFocusChanged(v, hasFocus)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (forwardTextChanges) {
                    textWatcher?.beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // In right-aligned mode the separate hint view stands in for the edit text's hint,
                // so its visibility follows whether the text is empty.
                if (rightToLeft) {
                    if (TextUtils.isEmpty(s)) {
                        hintR2lTextView.visibility = View.VISIBLE
                    } else {
                        hintR2lTextView.visibility = View.INVISIBLE
                    }
                }
                if (forwardTextChanges) {
                    textWatcher?.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Animates only while focused; without focus the button changes at once.
                updateClearButton(editText.hasFocus())
                if (forwardTextChanges) {
                    textWatcher?.afterTextChanged(s)
                }
                forwardTextChanges = true
            }
        })
        ClickHookDispatcher.setOnClickListener(clearButton) {
            onClearButtonClick(it)
        }
        ClickHookDispatcher.setOnClickListener(secondButton) {
            onSecondButtonClick(it)
        }
    }

    /**
     * The anim flag affects only showing; hiding is always immediate.
     */
    private fun updateClearButton(anim: Boolean) {
        if (shouldShowClearButton()) {
            showClearButton(anim)
        } else {
            hideClearButton()
        }
    }

    /**
     * Always false while the clear button is disabled, whatever the show time.
     */
    private fun shouldShowClearButton(): Boolean {
        if (clearButtonEnabled) {
            return when (clearButtonShowTime) {
                ClearButtonShowTime.ALWAYS_SHOW -> {
                    true
                }
                ClearButtonShowTime.ALWAYS_HIND -> {
                    false
                }
                ClearButtonShowTime.SHOW_WITH_CONTENT -> {
                    editText.length() > 0
                }
                ClearButtonShowTime.SHOW_WITH_CONTENT_FOCUS -> {
                    editText.length() > 0 && editText.hasFocus()
                }
            }
        }
        return false
    }

    /**
     * In the error state the foreground is already visible, so only the outline and color animate;
     * otherwise the whole set runs. A running animator is cancelled first so each focus restarts
     * from 0.
     */
    private fun showFocusState() {
        if (errorState) {
            outlineAlphaAnimator?.let { animator ->
                if (animator.isRunning) {
                    animator.cancel()
                }
            }
            outlineAlphaAnimator?.start()

            activeColorAnimator?.let { animator ->
                if (animator.isRunning) {
                    animator.cancel()
                }
            }
            activeColorAnimator?.start()
        } else {
            animatorSet?.let { animator ->
                if (animator.isRunning) {
                    animator.cancel()
                }
            }
            animatorSet?.start()
        }
        updateClearButton(true)
    }

    /**
     * The foreground stays visible in the error state. applyActiveColor(0) clears the focus
     * filter, and the icon is rebuilt from iconDrawable and iconTint; it is cleared if either one
     * is null.
     */
    private fun hideFocusState() {
        animatorSet?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        if (!errorState) {
            foregroundView.visibility = View.GONE
        }
        backgroundOutlineView.visibility = View.GONE
        updateClearButton(false)
        applyActiveColor(0)

        // Revert Icon color
        val tintList = iconTint
        val drawable = iconDrawable
        setIconDrawable(if (tintList != null && drawable != null) drawable.tintList(tintList) else null)
    }

    /**
     * Acts only when the button is enabled, not yet visible and the text is non-empty. The
     * animated path leaves the final visibility to the animator's start listener.
     */
    fun showClearButton(anim: Boolean) {
        if (clearButtonEnabled && clearButton.visibility != View.VISIBLE && editText.length() != 0) {
            if (anim) {
                clearButtonAlphaAnimator?.let { animator ->
                    if (animator.isRunning) {
                        animator.cancel()
                    }
                }
                clearButtonAlphaAnimator?.start()
            } else {
                clearButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Visibility and padding change only on a real transition, and showing also requires non-empty
     * text.
     */
    private fun setClearButtonVisible(visible: Boolean) {
        if (visible) {
            if (clearButton.visibility != View.VISIBLE && (editText.text?.length ?: 0) > 0) {
                clearButton.visibility = View.VISIBLE
                scheduleEndPadding()
            }
        } else {
            if (clearButton.visibility == View.VISIBLE) {
                clearButton.visibility = View.GONE
                scheduleEndPadding()
            }
        }
    }

    /**
     * Posted so applyEndPadding reads button widths after the next layout pass.
     */
    private fun scheduleEndPadding() {
        removeCallbacks(null)
        post {
            applyEndPadding()
        }
    }

    // Keeps the text clear of the buttons shown at the end of the field
    private fun applyEndPadding() {
        // Example: area paddings of 8 and 8, a visible 48px clear button and a hidden second
        // button give 64px of right padding on both the edit text and the label.
        var endPadding = rightButtonArea.paddingLeft + rightButtonArea.paddingRight
        if (clearButton.visibility == View.VISIBLE) {
            endPadding += clearButton.width
        }
        if (secondButton.visibility == View.VISIBLE) {
            endPadding += secondButton.width
        }

        editText.setPadding(editText.paddingLeft, editText.paddingTop, endPadding, editText.paddingBottom)
        labelTextView.setPadding(labelTextView.paddingLeft, labelTextView.paddingTop, endPadding, labelTextView.paddingBottom)
    }

    private fun hideClearButton() {
        if (clearButton.visibility != View.GONE) {
            clearButton.visibility = View.GONE
            scheduleEndPadding()
        }
    }

    /**
     * A size of zero keeps the current size. The default unit is pixels because
     * TypedArray.getDimension returns pixels.
     */
    fun setErrorTextSizeWithDefaults(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        if (size != 0f) {
            errorTextView.setTextSize(unit, size)
        }
    }

    fun setHelperTextSizeWithDefaults(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        if (size != 0f) {
            helperTextView.setTextSize(unit, size)
        }
    }

    fun setLabelTextSizeWithDefaults(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        if (size != 0f) {
            labelTextView.setTextSize(unit, size)
        }
    }

    /**
     * In right-aligned mode the hint view is resized too, so it matches the text.
     */
    fun setTextSizeWithDefaults(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        if (size != 0f) {
            editText.setTextSize(unit, size)
            if (rightToLeft) {
                hintR2lTextView.setTextSize(unit, size)
            }
        }
    }

    /**
     * These plain setters always use pixels.
     */
    fun setErrorTextSize(size: Float) {
        setErrorTextSizeWithDefaults(size)
    }

    fun setHelperTextSize(size: Float) {
        setHelperTextSizeWithDefaults(size)
    }

    fun setLabelTextSize(size: Float) {
        setLabelTextSizeWithDefaults(size)
    }

    fun setTextSize(size: Float) {
        setTextSizeWithDefaults(size)
    }

    /**
     * Runs only on API 29 and later. The drawable is mutated so other users of the same cursor
     * drawable are unaffected; only gradient and shape drawables are recolored, and others are set
     * back unchanged.
     */
    private fun setTextCursorColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            editText.textCursorDrawable?.run {
                val dr = mutate()
                if (dr != null) {
                    when (dr) {
                        is GradientDrawable -> dr.setColor(ColorStateList.valueOf(color))
                        is ShapeDrawable -> dr.paint.color = color
                    }
                    editText.textCursorDrawable = dr
                }
            }
        }
    }

    /**
     * Reads null when the edit text has no text. Setting it goes through the edit text, so
     * textWatcher is notified.
     */
    var text: String?
        get() = editText.text?.toString()
        set(value) = editText.setText(value)

    fun setLabelText(text: CharSequence?) {
        labelTextView.setTextOrHide(text)
    }

    /**
     * The int color setters ignore 0, so fully transparent black cannot be set through them; the
     * ColorStateList overloads go through applyTextColor instead.
     */
    fun setLabelTextColor(textColor: Int) {
        if (textColor != 0) {
            labelTextView.setTextColor(textColor)
        }
    }

    fun setLabelTextColor(textColor: ColorStateList?) {
        labelTextView.applyTextColor(textColor)
    }

    fun setHelperText(text: CharSequence?) {
        helperTextView.setTextOrHide(text)
    }

    fun setHelperTextColor(textColor: Int) {
        if (textColor != 0) {
            helperTextView.setTextColor(textColor)
        }
    }

    fun setHelperTextColor(textColor: ColorStateList?) {
        helperTextView.applyTextColor(textColor)
    }

    fun setHelperDrawable(drawable: Drawable?) {
        helperTextView.setLeftDrawable(drawable)
    }

    fun setErrorText(text: CharSequence?) {
        errorTextView.setTextOrHide(text)
    }

    fun setErrorTextColor(textColor: Int) {
        if (textColor != 0) {
            errorTextView.setTextColor(textColor)
        }
    }

    fun setErrorTextColor(textColor: ColorStateList?) {
        errorTextView.applyTextColor(textColor)
    }

    fun setErrorDrawable(drawable: Drawable?) {
        errorTextView.setLeftDrawable(drawable)
    }

    /**
     * An empty or null hint is ignored and the previous hint stays. In right-aligned mode the hint
     * view appears only if the text is currently empty.
     */
    fun setHintText(hintText: CharSequence?) {
        if (!TextUtils.isEmpty(hintText)) {
            if (rightToLeft) {
                hintR2lTextView.text = hintText
                if (TextUtils.isEmpty(text)) {
                    hintR2lTextView.visibility = View.VISIBLE
                }
            } else editText.hint = hintText
        }
    }

    /**
     * Sends the color to the hint view or to the edit text's hint, following the alignment fixed
     * in init.
     */
    fun setHintTextColor(i: Int) {
        if (i != 0) {
            if (rightToLeft) {
                hintR2lTextView.setTextColor(i)
            } else {
                editText.setHintTextColor(i)
            }
        }
    }

    fun setHintTextColor(list: ColorStateList?) {
        if (rightToLeft) {
            hintR2lTextView.applyTextColor(list)
        } else {
            editText.setHintTextColor(list)
        }
    }

    fun setTextColor(textColor: Int) {
        if (textColor != 0) {
            editText.setTextColor(textColor)
        }
    }

    fun setTextColor(textColor: ColorStateList?) {
        editText.applyTextColor(textColor)
    }

    /**
     * The widget's focus and text listeners are attached to this edit text, so replacing its focus
     * listener stops the focus visuals.
     */
    fun getEditText(): EditText = editText

    fun setSingleLine(isSingleLine: Boolean) {
        editText.setSingleLine(isSingleLine)
    }

    /**
     * Ids of 0 or below hide the button. Visibility changes here do not reschedule the end
     * padding.
     */
    fun setSecondButtonIconResources(@DrawableRes id: Int) {
        secondButton.setImageResource(id)
        secondButton.visibility = if (id <= 0) GONE else VISIBLE
    }

    /**
     * A null drawable hides the button, again without recomputing the end padding.
     */
    fun setSecondButtonIconDrawable(drawable: Drawable?) {
        secondButton.setImageDrawable(drawable)
        secondButton.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setSecondButtonIconColor(color: Int) {
        secondButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Ids of 0 or below hide the icon.
     */
    fun setIconResources(@DrawableRes id: Int) {
        iconView.setImageResource(id)
        iconView.visibility = if (id <= 0) GONE else VISIBLE
    }

    fun setIconDrawable(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        iconView.visibility = if (drawable == null) GONE else VISIBLE
    }

    /**
     * Read back by onSecondButtonClick when the second button is tapped.
     */
    var onSecondButtonClick: OnClickListener?
        get() = onSecondButtonClickListener
        set(value) {
            onSecondButtonClickListener = value
        }

    /**
     * The edit text stays unfocusable while read-only, even when the widget is enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setChildrenEnabled(enabled)
        val enableEditText = enabled && !readOnly
        editText.isFocusableInTouchMode = enableEditText
        editText.isFocusable = enableEditText
    }

    /**
     * Changes only the flag and drawable state; focusability is recomputed at the next setEnabled
     * call.
     */
    fun setReadOnly(value: Boolean) {
        readOnly = value
        if (!initializing) {
            refreshDrawableState()
        }
    }

    /**
     * Setting an error while unfocused fades the foreground in; while focused, the error color is
     * applied at once. Clearing it while unfocused hides the foreground; while focused, the normal
     * color is applied.
     */
    fun setError(value: Boolean) {
        errorState = value
        if (!initializing) {
            refreshDrawableState()
        }
        if (value) {
            activeColor = errorColor
            if (!editText.isFocused) {
                foregroundAlphaAnimator?.let { animator ->
                    if (animator.isRunning) {
                        animator.cancel()
                    }
                }
                foregroundAlphaAnimator?.start()
            } else {
                applyActiveColor(activeColor)
            }
        } else {
            activeColor = normalColor
            if (!editText.isFocused) {
                foregroundView.visibility = View.GONE
            } else {
                applyActiveColor(activeColor)
            }
        }
    }

    /**
     * Enabling shows the button only if the text is non-empty, whatever clearButtonShowTime says;
     * disabling hides it.
     */
    fun setClearButtonEnabled(value: Boolean) {
        clearButtonEnabled = value
        setClearButtonVisible(value)
    }

    /**
     * Resets the label and icon filter before the flag changes.
     */
    fun setAnimationEnabled(value: Boolean) {
        if (!value) {
            applyActiveColor(0)
        }
        animationEnabled = value
    }

    /**
     * Passes false so the label is left alone. The icon is reset only while the old flag is still
     * true, so the reset must come before the assignment.
     */
    fun setIconAnimationEnabled(value: Boolean) {
        if (!value) {
            applyActiveColor(0, false)
        }
        iconAnimationEnabled = value
    }

    /**
     * Applies to both the tap-to-focus path and the clear button.
     */
    fun setAutoShowSoftKeyboard(value: Boolean) {
        autoSoftKeyboard = value
    }

    companion object {
        /**
         * The starting value of iconColor. Because it equals 0, a reset via applyActiveColor(0)
         * before any color has been applied is skipped.
         */
        const val INVALID = 0
        /**
         * Animation length in milliseconds, used when no android:animationDuration attribute is
         * given.
         */
        const val DURATION_ANIM = 100
    }
}

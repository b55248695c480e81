package com.telvilia.mobile.rds.units.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlKey
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setHintColor
import com.telvilia.mobile.rds.parts.util.setTextColor
import com.telvilia.mobile.rds.parts.util.tint
import com.telvilia.mobile.rds.parts.util.tintWithColor
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.utils.DisplayUtil

/**
 * 검색어 입력용 Bar 입니다.
 *
 * <p> [EditText] 기반으로 동작하여 사용자는 이를 편집할 수 있습니다. ([disableEditing], [enableEditing]) </p>
 *
 * 다음 속성을 사용할 수 있습니다
 *
 * | 이름  |  기능                       | 속성             | 설명                                    |
 * | ---- |-------------------------------|----------------|---------------------------------------|
 * | 모드   | 검색 Bar의 선작동 모드를 지정할 수 있아요   | rds_searchBarMode|0 : 직접 입력(Default) 모드</br>그 외 : 선작동 모드
 * | 로고 표시 | 로고 표시 여부를 결정할 수 있아요        | rds_showIcon|true, false
 * |취소버튼 활성화| 취소 버튼 활성화 여부를 지정할 수 있아요   | rds_cancelButtonEnable|true, false
 * |텍스트 길이| 최대 텍스트 길이를 지정해요       | android:maxLength|
 * |힌트 텍스트 | 힌트 텍스트를 설정해요 | android:hint|
 * |텍스트 font type| 텍스트 font type을 설정해요     | android:textAppearance|RDS TextAppearance
 */
class SearchBar : FrameLayout {
    private val backgroundView: ConstraintLayout
    internal val iconView: ImageView
    val tagTextView: TextView
    val chipView: Chip
    var editText: EditText
        private set
    private val cancelButton: ImageButton
    private var enableCancel = true
    private var cancelClickListener: OnClickListener? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Suppression lasts for one change only: afterTextChanged sets this back to true, so
     * setTextWithNotify(text, false) mutes just the setText it makes.
     */
    private var textChangeNotified = true   // setText()를 이용해 text를 변경시킬 때 TextChangeListener를 통해 TextChange 노티를 받을지 결정
    private var minWidth = 0
    private var barClickListener: OnClickListener? = null
    private var barMode = 0 // 0 : 직접 입력 모드, 그 외 : 선작동 모드
    /**
     * 현재 컴포넌트에 적용 된 [Theme]
     */
    var currentTheme: Theme? = null
        private set

    /**
     * [IconViewLayoutChangeListener] 에서의 calculation을 위해 확보된 touched rect 입니다.
     */
    internal val touchRect = Rect()
    /**
     * [IconViewLayoutChangeListener] 에서 touched rect를 만들 때, 좌/상/하로 넓히는 값 입니다.
     */
    internal var iconTouchPadding = 0
    /**
     * [IconViewLayoutChangeListener] 에서 touched rect를 만들 때, 우측으로 넓히는 값 입니다.
     */
    internal var iconTouchMargin = 0

    companion object {}

    /**
     * 코드 또는 XML로 뷰를 만드는 경우 사용됩니다.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.rds_search_inputbar, this, true)

        backgroundView = findViewById(R.id.background_view)
        iconView = findViewById(R.id.icon_view)
        tagTextView = findViewById(R.id.tag_text_view)
        chipView = findViewById(R.id.tag_chip_view)
        editText = findViewById(R.id.edit_text)
        cancelButton = findViewById(R.id.cancel_button)

        loadMinWidthFromResources()
        initLayout()
        initAttributes(attrs, defStyleAttr)

        iconTouchPadding = dpToPxRounded(context, 12)
        iconTouchMargin = dpToPxRounded(context, 4)
    }


    /**
     * Sits between the EditText and the caller's textWatcher. It forwards each callback only while
     * textChangeNotified is true, and it always keeps the cancel button in sync with the text.
     */
    private fun addEditTextWatcher() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (textChangeNotified) {
                    textWatcher?.beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (textChangeNotified) {
                    textWatcher?.onTextChanged(s, start, before, count)
                }
                // Runs whether or not notification is muted, so the cancel button follows the text
                // even when the caller's watcher is silent.
                if (enableCancel) {
                    setCancelButtonVisible(!TextUtils.isEmpty(s))
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (textChangeNotified) {
                    textWatcher?.afterTextChanged(s)
                }
                // Restores notification after every change, so a muted setText never silences
                // later user typing.
                textChangeNotified = true
            }
        })
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Wraps the caller's listener so the bar's own mode handling (focus and keyboard, or
        // barClickListener) always runs first. Passing null still keeps that handling.
        super.setOnClickListener {
            onSearchBarClicked(it)
            listener?.onClick(it)
        }
    }

    private fun bindCancelButtonClick() {
        ClickHookDispatcher.setOnClickListener(cancelButton) {
            // Clearing the text goes through the watcher above. That hides the cancel button and
            // notifies textWatcher before cancelClickListener runs.
            editText.setText("")
            editText.requestFocus()
            cancelClickListener?.onClick(it)
        }
    }

    private fun loadMinWidthFromResources() {
        minWidth = resources.getDimensionPixelSize(R.dimen.search_bar_min_width)
    }

    private fun initLayout() {
        addEditTextWatcher()
        bindCancelButtonClick()

        // The bar's own horizontal padding is added on top of the resource minimum, so padding
        // never eats into the minimum content width.
        backgroundView.minWidth = minWidth + paddingLeft + paddingRight
        val screenWidth = resources.displayMetrics.widthPixels
        // Capped at the screen width read once at construction; later rotation does not update it.
        backgroundView.maxWidth = screenWidth

        ClickHookDispatcher.setOnClickListener(this, null)
    }

    private fun onSearchBarClicked(v: View) {
        // Mode 0 (direct input): any tap on the bar focuses the EditText, puts the cursor at the
        // end and shows the keyboard. Any other mode only forwards to barClickListener.
        if (this.barMode == 0) {
            editText.requestFocus()  // editText가 아닌 SearchBar를 누르면 editText Focus.
            editText.setSelection(editText.length())
            SoftKeyboard.showKeyboard(context, editText)
        } else {
            barClickListener?.onClick(v)
        }
    }

    /**
     * @param size 태그 텍스트에 설정되는 사이즈, -1 이면 무시한다.
     * @param unit [TypedValue]의 타입 값으로, 설정되지 않았을경우 디폴트로 [TypedValue.COMPLEX_UNIT_PX] 값을 사용한다.
     */
    fun setTagTextSize(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        // -1 is the "not set" value that initAttributes passes when rds_tagTextSize is absent.
        if (size != -1.0F) {
            tagTextView.setTextSize(unit, size)
        }
    }

    /**
     * text 변경 시 [TextWatcher]을 통해 change listener가 호출되지 않도록 임의로 설정한다.
     */
    fun setTextWithNotify(text: CharSequence?, notify: Boolean) {
        // The flag must be set before setText, because the watcher reads it synchronously during
        // setText.
        textChangeNotified = notify
        editText.setText(text)
    }

    /**
     * [EditText]의 텍스트 변경을 전달받을 [TextWatcher]를 설정한다.
     */
    fun setTextWatcher(watcher: TextWatcher?) {
        textWatcher = watcher
    }

    /**
     * @param size text size, -1 이면 무시한다.
     * @param unit 단위, [TypedValue]의 타입 값으로, 설정되지 않았을경우 디폴트로 [TypedValue.COMPLEX_UNIT_PX] 값을 사용한다.
     */
    fun setTextSize(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX) {
        if (size != -1.0F) {
            editText.setTextSize(unit, size)
        }
    }

    private fun tintCancelButton(@ColorInt color: Int) {
        cancelButton.drawable?.let {
            cancelButton.setImageDrawable(it.tint(color))
        }
    }

    private fun ensureRectBackground() {
        // Replaces the background only when it is not already an InternalRectDrawable, so
        // reapplying a theme keeps the same drawable. The private setFillColor, setBorderColor,
        // setRadius and setBorderWidth do nothing until this has run.
        if (backgroundView.background !is InternalRectDrawable) {
            backgroundView.background = InternalRectDrawable()
        }
    }

    /**
     * icon drawable에 색상을 입힙니다.
     */
    fun setIconTint(@ColorInt color: Int) {
        iconView.drawable?.let {
            iconView.setImageDrawable(it.tint(color))
        }
    }

    /**
     * Set border color of the search bar.
     *
     * @param colors border color to apply.
     */
    private fun setBorderColor(colors: ColorStateList?) {
        (backgroundView.background as? InternalRectDrawable)?.setBorderColor(colors)
    }

    /**
     * Set border color of the search bar.
     *
     * @param color border color to apply.
     */
    fun setBorderColor(@ColorInt color: Int) {
        setBorderColor(ColorStateList.valueOf(color))
    }

    /**
     * Set border width of the search bar.
     *
     * @param width border width to apply.
     */
    private fun setBorderWidth(@Px width: Float) {
        (backgroundView.background as? InternalRectDrawable)?.setBorderWidth(width)
    }

    private fun setCancelButtonVisible(visible: Boolean) {
        if (visible) {
            // Showing also requires non-empty text, so enabling cancel on an empty bar leaves the
            // button hidden until text is typed.
            if (cancelButton.visibility != View.VISIBLE && (getText()?.isNotEmpty() == true)) {
                cancelButton.visibility = View.VISIBLE
            }
        } else {
            if (cancelButton.visibility == View.VISIBLE) {
                cancelButton.visibility = View.GONE
            }
        }
    }

    /**
     * Set fill color of the search bar.
     *
     * @param colors fill color to apply.
     */
    private fun setFillColor(colors: ColorStateList?) {
        (backgroundView.background as? InternalRectDrawable)?.setFillColorList(colors)
    }

    /**
     * Set fill color of the search bar.
     *
     * @param color fill color to apply.
     */
    fun setFillColor(@ColorInt color: Int) {
        setFillColor(ColorStateList.valueOf(color))
    }

    /**
     * Set corner radius of the search bar for rounded corner.
     *
     * @param radius corner radius to apply.
     */
    private fun setRadius(@Px radius: Float) {
        (backgroundView.background as? InternalRectDrawable)?.setRadius(radius)
    }

    private fun setTextCursorColor(@ColorInt color: Int?) {
        // textCursorDrawable exists only from API 29 (Q); older devices keep the default cursor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null color falls back to rds_blue_600.
            val mColor = color ?: getColorSafely(context, R.color.rds_blue_600)
            // mutate() gives this EditText its own drawable state, so recoloring does not leak
            // into other views sharing the cursor drawable.
            val drawable = editText.textCursorDrawable?.mutate()

            drawable?.let {
                when(drawable) {
                    is GradientDrawable -> {
                        drawable.setColor(ColorStateList.valueOf(mColor))
                    }

                    is ShapeDrawable -> {
                        drawable.paint.color = mColor
                    }
                }
                // Set back explicitly so the EditText uses the recolored drawable. Drawable types
                // other than GradientDrawable or ShapeDrawable are set back uncolored.
                editText.textCursorDrawable = drawable
            }
        }
    }

    /**
     * 취소 버튼 알파 값을 설정 할 수 있아요
     */
    fun setCancelButtonAlpha(alpha: Float) {
        cancelButton.alpha = alpha
    }

    /**
     * 취소버튼 icon 변경 Drawable 로
     *
     */
    fun setCancelButtonDrawable(drawable: Drawable) {
        cancelButton.setImageDrawable(drawable)
    }

    /**
     * 취소버튼 icon 변경 Int 값으로
     *
     */
    fun setCancelButtonResource(resourceId: Int) {
        cancelButton.setImageResource(resourceId)
    }

    /**
     * 취소 버튼 view를 반환합니다.
     */
    fun getCancelButton(): ImageView = cancelButton

    /**
     * 태그 Chip 텍스트를 설정요.
     *
     * @param chipText null 또는 공백을 사용한 경우 chip을 표시하지 않습니다.
     */
    fun setChipText(chipText: CharSequence?) {
        // The text is assigned even when hidden, so an empty value also clears the chip's previous
        // text.
        if (TextUtils.isEmpty(chipText)) {
            chipView.visibility = View.GONE
        } else {
            chipView.visibility = View.VISIBLE
        }
        chipView.text = chipText
    }

    /**
     * SearchBar에 있어 취소 버튼 활성화를 설정
     *
     * @param value SeearchBar에 있어 취소 버튼의 표시 상태
     * <br/><br/>true : 취소 버튼을 활성화 한다. [EditText]에 텍스트가 입력 된 경우 취소 버튼이 표시된다.
     * <br/><br/>false : 취소 버튼을 비 활성화 하고 텍스트가 입력 된 경우라도 숨기기 설정을 유지한다.
     */
    fun setEnableCancel(value: Boolean) {
        this.enableCancel = value
        // Disabling hides the button at once. Enabling shows it only if text is already present.
        setCancelButtonVisible(enableCancel)
    }

    /**
     * true : 취소 버튼 활성화
     * false : 취소 버튼 비활성화
     */
    fun getEnableCancel(): Boolean {
        return enableCancel
    }

    /**
     * Only the inner EditText's focusability changes; the bar's own focusable state is left as is.
     */
    override fun setFocusable(focusable: Boolean) {
        editText.isFocusable = focusable
    }

    /**
     * SearchBar에 있어 이 속성은 EditText의 힌트이며, 텍스트를 입력하지 않았을 때 표시됩니다.
     *
     * @param hints SearchBar에 설정하는 검색조건 입니다
     * @see [EditText.setHint]
     */
    fun setHintText(hints: CharSequence?) {
        editText.hint = hints
    }

    /**
     * 힌트 글자 색을 설정. [Theme.RLUX_DARK] 가 아니면 -1 은 무시한다.
     */
    fun setHintTextColor(@ColorInt color: Int) {
        // Under RLUX_DARK every value is applied, including -1. Other themes treat -1 as "leave
        // unchanged".
        if(currentTheme == Theme.RLUX_DARK) {
            editText.setHintTextColor(color)
        }
        else if (color != -1) {
                editText.setHintTextColor(color)
        }
    }

    /**
     * 힌트 글자 색을 [ColorStateList]로 설정
     */
    fun setHintTextColor(colors: ColorStateList?) {
        setHintColor(editText, colors)
    }

    /**
     * icon에 대해 color filter 를 설정합니다.
     * @param iconColor 색상 지원, 0 이면 color filter를 해제합니다.
     */
    fun setIconColor(@ColorInt iconColor: Int) {
        // 0 removes the filter but keeps the drawable. Any other value replaces the drawable with
        // a tinted one.
        if (iconColor == 0) {
            iconView.drawable?.setColorFilter(null)
        } else {
            iconView.setImageDrawable(iconView.drawable?.tintWithColor(iconColor))
        }
    }

    fun setIconImageDrawable(icon: Drawable?) {

        var marginLeft = 0

        if (icon != null) {
            iconView.setImageDrawable(icon)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.setImageDrawable(null)
            iconView.visibility = View.GONE
            // Without an icon the EditText gets an 8dp left margin so text does not touch the bar
            // edge; with an icon the margin is 0.
            marginLeft = DisplayUtil.dpToPx(context, 8f)
        }

        var param = editText.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins also resets the top, right and bottom margins to 0, overriding any from the
        // layout.
        param.setMargins(marginLeft, 0, 0, 0)
        editText.layoutParams = param
    }

    fun setIconImageResource(icon: Int) {
        var marginLeft = 0

        // Valid resource ids are positive, so 0 or a negative value hides the icon the same way a
        // null drawable does.
        if (icon > 0) {
            iconView.setImageResource(icon)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.setImageDrawable(null)
            iconView.visibility = View.GONE
            marginLeft = DisplayUtil.dpToPx(context, 8f)
        }

        var param = editText.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(marginLeft, 0, 0, 0)
        editText.layoutParams = param
    }

    fun setIconImageVisibility(visibility: Int) {
        iconView.visibility = visibility
    }

    /**
     * SearchBar의 검색 text 앞에 표시하는 텍스트입니다.
     *
     * @param logoText null 또는 공백을 사용한 경우 텍스트 뷰를 표시하지 않는다.
     * */
    fun setLogoText(logoText: CharSequence?) {
        if (TextUtils.isEmpty(logoText)) {
            tagTextView.visibility = View.GONE
        } else {
            tagTextView.visibility = View.VISIBLE
            tagTextView.text = logoText
        }
    }

    /**
     * 검색창의 최대 글자 제한을 설정할 수 있아요
     *
     * @param maxLength text max length
     */
    fun setMaxLength(maxLength: Int) {
        // Values of 0 or less (initAttributes passes -1 when absent) keep the current filters. A
        // positive value replaces every existing filter with a single LengthFilter.
        if (maxLength > 0) {
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(maxLength)
            editText.filters = filters
        }
    }

    /**
     * SearchBar에 클릭 이벤트를 지정 (선작동 모드에서 호출)
     *
     * @param listener 클릭 이벤트 리스너
     *
     */
    fun setOnBarClickListener(listener: OnClickListener?) {
        barClickListener = listener
    }

    /**
     * SearchBar에 취소버튼Click이벤트를 지정
     *
     * @param listener 클릭 이벤트 리스너
     *
     */
    fun setOnCancelClickListener(listener: OnClickListener?) {
        cancelClickListener = listener
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * 검색 아이콘 클릭 리스너를 지정하고, 아이콘의 터치 영역을 넓힙니다.
     */
    fun setSearchIconClickListener(listener: OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(iconView, listener)

        // A null listener only makes the icon unclickable; a touch area set up by an earlier
        // listener is not removed.
        if (listener == null) {
            iconView.isClickable = false
        } else {
            // iconViewLayoutChanged is one lazy instance and View ignores a listener that is
            // already added, so repeated calls register it once. It removes itself after the next
            // layout.
            addOnLayoutChangeListener(iconViewLayoutChanged)
        }
    }

    /**
     * [EditText]의 커서 위치 설정
     *
     * @param index 커서 위치
     */
    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    /**
     * 태그 text를 설정한다.
     *
     * @param tagText 태그 text, null 또는 공백을 사용한 경우 텍스트 뷰를 표시하지 않는다.
     */
    @Deprecated(
        "Please use setLogoText(text: CharSequence?) Method",
        replaceWith = ReplaceWith("setLogoText")
    )
    fun setTagText(tagText: CharSequence?) {
        if (TextUtils.isEmpty(tagText)) {
            tagTextView.visibility = View.GONE
        } else {
            tagTextView.visibility = View.VISIBLE
            tagTextView.text = tagText
        }
    }

    /**
     * 태그 텍스트 뷰의 font type을 설정
     */
    fun setTagTextAppearance(@StyleRes resId: Int) {
        TextViewCompat.setTextAppearance(tagTextView, resId)
    }

    /**
     * 태그 텍스트 뷰에 설정 될 글자 색을 설정
     *
     * @param textColor color int value
     */
    fun setTagTextColor(@ColorInt textColor: Int) {
        if (textColor != -1) {
            tagTextView.setTextColor(textColor)
        }
    }

    /**
     * 태그 텍스트 뷰에 설정 될 글자 색을 [ColorStateList]로 설정
     */
    fun setTagTextColor(textColor: ColorStateList?) {
        setTextColor(tagTextView, textColor)
    }

    /**
     *
     * [EditText]의 텍스트를 설정
     *
     * @param text [EditText]에 표시하고 싶은 text
     */
    fun setText(text: String?) {
        editText.setText(text)
    }

    /**
     * editText의 font type을 설정
     */
    fun setTextAppearance(@StyleRes resId: Int) {
        this.editText.let { TextViewCompat.setTextAppearance(it, resId) }
    }

    /**
     * Sets the text color of the [EditText].
     * -1 is ignored unless the current theme is [Theme.RLUX_DARK].
     *
     * @param textColor A color value in the form 0xAARRGGBB.
     * Do not pass a resource ID. To get a color value from a resource ID, call
     * [getColor][android.content.res.Resources.getColor].
     */
    fun setTextColor(@ColorInt textColor: Int) {
        if(currentTheme == Theme.RLUX_DARK) { // setTextColor to editText
            editText.setTextColor(textColor)
        }
        else if(textColor != -1) {
            editText.setTextColor(textColor)
        }
    }

    /**
     * [EditText]의 글자 색을 [ColorStateList]로 설정
     */
    fun setTextColor(textColor: ColorStateList?) {
        setTextColor(editText, textColor)
    }

    /**
     * disable [EditText]
     */
    fun disableEditing() {
        // Also disables and hides the cancel button. enableEditing does not turn it back on, so
        // callers must call setEnableCancel themselves, as initAttributes does.
        setEnableCancel(false)
        editText.isFocusableInTouchMode = false
        editText.isFocusable = false
        editText.isCursorVisible = false
        // Without a key listener the EditText accepts no typed input, while setText still works.
        editText.keyListener = null
    }

    /**
     * enable [EditText]
     */
    fun enableEditing() {
        editText.isFocusableInTouchMode = true
        editText.isFocusable = true
        editText.isCursorVisible = true
        // No auto-capitalization and no auto-text correction.
        editText.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
    }

    /**
     * 주어진 [Theme]에 맞게 색상, 테두리, chip 스타일을 적용합니다.
     *
     * @param theme 테마 설정
     */
    fun applyTheme4(theme: Theme?) {
        // Must be set before the color setters below, because setTextColor and setHintTextColor
        // check currentTheme.
        this.currentTheme = theme
        when(theme) {
            Theme.RLUX -> {
                // This block runs only when the SEARCH_CURSOR_COLOR feature is satisfied;
                // otherwise the cursor and text appearance stay as they were.
                RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.SEARCH_CURSOR_COLOR.featureId) {
                    setTextCursorColor(getColorSafely(context, R.color.rds_bluegray_1000))
                    setTextAppearance(R.style.T3_Regular)
                }
                setHintTextColor(getColorSafely(context, R.color.rds_bluegray_400))
                // Two-branch form: the first lambda runs when the feature is satisfied, the second
                // when it is not.
                RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.SEARCH_CURSOR_COLOR.featureId, { //Action if satisfied
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_1000))
                }, { //Action if not satisfied
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                })
                // Must come before the fill, border, radius and width calls, which are skipped
                // unless the background is an InternalRectDrawable.
                ensureRectBackground()
                setFillColor(getColorSafely(context, R.color.rds_white))
                setBorderColor(getColorSafely(context, R.color.rds_bluegray_300))
                setRadius(0f)
                setBorderWidth(dpToPx(context, 1f))
                chipView.setStyle(Chip.Style.FILL_BLUEGRAY_SMALL)
                chipView.endIcon = getDrawableSafely(context, R.drawable.rds_ic_close_outline)
                chipView.applyTheme(theme)
                setIconTint(getColorSafely(context, R.color.rds_bluegray_700))
                tintCancelButton(getColorSafely(context, R.color.rds_bluegray_400))
            }
            Theme.RLUX_DARK ->  {
                RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.SEARCH_CURSOR_COLOR.featureId) {
                    setTextCursorColor(getColorSafely(context, R.color.rds_white))
                    setTextAppearance(R.style.T3_Regular)
                }

                setHintTextColor(getColorSafely(context, R.color.rds_bluegray_400))
                setTextColor(getColorSafely(context, R.color.rds_white))
                ensureRectBackground()
                setFillColor(getColorSafely(context, R.color.rds_bluegray_1000))
                setBorderColor(getColorSafely(context, R.color.rds_bluegray_600))
                setRadius(0f)
                setBorderWidth(dpToPx(context, 1f))
                chipView.setStyle(Chip.Style.FILL_BLUEGRAY_SMALL)
                chipView.endIcon = getDrawableSafely(context, R.drawable.rds_ic_close_outline)
                chipView.applyTheme(theme)
                setIconTint(getColorSafely(context, R.color.rds_white))
                tintCancelButton(getColorSafely(context, R.color.rds_bluegray_700))
            }
            else -> {
                RdsLibraryFeatureControlProvider.control.run(RdsLibraryFeatureControlKey.SEARCH_CURSOR_COLOR.featureId) {
                    setTextCursorColor(null)
                    setTextAppearance(R.style.T3_Medium)
                }
                setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                setHintTextColor(getColorSafely(context, R.color.rds_bluegray_400))
                ensureRectBackground()
                setFillColor(getColorSafely(context, R.color.rds_white))
                setBorderColor(getColorSafely(context, R.color.rds_bluegray_300))
                // Only the default theme gets rounded corners (4dp); both RLUX themes use square
                // corners.
                setRadius(dpToPx(context, 4f))
                setBorderWidth(dpToPx(context, 1f))
                chipView.setStyle(Chip.Style.OUTLINE_GREEN_SMALL)
                chipView.endIcon = getDrawableSafely(context, R.drawable.rds_ic_close_outline)
                chipView.applyTheme(theme)
                setIconTint(getColorSafely(context, R.color.rds_bluegray_700))
                tintCancelButton(getColorSafely(context, R.color.rds_bluegray_400))
            }
        }
    }

    /**
     * XML 속성 값을 읽어 SearchBar에 적용합니다.
     *
     * @param attrs attributes from view
     */
    fun initAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // A bar created in code with no attributes or styles returns here. It keeps the layout's
        // defaults, and barMode stays 0 without enableEditing being called.
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) {
            return
        }

        // Only attrs are read. defStyleAttr and defStyleRes decide whether to read, but are not
        // passed on as style sources.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar)
        try {
            setMaxLength(typedArray.getInt(R.styleable.SearchBar_android_maxLength, -1))
            val textAppearance = typedArray.getResourceId(R.styleable.SearchBar_android_textAppearance, -1)
            // -1 is the absent default; valid style ids are positive.
            if(textAppearance > 0) {
                setTextAppearance(textAppearance)
            }

            setText(typedArray.getString(R.styleable.SearchBar_android_text))
            setHintText(typedArray.getString(R.styleable.SearchBar_android_hint))
            setHintTextColor(typedArray.getColorStateList(R.styleable.SearchBar_android_textColorHint))
            setTextColor(typedArray.getColorStateList(R.styleable.SearchBar_android_textColor))
            // -1 matches the sentinel that setTextSize ignores.
            setTextSize(typedArray.getDimension(R.styleable.SearchBar_android_textSize, -1F))
            val icon = typedArray.getDrawable(R.styleable.SearchBar_android_icon)
            if (icon != null) {
                setIconImageDrawable(icon)
            }
            // The absent default 0 clears any color filter rather than tinting.
            setIconColor(typedArray.getColor(R.styleable.SearchBar_android_iconTint, 0))
            // Decided by rds_showIcon alone, overriding the VISIBLE set by setIconImageDrawable.
            // With the default false, the icon stays hidden even when android:icon is given.
            iconView.visibility = when (typedArray.getBoolean(R.styleable.SearchBar_rds_showIcon, false)) {
                true -> VISIBLE
                else -> GONE
            }

            setTagText(typedArray.getString(R.styleable.SearchBar_rds_tagText))
            setTagTextColor(typedArray.getColorStateList(R.styleable.SearchBar_rds_tagTextColor))
            setTagTextSize(typedArray.getDimension(R.styleable.SearchBar_rds_tagTextSize, -1f))
            val tagTextAppearance = typedArray.getResourceId(R.styleable.SearchBar_rds_tagTextAppearance, -1)
            if(tagTextAppearance > 0) {
                setTagTextAppearance(tagTextAppearance)
            }

            setChipText(typedArray.getString(R.styleable.SearchBar_rds_chipText))

            // The drawable read here is only a presence check. The bar's own background, which
            // View already loaded from android:background, moves to backgroundView.
            if (typedArray.getDrawable(R.styleable.SearchBar_android_background) != null) {
                ViewCompat.setBackground(backgroundView, background)
            } else {
                backgroundView.setBackgroundResource(com.telvilia.mobile.rds.units.R.drawable.bg_rds_searchbar_fill)
            }

            // Clears the outer background so it is not drawn both here and inside backgroundView.
            ViewCompat.setBackground(this, null)

            // Read last so enableEditing or disableEditing decides the final focus and cancel
            // state, after all earlier setters have run.
            barMode = typedArray.getInt(R.styleable.SearchBar_rds_searchBarMode, 0)
            if (barMode == 0) {
                enableEditing()
                setEnableCancel(typedArray.getBoolean(R.styleable.SearchBar_rds_cancelButtonEnable, true))
                typedArray.getDrawable(R.styleable.SearchBar_rds_cancelButtonIcon)?.let { setCancelButtonDrawable(it) }
            } else {
                disableEditing()
            }
        } finally {
            // In finally so the TypedArray is recycled even if a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * returns window token of the EditText
     */
    override fun getWindowToken(): IBinder? = editText.windowToken

    /**
     * returns current text value from EditText
     */
    fun getText(): String? {
        return editText.text?.toString()
    }

    /**
     * Lazy single instance, so the add in setSearchIconClickListener and the remove in the
     * listener refer to the same object.
     */
    private val iconViewLayoutChanged by lazy {
        com.telvilia.mobile.rds.units.search.IconViewLayoutChangeListener(
            this
        )
    }
}

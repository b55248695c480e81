/*
 * Builds a configurable list row: a ConstraintLayout that inflates a fixed child layout, then
 * shows a start control (check box, radio button, icon, or check box plus icon) and at most one
 * end control (icon, button, toggle, check box or radio button) around a title, label and divider.
 * Construction follows a set order. The init block finds the child views and reads the
 * radio-button size. It then calls applyStyle to copy styled attributes into the properties, and
 * updateLayoutMargins turns startType and endType into visibility and title margins. Most setters
 * store their value in a backing field and push it to the matching child view. Listener setters
 * route child events through ClickHookDispatcher to private companion helpers, which forward them
 * to the caller's listener.
 */
package com.telvilia.mobile.rds.parts.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.CheckBox
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.Toggle
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setChildrenEnabled
import com.telvilia.mobile.rds.parts.util.setTextColor
import com.telvilia.mobile.rds.parts.util.tintList

class ListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var titleStartIcon: Drawable? = null
    /**
     * A non-null value here stops applyEnabledAlpha from dimming the start icon when the row is
     * disabled.
     */
    private var titleStartIconColor: ColorStateList? = null
    var titleColor: ColorStateList? = null
        set(titleColor) {
            field = titleColor
            setTextColor(titleView, titleColor)
        }
    /**
     * 0 means no appearance: the field is stored but the title keeps its current look. applyStyle
     * sets titleColor before this, so if the appearance defines a text color, that color replaces
     * titleColor.
     */
    var titleAppearance = 0
        set(titleAppearance) {
            field = titleAppearance
            if (titleAppearance == 0) return
            TextViewCompat.setTextAppearance(titleView, titleAppearance)
        }
    private var titleEndIcon: Drawable? = null
    /**
     * Tints whatever titleEndIcon holds when this is assigned, so the icon must be set first, as
     * applyStyle does. If no icon is stored, the view's drawable becomes null. setTitleEndIcon on
     * its own shows the drawable untinted.
     */
    var titleRightIconColor: ColorStateList? = null
        set(color) {
            field = color
            titleEndIconView.setImageDrawable(titleEndIcon?.let { tintList(it, color) })
        }
    private var label: CharSequence? = null
    private var labelColor: ColorStateList? = null
    /**
     * Unlike titleAppearance this is nullable; both null and 0 skip the call. applyStyle applies
     * labelColor after this, so the explicit label color wins over one inside the appearance.
     */
    var labelAppearance: Int? = 0
        set(labelAppearance) {
            field = labelAppearance
            if (labelAppearance != null && labelAppearance != 0) {
                TextViewCompat.setTextAppearance(labelView, labelAppearance)
            }
        }
    private var endIcon: Drawable? = null
    private var endIconColor: ColorStateList? = null
    private var endBtnText: CharSequence? = ""
    /**
     * Because of the equality guard, assigning the current value does not refresh visibility.
     * updateLayoutMargins calls updateEndTypeVisibility directly, so init still applies the
     * default NONE.
     */
    var endType = EndType.NONE
        set(endType) {
            if (field != endType) {
                field = endType
                updateEndTypeVisibility()
            }
        }
    private var divider = false
    private var startIconBorderWidth = 0
    private var startIconBorderColor: ColorStateList? = null
    private var startIconRadius = 0
    private var endIconBorderWidth = 0
    private var endIconBorderColor: ColorStateList? = null
    private var endIconRadius = 0

    private var dividerColor = 0
    private val dividerView: Divider

    private var lineNumber = 1
    /**
     * Only LARGE and LARGE_MULTI switch the four selection controls to MEDIUM and let both radio
     * buttons wrap their content. Every other style uses SMALL controls and fixes the radio width
     * to radioButtonSize, which must already be loaded. Because of the guard, assigning SMALL
     * while still at the default SMALL skips this block, so the controls keep what the inflated
     * layout gave them.
     */
    var style = Style.SMALL
        set(style) {
            if (field != style) {
                field = style
                if (style == Style.LARGE || style == Style.LARGE_MULTI) {
                    checkBox.style = CheckBox.Style.MEDIUM
                    radioButton.style = RadioButton.Style.MEDIUM
                    rightRadioButton.style = RadioButton.Style.MEDIUM
                    rightCheckBox.style = CheckBox.Style.MEDIUM
                    radioButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rightRadioButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    checkBox.style = CheckBox.Style.SMALL
                    radioButton.style = RadioButton.Style.SMALL
                    rightRadioButton.style = RadioButton.Style.SMALL
                    rightCheckBox.style = CheckBox.Style.SMALL
                    radioButton.layoutParams.width = radioButtonSize
                    rightRadioButton.layoutParams.width = radioButtonSize
                }
            }
        }
    /**
     * UNDEFINE (-1) means the title margin comes from a dimension resource; any other value
     * becomes the title's left margin in pixels for ICON and CHECK_ICON. It is read only inside
     * updateStartTypeVisibility, so a change shows only after updateLayoutMargins runs.
     */
    var offsetBetweenIconTitle = -1

    /**
     * init points this at the same instance as radioButton, the start-side radio. Reassigning it
     * does not change which view the class controls.
     */
    var listRadioButton: RadioButton
    var radioButtonSize = 0
    private var onToggleSwitchListener: OnToggleSwitchListener? = null
    private var onCheckBoxSelectListener: OnCheckBoxSelectListener? = null
    private var onRadioSelectListener: OnRadioSelectListener? = null
    private var onEndBtnClickListener: OnEndBtnClickListener? = null
    private var onEndImageClickListener: OnEndImageClickListener? = null
    private var startIconHeight = 0
    private var startIconWidth = 0
    private var titleEndIconHeight = 0
    private var titleEndIconWidth = 0
    private var endIconWidth = 0
    private var endIconHeight = 0
    private var endBtnStyle = 0
    /**
     * Both margins are computed by updateStartTypeVisibility and copied into layout params by
     * updateLayoutMargins, so values assigned from outside are overwritten on the next pass.
     */
    var titleMarginLeft = 0
    var imgMarginLeft = 0
    /**
     * Has no setter logic: assigning it changes nothing on screen until updateLayoutMargins runs,
     * and within this class that happens only in init.
     */
    var startType = StartType.NONE
    private val labelView: TextView
    private val endButton: ContainerButton
    private val toggle: Toggle
    private val checkBox: CheckBox
    private val radioButton: RadioButton
    private val rightCheckBox: CheckBox
    private val rightRadioButton: RadioButton
    private val endIconView: RoundedImageView
    private val titleStartIconView: RoundedImageView
    private val titleEndIconView: ImageView
    private val titleView: TextView

    /**
     * init calls this before applyStyle because the style setter reads radioButtonSize.
     */
    private fun loadRadioButtonSize() {
        radioButtonSize = resources.getDimensionPixelSize(R.dimen.rds_list_item_radio_button_size)
    }

    /**
     * For each EndType, shows exactly one of the five end views, or none for NONE. This overrides
     * the visibility setEndIcon gave endIconView. The title end icon, label and divider are left
     * alone.
     */
    private fun updateEndTypeVisibility() {
        when (endType) {
            EndType.NONE -> {
                endButton.visibility = GONE
                toggle.visibility = GONE
                endIconView.visibility = GONE
                rightCheckBox.visibility = GONE
                rightRadioButton.visibility = GONE
            }
            EndType.BUTTON -> {
                endButton.visibility = VISIBLE
                toggle.visibility = GONE
                endIconView.visibility = GONE
                rightCheckBox.visibility = GONE
                rightRadioButton.visibility = GONE
            }
            EndType.ICON -> {
                endButton.visibility = GONE
                toggle.visibility = GONE
                endIconView.visibility = VISIBLE
                rightCheckBox.visibility = GONE
                rightRadioButton.visibility = GONE
            }
            EndType.TOGGLE -> {
                endButton.visibility = GONE
                toggle.visibility = VISIBLE
                endIconView.visibility = GONE
                rightCheckBox.visibility = GONE
                rightRadioButton.visibility = GONE
            }
            EndType.CHECK -> {
                endButton.visibility = GONE
                toggle.visibility = GONE
                endIconView.visibility = GONE
                rightCheckBox.visibility = VISIBLE
                rightRadioButton.visibility = GONE
            }
            EndType.RADIO -> {
                endButton.visibility = GONE
                toggle.visibility = GONE
                endIconView.visibility = GONE
                rightCheckBox.visibility = GONE
                rightRadioButton.visibility = VISIBLE
            }
        }
    }

    /**
     * Besides visibility, chooses the two left margins. Example: ICON with offsetBetweenIconTitle
     * = 12 gives titleMarginLeft 12 and imgMarginLeft 0. With offset -1, the title margin comes
     * from rds_list_item_start_icon_margin_image instead. Only CHECK_ICON gives the icon view a
     * left margin of its own.
     */
    private fun updateStartTypeVisibility() {
        when (startType) {
            StartType.NONE -> {
                radioButton.visibility = GONE
                checkBox.visibility = GONE
                titleStartIconView.visibility = GONE
                titleMarginLeft = 0
                imgMarginLeft = 0
            }
            StartType.CHECK -> {
                radioButton.visibility = GONE
                checkBox.visibility = VISIBLE
                titleStartIconView.visibility = GONE
                titleMarginLeft = context.resources.getDimensionPixelSize(R.dimen.rds_list_item_title_margin_start_default)
                imgMarginLeft = 0
            }
            StartType.RADIO -> {
                radioButton.visibility = VISIBLE
                checkBox.visibility = GONE
                titleStartIconView.visibility = GONE
                titleMarginLeft = context.resources.getDimensionPixelSize(R.dimen.rds_list_item_title_margin_start_default)
                imgMarginLeft = 0
            }
            StartType.ICON -> {
                radioButton.visibility = GONE
                checkBox.visibility = GONE
                titleStartIconView.visibility = VISIBLE
                titleMarginLeft = if (offsetBetweenIconTitle == UNDEFINE) {
                    context.resources.getDimensionPixelSize(R.dimen.rds_list_item_start_icon_margin_image)
                } else {
                    offsetBetweenIconTitle
                }
                imgMarginLeft = 0
            }
            StartType.CHECK_ICON -> {
                radioButton.visibility = GONE
                checkBox.visibility = VISIBLE
                titleStartIconView.visibility = VISIBLE
                titleMarginLeft = if (offsetBetweenIconTitle == UNDEFINE) {
                    context.resources.getDimensionPixelSize(R.dimen.rds_list_item_title_margin_start_check_icon)
                } else {
                    offsetBetweenIconTitle
                }
                imgMarginLeft = context.resources.getDimensionPixelSize(R.dimen.rds_list_item_title_margin_start_default)
            }
        }
    }

    /**
     * The visibility passes run first because the start pass produces titleMarginLeft and
     * imgMarginLeft. The casts hold because the children were inflated into this ConstraintLayout.
     * The margins are written into the existing params objects in place.
     */
    private fun updateLayoutMargins() {
        updateStartTypeVisibility()
        updateEndTypeVisibility()
        val titleLayoutParams = titleView.layoutParams as LayoutParams
        titleLayoutParams.leftMargin = titleMarginLeft
        val titleIconLayoutParams = titleStartIconView.layoutParams as LayoutParams
        titleIconLayoutParams.leftMargin = imgMarginLeft
    }

    /**
     * Unlike the other properties, this has no backing field and reads the text back from
     * titleView.
     */
    var title: CharSequence?
        get() = titleView.text
        set(title) {
            titleView.text = title
        }

    fun getTitleStartIcon(): Drawable? {
        return titleStartIcon
    }

    /**
     * Sets only the drawable; whether the view is shown is decided by startType.
     */
    fun setTitleStartIcon(icon: Drawable?) {
        titleStartIcon = icon
        titleStartIconView.setImageDrawable(icon)
    }

    fun getTitleStartIconColor(): ColorStateList? {
        return titleStartIconColor
    }

    /**
     * Stored so applyEnabledAlpha can tell whether a tint exists.
     */
    fun setTitleStartIconColor(color: ColorStateList?) {
        titleStartIconColor = color
        titleStartIconView.setTintList(color)
    }

    fun getTitleEndIcon(): Drawable? {
        return titleEndIcon
    }

    /**
     * Only this setter controls this view's visibility; neither startType nor endType touches it.
     * A null icon hides the view but leaves the old drawable in it.
     */
    fun setTitleEndIcon(icon: Drawable?) {
        titleEndIcon = icon
        if (icon != null) {
            titleEndIconView.setImageDrawable(icon)
            titleEndIconView.visibility = VISIBLE
        } else {
            titleEndIconView.visibility = GONE
        }
    }

    fun getLabel(): CharSequence? {
        return label
    }

    /**
     * Null and empty both hide the label and leave its old text in place. The raw value is still
     * stored, so getLabel can return an empty string.
     */
    fun setLabel(label: CharSequence?) {
        this.label = label
        if (!TextUtils.isEmpty(label)) {
            labelView.text = label
            labelView.visibility = VISIBLE
        } else {
            labelView.visibility = GONE
        }
    }

    fun getLabelColor(): ColorStateList? {
        return labelColor
    }

    fun setLabelColor(label: ColorStateList?) {
        labelColor = label
        setTextColor(labelView, label)
    }

    fun getEndIcon(): Drawable? {
        return endIcon
    }

    /**
     * The visibility set here can be overridden by updateEndTypeVisibility, which shows
     * endIconView only for EndType.ICON.
     */
    fun setEndIcon(icon: Drawable?) {
        endIcon = icon
        endIconView.setImageDrawable(icon)
        endIconView.visibility = if (icon == null) GONE else VISIBLE
    }

    fun getEndIconColor(): ColorStateList? {
        return endIconColor
    }

    /**
     * Stored so applyEnabledAlpha skips dimming a tinted end icon.
     */
    fun setEndIconColor(endIconColor: ColorStateList?) {
        this.endIconColor = endIconColor
        endIconView.setTintList(endIconColor)
    }

    fun getEndBtnText(): CharSequence? {
        return endBtnText
    }

    /**
     * Empty or null is stored but not pushed, so the button keeps its previous text.
     */
    fun setEndBtnText(text: CharSequence?) {
        endBtnText = text
        if (!TextUtils.isEmpty(endBtnText)) {
            endButton.text = endBtnText
        }
    }

    fun getDivider(): Boolean {
        return divider
    }

    fun setDivider(divider: Boolean) {
        this.divider = divider
        dividerView.visibility = if (divider) VISIBLE else GONE
    }

    fun getStartIconBorderWidth(): Int {
        return startIconBorderWidth
    }

    fun setStartIconBorderWidth(borderWidth: Int) {
        startIconBorderWidth = borderWidth
        titleStartIconView.setBorderWidth(borderWidth.toFloat())
    }

    fun getStartIconBorderColor(): ColorStateList? {
        return startIconBorderColor
    }

    fun setStartIconBorderColor(startIconBorderColor: ColorStateList?) {
        this.startIconBorderColor = startIconBorderColor
        titleStartIconView.setBorderColor(startIconBorderColor)
    }

    fun getStartIconRadius(): Int {
        return startIconRadius
    }

    fun setStartIconRadius(startIconRadius: Int) {
        this.startIconRadius = startIconRadius
        titleStartIconView.setCornerRadius(startIconRadius)
    }

    fun getEndIconBorderWidth(): Int {
        return endIconBorderWidth
    }

    fun setEndIconBorderWidth(borderWidth: Int) {
        endIconBorderWidth = borderWidth
        endIconView.setBorderWidth(borderWidth.toFloat())
    }

    fun getEndIconBorderColor(): ColorStateList? {
        return endIconBorderColor
    }

    fun setEndIconBorderColor(endIconBorderColor: ColorStateList?) {
        this.endIconBorderColor = endIconBorderColor
        endIconView.setBorderColor(endIconBorderColor)
    }

    fun getEndIconRadius(): Int {
        return endIconRadius
    }

    fun setEndIconRadius(radius: Int) {
        endIconRadius = radius
        endIconView.setCornerRadius(radius)
    }

    fun getDividerColor(): Int {
        return dividerColor
    }

    fun setDividerColor(color: Int) {
        dividerColor = color
        // 0 means no color was given
        if (dividerColor == 0) return
        dividerView.setBackgroundColor(dividerColor)
    }

    fun getLineNumber(): Int {
        return lineNumber
    }

    /**
     * Caps the title's lines; applyStyle passes 1 when the attribute is absent.
     */
    fun setLineNumber(lineNumber: Int) {
        this.lineNumber = lineNumber
        titleView.maxLines = lineNumber
    }

    fun getOnCheckBoxSelectListener(): OnCheckBoxSelectListener? {
        return onCheckBoxSelectListener
    }

    /**
     * The lambda captures this listener for the start check box. The end check box handler, wired
     * in applyStyle, reads onCheckBoxSelectListener each time it fires, so one listener serves
     * both. Passing null still installs a handler, which then does nothing.
     */
    fun setOnCheckBoxSelectListener(listener: OnCheckBoxSelectListener?) {
        onCheckBoxSelectListener = listener
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkBox) { buttonView, isChecked ->
            notifyCheckBoxSelect(listener, buttonView, isChecked)
        }
    }

    fun getOnRadioSelectListener(): OnRadioSelectListener? {
        return onRadioSelectListener
    }

    /**
     * Same split as the check box: the start radio uses the captured listener, and the end radio
     * reads the field at event time.
     */
    fun setOnRadioSelectListener(security: OnRadioSelectListener?) {
        onRadioSelectListener = security
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(radioButton) { buttonView, isChecked ->
            notifyRadioSelect(security, buttonView, isChecked)
        }
    }

    fun getOnToggleSwitchListener(): OnToggleSwitchListener? {
        return onToggleSwitchListener
    }

    /**
     * The toggle callback supplies only the new state, so the listener receives the toggle field
     * itself as the source. A null listener leaves a callback that does nothing.
     */
    fun setOnToggleSwitchListener(listener: OnToggleSwitchListener?) {
        onToggleSwitchListener = listener
        toggle.setOnToggleStatusChanged { isSelected: Boolean ->
            listener?.onSelect(toggle, isSelected)
        }
    }

    fun getOnEndBtnClickListener(): OnEndBtnClickListener? {
        return onEndBtnClickListener
    }

    /**
     * The click's view argument is not used; notifyEndBtnClick always reports endButton.
     */
    fun setOnEndBtnClickListener(
        listener: OnEndBtnClickListener?,
    ) {
        onEndBtnClickListener = listener
        ClickHookDispatcher.setOnClickListener(endButton) { view: View? ->
            notifyEndBtnClick(listener, this, view)
        }
    }

    fun getOnEndImageClickListener(): OnEndImageClickListener? {
        return onEndImageClickListener
    }

    /**
     * As with the button, the listener always receives endIconView, whatever view the click
     * reports.
     */
    fun setOnEndImageClickListener(
        event: OnEndImageClickListener?,
    ) {
        onEndImageClickListener = event
        ClickHookDispatcher.setOnClickListener(endIconView) { view: View? ->
            notifyEndImageClick(event, this, view)
        }
    }

    fun getStartIconWidth(): Int {
        return startIconWidth
    }

    /**
     * Each size setter rewrites both dimensions from the stored pair. Setting the width alone
     * therefore also writes the stored height, which is 0 until set.
     */
    fun setStartIconWidth(startIconWidth: Int) {
        this.startIconWidth = startIconWidth
        resizeImage(titleStartIconView, this.startIconWidth, startIconHeight)
    }

    fun getStartIconHeight(): Int {
        return startIconHeight
    }

    fun setStartIconHeight(startIconHeight: Int) {
        this.startIconHeight = startIconHeight
        resizeImage(titleStartIconView, startIconWidth, this.startIconHeight)
    }

    fun getTitleEndIconWidth(): Int {
        return titleEndIconWidth
    }

    fun setTitleEndIconWidth(titleEndIconWidth: Int) {
        this.titleEndIconWidth = titleEndIconWidth
        resizeImage(titleEndIconView, this.titleEndIconWidth, titleEndIconHeight)
    }

    fun getTitleEndIconHeight(): Int {
        return titleEndIconHeight
    }

    fun setTitleEndIconHeight(titleEndIconHeight: Int) {
        this.titleEndIconHeight = titleEndIconHeight
        resizeImage(titleEndIconView, titleEndIconWidth, this.titleEndIconHeight)
    }

    fun getEndIconWidth(): Int {
        return endIconWidth
    }

    fun setEndIconWidth(endIconWidth: Int) {
        this.endIconWidth = endIconWidth
        resizeImage(endIconView, this.endIconWidth, endIconHeight)
    }

    fun getEndIconHeight(): Int {
        return endIconHeight
    }

    fun setEndIconHeight(endIconHeight: Int) {
        this.endIconHeight = endIconHeight
        resizeImage(endIconView, endIconWidth, this.endIconHeight)
    }

    fun getEndBtnStyle(): Int {
        return endBtnStyle
    }

    /**
     * A style of 0 is stored but not applied, so the button keeps its current style.
     */
    fun setEndBtnStyle(@StyleRes style: Int) {
        endBtnStyle = style
        if (endBtnStyle != 0) {
            endButton.applyButtonStyle(endBtnStyle)
        }
    }

    /**
     * Returns without change if the view has no layout params yet. Reassigning layoutParams makes
     * the view request a new layout.
     */
    private fun resizeImage(iv: ImageView, width: Int, height: Int) {
        val layoutParams = iv.layoutParams ?: return
        layoutParams.height = height
        layoutParams.width = width
        iv.layoutParams = layoutParams
    }

    /**
     * Order: the row's own state first, then every child through setChildrenEnabled, then the icon
     * dimming.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setChildrenEnabled(this, enabled)
        applyEnabledAlpha(enabled)
    }

    /**
     * The start and end icons are dimmed to 0.4 only when no tint list was set for them. The title
     * end icon is dimmed regardless of titleRightIconColor.
     */
    private fun applyEnabledAlpha(enabled: Boolean) {
        if (titleStartIconColor == null) {
            titleStartIconView.alpha = if (enabled) 1.0f else 0.4f
        }
        if (endIconColor == null) {
            endIconView.alpha = if (enabled) 1.0f else 0.4f
        }
        titleEndIconView.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Reads the ListItem styleable from attrs, a theme attribute or a style resource, and pushes
     * each value through the public setters. With all three empty it returns at once, which also
     * skips wiring the end check box and end radio handlers at the bottom. create() calls this a
     * second time after init. In that path, startType and offsetBetweenIconTitle are stored, but
     * this method does not call updateLayoutMargins.
     */
    fun applyStyle(
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) {
        if (attrs == null && defStyleAttr == 0 && defStyleRes == 0) {
            return
        }
        val a = context.obtainStyledAttributes(attrs, R.styleable.ListItem, defStyleAttr, defStyleRes)
        startType = run {
            // Attribute ints are used as enum ordinals, not matched against the type field; the
            // two agree here only because each type equals its position. An absent attribute (-1)
            // gives NONE, 4 gives CHECK_ICON, and 5 or more throws an index error.
            val value = a.getInt(R.styleable.ListItem_rds_list_item_start_select_type, -1)
            if (value >= 0) StartType.values()[value] else StartType.NONE
        }
        title = a.getString(R.styleable.ListItem_rds_list_item_title)
        titleColor = a.getColorStateList(R.styleable.ListItem_rds_list_item_title_color)
        setTitleStartIcon(getDrawableSafely(context, a.getResourceId(R.styleable.ListItem_rds_list_item_title_start_icon, 0)))
        setTitleStartIconColor(a.getColorStateList(R.styleable.ListItem_rds_list_item_title_start_icon_tint))
        setTitleEndIcon(getDrawableSafely(context, a.getResourceId(R.styleable.ListItem_rds_list_item_title_end_icon, 0)))
        titleRightIconColor = a.getColorStateList(R.styleable.ListItem_rds_list_item_title_end_icon_tint)
        titleAppearance = a.getResourceId(R.styleable.ListItem_rds_list_item_title_text_appearance, 0)
        setLabel(a.getString(R.styleable.ListItem_rds_list_item_label))
        labelAppearance = a.getResourceId(R.styleable.ListItem_rds_list_item_label_text_appearance, 0)
        setLabelColor(a.getColorStateList(R.styleable.ListItem_rds_list_item_label_color))
        setEndIcon(getDrawableSafely(context, a.getResourceId(R.styleable.ListItem_rds_list_item_end_icon, 0)))
        setEndIconColor(a.getColorStateList(R.styleable.ListItem_rds_list_item_end_icon_tint))
        setEndBtnText(a.getString(R.styleable.ListItem_rds_list_item_end_btn_text))
        endType = run {
            // The same ordinal lookup: 3 gives TOGGLE, absent gives NONE, and 6 or more throws.
            val value = a.getInt(R.styleable.ListItem_rds_list_item_end_select_type, -1)
            if (value >= 0) EndType.values()[value] else EndType.NONE
        }
        style = run {
            // 2 gives LARGE; an absent attribute keeps SMALL, so the guarded style setter does
            // nothing.
            val value = a.getInt(R.styleable.ListItem_rds_list_item_style, -1)
            if (value >= 0) Style.values()[value] else Style.SMALL
        }
        setLineNumber(a.getInt(R.styleable.ListItem_rds_list_item_line_number, 1))
        // The divider is shown unless the attribute says otherwise.
        setDivider(a.getBoolean(R.styleable.ListItem_rds_list_item_divider, true))
        // Read as a raw int; 0, the default, leaves the divider's background untouched.
        setDividerColor(a.getInt(R.styleable.ListItem_rds_list_item_divider_color, 0))
        setStartIconWidth(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_start_icon_width, 0))
        setStartIconHeight(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_start_icon_height, 0))
        setTitleEndIconWidth(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_end_icon_width, 0))
        setTitleEndIconHeight(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_end_icon_height, 0))
        setEndIconWidth(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_end_icon_width, 0))
        setEndIconHeight(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_end_icon_height, 0))
        setEndBtnStyle(a.getResourceId(R.styleable.ListItem_rds_list_item_end_btn_style, 0))
        setStartIconRadius(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_start_icon_radius, 0))
        setStartIconBorderColor(a.getColorStateList(R.styleable.ListItem_rds_list_item_title_start_icon_border_color))
        setStartIconBorderWidth(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_start_icon_border_width, 0))
        setEndIconRadius(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_end_icon_radius, 0))
        setEndIconBorderColor(a.getColorStateList(R.styleable.ListItem_rds_list_item_end_icon_border_color))
        setEndIconBorderWidth(a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_end_icon_border_width, 0))
        // Read here but used only when updateLayoutMargins runs; in init that happens right after
        // this call.
        offsetBetweenIconTitle = a.getDimensionPixelSize(R.styleable.ListItem_rds_list_item_title_icon_offset, -1)
        // One android:checked value seeds all four selection controls, whether visible or not.
        // These run before the end-side handlers below are attached, so they trigger no end-side
        // callback.
        val checked = a.getBoolean(R.styleable.ListItem_android_checked, false)
        checkBox.isChecked = checked
        radioButton.isChecked = checked
        rightCheckBox.isChecked = checked
        rightRadioButton.isChecked = checked
        toggle.isSelected = a.getBoolean(R.styleable.ListItem_rds_selected, false)
        // Goes through the overridden setEnabled, so the children and icon alpha follow the
        // attribute.
        isEnabled = a.getBoolean(R.styleable.ListItem_android_enabled, true)
        // The height is applied only for a style resource, as create() passes. Existing params get
        // the new height in place; otherwise new MATCH_PARENT-wide params are made. A style
        // without layout_height gives height 0.
        val height = a.getLayoutDimension(R.styleable.ListItem_android_layout_height, 0)
        if (defStyleRes != 0) {
            val params: ViewGroup.LayoutParams
            if (layoutParams == null) {
                params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            } else {
                params = layoutParams
                params.height = height
            }
            layoutParams = params
        }
        // The typed array must not be read after recycling, so every attribute is read before this
        // line.
        a.recycle()
        // These handlers look up the listener fields on each event, so listeners set later still
        // reach the end check box and end radio.
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(rightCheckBox) { buttonView, isChecked ->
            onRightCheckBoxChanged(this, buttonView, isChecked)
        }
        ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(rightRadioButton) { buttonView, isChecked ->
            onRightRadioChanged(this, buttonView, isChecked)
        }
    }

    interface OnToggleSwitchListener {
        fun onSelect(toggle: Toggle, selected: Boolean)
    }

    interface OnCheckBoxSelectListener {
        fun onSelect(checkBox: CheckBox, selected: Boolean)
    }

    interface OnRadioSelectListener {
        fun onSelect(radio: RadioButton, selected: Boolean)
    }

    interface OnEndBtnClickListener {
        fun onClick(view: View)
    }

    interface OnEndImageClickListener {
        fun onClick(view: View)
    }

    /**
     * style holds the style resource that create() passes to applyStyle. The constant's ordinal is
     * what the rds_list_item_style attribute selects.
     */
    enum class Style(@StyleRes var style: Int) {
        SMALL(R.style.ListItem_Small),
        MEDIUM(R.style.ListItem_Medium),
        LARGE(R.style.ListItem_Large),
        SMALL_MULTI(R.style.ListItem_Multi_Small),
        MEDIUM_MULTI(R.style.ListItem_Multi_Medium),
        LARGE_MULTI(R.style.ListItem_Multi_Large),
    }

    /**
     * type mirrors the ordinal, but nothing in this class reads it; applyStyle indexes by
     * position.
     */
    enum class EndType(var type: Int) {
        NONE(0),
        ICON(1),
        BUTTON(2),
        TOGGLE(3),
        CHECK(4),
        RADIO(5),
    }

    enum class StartType(var type: Int) {
        NONE(0),
        CHECK(1),
        RADIO(2),
        ICON(3),
        CHECK_ICON(4),
    }

    companion object {
        /**
         * Sentinel for offsetBetweenIconTitle; it matches both that field's initial value and
         * applyStyle's default.
         */
        const val UNDEFINE = -1

        @JvmStatic
        fun create(context: Context, style: Style): ListItem {
            val listItem = ListItem(context)
            listItem.applyStyle(defStyleRes = style.style)
            return listItem
        }

        /**
         * The cast assumes the source is the rds CheckBox; this helper is wired only to checkBox.
         */
        private fun notifyCheckBoxSelect(listener: OnCheckBoxSelectListener?,
                                 buttonView: CompoundButton?,
                                 isChecked: Boolean) {
            if (listener != null) {
                listener.onSelect(buttonView as CheckBox, isChecked)
            }
        }

        private fun notifyRadioSelect(listener: OnRadioSelectListener?,
                                 buttonView: CompoundButton?,
                                 isChecked: Boolean) {
            if (listener != null) {
                listener.onSelect(buttonView as RadioButton, isChecked)
            }
        }

        /**
         * view is unused: the listener always receives the row's endButton.
         */
        private fun notifyEndBtnClick(listener: OnEndBtnClickListener?,
                                      security: ListItem,
                                      view: View?) {
            if (listener != null) {
                listener.onClick(security.endButton)
            }
        }

        private fun notifyEndImageClick(listener: OnEndImageClickListener?,
                                        security: ListItem,
                                        view: View?) {
            if (listener != null) {
                listener.onClick(security.endIconView)
            }
        }

        /**
         * Reads the listener when the event fires, unlike the start-side helpers, which receive a
         * captured listener.
         */
        private fun onRightCheckBoxChanged(
            security: ListItem,
            buttonView: CompoundButton?,
            isChecked: Boolean,
        ) {
            if (security.onCheckBoxSelectListener != null) {
                security.onCheckBoxSelectListener!!.onSelect(buttonView as CheckBox, isChecked)
            }
        }

        private fun onRightRadioChanged(
            security: ListItem,
            buttonView: CompoundButton?,
            isChecked: Boolean,
        ) {
            if (security.onRadioSelectListener != null) {
                security.onRadioSelectListener!!.onSelect(buttonView as RadioButton, isChecked)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this block
     * comes last, every default above is already set before applyStyle overwrites it. Moving the
     * block higher would let those initializers reset the styled values.
     */
    init {
        setBackgroundColor(getColorSafely(context, R.color.rds_white))
        // Attaching to this view makes the inflated children direct children of the
        // ConstraintLayout, which the layout-param casts rely on.
        LayoutInflater.from(context).inflate(R.layout.rds_list_item, this, true)

        // The val views must all be assigned before applyStyle, since nearly every setter touches
        // one.
        titleView = findViewById(R.id.title_tv)
        labelView = findViewById(R.id.label_tv)
        checkBox = findViewById(R.id.list_cb)
        radioButton = findViewById(R.id.list_rb)
        rightCheckBox = findViewById(R.id.list_right_cb)
        rightRadioButton = findViewById(R.id.list_right_rb)
        toggle = findViewById(R.id.toggle)
        endButton = findViewById(R.id.end_btn)
        endIconView = findViewById(R.id.end_icon_iv)
        dividerView = findViewById(R.id.divider_v)
        titleStartIconView = findViewById(R.id.title_start_iv)
        titleEndIconView = findViewById(R.id.title_end_icon_iv)
        listRadioButton = radioButton

        loadRadioButtonSize()
        applyStyle(attrs = attrs, defStyleAttr = defStyleAttr)
        // This runs after applyStyle so startType and offsetBetweenIconTitle hold their styled
        // values when the margins are computed.
        updateLayoutMargins()
    }
}

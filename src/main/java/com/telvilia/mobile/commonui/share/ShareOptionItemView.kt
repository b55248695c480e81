/*
 * A row view for a share options list. It inflates a layout with a radio button, icon, title,
 * description and info text, and fills them from a MessageDescriptionVO. During inflation it saves
 * two ConstraintSets: the layout as inflated, and one that aligns the radio button and icon with a
 * title pinned to the top. bindDetails applies one of them, depending on whether rich-text title
 * items are passed. Checking the radio button, directly or by clicking the row, reports the stored
 * selectedIndex to the OnShareOptionSelect callback.
 */
package com.telvilia.mobile.commonui.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.share.sharer.OnShareOptionSelect
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.parts.util.getColorSafely

class ShareOptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The root whose constraints get swapped; it falls back to this view when the layout has no
     * share_option_root.
     */
    private lateinit var shareOptionRoot: ConstraintLayout
    /**
     * Cloned right after inflation and applied again when binding without a title list, so a
     * merged layout from an earlier bind of a reused row is undone.
     */
    private lateinit var originalConstraintSet: ConstraintSet
    /**
     * A variant that centers the radio button and icon on the title's top and bottom and pins the
     * title to the parent's top; used for rich-text titles.
     */
    private lateinit var mergedTitleConstraintSet: ConstraintSet
    /**
     * The lookup runs on first access, which comes after init has inflated the layout; like the
     * other child views it may be null, so every use is null-safe.
     */
    private val title by lazy { findTitleView(this) }
    /**
     * Stays null until a non-empty info list is bound; the first such bind looks it up and shows
     * its container, and later binds reuse it.
     */
    private var infoText: TextView? = null

    private fun initLayout(context: Context) {
        // attachToRoot is true, so the inflated children go straight into this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.common_view_share_option_item, this, true)
        // Replaces any layout params given by the parent: full width, with height from the
        // content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        shareOptionRoot = findViewById<ConstraintLayout>(R.id.share_option_root) ?: this@ShareOptionItemView
        // Must be cloned before any bind changes constraints, so that it records the inflated
        // state.
        originalConstraintSet = ConstraintSet().apply {
            clone(shareOptionRoot)
        }
        mergedTitleConstraintSet = ConstraintSet().apply {
            clone(shareOptionRoot)
            // Each view's old vertical anchors are cleared before it is reattached to the title,
            // so the old and new constraints do not conflict.
            clear(R.id.share_option_radiobutton, TOP)
            clear(R.id.share_option_radiobutton, BOTTOM)
            connect(R.id.share_option_radiobutton, TOP, R.id.share_option_title, TOP)
            connect(R.id.share_option_radiobutton, BOTTOM, R.id.share_option_title, BOTTOM)
            clear(R.id.share_option_title, TOP)
            clear(R.id.share_option_title, BOTTOM)
            // The title's bottom is cleared and never reconnected, so the title hangs from the
            // parent's top and its height comes from its text.
            connect(R.id.share_option_title, TOP, PARENT_ID, TOP)
            clear(R.id.share_option_ic, TOP)
            clear(R.id.share_option_ic, BOTTOM)
            connect(R.id.share_option_ic, TOP, R.id.share_option_title, TOP)
            connect(R.id.share_option_ic, BOTTOM, R.id.share_option_title, BOTTOM)
        }
    }

    private val desc by lazy { findDescView(this) }
    private val customDesc by lazy { findCustomDescView(this) }
    private val icon by lazy { findIconView(this) }
    private val radioButton by lazy { findRadioButtonView(this) }
    private val line by lazy { findLineView(this) }

    /**
     * Set only by bindDetails with a non-null vo; while it is null, selection changes report
     * nothing.
     */
    private var selectedIndex: Int? = null

    companion object {
        private fun findRadioButtonView(view: ShareOptionItemView): RadioButton? =
            view.findViewById(R.id.share_option_radiobutton)

        private fun findLineView(view: ShareOptionItemView): LinearLayout? =
            view.findViewById<LinearLayout>(R.id.share_option_line_layout)

        private fun findTitleView(view: ShareOptionItemView): TextView? =
            view.findViewById(R.id.share_option_title)

        private fun findDescView(view: ShareOptionItemView): TextView? =
            view.findViewById(R.id.share_option_desc)

        private fun findCustomDescView(view: ShareOptionItemView): TextView? =
            view.findViewById(R.id.custom_share_option_desc)

        private fun findIconView(view: ShareOptionItemView): ImageView? =
            view.findViewById(R.id.share_option_ic)

        /**
         * Passes the checked state on; only a change to checked reports a selection.
         */
        private fun onRadioCheckedChanged(
            view: ShareOptionItemView,
            onShareOptionSelect: OnShareOptionSelect,
            button: CompoundButton,
            isChecked: Boolean,
        ): Unit = view.notifySelected(isChecked, onShareOptionSelect)

        /**
         * If the radio button is not checked, this checks it, and its checked-change listener then
         * reports the selection; an already checked button is left as it is.
         */
        private fun onItemClicked(view: ShareOptionItemView, clickedView: View?) {
            view.radioButton?.run {
                if (!isChecked) isChecked = true
            }
        }
    }

    /**
     * Fills the lateinit constraint fields before any bind can use them.
     */
    init {
        initLayout(context)
    }

    private fun notifySelected(isChecked: Boolean, onShareOptionSelect: OnShareOptionSelect) {
        // Unchecking never calls the callback.
        if (isChecked) selectedIndex?.let { onShareOptionSelect.onSelect(it) }
    }

    /**
     * Binds without title or description lists, so the VO's plain title and description are shown.
     */
    fun bind(vo: MessageDescriptionVO?, selectedIndex: Int, onShareOptionSelect: OnShareOptionSelect, isSelected: Boolean) =
        bindDetails(vo, selectedIndex, onShareOptionSelect, isSelected)

    fun bindDetails(
        vo: MessageDescriptionVO?, selectedIndex: Int, onShareOptionSelect: OnShareOptionSelect, isSelected: Boolean, titleList: List<RichTextItemVO<*>>? = null, descList: List<RichTextItemVO<*>>? = null
    ) {
        // With a null vo, only the radio state, the listeners and the line color below are
        // updated, and selectedIndex keeps its previous value.
        vo?.let {
            titleList?.let {
                // A title list switches to the merged constraints and stretches the title with
                // zero (match-constraint) width to the parent's right edge, biased left; the icon
                // is hidden.
                mergedTitleConstraintSet.applyTo(shareOptionRoot)
                (title?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.width = 0
                    it.rightToRight = PARENT_ID
                    it.horizontalBias = 0f
                    title?.layoutParams = it
                }
                title?.renderRichTextWithFlag(titleList)
                icon?.isVisible = false
            } ?: run {
                // Restoring the original set undoes any merged constraints left on this reused
                // row.
                originalConstraintSet.applyTo(shareOptionRoot)
                title?.also { it.text = SpannedUtil.buildSpannableList(context, vo.title) }
            }

            // A description list is rendered into customDesc while desc and any info text are
            // hidden; otherwise customDesc is hidden and desc shows only when vo.description is
            // non-empty.
            descList?.let {
                customDesc?.renderRichTextWithFlag(descList)
                infoText?.isVisible = false
                desc?.isVisible = false
            } ?: run {
                customDesc?.isVisible = false

                desc?.let {
                    it.text = SpannedUtil.buildSpannableList(it.context, vo.description)
                    it.isVisible = !vo.description.isNullOrEmpty()
                }

                // The info text is hidden when the description's margin could not be adjusted
                vo.info?.takeIf { it.isNotEmpty() }
                    ?.let { info ->
                        if (infoText == null) {
                            infoText = findViewById<TextView>(R.id.share_option_info)
                            findViewById<View>(R.id.share_option_info_container)?.isVisible = true
                        }

                        // When infoEndIcon is present it is added to a mutable copy, so vo.info
                        // itself stays unchanged.
                        var list = info
                        vo.infoEndIcon?.also { endIcon -> list = list.toMutableList().also { it.add(endIcon) } }

                        infoText.renderRichTextWithFlag(list)
                        infoText?.isVisible = true

                        (desc?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { marginEnd = 22.dpToPixels(context) }
                    } ?: run { infoText?.isVisible = false }
            }

            // The icon is bound only when titleList is null. Image sizes are read as dp, so a
            // 24×24 image gets 24 dp of pixels on each side; a zero or negative width or height
            // keeps the layout's size.
            titleList ?: icon?.run {
                val image = vo.image
                if (image != null) {
                    isVisible = true
                    if (image.width > 0 && image.height > 0) {
                        layoutParams.width = Dp.convertToPixels(this@ShareOptionItemView.context, image.width)
                        layoutParams.height = Dp.convertToPixels(this@ShareOptionItemView.context, image.height)
                    }
                    ImageLoader.requesterFromContext(this@ShareOptionItemView.context).load(image.url).dontAnimate().into(this)
                } else this.isVisible = false
            }

            this.selectedIndex = selectedIndex

        }

        // Applied before this bind's listener is attached, so this bind's callback is not called
        // by restoring the state.
        radioButton?.isChecked = isSelected
        radioButton?.also {
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(it) { button, isChecked ->
                onRadioCheckedChanged(
                    this@ShareOptionItemView, onShareOptionSelect, button, isChecked
                )
            }
        }
        // A row click only checks the radio button, so the selection is always reported from one
        // place, the radio listener.
        ClickHookDispatcher.setOnClickListener(this) { onItemClicked(this@ShareOptionItemView, it) }
        line?.setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_200))
    }

    /**
     * The change passes through the attached listener, so checking the button here can also report
     * a selection.
     */
    fun setChecked(isChecked: Boolean) {
        radioButton?.isChecked = isChecked
    }

    /**
     * Does nothing when the layout has no line view.
     */
    fun setIsShowLine(isShow: Boolean){
        if(line != null){
            if (isShow) line?.visibility = View.VISIBLE else line?.visibility = View.GONE
        }

    }
}

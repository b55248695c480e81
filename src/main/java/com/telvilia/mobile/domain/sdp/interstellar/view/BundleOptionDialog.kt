/*
 * Shows a modal picker for one AdditionalBundleOptionVO: the caller sets the option and listeners,
 * and showing the dialog runs onCreate, which inflates the layout, wires the close, cancel and
 * confirm buttons and binds the title, the header and one inflated row per item. Row selection
 * lives only in the row views: each row's tag holds its item and its isSelected flag marks the
 * choice. Clicks move that flag and recolor text without touching the item objects. Confirm reads
 * the selected row's tag back and reports it through OnItemSelectedListener before dismissing. The
 * help row reports its request URL through OnLinkClickListener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleHeaderVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * The ContextThemeWrapper applies the AppCompat light dialog theme whatever the caller's theme is.
 * The dialog is itself the click listener for its three buttons.
 */
class BundleOptionDialog(context: Context) : AlertDialog(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat_Light_Dialog)), View.OnClickListener {
    /**
     * Called at most once per confirm, and only when both an option and a selected row exist.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(option: AdditionalBundleOptionVO, item: AdditionalBundleOptionItemVO)
    }

    /**
     * Receives the current option and the header help's requestUrl when the help row is tapped.
     */
    interface OnLinkClickListener {
        fun onLinkClick(option: AdditionalBundleOptionVO, scheme: String)
    }

    /**
     * Each lazy keeps its first result, including null, so the first access has to come after
     * setContentView in onCreate.
     */
    private val logoImageView: ImageView? by lazy { findViewById(R.id.image_logo) }
    private val helpImageView: ImageView? by lazy { findViewById(R.id.image_help) }
    private val titleTextView: TextView? by lazy { findViewById(R.id.text_title) }
    private val nameTextView: TextView? by lazy { findViewById(R.id.text_name) }
    private val subNameTextView: TextView? by lazy { findViewById(R.id.text_sub_name) }
    private val helpTextView: TextView? by lazy { findViewById(R.id.text_help) }
    private val itemLayout: LinearLayout? by lazy { findViewById(R.id.layout_item) }
    private val helpLayout: LinearLayout? by lazy { findViewById(R.id.layout_help) }
    /**
     * Read for binding only once, in onCreate, so setOption has to be called before the dialog is
     * first shown. Later calls change only what confirm and the help click report.
     */
    private var option: AdditionalBundleOptionVO? = null
    private var linkListener: OnLinkClickListener? = null
    private var listener: OnItemSelectedListener? = null

    init {

        // A transparent window background wrapped in an InsetDrawable lets the layout's own
        // background show, with space around it.
        window?.apply {
            val color = ColorDrawable(Color.TRANSPARENT)
            setBackgroundDrawable(InsetDrawable(color, Dp.c(context, 16)))
        }
    }

    fun setOption(option: AdditionalBundleOptionVO) {
        this.option = option
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        this.linkListener = listener
    }

    /**
     * Close and cancel both dismiss without reporting anything; only confirm reports the current
     * row.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_close -> {
                dismiss()
            }

            R.id.button_cancel -> {
                dismiss()
            }

            R.id.button_confirm -> {
                confirmSelection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sdp_dialog_bundle_option)

        // Listeners are attached before initialize, so the buttons still work when initialize
        // returns early and no rows are built.
        findViewById<View>(R.id.button_close)?.setOnClickListener(this)
        findViewById<View>(R.id.button_cancel)?.setOnClickListener(this)
        findViewById<View?>(R.id.button_confirm)?.setOnClickListener(this)

        initialize()
    }

    private fun initialize() {
        val title = option?.popupTitle
        val header = option?.header
        val items = option?.items
        // With no option or no items, the layout shows unbound with no rows, and confirm just
        // dismisses.
        if (items == null || items.isEmpty()) {
            return
        }
        // Title and header are skipped as well when no item is flagged selected, so an option
        // whose items are all unselected gives an empty dialog.
        val selectedItem = findSelectedItem(items)
        if (selectedItem != null) {
            bindContent(title, header, items, selectedItem)
        }
    }

    private fun bindContent(
        title: List<TextAttributeVO>?,
        header: AdditionalBundleHeaderVO?,
        items: List<AdditionalBundleOptionItemVO>,
        selectedItem: AdditionalBundleOptionItemVO?,
    ) {
        SdpTextUtil.x(titleTextView, title, false)
        if (header != null) {
            bindHeader(header)
        }
        itemLayout?.let {
            bindItems(it, items, selectedItem)
        }
    }

    private fun bindHeader(header: AdditionalBundleHeaderVO) {
        SdpTextUtil.x(nameTextView, header.title, false)
        SdpTextUtil.x(subNameTextView, header.subTitle, false)
        SdpTextUtil.x(helpTextView, header.help?.title, false)

        header.icon?.let { icon -> loadImage(logoImageView, icon) }
        header.help?.icon?.let { icon -> loadImage(helpImageView, icon) }
        // The help click is wired only when a requestUrl exists, and it reads option at tap time,
        // not at bind time.
        header.help?.requestUrl?.let { url ->
            helpLayout?.setOnClickListener {
                option?.let {
                    linkListener?.onLinkClick(it, url)
                }
            }
        }
    }

    private fun loadImage(imageView: ImageView?, icon: ImageVO) {
        imageView?.let {
            SdpImageUtil.b(imageView, icon.url, icon.width, icon.height, false)
        }
    }

    private fun bindItems(
        parent: ViewGroup,
        items: List<AdditionalBundleOptionItemVO>,
        selectedItem: AdditionalBundleOptionItemVO?,
    ) {
        // Clearing first keeps rows from doubling if binding runs again on the same layout.
        parent.removeAllViews()

        for (item in items) {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            val itemView = createItemView(parent, item)
            // The tag is how confirm and deselection map a row back to its item.
            itemView.tag = item
            // The comparison uses equals. With distinct items A (flagged), B and C (flagged),
            // findSelectedItem returns C, so only C starts selected.
            itemView.isSelected = item == selectedItem
            itemView.layoutParams = lp
            itemView.setOnClickListener { onItemClick(it) }
            // Only the starting row needs recoloring; the other rows keep the text createItemView
            // bound.
            if (itemView.isSelected) {
                updateItemViewState(itemView, itemView.isSelected)
            }
            parent.addView(itemView)
        }
        // A fixed-height empty view ends the list, leaving room below the last row; it has no tag
        // and no click listener.
        parent.addView(createSpacerView())
    }

    private fun onItemClick(view: View?) {
        if (view == null) {
            return
        }
        selectItemView(view)
    }

    /**
     * Scans every child and keeps the last one flagged selected. If that view carries no item tag,
     * the result is null.
     */
    private fun getSelectedItemFromGroup(parent: ViewGroup?): AdditionalBundleOptionItemVO? {
        var selectedView: View? = null
        if (parent != null) {
            for (i in 0..<parent.childCount) {
                val childView = parent.getChildAt(i)
                if (childView != null && childView.isSelected) {
                    selectedView = childView
                }
            }
        }
        val tag = selectedView?.tag
        return if (tag is AdditionalBundleOptionItemVO) tag else null
    }

    /**
     * Returns the last item whose isSelected is set, or null when none is.
     */
    private fun findSelectedItem(items: List<AdditionalBundleOptionItemVO>): AdditionalBundleOptionItemVO? {
        var selectedItem: AdditionalBundleOptionItemVO? = null
        for (item in items) {
            if (item.isSelected) {
                selectedItem = item
            }
        }
        return selectedItem
    }

    private fun selectItemView(view: View) {
        // Tapping the row that is already selected does nothing, so a selection cannot be cleared
        // by tapping.
        if (view.isSelected) {
            return
        }

        // Without the item layout there are no rows to switch, so the tap is ignored.
        val parent = itemLayout ?: return
        for (i in 0..<parent.childCount) {
            val childView = parent.getChildAt(i)
            val selected = childView == view

            // Only rows whose state changes are updated. For example, tapping B while A is
            // selected restores A's plain text and recolors B. The unselected spacer matches
            // neither case and is left alone.
            if (childView == null || childView.isSelected != selected) {
                updateItemViewState(childView, selected)
            }
        }
    }

    /**
     * Sets the flag first, then restyles the row's title and price to match it.
     */
    private fun updateItemViewState(view: View?, selected: Boolean) {
        if (view != null) {
            view.isSelected = selected
        }

        val titleTextView =
            view?.findViewById<TextView>(R.id.text_title)
        val priceTextView = view?.findViewById<TextView>(R.id.text_price)

        if (selected) {
            val contentColor = ContextCompat.getColor(context, com.telvilia.mobile.design.R.color.primary_blue_01)

            // Recoloring happens only when the bound text is a SpannedString. A
            // ForegroundColorSpan over the whole length is then layered on top of the spans
            // already in that text.
            val title = titleTextView?.text
            (title as? SpannedString)?.let {
                val spannable = SpannableString(it)
                val colorSpan = ForegroundColorSpan(contentColor)
                spannable.setSpan(colorSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                titleTextView?.text = spannable
            }
            val price = priceTextView?.text
            (price as? SpannedString)?.let {
                val spannable = SpannableString(it)
                val colorSpan = ForegroundColorSpan(contentColor)
                spannable.setSpan(colorSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                priceTextView?.text = spannable
            }
        } else {
            // Deselection rebinds the title and price from the item in the tag, which discards the
            // color span added on selection.
            val tag = view?.tag
            val item = tag as? AdditionalBundleOptionItemVO

            SdpTextUtil.x(titleTextView, item?.title, false)
            SdpTextUtil.x(priceTextView, item?.price, false)
        }
    }

    private fun confirmSelection() {
        val option = this.option
        val selectedItem = getSelectedItemFromGroup(itemLayout)
        // The dialog dismisses even when nothing is reported, for example with no option or no
        // flagged row.
        if (option != null && selectedItem != null) {
            listener?.onItemSelected(option, selectedItem)
        }
        dismiss()
    }

    private fun createItemView(parent: ViewGroup, item: AdditionalBundleOptionItemVO): View {
        val inflater = LayoutInflater.from(context)
        // The parent is passed for layout inflation but the view is not attached. bindItems
        // replaces its params and adds it itself.
        val container = inflater.inflate(R.layout.sdp_item_additional_bundle_option, parent, false)
        // The selector drawable is set as the foreground only when VersionUtils.b() returns true.
        if (VersionUtils.b()) {
            container.foreground = ContextCompat.getDrawable(
                container.context, R.drawable.sdp_selector_bundle_option_item_fg
            )
        }

        SdpTextUtil.x(
            container.findViewById<TextView>(R.id.text_title),
            item.title,
            false,
        )
        SdpTextUtil.x(
            container.findViewById<TextView>(R.id.text_price),
            item.price,
            false,
        )
        SdpTextUtil.x(
            container.findViewById<TextView>(R.id.text_description),
            item.description,
            false,
        )

        return container
    }

    /**
     * The spacer spans the full width; its height is Dp.c(context, 72).
     */
    private fun createSpacerView(): View {
        val height = Dp.c(context, 72)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height,
        )
        val view = View(context)
        view.layoutParams = lp
        return view
    }
}

/*
 * Backs a RecyclerView that shows one header row, one row per attribute group and one closing row,
 * which is either a text footer or a footer group when one is set. Positions are derived from
 * groups: position 0 is the header, the last position is the footer, and each position in between
 * maps to the group item one index lower. Each middle row is a BundleAttributeGroupView, and
 * viewTypeMap supplies the builder for its child views based on the item's display type. Call
 * setData before the list is shown. setHeader and setFooterGroup refresh only their own row, using
 * a Unit payload.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeGuideInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.function.partial
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Every row's view type is an OptionDisplayType ordinal, so viewTypeMap keys, getItemViewType
 * results and onCreateViewHolder branches must all use the same ordinals.
 */
class BundleAttributeRecyclerViewAdapter : RecyclerView.Adapter<BundleAttributeViewHolder>() {

    private var header: BundleAttributeHeader? = null
    private var groups: BundleAttributeGroups? = null
    private var footer: BundleAttributeFooter? = null
    private var footerGroup: BundleAttributeFooterGroup? = null

    /**
     * Holds the header image from the last bind whose image view ended up visible, so a rebind
     * with the same URL does not reload it.
     */
    private var lastHeaderImage: ImageVO? = null
    /**
     * Maps a display-type ordinal to a function that builds one detail view. HEADER, FOOTER,
     * FOOTER_GROUP and NONE have no entry, so a lookup for them returns null.
     */
    private val viewTypeMap: SparseArray<((Context, SdpAttributeDetailVO) -> View)> =
        SparseArray<((Context, SdpAttributeDetailVO) -> View)>().also { array ->
            array.put(OptionDisplayType.DEFAULT.ordinal, this::buildDefaultOption)
            // PLAN and DISCOUNT share buildMultiDescriptionOption. The bound layout is not the
            // outer layout; it is only the layout inflated for each detail row in bindDetails.
            array.put(
                OptionDisplayType.PLAN.ordinal,
                (this::buildMultiDescriptionOption).partial(R.layout.sdp_view_item_bundle_attribute_detail_plan)
            )
            array.put(
                OptionDisplayType.DISCOUNT.ordinal,
                (this::buildMultiDescriptionOption).partial(R.layout.sdp_view_item_bundle_attribute_detail_discount)
            )
            array.put(OptionDisplayType.MVNO_USIM.ordinal, this::buildMvnoUsim)
            array.put(OptionDisplayType.INSURANCE.ordinal, this::buildInsurance)
        }

    /**
     * Rebinds only position 0. With no groups, itemCount is 0, so only the field is updated.
     */
    fun setHeader(header: BundleAttributeHeader?) {
        this.header = header
        if (itemCount > 0) {
            notifyItemChanged(0, Unit)
        }
    }

    /**
     * Middle positions are offset by one for the header. For example, position 1 returns items[0].
     * Position 0, the footer position, or a missing list returns null.
     */
    private fun getAttributeAt(position: Int): SdpAttributeVO? {
        return groups?.items?.getOrNull(position - 1)
    }

    /**
     * Targets the last position. With 3 items, itemCount is 5 and position 4 is refreshed. When
     * itemCount is 0 or 1, no row is refreshed and an exception is logged to Crashlytics instead.
     */
    fun setFooterGroup(footerForOption: BundleAttributeFooterGroup?) {
        this.footerGroup = footerForOption
        if (itemCount - 1 > 0)
            notifyItemChanged(itemCount - 1, Unit)
        else
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("invalid item count"))
    }

    /**
     * Replaces all three sections. No notify call is made here, so the caller must trigger the
     * refresh.
     */
    fun setData(header: BundleAttributeHeader?, groups: BundleAttributeGroups?, footer: BundleAttributeFooter?) {
        this.header = header
        this.groups = groups
        this.footer = footer
    }

    /**
     * Returns the next position, or -1 when there is none. For example, with itemCount 5, index 3
     * gives 4 and index 4 gives -1. A negative index or an empty adapter also gives -1.
     */
    fun nextGroupIndex(groupIndex: Int): Int = when {
        groupIndex < 0 -> -1
        itemCount <= 0 -> -1
        groupIndex + 1 >= itemCount -> -1
        else -> groupIndex + 1
    }

    /**
     * With a non-null items list, the count is its size plus 2, even for an empty list. When
     * groups or items is null, the count is 0, so no header or footer is shown.
     */
    override fun getItemCount(): Int {
        return groups?.items?.size?.let {
            it + 2 /* Header + Footer */
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> OptionDisplayType.HEADER.ordinal
            // The last position is the footer group as soon as footerGroup is set; otherwise it is
            // the plain footer.
            position == itemCount - 1 -> {
                if (footerGroup != null) {
                    OptionDisplayType.FOOTER_GROUP.ordinal
                } else {
                    OptionDisplayType.FOOTER.ordinal
                }
            }
            else -> {
                // A group item with a null displayType, or a position with no item, is typed NONE.
                // NONE has no builder in viewTypeMap, so updateGroupView binds nothing for it.
                getAttributeAt(position)?.let {
                    it.displayType?.ordinal
                } ?: OptionDisplayType.NONE.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): BundleAttributeViewHolder {
        return when(viewTypeId) {
            OptionDisplayType.HEADER.ordinal ->
                LayoutInflater.from(parent.context).inflate(R.layout.sdp_view_item_bundle_attribute_header, parent, false)
            OptionDisplayType.FOOTER.ordinal ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sdp_view_item_bundle_attribute_footer, parent, false)
            // Footer groups and all attribute groups use the same BundleAttributeGroupView. They
            // differ only in how they are bound.
            OptionDisplayType.FOOTER_GROUP.ordinal ->
                BundleAttributeGroupView(parent.context)
            else ->
                BundleAttributeGroupView(parent.context)
        }.let { BundleAttributeViewHolder(it) }
    }

    override fun onBindViewHolder(viewHolder: BundleAttributeViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when {
            viewType == OptionDisplayType.HEADER.ordinal -> {

                // imageVO can be cleared below, so the original header.image is read again when
                // lastHeaderImage is stored.
                var imageVO: ImageVO? = header?.image
                var forceVisible = false
                // Same image as the last bind: skip reloading it and keep the image view shown.
                lastHeaderImage?.let { lastImage ->
                    if (!lastImage.url.isNullOrEmpty() && lastImage.url == imageVO?.url) {
                        // With a null imageVO, bindImageAndDescription sets the image view to
                        // GONE. forceVisible undoes that so the image already loaded into the view
                        // stays shown.
                        imageVO = null
                        forceVisible = true
                    }
                }

                val imageView = viewHolder.itemView.bindImageAndDescription(
                    imageVO = imageVO,
                    descriptionExpression = header?.descriptions,
                    isOos = false
                ).first

                if (forceVisible) {
                    imageView.setVisible(true)
                }

                // The image is remembered only when the view ends up visible. A hidden image is
                // therefore always loaded again on the next bind.
                lastHeaderImage = if (imageView.isVisible) {
                    header?.image
                } else {
                    null
                }
            }
            // The footer has no image. Only its description is set, and the returned description
            // view receives the background.
            viewType == OptionDisplayType.FOOTER.ordinal -> {
                viewHolder.itemView.bindImageAndDescription(
                    imageVO = null,
                    descriptionExpression = footer?.descriptions,
                    isOos = false
                ).second.run {
                    // The blue-style alert box is used only when footerForMultiGroupList is
                    // exactly true; false or null gets the gray box.
                    if (footer?.footerForMultiGroupList == true) {
                        setBackgroundResource(R.drawable.sdp_bg_alert_message_box)
                    } else {
                        setBackgroundResource(R.drawable.sdp_bg_alert_message_box_gray)
                    }
                }
            }
            viewType == OptionDisplayType.FOOTER_GROUP.ordinal -> {
                updateFooterGroupView(viewHolder.itemView as? BundleAttributeGroupView?, footerGroup?.attribute)
            }
            else -> {
                // The builder comes from viewTypeMap. A null builder means the group view is not
                // bound at all.
                updateGroupView(viewHolder.itemView as? BundleAttributeGroupView?, getAttributeAt(position), viewTypeMap[viewType])
            }
        }
    }

    /**
     * Footer group rows always build their children with buildFooterGroupItem and bind with a null
     * callback.
     */
    private fun updateFooterGroupView(groupView: BundleAttributeGroupView?, attribute: SdpAttributeVO?) {
        groupView?.bind(
            attribute,
            this::buildFooterGroupItem,
            null
        )
    }

    /**
     * Binding is skipped when the view is not a BundleAttributeGroupView or no builder exists. The
     * groups' callback is passed through to the view.
     */
    private fun updateGroupView(groupView: BundleAttributeGroupView?, attribute: SdpAttributeVO?, detailAttributeBuilder: ((Context, SdpAttributeDetailVO) -> View)?) {
        groupView?.let { view ->
            detailAttributeBuilder?.run {
                view.bind(attribute, this, groups?.callback)
            }
        }
    }

    /**
     * Builds a plain name and description row. The description is styled by the attribute's
     * isDummy flag, and no cell background is applied.
     */
    private fun buildFooterGroupItem(context: Context, attribute: SdpAttributeDetailVO): View {
        return View.inflate(context, R.layout.sdp_view_item_bundle_attribute_footer_group_item, null).apply {
            findViewById<TextView>(R.id.name).run {
                text = attribute.name
            }
            findViewById<TextView>(R.id.description).run {
                SdpTextUtil.setOosSpannableString(this, attribute.description, attribute.isDummy)
            }
        }
    }

    /**
     * Binds image, description and help icon. applyCellBackground gets no name view here, so it
     * changes only the background and foreground.
     */
    private fun buildMvnoUsim(context: Context, attribute: SdpAttributeDetailVO): View {
        return View.inflate(context, R.layout.sdp_view_item_bundle_attribute_mvno_usim, null).apply {
            bindImageAndDescription(
                imageVO = attribute.image,
                descriptionExpression = attribute.description,
                isOos = attribute.isDummy
            )
            bindHelpIcon(findViewById(R.id.help_icon), attribute.helpIcon, groups?.callback)

            applyCellBackground(this, attribute, null)
        }
    }

    /**
     * Inflates the same outer layout for both PLAN and DISCOUNT. res is used only for the detail
     * rows.
     */
    private fun buildMultiDescriptionOption(context: Context, attribute: SdpAttributeDetailVO, @LayoutRes res: Int): View {
        return View.inflate(context, R.layout.sdp_view_item_bundle_attribute_plan_discount, null).apply {
            // If the clickable body is missing, the inflated view is returned without notice or
            // details, because the return leaves only the apply block.
            val bodyView = findViewById<View>(R.id.clickable_bundle_attribute_item) ?: return@apply
            val descriptionView = bindImageNameDescriptionAndApplyBackground(bodyView, attribute).third

            // Only a selected, non-dummy cell whose description is already a SpannedString gets
            // recolored. Other text types are left as set.
            if (attribute.isSelected && !attribute.isDummy &&
                descriptionView.text is SpannedString) {

                SpannableString(descriptionView.text as SpannedString).let { spannableString ->
                    val firstLineStyle: TextAttributeVO? = attribute.description?.getOrNull(0)
                    // The bold range is taken from the first description segment. For example, if
                    // the first segment is "5GB" and the full text is "5GB data", characters 0 to
                    // 3 are bold and the whole text is blue.
                    val firstTextLength: Int = firstLineStyle?.text?.length ?: 0
                    spannableString.setSpan(
                        ForegroundColorSpan(WidgetUtil.parseColorSafely("#346aff", Color.BLUE)),
                        0,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    if (firstTextLength > 0) {
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            firstTextLength,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    descriptionView.setText(spannableString, TextView.BufferType.SPANNABLE)
                }

            }

            // Notice and details are bound on the outer view, after the body.
            bindNotice(this@apply, attribute)
            bindDetails(this@apply, attribute, res)
        }
    }

    private fun buildDefaultOption(context: Context, attribute: SdpAttributeDetailVO): View {
        return View.inflate(context, R.layout.sdp_view_item_bundle_attribute_default, null).apply {
            bindImageNameDescriptionAndApplyBackground(this, attribute)
        }
    }

    private fun buildInsurance(context: Context, attribute: SdpAttributeDetailVO): View {
        return View.inflate(context, R.layout.sdp_view_item_bundle_attribute_insurance, null).apply {
            bindImageNameDescriptionAndApplyBackground(this, attribute)
        }
    }

    /**
     * A null notice hides the notice block entirely. Otherwise its background color, text and help
     * icon come from the notice value.
     */
    private fun bindNotice(parent: View, attribute: SdpAttributeDetailVO) {
        val noticeView = parent.findViewById<View>(R.id.notice)
        val noticeVO = attribute.notice
        if (noticeVO == null) {
            noticeView.setVisible(false)
            return
        }

        noticeView.setVisible(true)
        // Only a ShapeDrawable background is passed through; any other drawable type is passed as
        // null.
        noticeView.background.run {
            SdpImageUtil.applyBackgroundColor(if (this is ShapeDrawable) this else null, noticeVO.style)
        }
        parent.findViewById<TextView>(R.id.notice_text).run {
            SdpTextUtil.setTextAttributes(this, noticeVO.text)
        }

        parent.findViewById<ImageView>(R.id.notice_guide_info).run {
            SdpImageUtil.loadImage(
                this,
                noticeVO.helpIcon?.url,
                noticeVO.helpIcon?.width ?: 0,
                noticeVO.helpIcon?.height ?: 0,
                false)

            // The guide click is attached only when the icon is visible after the load call and
            // guideInfo is present.
            if (isVisible) {
                noticeVO.guideInfo?.let { info -> bindGuideClick(this, attribute.typeId, info) }
            }
        }
    }

    private fun bindGuideClick(imageView: ImageView, typeId: String, info: AttributeGuideInfoVO) {
        imageView.setOnClickListener { view -> showGuidePopup(info, imageView, typeId, view) }
    }

    /**
     * The popup is shown only when the anchor's context is an Activity that is not finishing.
     */
    private fun showGuidePopup(info: AttributeGuideInfoVO, imageView: ImageView, typeId: String, anchor: View) {
        (anchor.context as? Activity?)?.let { activity ->
            if (activity.isFinishing) {
                return
            }
            val popContainer = LayoutInflater.from(activity).inflate(R.layout.sdp_view_popup_container, null) as LinearLayout
            SdpTextUtil.setTextAttributes(popContainer.findViewById<TextView>(R.id.title), info.popupTitle)
            addGuideInfoViews(imageView, activity, info, popContainer)
            // The close button is wired only after the dialog is created and shown. A null dialog
            // skips both steps.
            CommonDialog.createDialog(activity, popContainer)?.apply {
                show()
                popContainer.findViewById<View>(R.id.close).setOnClickListener {
                    dismiss()
                }
            }

            // The scheme callback fires with the attribute type id whenever this point is reached,
            // including when createDialog returned null.
            groups?.callback?.onSchemeClicked(typeId)
        }
    }

    /**
     * Adds an optional title and one bulleted TextView per non-empty detail to popContainer, using
     * 24dp side padding.
     */
    private fun addGuideInfoViews(imageView: ImageView, activity: Activity, info: AttributeGuideInfoVO, popContainer: LinearLayout) {
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val padding = Dp.toPx(imageView, 24)
        val title =
            if (info.title == null) {
                null
            } else {
                TextView(activity).apply {
                    setPadding(padding, padding, padding, Dp.toPx(this, 16))
                    text = SpannedUtil.toSpannableString(info.title)
                    popContainer.addView(this,
                        LinearLayout.LayoutParams(width, height))
                }
            }

        // When there is no title, the first detail gets 22dp of top padding instead; the title
        // brings its own 16dp bottom padding.
        val titleHeight = if (title == null) Dp.toPx(popContainer, 22) else 0
        val margin = Dp.toPx(imageView, 8)
        info.details?.forEachIndexed { index, attributeDescriptionVO ->
            TextView(activity).apply {
                setLineSpacing(0f, 1.1f)
                val maxLines = info.details?.size ?: 0

                // Bottom padding depends on position in the full details list. The last entry gets
                // 32dp and the others 12dp, so if the last entry is empty and skipped, no row gets
                // the 32dp.
                val bottomPadding = when {
                    index == maxLines - 1 -> Dp.toPx(this, 32)
                    else -> Dp.toPx(this, 12)
                }

                setPadding(padding, if (index == 0) titleHeight else 0, padding, bottomPadding)
                val span = SpannedUtil.toSpannableString(attributeDescriptionVO.description)
                // The bullet color is taken from the first segment's color, defaulting to
                // "#333333", with Color.BLACK passed as the fallback.
                val value = WidgetUtil.parseColorSafely(attributeDescriptionVO.description?.getOrNull(0)?.color ?: "#333333", Color.BLACK)

                if (!span.isNullOrEmpty()) {
                    span.setSpan(BulletSpan(margin, value), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = span
                    popContainer.addView(this,
                        LinearLayout.LayoutParams(width, height))
                }
            }
        }
    }

    /**
     * Sets the name, applies the cell state styling, then binds image and description. It returns
     * the views as image, name, description.
     */
    private fun bindImageNameDescriptionAndApplyBackground(parent: View,
                                                           attribute: SdpAttributeDetailVO): Triple<ImageView, TextView, TextView> {
        val nameView = parent.findViewById<TextView>(R.id.name)
        nameView.text = attribute.name
        applyCellBackground(parent, attribute, nameView)

        val pair = parent.bindImageAndDescription(
            imageVO = attribute.image,
            descriptionExpression = attribute.description,
            isOos = attribute.isDummy
        )

        return Triple(pair.first, nameView, pair.second)
    }

    /**
     * Expects R.id.image and R.id.description in the receiver. The image view is set only to GONE,
     * never back to VISIBLE, so recycled rows keep GONE unless the loader changes it.
     */
    private fun View.bindImageAndDescription(imageVO: ImageVO?,
                                             descriptionExpression: List<TextAttributeVO>?,
                                             isOos: Boolean): Pair<ImageView, TextView> {
        val imageView = findViewById<ImageView>(R.id.image)
        val descriptionView = findViewById<TextView>(R.id.description)

        if (imageVO != null) {
            // The "http" prefix also matches https. Other or null URLs are passed to ImageLoader
            // as they are.
            if (imageVO.url?.startsWith("http") == true) {
                SdpImageUtil.loadImage(imageView, imageVO.url, imageVO.width, imageVO.height, isOos)
            } else {
                ImageLoader.get().load(imageVO.url).into(imageView)
            }
        } else {
            imageView.visibility = View.GONE
        }

        SdpTextUtil.setOosSpannableString(descriptionView, descriptionExpression, isOos)

        return Pair(imageView, descriptionView)
    }

    /**
     * State precedence is dummy, then selected, then unselected. For example, a dummy attribute
     * that is also selected gets the disabled style with no foreground.
     */
    private fun applyCellBackground(parent: View,
                                    attribute: SdpAttributeDetailVO,
                                    nameView: TextView? = null) {
        when {
            attribute.isDummy -> {
                parent.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_disabled)
                applyForeground(parent, false)
                nameView?.run {
                    setTextColor(WidgetUtil.parseColorSafely("#cccccc", Color.GRAY))
                    setTypeface(typeface, Typeface.NORMAL)
                }
            }
            attribute.isSelected -> {
                parent.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_selected)
                applyForeground(parent, true)
                nameView?.run {
                    setTextColor(WidgetUtil.parseColorSafely("#346aff", Color.BLUE))
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            else -> {
                parent.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_unselected)
                applyForeground(parent, true)
                nameView?.run {
                    setTextColor(WidgetUtil.parseColorSafely("#333333", Color.BLACK))
                    setTypeface(typeface, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * View.foreground exists only from API 23, so earlier versions keep no foreground at all.
     */
    private fun applyForeground(parent: View, enable: Boolean) {
        val drawable = ContextCompat.getDrawable(parent.context, R.drawable.sdp_selector_bundle_attribute_fg)
        if (VersionUtils.isMarshmallowOrLater()) {
            parent.foreground = if (enable) drawable else null
        }
    }

    /**
     * Clearing first keeps rebinding from stacking duplicate rows. Each detail is inflated from
     * itemLayoutRes with a 2dp top margin, and its text is styled by the parent attribute's
     * isDummy flag.
     */
    private fun bindDetails(parent: View, attribute: SdpAttributeDetailVO, @LayoutRes itemLayoutRes: Int) {
        parent.findViewById<LinearLayout>(R.id.details).run {
            removeAllViews()

            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = Dp.toPx(parent, 2)

            attribute.details?.forEach {
                val itemView = View.inflate(parent.context, itemLayoutRes, null)
                addView(itemView, lp)
                itemView.apply {
                    SdpTextUtil.setOosSpannableString(findViewById<TextView>(R.id.name), it.name, attribute.isDummy)
                    SdpTextUtil.setOosSpannableString(findViewById<TextView>(R.id.description), it.description, attribute.isDummy)
                }
            }
        }
    }
}

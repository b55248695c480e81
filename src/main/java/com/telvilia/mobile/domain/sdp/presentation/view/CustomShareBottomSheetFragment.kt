/*
 * Builds a share bottom sheet with channel icons, an optional notice, optional server-driven
 * product info and a set of selectable link options. The caller fills the fields through the
 * setters before the dialog is created. onCreateDialog then inflates the binding and runs
 * bindNotice, bindLayout and bindAffiliateSection in that order, and each later step can override
 * visibility set by an earlier one. Choosing a link option writes that option's URLs into the
 * controller's shareVO and moves the icon grid under that option's row. Tapping an icon calls
 * ShareController.share, reports the channel name and dismisses the sheet, after which onDismiss
 * drops every held reference.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.openplatform.adapter.TextAttributeVOUtil
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.setImageResource
import com.telvilia.mobile.commonui.share.CustomShareItemVO
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareOptionItemView
import com.telvilia.mobile.commonui.share.ShareOptionVO
import com.telvilia.mobile.commonui.share.ShareType
import com.telvilia.mobile.commonui.share.schema.MobileSystemAffRegistrationClick
import com.telvilia.mobile.commonui.share.sharer.OnShareOptionSelect
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.CustomShareDialogViewBinding
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyle
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet fragment that also acts as the click listener for every share icon it creates,
 * telling icons apart by their ShareType tag.
 */
@SuppressLint("Android11PackageVisibility")
class CustomShareBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: CustomShareDialogViewBinding? = null
    /**
     * Throws IllegalStateException before onCreateDialog inflates the binding, and again after
     * onDismiss or onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding) { "Binding accessed after onDestroyView" }

    /**
     * Source of shareVO; bindLayout and bindAffiliateSection overwrite its link fields, and
     * onClick hands the chosen ShareType to it.
     */
    private var shareController: ShareController? = null
    private var itemClickListener: ItemClickListener? = null

    /**
     * These fields are read when onCreateDialog binds the views, so setting them later does not
     * change views already bound. linkDisabled and schemeHandler are exceptions because the
     * affiliate click handler reads them again at tap time.
     */
    private var noticeInfo: MessageDescriptionVO? = null
    private var options: List<ShareOptionVO>? = null
    private var sourceType: String? = null
    private var linkDisabled: Boolean = false
    private var schemeHandler: SchemeHandler? = null
    /**
     * Becomes true only when an affiliate tap passes the notice URL to schemeHandler; callers read
     * it through isUrlHandled.
     */
    private var urlHandled: Boolean = false
    private var onDismissCallback: (() -> Unit)? = null
    private var customItems: List<CustomShareItemVO>? = null

    /**
     * Maps each option row to the icon grid created lazily inside it, so reselecting a row reuses
     * its grid; cleared together with the other references.
     */
    private val flexLayoutMap = LinkedHashMap<ShareOptionItemView, FlexboxLayout>()

    /**
     * Resolved once, on first use, by asking the package manager whether the Gmail package handles
     * a mailto SENDTO intent. It calls requireContext, so it must first be read while the fragment
     * is attached, which createItemView satisfies.
     */
    private val gmailInstalled: Boolean by lazy {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            setPackage("com.google.android.gm")
        }
        intent.resolveActivity(requireContext().packageManager) != null
    }

    private fun isGmailInstalled(): Boolean {
        return gmailInstalled
    }

    /**
     * Receives either "dismiss" or the lowercase name of the ShareType that was shared.
     */
    interface ItemClickListener {
        fun onClick(shareName: String)
    }

    fun setLinkDisabled(disabled: Boolean) {
        linkDisabled = disabled
    }

    fun setCustomItems(items: List<CustomShareItemVO>?) {
        customItems = items
    }

    fun setNoticeInfo(noticeInfo: MessageDescriptionVO?) {
        this.noticeInfo = noticeInfo
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setSchemeHandler(handler: SchemeHandler?) {
        schemeHandler = handler
    }

    fun isUrlHandled() = urlHandled

    fun setShareController(shareController: ShareController?) {
        this.shareController = shareController
    }

    fun setOptions(options: List<ShareOptionVO>?) {
        this.options = options
    }

    fun setSourceType(sourceType: String?) {
        this.sourceType = sourceType
    }

    /**
     * An untagged view or a non-ShareType tag dismisses and reports "dismiss". A missing
     * controller reports "dismiss" but leaves the sheet open. A ShareType tag such as GMAIL is
     * shared, reported as "gmail" and then dismissed.
     */
    override fun onClick(v: View) {
        if (v.tag == null) {
            dismiss()
            itemClickListener?.onClick("dismiss")
            return
        }

        val shareController = shareController ?: run {
            itemClickListener?.onClick("dismiss")
            return
        }

        val shareType = v.tag as? ShareType ?: run {
            dismiss()
            itemClickListener?.onClick("dismiss")
            return
        }

        shareController.share(shareType)
        val channel = shareType.name.lowercase()
        itemClickListener?.onClick(channel)
        dismiss()
    }

    /**
     * The binding is inflated here because the sheet uses it as the dialog's content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = CustomShareDialogViewBinding.inflate(layoutInflater)
        val dialog = BaseBottomSheetDialog(
            requireContext(),
            com.telvilia.mobile.commonui.R.style.BaseBottomDialog
        ).apply {
            setSkipCollapsed(true)
            setFullScreen(false)
            setShowBarIcon(false)
            setShowTitle(true)
            setShowDivider(false)
            setTitle(context.getString(com.telvilia.mobile.commonui.R.string.description_share))
            setContentView(binding.root)
        }

        // Order matters: bindLayout hides the notice that bindNotice showed when options exist,
        // and bindAffiliateSection hides the option list that bindLayout showed.
        bindNotice()
        bindLayout()
        bindAffiliateSection()

        return dialog
    }

    /**
     * Mirrors the cleanup in onDismiss; whichever of the two runs first, both leave the same null
     * state.
     */
    override fun onDestroyView() {
        flexLayoutMap.clear()
        shareController = null
        itemClickListener = null
        schemeHandler = null
        onDismissCallback = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before it is nulled, so it fires once per dismiss. Because the binding
        // is cleared here as well, later binding access throws.
        onDismissCallback?.invoke()
        flexLayoutMap.clear()
        shareController = null
        itemClickListener = null
        schemeHandler = null
        onDismissCallback = null
        _binding = null
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BaseBottomSheetDialog)?.setDimWindow(true)
        // Adds the window dim flag at half strength each time the dialog starts.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setDimAmount(0.5f)
    }

    /**
     * With no notice the layout is hidden. With no context the method returns and leaves
     * visibility unchanged. Title and description are set only when non-empty, otherwise the
     * layout's existing text stays.
     */
    private fun bindNotice() {
        val notice = this.noticeInfo ?: run {
            binding.noticeLayout.visibility = View.GONE
            return
        }
        val ctx = context ?: return
        binding.noticeLayout.visibility = View.VISIBLE
        notice.image?.let { imageVO ->
            binding.imageNoticeLogo.applyImageSize(imageVO)
            binding.imageNoticeLogo.applyRemoteImage(imageVO.url)
        }
        notice.title?.takeIf { it.isNotEmpty() }?.let {
            binding.textNoticeTitle.text = SpannedUtil.buildSpannableList(ctx, it)
        }
        notice.description?.takeIf { it.isNotEmpty() }?.let {
            binding.textNoticeDescription.text = SpannedUtil.buildSpannableList(ctx, it)
        }
    }

    /**
     * Hides every per-option grid first, so at most one is visible. A null view returns before
     * anything is hidden. An empty list leaves all grids hidden and the top-level grid untouched.
     * Otherwise the top-level grid is hidden and this row's grid shows the items.
     */
    private fun updateOptionItems(view: ShareOptionItemView?, items: List<CustomShareItemVO>) {
        view ?: return
        flexLayoutMap.values.forEach { it.visibility = View.GONE }
        if (items.isEmpty()) return

        binding.customShareItemLayout.visibility = View.GONE
        getOrCreateFlexLayout(view).also { flexboxLayout ->
            flexboxLayout.visibility = View.VISIBLE
            populateItems(items, flexboxLayout)
        }
    }

    private fun bindLayout() {
        val vo = shareController?.shareVO
        val sdui = vo?.sduiProductInfo
        val radioGroup = binding.shareLayoutOptionRadioGroup

        // With product info present the radio group gets a 14dp top margin, otherwise 6dp.
        if (sdui != null) {
            binding.productInfoContainer.bindWidget(
                ActivityUtil.findActivity(context),
                shareController?.shareVO?.sduiProductInfo
            )
            binding.productInfoLayout.visibility = View.VISIBLE
            (radioGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = context.dpToPxRounded(14)
                radioGroup.layoutParams = this
            }
        } else {
            binding.productInfoLayout.visibility = View.GONE
            (radioGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = context.dpToPxRounded(6)
                radioGroup.layoutParams = this
            }
        }

        val effectiveOptions = options
        val scrollContainer = binding.shareLayoutOption
        // Items from setCustomItems win over the controller's list even when empty, because the
        // elvis operator falls through only on null.
        val resolvedItems = customItems ?: shareController?.shareVO?.customShareItemList ?: emptyList()

        // The top-level grid is filled whether or not options exist; the first option row later
        // hides it if items are present.
        binding.customShareItemLayout.run {
            visibility = if (resolvedItems.isEmpty()) View.GONE else View.VISIBLE
            populateItems(resolvedItems, this)
        }

        // Option rows replace the notice; the list is rebuilt from scratch on each bind.
        if (!effectiveOptions.isNullOrEmpty()) {
            binding.noticeLayout.visibility = View.GONE
            scrollContainer.visibility = View.VISIBLE
            radioGroup.removeAllViews()

            val optionItemViews = ArrayList<ShareOptionItemView>()
            for (index in effectiveOptions.indices) {
                val optionItemView = ShareOptionItemView(requireContext())
                val option = effectiveOptions[index]

                // 설명 뒤 아이콘의 색상과 크기를 고정
                val titleEndIcon = option.noticeInfo?.infoEndIcon as? RdsImageRichTextItemVO
                if (titleEndIcon != null) {
                    // This mutates the option's own VO in place, so the fixed tint and 12x12 size
                    // persist in the caller's data.
                    titleEndIcon.data?.tintColor = "#AAB5C0"
                    titleEndIcon.data?.width = 12f
                    titleEndIcon.data?.height = 12f
                }

                option.noticeInfo?.title?.forEach { it.size = 16 }

                // The notice image is copied into an rds ImageVO and appended to the title as an
                // RDS_IMAGE item after a spacer.
                val title = option.noticeInfo?.title?.let { titleList ->
                    val titleImage = option.noticeInfo?.image?.let { img ->
                        com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO().apply {
                            url = img.url
                            width = img.width
                            height = img.height
                            tintColor = img.tintColor
                        }
                    }
                    mergeWithSpacer(titleList, titleImage?.let { RdsImageRichTextItemVO(type = "RDS_IMAGE", data = it) })
                }

                // The description, not the title, receives the info end icon.
                val description = option.noticeInfo?.description?.let { descList ->
                    mergeWithSpacer(descList, titleEndIcon)
                }

                val isFirst = index == 0
                optionItemView.bindDetails(
                    option.noticeInfo,
                    index,
                    object : OnShareOptionSelect {
                        // Unchecks every row except the selected one and sets the last row's top
                        // margin to 14dp when index 0 is selected, otherwise 4dp. For example,
                        // with three rows, selecting row 2 gives row 2 a 4dp margin.
                        override fun onSelect(selectedIndex: Int) {
                            optionItemViews.forEachIndexed { i, view ->
                                if (i != selectedIndex) view.setChecked(false)
                                if (i == optionItemViews.size - 1) {
                                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                        topMargin = context.dpToPxRounded(if (selectedIndex == 0) 14 else 4)
                                        view.layoutParams = this
                                    }
                                }
                            }

                            // The selected option's landingUrl fills marketingLink, webUrl and url
                            // alike, so every channel shares the same link.
                            val selectedOption = effectiveOptions[selectedIndex]
                            val selectedView = optionItemViews.getOrNull(selectedIndex)
                            shareController?.shareVO?.run {
                                marketingLink = selectedOption.landingUrl
                                webUrl = selectedOption.landingUrl
                                url = selectedOption.landingUrl
                                linkOption = selectedOption.linkOption
                                kakaoLandingUrl = selectedOption.kakaoLandingUrl
                            }
                            // Moves the icon grid under the newly selected row using the same
                            // resolved items.
                            updateOptionItems(selectedView, resolvedItems)
                        }
                    },
                    isFirst,
                    title,
                    description
                )

                // The first row starts out selected and shows the grid. Other rows get a 14dp gap,
                // applied only when the view already has MarginLayoutParams before addView.
                if (isFirst) {
                    updateOptionItems(optionItemView, resolvedItems)
                } else {
                    (optionItemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = context.dpToPxRounded(14)
                        optionItemView.layoutParams = this
                    }
                }

                optionItemView.setIsShowLine(false)
                radioGroup.addView(optionItemView)
                optionItemViews.add(optionItemView)
            }

            // Seeds shareVO with the first option to match the row that starts out selected, so
            // sharing without touching a row uses option 0.
            effectiveOptions[0].let { option ->
                shareController?.shareVO?.run {
                    marketingLink = option.landingUrl
                    webUrl = option.landingUrl
                    url = option.landingUrl
                    linkOption = option.linkOption
                    kakaoLandingUrl = option.kakaoLandingUrl
                }
            }
        } else {
            // The notice reappears only when notice data exists, which matches what bindNotice
            // set.
            scrollContainer.visibility = View.GONE
            if (noticeInfo != null) binding.noticeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null when the conversion returns null. Otherwise, given two text items A and B and
     * an extra icon, the result is [A, B, 4dp spacing, icon]; with no extra it is just the
     * converted list.
     */
    private fun mergeWithSpacer(base: List<TextAttributeVO>, extra: RichTextItemVO?): List<RichTextItemVO>? {
        return TextAttributeVOUtil.toRichTextItems(base)?.toMutableList()?.apply {
            if (extra != null) {
                addAll(
                    listOf(
                        SpacingRichTextItemVO(type = "RDS_SPACING", data = SpacingVO(horizontal = 4)),
                        extra
                    )
                )
            }
        }
    }

    /**
     * Applies only when sourceType is "affiliate", options are non-empty and a shareVO exists. It
     * shows a single row built from the first option in place of the option list.
     */
    private fun bindAffiliateSection() {
        val opts = options
        val vo = shareController?.shareVO

        if ("affiliate" != sourceType || opts.isNullOrEmpty() || vo == null) {
            binding.affiliateLayout.visibility = View.GONE
            return
        }

        binding.affiliateLayout.visibility = View.VISIBLE
        binding.shareLayoutOption.visibility = View.GONE

        val option = opts[0]
        val noticeInfo = option.noticeInfo
        noticeInfo?.let {
            binding.affiliateTitle.text = SpannedUtil.buildSpannableList(requireContext(), it.title)
            binding.affiliateDescription.text = SpannedUtil.buildSpannableList(requireContext(), it.description)
        }

        binding.affiliateArrow.setImageResource(com.telvilia.mobile.commonui.R.drawable.selector_right_arrow)
        binding.affiliateArrow.setStyle {
            addTintColorValue(requireContext().getColorSafely(R.color.rds_gray_700))
        }
        // The arrow is hidden when links are disabled, matching the click handler, which then does
        // nothing.
        if (linkDisabled) {
            binding.affiliateArrow.visibility = View.GONE
        } else {
            binding.affiliateArrow.visibility = View.VISIBLE
        }

        // Writes the first option's links into shareVO, the same values bindLayout set for option
        // 0.
        vo.marketingLink = option.landingUrl
        vo.webUrl = option.landingUrl
        vo.url = option.landingUrl
        vo.linkOption = option.linkOption
        vo.kakaoLandingUrl = option.kakaoLandingUrl

        ClickHookDispatcher.setOnClickListener(binding.affiliateLayout) {
            // A null or empty URL becomes "". A tap then requires links enabled, a non-empty URL
            // and a scheme handler; if any is missing, the tap does nothing and the sheet stays
            // open.
            val noticeUrl = option.noticeInfo?.url.takeIf { !it.isNullOrEmpty() } ?: ""
            if (!linkDisabled && !TextUtils.isEmpty(noticeUrl)) {
                schemeHandler?.let {
                    urlHandled = true
                    it.handleUrl(requireContext(), noticeUrl)
                    // The click event is logged only after the URL is handed off, and the sheet is
                    // dismissed afterward.
                    FluentLogger.createEventBuilder().setLogSender(
                        MobileSystemAffRegistrationClick.Builder(
                            "sharing",
                            "system_sharing",
                            "mobile_system_aff_registration_click",
                            HashMap<String, String>()
                        ).build()
                    ).send()
                    dismiss()
                }
            }
        }
    }

    /**
     * Clears the grid before adding, so repeated calls do not duplicate icons. Items with a null
     * type are skipped. Each created view is routed to onClick through ClickHookDispatcher.
     */
    private fun populateItems(items: List<CustomShareItemVO>, flexboxLayout: FlexboxLayout?) {
        flexboxLayout ?: return
        flexboxLayout.removeAllViews()
        items.forEach { vo ->
            val type = vo.type ?: return@forEach
            // 알 수 없는 공유 타입은 건너뜀
            val shareType = runCatching { ShareType.valueOf(type) }.getOrNull() ?: return@forEach
            flexboxLayout.addView(createItemView(flexboxLayout.context, vo, shareType).also {
                ClickHookDispatcher.setOnClickListener(it, this)
            })
        }
    }

    /**
     * Returns the cached grid for the row or creates it once. If the row has no share_option_root,
     * the row view itself becomes the parent.
     */
    private fun getOrCreateFlexLayout(optionItemView: ShareOptionItemView): FlexboxLayout {
        return flexLayoutMap[optionItemView] ?: run {
            val context = optionItemView.context
            val root = optionItemView.findViewById<ConstraintLayout>(com.telvilia.mobile.commonui.R.id.share_option_root)
                ?: optionItemView

            FlexboxLayout(context).apply {
                id = View.generateViewId()
                visibility = View.GONE
                applyDividerGaps(16, 16)
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                // Zero width with start and end constraints stretches the grid from the title's
                // start to the parent's end, below the description barrier, with a 16dp gap.
                layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = com.telvilia.mobile.commonui.R.id.share_option_title
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = com.telvilia.mobile.commonui.R.id.share_option_desc_bottom_barrier
                    topMargin = context.dpToPxRounded(16)
                }
                root.addView(this)
                flexLayoutMap[optionItemView] = this
            }
        }
    }

    /**
     * Builds a 50dp-wide column: a 50dp circle whose 25dp radius is exactly half its size, a
     * centered icon, and the title 8dp below. The ShareType tag is what onClick reads.
     */
    private fun createItemView(context: Context, vo: CustomShareItemVO, shareType: ShareType): View {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(context.dpToPxRounded(50), ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            isFocusable = true
            tag = shareType
            addView(FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(context.dpToPxRounded(50), context.dpToPxRounded(50)).apply {
                    gravity = Gravity.CENTER
                }
                background = GradientDrawable().apply {
                    setColor(context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_bluegray_100))
                    setCornerRadius(context.dpToPxRounded(25).toFloat())
                }
                addView(ImageComponentView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // For GMAIL without Gmail installed, the fallback image is used, and the
                    // regular image when no fallback exists; every other type uses the regular
                    // image.
                    val imageVO = if (shareType == ShareType.GMAIL && !isGmailInstalled())
                        vo.fallbackImage ?: vo.image
                    else vo.image
                    imageVO?.let {
                        this.applyFallbackImageSize(it)
                        this.applyRemoteImage(it.url)
                    }
                })
            })
            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = context.dpToPxRounded(8)
                }
                bindTextView(vo.title)
            })
        }
    }

    /**
     * Sets width and height from the rds image model as floats, each only when positive, so a zero
     * or negative size keeps the style's default.
     */
    private fun ImageComponentView.applyFallbackImageSize(image: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO?) {
        image ?: return
        this@applyFallbackImageSize.setStyle {
            image.width.toFloat().takeIf { it > 0f }?.let { setWidth(it) }
            image.height.toFloat().takeIf { it > 0f }?.let { setHeight(it) }
        }
    }

    /**
     * Same rule for the widget image model, but the sizes are truncated to Int before the positive
     * check, so a value like 0.5 becomes 0 and is skipped.
     */
    private fun ImageComponentView.applyImageSize(image: com.telvilia.mobile.common.dto.widget.ImageVO?) {
        image ?: return
        this@applyImageSize.setStyle {
            image.width.toInt().takeIf { it > 0 }?.let { setIntWidth(it) }
            image.height.toInt().takeIf { it > 0 }?.let { setIntHeight(it) }
        }
    }

    companion object {
        const val TAG = "GmailTemplateShareBottomSheetDialogFragment"
    }
}

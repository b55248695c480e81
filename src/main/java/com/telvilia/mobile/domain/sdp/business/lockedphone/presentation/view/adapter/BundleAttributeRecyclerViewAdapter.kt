/*
 * Feeds a RecyclerView with a bundle attribute page: an optional header row, an optional product
 * info row, one row per attribute in groups.items, and an optional footer row last.
 * getItemViewType maps each position to an OptionDisplayType ordinal, and onCreateViewHolder turns
 * that ordinal into a container view. onBindViewHolder then either binds the header, product info,
 * footer or divider directly, or hands the attribute and the builder registered in viewBuilders
 * for that ordinal to a CustomAttributeView. The builders inflate one card per
 * SdpAttributeDetailVO and style it by its dummy and selected flags. updateData only stores the
 * four sections and sends no change notification, while updateHeader notifies position 0.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter

import android.app.Activity
import android.app.Dialog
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
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.renderSduiFlexBox
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.CustomAttributeView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.InsuranceOptionMergedView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.SubscriptionUsimMergedView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.TelcoPlanV2MergedView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.bindHelpIcon
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeGuideInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PlanDetailV2VO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActionServiceProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.attribute.AttributePageProductInfoView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.extension.dynamiclayout.renderFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

/**
 * Rows are laid out as the header at 0 if present, then product info if present, then group items
 * offset by getLeadingItemCount, then the footer at itemCount - 1. Example: a header, product
 * info, 3 items and a footer give 6 rows, with items at positions 2..4 and the footer at 5.
 */
class BundleAttributeRecyclerViewAdapter()
    : RecyclerView.Adapter<BundleAttributeViewHolder>() {

    /**
     * The four sections set by updateData; a null section means its row is absent, and itemCount
     * and getItemViewType drop it.
     */
    private var header: BundleAttributeHeader? = null
    private var productInfo: BundleAttributeProductInfo? = null
    /**
     * Besides the attribute rows, groups supplies the callback used by help icons, guide popups
     * and custom attribute views.
     */
    private var groups: BundleAttributeGroups? = null
    private var footer: BundleAttributeFooter? = null

    /** 마지막으로 표시한 헤더 이미지. 같은 URL이면 다시 로드하지 않는 데 사용 */
    private var headerImage: ImageVO? = null

    /**
     * ViewType 과 View를 생성하는 builder 에 대한 매핑 값
     * Row 추가시 OptionDisplayType 값과 builder 로 매핑 등록
     */
    private val viewBuilders = SparseArray<(Context, SdpAttributeDetailVO) -> View>().apply {
        // Keys are enum ordinals, the same values getItemViewType returns. A view type with no
        // entry here gives a null builder in onBindViewHolder.
        put(OptionDisplayType.DEFAULT.ordinal) { context, vo -> buildDefaultOption(context, vo) }
        // PLAN picks the fontscale detail row layout when font scaling is enabled. That layout is
        // only used for the detail rows in bindDetails; the card layout itself is chosen inside
        // inflatePlanDiscount.
        put(OptionDisplayType.PLAN.ordinal) { context, detail ->
            inflatePlanDiscount(
                context,
                detail,
                if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
                    R.layout.sdp_view_item_bundle_attribute_detail_plan_fontscale
                } else {
                    R.layout.sdp_view_item_bundle_attribute_detail_plan
                }
            )
        }
        // Builds the V2 plan card with rich text fields and detailsV2 rows instead of the
        // plan/discount card.
        put(OptionDisplayType.TELCO_PLAN_V2.ordinal) { context, detail -> inflateTelcoPlanV2(context, detail) }
        put(OptionDisplayType.DISCOUNT.ordinal) { context, detail ->
            inflatePlanDiscount(context, detail, R.layout.sdp_view_item_bundle_attribute_detail_discount)
        }
        // Uses the same discount row layout as DISCOUNT, but isTelcoV2 = true routes it to the
        // fontscale card, the V2 selection style and the 16sp name.
        put(OptionDisplayType.TELCO_DISCOUNT_TYPE_V2.ordinal) { context, detail ->
            inflatePlanDiscount(context, detail, R.layout.sdp_view_item_bundle_attribute_detail_discount, true)
        }
        put(OptionDisplayType.MVNO_USIM.ordinal) { context, vo -> buildMvnoUsim(context, vo) }
        put(OptionDisplayType.INSURANCE.ordinal) { context, vo -> buildInsurance(context, vo) }
    }

    /**
     * Inflates the insurance card and binds its name, image and description with the non-V2
     * selection style; it has no notice or details.
     */
    private fun buildInsurance(context: Context, vo: SdpAttributeDetailVO): View {
        val view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_insurance, null)

        bindCardNameAndDescription(view, vo)
        return view
    }

    /**
     * Builds a plan or discount card. The regular card layout is used only when font scaling is
     * off and isTelcoV2 is false; otherwise the fontscale card is used. The layout argument is the
     * per-detail row layout that is passed on to bindDetails. Both branches bind the same way,
     * except that only the fontscale card sets gaps on name_container.
     */
    private fun inflatePlanDiscount(context: Context, vo: SdpAttributeDetailVO, layout: Int, isTelcoV2: Boolean = false): View {
        val isFontScale = FontScaleInfoProvider.isFontScaleEnabled(context)

        if (!isFontScale && !isTelcoV2) {
            // Regular layout (non-fontscale)
            val view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_plan_discount, null)
            val container = view.findViewById<View>(R.id.clickable_bundle_attribute_item)

            container?.let {
                // Only the description TextView is kept; bindCardNameAndDescription has already
                // set the name and applied the selection style.
                val (_, _, info) = bindCardNameAndDescription(it, vo, isTelcoV2)
                // A selected, non-dummy card has its whole description recolored, and the first
                // text attribute's length is bolded.
                if (vo.isSelected && !vo.isDummy) {
                    // Only a SpannedString is restyled. If the description holds any other text
                    // type, the safe cast gives null and the text stays as bound.
                    val spannedTextInfo = info.text as? SpannedString
                    spannedTextInfo?.let { spannableString ->
                        val newSpannable = SpannableString(spannableString)
                        val color = WidgetUtil.parseColorOrDefault("#346aff", Color.BLUE)
                        newSpannable.setSpan(ForegroundColorSpan(color), 0, newSpannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        // titleLength is the length of the first description entry, so the bold
                        // covers that many leading characters. An absent or empty first entry
                        // skips the bold.
                        val titleLength = vo.description?.getOrNull(0)?.text?.length ?: 0
                        if (titleLength > 0) {
                            newSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, titleLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        info.setText(newSpannable, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    // Check if we have DynamicLayoutVO (either RDS or SDUI)
                    if (vo.detailsFlexbox != null || vo.sduiDetailsFlexbox != null) {
                        val nameView = container.findViewById<TextView>(R.id.name)
                        nameView.text = vo.name
                    }
                }

                // Notice and details are bound on the whole inflated view, not only on the
                // clickable container.
                bindNotice(view, vo)
                bindDetails(view, vo, layout)
            }
            return view
        } else {
            // Fontscale layout
            val view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_plan_discount_fontscale, null)
            val container = view.findViewById<View>(R.id.clickable_bundle_attribute_item)

            container?.let {
                // Apply the gap between items for the name_container flexbox
                val nameContainer = view.findViewById<FlexboxLayout>(R.id.name_container)
                // Only cards whose layout has a name_container flexbox get the 6/6 divider gaps;
                // if the view is not found, the step is skipped.
                if (nameContainer != null) {
                    nameContainer.applyDividerGaps(6, 6)
                }

                val (_, _, info) = bindCardNameAndDescription(it, vo, isTelcoV2)
                if (vo.isSelected && !vo.isDummy) {
                    val spannedTextInfo = info.text as? SpannedString
                    spannedTextInfo?.let { spannableString ->
                        val newSpannable = SpannableString(spannableString)
                        val color = WidgetUtil.parseColorOrDefault("#346aff", Color.BLUE)
                        newSpannable.setSpan(ForegroundColorSpan(color), 0, newSpannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val titleLength = vo.description?.getOrNull(0)?.text?.length ?: 0
                        if (titleLength > 0) {
                            newSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, titleLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        info.setText(newSpannable, TextView.BufferType.SPANNABLE)
                    }
                } else {
                    // Check if we have DynamicLayoutVO (either RDS or SDUI)
                    if (vo.detailsFlexbox != null || vo.sduiDetailsFlexbox != null) {
                        val nameView = container.findViewById<TextView>(R.id.name)
                        nameView.text = vo.name
                    }
                }
                bindNotice(view, vo)
                bindDetails(view, vo, layout)
            }
            return view
        }
    }

    /**
     * The USIM card has no name. It binds the image and description, wires a help icon to the
     * groups callback, and applies the non-V2 selection style to the root view with no text view
     * to recolor.
     */
    private fun buildMvnoUsim(context: Context, vo: SdpAttributeDetailVO): View {
        val view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_mvno_usim, null)
        bindImageAndDescription(view, vo.image, vo.description, vo.isDummy)
        val helpIcon = view.findViewById<ImageView>(R.id.help_icon)
        bindHelpIcon(helpIcon, vo.helpIcon, groups?.callback)
        applySelectionStyle(view, vo, null)
        return view
    }

    /**
     * Builds the V2 plan card. Each rich text field either falls back or hides when its value is
     * null, then the selection style is applied and the details container is rebuilt from
     * detailsV2.
     */
    private fun inflateTelcoPlanV2(context: Context, vo: SdpAttributeDetailVO): View {
        val layoutId = R.layout.sdp_view_item_telco_plan_v2
        val view = View.inflate(context, layoutId, null)

        // Clickable item container
        val container = view.findViewById<View>(R.id.clickable_bundle_attribute_item)
        container?.let {
            // Card Name
            val vCardName = it.findViewById<TextView>(R.id.card_name)
            vCardName?.let { v ->
                if (vo.name.isNullOrEmpty()) {
                    v.visibility = View.GONE
                } else {
                    v.visibility = View.VISIBLE
                    v.text = vo.name
                }
            }

            // Title
            val vTitle = it.findViewById<TextView>(R.id.planTitle)
            // planTitle falls back to the plain name, and planPrice falls back to the description
            // text attributes dimmed by the dummy flag.
            if (vo.planTitle != null) {
                vTitle.renderRichTextWithFlag(vo.planTitle)
            } else {
                vTitle.text = vo.name
            }

            // Price
            val vPrice = it.findViewById<TextView>(R.id.planPrice)
            if (vo.planPrice != null) {
                vPrice.renderRichTextWithFlag(vo.planPrice)
            } else {
                SdpTextUtil.setTextAttributes(vPrice, vo.description, vo.isDummy)
            }

            // Plan Name
            val vPlanName = it.findViewById<TextView>(R.id.plan_name)
            // plan_name and plan_info are looked up nullably and hidden whenever their value is
            // null, so a recycled card does not keep an old value visible.
            if (vo.planName != null) {
                vPlanName?.visibility = View.VISIBLE
                vPlanName?.renderRichTextWithFlag(vo.planName)
            } else {
                vPlanName?.visibility = View.GONE
            }

            // Plan Info
            val vPlanInfo = it.findViewById<TextView>(R.id.plan_info)
            if (vo.planInfo != null) {
                vPlanInfo?.visibility = View.VISIBLE
                vPlanInfo?.renderRichTextWithFlag(vo.planInfo)
            } else {
                vPlanInfo?.visibility = View.GONE
            }

            // isTelcoV2 is false here, so this card gets the dummy/selected/unselected backgrounds
            // and colors rather than applyV2Style. vTitle is the text that gets recolored and
            // bolded.
            applySelectionStyle(it, vo, vTitle, isTelcoV2 = false)

            // Details V2
            val detailsContainer = it.findViewById<LinearLayout>(R.id.details)
            // Clearing first keeps a rebind from stacking rows. When detailsV2 is null, the
            // container stays empty.
            detailsContainer.removeAllViews()

            vo.detailsV2?.let { detailsV2 ->
                addPlanDetailRows(context, detailsContainer, detailsV2)
            }
        }
        return view
    }

    /**
     * Returns the image to load and whether it matches the one already shown. If the previously
     * shown image has a non-empty URL equal to the header's current URL, it returns null with true
     * so no load happens. Otherwise it returns the header image, possibly null, with false.
     */
    private fun resolveHeaderImage(): Pair<ImageVO?, Boolean> {
        val headerImageVo = header?.image
        val optionHeaderImage = headerImage

        if (optionHeaderImage != null
            && !optionHeaderImage.url.isNullOrEmpty()
            && optionHeaderImage.url == headerImageVo?.url
        ) {
            return null to true
        }

        return headerImageVo to false
    }

    /**
     * Only SMALL and MEDIUM map to a style. Null or any other type yields null, and bindDivider
     * then hides the divider.
     */
    private fun toDividerStyle(type: DividerType?): Divider.Style? =
        when (type) {
            DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
            DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
            else -> null
        }

    /**
     * Counts the header and product info rows that come before the group items; the result is 0, 1
     * or 2.
     */
    private fun getLeadingItemCount(): Int =
        (if (header != null) 1 else 0) + (if (productInfo != null) 1 else 0)

    /**
     * Maps an adapter position to a group item. Leading rows, the footer and positions past the
     * items give null. Example: with a header and product info, position 2 is items[0] and
     * position 1 is null.
     */
    private fun getAttributeAt(position: Int): SdpAttributeVO? =
        groups?.items?.getOrNull(position - getLeadingItemCount())

    /**
     * Dummy is checked before selected, so a card that is both dummy and selected gets the gray
     * color.
     */
    private fun resolveTextColor(view: View, vo: SdpAttributeDetailVO): Int {
        val colorRes = when {
            vo.isDummy -> R.color.rds_bluegray_400
            vo.isSelected -> R.color.rds_blue_600
            else -> R.color.rds_bluegray_900
        }
        return ContextCompat.getColor(view.context, colorRes)
    }

    /**
     * s is the attribute typeId from bindNotice; showGuidePopup forwards it to
     * onOptionInfoClicked.
     */
    private fun bindGuideClick(view: ImageView, s: String, vo: AttributeGuideInfoVO) {
        ClickHookDispatcher.setOnClickListener(view) { v ->
            showGuidePopup(vo, this, view, s, v)
        }
    }

    /**
     * Shows the guide as a dialog built from the popup container layout. If no Activity can be
     * found from the context, or it is finishing, it returns before showing the dialog, calling
     * the callback or logging.
     */
    private fun showGuidePopup(
        vo: AttributeGuideInfoVO,
        adapter: BundleAttributeRecyclerViewAdapter,
        view: ImageView,
        s: String,
        v: View
    ) {
        val context = v.context
        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing) return

        // The layout is inflated with a null parent, so the root layout params from the XML are
        // not applied; the dialog decides the size.
        val layout = LayoutInflater.from(activity)
            .inflate(R.layout.sdp_view_popup_container, null) as LinearLayout
        val title = layout.findViewById<TextView>(R.id.title)
        SdpTextUtil.setPlainText(title, vo.popupTitle)
        // The guide title and detail views are appended after the title and close views that the
        // container layout already holds.
        adapter.populateGuidePopup(view, activity, vo, layout)
        val dialog = CommonDialog.createViewDialog(activity, layout)
        // createViewDialog may return null. In that case no dialog or close handler is set up, but
        // the callback and click log below still run.
        dialog?.let {
            TouchHookDispatcher.showDialog(it)
            val close = layout.findViewById<View>(R.id.close)
            ClickHookDispatcher.setOnClickListener(close) { v2 -> dismissPopup(it, v2) }
        }
        val uiCallback = adapter.groups?.callback
        uiCallback?.onOptionInfoClicked(s)
        ImplicitLoggingUtil.sendClickLog(v, emptyArray(), "INFO")
    }

    /**
     * Dismisses the dialog the close button belongs to; the view argument is the clicked close
     * button.
     */
    private fun dismissPopup(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Does nothing when the item view is not a CustomAttributeView; otherwise the view builds its
     * own cards from the attribute using the builder and the groups callback.
     */
    private fun bindCustomAttribute(
        view: View,
        vo: SdpAttributeVO?,
        builder: ((Context, SdpAttributeDetailVO) -> View)?,
    ) {
        (view as? CustomAttributeView)?.let { customAttributeView ->
            val uiCallback = groups?.callback
            // The builder may be null when viewBuilders has no entry for the row's view type.
            customAttributeView.updateView(vo, builder, uiCallback)
        }
    }

    /**
     * Appends an optional title and one bulleted TextView per detail to the popup. Side padding is
     * 24dp, and the title gets 24dp top and 16dp bottom padding. Without a title, the first detail
     * gets 22dp top padding instead. Each detail gets 12dp bottom padding, or 32dp when it is the
     * last; for example, with 3 details, index 2 gets 32dp.
     */
    private fun populateGuidePopup(imageView: ImageView, activity: Activity, vo: AttributeGuideInfoVO, layout: LinearLayout) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = Dp.viewToPixels(imageView, 24)
        var firstDetailTopPadding = 0
        if (vo.title != null) {
            val textView = TextView(activity)
            textView.setPadding(padding, padding, padding, Dp.viewToPixels(textView, 16))
            textView.text = SpannedUtil.buildSpannableList(textView.context, vo.title)
            layout.addView(textView, params)
        } else {
            firstDetailTopPadding = Dp.viewToPixels(layout, 22)
        }
        val smallGap = Dp.viewToPixels(imageView, 8)
        vo.details?.forEachIndexed { index, typeDescriptionVO ->
            val textView = TextView(activity).apply {
                setLineSpacing(0f, 1.1f)
                setPadding(
                    padding,
                    if (index == 0) firstDetailTopPadding else 0,
                    padding,
                    Dp.viewToPixels(
                        this,
                        if (vo.details?.size == index + 1) {
                            32
                        } else {
                            12
                        }
                    )
                )
            }
            // 첫 번째 description의 색상을 불릿 색상으로 사용
            val spannable = SpannedUtil.buildSpannableList(textView.context, typeDescriptionVO.description)
            val colorString = typeDescriptionVO.description?.getOrNull(0)?.color
            // Falls back to the hex string when the first description has no color, and to
            // Color.BLACK if parsing fails.
            val color = WidgetUtil.parseColorOrDefault(colorString ?: "#333333", Color.BLACK)
            spannable?.run {
                // A null or empty spannable adds no view, while the padding of the other details
                // still follows their original index.
                if (isNotEmpty()) {
                    // The bullet covers the whole text, with smallGap (8dp) as the gap width and
                    // the chosen color for the bullet.
                    setSpan(BulletSpan(smallGap, color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = this
                    layout.addView(textView, params)
                }
            }
        }
    }

    /**
     * Non-V2 styling checks three states in order. Dummy gets the disabled background, no
     * foreground selector and gray normal text. Selected gets the selected background and bold
     * blue text. Anything else gets the unselected background and normal dark text. When tv is
     * null, only the background and foreground change.
     */
    private fun applySelectionStyle(view: View, vo: SdpAttributeDetailVO, tv: TextView?, isTelcoV2: Boolean = false) {
        if (isTelcoV2) {
            applyV2Style(view, vo, tv)
            return
        }
        if (vo.isDummy) {
            view.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_disabled)
            setForegroundState(view, false)
            tv?.apply {
                setTextColor(WidgetUtil.parseColorOrDefault("#cccccc", Color.GRAY))
                // setTypeface(typeface, style) keeps the current font family and changes only the
                // style.
                setTypeface(typeface, Typeface.NORMAL)
            }
        } else if (vo.isSelected) {
            view.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_selected)
            setForegroundState(view, true)
            tv?.apply {
                setTextColor(WidgetUtil.parseColorOrDefault("#346aff", Color.BLUE))
                setTypeface(typeface, Typeface.BOLD)
            }
        } else {
            view.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_unselected)
            setForegroundState(view, true)
            tv?.apply {
                setTextColor(WidgetUtil.parseColorOrDefault("#333333", Color.BLACK))
                setTypeface(typeface, Typeface.NORMAL)
            }
        }
    }

    /**
     * V2 uses one background drawable and relies on View.isSelected for its selected look. Dummy
     * only removes the foreground selector. The color comes from resolveTextColor, and tv is bold
     * in every state.
     */
    private fun applyV2Style(view: View, vo: SdpAttributeDetailVO, tv: TextView?) {
        view.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_v2_background)
        view.isSelected = vo.isSelected
        setForegroundState(view, !vo.isDummy)

        val color = resolveTextColor(view, vo)

        tv?.let {
            it.setTextColor(color)
            it.setTypeface(it.typeface, Typeface.BOLD)
        }
        // V2 Card Name (R.id.card_name)
        val cardName = view.findViewById<TextView>(R.id.card_name)
        // card_name is recolored only when the layout has one and it is visible.
        if (cardName != null && cardName.visibility == View.VISIBLE) {
            cardName.setTextColor(color)
        }
    }

    /**
     * MarginVO values are in dp and converted to pixels, with a null margin or side becoming 0. If
     * the divider has no margin layout params yet, new MATCH_PARENT/WRAP_CONTENT params are
     * created to carry the margins.
     */
    private fun applyDividerMargin(divider: Divider, margin: MarginVO?) {
        val top = Dp.dpToPx(margin?.top ?: 0, divider.context)
        val bottom = Dp.dpToPx(margin?.bottom ?: 0, divider.context)
        val left = Dp.dpToPx(margin?.left ?: 0, divider.context)
        val right = Dp.dpToPx(margin?.right ?: 0, divider.context)

        val params = divider.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.topMargin = top
        params.bottomMargin = bottom
        params.leftMargin = left
        params.rightMargin = right
        divider.layoutParams = params
    }

    /**
     * Loads the selector drawable on each call and sets it as the foreground, or clears the
     * foreground when disabled, so dummy cards show no press feedback.
     */
    private fun setForegroundState(view: View, enabled: Boolean) {
        val selector = ContextCompat.getDrawable(view.context, R.drawable.sdp_selector_bundle_attribute_fg)
        view.foreground = if (enabled) selector else null
    }

    /**
     * Rebuilds the details area in priority order: an SDUI flexbox first, then an RDS flexbox,
     * then plain detail rows inflated from layoutId. Both flexbox paths widen the container to
     * MATCH_PARENT and set the title's bottom margin to 0. The plain path gives the title a 6dp
     * bottom margin and each row a 2dp top margin.
     */
    private fun bindDetails(view: View, vo: SdpAttributeDetailVO, layoutId: Int) {
        val detailsContainer = view.findViewById<LinearLayout>(R.id.details)
        // Cleared first because the same card view can be rebound.
        detailsContainer.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = Dp.viewToPixels(view, 2)
        val titleView = view.findViewById<View>(R.id.title)

        // Check if we have SDUI flexbox layout
        val sduiFlexbox = vo.sduiDetailsFlexbox
        if (sduiFlexbox != null) {
            // Render SDUI FlexBox layout
            (detailsContainer.layoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                detailsContainer.layoutParams = this
            }

            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = 0
                titleView.layoutParams = this
            }

            val flexboxLayout = FlexboxLayout(view.context)

            // SDUI 사용 - UDynamicLayoutVO
            val dependenciesProvider = DependenciesProviderImpl(
                commonGsonProvider = EntryPointAccessors.fromApplication(flexboxLayout.context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                customServiceProvider = getActionServiceProvider(),
                protocol = Protocol.UNIFIED_PROTOCOL
            )
            flexboxLayout.renderSduiFlexBox(sduiFlexbox, dependenciesProvider)

            detailsContainer.addView(flexboxLayout)
        } else {
            // RDS FlexboxLayout 사용
            val flexboxDetails = vo.detailsFlexbox
            if (flexboxDetails != null) {
                // Render dynamic flexbox layout
                (detailsContainer.layoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    detailsContainer.layoutParams = this
                }

                (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = 0
                    titleView.layoutParams = this
                }

                val flexboxLayout = FlexboxLayout(view.context)
                flexboxLayout.renderFlexBox(flexboxDetails)

                detailsContainer.addView(flexboxLayout)
            } else {
                // Regular layout, add bottom margin to title
                val details = vo.details
                // With no details at all, nothing is added and the title margin stays as the
                // layout set it.
                if (details != null) {
                    (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = Dp.viewToPixels(view, 6)
                        titleView.layoutParams = this
                    }
                    details.forEach { detail ->
                        val detailView = View.inflate(view.context, layoutId, null)
                        detailsContainer.addView(detailView, layoutParams)
                        // Each row's name and description are dimmed by the card's dummy flag, not
                        // by anything on the detail itself.
                        SdpTextUtil.setTextAttributes(detailView.findViewById<TextView>(R.id.name), detail.name, vo.isDummy)
                        SdpTextUtil.setTextAttributes(detailView.findViewById<TextView>(R.id.description), detail.description, vo.isDummy)
                    }
                }
            }
        }
    }

    /**
     * TELCO_PLAN_V2 detailsV2 리스트를 플랜 요금제 스타일로 렌더링
     *
     * 레이아웃: LinearLayout > sdp_view_item_plan_detail_v2_row x N
     * - startIcons: 원형 22dp, 3dp씩 겹침, 1dp white border
     * - content: renderRichTextWithFlag 적용
     * - 아이콘 있으면 텍스트에 leadingMargin 부여하여 아이콘 폭만큼 들여쓰기
     */
    private fun addPlanDetailRows(context: Context, detailsContainer: LinearLayout, detailsV2: List<PlanDetailV2VO>) {
        // Rows after the first get a 12dp top margin, and description items after the first within
        // a row get 6dp.
        detailsV2.forEachIndexed { detailIndex, detail ->
            val rowView = View.inflate(context, R.layout.sdp_view_item_plan_detail_v2_row, null)

            // detail_name
            val nameView = rowView.findViewById<TextView>(R.id.detail_name)
            detail.name?.let { nameView.renderRichTextWithFlag(it) }

            val descContainer = rowView.findViewById<LinearLayout>(R.id.detail_desc_container)

            // description: 각 항목마다 sdp_view_item_plan_detail_v2_desc_item 인플레이트하여 추가
            detail.description?.forEachIndexed { index, descItem ->
                val itemView = View.inflate(context, R.layout.sdp_view_item_plan_detail_v2_desc_item, null)
                val contentView = itemView.findViewById<TextView>(R.id.desc_content)

                // 시작 아이콘: 겹쳐서 표시
                val startIcons = descItem.startIcons
                val iconsContainer = itemView.findViewById<FrameLayout>(R.id.icons_container)
                // Icon block width: each 22dp icon is offset 22 - 3 = 19dp from the previous one,
                // so total = 22 + (n - 1) * 19 dp; three icons give 22 + 38 = 60dp. With no icons,
                // or no icons_container, the width is 0 and no margin is applied.
                val iconBlockWidth = if (!startIcons.isNullOrEmpty() && iconsContainer != null) {
                    val iconSize = Dp.dpToPx(22, context)
                    val overlap = Dp.dpToPx(3, context)
                    val borderR = Dp.dpToPx(1, context).toFloat()
                    startIcons.forEachIndexed { i, icon ->
                        val circleIcon = RoundedImageView(context).apply {
                            val params = FrameLayout.LayoutParams(iconSize, iconSize)
                            params.leftMargin = i * (iconSize - overlap)
                            layoutParams = params
                            setBorderWidth(borderR)
                            setBorderColor(Color.WHITE)
                            // A corner radius of half the size makes each icon a circle, and the
                            // 1px-equivalent white border separates overlapping icons.
                            setCornerRadius(iconSize / 2)
                        }
                        // An icon without a URL still takes its slot in the overlap, just without
                        // an image.
                        icon.url?.let { url ->
                            ImageLoader.requesterFromContext(context).load(url).size(iconSize, iconSize).fitCenter().into(circleIcon)
                        }
                        iconsContainer.addView(circleIcon)
                    }
                    val totalWidth = iconSize + (startIcons.size - 1) * (iconSize - overlap)
                    // The container is sized exactly to the computed block, so it matches the
                    // leading margin given to the text.
                    iconsContainer.layoutParams = FrameLayout.LayoutParams(totalWidth, iconSize)
                    iconsContainer.visibility = View.VISIBLE
                    totalWidth
                } else {
                    0
                }

                // 텍스트: renderRichTextWithFlag 적용
                descItem.content?.let { contentView.renderRichTextWithFlag(it) }

                // 아이콘 폭만큼 첫 줄에만 leadingMargin 적용
                if (iconBlockWidth > 0) {
                    // The gap adds 2dp to the icon block, for example 60dp + 2dp = 62dp for three
                    // icons. LeadingMarginSpan.Standard(first, rest) indents only the first line,
                    // so wrapped lines start at the left edge below the icons.
                    val leadingGap = iconBlockWidth + Dp.dpToPx(2, context)
                    val currentText = contentView.text
                    // Reuses the rendered text when it is already Spannable so the spans from
                    // renderRichTextWithFlag stay; other text is wrapped in a new SpannableString.
                    val spannable = if (currentText is Spannable) {
                        currentText
                    } else {
                        SpannableString(currentText)
                    }
                    spannable.setSpan(
                        LeadingMarginSpan.Standard(leadingGap, 0),
                        0,
                        spannable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentView.text = spannable
                }

                val itemParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index > 0) itemParams.topMargin = Dp.dpToPx(6, context)
                descContainer.addView(itemView, itemParams)
            }

            val rowParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (detailIndex > 0) rowParams.topMargin = Dp.dpToPx(12, context)
            detailsContainer.addView(rowView, rowParams)
        }
    }

    /**
     * A divider row is shown only when its attribute's bottom divider type maps to a style.
     * Otherwise it is hidden but still holds its position.
     */
    private fun bindDivider(view: View, position: Int) {
        (view as? Divider)?.let { divider ->
            val dividerVo = getAttributeAt(position)?.divider
            val style = toDividerStyle(dividerVo?.bottom)

            if (style != null) {
                applyDividerMargin(divider, dividerVo?.margin)
                divider.applyStyle(style)
                divider.setVisible(true)
            } else {
                divider.setVisible(false)
            }
        }
    }

    /**
     * The footer has no image, so bindImageAndDescription hides it. The message box background is
     * the default one when hasMore is true, and the gray one otherwise, including when footer is
     * null.
     */
    private fun bindFooter(view: View) {
        val descriptionView = bindImageAndDescription(view, null, footer?.items, false).second
        descriptionView.setBackgroundResource(
            if (footer?.hasMore == true) {
                R.drawable.sdp_bg_alert_message_box
            } else {
                R.drawable.sdp_bg_alert_message_box_gray
            }
        )
    }

    /**
     * Loads the header image only when its URL differs from the one last shown, then records what
     * is visible for the next bind.
     */
    private fun bindHeader(view: View) {
        val (imageVo, isDuplicated) = resolveHeaderImage()

        // When the image is a duplicate, imageVo is null, so bindImageAndDescription hides the
        // image; the next step makes it visible again, keeping what the ImageView already shows.
        val imageView = bindImageAndDescription(view, imageVo, header?.items, false).first
        // 이전에 표시한 이미지와 같으면 다시 로드하지 않고 보이게 유지한다.
        if (isDuplicated) {
            imageView.setVisible(true)
        }

        // The header image is remembered only if the view ended up visible. A hidden image clears
        // the record, so the next bind loads it again.
        this.headerImage = if (imageView.visibility == View.VISIBLE) {
            header?.image
        } else {
            null
        }
    }

    /**
     * Shared by the header, footer, USIM and card binders. A null image hides the ImageView. A URL
     * starting with "http" goes through SdpImageUtil.loadThumbnail with its size and dummy flag,
     * and any other URL goes to the generic ImageLoader with no size. Nothing here sets the
     * ImageView back to visible for a non-null image.
     */
    private fun bindImageAndDescription(
        view: View,
        vo: ImageVO?,
        items: List<TextAttributeVO>?,
        isDummy: Boolean
    ): Pair<ImageView, TextView> {
        val image = view.findViewById<ImageView>(R.id.image)
        val description = view.findViewById<TextView>(R.id.description)
        if (vo == null) {
            image.visibility = View.GONE
        } else {
            if (vo.url?.startsWith("http") == true) {
                SdpImageUtil.loadThumbnail(image, vo.url, vo.width, vo.height, isDummy)
            } else {
                ImageLoader.newRequester()
                    .load(vo.url)
                    .into(image)
            }
        }

        SdpTextUtil.setTextAttributes(description, items, isDummy)

        // The description text is 12sp when font scaling is enabled, so it follows the system font
        // size; otherwise it is 12dp, which ignores that size.
        if (FontScaleInfoProvider.isFontScaleEnabled(view.context)) {
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }

        return image to description
    }

    /**
     * Sets the name and applies the selection style, V2 or not, to the whole card with the name as
     * the recolored text. It sizes the name at 16sp for V2, 14sp with font scaling, or 14dp
     * otherwise, then binds the image and description. Returns the image, name and description
     * views in that order.
     */
    private fun bindCardNameAndDescription(view: View, vo: SdpAttributeDetailVO, isTelcoV2: Boolean = false): Triple<ImageView, TextView, TextView> {
        val name = view.findViewById<TextView>(R.id.name)
        name.text = vo.name

        applySelectionStyle(view, vo, name, isTelcoV2)

        if (isTelcoV2) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else if (FontScaleInfoProvider.isFontScaleEnabled(view.context)) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        val (image, description) = bindImageAndDescription(view, vo.image, vo.description, vo.isDummy)

        return Triple(image, name, description)
    }

    /**
     * Hides the notice area when the detail has no notice. Otherwise it tints the background from
     * notice.style, passing null when the background is not a ShapeDrawable, sets the text and
     * loads the help icon.
     */
    private fun bindNotice(view: View, vo: SdpAttributeDetailVO) {
        val noticeArea = view.findViewById<View>(R.id.notice)
        val notice = vo.notice
        if (notice == null) {
            noticeArea.setVisible(false)
        } else {
            noticeArea.setVisible(true)

            SdpImageUtil.applyBackgroundColor(noticeArea.background as? ShapeDrawable, notice.style)
            SdpTextUtil.setPlainText(view.findViewById(R.id.notice_text), notice.text)
            view.findViewById<ImageView>(R.id.notice_guide_info).apply {
                // Absent help icon width or height becomes 0 for loadThumbnail.
                SdpImageUtil.loadThumbnail(
                    this,
                    notice.helpIcon?.url,
                    notice.helpIcon?.width ?: 0,
                    notice.helpIcon?.height ?: 0,
                    false
                )
                // The guide click is wired only when the help icon is visible after loadThumbnail
                // and the notice has guide info.
                if (this.visibility == View.VISIBLE) {
                    notice.guideInfo?.let { guideInfo ->
                        bindGuideClick(this, vo.typeId, guideInfo)
                    }
                }
            }
        }
    }

    /**
     * Binds only AttributePageProductInfoView rows; a null productInfo passes null to setData.
     */
    private fun bindProductInfo(view: View) {
        (view as? AttributePageProductInfoView)?.let { productInfoView ->
            productInfoView.setData(productInfo?.productInfo)
        }
    }

    /**
     * The font scale variant is chosen by the RDS A/B test provider, unlike the other builders,
     * which ask FontScaleInfoProvider. The cast throws if the service registered under
     * RDS_AB_TEST_PROVIDER is not an RdsABTestProvider.
     */
    private fun buildDefaultOption(context: Context, vo: SdpAttributeDetailVO): View {
        val view: View
        if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)) {
            view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_default_fontscale, null)
            bindCardNameAndDescription(view, vo)
        } else {
            view = View.inflate(context, R.layout.sdp_view_item_bundle_attribute_default, null)
            bindCardNameAndDescription(view, vo)
        }
        return view
    }

    /**
     * Converts an index into groups.items to an adapter position by adding the leading rows. It
     * returns -1 for negative input, an empty adapter, or a result at or past itemCount. Example:
     * with a header only, group index 2 gives 3. The only upper bound is itemCount, so with a
     * footer, an index one past the items returns the footer's position.
     */
    fun toItemPosition(groupPosition: Int): Int {
        if (groupPosition < 0 || itemCount <= 0) {
            return -1
        }

        val position = groupPosition + getLeadingItemCount()
        return if (position < itemCount) position else -1
    }

    /**
     * Dispatches on the view type recomputed from the position. The fixed rows bind from the
     * adapter's own sections, and every other type goes to bindCustomAttribute with the builder
     * registered for that type.
     */
    override fun onBindViewHolder(viewHolder: BundleAttributeViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == OptionDisplayType.HEADER.ordinal) {
            bindHeader(viewHolder.itemView)
            return
        }

        if (viewType == OptionDisplayType.PRODUCT_INFO.ordinal) {
            bindProductInfo(viewHolder.itemView)
            return
        }

        if (viewType == OptionDisplayType.FOOTER.ordinal) {
            bindFooter(viewHolder.itemView)
            return
        }

        if (viewType == OptionDisplayType.DIVIDER.ordinal) {
            bindDivider(viewHolder.itemView, position)
            return
        }

        val vo = getAttributeAt(position)
        // viewBuilders[viewType] is null for types with no registered builder, such as NONE.
        bindCustomAttribute(viewHolder.itemView, vo, viewBuilders[viewType])
    }

    /**
     * Creates the container for a view type. Only the header and footer are inflated from XML,
     * with the parent used for layout params but not attached. Any type not listed, including
     * DEFAULT, PLAN, DISCOUNT and NONE, gets a BundleAttributeGroupView, as FOOTER_GROUP does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleAttributeViewHolder {
        val view = when (viewType) {
            OptionDisplayType.HEADER.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.sdp_view_item_bundle_attribute_header, parent, false)
            }

            OptionDisplayType.PRODUCT_INFO.ordinal -> {
                AttributePageProductInfoView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            OptionDisplayType.FOOTER.ordinal -> {
                LayoutInflater.from(parent.context).inflate(R.layout.sdp_view_item_bundle_attribute_footer, parent, false)
            }

            OptionDisplayType.FOOTER_GROUP.ordinal -> {
                BundleAttributeGroupView(parent.context)
            }

            OptionDisplayType.TELCO_SUBSCRIPTION_AND_USIM_TYPE.ordinal -> {
                SubscriptionUsimMergedView(parent.context)
            }

            OptionDisplayType.INSURANCE_V2.ordinal -> {
                InsuranceOptionMergedView(parent.context)
            }

            OptionDisplayType.TELCO_PLAN_V2.ordinal -> {
                TelcoPlanV2MergedView(parent.context)
            }

            OptionDisplayType.DIVIDER.ordinal -> {
                Divider(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            else -> {
                // 그 외 속성 그룹
                BundleAttributeGroupView(parent.context)
            }
        }

        return BundleAttributeViewHolder(view)
    }

    /**
     * Replaces all four sections at once without calling any notify method; itemCount and the view
     * types change immediately.
     */
    fun updateData(headerVo: BundleAttributeHeader?,
                   productInfoVo: BundleAttributeProductInfo?,
                   groupsVo: BundleAttributeGroups?,
                   footerVo: BundleAttributeFooter?) {
        header = headerVo
        productInfo = productInfoVo
        groups = groupsVo
        footer = footerVo
    }

    /**
     * Notifies position 0 with Unit as the payload. Position 0 is the header only when the new
     * header is non-null, and adding or removing a header changes itemCount without an insert or
     * remove notification.
     */
    fun updateHeader(headerVo: BundleAttributeHeader?) {
        header = headerVo

        if (itemCount > 0) {
            notifyItemChanged(0, Unit)
        }
    }

    /**
     * Example: no header, product info, 4 items and a footer give 1 + 4 + 1 = 6.
     */
    override fun getItemCount(): Int =
        (groups?.items?.size ?: 0) +
                (if (header != null) 1 else 0) +
                (if (productInfo != null) 1 else 0) +
                (if (footer != null) 1 else 0)

    /**
     * Checks in order: the header, product info, the footer, then the attribute's displayType. An
     * attribute with a null displayType, or a position with no attribute, yields NONE.
     */
    override fun getItemViewType(position: Int): Int {
        val hasHeader = header != null
        val hasProductInfo = productInfo != null
        // -1 when there is no footer, so no position matches the footer check.
        val footerPositionIndex = if (footer != null) (itemCount - 1) else -1

        if (position == 0 && hasHeader) {
            return OptionDisplayType.HEADER.ordinal
        }

        if (position == 0 && !hasHeader && hasProductInfo) {
            return OptionDisplayType.PRODUCT_INFO.ordinal
        }

        // Product info sits at 1 only when both a header and product info exist; with no header it
        // is matched at 0 above.
        if (position == 1 && hasHeader && hasProductInfo) {
            return OptionDisplayType.PRODUCT_INFO.ordinal
        }

        if (position == footerPositionIndex) {
            return OptionDisplayType.FOOTER.ordinal
        }

        return getAttributeAt(position)?.displayType?.ordinal ?: OptionDisplayType.NONE.ordinal
    }

    companion object
}

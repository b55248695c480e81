/*
 * Wires a title-bar button so that a tap opens a list of related apps, either as a dropdown popup
 * under an anchor view or as a bottom sheet, and logs impressions and clicks for the header, the
 * list and each chosen item. Each entry point checks its input, may store the data in a
 * companion-level cache, logs a header impression and then attaches the click listener. That
 * listener works from the cached data read at attach time. The dropdown and tooltip popups are
 * per-instance fields, and closing the dropdown records a time that blocks reopening it for 500
 * ms. The logo image switches to its selected symbol while the dropdown is open and switches back
 * when it closes.
 */
package com.telvilia.mobile.domain.eats.familyapp

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.widget.FamilyAppData
import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.FamilyAppType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FamilyAppUtil
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler
import com.telvilia.mobile.domain.eats.schema.EatsCuClickTitlebarDropdown
import com.telvilia.mobile.domain.eats.schema.EatsCuClickTitlebarDropdownHeader
import com.telvilia.mobile.domain.eats.schema.EatsCuImpressTitlebarDropdown
import com.telvilia.mobile.domain.eats.schema.EatsCuImpressTitlebarDropdownHeader
import com.telvilia.mobile.domain.eats.utils.isActivityAlive
import com.telvilia.mobile.domain.eats.utils.isFragmentAlive
import com.telvilia.mobile.domain.eats.utils.postDelayedForFragment
import com.telvilia.mobile.domain.eats.utils.postDelayedSafely
import com.telvilia.mobile.domain.eats.utils.showPopupSafely
import com.telvilia.mobile.domain.eats.widget.FamilyAppListSelectorView
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.gson.Gson

/**
 * Implements the selector handler. The popup references live on each instance, while the app data
 * cache lives in the companion object and is shared by every instance.
 */
class FamilyAppSelectorHandlerImpl : FamilyAppSelectorHandler {

    /**
     * Used only to turn the list of per-app detail rows into the JSON string sent with the
     * dropdown impression.
     */
    private val gson = Gson()

    /**
     * Set when the top popup is shown and cleared in its dismiss listener. While it is non-null
     * and showing, no second dropdown can open.
     */
    private var dropdownPopup: PopupWindow? = null
    /**
     * Set in showTooltip and cleared through clearTooltipReference on dismiss. The promotion
     * listener also reads it to move a visible tooltip to a new anchor.
     */
    private var tooltipPopup: ToolTipPopup? = null
    /**
     * Wall-clock milliseconds of the last dropdown dismissal, compared in showTopPopup.
     */
    private var lastDropdownDismissTime: Long = 0L

    // ========== Public Methods ==========

    override fun handleByEic(
        activity: Activity?,
        anchor: View?,
        icon: View?,
        btnHotDeal: View?,
        currentUrl: String,
        skipHeaderImpression: Boolean,
        logoImageUpdater: (ImageVO) -> Unit,
        onClickItem: (FamilyAppItemVO) -> Unit
    ) {
        // This path takes no data argument and relies on the cache filled earlier by handleByGw or
        // handleByRluxGw. With an empty cache, nothing is attached.
        activity ?: return
        if (!activity.isActivityAlive()) return

        val data = cachedFamilyAppData
        if (data == null || !hasValidData(data)) return

        // Puts the logo back to the unselected symbol before the button is wired.
        invokeLogoUpdater(false, logoImageUpdater)

        val appType = FamilyAppType.EATS
        // Lets a caller that re-wires the button avoid logging the header impression again.
        if (!skipHeaderImpression) {
            logImpressDropdownHeader(activity, appType, currentUrl)
        }
        // The fragment is null here, so attachPromotionListener returns at once and no promotion
        // listener is registered on this path.
        attachClickHandlers(
            activity, null, appType, currentUrl, anchor, icon, btnHotDeal,
            logoImageUpdater, onClickItem,
            checkDropdownToolTip = {}, schemaCallback = null
        )
    }

    override fun handleByGw(
        fragment: Fragment?,
        anchor: View?,
        icon: View?,
        btnHotDeal: View?,
        familyAppData: FamilyAppData,
        logoImageUpdater: (ImageVO) -> Unit,
        onClickItem: (FamilyAppItemVO) -> Unit,
        checkDropdownToolTip: () -> Unit
    ) {
        fragment ?: return
        if (!fragment.isFragmentAlive()) return
        if (!hasValidData(familyAppData)) return

        // The cache is overwritten only after validation passes. Later calls to handleByEic and
        // the header logging read this value.
        cachedFamilyAppData = familyAppData
        val appType = FamilyAppType.COUPANG
        // fragment.context may be null. The logger accepts null, but attachClickHandlers then
        // returns without wiring anything.
        logImpressDropdownHeader(fragment.context, appType, "")
        attachClickHandlers(fragment.context, fragment, appType, "", anchor, icon, btnHotDeal,
            logoImageUpdater, onClickItem, checkDropdownToolTip,
            schemaCallback = null
        )
    }

    override fun handleByRluxGw(
        fragment: Fragment?,
        anchor: View?,
        icon: View?,
        btnHotDeal: View?,
        familyAppData: FamilyAppData,
        logoImageUpdater: (ImageVO) -> Unit,
        onClickItem: (FamilyAppItemVO) -> Unit,
        schemaUrlUpdater: ((SchemaModel) -> SchemaModel)?
    ) {
        fragment ?: return
        if (!fragment.isFragmentAlive()) return

        val context = fragment.context
        // Keeps only apps installed on the device, before validity is checked.
        val filteredData = filterAccessibleItems(context, familyAppData)

        if (!hasValidData(filteredData)) {
            // If the filtered data is invalid, the button is hidden and the cache is left as it
            // was.
            btnHotDeal?.setGone()
            return
        }

        val appItems = filteredData.familyAppInfo?.list
        // At least two installed apps are needed. For example, three configured apps with one
        // installed hides the button and leaves the cache unchanged.
        if (appItems.isNullOrEmpty() || appItems.size < 2) {
            btnHotDeal?.setGone()
            return
        }

        // The cache holds the filtered list, so the dropdown and every log show only installed
        // apps.
        cachedFamilyAppData = filteredData
        val appType = FamilyAppType.RLUX
        logImpressDropdownHeader(fragment.context, appType, "")
        // This is the only caller that passes a schema callback, which is used to rewrite the
        // click-header event.
        attachClickHandlers(
            fragment.context, fragment, appType, "", anchor, icon, btnHotDeal,
            logoImageUpdater, onClickItem, checkDropdownToolTip = {},
            schemaCallback = schemaUrlUpdater
        )
    }

    override fun showTooltip(fragment: Fragment, anchor: View?, data: SpannedToolTipVO?) {
        if (anchor == null || data == null) return
        if (!fragment.isFragmentAlive()) return
        // Allows only one tooltip at a time. A null window token means the anchor is not attached
        // to a window, so the tooltip is not shown.
        if (tooltipPopup?.isShowing == true) return
        if (anchor.windowToken == null) return

        // Converts a right label margin of 22.33 dp to pixels for the anchor's screen density.
        val marginRight = Dp.toPixels(22.33, anchor.context)
        val popup = ToolTipPopup(data, anchor)

        popup.setLabelRightMargin(marginRight)
        popup.show()
        popup.setOnShownListener { scheduleTooltipHiding(data, anchor, fragment, popup) }
        popup.setOnDismissListener { clearTooltipReference() }
        tooltipPopup = popup
    }

    override fun dismissPopup() {
        // Any exception from either dismiss is swallowed. If the dropdown dismiss throws, the
        // tooltip is not dismissed in that call.
        runCatching {
            dropdownPopup?.takeIf { it.isShowing }?.dismiss()
            tooltipPopup?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /**
     * Returns the companion cache, which is shared across all instances.
     */
    override fun getCachedFamilyAppData(): FamilyAppData? = cachedFamilyAppData

    // ========== Private Methods ==========

    private fun hasValidData(familyAppData: FamilyAppData): Boolean {
        // Data counts as valid only when both expandLogoSymbol and familyAppInfo are non-null. An
        // empty list still passes here and is checked again at click time.
        return !(familyAppData.expandLogoSymbol == null || familyAppData.familyAppInfo == null)
    }

    private fun attachClickHandlers(
        context: Context?,
        fragment: Fragment?,
        familyAppType: FamilyAppType,
        pageName: String,
        dropDownTooltip: View?,
        iconSymbol: View?,
        btnHotDeal: View?,
        logoImageUpdater: (ImageVO) -> Unit,
        onClickItem: (FamilyAppItemVO) -> Unit,
        checkDropdownToolTip: () -> Unit,
        schemaCallback: ((SchemaModel) -> SchemaModel)?
    ) {
        context ?: return
        btnHotDeal ?: return
        // The listener captures the cache as it is now. A later change to the cache reaches the
        // button only after the handlers are attached again.
        val familyAppData = cachedFamilyAppData ?: return

        ClickHookDispatcher.setOnClickListener(btnHotDeal) {
            val familyAppInfo = familyAppData.familyAppInfo
            // An empty or missing list makes the tap a no-op, with no logging.
            if (familyAppInfo?.list.isNullOrEmpty()) return@setOnClickListener
            // Any exception from logging or from showing the UI is swallowed, so a tap cannot
            // crash the screen.
            runCatching {
                logClickDropdownHeader(context, familyAppType, pageName, schemaCallback)
                // The value "top" opens the anchored popup. Any other value, including null, opens
                // the bottom sheet, which is the same split that resolvePosition reports.
                val shown = when (familyAppInfo?.position) {
                    "top" -> showTopPopup(
                        context, familyAppType, dropDownTooltip, iconSymbol,
                        familyAppData, logoImageUpdater,
                        onItemSelected = { index, item ->
                            logClickDropdownItem(context, familyAppData, familyAppType, pageName, item, index)
                            onClickItem.invoke(item)
                        }
                    )
                    else -> showBottomSheet(
                        context, familyAppType, familyAppData, logoImageUpdater,
                        onItemSelected = { index, item ->
                            logClickDropdownItem(context, familyAppData, familyAppType, pageName, item, index)
                            onClickItem.invoke(item)
                        }
                    )
                }
                // The list impression is logged only when something was actually shown.
                // showTopPopup returns false when one of its guards blocks it.
                if (shown) {
                    logImpressDropdown(context, familyAppType, pageName, familyAppData)
                }
            }
        }
        // The promotion-header listener is attached only inside this feature gate, and only for
        // callers that pass a fragment.
        FeatureControl.createFeature("EATSE-28093") {
            attachPromotionListener(fragment, btnHotDeal) { checkDropdownToolTip() }
        }
    }

    /**
     * Picks the selected or the normal logo symbol. A null image leaves the logo unchanged.
     */
    private fun invokeLogoUpdater(selected: Boolean, logoImageUpdater: (ImageVO) -> Unit) {
        val data = cachedFamilyAppData ?: return
        val image = if (selected) data.expandLogoSelectedSymbol else data.expandLogoSymbol
        image?.let { logoImageUpdater(it) }
    }

    private fun attachPromotionListener(fragment: Fragment?, anchor: View?, action: () -> Unit) {
        fragment ?: return
        val context = fragment.context ?: return
        anchor ?: return
        PromotionHeaderUtil.setListener(context, object : PromotionHeaderAttachableLayout.Listener {
            override fun onPromotionHeightChanged(promotionBannerHeight: Int) {
                // no-op
            }

            // If a tooltip is showing when the promotion header changes, it is re-anchored to the
            // button. Otherwise the caller's tooltip check runs instead.
            override fun onPromotionStateChanged(visibleHeight: Int, shiftTopY: Int) {
                val popup = tooltipPopup
                if (popup != null && popup.isShowing) {
                    tooltipPopup?.updateAnchor(anchor)
                } else {
                    action.invoke()
                }
            }
        })
    }

    /**
     * Reports success as soon as the dialog is dispatched. Unlike the top popup, this path does
     * not switch the logo to its selected symbol, and its dismiss callback only restores the
     * unselected one.
     */
    private fun showBottomSheet(
        context: Context,
        familyAppType: FamilyAppType,
        familyAppData: FamilyAppData,
        logoImageUpdater: (ImageVO) -> Unit,
        onItemSelected: (Int, FamilyAppItemVO) -> Unit
    ): Boolean {
        val familyAppInfo = familyAppData.familyAppInfo ?: return false
        val dialog = FamilyAppSelectorBottomSheetDialog.create(
            context, familyAppType, familyAppInfo, onItemSelected
        ) {
            invokeLogoUpdater(false, logoImageUpdater)
        }
        TouchHookDispatcher.showDialog(dialog)
        return true
    }

    private fun showTopPopup(
        context: Context,
        familyAppType: FamilyAppType,
        dropDownTooltip: View?,
        iconSymbol: View?,
        familyAppData: FamilyAppData,
        logoImageUpdater: (ImageVO) -> Unit,
        onItemSelected: (Int, FamilyAppItemVO) -> Unit
    ): Boolean {
        // Three guards must pass: no dropdown already showing, an anchor attached to a window, and
        // at least 500 ms since the last dismissal. For example, a dismissal at t=10000 and a tap
        // at 10300 gives 300, which is under 500, so nothing opens. This stops a tap that closed
        // the popup by touching outside it from reopening it at once.
        if (dropdownPopup?.isShowing == true) return false
        if (dropDownTooltip?.windowToken == null) return false
        if (System.currentTimeMillis() - lastDropdownDismissTime < 500L) return false

        // The logo switches to the selected symbol before the popup appears. The dismiss listener
        // switches it back.
        invokeLogoUpdater(true, logoImageUpdater)

        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.view_family_app_selector_popup, null)

        // Tapping an item dismisses the popup first, which resets the logo and the timestamp, and
        // then passes the selection on.
        popupView.findViewById<FamilyAppListSelectorView>(R.id.familyAppListSelectorView)
            ?.setFamilyApps(familyAppType, familyAppData.familyAppInfo) { index, item ->
                dropdownPopup?.dismiss()
                onItemSelected.invoke(index, item)
            }

        // In the platform's layout params, -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT
        // for the height.
        val popup = PopupWindow(popupView, -1, -2)
        // The field is assigned before the popup shows, so the isShowing guard can see it.
        dropdownPopup = popup
        // For PopupWindow, -1 selects the default animation.
        popup.animationStyle = -1
        popup.isOutsideTouchable = true
        popup.showPopupSafely(dropDownTooltip)
        popup.setOnDismissListener {
            dropdownPopup = null
            invokeLogoUpdater(false, logoImageUpdater)
            lastDropdownDismissTime = System.currentTimeMillis()
            // The icon is hidden 100 ms after the dismissal rather than at once.
            iconSymbol?.let { icon -> icon.postDelayedSafely(100L) { icon.setVisible(false) } }
        }
        // The icon is visible only while the dropdown is open. Tapping it calls dismissPopup,
        // which also closes any tooltip that is showing.
        iconSymbol?.setVisible(true)
        iconSymbol?.let { icon -> ClickHookDispatcher.setOnClickListener(icon) { dismissPopup() } }
        return true
    }

    private fun scheduleTooltipHiding(
        data: SpannedToolTipVO,
        anchor: View,
        fragment: Fragment?,
        popup: ToolTipPopup
    ) {
        lastTooltipShownTime = System.currentTimeMillis()
        // A missing hidingTime gives a delay of 0, so the tooltip is dismissed on the next posted
        // run.
        anchor.postDelayedForFragment(fragment, data.metadata?.hidingTime ?: 0L) {
            popup.dismiss()
        }
    }

    private fun clearTooltipReference() {
        tooltipPopup = null
    }

    /**
     * The input is returned as it is when the list is null or empty, or when the context is null.
     * Otherwise a new FamilyAppData is built that copies the header fields and filters the list.
     * For example, a list of an installed app, an app of unknown type and an app that is not
     * installed becomes a list of the installed app only.
     */
    private fun filterAccessibleItems(context: Context?, familyAppData: FamilyAppData): FamilyAppData {
        val appItems = familyAppData.familyAppInfo?.list
        if (appItems.isNullOrEmpty() || context == null) return familyAppData

        val filteredItems = appItems.filter { item ->
            val type = FamilyAppType.valueOfOrNull(item.type)
            type != null && FamilyAppUtil.isAppInstalled(context, type)
        }

        return FamilyAppData(
            expandLogoSymbol = familyAppData.expandLogoSymbol,
            expandLogoSelectedSymbol = familyAppData.expandLogoSelectedSymbol,
            expandLogoSymbolTooltip = familyAppData.expandLogoSymbolTooltip,
            familyAppInfo = FamilyAppInfoVO(
                position = familyAppData.familyAppInfo?.position,
                title = familyAppData.familyAppInfo?.title,
                selectedImage = familyAppData.familyAppInfo?.selectedImage,
                list = filteredItems
            )
        )
    }

    private fun buildDropDownDetailInfo(
        context: Context,
        index: Int,
        item: FamilyAppItemVO
    ): DropDownDetailInfo {
        // An unknown type logs an empty app string, and a null url logs an empty destination. The
        // ranking is 1-based, so index 0 is logged as 1.
        val appType = FamilyAppType.valueOfOrNull(item.type)
        return DropDownDetailInfo(
            app = appType?.app ?: "",
            appName = RichTextUtil.buildRichTextWithProcessors(item.title, context).toString(),
            appText = RichTextUtil.buildRichTextWithProcessors(item.subTitle, context).toString(),
            destinationUrl = item.url ?: "",
            appRankingDropdown = (index + 1).toLong()
        )
    }

    /**
     * Renders the rich-text list title to plain text for logging.
     */
    private fun buildTitleText(context: Context?, familyAppData: FamilyAppData): String {
        return RichTextUtil.buildRichTextWithProcessors(familyAppData.familyAppInfo?.title, context).toString()
    }

    private fun resolvePosition(familyAppData: FamilyAppData): String {
        // Mirrors the branch in attachClickHandlers, so anything other than "top" is logged as
        // "bottom".
        return if (familyAppData.familyAppInfo?.position == "top") "top" else "bottom"
    }

    /**
     * Returns null for null data, 1 when the tooltip asks for a bounce animation, and 0 when that
     * flag is false or missing.
     */
    private fun resolveBounceFlag(familyAppData: FamilyAppData?): Long? {
        familyAppData ?: return null
        return when (familyAppData.expandLogoSymbolTooltip?.metadata?.useBounceAnimation) {
            true -> 1L
            else -> 0L
        }
    }

    /**
     * Returns null when the context, data, tooltip or descriptions are missing. Otherwise it
     * flattens the spannable description list to a plain string.
     */
    private fun buildDescriptionText(context: Context?, familyAppData: FamilyAppData?): String? {
        context ?: return null
        familyAppData ?: return null
        familyAppData.expandLogoSymbolTooltip ?: return null
        val descriptions = familyAppData.expandLogoSymbolTooltip?.descriptions ?: return null
        return SpannedUtil.buildSpannableList(
            context, descriptions
        )?.toString()
    }

    // ========== Schema Logging ==========

    private fun logSchema(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder()
            .withSchema(schemaModel)
            .log()
    }

    /**
     * The tooltip fields come from the shared cache, not from data passed in.
     */
    private fun logImpressDropdownHeader(
        context: Context?, familyAppType: FamilyAppType, pageName: String
    ) {
        val builder = EatsCuImpressTitlebarDropdownHeader.Builder(familyAppType.domain, pageName)
        FeatureControl.createFeature("EATSE-28093") {
            builder.setHeaderTooltipText(buildDescriptionText(context, cachedFamilyAppData))
            builder.setHeaderTooltipAnimation(resolveBounceFlag(cachedFamilyAppData))
        }
        logSchema(builder.build())
    }

    private fun logImpressDropdown(
        context: Context, familyAppType: FamilyAppType,
        pageName: String, familyAppData: FamilyAppData
    ) {
        // A null list becomes an empty list, so the JSON sent is an empty array.
        val appItems = familyAppData.familyAppInfo?.list ?: emptyList()
        val detailList = appItems.mapIndexed { index, item ->
            buildDropDownDetailInfo(context, index, item)
        }
        val json = gson.toJson(detailList)
        val builder = EatsCuImpressTitlebarDropdown.Builder(
            familyAppType = familyAppType.domain,
            pageName = pageName,
            dropDownPosition = resolvePosition(familyAppData),
            dropDownInfo = json,
            dropDownBannerText = buildTitleText(context, familyAppData)
        )
        FeatureControl.createFeature("EATSE-28093") {
            builder.setHeaderTooltipText(buildDescriptionText(context, familyAppData))
            builder.setHeaderTooltipAnimation(resolveBounceFlag(familyAppData))
        }
        logSchema(builder.build())
    }

    private fun logClickDropdownHeader(
        context: Context?, familyAppType: FamilyAppType, pageName: String,
        schemaCallback: ((SchemaModel) -> SchemaModel)?
    ) {
        val builder = EatsCuClickTitlebarDropdownHeader.Builder(familyAppType.domain, pageName)
        FeatureControl.createFeature("EATSE-28093") {
            builder.setHeaderTooltipText(
                buildDescriptionText(context, cachedFamilyAppData)
            )
            builder.setHeaderTooltipAnimation(resolveBounceFlag(cachedFamilyAppData))
        }
        // If a callback is given, it receives the built event and its result is logged instead.
        // Without one, the built event is logged as it is.
        val schemaModel = schemaCallback?.let { it(builder.build()) } ?: builder.build()
        logSchema(
            schemaModel
        )
    }

    /**
     * The item click event carries the same fields as one entry in the impression JSON, together
     * with the list position and title.
     */
    private fun logClickDropdownItem(
        context: Context, familyAppData: FamilyAppData,
        familyAppType: FamilyAppType, pageName: String,
        item: FamilyAppItemVO, selectedIndex: Int
    ) {
        val detail = buildDropDownDetailInfo(context, selectedIndex, item)
        val builder = EatsCuClickTitlebarDropdown.Builder(
            familyAppType = familyAppType.domain,
            pageName = pageName,
            dropDownPosition = resolvePosition(familyAppData),
            dropDownBannerText = buildTitleText(context, familyAppData),
            app = detail.app,
            appName = detail.appName,
            appText = detail.appText,
            destinationUrl = detail.destinationUrl,
            appRankingDropdown = detail.appRankingDropdown
        )
        FeatureControl.createFeature("EATSE-28093") {
            builder.setHeaderTooltipText(buildDescriptionText(context, familyAppData))
            builder.setHeaderTooltipAnimation(resolveBounceFlag(familyAppData))
        }
        logSchema(builder.build())
    }

    /**
     * One row per app in the impression JSON. Gson uses these property names as the JSON keys.
     */
    private data class DropDownDetailInfo(
        val app: String,
        val appName: String,
        val appText: String,
        val destinationUrl: String,
        val appRankingDropdown: Long
    ) : VO

    /**
     * Companion state is shared by every instance in the process, so one handler can use data
     * cached by another.
     */
    companion object {
        private var cachedFamilyAppData: FamilyAppData? = null
        private var lastTooltipShownTime: Long = 0L
    }

}

/*
 * Drives a coupon bar. It loads a coupon DTO for the current page URL and flattens its promotions
 * and coupon tickets into one ordered display list. It sends single and bulk download requests and
 * publishes UI state and one-shot events through LiveData. The call order is: setCurrentUrl parses
 * ids from the URL, then updateView fetches the DTO, then onDownloadDtoLoaded stores it and
 * rebuilds couponItems and the two code maps. Download clicks then go through
 * requestCouponDownload, whose result writes downloaded flags back into those maps. couponItems,
 * displayItemsByCode and ticketsByCode are shared state that buildDisplayItems rebuilds together,
 * and click and impression handlers read couponDownloadDto and the URL-derived ids, sending
 * FluentLogger events built from them.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCase
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDownloadBodyDTO
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDownloadBodyEdgeDTO
import com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema.SdpCouponListDownloadClick
import com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema.SdpCouponListImpression
import com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema.SdpCouponListPromotionClick
import com.telvilia.mobile.domain.sdp.business.coupon.monitoring.schema.SdpWowOnlyCouponBarLandingButtonClick
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate.DisplayCouponListViewState
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate.DownloadAllButtonState
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate.MsgTitleViewState
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewstate.ShowSnackBarViewState
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadSingleResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadTicketVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponWowOnlyBadgeVO
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * Fetch and download subscriptions are bound to lifecycleScopeProvider from AutoDisposeViewModel.
 * pageSource becomes the page name of impression and download-click logs, with the empty string
 * used when it is null.
 */
class CouponBarViewModel constructor(
    private val getAllCouponUseCase: GetAllCouponUseCase,
    private val getCouponInfoUseCase: GetCouponInfoUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val pageSource: String?
) : AutoDisposeViewModel() {

    val message: LiveData<CharSequence> get() = _message
    private val _message = SingleLiveEvent<CharSequence>()

    /**
     * Receives the negation of isAllDownloaded, so true means at least one coded coupon is still
     * not downloaded.
     */
    val allDownloaded: LiveData<Boolean> get() = _allDownloaded
    private val _allDownloaded = SingleLiveEvent<Boolean>()

    /**
     * Gets the same DTO as loadedDto in onDownloadDtoLoaded; this one is posted before the display
     * list and the impression log, loadedDto after them.
     */
    val downloadDtoLive: LiveData<CouponDownloadDTO> get() = _downloadDtoLive
    private val _downloadDtoLive = MutableLiveData<CouponDownloadDTO>()

    val newCouponUi: LiveData<Boolean> get() = _newCouponUi
    private val _newCouponUi = SingleLiveEvent<Boolean>()

    val loadedDto: LiveData<CouponDownloadDTO> get() = _loadedDto
    private val _loadedDto = MutableLiveData<CouponDownloadDTO>()

    /**
     * Set to true both when data arrives and when the fetch fails.
     */
    val displayed: LiveData<Boolean> get() = _displayed
    private val _displayed = SingleLiveEvent<Boolean>()

    /**
     * Stored by setCurrentUrl even when parsing fails; updateView only fetches when it is
     * non-empty.
     */
    private var currentUrl: String? = null

    /**
     * Replaced only by a non-null argument to setCouponDownloadDto; while null, the download
     * handlers return early and the log builders fall back to empty strings.
     */
    private var couponDownloadDto: CouponDownloadDTO? = null

    /**
     * Query-parameter ids from setCurrentUrl, left at 0 until a URL is parsed.
     */
    private var productId = 0L
    private var itemId = 0L

    /**
     * Taken from the URL's last path segment and logged as the vendor item id.
     */
    private var pathProductId = 0L
    private var sdpVisitKey: String? = null
    private var channel: String? = null

    /**
     * Emitted by onDownloadAllClick instead of calling the download use case when the download-all
     * URL contains the fixed substring checked there.
     */
    val downloadAllUrl: LiveData<String> get() = _downloadAllUrl
    private val _downloadAllUrl = SingleLiveEvent<String>()

    val msgTitle: LiveData<MsgTitleViewState> get() = _msgTitle
    private val _msgTitle = SingleLiveEvent<MsgTitleViewState>()

    val downloadAllButton: LiveData<DownloadAllButtonState> get() = _downloadAllButton
    private val _downloadAllButton = MutableLiveData<DownloadAllButtonState>()

    val couponList: LiveData<DisplayCouponListViewState> get() = _couponList
    private val _couponList = SingleLiveEvent<DisplayCouponListViewState>()

    val empty: LiveData<Unit> get() = _empty
    private val _empty = SingleLiveEvent<Unit>()

    val showSnackBar: LiveData<ShowSnackBarViewState> get() = _showSnackBar
    private val _showSnackBar = SingleLiveEvent<ShowSnackBarViewState>()

    val rdsSnackBar: LiveData<SnackbarVO> get() = _rdsSnackBar
    private val _rdsSnackBar = SingleLiveEvent<SnackbarVO>()

    /**
     * Emitted by downloadSingleCoupon instead of a request when the item's own link contains the
     * fixed substring checked there.
     */
    val moreLink: LiveData<String> get() = _moreLink
    private val _moreLink = SingleLiveEvent<String>()

    val error: LiveData<Boolean> get() = _error
    private val _error = SingleLiveEvent<Boolean>()

    val loading: LiveData<Boolean> get() = _loading
    private val _loading = SingleLiveEvent<Boolean>()

    /**
     * Only posted when handleDownloadAllResult gets an index other than -1; the one caller in this
     * class passes -1.
     */
    val downloadResultIndex: LiveData<Int> get() = _downloadResultIndex
    private val _downloadResultIndex = SingleLiveEvent<Int>()

    val toast: LiveData<Unit> get() = _toast
    private val _toast = SingleLiveEvent<Unit>()

    val openUrl: LiveData<String> get() = _openUrl
    private val _openUrl = SingleLiveEvent<String>()

    /**
     * Ordered list: at most one saving-amount item, an optional top flexbox item, then per
     * promotion an optional header followed by its coupons, and a footer last.
     */
    private val couponItems = mutableListOf<CouponDisplayItemVO>()
    /**
     * Both maps are keyed by coupon code and filled together; a repeated code keeps the last
     * ticket and item put for it.
     */
    private val displayItemsByCode = HashMap<String, CouponDisplayItemVO>()
    private val ticketsByCode = HashMap<String, CouponDownloadTicketVO>()

    /**
     * Applied to promotion ids; true only for a non-empty string containing the literal.
     */
    private fun isFakeCrm(url: String?): Boolean = !url.isNullOrEmpty() && url.contains("fake-crm")

    /**
     * Download results are written into the maps before updateAllDownloadedState runs, so the
     * posted flag reflects the new downloads.
     */
    private fun handleDownloadAllResult(downloadAllResultVO: CouponDownloadAllResultVO, index: Int) {
        val downloadList = downloadAllResultVO.couponDownloadList
        if (!downloadList.isNullOrEmpty()) {
            applyDownloadResults(downloadList)
        }
        if (index != -1) {
            _downloadResultIndex.value = index
        } else {
            clearValue(_toast)
        }
        updateAllDownloadedState()
        val message = downloadAllResultVO.message
        if (!message.isNullOrEmpty()) {
            _message.value = message
        }
        // An RDS snackbar takes precedence; the other snackbar is used only when none is given and
        // its label is non-null, with link URI and label left null when no link exists.
        val rdsSnackBarInfo = downloadAllResultVO.getRdsSnackBarInfo()
        if (rdsSnackBarInfo != null) {
            _rdsSnackBar.value = rdsSnackBarInfo
        } else {
            val vo = downloadAllResultVO.getSnackBarInfo()
            if (vo != null && vo.getLabel() != null) {
                val couponDownloadMoreLinkVO = vo.getLink()
                if (couponDownloadMoreLinkVO != null) {
                    _showSnackBar.value = ShowSnackBarViewState(
                        vo.getLabel(),
                        couponDownloadMoreLinkVO.getRequestUri(),
                        couponDownloadMoreLinkVO.getLabel()
                    )
                } else {
                    _showSnackBar.value =
                        ShowSnackBarViewState(vo.getLabel(), null, null)
                }
            }
        }
        // Posted after every successful bulk result, including one with no download entries.
        WebEventManager.getEventQueue()
            .addEvent(WebEvent("cart.refresh", null, System.currentTimeMillis()))
    }

    private fun handleDownloadError(throwable: Throwable) {
        _displayed.value = true
        _loading.value = false
        _error.value = true
    }

    /**
     * Does nothing for an empty URL or a null list; an empty list yields a null body from
     * buildDownloadBody.
     */
    private fun requestCouponDownload(downloadAllUrl: String?, coupons: List<CouponDisplayItemVO>?, src: String?) {
        if (!downloadAllUrl.isNullOrEmpty() && coupons != null) {
            val body = buildDownloadBody(coupons, src)
            getAllCouponUseCase(downloadAllUrl, body)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({ vo -> handleDownloadAllResult(vo, -1) }, {})
        }
    }

    /**
     * Applied coupons count as downloaded, so buildDownloadBody skips them and isAllDownloaded
     * treats them as done.
     */
    private fun markAppliedAsDownloaded(ticket: CouponDisplayItemVO) {
        if (ticket.isApplied) {
            ticket.downloaded = true
        }
    }

    /**
     * A null badge object or null badge or label leaves the matching fields unchanged; icon URLs
     * are set only when non-empty, and the live badge supplies only URL and text, never an icon
     * object.
     */
    private fun applyWowBadges(ticket: CouponDisplayItemVO, wowBadgeVO: CouponWowOnlyBadgeVO?, liveBadgeVO: CouponWowOnlyBadgeVO?) {
        wowBadgeVO?.let {
            it.getBadge()?.let { badgeIcon ->
                ticket.wowIcon = badgeIcon
                if (!badgeIcon.getUrl().isNullOrEmpty()) {
                    ticket.wowIconUrl = badgeIcon.getUrl()
                }
            }
            it.getLabel()?.let { label ->
                ticket.wowText = label
            }
        }
        liveBadgeVO?.let {
            it.getBadge()?.let { badgeIcon ->
                if (!badgeIcon.getUrl().isNullOrEmpty()) {
                    ticket.liveCouponIconUrl = badgeIcon.getUrl()
                }
            }
            it.getLabel()?.let { label ->
                ticket.liveCouponText = label
            }
        }
    }

    /**
     * Each non-null result is matched by code in both maps and its downloaded flag copied over;
     * unknown codes are skipped. Because the mapped items are the same objects held in
     * couponItems, the display list updates in place.
     */
    private fun applyDownloadResults(downloadList: List<CouponDownloadSingleResultVO?>?) {
        if (!downloadList.isNullOrEmpty()) {
            val iterator = downloadList.iterator()
            while (iterator.hasNext()) {
                val result = iterator.next()
                if (result != null) {
                    val displayItem = displayItemsByCode[result.code]
                    if (displayItem != null) {
                        displayItem.downloaded = result.downloaded
                    }
                    val ticket = ticketsByCode[result.code]
                    if (ticket != null) {
                        ticket.setDownloaded(result.downloaded)
                    }
                }
            }
        }
    }

    private fun updateAllDownloadedState() {
        _allDownloaded.value = !isAllDownloaded()
    }

    /**
     * Requires a coded item and a DTO with a non-empty download-all URL. A matching item link is
     * handed to the view; otherwise a one-item list is sent to the DTO's download-all URL with the
     * DTO's src.
     */
    private fun downloadSingleCoupon(item: CouponDisplayItemVO) {
        if (item.code != null && couponDownloadDto != null) {
            val downloadAllUrl = couponDownloadDto?.getDownloadAllUrl()
            if (!downloadAllUrl.isNullOrEmpty()) {
                val moreLink: String? = if (couponDownloadDto != null) couponDownloadDto?.getDownloadAllUrl() else null
                val link = item.moreLink
                if (link != null && link.isNotEmpty() && link.length > 0 && link.contains("coupang")) {
                    _moreLink.value = item.moreLink
                } else {
                    val couponList = mutableListOf<CouponDisplayItemVO>()
                    couponList.add(item)
                    var src: String? = null
                    if (couponDownloadDto != null) src = couponDownloadDto?.getSrc()
                    requestCouponDownload(moreLink, couponList, src)
                }
            }
        }
    }

    private fun postOpenUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            _openUrl.value = url
        }
    }

    /**
     * 각 coupon 에서 구분될 promotionId 를 통해 coupon 를 생성.
     */
    private fun buildPromotionCoupons(coupons: List<CouponDownloadTicketVO?>?, promotionId: String?, wowMember: String?, theme: String?) {
        // Called once per promotion, so only tickets whose promotionId equals the given one are
        // turned into display items, appended in ticket order.
        if (coupons == null) {
            return
        }
        // Reset per call, so firstCoupon marks the first matching ticket of this promotion
        // whatever its type.
        var isFirstWowOnlyCoupon = false

        for (ticket in coupons) {
            if (ticket != null && ticket.promotionId != null && ticket.promotionId == promotionId) {
                // Instant-discount is checked first; wow or live coupons get the rocket item only
                // when their badge is present, so a wow-only ticket without a badge becomes a
                // plain coupon item.
                val displayItem = when {
                    ticket.isInstantDiscountCoupon() -> CouponDisplayItemVO.newCouponInstantDiscountItem()
                    (ticket.isWowOnlyCoupon() && ticket.getWowOnlyBadge() != null) || (ticket.isLiveOnlyCoupon() && ticket.getLiveOnlyBadge() != null) -> {
                        val item = CouponDisplayItemVO.newCouponRocketWowItem()
                        item.setLiveOnlyCoupon(ticket.isLiveOnlyCoupon())
                        item.setWowOnlyCoupon(ticket.isWowOnlyCoupon())
                        item
                    }
                    else -> CouponDisplayItemVO.newCouponItem()
                }

                if (!isFirstWowOnlyCoupon) {
                    isFirstWowOnlyCoupon = true
                    displayItem.firstCoupon = true
                }
                // indexOf returns the first equal ticket's position in the full coupon list, not
                // the position within this promotion.
                displayItem.realIndex = coupons.indexOf(ticket)
                displayItem.discountPrice = ticket.discountPrice
                displayItem.condition = ticket.condition
                displayItem.downloaded = ticket.hasDownloaded()
                displayItem.code = ticket.code
                displayItem.isApplied = ticket.isApplied
                // Must follow the downloaded assignment above, otherwise hasDownloaded would
                // overwrite the applied override.
                markAppliedAsDownloaded(displayItem)
                displayItem.needWonIcon = ticket.isNeedWonIcon
                displayItem.moreLink = ticket.moreLink
                displayItem.beforeActionTitle = ticket.beforeActionTitle
                displayItem.afterActionTitle = ticket.afterActionTitle
                displayItem.iconUrlBeforeAction = ticket.iconUrlBeforeAction
                displayItem.iconUrlAfterAction = ticket.iconUrlAfterAction
                displayItem.wowMember = wowMember
                displayItem.downloadButton = ticket.downloadButton
                applyWowBadges(displayItem, ticket.wowOnlyBadge, ticket.liveOnlyBadge)
                displayItem.isDismissAfterDownloadCoupon = ticket.isDismissAfterDownloadCoupon()
                displayItem.theme = theme
                displayItem.couponType = ticket.webLogCouponType

                couponItems.add(displayItem)

                // Items without a code stay in the list but never reach the maps, so they affect
                // neither isAllDownloaded nor download results.
                if (StringUtil.isNotEmpty(displayItem.code)) {
                    displayItemsByCode[displayItem.code!!] = displayItem
                    ticketsByCode[displayItem.code!!] = ticket
                }
            }
        }
    }

    /**
     * When promotions or coupons are empty and there is no ccid discount, it returns before
     * clearing, leaving the previous list and maps in place.
     */
    private fun buildDisplayItems(downloadDto: CouponDownloadDTO) {
        val promotionList = downloadDto.promotionList
        val coupons = downloadDto.couponList
        if ((promotionList.isNullOrEmpty() || coupons.isNullOrEmpty()) && !downloadDto.isHasCcidDiscount) {
            return
        }
        couponItems.clear()
        displayItemsByCode.clear()
        ticketsByCode.clear()
        // The SDUI saving-amount box wins over the other one; at most one saving-amount item is
        // added.
        val sduiSavingAmountInfo = downloadDto.getSduiSavingAmountInfoexBox()
        if (sduiSavingAmountInfo != null) {
            val savingAmountItem = CouponDisplayItemVO.newSavingAmountItem()
            savingAmountItem.setSduiSavingAmountInfoFlexBox(sduiSavingAmountInfo)
            couponItems.add(savingAmountItem)
        } else {
            val savingAmountFlexBoxVO = downloadDto.getSavingAmountInfoFlexBox()
            if (savingAmountFlexBoxVO != null) {
                val savingAmountItem2 = CouponDisplayItemVO.newSavingAmountItem()
                savingAmountItem2.setSavingAmountInfoFlexBox(savingAmountFlexBoxVO)
                couponItems.add(savingAmountItem2)
            }
        }
        downloadDto.topFlexBox?.let {
            val topFlexBoxItem = CouponDisplayItemVO.newTopFlexboxItem()
            topFlexBoxItem.setTopFlexBox(it)
            couponItems.add(topFlexBoxItem)
        }
        var couponSize: Int
        promotionList.forEach { promotion ->
            if (promotion != null) {
                val promotionId = promotion.promotionId
                if (CollectionUtil.isNotEmpty(promotion.promotionTitle)) {
                    val group = CouponDisplayItemVO.newCouponHeader()
                    group.realIndex = promotionList.indexOf(promotion)
                    group.promotionId = promotionId
                    group.promotionTitle = promotion.promotionTitle
                    group.promotionSubTitle = promotion.promotionSubTitle
                    group.expiryDate = promotion.expiryDate
                    group.url = promotion.link
                    group.specifier = promotion.specifier
                    group.theme = downloadDto.theme
                    couponItems.add(group)
                }
                // Snapshot taken after the header is added; if the promotion contributes no
                // coupons the size is unchanged and the last item is dropped. Example: [saving,
                // header A] has size 2, no coupon matches, the size stays 2, so header A is
                // removed.
                couponSize = couponItems.size
                buildPromotionCoupons(coupons, promotionId, downloadDto.wowMember, downloadDto.theme)
                if (couponItems.isNotEmpty() && couponSize == couponItems.size) {
                    couponItems.removeAt(couponItems.size - 1)
                }
            }
        }
        // The footer is appended on every rebuild that gets past the early return.
        couponItems.add(CouponDisplayItemVO.newFooter())
    }

    private fun removeTrailingComma(sb: StringBuilder) {
        if (sb.length > 0 && sb[sb.length - 1] == ',') {
            sb.deleteCharAt(sb.length - 1)
        }
    }

    /**
     * Returns null for a null or empty list. Null items, downloaded items and empty or null codes
     * are skipped, so items A (downloaded), B and an empty code give edges [B], and a fully
     * downloaded list gives an empty request list.
     */
    private fun buildDownloadBody(displayItems: List<CouponDisplayItemVO?>?, src: String?): CouponDownloadBodyDTO? {
        if (displayItems.isNullOrEmpty()) {
            return null
        }
        val couponRequestList = ArrayList<CouponDownloadBodyEdgeDTO?>()
        for (displayItem in displayItems) {
            if (displayItem != null) {
                val code = displayItem.code
                if (code != null && !displayItem.downloaded && code.length > 0) {
                    couponRequestList.add(CouponDownloadBodyEdgeDTO(code, displayItem.isWowOnlyCoupon))
                }
            }
        }
        var theme: String? = null
        if (couponDownloadDto != null) theme = couponDownloadDto?.getTheme()
        return CouponDownloadBodyDTO(couponRequestList, src, theme)
    }

    /**
     * DTO 에 등록된 couponList 를 통해 code 를 분리.
     * 이미 받은 쿠폰은 제외.
     */
    private fun joinNotDownloadedCodes(couponDownloadDto: CouponDownloadDTO?): String {
        // Example: tickets A (downloaded), B, C produce "B,C,", which removeTrailingComma turns
        // into "B,C".
        if (couponDownloadDto != null && couponDownloadDto.getCouponList() != null) {
            val couponList = couponDownloadDto.getCouponList()
            if (couponList.isNullOrEmpty()) {
                return ""
            }
            val builder = StringBuilder()

            for (couponTickets in couponList) {
                if (!couponTickets.hasDownloaded()) {
                    builder.append(couponTickets.code)
                    builder.append(",")
                }
            }
            removeTrailingComma(builder)
            return builder.toString()
        }
        return ""
    }

    /**
     * DTO 에 등록된 couponList 를 통해 discountType 을 분리.
     */
    private fun joinDiscountTypes(couponDownloadDto: CouponDownloadDTO?): String {
        // Positional: every ticket adds one slot, empty when it has no discount type. Example:
        // RATE, null, PRICE give "RATE,,PRICE," and then "RATE,,PRICE".
        if (couponDownloadDto == null || couponDownloadDto.getCouponList() == null) {
            return ""
        }
        val couponList = couponDownloadDto.getCouponList()
        if (couponList.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (couponTickets in couponList) {
            if (!couponTickets.discountType.isNullOrEmpty()) {
                builder.append(couponTickets.discountType + ",")
            } else {
                builder.append(",")
            }
        }
        removeTrailingComma(builder)
        return builder.toString()
    }

    /**
     * DTO 에 등록된 couponList 를 통해 couponType 을 분리.
     */
    private fun joinWowDownloadTypes(couponDownloadDto: CouponDownloadDTO?): String {
        // Positional like joinDiscountTypes. Example: wow, normal, wow give
        // "WOW_DOWNLOAD,,WOW_DOWNLOAD," and then "WOW_DOWNLOAD,,WOW_DOWNLOAD".
        if (couponDownloadDto == null || couponDownloadDto.getCouponList() == null) {
            return ""
        }
        val couponList = couponDownloadDto.getCouponList()
        if (couponList.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()

        for (couponTickets in couponList) {
            if (couponTickets.isWowOnlyCoupon()) {
                builder.append("WOW_DOWNLOAD,")
            } else {
                builder.append(",")
            }
        }
        removeTrailingComma(builder)

        return builder.toString()
    }

    private fun resolvePromotionIds(): String {
        // With a DTO set, returns its promotion ids, or the empty string when those are null.
        if (couponDownloadDto != null) {
            return couponDownloadDto?.getPromotionIds() ?: ""
        }
        currentUrl?.let { url ->
            try {
                val segments = UriProxy.parse(url).getPathSegments()
                var i = 0
                val len = segments.size
                while (i < len) {
                    val s = segments[i++]
                    if ("promotions" == s && i < len) {
                        segments[i]
                    }
                }
            } catch (e: Exception) {
            }
        }
        return ""
    }

    /**
     * all is true on an empty map, so a list without coded coupons counts as fully downloaded.
     */
    fun isAllDownloaded(): Boolean = displayItemsByCode.values.all { it.downloaded }

    fun logCouponListImpression() {
        // URL-derived ids come from setCurrentUrl and the list-based fields from
        // couponDownloadDto, so both must be set before this runs to log real values.
        val builder = SdpCouponListImpression.newBuilder()
            .setPageName(pageSource ?: "")
            .setProductId(productId)
            .setItemId(itemId)
            .setVendorItemId(pathProductId)
            .setSdpVisitKey(StringUtil.nullToEmpty(sdpVisitKey))
            .setPromotionIds(resolvePromotionIds())
            .setCouponCategories(joinWowDownloadTypes(couponDownloadDto))
            .setDiscountType(joinDiscountTypes(couponDownloadDto))
            .putExtra("channel", channel)

        couponDownloadDto?.let { dto ->
            if (!dto.wowMember.isNullOrEmpty()) {
                builder.setIsLoyaltyMember(dto.wowMember)
            }
            builder.setIsFarfetch(dto.isFarfetch)
            builder.setCouponType(dto.webLogCouponTypes)
            builder.setCouponDiscountAmount(dto.couponDiscountAmount)
        }

        couponDownloadDto?.let { dto ->
            if (dto.couponList != null) {
                if (dto.couponList.isEmpty()) {
                    return
                }
                // Joins every ticket code with a comma between entries only, e.g. A, B, C give
                // "A,B,C".
                val couponCount = dto.couponList!!.size
                var index = 0
                val sb = StringBuilder()
                while (index < couponCount) {
                    sb.append(dto.couponList!![index].code)
                    if (index < couponCount - 1) {
                        sb.append(",")
                    }
                    index++
                }
                builder.setCouponIds(sb.toString())
            }
        }

        FluentLogger.createEventBuilder()
            .withModel(builder.build())
            .send()
    }

    fun trackItemClick(item: CouponDisplayItemVO) {
        // Types 0 and 3 start a single download and log coupon_download; type 1 opens the item URL
        // and logs a promotion click; other types do nothing.
        when (item.type) {
            0, 3 -> {
                downloadSingleCoupon(item)
                val builder = SdpCouponListDownloadClick.newBuilder()
                    .setPageName(pageSource ?: "")
                    .setProductId(productId)
                    .setItemId(itemId)
                    .setVendorItemId(pathProductId)
                    .setSdpVisitKey(StringUtil.nullToEmpty(sdpVisitKey))
                    .setEventName("coupon_download")
                    .setCouponIds(StringUtil.nullToEmpty(item.code))
                    .setCouponCategories(joinWowDownloadTypes(couponDownloadDto))
                    .setDiscountType(joinDiscountTypes(couponDownloadDto))
                    .setPromotionIds(resolvePromotionIds())
                    .setCouponType(item.couponType)
                    .putExtra("channel", channel)
                couponDownloadDto?.let { dto ->
                    if (!dto.wowMember.isNullOrEmpty()) {
                        builder.setIsLoyaltyMember(dto.wowMember)
                    }
                    builder.setIsFarfetch(dto.isFarfetch)
                    builder.setCouponDiscountAmount(dto.couponDiscountAmount)
                }
                FluentLogger.createEventBuilder()
                    .withModel(builder.build())
                    .send()
            }
            1 -> {
                postOpenUrl(item.url)
                // Collects codes, and non-empty web-log coupon types, of tickets whose promotionId
                // equals the clicked item's; a comma follows every entry except the list's last
                // ticket, and the trailing comma is stripped at the last index. Example: A(p1),
                // B(p2) with p1 give "A," and then "A".
                var promotionIds = StringBuilder()
                var couponTypes = StringBuilder()
                couponDownloadDto?.let { dto ->
                    if (dto.couponList != null) {
                        if (dto.couponList.isEmpty()) {
                            return
                        }
                        val couponCount = dto.couponList!!.size
                        for (i in 0 until couponCount) {
                            if (dto.couponList!![i].promotionId == item.promotionId) {
                                promotionIds.append(dto.couponList!![i].code)
                                if (i < couponCount - 1) promotionIds.append(",")

                                if (!dto.couponList!![i].webLogCouponType.isNullOrEmpty()) {
                                    couponTypes.append(dto.couponList!![i].webLogCouponType)
                                    if (i < couponCount - 1) couponTypes.append(",")
                                }
                            }

                            if (i == couponCount - 1) {
                                if (",".equals(promotionIds.substring(promotionIds.toString().length - 1))) {
                                    promotionIds = promotionIds.deleteCharAt(promotionIds.toString().length - 1)
                                }
                                if (couponTypes.lastOrNull() == ',') {
                                    couponTypes = couponTypes.deleteCharAt(couponTypes.toString().length - 1)
                                }
                            }
                        }
                    }
                }

                // When the promotion id contains the literal, the decoded item URL is logged as
                // the coupon title.
                val isFakeCrm = isFakeCrm(item.promotionId)
                val builder = SdpCouponListPromotionClick.newBuilder()
                    .setPageName("SDP".lowercase())
                    .setProductId(productId)
                    .setItemId(itemId)
                    .setVendorItemId(pathProductId)
                    .setSdpVisitKey(StringUtil.nullToEmpty(sdpVisitKey))
                    .setPromotionId(StringUtil.nullToEmpty(item.promotionId))
                    .setCouponType(couponTypes.toString())
                    .putExtra("channel", channel)

                couponDownloadDto?.let { dto ->
                    builder.setIsFarfetch(dto.isFarfetch)
                    builder.setCouponDiscountAmount(dto.couponDiscountAmount)
                }
                if (isFakeCrm) {
                    builder.setCouponTitle(UrlUtil.decodeUrl(item.url))
                }
                // The coupon id is set only when at least one ticket matched the promotion.
                if (!StringUtil.isEmpty(promotionIds.toString())) {
                    builder.setCouponId(promotionIds.toString())
                }
                FluentLogger.createEventBuilder()
                    .withModel(builder.build())
                    .send()
                clearValue(_empty)
            }
        }
    }

    /**
     * With no coupons and no ccid discount only the empty event is touched. Otherwise
     * setCouponDownloadDto rebuilds couponItems and the maps first, so the list state,
     * allDownloaded and the impression log below all read the new data.
     */
    fun onDownloadDtoLoaded(couponDownloadDto: CouponDownloadDTO) {
        if ((couponDownloadDto.getCouponList().isNullOrEmpty()) && !couponDownloadDto.isHasCcidDiscount) {
            clearValue(_empty)
        } else {
            _displayed.value = true
            setCouponDownloadDto(couponDownloadDto)
            _loading.value = false
            _downloadDtoLive.value = couponDownloadDto
            _newCouponUi.value = couponDownloadDto.isNewCouponUI
            _couponList.value = DisplayCouponListViewState(couponItems)
            _msgTitle.value = MsgTitleViewState(couponDownloadDto.promotionReminder)
            _downloadAllButton.value = DownloadAllButtonState(couponDownloadDto.isVisibleDownloadAll())
            updateAllDownloadedState()
            logCouponListImpression()
            _loadedDto.value = couponDownloadDto
        }
    }

    fun trackWowOnlyLandingClick() {
        FluentLogger
            .createEventBuilder()
            .withModel(SdpWowOnlyCouponBarLandingButtonClick.newBuilder().build())
            .send()
    }

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    /**
     * A null argument keeps the previous DTO and display list.
     */
    fun setCouponDownloadDto(couponDownloadDto: CouponDownloadDTO?) {
        if (couponDownloadDto == null) {
            return
        }
        this.couponDownloadDto = couponDownloadDto
        buildDisplayItems(couponDownloadDto)
    }

    /**
     * Each id falls back to 0 through parseLongOrDefault's default argument; a parse exception
     * goes to Crashlytics and leaves ids not yet assigned at their earlier values.
     */
    fun setCurrentUrl(currentUrl: String?) {
        this.currentUrl = currentUrl
        try {
            val uri: UriProxy = UriProxy.parse(currentUrl)
            pathProductId = NumberUtil.parseLongOrDefault(uri.getLastPathSegment(), 0L)
            productId = NumberUtil.parseLongOrDefault(uri.getQueryParameter("productId"), 0L)
            itemId = NumberUtil.parseLongOrDefault(uri.getQueryParameter("itemId"), 0L)
            sdpVisitKey = uri.getQueryParameter("sdpVisitKey")
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
        }
    }

    fun onDownloadAllClick() {
        // Nothing is requested or logged without a DTO or with an empty download-all URL.
        if (couponDownloadDto == null || couponDownloadDto?.getDownloadAllUrl().isNullOrEmpty()) {
            return
        }

        var src: String? = null
        var downloadUrl: String? = null

        if (couponDownloadDto != null) {
            downloadUrl = couponDownloadDto?.getDownloadAllUrl()
        }
        // A URL containing the fixed substring is emitted to the view and the method returns
        // without a request or a log event.
        val requestUrl = if (downloadUrl != null && downloadUrl.contains("coupang")) {
            downloadUrl
        } else {
            null
        }
        if (requestUrl == null) {
            if (couponDownloadDto != null) src = couponDownloadDto?.getSrc()
            // Sends the whole display list; buildDownloadBody drops downloaded, applied and
            // uncoded items.
            requestCouponDownload(downloadUrl, couponItems, src)
        } else {
            _downloadAllUrl.value = requestUrl
            return
        }

        val builder = SdpCouponListDownloadClick.newBuilder()
            .setPageName(pageSource ?: "")
            .setProductId(productId)
            .setItemId(itemId)
            .setVendorItemId(pathProductId)
            .setSdpVisitKey(StringUtil.nullToEmpty(sdpVisitKey))
            .setEventName("coupon_download_all")
            .setCouponIds(StringUtil.nullToEmpty(joinNotDownloadedCodes(couponDownloadDto)))
            .setCouponCategories(joinWowDownloadTypes(couponDownloadDto))
            .setDiscountType(joinDiscountTypes(couponDownloadDto))
            .setPromotionIds(resolvePromotionIds())
            .putExtra("channel", channel)
        couponDownloadDto?.let { dto ->
            if (!dto.wowMember.isNullOrEmpty()) {
                builder.setIsLoyaltyMember(dto.wowMember)
            }
            builder.setIsFarfetch(dto.isFarfetch)
            builder.setCouponType(dto.webLogCouponTypes)
            builder.setCouponDiscountAmount(dto.couponDiscountAmount)
        }
        FluentLogger.createEventBuilder()
            .withModel(builder.build())
            .send()
    }

    fun updateView() {
        // Fetches only when currentUrl is non-empty, after setting loading on and clearing error;
        // results go to onDownloadDtoLoaded and failures to handleDownloadError.
        currentUrl?.let {
            if (it.isNotEmpty() && it.length > 0) {
                _loading.value = true
                _error.value = false
                getCouponInfoUseCase(it)
                    .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                    .subscribe(
                        { coupon -> onDownloadDtoLoaded(coupon) },
                        { throwable -> handleDownloadError(throwable) }
                    )
            }
        }
        // Runs whether or not a fetch started, posting the list and flag as they stand when this
        // line runs.
        _couponList.value = DisplayCouponListViewState(couponItems)
        updateAllDownloadedState()
    }

    companion object {
        private val allowedSources = HashSet<String>().apply {
            add("sdp")
            add("vfp")
            add("plp")
            add("home")
            add("srp")
            add("cart")
            add("member")
            add("promotion")
            add("offerDetail")
            add("cmgm")
        }
    }
}

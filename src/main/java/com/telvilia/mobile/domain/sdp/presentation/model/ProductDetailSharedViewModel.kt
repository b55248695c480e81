/*
 * Holds state shared by the product detail screens for the life of one ViewModel: LiveData
 * channels handed out through getters, plain fields with getter and setter pairs, a
 * ProductDetailDataStore, two hash maps and a MediaSummaryLogger. Callers observe or post through
 * the returned LiveData objects themselves; the setters here only assign fields and notify no
 * observer. Per-page LiveData are created lazily by name, the cache map is tied to the last
 * selected id, and a device check decides the column count.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog
import com.telvilia.mobile.domain.sdp.dto.MediaSummaryLogger
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.platform.rds.theme.Theme

class ProductDetailSharedViewModel : ViewModel() {

    /**
     * Maps a page name to its own LiveData. The map is created on the first getPageLiveData call
     * and then changed in place by getOrPut, which does not notify observers of this outer
     * LiveData.
     */
    private val pageDataLiveData: MutableLiveData<MutableMap<String, MutableLiveData<Any?>>> =
        MutableLiveData<MutableMap<String, MutableLiveData<Any?>>>()

    private var scrollOffset: Int = 0
    private var expanded: Boolean = false
    private var layoutLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var itemIndex: Int? = null
    private var sourceTag: String? = null
    private var pageType: String? = null
    private var lastUpdatedTime: Long? = null
    private var loading: Boolean = false
    private var pageId: String? = null
    private val dataStore = ProductDetailDataStore()
    private var cartEventInfo: EventInfo? = null
    private var lastSelectedId: Int? = null
    private var themeProvider: ApplicationThemeProvider? = null
    private var clickEventInfo: EventInfo? = null
    private var impressionEventInfo: EventInfo? = null
    private var landingEventInfo: EventInfo? = null
    private var atcAnimationDirection: CartAnimationDialog.AtcAnimationDirection? = null

    private val priceLiveData = MutableLiveData<Any?>()
    private val detailLiveData = MutableLiveData<Any?>()
    private val uiStateLiveData = MutableLiveData<Any?>()
    private val scrollLiveData = MutableLiveData<Any?>()
    private val imageLiveData = MutableLiveData<Any?>()
    private val bannerLiveData = MutableLiveData<Any?>()
    private val eventLiveData = MutableLiveData<Any?>()
    private val toastLiveData = MutableLiveData<Any?>()
    private val dialogLiveData = MutableLiveData<Any?>()
    private var cartLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var wishLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private var reviewLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val couponLiveData = MutableLiveData<Any?>()
    private var optionLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val reviewSummaryLiveData = MutableLiveData<Any?>()
    private val loginLiveData = MutableLiveData<Any?>()
    private val alertLiveData = MutableLiveData<Any?>()
    private val mediaSummaryLogger = MediaSummaryLogger()
    private val sharedLiveData = MutableLiveData<Any?>()
    /**
     * Both maps are returned mutable by their getters, so callers edit them directly; cacheMap is
     * also cleared by updateSelectedId.
     */
    private val exposureMap = HashMap<String, Any>()
    private val cacheMap = HashMap<String, Any>()
    private var pageFilters: MutableMap<String, Any?>? = null
    private var extraParams: MutableMap<String, Any?>? = null
    /**
     * Rejects every string until setFilterPredicate replaces it.
     */
    private var filterPredicate: (String) -> Boolean = { false }

    fun getLandingEventInfo(): EventInfo? {
        return landingEventInfo
    }

    fun getWishLiveData(): MutableLiveData<Any?> {
        return wishLiveData
    }

    fun getCartLiveData(): MutableLiveData<Any?> {
        return cartLiveData
    }

    /**
     * Returns null when the data store holds no item detail yet.
     */
    fun getItemRelationKey(): String? {
        return dataStore.getProperty().getItemDetail()?.getRelationKey()
    }

    fun getPriceLiveData(): MutableLiveData<Any?> {
        return priceLiveData
    }

    fun getDetailLiveData(): MutableLiveData<Any?> {
        return detailLiveData
    }

    fun getCouponLiveData(): MutableLiveData<Any?> {
        return couponLiveData
    }

    fun getDataStore(): ProductDetailDataStore {
        return dataStore
    }

    fun getReviewLiveData(): MutableLiveData<Any?> {
        return reviewLiveData
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun getCacheMap(): MutableMap<String, Any> {
        return cacheMap
    }

    fun getExposureMap(): MutableMap<String, Any> {
        return exposureMap
    }

    fun getOptionLiveData(): MutableLiveData<Any?> {
        return optionLiveData
    }

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * LiveData.setValue must run on the main thread, so the first call here must too. A missing or
     * empty map is replaced by a LinkedHashMap, which keeps pages in the order they were first
     * requested; a new page name adds an entry.
     */
    fun getPageLiveData(pageName: String): MutableLiveData<Any?>? {
        if (pageDataLiveData.getValue().isNullOrEmpty()) {
            pageDataLiveData.setValue(LinkedHashMap<String, MutableLiveData<Any?>>())
        }
        // One live data per page, created on first request
        return pageDataLiveData.getValue()?.getOrPut(pageName) { MutableLiveData() }
    }

    /**
     * True on API levels 24 and 25, and also on the two listed model strings at any API level.
     */
    fun isRestrictedModel(): Boolean {
        return Build.VERSION.SDK_INT == 24 ||
                Build.VERSION.SDK_INT == 25 ||
                (Build.MODEL == "SM-A166L" || Build.MODEL == "SM-M166S")
    }

    /**
     * Delegates straight to isRestrictedModel, so both always give the same answer.
     */
    fun isRestrictedDevice(): Boolean {
        return isRestrictedModel()
    }

    /**
     * Uses reference equality against Theme.RLUX; with no provider set the result is false.
     */
    fun isRluxTheme(): Boolean {
        return themeProvider?.getTheme() === Theme.RLUX
    }

    /**
     * Clears cacheMap only when the id actually changes, including a change to or from null: 5
     * then 5 keeps the cache, while 5 then 7 clears it. A first call with null, while nothing has
     * been selected, leaves the cache intact.
     */
    fun updateSelectedId(id: Int?) {
        if (lastSelectedId != id) {
            cacheMap.clear()
            lastSelectedId = id
        }
    }

    fun setAtcAnimationDirection(direction: CartAnimationDialog.AtcAnimationDirection?) {
        atcAnimationDirection = direction
    }

    /**
     * Stores the caller's map by reference, so later edits by the caller show through the getter;
     * setExtraParams does the same.
     */
    fun setPageFilters(map: MutableMap<String, Any?>?) {
        pageFilters = map
    }

    fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    fun setFilterPredicate(function: (String) -> Boolean) {
        filterPredicate = function
    }

    fun setLastUpdatedTime(l: Long?) {
        lastUpdatedTime = l
    }

    fun setExtraParams(map: MutableMap<String, Any?>?) {
        extraParams = map
    }

    fun getToastLiveData(): MutableLiveData<Any?> {
        return toastLiveData
    }

    fun setPageType(m: String?) {
        pageType = m
    }

    fun getDialogLiveData(): MutableLiveData<Any?> {
        return dialogLiveData
    }

    fun setPageId(l: String?) {
        pageId = l
    }

    fun getAtcAnimationDirection(): CartAnimationDialog.AtcAnimationDirection? {
        return atcAnimationDirection
    }

    fun setItemIndex(integer: Int?) {
        itemIndex = integer
    }

    fun getReviewSummaryLiveData(): MutableLiveData<Any?> {
        return reviewSummaryLiveData
    }

    fun setClickEventInfo(info: EventInfo?) {
        clickEventInfo = info
    }

    fun getEventLiveData(): MutableLiveData<Any?> {
        return eventLiveData
    }

    fun setCartEventInfo(j: EventInfo?) {
        cartEventInfo = j
    }

    /**
     * Returns 4 on restricted devices and -1 everywhere else.
     */
    fun getColumnCount(): Int {
        return if (isRestrictedDevice()) 4 else -1
    }

    fun setImpressionEventInfo(i: EventInfo?) {
        impressionEventInfo = i
    }

    fun getLayoutLiveData(): MutableLiveData<Any?> {
        return layoutLiveData
    }

    fun setLandingEventInfo(t: EventInfo?) {
        landingEventInfo = t
    }

    fun getBannerLiveData(): MutableLiveData<Any?> {
        return bannerLiveData
    }

    /**
     * A plain field: changing it notifies no observer, so readers must call isLoading.
     */
    fun setLoading(z: Boolean) {
        loading = z
    }

    fun getSourceTag(): String? {
        return sourceTag
    }

    fun setThemeProvider(x: ApplicationThemeProvider?) {
        themeProvider = x
    }

    fun getScrollLiveData(): MutableLiveData<Any?> {
        return scrollLiveData
    }

    fun setScrollOffset(i: Int) {
        scrollOffset = i
    }

    fun getFilterPredicate(): (String) -> Boolean {
        return filterPredicate
    }

    fun setExpanded(z: Boolean) {
        expanded = z
    }

    fun getLastUpdatedTime(): Long? {
        return lastUpdatedTime
    }

    /**
     * Looks up the landing param's product id in the ad blacklist. With no landing param the
     * lookup uses null, so the answer then depends on whether the blacklist contains null.
     */
    fun isNotBlacklistedBanner(adSharedPref: AdSharedPref): Boolean {
        val blacklist = adSharedPref.sdpTopBannerBlacklist
        return !blacklist.contains(
            dataStore.getLandingParam()?.getProductId()
        )
    }

    fun getExtraParams(): MutableMap<String, Any?>? {
        return extraParams
    }

    fun getAlertLiveData(): MutableLiveData<Any?> {
        return alertLiveData
    }

    fun getPageType(): String? {
        return pageType
    }

    fun getUiStateLiveData(): MutableLiveData<Any?> {
        return uiStateLiveData
    }

    /**
     * Every caller gets the same logger instance for the whole life of the ViewModel.
     */
    fun getMediaSummaryLogger(): MediaSummaryLogger {
        return mediaSummaryLogger
    }

    fun getSharedLiveData(): MutableLiveData<Any?> {
        return sharedLiveData
    }

    fun getLoginLiveData(): MutableLiveData<Any?> {
        return loginLiveData
    }

    fun getPageId(): String? {
        return pageId
    }

    fun getItemIndex(): Int? {
        return itemIndex
    }

    fun getImageLiveData(): MutableLiveData<Any?> {
        return imageLiveData
    }

    fun getClickEventInfo(): EventInfo? {
        return clickEventInfo
    }

    fun getCartEventInfo(): EventInfo? {
        return cartEventInfo
    }

    fun getImpressionEventInfo(): EventInfo? {
        return impressionEventInfo
    }
}

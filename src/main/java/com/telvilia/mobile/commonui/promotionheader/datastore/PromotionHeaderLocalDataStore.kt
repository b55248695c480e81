/*
 * Persists, in shared preferences as Gson JSON sets, which promotion headers were closed and how
 * often each was exposed, with in-memory caches in front. Closing stores the header id with an
 * expiry at local midnight some days ahead. Reading the closed set drops expired entries and
 * writes the smaller set back. Marking an exposure increments a per-id count; once the count
 * reaches the header's exposure limit, the count is removed and the header is closed instead.
 */
package com.telvilia.mobile.commonui.promotionheader.datastore

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.telvilia.mobile.commonui.promotionheader.dto.CloseButtonVO
import com.telvilia.mobile.commonui.promotionheader.dto.ClosedPromotionVO
import com.telvilia.mobile.commonui.promotionheader.dto.ExposedPromotionVO
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO
import com.telvilia.mobile.commonui.promotionheader.repository.PromotionHeaderDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class PromotionHeaderLocalDataStore : BaseSharedPref(), PromotionHeaderDataStore {

    /**
     * In-memory copy of the closed set, where null means not loaded yet. If the key is absent it
     * stays null, so each read asks preferences again.
     */
    private var closedPromotionHeaders: Set<ClosedPromotionVO>? = null
    /**
     * Cache of exposure counts whose emptiness also means not loaded, so an empty set is re-read
     * from preferences on every access.
     */
    private var exposedPromotionHeaders: Set<ExposedPromotionVO> = emptySet()

    companion object {
        private const val CLOSE_REQUESTED_PROMOTION_HEADERS = "close_requested_promotion_headers"
        private const val EXPOSED_REQUESTED_PROMOTION_HEADERS = "exposed_requested_promotion_headers"
    }

    /**
     * Treats expiredDate as a day count, e.g. "3" gives 00:00 three days from today, local time;
     * missing or non-integer text gives null.
     */
    private fun calculateExpiryMillis(closeButtonVO: CloseButtonVO): Long? {
        val days = closeButtonVO.expiredDate?.toIntOrNull() ?: return null
        val calendar = Calendar.getInstance()
        // With 0 days the result is today's midnight, already past, so filterExpired drops such an
        // entry on the next read.
        calendar.add(Calendar.DATE, days)
        // 만료일 당일 자정으로 맞춘다
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Loads lazily, then prunes expired entries and persists the set only when pruning removed
     * something.
     */
    private fun getClosedPromotionHeaders(): Set<ClosedPromotionVO> {
        if (closedPromotionHeaders == null) {
            val savedJson = BaseSharedPref.getSharedPref().getString(CLOSE_REQUESTED_PROMOTION_HEADERS, null) ?: return emptySet()
            closedPromotionHeaders = Gson().fromJson(savedJson, object : TypeToken<Set<ClosedPromotionVO>>() {}.type)
        }
        // expired 된 item 들은 여기서 지워준다.
        val filteredHeaders = filterExpired(closedPromotionHeaders)
        // Set equality relies on ClosedPromotionVO.equals, which compares ids only; since
        // filtering only removes entries, a difference here means something expired.
        if (closedPromotionHeaders != filteredHeaders) {
            saveClosedPromotionHeaders(filteredHeaders)
        }
        return filteredHeaders
    }

    private fun getExposedPromotionHeaders(): Set<ExposedPromotionVO> {
        if (exposedPromotionHeaders.isEmpty()) {
            val savedJson = BaseSharedPref.getSharedPref().getString(EXPOSED_REQUESTED_PROMOTION_HEADERS, null) ?: return emptySet()
            exposedPromotionHeaders = Gson().fromJson(savedJson, object : TypeToken<Set<ExposedPromotionVO>>() {}.type)
        }
        return exposedPromotionHeaders
    }

    private fun filterExpired(closedPromotionHeaders: Set<ClosedPromotionVO>?): Set<ClosedPromotionVO> {
        if (closedPromotionHeaders == null) {
            return emptySet()
        }

        val nowTimeMillis = Calendar.getInstance().timeInMillis
        // An entry stays valid up to and including its expiry millisecond.
        return closedPromotionHeaders.filter { nowTimeMillis <= it.closeExpiredDate }.toSet()
    }

    private fun saveClosedPromotionHeaders(closedPromotionHeaders: Set<ClosedPromotionVO>) {
        this.closedPromotionHeaders = closedPromotionHeaders
        // An empty set deletes the key rather than storing an empty JSON array.
        if (closedPromotionHeaders.isEmpty()) {
            BaseSharedPref.getSharedPref().remove(CLOSE_REQUESTED_PROMOTION_HEADERS)
        } else {
            val json = Gson().toJson(closedPromotionHeaders)
            BaseSharedPref.getSharedPref().putString(CLOSE_REQUESTED_PROMOTION_HEADERS, json)
        }
    }

    private fun saveExposedPromotionHeaders(exposedPromotionHeaders: Set<ExposedPromotionVO>) {
        this.exposedPromotionHeaders = exposedPromotionHeaders
        if (exposedPromotionHeaders.isEmpty()) {
            BaseSharedPref.getSharedPref().remove(EXPOSED_REQUESTED_PROMOTION_HEADERS)
        } else {
            val json = Gson().toJson(exposedPromotionHeaders)
            BaseSharedPref.getSharedPref().putString(EXPOSED_REQUESTED_PROMOTION_HEADERS, json)
        }
    }

    /**
     * Expired closures are already pruned by getClosedPromotionHeaders, so only active ids come
     * back.
     */
    override fun getClosedPromotionHeaderIds(): Set<String> {
        return getClosedPromotionHeaders().map { item -> item.id }.toSet()
    }

    /**
     * Does nothing when there is no close button or expiredDate is not an integer.
     */
    override fun markPromotionHeaderClosed(promotionEntity: PromotionDataEntityVO) {
        val closeButtonVO = promotionEntity.promotionHeaderMeta?.closeButton ?: return
        val expiryMillis = calculateExpiryMillis(closeButtonVO) ?: return

        ClosedPromotionVO.create(promotionEntity, expiryMillis)?.let { closedPromotion ->
            val newClosedPromotionSet = getClosedPromotionHeaders().toMutableSet()
            // Equality is by id and add keeps an existing element, so closing an already closed
            // header leaves its earlier expiry unchanged.
            newClosedPromotionSet.add(closedPromotion)
            saveClosedPromotionHeaders(newClosedPromotionSet)
        }
    }

    /**
     * With exposureCount 3, a stored count of 2 becomes 3, so the entry is dropped and the header
     * closed; a stored count of 1 is saved as 2.
     */
    override fun markPromotionHeaderExposed(promotionEntity: PromotionDataEntityVO) {
        val currentExposedPromotion = getExposedPromotionHeaders().firstOrNull { promotionEntity.id == it.id }
        val exposedCount = (currentExposedPromotion?.exposedCount ?: 0) + 1
        val newExposedPromotion = ExposedPromotionVO.fromPromotionEntity(promotionEntity, exposedCount) ?: return

        val newExposedPromotions = getExposedPromotionHeaders().toMutableSet()

        // 이전 카운트 제거
        if (currentExposedPromotion != null) {
            // currentExposedPromotion was taken from this same set, so this removes the old count
            // before the new one may be added.
            newExposedPromotions.remove(currentExposedPromotion)
        }

        // 노출 카운트에 도달하면 닫힘 처리
        if (newExposedPromotion.exposedCount >= promotionEntity.promotionHeaderMeta?.exposureCount!!) {
            markPromotionHeaderClosed(promotionEntity)
        } else {
            // 카운트가 아직 남아 있는경우 저장
            newExposedPromotions.add(newExposedPromotion)
        }

        // Saved in both branches, so a header that reached its limit leaves no exposure entry
        // behind.
        saveExposedPromotionHeaders(newExposedPromotions)
    }
}

/*
 * Records, per signed-in member, the latest product seen in a detail page hit, and returns a
 * stored record for that member. A hit with an image path, product id and vendor item id becomes a
 * new ProductRecord stamped with the current time and is written to ProductDetailSharedPref as a
 * JSON list of string maps. A hit missing any of these only reads back the member's stored record.
 * Every write reloads the whole list, keeps one newest record per member and trims the other
 * members to a limit. The last hit and its result are held in memory, so passing the same object
 * again skips storage.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.dto.GnbHitDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RecentlyViewedProductForGnbRecorderImpl(
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val currentTimeProvider: CurrentTimeProvider,
    private val deviceUser: DeviceUser,
) : RecentlyViewedProductForGnbRecorder {
    /**
     * Identity of the last handled hit, paired with lastRecord; both are written together after
     * each build.
     */
    private var lastDto: GnbHitDTO? = null

    private var lastRecord: ProductRecord? = null

    private val gson = Gson()
    /**
     * Gson target type for the stored JSON: a list of string-to-string maps, one per record.
     */
    private val storeDataType: Type = object : TypeToken<List<Map<String, String>>>() {}.type

    override fun saveNewRecordAndGetOldRecord(dto: GnbHitDTO?): ProductRecord? {
        dto ?: return null

        return try {
            resolveRecord(dto)
        } catch (t: Throwable) {
            crashlyticsWrapper.logException(t)
            null
        }
    }

    private fun resolveRecord(dto: GnbHitDTO): ProductRecord? {
        // With no member serial, or an empty one, nothing is read or stored and the result is
        // null.
        return deviceUser.memberSrl?.takeIf { it.isNotEmpty() }?.let { memberSrl ->
            if (lastDto === dto) {
                // Reached only when the very same dto object, checked by reference rather than
                // equality, was the last one handled.
                lastRecord
            } else {
                buildRecord(dto = dto)
            }
        }
    }

    private fun buildRecord(dto: GnbHitDTO): ProductRecord? {
        val memberSrl = deviceUser.memberSrl
        val newRecord =
            if (dto.smallMainImagePath != null && dto.productId != null && dto.vendorItemId != null) {
                // Start time comes from the injected clock; loadRecords and removeEarliestRecords
                // rank records by it.
                val startAt = currentTimeProvider.currentTimeMillis

                ProductRecord(
                    memberSrl = memberSrl,
                    startAt = startAt,
                    productId = dto.productId.toLong(),
                    itemId = dto.itemId ?: DEFAULT_ITEM_ID,
                    vendorItemId = dto.vendorItemId.toLong(),
                    imageUrl = dto.smallMainImagePath,
                )
            } else {
                // 저장된 상품 기록 중에서 가장 최근 기록 가져오기
                val record = loadRecords()[memberSrl]

                // The cache is set on this path too, so a repeat of this incomplete dto returns
                // the same record without reading storage.
                lastRecord = record
                lastDto = dto

                return record
            }

        // lastRecord receives what saveRecord returns, which for a member already stored is the
        // earlier record, not the new one.
        return saveRecord(newRecord).also {
            lastRecord = it
            lastDto = dto
        }
    }

    private fun saveRecord(record: ProductRecord): ProductRecord {
        val cachedRecords = loadRecords()
        val oldRecord = cachedRecords[record.memberSrl]

        // Whether this member already has a stored record decides both the trimming and which
        // record is returned.
        return if (oldRecord == null) {
            // 새롭게 추가되는 기록이면 최대 용량을 넘지 않도록 기존 기록들 중에서 생성된 지 가장 오래된 기록들부터 삭제
            val trimmedRecords = removeEarliestRecords(records = cachedRecords)

            // Example: with stored members A(100), B(200) and C(300), a new member D trims to C
            // and B, then D is added, leaving three entries.
            trimmedRecords[record.memberSrl] = record

            saveRecords(records = trimmedRecords)

            // For a first-time member, the new record itself is returned.
            record
        } else {
            // 갱신되는 기록이면 기존 기록 개수에서 변화 없음으로 최대 용량을 넘지 않으니 추가
            val mutableRecords = HashMap(cachedRecords)

            mutableRecords[record.memberSrl] = record

            saveRecords(records = mutableRecords)

            // 특정 회원에 대해 기존에 저장된 기록 중 하나 리턴
            oldRecord
        }
    }

    private fun loadRecords(): Map<String, ProductRecord> {
        val storedRecords = ProductDetailSharedPref.getString(
            "PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCTS_FOR_GNB",
            ""
        ).let { storeDataText ->
            if (storeDataText.isBlank()) {
                // Blank or missing text gives an empty list, so the first save starts from
                // nothing.
                mutableListOf<Map<String, String>>()
            } else {
                gson.fromJson<List<Map<String, String>>>(storeDataText, storeDataType)!!
            }
        }

        // 회원별로 시작 시각이 가장 늦은 기록만 남김
        return hashMapOf<String, ProductRecord>().also { records ->
            for (storedRecord in storedRecords) {
                // Entries with a missing key or a non-numeric value are skipped here after
                // parseRecord logs them.
                val record = parseRecord(storedRecord, crashlyticsWrapper) ?: continue
                val existing = records[record.memberSrl]

                if (existing == null) {
                    records[record.memberSrl] = record
                } else if (record.startAt > existing.startAt) {
                    records[record.memberSrl] = record
                }
            }
        }
    }

    private fun removeEarliestRecords(
        records: Map<String, ProductRecord>,
    ): MutableMap<String, ProductRecord> {
        // Keeps the RECORD_LIMIT_SIZE_BEFORE_ADD records with the latest startAt and drops the
        // rest.
        return records.values
            .sortedByDescending { it.startAt }
            .take(RECORD_LIMIT_SIZE_BEFORE_ADD)
            .associateBy { it.memberSrl }
            .toMutableMap()
    }

    private fun saveRecords(records: Map<String, ProductRecord>) {
        // Overwrites the whole stored list with the map's values, so members missing from the map
        // are removed from storage.
        ProductDetailSharedPref.putString(
            "PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCTS_FOR_GNB",
            records.values.map(::toStoredMap).let(gson::toJson)
        )
    }

    companion object {
        /**
         * Number of other members kept before a new member is added, so a save for a new member
         * leaves at most three.
         */
        const val RECORD_LIMIT_SIZE_BEFORE_ADD: Int = 2
        const val DEFAULT_ITEM_ID: Long = 0L

        /**
         * Every field is written as a string to match storeDataType, under the same keys that
         * parseRecord reads back.
         */
        private fun toStoredMap(record: ProductRecord): Map<String, String> =
            mutableMapOf<String, String>().apply {
                put("memberSrl", record.memberSrl)
                put("startAt", record.startAt.toString())
                put("productId", record.productId.toString())
                put("itemId", record.itemId.toString())
                put("vendorItemId", record.vendorItemId.toString())
                put("imageUrl", record.imageUrl)
            }

        private fun parseRecord(
            data: Map<String, String>,
            wrapper: CrashlyticsWrapper,
        ): ProductRecord? {
            // Every key is required; a missing key or an unparsable number throws, and the entry
            // is dropped.
            return try {
                ProductRecord(
                    memberSrl = data["memberSrl"]!!,
                    startAt = data["startAt"]!!.toLong(),
                    productId = data["productId"]!!.toLong(),
                    itemId = data["itemId"]!!.toLong(),
                    vendorItemId = data["vendorItemId"]!!.toLong(),
                    imageUrl = data["imageUrl"]!!,
                )
            } catch (t: Throwable) {
                wrapper.logException(t)

                null
            }
        }
    }
}

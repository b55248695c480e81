/*
 * Records which M1 banners have been shown and decides when a new banner request is needed. The
 * shown list is stored through the data source as one comma-separated string capped at 20 entries.
 * The last session ID, the member of the last request and the cached banners are held only in
 * memory here. needCallM1Banner checks these against the current sessionId and
 * deviceUser.memberSrl, so callers must run storeLastSessionId and
 * storeLastRequestM1BannerMemberSrl after a request for the next check to match.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.home.data.datasource.DisplayM1BannerDataSource

class DisplayM1BannerRepositoryImpl(
    private val displayM1BannerDataSource: DisplayM1BannerDataSource,
    private val deviceUser: DeviceUser,
) : DisplayM1BannerRepository {
    override var lastSessionId: String? = null
        private set
    override var lastViewTypes: String? = null
        private set
    override var cachedBannerItem: BannerEntity? = null
    override var cachedBannerItemV2: LinkGroupEntity? = null
    /**
     * Stays null until storeLastRequestM1BannerMemberSrl runs, so the member-change reset cannot
     * fire before the first stored request.
     */
    private var lastRequestMemberSrl: String? = null

    override val sessionId: String
        get() = displayM1BannerDataSource.sessionId

    override val displayedM1Banners: String
        get() = displayM1BannerDataSource.displayedM1Banners

    override fun addDisplayedM1Banners(displayedId: String) {
        // Sequence.toMutableSet keeps insertion order and drops duplicates, so first() is the
        // oldest ID and re-adding a known ID does not move it.
        val displayedMap = displayM1BannerDataSource.displayedM1Banners.trim()
            .splitToSequence(",")
            .filter { it.isNotEmpty() }
            .toMutableSet()
        displayedMap.add(displayedId)
        // At most one ID is added per call, so one removal keeps the cap; adding a new ID to 20
        // stored ones drops the oldest and writes 20.
        if (displayedMap.size > 20) {
            displayedMap.remove(displayedMap.first())
        }
        displayM1BannerDataSource.displayedM1Banners = displayedMap.joinToString(",")
    }

    override fun addDisplayedM1BannersWithImpressionCount(displayedId: String) {
        // Entries are stored as "id" or "id:count"
        fun String.parseEntry(): Pair<String, Int?> {
            val parts = split(":")
            // "a:2" parses to ("a", 2), while "a" or "a:x" gives a null count.
            return (parts.getOrNull(0)?.trim() ?: this) to parts.getOrNull(1)?.trim()?.toIntOrNull()
        }

        val displayedList = displayM1BannerDataSource.displayedM1Banners.trim()
            .splitToSequence(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { it.parseEntry() }
            .toMutableList()

        // Example: stored "a:2,b" with displayedId "a" gives 2, then 3, and the result is written
        // as "b,a:3"; an ID with no count starts again at 1.
        val existingCount = displayedList.firstOrNull { it.first == displayedId }?.second ?: 0
        val newCount = existingCount + 1

        // Removing and re-appending moves the ID to the end, so the list runs from least to most
        // recently shown.
        displayedList.removeAll { it.first == displayedId }
        displayedList.add(displayedId to newCount)

        // A loop rather than one removal, so a stored string already longer than 20 entries is
        // also cut down.
        while (displayedList.size > 20) {
            displayedList.removeAt(0)
        }

        displayM1BannerDataSource.displayedM1Banners =
            displayedList.joinToString(",") { if (it.second != null) "${it.first}:${it.second}" else it.first }
    }

    override fun needCallM1Banner(): Boolean {
        val lastRequestMemberSrl = lastRequestMemberSrl
        // A different member means the cached banners and the shown list belong to someone else,
        // so all are cleared and a request is forced; the stored member is left for the caller to
        // update.
        if (lastRequestMemberSrl != null && lastRequestMemberSrl != deviceUser.memberSrl) {
            cachedBannerItem = null
            cachedBannerItemV2 = null
            lastSessionId = null
            removeDisplayedM1Banners()
            return true
        }
        // Otherwise a request is needed unless the session is unchanged and at least one cached
        // banner exists.
        return !(isSameSessionId() && (cachedBannerItemV2 != null || cachedBannerItem != null))
    }

    override fun removeDisplayedM1Banners() {
        displayM1BannerDataSource.removeDisplayedM1Banners()
    }

    override fun saveLastViewTypes(lastViewTypes: String) {
        this.lastViewTypes = lastViewTypes
    }

    /**
     * sessionId is never null, so this is false until storeLastSessionId has run.
     */
    override fun isSameSessionId(): Boolean = lastSessionId == sessionId

    override fun storeLastRequestM1BannerMemberSrl() {
        lastRequestMemberSrl = deviceUser.memberSrl
    }

    override fun storeLastSessionId() {
        lastSessionId = sessionId
    }
}

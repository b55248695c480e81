/*
 * Keeps recent search keywords in memory, loading the list from the data source and the enabled
 * flag from the configuration at construction. Each add, delete or image change rewrites the whole
 * list and flag through saveRecentKeywordList while holding one lock, so those edits run one at a
 * time. Collapse state is a BehaviorSubject that starts collapsed and hands its latest value to
 * each new subscriber.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.recentkeyword

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentKeywordListConfiguration
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RecentSearchListRepositoryImpl(
    private val configuration: RecentKeywordListConfiguration,
    private val dataSource: RecentKeywordListDataSource,
) : RecentSearchListRepository {
    private val lock by lazy { ReentrantLock() }
    override var recentKeywordsEnabled: Boolean = configuration.enabled
    override var recentKeywordList: List<RecentKeywordWithCategoryVO> = emptyList()
    override var collapseItemCount: Int? = null
    override val recentKeywordCollapseState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    override val isRecentKeywordCollapsed: Boolean
        get() = recentKeywordCollapseState.value ?: false

    override fun loadRecentKeywordList() {
        recentKeywordsEnabled = configuration.enabled
        recentKeywordList = dataSource.getRecentKeywords()
    }

    override fun saveRecentKeywordList() {
        configuration.enabled = recentKeywordsEnabled
        dataSource.setRecentKeywords(recentKeywordList)
    }

    override fun addKeyword(keyword: RecentKeywordWithCategoryVO) {
        lock.withLock {
            // Disabled history or a null or empty keyword text leaves both the list and storage
            // untouched.
            if (recentKeywordsEnabled && !keyword.keyword.isNullOrEmpty()) {
                // Moves the keyword to the front and drops equal entries, then caps the list at
                // 20. Adding a new item to a full 20-item list gives 21, and take(20) drops the
                // oldest.
                val updatedList = listOf(keyword) + recentKeywordList.filter { it != keyword }
                val limitedList: List<RecentKeywordWithCategoryVO> = updatedList.take(20)
                recentKeywordList = limitedList
                saveRecentKeywordList()
            }
        }
    }

    override fun deleteKeyword(keyword: RecentKeywordWithCategoryVO) {
        lock.withLock {
            val updatedList = recentKeywordList.filter { it != keyword }
            recentKeywordList = updatedList
            saveRecentKeywordList()
        }
    }

    override fun addImageToRecentKeyword(keyword: String, image: String, imageType: String) {
        lock.withLock {
            // Mutates the front entry in place. An empty list changes nothing but is still saved.
            recentKeywordList.firstOrNull()?.apply {
                recentKeywordImage = image
                recentKeywordImageType = imageType
            }

            saveRecentKeywordList()
        }
    }

    override fun clearKeywords() {
        // Neither locked nor saved, so storage keeps the old entries until the next save.
        recentKeywordList = emptyList()
    }

    override fun toggleRecentKeywordExpansion() {
        recentKeywordCollapseState.onNext(isRecentKeywordCollapsed.not())
    }

    /**
     * Runs after the property initializers, so the stored flag and list replace the defaults set
     * above.
     */
    init {
        loadRecentKeywordList()
    }
}

/*
 * Keeps a most-recent-first list of live search keywords, stored as a Gson JSON array in
 * SpLiveStore and capped at 30 entries. Each add or delete reads the whole list, edits a mutable
 * copy and writes it back through saveHistoryList. No list is cached here, so the stored string is
 * the only state. The auto-save flag is kept in SpLiveStore as well.
 */
package com.telvilia.mobile.domain.livestream.search.recommend.history

import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.google.gson.Gson

/**
 * 라이브 검색 기록 로컬 데이터 저장소
 */
class LiveSearchHistoryStoreImpl : LiveSearchHistoryStore {
    private val gson = Gson()
    /**
     * When 30 entries are already stored, a new keyword drops the last, oldest one first, so the
     * size stays at 30.
     */
    private val historyLimit = 30 // 30개까지만 저장합니다

    /**
     * 검색 기록을 1개 추가합니다
     */
    override fun addHistory(history: LiveSearchHistoryStore.History) {
        val currentHistoryList = getHistoryList()
        // Keywords are compared exactly. A repeated keyword moves to the front instead of being
        // added twice, so adding a to [b, a, c] gives [a, b, c] and the cap is not touched.
        val isAlreadyHistory = currentHistoryList.any { it.keyword == history.keyword }

        if (isAlreadyHistory) {
            val updatedList = currentHistoryList.toMutableList()
            val existingIdx = updatedList.indexOfFirst { it.keyword == history.keyword }

            updatedList.removeAt(existingIdx)
            updatedList.add(0, history)

            saveHistoryList(updatedList)
        } else {
            val updatedList = currentHistoryList.toMutableList()

            // With 30 stored, index 29 is removed and then the new entry goes to index 0.
            if (updatedList.size >= historyLimit) {
                updatedList.removeAt(updatedList.size - 1)

            }

            updatedList.add(0, history)
            saveHistoryList(updatedList)
        }
    }

    override fun deleteAll() {
        SpLiveStore.setLiveSearchHistory("")
    }

    override fun deleteHistory(history: LiveSearchHistoryStore.History) {
        val updatedList = getHistoryList().toMutableList()
        // Only the first entry with a matching keyword is removed.
        val targetIdx = updatedList.indexOfFirst { it.keyword == history.keyword }
        updatedList.removeAt(targetIdx)
        saveHistoryList(updatedList)
    }

    override fun getHistoryList(): List<LiveSearchHistoryStore.History> {
        // A null result from Gson falls back to an empty list, so callers never get null.
        return gson.fromJson(SpLiveStore.getLiveSearchHistory2(), Array<LiveSearchHistoryStore.History>::class.java)?.toList() ?: emptyList()
    }

    override fun isEnableAutoSave(): Boolean {
        return SpLiveStore.getUseLiveSearchHistory2()
    }

    override fun saveHistoryList(historyList: List<LiveSearchHistoryStore.History>) {
        SpLiveStore.setLiveSearchHistory(gson.toJson(historyList))
    }

    override fun setEnableAutoSave(isEnable: Boolean) {
        SpLiveStore.setUseLiveSearchHistory(isEnable)
    }
}

package com.telvilia.mobile.common.clickhook.internal

import com.telvilia.mobile.common.clickhook.callback.ChangeType
import com.telvilia.mobile.common.clickhook.callback.DiffEntry
import com.telvilia.mobile.common.clickhook.callback.DiffResult

/**
 * 클릭 응답을 판정하는 깔때기 (ResponseFunnel)
 *
 * DiffEngine이 diff를 산출한 후, 2단계 판정을 수행합니다:
 * 1. 블랙리스트 필터: 이 클릭 target의 blacklist에 포함된 entry를 제외
 * 2. text_only_changed 검사: 필터 후 남은 entry가 모두 TEXT_CHANGED면 프로모션 변경으로 판단
 *
 * 판정 중 throwable 발생 시 hasResponse=false, reason="funnel_error"
 */
internal class ResponseFunnel(
    private val noiseManager: NoiseManager
) {

    data class FunnelResult(
        val hasResponse: Boolean,
        val reason: String,
        val remainingEntries: Int,
        val originalEntries: Int,
        val textOnlyChanged: Boolean = false,
        val filteredEntries: List<FilteredEntryInfo> = emptyList()
    )

    data class FilteredEntryInfo(
        val idName: String,
        val changeType: String,
        val filterReason: String   // "view_blacklisted", "container_blacklisted"
    )

    /**
     * diff 결과를 판정합니다.
     *
     * @param diffResult DiffEngine.diff()가 반환한 결과
     * @param viewHash clickTargetViewHash (View identity)
     * @param exemptContainerHash 블랙리스트 면제용 container hash (MIN_VALUE이면 면제 없음)
     * @param extraHash 추가 해시 — 0이 아니고 viewHash와 다를 때만 사용
     * @return FunnelResult with hasResponse판정 + 필터 통계
     */
    fun evaluate(diffResult: DiffResult, viewHash: Int, exemptContainerHash: Int = Int.MIN_VALUE, extraHash: Int = 0): FunnelResult {
        /**
         * Catches Throwable so that evaluate never throws. Any failure counts as no response, but
         * the original entry count is still reported.
         */
        return try {
            evaluateInternal(diffResult, viewHash, exemptContainerHash, extraHash)
        } catch (e: Throwable) {
            FunnelResult(
                hasResponse = false,
                reason = "funnel_error",
                remainingEntries = 0,
                originalEntries = diffResult.entries.size
            )
        }
    }

    private fun evaluateInternal(diffResult: DiffResult, viewHash: Int, exemptContainerHash: Int, extraHash: Int): FunnelResult {
        val entries = diffResult.entries
        // An empty diff returns before any blacklist lookup is made.
        if (entries.isEmpty()) {
            return FunnelResult(
                hasResponse = false,
                reason = "no_diff",
                remainingEntries = 0,
                originalEntries = 0
            )
        }

        // 조회할 해시 목록 구성 (view hash + extra hash)
        val hashesToCheck = mutableListOf(viewHash)
        // Zero means no extra hash. A value equal to viewHash is skipped so the same blacklist is
        // not checked twice.
        if (extraHash != 0 && extraHash != viewHash) hashesToCheck.add(extraHash)

        // 1단계: 블랙리스트 필터
        val (filteredEntries, filteredInfos) = funnelBlacklistFilter(entries, hashesToCheck, exemptContainerHash)

        // 2단계: text_only_changed 판정
        if (filteredEntries.isNotEmpty() && filteredEntries.all { it.changeType == ChangeType.TEXT_CHANGED }) {
            // This check runs before has_changes. Entries that survive the filter but are all
            // TEXT_CHANGED still give no response.
            return FunnelResult(
                hasResponse = false,
                reason = "text_only_changed",
                remainingEntries = filteredEntries.size,
                originalEntries = entries.size,
                textOnlyChanged = true
            )
        }

        // 3단계: 필터 후에도 유의미한 변경 있음 → true
        return if (filteredEntries.isNotEmpty()) {
            FunnelResult(
                hasResponse = true,
                reason = "has_changes(${filteredEntries.size})",
                remainingEntries = filteredEntries.size,
                originalEntries = entries.size
            )
        } else {
            // Only this branch reports which entries the blacklist removed.
            FunnelResult(
                hasResponse = false,
                reason = "all_filtered",
                remainingEntries = 0,
                originalEntries = entries.size,
                filteredEntries = filteredInfos
            )
        }
    }

    /**
     * 1단계: 블랙리스트 필터
     *
     * 각 DiffEntry에 대해:
     * 1. entry.baseViewHash로 blacklist 체크 → 포함되면 제거
     * 2. entry.ancestorContainerHash로 blacklist 체크 → 포함되면 제거 (단, 면제 container면 통과)
     * 3. 검사 중 throwable 발생 시 → fail-open (entry 통과)
     * 4. blacklist 데이터 없음 → fail-open (모든 entry 통과)
     *
     * @return Pair(필터 후 유의미한 entry 목록, 필터링으로 제거된 entry 정보 목록)
     */
    private fun funnelBlacklistFilter(
        entries: List<DiffEntry>,
        hashesToCheck: List<Int>,
        exemptHash: Int
    ): Pair<List<DiffEntry>, List<FilteredEntryInfo>> {
        // blacklist 데이터 없음 → fail-open (모든 후보 자격 부여)
        if (!noiseManager.hasBlacklistDataForAny(hashesToCheck)) {
            // When none of the hashes has blacklist data, every entry passes unchanged to the
            // later stages.
            return Pair(entries, emptyList())
        }

        val filteredEntries = ArrayList<DiffEntry>()
        val filteredInfos = ArrayList<FilteredEntryInfo>()

        for (entry in entries) {
            try {
                // The view check comes first, so an entry matching both rules is reported as
                // view_blacklisted. MIN_VALUE means there is no ancestor container. An entry
                // inside the exempt container is never dropped by the container rule.
                val filterReason: String? = when {
                    // entry의 view 자체가 blacklist에 포함됨
                    noiseManager.isBlacklistedInAny(hashesToCheck, entry.baseViewHash) -> "view_blacklisted"

                    // entry가 blacklist된 스크롤 컨테이너 내부에서 발견됨
                    entry.ancestorContainerHash != Int.MIN_VALUE &&
                            noiseManager.isBlacklistedInAny(hashesToCheck, entry.ancestorContainerHash) &&
                            // 면제 container 내부 entry는 통과
                            (exemptHash == Int.MIN_VALUE || entry.ancestorContainerHash != exemptHash) -> "container_blacklisted"

                    else -> null
                }

                if (filterReason != null) {
                    filteredInfos.add(resolveFilteredEntry(entry, filterReason))
                } else {
                    filteredEntries.add(entry)
                }
            } catch (e: Throwable) {
                // A failure on one entry keeps that entry, and the loop goes on with the rest.
                filteredEntries.add(entry) // fail-open
            }
        }

        return Pair(filteredEntries, filteredInfos)
    }

    // id 이름이 없을 때 id 값을 16진 문자열로 표시
    private fun idValueFallback(idValue: Int?): String =
        if (idValue != null && idValue != -1) "0x${Integer.toHexString(idValue)}" else "no_id"

    private fun resolveFilteredEntry(entry: DiffEntry, reason: String): FilteredEntryInfo {
        // Uses afterState, or beforeState when afterState is null, to find an id value.
        val relevantState = entry.afterState ?: entry.beforeState
        val informative = entry.idName ?: idValueFallback(relevantState?.idValue)
        return FilteredEntryInfo(
            idName = informative,
            changeType = entry.changeType.name,
            filterReason = reason
        )
    }

}

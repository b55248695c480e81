package com.telvilia.mobile.common.clickhook.internal

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.callback.ChangeType
import com.telvilia.mobile.common.clickhook.callback.DiffEntry
import com.telvilia.mobile.common.clickhook.callback.DiffResult
import com.telvilia.mobile.common.clickhook.callback.TextChangeInfo
import com.telvilia.mobile.common.clickhook.callback.ViewState
import com.telvilia.mobile.common.clickhook.callback.ViewTreeDiff
import com.telvilia.mobile.common.clickhook.callback.ViewTreeSnapshot
import com.telvilia.mobile.common.clickhook.config.ClickHookConfig
import com.telvilia.mobile.common.clickhook.provider.ViewTraverser
import java.util.ArrayDeque
import kotlin.math.min

/**
 * View 트리 스택 기반 DFS 순회 구현체.
 *
 * 순회 제한:
 * - MAX_DEPTH: 최대 순회 깊이
 * - MAX_VIEW_COUNT: 최대 순회 View 수
 * - MAX_TRAVERSE_TIME_MS: 최대 순회 시간
 * - MEMORY_CHECK_INTERVAL: 32회마다 메모리 상태 확인
 */
class DefaultViewTraverser : ViewTraverser {

    /** JVM 힙 메모리 부족 여부 체크 (순회 중 주기적 확인). 기본값 false. */
    @Volatile
    var jvmHeapLowChecker: () -> Boolean = { false }

    /**
     * 스냅샷 제외 뷰 클래스명 집합.
     * 이 집합에 포함된 View 및 그 하위 트리는 캡처에서 제외된다.
     */
    @Volatile
    var snapshotViewBlacklist: Set<String> = ClickHookConfig.DEFAULT_SNAPSHOT_VIEW_BLACKLIST.toSet()

    /** 힙 부족으로 비교를 중단했을 때 반환하는 변화 없음 결과. */
    private val emptyDiff = ViewTreeDiff(
        hasStructuralChange = false,
        hasDepthChange = false,
        hasWidthChange = false,
        hasCountChange = false,
        pureAddedCount = 0,
        pureRemovedCount = 0,
        movedOrStateChangedCount = 0,
        hasTextChange = false,
        textChanges = emptyList()
    )

    /**
     * Any failure yields an empty snapshot with zero counts instead of propagating.
     */
    override fun captureSnapshot(root: View): ViewTreeSnapshot {
        return try {
            captureSnapshotInternal(root)
        } catch (e: Throwable) {
            createEmptySnapshot()
        }
    }

    override fun captureSnapshotMap(root: View): HashMap<Int, ViewState> {
        return try {
            captureSnapshotMapInternal(root)
        } catch (e: Throwable) {
            HashMap()
        }
    }

    /**
     * On failure the result reports no change at all.
     */
    override fun diff(before: ViewTreeSnapshot, after: ViewTreeSnapshot): ViewTreeDiff {
        return try {
            diffInternal(before, after)
        } catch (e: Throwable) {
            ViewTreeDiff(
                hasStructuralChange = false,
                hasDepthChange = false,
                hasWidthChange = false,
                hasCountChange = false,
                pureAddedCount = 0,
                pureRemovedCount = 0,
                movedOrStateChangedCount = 0,
                hasTextChange = false,
                textChanges = emptyList()
            )
        }
    }

    override fun diffAndCaptureSnapshotMap(
        root: View,
        baselineMap: HashMap<Int, ViewState>,
        onChanged: (baseHash: Int, ancestorContainerHash: Int) -> Unit
    ): HashMap<Int, ViewState> {
        // On failure an empty map is returned and onChanged may already have been called for some
        // Views.
        return try {
            diffAndCaptureSnapshotMapInternal(root, baselineMap, onChanged)
        } catch (e: Throwable) {
            HashMap()
        }
    }

    /**
     * On failure no entries are returned. beforeCount keeps the baseline size and afterCount is 0.
     */
    override fun diffWithEntries(root: View, beforeMap: HashMap<Int, ViewState>): DiffResult {
        return try {
            diffWithEntriesInternal(root, beforeMap)
        } catch (e: Throwable) {
            DiffResult(
                entries = emptyList(),
                totalBeforeCount = beforeMap.size,
                totalAfterCount = 0,
                timestamp = System.currentTimeMillis()
            )
        }
    }

    /**
     * 스택 기반 DFS 순회 프레임.
     * ArrayDeque로 스택 동작을 구현한다.
     *
     * adapterPosition: ViewHolder 재활용 시 동일 View 구분
     * indexInParent: 형제 인덱스 보존
     * ancestorContainerHash: 조상 동적 컨테이너 해시 전파
     */
    private class TraverseFrame(
        val view: View,
        val depth: Int,
        val indexInParent: Int,
        val adapterPosition: Int,
        val ancestorContainerHash: Int
    )

    // ── 내부 구현 ────────────────────────────────────────────────────────────────

    private fun captureSnapshotInternal(view: View): ViewTreeSnapshot {
        val states = mutableListOf<ViewState>()
        val widthAtDepth = mutableMapOf<Int, Int>()
        var maxDepth = 0
        var visibleCount = 0
        var clickableCount = 0

        val isLowMemory = traverseInternal(view) { v, depth, idx, adapterPos ->
            if (states.size >= MAX_VIEW_COUNT) return@traverseInternal
            val state = captureViewStateInternal(v, depth, idx, adapterPos)
            states.add(state)
            if (depth > maxDepth) maxDepth = depth
            widthAtDepth[depth] = (widthAtDepth[depth] ?: 0) + 1
            if (state.isVisible) visibleCount++
            if (state.isClickable) clickableCount++
        }

        // 낮은 메모리 감지 시 내부 리스트 명시적 해제 → 빈 스냅샷 반환
        if (isLowMemory) {
            states.clear()
            widthAtDepth.clear()
            return createEmptySnapshot()
        }

        /**
         * maxWidth is the busiest depth level. For example, depth counts {0:1, 1:3, 2:5} give 5.
         */
        val maxWidth = try { widthAtDepth.values.maxOrNull() ?: 0 } catch (e: Throwable) { 0 }

        return ViewTreeSnapshot(
            timestamp = System.currentTimeMillis(),
            viewStates = states,
            maxDepth = maxDepth,
            maxWidth = maxWidth,
            totalViewCount = states.size,
            visibleViewCount = visibleCount,
            clickableViewCount = clickableCount
        )
    }

    private fun captureSnapshotMapInternal(view: View): HashMap<Int, ViewState> {
        val map = HashMap<Int, ViewState>()
        val isLowMemory = traverseWithContainerInternal(view) { v, depth, idx, adapterPos, containerHash ->
            if (v is WebView) return@traverseWithContainerInternal // WebView는 제외
            val state = captureViewStateInternal(v, depth, idx, adapterPos, containerHash)
            // Keys are the position-mixed hash. If two states end up with the same hash, the later
            // one overwrites the earlier.
            map[state.hash] = state
        }
        if (isLowMemory) { map.clear(); return HashMap() }
        return map
    }

    /**
     * View 하나를 ViewState로 변환한다.
     *
     * ViewHolder 재활용 시 동일 recycled View가 서로 다른 논리적 행에 재사용될 경우
     * adapterPosition이 다르면 ViewState.hash를 XOR로 변환하여 해시 충돌을 해소한다.
     * adapterPosition = -1 (일반 레이아웃) 시 identityHashCode를 그대로 사용한다.
     * XOR(System.identityHashCode(v), adapterPosition * 31) — 동일 View라도 위치가 달라지면 다른 키.
     */
    private fun captureViewStateInternal(
        view: View,
        depth: Int,
        indexInParent: Int,
        adapterPosition: Int,
        ancestorContainerHash: Int = NO_CONTAINER
    ): ViewState {
        // adapterPosition 기반 XOR 해시 — ViewHolder 재활용 구분
        val baseHash = System.identityHashCode(view)
        // Adapter children get a per-position key. For example, position 2 XORs in 62, so a
        // recycled View shown at another row maps to a different entry. Position 0 XORs in 0 and
        // keeps the plain identity hash. Only positions >= 0 are mixed in; -1 means the View is
        // not inside an adapter item.
        val hash = if (adapterPosition >= 0) baseHash xor (adapterPosition * 31) else baseHash
        val idValue = view.id
        val width = view.width
        val height = view.height
        val left = view.left
        val top = view.top
        val right = view.right
        val bottom = view.bottom

        // A null text and any View that is not a TextView both map to textHash 0, so they look the
        // same.
        val textHash = if (view is TextView) view.text?.hashCode() ?: 0 else 0
        val childCount = if (view is ViewGroup) view.childCount else 0
        val isChecked = if (view is Checkable) view.isChecked else false

        val flags = ViewState.buildFlags(
            isVisible = view.visibility == View.VISIBLE,
            isSelected = view.isSelected,
            isEnabled = view.isEnabled,
            isClickable = view.isClickable,
            isFocused = view.isFocused,
            isChecked = isChecked
        )

        val backgroundFp = computeBackgroundFingerprint(view.background)

        return ViewState(
            hash = hash,
            baseHash = baseHash,
            idValue = idValue,
            textHash = textHash,
            flags = flags,
            backgroundFingerprint = backgroundFp,
            width = width,
            height = height,
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            indexInParent = indexInParent,
            depth = depth,
            childCount = childCount,
            ancestorContainerHash = ancestorContainerHash
        )
    }

    /** Drawable을 안전하게 정수 지문으로 변환한다. 예외 발생 시 identityHashCode 반환. */
    private fun computeBackgroundFingerprint(drawable: Drawable?): Int {
        // A missing background always maps to 0.
        if (drawable == null) return 0
        return try {
            // Drawable의 identityHashCode를 기반으로 지문 생성 (ColorDrawable은 색상 포함)
            val hc = System.identityHashCode(drawable)
            if (drawable is ColorDrawable) {
                // For a ColorDrawable the color is folded in, so a color change on the same
                // instance changes the fingerprint. Int overflow wraps, which is harmless for a
                // fingerprint.
                hc * 31 + drawable.color
            } else {
                hc
            }
        } catch (e: Throwable) {
            System.identityHashCode(drawable)
        }
    }

    private fun createEmptySnapshot() = ViewTreeSnapshot(
        timestamp = System.currentTimeMillis(),
        viewStates = emptyList(),
        maxDepth = 0,
        maxWidth = 0,
        totalViewCount = 0,
        visibleViewCount = 0,
        clickableViewCount = 0
    )

    /**
     * 단일 순회 스냅샷 캡처 + 기준선 비교를 동시 수행한다.
     * traverseWithContainerInternal 1회 호출로 스냅샷 캡처와 변화 감지를 통합한다.
     */
    private fun diffAndCaptureSnapshotMapInternal(
        view: View,
        baselineMap: HashMap<Int, ViewState>,
        onChanged: (baseHash: Int, ancestorContainerHash: Int) -> Unit
    ): HashMap<Int, ViewState> {
        val currentMap = HashMap<Int, ViewState>()

        // 단일 순회에서 스냅샷 생성과 동시에 기준선 대조
        val isLowMemory = traverseWithContainerInternal(view) { v, depth, idx, adapterPos, containerHash ->
            if (v is WebView) return@traverseWithContainerInternal

            val state = captureViewStateInternal(v, depth, idx, adapterPos, containerHash)
            currentMap[state.hash] = state

            val base = baselineMap[state.hash]
            // 신규 추가 View 또는 상태 변경이 감지되면 즉시 콜백 호출
            if (base == null || (ViewState.detectChangeType(base, state) != null)) {
                // baseHash와 ancestorContainerHash를 콜백으로 전달하여 변경 스코프 식별
                onChanged(state.baseHash, state.ancestorContainerHash)
            }
        }

        // 메모리 부족 시 정리
        if (isLowMemory) { currentMap.clear(); return HashMap() }

        // 순수 삭제된 View 감지 (기준선에는 존재하나 현재 화면에서 사라진 경우)
        // 삭제된 View의 baseHash와 ancestorContainerHash를 콜백으로 전달
        for ((hash, beforeState) in baselineMap) {
            // A baseline View that was not visited this pass is reported as removed. This includes
            // Views hidden, beyond MAX_DEPTH, or past the count or time limits.
            if (!currentMap.containsKey(hash)) {
                onChanged(beforeState.baseHash, beforeState.ancestorContainerHash)
            }
        }
        return currentMap
    }

    private fun diffInternal(before: ViewTreeSnapshot, after: ViewTreeSnapshot): ViewTreeDiff {
        val textChanges = mutableListOf<TextChangeInfo>()

        // 1. 기본 수치 변화 체크
        val hasDepthChange = before.maxDepth != after.maxDepth
        val hasWidthChange = before.maxWidth != after.maxWidth
        // Step 1 compares summary counts before any per-view work. If any count differs, the
        // result returns at once and the added, removed and moved counts stay 0.
        val hasCountChange = !(before.totalViewCount == after.totalViewCount &&
                before.visibleViewCount == after.visibleViewCount &&
                before.clickableViewCount == after.clickableViewCount)

        if (hasDepthChange || hasWidthChange || hasCountChange) {
            return ViewTreeDiff(
                hasStructuralChange = true,
                hasDepthChange = hasDepthChange,
                hasWidthChange = hasWidthChange,
                hasCountChange = hasCountChange,
                pureAddedCount = 0,
                pureRemovedCount = 0,
                movedOrStateChangedCount = 0,
                hasTextChange = false,
                textChanges = emptyList()
            )
        }

        // 2. Pure Added / Removed 감지
        val beforeHashes = HashSet<Int>(before.viewStates.size)
        // HashSets collapse duplicate hashes, so the added and removed counts compare distinct
        // keys, not list entries.
        for (s in before.viewStates) beforeHashes.add(s.hash)
        val afterHashes = HashSet<Int>(after.viewStates.size)
        for (s in after.viewStates) afterHashes.add(s.hash)

        // 힙 부족 시 HashSet 명시적 해제 후 변화 없음 결과 반환
        if (jvmHeapLowChecker()) {
            beforeHashes.clear()
            afterHashes.clear()
            return emptyDiff
        }

        var pureAddedCount = 0
        var pureRemovedCount = 0
        for (hash in afterHashes) if (hash !in beforeHashes) pureAddedCount++
        for (hash in beforeHashes) if (hash !in afterHashes) pureRemovedCount++

        if (pureAddedCount > 0 || pureRemovedCount > 0) {
            return ViewTreeDiff(
                hasStructuralChange = true,
                hasDepthChange = false,
                hasWidthChange = false,
                hasCountChange = false,
                pureAddedCount = pureAddedCount,
                pureRemovedCount = pureRemovedCount,
                movedOrStateChangedCount = 0,
                hasTextChange = false,
                textChanges = emptyList()
            )
        }

        // 3. 개별 View 속성(Text, 좌표, Flags, Background, ChildCount) 비교
        // 인덱스 기반 직접 접근, 32회 간격으로 힙 상태 확인 후 부족 시 조기 종료
        var movedOrStateChanged = 0
        // Views are compared by position in the list. When totalViewCount equals the list size,
        // step 1 has already made both sizes equal, so minSize covers every entry.
        val minSize = min(before.viewStates.size, after.viewStates.size)
        for (i in 0 until minSize) {
            // The heap is checked at i = 32, 64 and so on. If it runs low, the partial result is
            // dropped and the call reports no change.
            if ((i and 31) == 0 && i > 0 && jvmHeapLowChecker()) {
                // 힙 부족 — textChanges clear 후 변화 없음 결과 반환
                textChanges.clear()
                return emptyDiff
            }
            val bState = before.viewStates[i]
            val aState = after.viewStates[i]

            // 텍스트 변경 분석
            if (bState.textHash != aState.textHash) {
                textChanges.add(
                    TextChangeInfo(
                        viewIdValue = bState.idValue,
                        oldTextHash = bState.textHash,
                        newTextHash = aState.textHash,
                        depth = bState.depth,
                        indexInParent = bState.indexInParent
                    )
                )
            }

            // A changed hash at the same index means a different View, or a different adapter
            // position, now sits in that slot. This counts the same as a state change.
            if (bState.hash != aState.hash || hasStateChanged(bState, aState)) {
                movedOrStateChanged++
            }
        }

        if (movedOrStateChanged > 0) {
            return ViewTreeDiff(
                hasStructuralChange = true,
                hasDepthChange = false,
                hasWidthChange = false,
                hasCountChange = false,
                pureAddedCount = 0,
                pureRemovedCount = 0,
                movedOrStateChangedCount = movedOrStateChanged,
                hasTextChange = false,
                textChanges = textChanges
            )
        }

        // 구조적 동일성 확인
        return ViewTreeDiff(
            hasStructuralChange = false,
            hasDepthChange = false,
            hasWidthChange = false,
            hasCountChange = false,
            pureAddedCount = 0,
            pureRemovedCount = 0,
            movedOrStateChangedCount = 0,
            hasTextChange = textChanges.isNotEmpty(),
            textChanges = textChanges
        )
    }

    private fun diffWithEntriesInternal(view: View, beforeMap: HashMap<Int, ViewState>): DiffResult {
        val entries = mutableListOf<DiffEntry>()
        val seenHashes = HashSet<Int>(beforeMap.size)
        var afterCount = 0

        // 현재 순회에서 이전 상태와 대조하여 변경 사항을 찾음
        val isLowMemory = traverseWithContainerInternal(view) { v, depth, idx, adapterPos, containerHash ->
            if (v is WebView) return@traverseWithContainerInternal
            // Once MAX_DIFF_ENTRIES is reached, later Views are neither compared nor added to
            // seenHashes. The removal loop stops at the same cap, so unvisited Views are not
            // reported as removed.
            if (entries.size >= MAX_DIFF_ENTRIES) return@traverseWithContainerInternal

            val currentState = captureViewStateInternal(v, depth, idx, adapterPos, containerHash)
            // afterCount counts only Views visited before the entry cap was reached, not the full
            // current tree.
            afterCount++
            val baseHash = System.identityHashCode(v) // identityHashCode는 베이스 해시(인스턴스 기준)

            val beforeState = beforeMap[currentState.hash]
            if (beforeState == null) {
                // 추가된 View 식별 (리소스 엔트리 이름 전달)
                var roughNodeName: String? = null
                // getResourceEntryName throws for ids with no resource entry. Any failure leaves
                // roughNodeName null.
                try { if (currentState.idValue != -1) roughNodeName = runCatching { v.resources?.getResourceEntryName(currentState.idValue) }.getOrNull() } catch (e: Throwable) {}

                entries.add(
                    DiffEntry(
                        viewHash = currentState.hash,
                        baseViewHash = baseHash,
                        beforeState = null,
                        afterState = currentState,
                        changeType = ChangeType.ADDED,
                        ancestorContainerHash = containerHash,
                        idName = roughNodeName
                    )
                )
            } else {
                // 기존 View 변경 확인
                seenHashes.add(currentState.hash)
                val changeType = ViewState.detectChangeType(beforeState, currentState)
                if (changeType != null) {
                    var roughNodeName: String? = null
                    try { if (currentState.idValue != -1) roughNodeName = runCatching { v.resources?.getResourceEntryName(currentState.idValue) }.getOrNull() } catch (e: Throwable) {}

                    entries.add(
                        DiffEntry(
                            viewHash = currentState.hash,
                            baseViewHash = baseHash,
                            beforeState = beforeState,
                            afterState = currentState,
                            changeType = changeType,
                            ancestorContainerHash = containerHash,
                            idName = roughNodeName
                        )
                    )
                }
            }
        }

        // 순회 중 힙 부족이 감지되면 빈 결과를 반환한다.
        if (isLowMemory) {
            // 내부 리스트 명시적 해제 후 빠른 반환
            entries.clear()
            seenHashes.clear()
            // Heap low returns no entries, the same shape as the failure path in diffWithEntries.
            return DiffResult(emptyList(), beforeMap.size, 0, System.currentTimeMillis())
        }

        // 삭제된 View 식별 (Before에는 있었으나 After 순회 중 사라진 경우)
        for ((hash, beforeState) in beforeMap) {
            if (entries.size >= MAX_DIFF_ENTRIES) break
            // A View is reported as removed when its hash was absent from this pass. The cause can
            // be that it is gone, hidden, or moved to another adapter position, which changes its
            // hash.
            if (!seenHashes.contains(hash)) {
                entries.add(
                    DiffEntry(
                        viewHash = hash,
                        baseViewHash = beforeState.baseHash,
                        beforeState = beforeState,
                        afterState = null,
                        changeType = ChangeType.REMOVED,
                        ancestorContainerHash = beforeState.ancestorContainerHash
                    )
                )
            }
        }

        return DiffResult(entries, beforeMap.size, afterCount, System.currentTimeMillis())
    }

    /**
     * 스택 기반 DFS 트리 순회 (단순 변경 감지용).
     *
     * @param callback (view, depth, indexInParent, adapterPosition) 을 전달
     * @return 메모리 부족으로 인해 조기 종료되었는지 여부
     */
    private fun traverseInternal(
        view: View,
        callback: (view: View, depth: Int, indexInParent: Int, adapterPosition: Int) -> Unit
    ): Boolean = traverseWithContainerInternal(view) { v, depth, idx, adapterPos, _ ->
        callback(v, depth, idx, adapterPos)
    }

    /**
     * 스택 기반 DFS 순회.
     * 정지 조건: viewCount >= MAX_VIEW_COUNT | elapsed > MAX_TRAVERSE_TIME_MS | 힙 부족
     * depth > MAX_DEPTH, 보이지 않는 View, 블랙리스트 View는 하위 트리까지 건너뛴다.
     *
     * 현재 View가 동적 컨테이너이면 identityHashCode(현재 View)를, 아니면 부모에서 전달된 값을
     * 자식 프레임의 ancestorContainerHash로 전파한다.
     *
     * @param callback (view, depth, indexInParent, adapterPosition, ancestorContainerHash) 을 전달
     * @return 메모리 부족으로 인해 조기 종료되었는지 여부
     */
    private fun traverseWithContainerInternal(
        view: View,
        callback: (view: View, depth: Int, indexInParent: Int, adapterPosition: Int, ancestorContainerHash: Int) -> Unit
    ): Boolean {
        val startTime = System.currentTimeMillis()
        val stack = ArrayDeque<TraverseFrame>()
        stack.push(TraverseFrame(view, 0, 0, -1, NO_CONTAINER))
        var viewCount = 0

        while (stack.isNotEmpty()) {
            if (viewCount >= MAX_VIEW_COUNT) break
            // 64뷰마다 경과 시간 확인
            if ((viewCount and 0b111111) == 0 &&
                System.currentTimeMillis() - startTime > MAX_TRAVERSE_TIME_MS) break

            // 메모리 상태 주기적 확인 (MEMORY_CHECK_INTERVAL회마다) — 힙 부족 감지 시 순회 즉시 중단
            if ((viewCount and (MEMORY_CHECK_INTERVAL - 1)) == 0 && viewCount > 0) {
                if (jvmHeapLowChecker()) {
                    return true
                }
            }

            val frame = stack.pop()
            val currentView = frame.view
            val currentDepth = frame.depth
            val currentAdapterPos = frame.adapterPosition

            // viewCount counts every popped frame, including views skipped below for depth,
            // visibility or the blacklist. Skipped views still use up the MAX_VIEW_COUNT budget.
            viewCount++

            if (currentDepth > MAX_DEPTH) continue
            // A hidden View is skipped before its children are pushed, so its whole subtree is
            // left out of the result.
            if (!currentView.isShown) continue
            // 스냅샷 제외 블랙리스트 — 해당 클래스의 View와 하위 트리 전체를 건너뜀
            if (currentView.javaClass.name in snapshotViewBlacklist) continue

            // 현재 View가 동적 컨테이너면 자신의 해시를, 아니면 조상 컨테이너 해시를 전파
            val containerHash = if (NoiseSampler.isDynamicContainer(currentView)) {
                System.identityHashCode(currentView)
            } else {
                frame.ancestorContainerHash
            }

            // 콜백 예외가 순회를 중단시키지 않도록 무시
            try {
                callback(currentView, currentDepth, frame.indexInParent, currentAdapterPos, containerHash)
            } catch (e: Throwable) {
            }

            if (currentView is ViewGroup) {
                val group = currentView
                val childCount = group.childCount
                if (childCount > 0) {
                    val cappedChildCount = if (childCount > CHILD_CAPACITY) CHILD_CAPACITY else childCount
                    val childDepth = currentDepth + 1
                    val isAdapterParent = group is RecyclerView || group is AdapterView<*>
                    // Children are pushed from last to first, so child 0 is popped first. Views
                    // are therefore visited in pre-order, left to right, which gives the stable
                    // order the index-based comparison in diffInternal relies on.
                    for (i in cappedChildCount - 1 downTo 0) {
                        // 스택 크기가 MAX_VIEW_COUNT에 도달하면 자식 추가 중단
                        if (stack.size >= MAX_VIEW_COUNT) break
                        val child = group.getChildAt(i) ?: continue
                        // Only direct children of a RecyclerView or AdapterView look up their own
                        // position. Deeper descendants inherit currentAdapterPos, so the whole
                        // item subtree shares one position.
                        val adapterPos = if (isAdapterParent) {
                            getAdapterPositionForChild(group, child)
                        } else {
                            currentAdapterPos
                        }
                        stack.push(TraverseFrame(child, childDepth, i, adapterPos, containerHash))
                    }
                }
            }
        }
        return false
    }

    /**
     * ViewGroup의 자식 뷰에서 어댑터 위치를 안전하게 추출.
     * RecyclerView / AdapterView에서 ViewHolder 재활용 구분 목적.
     * 예외 발생 시 -1 반환.
     */
    private fun getAdapterPositionForChild(group: ViewGroup, child: View): Int {
        return try {
            when (group) {
                is RecyclerView -> {
                    val pos = group.getChildAdapterPosition(child)
                    // NO_POSITION is normalized to -1 so it matches the "no adapter" value used
                    // for hash mixing.
                    if (pos == RecyclerView.NO_POSITION) -1 else pos
                }
                is AdapterView<*> -> {
                    val pos = group.getPositionForView(child)
                    if (pos == AdapterView.INVALID_POSITION) -1 else pos
                }
                else -> -1
            }
        } catch (e: Throwable) { -1 }
    }

    private fun hasStateChanged(before: ViewState, after: ViewState): Boolean {
        return before.flags != after.flags ||
                before.backgroundFingerprint != after.backgroundFingerprint ||
                before.width != after.width ||
                before.height != after.height ||
                before.left != after.left ||
                before.top != after.top ||
                before.right != after.right ||
                before.bottom != after.bottom ||
                before.childCount != after.childCount
    }

    companion object {
        private const val MAX_DEPTH = 500
        private const val MAX_VIEW_COUNT = 2000
        /**
         * This is larger than MAX_VIEW_COUNT, so in practice the stack cap limits children first.
         */
        private const val CHILD_CAPACITY = 5000  // ViewGroup당 순회할 최대 자식 수
        private const val MAX_TRAVERSE_TIME_MS = 500L
        private const val MEMORY_CHECK_INTERVAL = 32
        private const val MAX_DIFF_ENTRIES = 50
        // 컨테이너 컨텍스트 없음 — ViewState.ancestorContainerHash 기본값
        private const val NO_CONTAINER: Int = Int.MIN_VALUE
    }
}

package com.telvilia.mobile.commonui.util

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.google.gson.Gson

/**
 * TTI 계측용 화면 스냅샷 수집기
 *
 * 1. 화면에서 view tree를 순회하며, 보이는 "leaf" View를 순회 순서대로 수집
 * 2. 각 leaf View의 이름, 타입, 숨김 여부, 크기 여부를 기록
 * 3. 최종적으로 SnapshotScreen 구조로 JSON 직렬화
 *
 * 출력 형태:
 * {"domainPageName":"pageName","domainPageArea":[{"viewName":"...","isHidden":...,...}]}
 */
@SuppressLint("CoupangRestrictedPackage")
object TTISnapshotCollector {
    /**
     * Only these keys are copied from the exposure schema's mandatory map.
     */
    private val crmKeys = setOf(
        "crmPlacementId",
        "crmCampaignSubgroupId",
        "crmCid",
        "segmentId",
    )

    const val PAGE_SNAP_SHOT = "pageSnapshot"
    const val PAGE_SNAP_SHOT_TIME = "pageSnapshotTime"
    /**
     * The match is on the exact simple name, so only plain View instances are dropped and
     * subclasses are kept.
     */
    private val excludedViewNames = setOf("View")

    fun collectLayerViews(root: View, catchingFrameworkViewClassNames: Set<String>?): List<View> {
        // Passing true lets a root that sits inside a RecyclerView still be expanded. If the root
        // is not visible, the result is an empty list.
        val layer = root.buildLayerSnapshot(true) ?: return emptyList()
        // The root layer itself is never collected; only leaves beneath it are.
        return layer.subLayers?.collectLeafSnapshots(catchingFrameworkViewClassNames) ?: emptyList()
    }

    fun collectCrmParams(vo: LoggingVO?): Map<String, Any?> {
        val crmParams = mutableMapOf<String, Any?>()
        vo?.exposureSchema?.let { schema ->
            crmKeys.forEach { key ->
                if (schema.mandatory.containsKey(key)) {
                    crmParams[key] = schema.mandatory[key]
                }
            }
        }
        return crmParams
    }

    /**
     * 화면 트리를 순회하며 JSON 문자열로 직렬화.
     * RecyclerView 자체는 결과에서 제외되고, 그 직계 자식 뷰가 수집된다.
     *
     * @param root 트리 수집의 시작점
     * @param pageName JSON 최상단의 도메인 페이지 이름
     * @param catchingFrameworkViewClassNames 프레임워크 뷰처럼 하위 레이어로 펼쳐서 탐색할 뷰의 simple class name 목록
     * @param describe 사용자 정의 view 정보 추출 콜백. null일 경우 기본 RecyclerView item 타입을 viewType으로 사용한다.
     * @return JSON 문자열과 수집 소요 시간(ms)을 담은 Pair
     */
    fun captureSnapshotJson(
        root: View,
        pageName: String,
        catchingFrameworkViewClassNames: Set<String>? = null,
        describe: (View.() -> String?)? = null,
    ): Pair<String, Long> {
        val startTime = SystemClock.elapsedRealtime()
        val domainPageArea = ArrayList<Map<String, Any>>()
        collectLayerViews(root, catchingFrameworkViewClassNames).forEach { v ->
            if (v.getViewSimpleName() !in excludedViewNames) {
                domainPageArea.add(v.describeView(describe))
            }
        }
        val domainPageSnapshot = SnapshotScreen(
            domainPageName = pageName,
            domainPageArea = domainPageArea
        )
        val json = Gson().toJson(domainPageSnapshot)
        // The elapsed time covers tree traversal, view description and Gson serialization.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        return Pair(json, elapsed)
    }
}

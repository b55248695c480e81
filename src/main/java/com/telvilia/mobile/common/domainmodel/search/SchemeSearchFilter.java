package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.SchemePresetVO;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * 스키마 URL 의 쿼리 파라미터로부터 프리셋 필터 값을 해석한다.
 */
public class SchemeSearchFilter {
    private List presets; // 쿼리 파라미터에서 찾을 프리셋 목록
    private List filters; // 선택된 필터 개수를 셀 필터 그룹 목록

    private List resolvedPresets; // 해석 완료 된 프리셋 예제 값 리스트

    private String url; // parsing 대상 URL 이다.

    /**
     * Returns null when the url is empty or there are no presets. Otherwise it returns (preset,
     * query value) pairs.
     */
    public List resolvePresets() {
        if (StringUtil.isEmpty(url) || CollectionUtil.isEmpty(presets)) {
            return null;
        }

        // Only a non-empty result is reused. An empty list is parsed again on every call.
        if (CollectionUtil.isNotEmpty(resolvedPresets)) {
            return resolvedPresets;
        }

        // url 의 query parameters 로부터 쿼리 파라미터에 명시된 필터 정보를 파싱한다.
        final UriProxy uriProxy = UriProxy.parse(url);
        resolvedPresets = new ArrayList<Pair<SchemePresetVO, String>>();
        // presets must hold SchemePresetVO. Null entries, and entries without an id or a query
        // value, are skipped.
        for (SchemePresetVO preset : (List<SchemePresetVO>)presets) {
            if (preset == null) {
                continue;
            }

            if (StringUtil.isNotEmpty(preset.getId())) {
                final String value = uriProxy.getQueryParameter(preset.getId());
                if (StringUtil.isNotEmpty(value)) {
                    // For example, preset id "brand" with url "?brand=abc" yields the pair
                    // (preset, "abc").
                    resolvedPresets.add(new Pair<SchemePresetVO, String>(preset, value));
                }
            }
        }

        return resolvedPresets;
    }

    /**
     * 현재 선택된 필터 값들의 숫자를 카운팅해 리턴한다.
     *
     * @return 카운팅 선택 값
     */
    public int getFilterCount() {
        // Counts the selected values across all groups in filters.
        return CollectionUtil.size(FilterUtil.collectSelectedFromGroups(filters, true));
    }

    /**
     * @param valueType
     *            찾을 프리셋의 값 타입
     *
     * @return 해당 프리셋의 값, 없으면 null
     */
    public String getPresetValue(final String valueType) {
        List<Pair<SchemePresetVO, String>> pairList = resolvePresets();
        if (CollectionUtil.isEmpty(pairList)) {
            return null;
        }
        for (Pair<SchemePresetVO, String> pair : pairList) {
            // valueType must be non-null. The first preset with that value type wins.
            if (valueType.equals(pair.getFirst().getValueType())) {
                return pair.getSecond();
            }
        }
        return null;
    }

    /**
     * @return 선택된 필터가 존재 할 경우 true
     */
    public boolean hasFilters() {
        // Presets resolved from the url are checked first. The selected filter count is consulted
        // only when none resolved.
        return CollectionUtil.isNotEmpty(resolvePresets())
            // 사전적으로 필터링 했던 값들이 존재하는 지 체크.
            || getFilterCount() > 0;
    }

    // ========================
    // setter helpers
    // ========================
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPresets(final List presets) {
        this.presets = presets;
    }
}

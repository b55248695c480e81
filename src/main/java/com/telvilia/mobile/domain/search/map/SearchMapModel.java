/*
 * Holds the fields of the latest search response. update replaces the entities, page key, search
 * id, query info and legends on every call, but matchedCount and totalCount keep the first value
 * they receive. The activity logs matchedCount, so later map moves report the count from the first
 * search.
 */
package com.telvilia.mobile.domain.search.map;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;

import java.util.List;

public class SearchMapModel {
    private QueryInfoVO queryInfo;

    // 총 검색 결과수
    private int matchedCount = -1;

    // 다음 쿼리를 위한 키
    private String nextPageKey;
    // 검색 아이디
    private String searchId;
    private int totalCount = -1;

    // 최종 상품 목록
    private List<CommonListEntity> entities;

    // 지도 필터 아이템 리스트
    private List<MapCategoryTypeVO> mapLegends;

    public List<CommonListEntity> getEntities() {
        return entities;
    }

    public List<MapCategoryTypeVO> getMapLegends() {
        return mapLegends;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public QueryInfoVO getQueryInfo() {
        return queryInfo;
    }

    public String getSearchId() {
        return searchId;
    }

    public void update(DealListVO data) {
        setEntities(data.getDealList());
        setNextPageKey(data.getNextPageKey());
        setSearchId(data.getSearchId());
        setMatchedCount(data.getMatchedCount());
        setTotalCount(data.getTotalCount());
        setQueryInfo(data.getQueryInfoVO());
        setMapLegends(data.getMapLegends());
    }

    public void setEntities(List<CommonListEntity> entities) {
        this.entities = entities;
    }

    public void setMapLegends(List<MapCategoryTypeVO> mapLegends) {
        this.mapLegends = mapLegends;
    }

    /**
     * -1 means not set. Example: the first response gives 120 and a later one gives 35, so 120 is
     * kept; if the first also gave -1, the next value is taken.
     */
    public void setMatchedCount(int matchedCount) {
        if (this.matchedCount == -1) {
            this.matchedCount = matchedCount;
        }
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public void setQueryInfo(QueryInfoVO queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * Same rule as matchedCount: only the first value other than -1 is kept.
     */
    public void setTotalCount(int totalCount) {
        if (this.totalCount == -1) {
            this.totalCount = totalCount;
        }
    }
}

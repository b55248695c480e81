/*
 * Mutable holder for one block of list data: a key for loading the next page, the item entities, a
 * total count, extra and exposed filter groups with an extra filter type, and navigator strings.
 * The chain of constructors each fills the next argument with null, or 0 for totalCount, and ends
 * in the six-argument form that assigns every field except itemMap and exposedFilters, which only
 * their setters set.
 */
package com.telvilia.mobile.common.cache;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

@Deprecated
public class CachedDataVO implements VO {
	private String nextKey;
	private List<ListItemEntity> itemList;
	private Map<Integer, Object> itemMap;
	private int totalCount;
	private List<FilterGroupVO> extraFilters;
	private String extraFilterType;
    private List<String> navigators;

	private List<FilterGroupVO> exposedFilters;

	public CachedDataVO() {
		// The no-argument form leaves every field null and totalCount 0.
		this(null, null);
	}

	public CachedDataVO(String nextKey2, List<ListItemEntity> itemList2) {
		// e.g. new CachedDataVO("k", items) ends as nextKey "k", items, totalCount 0 and null
		// filters, filter type and navigators.
		this(nextKey2, itemList2, 0);
	}

	public CachedDataVO(String nextKey2, List<ListItemEntity> itemList2, int totalCount2) {
		this(nextKey2, itemList2, totalCount2, null);
	}

	public CachedDataVO(String nextKey2, List<ListItemEntity> itemList2, int totalCount2, List<FilterGroupVO> extraFilters2) {
		this(nextKey2, itemList2, totalCount2, extraFilters2, null);
	}

	public CachedDataVO(String nextKey2, List<ListItemEntity> itemList2, int totalCount2, List<FilterGroupVO> extraFilters2, String extraFilterType2) {
    	this(nextKey2, itemList2, totalCount2, extraFilters2, extraFilterType2, null);
    }

    public CachedDataVO(String nextKey2, List<ListItemEntity> itemList2, int totalCount2, List<FilterGroupVO> extraFilters2, String extraFilterType2, List<String> navigators) {
        this.nextKey = nextKey2;
        this.itemList = itemList2;
        this.totalCount = totalCount2;
        this.extraFilters = extraFilters2;
        this.extraFilterType = extraFilterType2;
        // Lists are stored as passed, so later changes to them by the caller show through this
        // object.
        this.navigators = navigators;
    }

    /** 페이지 로딩 키 */
	public String getNextKey() {
		return nextKey;
	}

	/** 페이지 로딩 키 */
	public void setNextKey(String nextKey2) {
		this.nextKey = nextKey2;
	}

	/** 아이템 Entity 리스트 */
	public List<ListItemEntity> getItemList() {
		return itemList;
	}

	/** 아이템 Entity 리스트 */
	public void setItemList(List<ListItemEntity> itemList2) {
		this.itemList = itemList2;
	}

	/** 아이템 Entity 맵 */
	public Map<Integer, Object> getItemMap() {
		// Null until setItemMap is called, since no constructor assigns it.
		return itemMap;
	}

	/** 아이템 Entity 맵 */
	public void setItemMap(Map<Integer, Object> itemMap2) {
		this.itemMap = itemMap2;
	}

	/**
	 * 0 unless a caller passed or set a count.
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount2) {
		this.totalCount = totalCount2;
	}

	/**
	 * 추가 필터
	 */
	public List<FilterGroupVO> getExtraFilters() {
		return extraFilters;
	}

	public void setExtraFilters(List<FilterGroupVO> extraFilters) {
		this.extraFilters = extraFilters;
	}

	/**
	 * 추가 필터 타입
	 */
	public String getExtraFilterType() {
		return extraFilterType;
	}

	public void setExtraFilterType(String extraFilterType) {
		this.extraFilterType = extraFilterType;
	}

	public List<String> getNavigators() {
		return navigators;
	}

	public void setNavigators(List<String> navigators) {
		this.navigators = navigators;
	}

	public List<FilterGroupVO> getExposedFilters() {
		// Null until setExposedFilters is called.
		return exposedFilters;
	}

	public void setExposedFilters(List<FilterGroupVO> exposedFilters) {
		this.exposedFilters = exposedFilters;
	}
}

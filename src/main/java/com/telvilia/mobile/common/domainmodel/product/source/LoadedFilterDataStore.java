/*
 * Keeps the filter groups loaded so far, split into a static list and a dynamic list, and reports
 * whether both have arrived; setLoadedFilterList routes a list to one side by
 * FilterInteractor.Type.
 */
package com.telvilia.mobile.common.domainmodel.product.source;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadedFilterDataStore implements DTO {
    private List<FilterGroupVO> loadedDynamicFilterList;

    private List<FilterGroupVO> loadedStaticFilterList;

    /**
     * Starts both lists empty, so the getters return non-null lists until a setter stores
     * something else.
     */
    public LoadedFilterDataStore() {
        loadedStaticFilterList = new ArrayList<>();
        loadedDynamicFilterList = new ArrayList<>();
    }

    public List<FilterGroupVO> getLoadedDynamicFilterList() {
        return loadedDynamicFilterList;
    }

    public List<FilterGroupVO> getLoadedStaticFilterList() {
        return loadedStaticFilterList;
    }

    /**
     * True only when both lists hold entries; e.g. 3 static groups and 0 dynamic groups gives
     * false.
     */
    public boolean isAllFilterLoaded() {
        return CollectionUtil.isNotEmpty(loadedStaticFilterList) && CollectionUtil.isNotEmpty(loadedDynamicFilterList);
    }

    public void setLoadedDynamicFilterList(final List<FilterGroupVO> loadedDynamicFilterList) {
        this.loadedDynamicFilterList = loadedDynamicFilterList;
    }

    public void setLoadedFilterList(final FilterInteractor.Type type, final List<FilterGroupVO> loadedFilterList) {
        // A Type other than STATIC or DYNAMIC leaves both lists unchanged; a null type throws
        // NullPointerException from the enum switch.
        switch (type) {
            case STATIC:
                setLoadedStaticFilterList(loadedFilterList);
                break;
            case DYNAMIC:
                setLoadedDynamicFilterList(loadedFilterList);
                break;
            default:
                return;
        }
    }

    public void setLoadedStaticFilterList(final List<FilterGroupVO> loadedStaticFilterList) {
        this.loadedStaticFilterList = loadedStaticFilterList;
    }
}

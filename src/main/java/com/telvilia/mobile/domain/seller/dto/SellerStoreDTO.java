/*
 * Holds one page of a seller store response: vendor info, the next page key, total item count,
 * sort options, a filter group, the list view type, list items, request URIs and navigators. It
 * extends CacheDTO and uses the request URL passed to the constructor as its cache key. Three
 * getters reshape stored data for callers: getSortListAsPair turns sort options into name-value
 * pairs, getFilterList splits the single filter group into one group per filter, and
 * getListViewType maps the stored string to a SubViewType with LIST_DEFAULT as fallback.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterViewType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerStoreDTO extends CacheDTO implements DTO {
    private VendorVO vendorVO;
    private String nextPageKey;
    private int itemTotalCount;
    private List<FilterVO> sortList;
    private FilterGroupVO filter;
    private String listViewType;
    private List<ListItemEntity> itemList;
    private RequestUrisVO requestUrisVO;
    private List<String> navigators;

    public SellerStoreDTO(String url) {
        super(url);
    }

    public VendorVO getVendorVO() {
        return vendorVO;
    }

    public void setVendorVO(VendorVO vendorVO) {
        this.vendorVO = vendorVO;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public int getItemTotalCount() {
        return itemTotalCount;
    }

    public void setItemTotalCount(int itemTotalCount) {
        this.itemTotalCount = itemTotalCount;
    }

    public List<ListItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ListItemEntity> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String getCacheKey() {
        // The key is the request URL itself, so two instances built from the same URL produce the
        // same cache key.
        return getRequestUrl();
    }

    public List<FilterVO> getSortList() {
        return sortList;
    }

    public List<NameValuePair> getSortListAsPair() {
        // When CollectionUtil.a holds for sortList, null is returned rather than an empty list, so
        // callers must handle null.
        if(CollectionUtil.a(sortList)) {
            return null;
        }

        List<NameValuePair> list = new ArrayList<>();
        for(FilterVO item : sortList) {
            // The FilterVO value is passed first and its name second; an option named "Newest"
            // with value "new" becomes BasicNameValuePair("new", "Newest").
            list.add(new BasicNameValuePair(item.getValue(), item.getName()));
        }
        return list;
    }

    public void setSortList(List<FilterVO> sortList) {
        this.sortList = sortList;
    }

    public void setFilter(FilterGroupVO filter) {
        this.filter = filter;
    }

    public List<FilterGroupVO> getFilterList() {
        // Unlike getSortListAsPair, every early exit here returns this fresh empty list, never
        // null.
        final List<FilterGroupVO> convertList = new ArrayList<>();
        if(filter == null || CollectionUtil.a(filter.getFilters())) {
            return convertList;
        }

        final String valueType = filter.getValueType();
        final FilterViewType viewType = filter.getViewType();
        // If StringUtil.c holds for the value type or the view type is null, the result is empty
        // even when filters exist, because every output group needs both.
        if(StringUtil.c(valueType) || viewType == null) {
            return convertList;
        }

        for(FilterVO vo : filter.getFilters()) {
            // Each top-level filter becomes its own group named after it, sharing the parent's
            // valueType and viewType and taking the filter's children as its options; a parent
            // with filters A and B yields two groups, A and B.
            FilterGroupVO group = new FilterGroupVO(vo.getName(), valueType, viewType, vo.getChildren());
            convertList.add(group);
        }

        return convertList;
    }

    public RequestUrisVO getRequestUrisVO() {
        return requestUrisVO;
    }

    public void setRequestUrisVO(RequestUrisVO requestUrisVO) {
        this.requestUrisVO = requestUrisVO;
    }

    public List<String> getNavigators() {
        return navigators;
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
    }

    public SubViewType getListViewType() {
        // When StringUtil.d holds for the stored string it is looked up with findSubViewType;
        // otherwise, including when nothing was set, LIST_DEFAULT is returned.
        return StringUtil.d(listViewType) ? SubViewType.findSubViewType(listViewType) : SubViewType.LIST_DEFAULT;
    }

    public void setListViewType(String listViewType) {
        this.listViewType = listViewType;
    }

}

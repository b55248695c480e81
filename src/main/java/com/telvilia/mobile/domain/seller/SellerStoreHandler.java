/*
 * Converts one page of seller store listing data into a SellerStoreDTO tagged with the request id
 * of this handler's httpRequestVO. The paging key, total count, vendor, request URIs, navigators
 * and view type are copied straight across. The extra filter groups are split by their value type
 * into the sort list and the filter group.
 */
package com.telvilia.mobile.domain.seller;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.network.BaseAsyncHandler;
import com.telvilia.mobile.domain.seller.dto.SellerStoreDTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.List;

public class SellerStoreHandler extends BaseAsyncHandler {

    public SellerStoreHandler(HttpRequestVO request) {
        super(request);
    }

    public SellerStoreDTO toSellerStoreDto(DealListVO dist) {
        if (dist == null) {
            return null;
        }
        SellerStoreDTO sellerStoreDto = new SellerStoreDTO(httpRequestVO.getRequestId());

        sellerStoreDto.setNextPageKey(dist.getNextPageKey());
        sellerStoreDto.setItemTotalCount(dist.getTotalCount());

        sellerStoreDto.setVendorVO(dist.getVendor());
        // Groups whose type is neither SORT_KEY nor FILTER_KEY are dropped. When several groups
        // share one type, the last one wins, since each match overwrites the earlier value.
        if (CollectionUtil.isNotEmpty(dist.getExtraFilters())) {
            for (FilterGroupVO vo : dist.getExtraFilters()) {
                if ("SORT_KEY".equals(vo.getValueType())) {
                    sellerStoreDto.setSortList(vo.getFilters());
                } else if ("FILTER_KEY".equals(vo.getValueType())) {
                    sellerStoreDto.setFilter(vo);
                }
            }
        }
        sellerStoreDto.setRequestUrisVO(dist.getRequestUris());
        sellerStoreDto.setNavigators(dist.getNavigators());
        sellerStoreDto.setListViewType(dist.getListViewType());

        List<ListItemEntity> itemList = dist.getEntityList();
        // An empty or missing entity list leaves the DTO's item list at whatever the constructor
        // set.
        if (CollectionUtil.isNotEmpty(itemList)) {
            sellerStoreDto.setItemList(itemList);
        }
        return sellerStoreDto;
    }
}

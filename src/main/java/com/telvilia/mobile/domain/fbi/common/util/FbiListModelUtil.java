/*
 * Copies a DealListVO response into an FbiListModel and groups the raw entities for display
 * through ListItemEntityUtil. bindModel replaces the items and filter data for a first page, and
 * appendPage adds later pages. A static pendingEntity, shared by every model, moves a lone
 * trailing product from a double-grid page to the top of the next page when another page exists.
 * bindModel clears it, so the static state relies on pages of one list arriving in order between
 * bindModel calls.
 */
package com.telvilia.mobile.domain.fbi.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.search.vo.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DealListVO에 FBI 적용하고 감추고 하는 로직.
 */
public class FbiListModelUtil {

    /**
     * Set only by buildEntities when a page that has a next page ends in a one-item double-grid
     * group, and taken by the next buildEntities call.
     */
    private static CommonListEntity pendingEntity;

    /**
     * RawModel 값들을 FbiListModel에 마이그레이션
     *
     * @param model Fbi용 List Model
     * @param vo DealListVO
     */
    public static void bindModel(@NonNull FbiListModel model, @NonNull DealListVO vo) {
        // Drops any item held from a previous list so it is not prepended to this first page.
        pendingEntity = null;

        model.setNextPageKey(vo.getNextPageKey());
        model.setListViewType(CommonViewType.findCommonViewType(vo.getListViewType()));
        model.setTotalCount(vo.getTotalCount());
        model.setTitle(vo.getTitle());
        model.setPostAddToCartUrl(extractPostAddToCartUrl(vo.getRequestUris()));         // requestUris.postAddToCart 경로
        model.setLoggingVO(vo.getLoggingVO());

        // Cleared and refilled in place, so references already held to getItems() stay valid.
        model.getItems().clear();
        // The next-page flag comes from a non-empty next page key, so the last page keeps its
        // trailing single item.
        model.getItems().addAll(buildEntities(vo.getEntityList(), model.getListViewType(), StringUtil.isNotEmpty(vo.getNextPageKey())));

        model.getFilterData().updateFilterInfo(
            vo.getCountExpression(), vo.getSelectedDataRange(),
            vo.getDataRanges(), isCustomerAddressEligible(vo.getExtraDataMap()),
            extractStaticFilters(vo.getExtraDataMap()));
        model.getFilterData().setFilterList(vo.getFilterList());
    }

    /**
     * Keeps the view type and filter data set by bindModel and only updates the key and appends
     * items.
     */
    public static void appendPage(@NonNull FbiListModel model, @NonNull DealListVO vo) {
        model.setNextPageKey(vo.getNextPageKey());
        model.getItems().addAll(buildEntities(vo.getEntityList(), model.getListViewType(), StringUtil.isNotEmpty(vo.getNextPageKey())));
    }

    private static List<CommonListEntity> buildEntities(@Nullable List<CommonListEntity> entities, @NonNull CommonViewType commonViewType, boolean next) {
        CommonListEntity current = null;

        // 이전 데이터 하나 들어 있으면 최상단에 넣어주고 초기화
        if(pendingEntity != null && entities != null) {
            // Inserts into the VO's own list, so a held P before page [A,B,C] groups as
            // [P,A],[B,C]; if entities is null, P stays held.
            entities.add(0, pendingEntity);
            pendingEntity = null;
        }

        List<CommonListEntity> list = ListItemEntityUtil.groupEntities(entities, commonViewType, null, null, commonViewType);

        if(CollectionUtil.isNotEmpty(list)) {
            current = list.get(list.size() - 1);
        }

        // 다음 페이지가 있고 마지막 그룹에 하나만 있으면 다음 페이지로 넘긴다
        if (next && current instanceof MixedProductGroupEntity
            && current.getCommonViewType() == CommonViewType.DOUBLE_GRID) {
            MixedProductGroupEntity group = (MixedProductGroupEntity) current;
            // Example: five double-grid products group as [1,2],[3,4],[5]; with a next page, 5 is
            // held and only two groups are returned.
            if (group.getProductEntities().size() == 1) {
                pendingEntity = (CommonListEntity) group.getProductEntities().get(0);
                list.remove(current);
            }
        }

        return list;
    }

    private static String extractPostAddToCartUrl(RequestUrisVO requestUrisVO) {
        // Yields "" instead of null when the response has no request URIs.
        return requestUrisVO != null ? requestUrisVO.getPostAddToCartUrl() : "";
    }

    /**
     * Keeps only the StaticFilterInfoVO elements of the STATIC_FILTERS entry, and a missing,
     * non-list or empty value yields a new empty list rather than null.
     */
    private static List<StaticFilterInfoVO> extractStaticFilters(Map<String, Object> extraDatas) {
        List<StaticFilterInfoVO> staticFilterList = new ArrayList<>();
        if(CollectionUtil.isEmpty(extraDatas)) {
            return staticFilterList;
        }

        Object value = extraDatas.get(ExtraDataType.STATIC_FILTERS.getValue());

        if(value instanceof List) {
            List<?> list = (List<?>) value;
            for (Object o : list) {
                if(o instanceof StaticFilterInfoVO) {
                    staticFilterList.add((StaticFilterInfoVO) o);
                }
            }
        }
        return staticFilterList;
    }

    /**
     * False unless the CUSTOMER_ADDRESS entry is a CustomerAddressVO that reports itself eligible.
     */
    private static boolean isCustomerAddressEligible(Map<String, Object> extraDatas) {
        boolean isEligible = false;
        if(CollectionUtil.isNotEmpty(extraDatas)) {
            Object value = extraDatas.get(ExtraDataType.CUSTOMER_ADDRESS.getValue());

            if(value instanceof CustomerAddressVO) {
                isEligible = ((CustomerAddressVO) value).isEligible();
            }
        }
        return isEligible;
    }
}

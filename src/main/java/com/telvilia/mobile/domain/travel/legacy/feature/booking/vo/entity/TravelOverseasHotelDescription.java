/*
 * A titled group of detail descriptions, plus static helpers that read description groups from a
 * TravelOverseasHotelDetail. from() resolves the detail's parsed entity to its list of groups.
 * hasMoreRequest and buildMoreRequestList walk the same two levels, groups and then their items,
 * skip groups with no items, and act on items whose isMoreRequest is true. So hasMoreRequest is
 * true exactly when buildMoreRequestList would return a non-empty list.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelDescription implements Serializable, DTO {
    private List<TravelOverseasHotelDetailDescription> detailDescriptions;
    private String title;

    /**
     * Collects getExtra of every flagged item in group order, keeping duplicates and any null
     * extra. Example: groups A (x flagged, y not), B (empty), C (z flagged) give [x.extra,
     * z.extra].
     */
    public static List<String> buildMoreRequestList(TravelOverseasHotelDetail detail) {
        List<TravelOverseasHotelDescription> descriptions = TravelOverseasHotelDescription.from(detail);
        // from can return the DTO's descriptions field as it is, so this check covers a detail
        // that has no groups.
        if (CollectionUtil.isEmpty(descriptions)) {
            return new ArrayList<>();
        }

        List<String> reqList = new ArrayList<>();
        for (TravelOverseasHotelDescription description : descriptions) {
            if (CollectionUtil.isEmpty(description.getDetailDescriptions())) {
                continue;
            }

            for (TravelOverseasHotelDetailDescription detailDescription : description.getDetailDescriptions()) {
                if (detailDescription.isMoreRequest()) {
                    reqList.add(detailDescription.getExtra());
                }
            }
        }

        return reqList;
    }

    /**
     * Returns the parsed DTO's own list, not a copy, so changing the result changes the cached
     * entity. For a null detail, a missing entity or another type, it returns a new empty list.
     */
    public static List<TravelOverseasHotelDescription> from(TravelOverseasHotelDetail detail) {
        // getEntity parses the JSON on its first call and caches the result, so calling it again
        // in the cast below does not parse twice.
        if (detail == null || detail.getEntity() == null) {
            return new ArrayList<>();
        }

        //TODO 타입을 구분하는 다른 방법을 고려
        if (TravelBookingType.OVERSEAS_HOTEL.equals(detail.getType())) {
            // The cast holds because getEntity only parses an OVERSEAS_HOTEL entity, and it parses
            // it into TravelOverseasHotelDetailDTO.
            return ((TravelOverseasHotelDetailDTO) detail.getEntity()).getDescriptions();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 추가요청이 있는지 여부.
     */
    public static boolean hasMoreRequest(TravelOverseasHotelDetail detail) {
        // Stops at the first flagged item rather than walking every group.
        List<TravelOverseasHotelDescription> descriptions = from(detail);

        if (CollectionUtil.isEmpty(descriptions)) {
            return false;
        }

        for (TravelOverseasHotelDescription description : descriptions) {
            if (CollectionUtil.isEmpty(description.getDetailDescriptions())) {
                continue;
            }

            for (TravelOverseasHotelDetailDescription detailDescription : description.getDetailDescriptions()) {
                // 추가 요청이 있는 경우 true 를 리턴한다.
                if (detailDescription.isMoreRequest()) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<TravelOverseasHotelDetailDescription> getDetailDescriptions() {
        return detailDescriptions;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailDescriptions(List<TravelOverseasHotelDetailDescription> detailDescriptions) {
        this.detailDescriptions = detailDescriptions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Summary of one hotel, made up of names, grade, address, coordinates, images, review summary and
 * product id. It has only getters, so its values come from deserialization of the parsed entity.
 * Latitude and longitude are strings and must be parsed by callers. productId is 0 when absent.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelHotelInfo implements DTO {
    private String address;
    private TravelOverseasHotelDetailReview detailReview;
    private String engName;
    private String grade;
    private String gradeType;
    private String krName;
    private String latitude;
    private String longitude;
    private List<TravelOverseasHotelMainImage> mainImages;
    private long productId;

    /**
     * Returns null for a null input, a missing entity or a non-hotel type. Otherwise it returns
     * the DTO's hotel field, which may itself be null. Calling it can trigger the first Gson parse
     * of the entity.
     */
    public static TravelOverseasHotelHotelInfo from(TravelOverseasHotelDetail travelOverseasHotel) {
        if (travelOverseasHotel == null || travelOverseasHotel.getEntity() == null) {
            return null;
        }

        // Guards the cast below, which is valid only for OVERSEAS_HOTEL.
        if (!TravelBookingType.OVERSEAS_HOTEL.equals(travelOverseasHotel.getType())) {
            return null;
        }

        return ((TravelOverseasHotelDetailDTO) travelOverseasHotel.getEntity()).getHotel();
    }

    public String getAddress() {
        return address;
    }

    public TravelOverseasHotelDetailReview getDetailReview() {
        return detailReview;
    }

    public String getEngName() {
        return engName;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeType() {
        return gradeType;
    }

    public String getKrName() {
        return krName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<TravelOverseasHotelMainImage> getMainImages() {
        return mainImages;
    }

    public long getProductId() {
        return productId;
    }
}

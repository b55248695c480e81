package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.foundation.dto.VO;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 상품의 `entity` 필드가 가질수 있는 가능한 모든 변수들을 다 담아놓은 형태이다.
 * 아직은 해외 호텔만 담고 있다.
 */
public class TravelOverseasHotelDetail implements Serializable, VO {
    private JsonElement entity;
    /**
     * Parsed entity, cached by the first getEntity so the JSON is converted once. setEntity and
     * setType do not clear it, so later changes to either are not reflected once it is set.
     */
    private Object entityInstance; // TravelBookingDetailParser
    private TravelBookingType type;

    private static class TravelBookingDetailParser implements VO {
        /**
         * Returns null when input, type or entity is missing. Any type other than OVERSEAS_HOTEL
         * leaves the cache empty and returns null.
         */
        public static Object getInstance(TravelOverseasHotelDetail input) {
            if (input == null) {
                return null;
            }

            // 이전에 파싱된 상태를 그대로 가져놓음.
            if (input.entityInstance != null) {
                return input.entityInstance;
            } else if (input.type == null || input.entity == null) {
                return null;
            }

            // type 과 entity 값을 기반으로 파싱한 모델 클래스를 리턴.
            switch (input.type) {
            case OVERSEAS_HOTEL:
                // 현재 파싱할 수 있는 값은 해외 호텔 모델 하나이다.
                input.entityInstance = new Gson().fromJson(input.entity, TravelOverseasHotelDetailDTO.class);
                break;

            default:
            }

            return input.entityInstance;
        }
    }

    /**
     * Returns the parsed TravelOverseasHotelDetailDTO only for OVERSEAS_HOTEL, else null. Callers
     * cast on that basis.
     */
    public Object getEntity() {
        if (type == null) {
            return null;
        }

        Object output = null;

        if (type == TravelBookingType.OVERSEAS_HOTEL) {
            output = TravelBookingDetailParser.getInstance(this);
        }

        return output;
    }

    public TravelBookingType getType() {
        return type;
    }

    public void setEntity(JsonElement entity) {
        this.entity = entity;
    }

    public void setType(TravelBookingType type) {
        this.type = type;
    }

}

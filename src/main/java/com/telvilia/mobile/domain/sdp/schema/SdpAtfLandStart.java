package com.telvilia.mobile.domain.sdp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 <p>
 _id_ sdp_atf_land_start <br>
 description 상품 상세 ATF 페이지 로딩시작 로깅 type event <br>
 mandatory.domain sdp <br>
 mandatory.eventName sdp_atf_land_start <br>
 mandatory.logCategory event <br>
 mandatory.logType processing <br>
 mandatory.pageName sdp <br>
 _version_ 1 <br>
 */
public final class SdpAtfLandStart implements SchemaModel {

    /**
     * Only the five fixed keys ever go in here, because this schema has no data fields.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    /**
     * The builder has no setters or putExtra, so this map is always empty.
     */
    private final Map<String, Object> extraParams = new HashMap<>();

     /*_id_ sdp_atf_land_start @description 상품 상세 ATF 페이지 로딩시작 로깅 @type event   */
	 private SdpAtfLandStart(Builder builder) {
        // The only state copied from the builder is its empty extras map.
        extraParams.putAll(builder.extraParams);
	}



    /** 스키마 id 번호를 구한다.
    *
    *@return 스키마 id 번호 */
    @Override
    public String getId() {
        return "1678";
    }

    /** 스키마:sdp_atf_land_start */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** 스키마 버전을 구한다.
    *
    *@return 스키마 버전 */
    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The header constants are the entire payload. Changing any of these values changes which
        // event is logged.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "processing");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_atf_land_start");
        return mandatoryParams;
    }

    public static final class Builder {

        /**
         * newBuilder().build() is the whole usage. There is nothing to set.
         */
        private Map<String, Object> extraParams = new HashMap<>();
        public SdpAtfLandStart build() {
            return new SdpAtfLandStart(this);
        }
    }
}

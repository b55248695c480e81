package com.telvilia.mobile.domain.eats.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* Log setter method sample usage:
*
* <pre>{@code
* EatsCpCountViewStore.Builder builder = EatsCpCountViewStore.newBuilder();
* builder.setViewCount(1L);
* EatsCpCountViewStore eatsCpCountViewStore = builder.build();
* }</pre>
*/
public final class EatsCpCountViewStore implements SchemaModel {

    /**
     * Setters return this for chaining. One builder may build several instances.
     */
    public static final class Builder {

        private Long viewCount;

        private String entryPoint;

        private Map extraParams = new HashMap();

        /**
         * Set vendor item count
         */
        public Builder setViewCount(Long viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        public EatsCpCountViewStore build() {
            return new EatsCpCountViewStore(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    /**
     * Vendor item count
     */
    @NonNull
    private Long viewCount;

    /**
     * Eats card common logging value.
     * <p>
     * [Logic]
     * <p>
     * 1. If Web-To-App : URL parameter had added referrer=M_{eats_keyword}
     * <p>
     * 2. If deeplink : url parameter had added referrer=D_C1
     * <p>
     * 3. 앱 푸시 클릭으로 진입(진입을 알수있다면) referrer=C_{push-title}
     * <p>
     * 4. 즐겨찾기/우리동네식당으로 진입 url 파라미터에 referrer=C_L1 추가
     * <p>
     * 5. 최근주문 카테고리로 진입 url 파라미터에 referrer=C_L2 추가
     * <p>
     * 6. 신규 배지 카테고리로 진입 url 파라미터에 referrer=C_L3 추가
     * <p>
     * 7. 미운영 배지 카테고리로 진입 url 파라미터에 referrer=C_L4 추가
     * <p>
     * 8. 가장 인기 배지 카테고리로 진입 url 파라미터에 referrer=C_L5 추가
     * <p>
     * 9. 최대 할인 배지 카테고리로 진입 url 파라미터에 referrer=C_L6 추가
     * <p>
     * 10. 추천 배지 카테고리로 진입 url 파라미터에 referrer=C_L7 추가
     * <p>
     * 11. 기다리지 않고 바로 주문으로 진입 url 파라미터에 referrer=C_L8 추가
     * <p>
     * 12. 해외직구몰 카테고리로 진입 url 파라미터에 referrer=C_L9 추가
     * <p>
     * 13. 10,000원 이하 배지 카테고리로 진입 url 파라미터에 referrer=C_L10 추가
     * <p>
     * 14. Otherwise, referrer={dt_view_id}
     */
    @NonNull
    private String entryPoint;

    /**
     * Builder values are read once here, so later builder changes do not reach this instance.
     * extraParams is a shallow copy: it is a new map, but the values are shared.
     */
    private EatsCpCountViewStore(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.viewCount = builder.viewCount;
        this.entryPoint = builder.entryPoint;
        this.extraParams.putAll(builder.extraParams);
    }

    @NonNull
    @Override
    public Map getMandatory() {
        // Every call rewrites these keys into the same map and returns that map, not a copy.
        // HashMap keeps null values, so an unset field is sent as a null entry rather than being
        // left out.
        mandatoryParams.put("domain", "eats_coupang");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "eats_cp_pageview_eats");
        mandatoryParams.put("eventName", "count_view_store");
        mandatoryParams.put("viewCount", viewCount);
        mandatoryParams.put("entryPoint", entryPoint);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map getExtra() {
        // This is the internal map itself, so changes made by the caller persist.
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        // Fixed for this class and paired with getVersion.
        return "2769";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "2";
    }
}

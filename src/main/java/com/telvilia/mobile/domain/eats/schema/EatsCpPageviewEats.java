package com.telvilia.mobile.domain.eats.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* Log setter method sample usage:
*
* <pre>{@code
* EatsCpPageviewEats.Builder builder = EatsCpPageviewEats.newBuilder();
* builder.setEntryPoint("entryPoint");
* EatsCpPageviewEats eatsCpPageviewEats = builder.build();
* }</pre>
*/
public final class EatsCpPageviewEats implements SchemaModel {

    /**
     * Setters return this for chaining. build() may be called more than once.
     */
    public static final class Builder {

        private String entryPoint;

        private String eventName;

        private Map extraParams = new HashMap();

        /**
         * Eats dashboard attribute
         */
        public Builder setEntryPoint(String entryPoint) {
            this.entryPoint = entryPoint;
            return this;
        }

        public EatsCpPageviewEats build() {
            return new EatsCpPageviewEats(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    /**
     * Pageview pageName
     */
    @NonNull
    private String eventName;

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
     * Copies builder state at build time. The extraParams copy is shallow.
     */
    private EatsCpPageviewEats(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.eventName = builder.eventName;
        this.entryPoint = builder.entryPoint;
        // Only the entries are copied, and the builder's map stays separate, so adding to it after
        // build() changes nothing here.
        this.extraParams.putAll(builder.extraParams);
    }

    @NonNull
    @Override
    public Map getMandatory() {
        // pageName is fixed here, while eventName comes from the builder. The keys are rewritten
        // into the same map on each call. Unset fields become null entries because HashMap permits
        // them.
        mandatoryParams.put("domain", "eats_coupang");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "eats_cp_pageview_eats");
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("entryPoint", entryPoint);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map getExtra() {
        // Returned without copying, so callers share it and can change it.
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        // The id and version strings are both fixed for this class.
        return "2764";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "2";
    }
}

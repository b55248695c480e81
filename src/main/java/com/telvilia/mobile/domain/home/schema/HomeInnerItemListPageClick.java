/*
 * Records a home-page click named click_inner_item_list_page. The Builder holds seven optional
 * values, six strings and a Long rank, plus extra pairs added through putExtra. build() copies
 * them into the new instance's fields and extras map. getMandatory combines five constant entries
 * with the seven copied values, so here eventGroup comes from a copied value instead of a
 * constant.
 */
package com.telvilia.mobile.domain.home.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeInnerItemListPageClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {

        private String  eventGroup;
        private String  contentType;
        private Long    rank;
        private String  categoryId;
        private String  productId;
        private String  trAid;
        private String  trCid;

        private Map<String, Object> extraParams = new HashMap<>();

        public HomeInnerItemListPageClick build() {
            return new HomeInnerItemListPageClick(this);
        }

        /**
         * Returns the builder for chaining; a repeated key keeps only the last value.
         */
        public Builder putExtra(final String key, final Object value) {
            extraParams.put(key, value);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "71";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Each call re-puts all twelve keys into the same map and returns it, so the result reflects
     * the fields as copied at construction.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_inner_item_list_page");
        // eventGroup is a copied field here, so it is null unless the builder held a value.
        mandatoryParams.put("eventGroup", eventGroup);
        mandatoryParams.put("contentType", contentType);
        // rank is boxed, so an absent rank is stored as null rather than zero.
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("trCid", trCid);
        return mandatoryParams;
    }

    private HomeInnerItemListPageClick(Builder builder) {
        this.eventGroup = builder.eventGroup;
        this.contentType = builder.contentType;
        this.rank = builder.rank;
        this.categoryId = builder.categoryId;
        this.productId = builder.productId;
        this.trAid = builder.trAid;
        this.trCid = builder.trCid;

        // This copy of the builder's extras is taken once; putExtra calls made after build() do
        // not reach it.
        this.extraParams.putAll(builder.extraParams);
    }

	//eventGroup (String) (필수)
	@Nullable
	private String  eventGroup;

	//contentType (String) (필수) 컨텐츠타입
	@Nullable
	private String  contentType;

	//rank (Long) (선택) 컨텐츠 순번
	@Nullable
	private Long    rank;

	//categoryId (String) (선택) 카테고리 ID
	@Nullable
	private String  categoryId;

	//productId (String) (선택) 상품 아이디
	@Nullable
	private String  productId;

	//trAid (String) (선택) 광고 아이디
	@Nullable
	private String  trAid;

	//trCid (String) (선택) 광고 캠페인 아이디
	@Nullable
	private String  trCid;
}

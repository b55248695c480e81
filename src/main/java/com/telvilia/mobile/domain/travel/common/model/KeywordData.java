/*
 * Holds one travel search keyword together with the region, product, point-of-interest, channel
 * and product-type ids that came with it, as a mutable object whose setters chain. Instances start
 * from one of three factories: a null-tolerant copy, a keyword-only create, or a conversion from
 * an autocomplete item. Fields then change through the setters.
 */
package com.telvilia.mobile.domain.travel.common.model;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.foundation.util.StringUtil;

public class KeywordData extends Data {

    /**
     * Every field starts as an empty string, so a new instance, or one built from a null source,
     * reads as empty values rather than null.
     */
    private String keyword = "";
    private String regionId = "";
    private String productId = "";
    private String poiId = "";
    private String channel = "";
    private String productType = "";
    private String productDetailType = "";

    /**
     * KeywordData 의 복사본을 생성하는 메서드.
     *
     * @param source 검색어 데이터
     * @return 복사본
     */
    public static KeywordData copy(KeywordData source) {
        // Copies field by field into a new object; a null source yields an instance with all seven
        // fields empty. Strings are immutable, so later setter calls on either object do not
        // affect the other.
        KeywordData value = new KeywordData();

        if (null != source) {
            value.keyword = source.keyword;
            value.regionId = source.regionId;
            value.productId = source.productId;
            value.poiId = source.poiId;
            value.channel = source.channel;
            value.productType = source.productType;
            value.productDetailType = source.productDetailType;
        }

        return value;
    }

    /**
     * 검색어로 KeywordData 객체를 생성하는 메서드.
     *
     * @param keyword 검색어
     * @return 생성 결과
     */
    public static KeywordData create(String keyword) {
        KeywordData value = new KeywordData();
        // Only the keyword is set here, with null turned into an empty string by nullToEmpty; the
        // other six fields keep their empty defaults.
        value.keyword = StringUtil.nullToEmpty(keyword);
        return value;
    }

    /**
     * Travel AutoComplete VO 로 부터 검색어 객체를 생성하는 메서드.
     *
     * @param source Travel AutoComplete VO
     * @return 생성 결과
     */
    public static KeywordData from(TravelAutoCompleteItemVO source) {
        KeywordData value = new KeywordData();

        if (source != null) {
            // channel is not assigned from the autocomplete item, so it stays empty until
            // setChannel is called.
            value.keyword = source.getKeyword();
            value.regionId = source.getRegionId();
            value.productId = source.getProductId();
            value.poiId = source.getPoiId();
            value.productType = source.getProductType();
            value.productDetailType = source.getProductDetailType();
        }

        return value;
    }

    public String getChannel() {
        return channel;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getProductDetailType() {
        return productDetailType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * Setters store the argument exactly as given, without the null-to-empty step that create
     * applies, and return this so calls chain.
     */
    public KeywordData setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public KeywordData setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public KeywordData setPoiId(String poiId) {
        this.poiId = poiId;
        return this;
    }

    public KeywordData setProductDetailType(String productDetailType) {
        this.productDetailType = productDetailType;
        return this;
    }

    public KeywordData setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public KeywordData setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public KeywordData setRegionId(String regionId) {
        this.regionId = regionId;
        return this;
    }
}

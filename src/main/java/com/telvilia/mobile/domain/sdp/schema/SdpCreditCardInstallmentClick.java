package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

//<div>
//  <h3>설명</h3>
//</div>
//<table>
//  <colgroup>
//    <col style="width:200px">
//    <col>
//  </colgroup>
//  <tbody>
//    <tr>
//      <th>스키마 ID</th>
//      <td>2789</td>
//    </tr>
//    <tr>
//      <th>버전</th>
//      <td>1</td>
//    </tr>
//  </tbody>
//</table>
//<h4>Mandatory Parameters</h4>
//<table>
//  <colgroup>
//    <col style="width:200px">
//    <col>
//  </colgroup>
//  <tbody>
//    <tr>
//      <th>파라미터 명</th>
//      <th>설명</th>
//    </tr>
//    <tr>
//      <td>domain</td>
//      <td>sdp</td>
//    </tr>
//    <tr>
//      <td>logCategory</td>
//      <td>event</td>
//    </tr>
//    <tr>
//      <td>logType</td>
//      <td>click</td>
//    </tr>
//    <tr>
//      <td>pageName</td>
//      <td>sdp</td>
//    </tr>
//    <tr>
//      <td>eventName</td>
//      <td>click_credit_card_installment</td>
//    </tr>
//    <tr>
//      <td>productId</td>
//      <td>상품 아이디</td>
//    </tr>
//    <tr>
//      <td>itemId</td>
//      <td>아이템 아이디</td>
//    </tr>
//    <tr>
//      <td>vendorItemId</td>
//      <td>vendor 아이템 아이디</td>
//    </tr>
//    <tr>
//      <td>sdpVisitKey</td>
//      <td>sdpVisitKey</td>
//    </tr>
//  </tbody>
//</table>
//
public final class SdpCreditCardInstallmentClick implements SchemaModel {
    /**
     * Schema 2789, version 1. Both domain and pageName are fixed to "sdp", so callers supply only
     * the ids and visit key.
     */
    private final Map<String, Object> mandatoryParams;
    private final Map<String, Object> extraParams;

    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;


    /**
     * Entry point for callers; each build() takes a snapshot of the builder's current fields.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2789";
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
     * Nine keys per call, rewritten into the same map that was returned before. sdpVisitKey may be
     * null and stays as a null-valued key.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_credit_card_installment");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    /**
     * Extras are copied, so this instance does not share the builder's map.
     */
    private SdpCreditCardInstallmentClick(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams;

        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;

        /**
         * May be called repeatedly; each call yields an independent event with its own maps.
         */
        public SdpCreditCardInstallmentClick build() {
            return new SdpCreditCardInstallmentClick(this);
        }

        public Builder() {

            this.extraParams = new HashMap<>();
        }

        public Builder setProductId(@NonNull Long productId) {

            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {

            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {

            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {

            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

    }
}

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
//      <td>2790</td>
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
//      <td>impression</td>
//    </tr>
//    <tr>
//      <td>logType</td>
//      <td>impression</td>
//    </tr>
//    <tr>
//      <td>pageName</td>
//      <td>sdp</td>
//    </tr>
//    <tr>
//      <td>eventName</td>
//      <td>imp_credit_card_installment</td>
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
public final class SdpCreditCardInstallmentImpression implements SchemaModel {
    /**
     * Schema 2790, version 1; the impression counterpart of schema 2789, with the same keys but a
     * different category, type and event name.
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
     * Entry point for callers; the builder is reusable, and each build() copies its fields at that
     * moment.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2790";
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
     * Nine keys per call. Category and type are both "impression" and the event name is
     * "imp_credit_card_installment"; the shared map is overwritten on each call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "imp_credit_card_installment");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    /**
     * Extras are copied from the builder, so later changes to the builder do not reach this event.
     */
    private SdpCreditCardInstallmentImpression(Builder builder) {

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
         * Each call creates a separate event from the builder's current values.
         */
        public SdpCreditCardInstallmentImpression build() {
            return new SdpCreditCardInstallmentImpression(this);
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

/*
 * Builds the payload for one analytics click event with schema ID 2387, version 1. A caller fills
 * a Builder with product, collection, vendor item, item and visit-key values, and build() copies
 * them into a new instance. The logging side reads the ID, the version and two maps through the
 * SchemaModel methods. getMandatory() merges five fixed values with the stored identifiers each
 * time it runs, while getExtra() returns entries copied from the builder at construction. Once
 * built, an instance no longer refers to its builder, so later builder changes leave it as it was.
 */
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
//      <td>2387</td>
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
//      <td>seller_portal</td>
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
//      <td>sdp_collection_banner_click</td>
//    </tr>
//    <tr>
//      <td>productId</td>
//      <td>상품 ID</td>
//    </tr>
//    <tr>
//      <td>collectionId</td>
//      <td>콜렉션 ID</td>
//    </tr>
//    <tr>
//      <td>vendorItemId</td>
//      <td>vendorItemId</td>
//    </tr>
//    <tr>
//      <td>itemId</td>
//      <td>itemId</td>
//    </tr>
//    <tr>
//      <td>sdpVisitKey</td>
//      <td>sdpVisitKey</td>
//    </tr>
//  </tbody>
//</table>
//
public final class SdpCollectionBannerClick implements SchemaModel {
    /**
     * Empty after construction; it receives its entries only when getMandatory() runs, and every
     * call returns this same map object.
     */
    private final Map<String, Object> mandatoryParams;
    /**
     * Holds the builder's extra entries copied in the constructor; getExtra() hands out this live
     * map, so changes a caller makes to it persist on the instance.
     */
    private final Map<String, Object> extraParams;

    @NonNull
    private Long productId;
    @NonNull
    private String collectionId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private Long itemId;
    @Nullable
    private String sdpVisitKey;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2387";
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
     * Rewrites all ten keys on every call, so repeated calls return the same map with the current
     * field values. A null field is kept as a null value because HashMap accepts nulls. For
     * example, productId 5 with no visit key yields productId→5 and sdpVisitKey→null beside the
     * five fixed entries.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_collection_banner_click");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("collectionId", collectionId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    /**
     * Private, so instances come only from Builder.build(); each instance gets fresh maps, and
     * putAll copies the builder's extra entries instead of sharing its map.
     */
    private SdpCollectionBannerClick(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.productId = builder.productId;
        this.collectionId = builder.collectionId;
        this.vendorItemId = builder.vendorItemId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Each setter returns this for chaining; build() may be called more than once, and each call
     * yields a separate instance holding the values set so far.
     */
    public static final class Builder {
        private Map<String, Object> extraParams;

        private Long productId;
        private String collectionId;
        private Long vendorItemId;
        private Long itemId;
        private String sdpVisitKey;

        public SdpCollectionBannerClick build() {
            return new SdpCollectionBannerClick(this);
        }

        public Builder() {

            // Created per builder so that the constructor's putAll always has a map to copy, even
            // when it is empty.
            this.extraParams = new HashMap<>();
        }

        public Builder setProductId(@NonNull Long productId) {

            this.productId = productId;
            return this;
        }

        public Builder setCollectionId(@NonNull String collectionId) {

            this.collectionId = collectionId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {

            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {

            this.itemId = itemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {

            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

    }
}

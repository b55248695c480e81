/*
 * Builds the payload for one analytics impression event with schema ID 2386, version 1, using the
 * same shape as the click schema above: fixed domain, page and event values plus product,
 * collection, vendor item, item and visit-key identifiers. A caller sets the identifiers on a
 * Builder and calls build(), which copies them into a new instance. The logger then reads getId(),
 * getVersion(), getMandatory() and getExtra(). getMandatory() fills its map on demand, so the map
 * is empty until the first call.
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
//      <td>2386</td>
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
//      <td>sdp_collection_banner_impression</td>
//    </tr>
//    <tr>
//      <td>productId</td>
//      <td>상품 ID</td>
//    </tr>
//    <tr>
//      <td>collectionId</td>
//      <td>colllectionID</td>
//    </tr>
//    <tr>
//      <td>vendorItemId</td>
//      <td>상품 아이디</td>
//    </tr>
//    <tr>
//      <td>itemId</td>
//      <td>상품 아이디</td>
//    </tr>
//    <tr>
//      <td>sdpVisitKey</td>
//      <td>sdpVisitKey</td>
//    </tr>
//  </tbody>
//</table>
//
public final class SdpCollectionBannerImpression implements SchemaModel {
    /**
     * Returned by getMandatory() after it writes every key; the instance keeps this one map for
     * its whole life instead of building a new one per call.
     */
    private final Map<String, Object> mandatoryParams;
    /**
     * Filled once in the constructor from the builder's map, so entries added to the builder after
     * build() do not appear here.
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
        return "2386";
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
     * Both logCategory and logType are "impression" here; the five fixed strings are written
     * before the identifiers, but since every key is distinct, the order does not change the
     * result. A second call overwrites the same ten keys with the same values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_collection_banner_impression");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("collectionId", collectionId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    /**
     * Runs only through Builder.build(); it copies each identifier reference as-is and copies the
     * builder's extra entries into a new map, so the instance and the builder share no map.
     */
    private SdpCollectionBannerImpression(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.productId = builder.productId;
        this.collectionId = builder.collectionId;
        this.vendorItemId = builder.vendorItemId;
        this.itemId = builder.itemId;
        this.sdpVisitKey = builder.sdpVisitKey;

        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams;

        private Long productId;
        private String collectionId;
        private Long vendorItemId;
        private Long itemId;
        private String sdpVisitKey;

        public SdpCollectionBannerImpression build() {
            return new SdpCollectionBannerImpression(this);
        }

        /**
         * Allocates the extra map up front, so putAll in the target constructor never sees null.
         */
        public Builder() {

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

package com.telvilia.mobile.domain.sdp.schema;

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
//      <td>3714</td>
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
//      <td>sdp_collection_banner_log</td>
//    </tr>
//    <tr>
//      <td>log</td>
//      <td>로그</td>
//    </tr>
//  </tbody>
//</table>
//
public final class SdpCollectionBannerLog implements SchemaModel {
    /**
     * Refilled and returned as the same map on every getMandatory() call.
     */
    private final Map<String, Object> mandatoryParams;
    private final Map<String, Object> extraParams;

    /**
     * The only variable field; null is allowed and is logged as a key with a null value.
     */
    @Nullable
    private String log;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Must match schema ID 3714, version 1, from the table above.
     */
    @Override
    public String getId() {
        return "3714";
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
     * Six keys per call: five constants plus "log". Category and type reuse the impression values.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "sdp_collection_banner_log");
        mandatoryParams.put("log", log);
        return mandatoryParams;
    }

    /**
     * Extras are copied from the builder into a map owned by this instance.
     */
    private SdpCollectionBannerLog(Builder builder) {

        mandatoryParams = new HashMap<>();
        extraParams = new HashMap<>();
        this.log = builder.log;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map<String, Object> extraParams;

        private String log;

        public SdpCollectionBannerLog build() {
            return new SdpCollectionBannerLog(this);
        }

        public Builder() {

            this.extraParams = new HashMap<>();
        }

        public Builder setLog(@Nullable String log) {

            this.log = log;
            return this;
        }

    }
}

/*
 * Collects a search keyword and a comma-joined product id list, then sends them as a search event
 * through a FacebookLogger, with the ids rewritten as a JSON array string. The sender is never
 * disabled, so whether sendSearchEvent sends depends only on both keys being present and
 * non-empty.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class FacebookSender extends Sender {

    private final FacebookLogger logger;

    private FacebookSender(FacebookLogger logger) {
        super(false);
        this.logger = logger;
    }

    /**
     * Each element is wrapped in double quotes and the results are joined with commas; for
     * example, {"12","34"} becomes ["12","34"]. A null or zero-length array returns null.
     */
    private String toJsonArray(String[] array) {
        if (array == null || array.length == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        builder.append("[");
        for (int i = 0; i < array.length; i++) {
            builder.append("\"");
            builder.append(array[i]);
            builder.append("\"");

            if (i < array.length - 1) {
                builder.append(",");
            }
        }
        builder.append("]");

        return builder.toString();
    }

    public static FacebookSender create(FacebookLogger logger) {
        return new FacebookSender(logger);
    }

    public FacebookSender setSearchKeyword(String keyword) {
        addParam(TrackingKey.SEARCHKEYWORD, keyword);
        return this;
    }

    public FacebookSender setProductIdList(List idList) {
        addParam(TrackingKey.PRODUCT_ID_LIST, DelimiterUtil.join(idList, ","));
        return this;
    }

    /**
     * Nothing is sent unless both keys are set. The stored list is split back on commas, so an id
     * containing a comma becomes separate entries. Each send uses a fresh logger from newLogger().
     */
    public void sendSearchEvent() {
        if (disabled) {
            return;
        }

        if (params.containsKey(TrackingKey.SEARCHKEYWORD)
                && params.containsKey(TrackingKey.PRODUCT_ID_LIST)) {

            String idListJsonType = toJsonArray(((String) params.get(TrackingKey.PRODUCT_ID_LIST)).split(","));
            String searchJeyword = (String) params.get(TrackingKey.SEARCHKEYWORD);

            if (!StringUtil.isNotEmpty(idListJsonType) || !StringUtil.isNotEmpty(searchJeyword)) {
                return;
            }
            logger.newLogger().sendEventSearch(searchJeyword, idListJsonType);
        }
    }
}

/*
 * Builds pipe-delimited search query text from Filter objects, plain string maps and lists of ccid
 * strings. Selected filters are sorted by selection timestamp before their values are comma-joined
 * and URL-encoded. The query therefore follows the order of selection times rather than list
 * order. Each method is static and stateless, building key:value entries in a local StringBuilder.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterQueryStringUtils {
    public static final String DELIMITER_PIPE = "|";

    public static String buildQueryString(Map<String, List<Filter>> queryMap) {
        return buildQueryStringWithDelimiter(queryMap, DELIMITER_PIPE, true);
    }

    /**
     * Each ccid is URL-decoded by joinEncodedValues, then the comma-joined string is encoded once
     * with UrlUtil. For example, ids "1" and "2" give "|", the CCID value type, ":", then the
     * encoding of "1,2". An empty list gives "".
     */
    public static String buildCcidQueryString(List<String> ccids) {
        if (CollectionUtil.isEmpty(ccids)) {
            return "";
        }
        String joined = joinEncodedValues(ccids);
        String encoded = UrlUtil.encodeUrl(joined);
        return DELIMITER_PIPE + FilterValueType.CCID.getValueType() + ":" + encoded;
    }

    /**
     * Unlike the list-based builders, no entry is skipped here: an empty value still writes "key:"
     * with its encoded form. Each map value is encoded directly, with no joining.
     */
    public static String buildPrefixedQueryString(Map<String, String> queryMap, String delimiter, boolean forceDelimiter, String prefix) {
        String safeDelimiter;
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isMapEmpty(queryMap)) {
            return "";
        }
        if (StringUtil.isEmpty(delimiter)) {
            safeDelimiter = DELIMITER_PIPE;
        } else {
            safeDelimiter = delimiter;
        }
        
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            String encodedValue = UrlUtils.encodeUrlValue(entry.getValue());
            if (forceDelimiter) {
                sb.append(safeDelimiter);
            } else if (sb.length() > 0) {
                sb.append(safeDelimiter);
            }
            sb.append(StringUtil.isNotEmpty(prefix) ? prefix : "").append(entry.getKey()).append(':').append(encodedValue);
        }
        return sb.toString();
    }

    /**
     * Same delimiter and skipping rules as the FilterVO version, but values are ordered by
     * selection timestamp, and no see-only cutoff applies.
     */
    public static String buildQueryStringWithDelimiter(Map<String, List<Filter>> queryMap, String delimiter, boolean forceDelimiter) {
        String safeDelimiter;
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isMapEmpty(queryMap)) {
            return "";
        }
        if (StringUtil.isEmpty(delimiter)) {
            safeDelimiter = DELIMITER_PIPE;
        } else {
            safeDelimiter = delimiter;
        }
        
        for (Map.Entry<String, List<Filter>> entry : queryMap.entrySet()) {
            List<Filter> values = entry.getValue();
            if (CollectionUtil.size(values) > 0) {
                if (forceDelimiter) {
                    sb.append(safeDelimiter);
                } else if (sb.length() > 0) {
                    sb.append(safeDelimiter);
                }
                String sortedValues = joinSortedSelectedValues(values);
                String encodedValues = UrlUtils.encodeUrlValue(sortedValues);
                sb.append(entry.getKey()).append(':').append(encodedValues);
            }
        }
        return sb.toString();
    }

    /**
     * Works in two passes: first collect the selected filters, then sort them ascending by
     * timestamp and join them. For example, a at 30, b at 10 and an unselected c give "b,a".
     * Collections.sort is stable, so equal timestamps keep list order.
     */
    public static String joinSortedSelectedValues(List<Filter> selectedFilters) {
        StringBuilder result = new StringBuilder();
        if (selectedFilters == null) {
            return "";
        }
        List<Filter> filteredList = new ArrayList<>();
        boolean hadSelection = false;
        
        for (Filter filter : selectedFilters) {
            if (filter.isSelected()) {
                filteredList.add(filter);
            }
        }
        
        // Order by the time each filter was selected.
        Collections.sort(filteredList, (f1, f2) -> compareSelectionTimestamp(f1, f2));
        
        for (Filter filter : filteredList) {
            if (filter.isSelected()) {
                if (!hadSelection) {
                    hadSelection = true;
                } else {
                    result.append(',');
                }
                result.append(filter.getValue());
            }
        }
        return result.toString();
    }

    /**
     * Each value is decoded with UrlUtil.decodeUrl before joining, so already-encoded ids are not
     * encoded twice when buildCcidQueryString encodes the result.
     */
    public static String joinEncodedValues(List<String> values) {
        StringBuilder result = new StringBuilder();
        if (CollectionUtil.isEmpty(values)) {
            return "";
        }
        boolean hasValue = false;
        
        for (String value : values) {
            if (!hasValue) {
                hasValue = true;
            } else {
                result.append(',');
            }
            result.append(UrlUtil.decodeUrl(value));
        }
        return result.toString();
    }

    /**
     * Comparing the longs directly, rather than subtracting and casting to int, avoids overflow on
     * large timestamp gaps.
     */
    private static int compareSelectionTimestamp(Filter f1, Filter f2) {
        long ts1 = f1.getSelectionTimestamp();
        long ts2 = f2.getSelectionTimestamp();
        if (ts1 == ts2) {
            return 0;
        }
        return ts1 > ts2 ? 1 : -1;
    }
}

/*
 * Turns groups of FilterVO options into query-string text for search requests. Each builder walks
 * a map or list of groups and keeps only options whose isSelected flag is set. It comma-joins
 * their values, URL-encodes them through UrlUtils, and writes key:values entries separated by a
 * delimiter. buildChildFilterQuery instead reads each parent's children and separates entries with
 * "$". Every method is static and shares no state; the StringBuilder passed into
 * appendFormattedParam is the only accumulated value.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterQueryStringUtil {
    public static final String COMBINE_NAME_VALUE = "%s:%s";
    public static final String DELIMITER_COMMA = ",";
    public static final String DELIMITER_DOLLAR = "$";
    public static final String DELIMITER_PIPE = "|";

    /**
     * Returns null for an empty list, but "" when no parent has children. Parents with no children
     * are skipped entirely, while a parent whose children are all unselected still yields "key:".
     * For example, "brand" with selected children a and b, followed by "size" with none selected,
     * gives "brand:a,b$size:".
     */
    public static String buildChildFilterQuery(List<FilterVO> filterList) {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isEmpty(filterList)) {
            return null;
        }
        
        for (FilterVO parent : filterList) {
            List<FilterVO> children = parent.getChildren();
            if (CollectionUtil.isEmpty(children)) {
                continue;
            }
            // Each child value is encoded on its own before joining, so the commas between values
            // stay unencoded.
            List<String> selectedValues = collectSelectedValues(children, true);
            appendFormattedParam(sb, parent.getValue(), selectedValues, COMBINE_NAME_VALUE, DELIMITER_COMMA, DELIMITER_DOLLAR, true);
        }
        return sb.toString();
    }

    // When requireValues is true the entry is appended even if values is empty.
    private static void appendFormattedParam(StringBuilder target, String key, List<String> values, String format, String joinDelimiter, String separator, boolean requireValues) {
        // A parent with an empty value is dropped silently and adds no separator.
        if (target == null || StringUtil.isEmpty(key)) {
            return;
        }
        if (requireValues || !CollectionUtil.isEmpty(values)) {
            if (StringUtil.isEmpty(format) || StringUtil.isEmpty(joinDelimiter)) {
                return;
            }
            // The separator goes only between entries, so the output never starts with "$".
            if (target.length() > 0) {
                target.append(separator);
            }
            // With the "%s:%s" format this writes the key, a colon, then the values joined by the
            // delimiter.
            target.append(String.format(format, key, StringUtil.join(values, joinDelimiter)));
        }
    }

    /**
     * Every entry, including the first, is preceded by "|", giving text like "|color:" followed by
     * the encoded values.
     */
    public static String buildQueryString(Map<String, List<FilterVO>> queryMap) {
        return buildQueryStringWithDelimiter(queryMap, DELIMITER_PIPE, true);
    }

    /**
     * An empty map gives "", and an empty delimiter falls back to "|". With forceDelimiter true
     * every entry is prefixed by the delimiter; with false it appears only between entries.
     * Entries whose list has no items are skipped, but a list with items and none selected still
     * writes "key:" with an encoded empty string. Entry order is the map's iteration order.
     */
    public static String buildQueryStringWithDelimiter(Map<String, List<FilterVO>> queryMap, String delimiter, boolean forceDelimiter) {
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
        
        for (Map.Entry<String, List<FilterVO>> entry : queryMap.entrySet()) {
            List<FilterVO> values = entry.getValue();
            if (CollectionUtil.size(values) > 0) {
                if (forceDelimiter) {
                    sb.append(safeDelimiter);
                } else if (sb.length() > 0) {
                    sb.append(safeDelimiter);
                }
                // The whole comma-joined string is encoded once here, unlike the per-value
                // encoding in buildChildFilterQuery.
                String encodedValues = UrlUtils.encodeUrlValue(joinSelectedValues(values));
                sb.append(entry.getKey()).append(':').append(encodedValues);
            }
        }
        return sb.toString();
    }

    /**
     * Works like buildQueryStringWithDelimiter but puts the prefix before each key. For example,
     * prefix "f_" with forceDelimiter gives "|f_color:" followed by the encoded values; an empty
     * prefix adds nothing.
     */
    public static String buildPrefixedQueryString(Map<String, List<FilterVO>> queryMap, String delimiter, boolean forceDelimiter, String prefix) {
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
        
        for (Map.Entry<String, List<FilterVO>> entry : queryMap.entrySet()) {
            List<FilterVO> values = entry.getValue();
            if (CollectionUtil.size(values) > 0) {
                if (forceDelimiter) {
                    sb.append(safeDelimiter);
                } else if (sb.length() > 0) {
                    sb.append(safeDelimiter);
                }
                String encodedValues = UrlUtils.encodeUrlValue(joinSelectedValues(values));
                sb.append(StringUtil.isNotEmpty(prefix) ? prefix : "").append(entry.getKey()).append(':').append(encodedValues);
            }
        }
        return sb.toString();
    }

    /**
     * Keeps list order. The flag chooses whether each selected value is URL-encoded individually
     * or kept raw.
     */
    private static List<String> collectSelectedValues(List<FilterVO> children, boolean requireEncoded) {
        List<String> result = new ArrayList<>();
        for (FilterVO child : children) {
            if (child.isSelected()) {
                String value = child.getValue();
                if (requireEncoded) {
                    result.add(UrlUtils.encodeUrlValue(value));
                } else {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /**
     * A null list gives "". Selected values are joined in list order with commas. For example,
     * selected a, selected b marked see-only, then selected c gives "a,b".
     */
    public static String joinSelectedValues(List<FilterVO> values) {
        StringBuilder result = new StringBuilder();
        if (values == null) {
            return result.toString();
        }
        boolean hasValue = false;
        for (FilterVO value : values) {
            if (value.isSelected()) {
                if (!hasValue) {
                    hasValue = true;
                } else {
                    result.append(',');
                }
                result.append(value.getValue());
                // A "see only" selection ends the list.
                if (value.isSeeOnly()) {
                    break;
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns "" when CollectionUtil finds the list empty; otherwise the result is exactly what
     * FilterUtil.joinSelectedNames produces with ", ".
     */
    public static String joinFilterNames(List<FilterVO> filters) {
        StringBuilder sb = new StringBuilder();
        if (CollectionUtil.isNotEmpty(filters)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(FilterUtil.joinSelectedNames(filters, ", "));
        }
        return sb.toString();
    }
}

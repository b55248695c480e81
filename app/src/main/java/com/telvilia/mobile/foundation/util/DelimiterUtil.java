/*
 * Builds delimited strings from arrays and collections. Null or empty input gives "", and the
 * delimiter goes only between elements. In multi-element joins StringBuilder appends each element,
 * so null becomes "null". Collection joins can wrap each element in a prefix and postfix and can
 * first map elements through a StringConverter.
 */
package com.telvilia.mobile.foundation.util;

import java.util.Collection;
import java.util.Iterator;

public class DelimiterUtil {
    public interface StringConverter<T> {
        String apply(T value);
    }

    public static String joinArray(final Object[] objArr, String delimiter) {
        if (ArrayUtil.isArrayEmpty(objArr)) {
            return "";
        }

        // A single element is rendered by ObjectUtils.toString rather than StringBuilder.append,
        // and needs no delimiter.
        if (objArr.length == 1) {
            return ObjectUtils.toString(objArr[0]);
        }

        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < objArr.length; idx++) {
            if (idx > 0) {
                sb.append(delimiter);
            }
            sb.append(objArr[idx]);
        }

        return sb.toString();
    }

    public static String joinCollection(Collection collection) {
        return DelimiterUtil.joinCollectionWith(collection, ",");
    }

    public static String joinCollectionWith(Collection collection, final String delimiter) {
        return DelimiterUtil.joinCollectionAffixed(collection, delimiter,"", "");
    }

    /**
     * Prefix and postfix wrap each element, not the whole string. Example: [a, b] with "," and "["
     * "]" gives "[a],[b]".
     */
    public static String joinCollectionAffixed(Collection collection, final String delimiter, final String prefix, final String postfix) {
        if (CollectionUtil.isEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator itr = collection.iterator();
        while (itr.hasNext()) {
            sb.append(prefix);
            Object value = itr.next();
            sb.append(value);
            sb.append(postfix);
            // Appending only when another element follows avoids a trailing delimiter.
            if (itr.hasNext()) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    public static String joinConverted(Collection collection, StringConverter converter, final String delimiter) {
        return DelimiterUtil.joinConvertedAffixed(collection, converter, delimiter, "", "");
    }

    /**
     * converter가 null이면 원래 객체를 그대로 붙인다.
     */
    public static String joinConvertedAffixed(Collection collection, StringConverter converter, final String delimiter, final String prefix, final String postfix) {
        if (CollectionUtil.isEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> itr = collection.iterator();
        while (itr.hasNext()) {
            sb.append(prefix);
            Object obj = itr.next();
            // A converter that returns null leads to "null" being appended.
            Object converted = null == converter ? obj : converter.apply(obj);
            sb.append(converted);
            sb.append(postfix);

            if (itr.hasNext()) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }
}

/*
 * Stateless static helpers for checkout: editing URL query strings, regex search, joining
 * attribute texts, hex-color and installed-package checks, and forwarding errors to the error
 * collector and event models to FluentLogger. Each method stands alone, and none calls another in
 * this class.
 */
package com.telvilia.mobile.domain.checkout.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckoutUtils {

    @NonNull
    public static String appendQueryParams(@Nullable final String url, @Nullable final List<String> paramList) {
        // A null or empty URL gives an empty string, while a null or empty list returns the URL
        // unchanged.
        if (StringExtentionsKt.isNullOrEmpty(url)) {
            return "";
        }

        if (paramList == null || paramList.size() == 0) {
            return url;
        }

        try {
            final URI uri = new URI(url);
            // 기존의 쿼리 파라미터를 가져온다.
            final String query = uri.getQuery();

            final StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < paramList.size(); i++) {
                stringBuilder.append(paramList.get(i));
                if (i != paramList.size() - 1) {
                    stringBuilder.append("&");  // 마지막 파라미터를 제외하고는 &을 추가한다.
                }
            }
            final String newQuery = StringExtentionsKt.isNullOrEmpty(query) ? stringBuilder.toString() : query + "&" + stringBuilder;
            final URI newUri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), newQuery, uri.getFragment());

            return newUri.toString();
        } catch (Exception e) {
            // do nothing
        }

        // Reached when URI parsing or rebuilding throws, returning the input untouched.
        return url;
    }

    /**
     * find() succeeds on a match anywhere in data, not only on the whole string. The regex is
     * compiled on every call, and an invalid one throws PatternSyntaxException.
     */
    public static boolean matchesPattern(@NonNull final String regex, @Nullable final String data) {
        if (data == null) {
            return false;
        }

        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(data);
        return matcher.find();
    }

    public static void logExceptionWithMessage(final Exception exception, final String message) {
        // The message becomes a new exception with the original exception as its cause.
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(message, exception));
    }

    public static void logErrorMessage(final String message) {
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception(message));
    }

    public static void logThrowable(final Throwable t) {
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(t);
    }

    public static String joinTexts(final @Nullable List<TextAttributeVO> list, final boolean isConvertLineBreakTagToNewline) {
        // Null elements and null or empty texts are skipped. With conversion on, an element
        // flagged as an expected line break adds "\n" in place of its text, e.g. A, break, B gives
        // "A\nB".
        if (list == null || list.size() < 1) {
            return "";
        }

        String result = "";
        for (final TextAttributeVO attributeVO : list) {
            if (attributeVO == null) {
                continue;
            }

            String text = attributeVO.getText();
            if (isConvertLineBreakTagToNewline) {
                if (attributeVO.isExpectedLineBreak()) {
                    text = "\n";
                }
            }

            if (text != null && !"".equals(text)) {
                result = result + text;
            }
        }

        return result;
    }

    public static boolean isHexColor(final String hex) {
        if (StringExtentionsKt.isNullOrEmpty(hex)) {
            return false;
        } else {
            // Needs a leading # and at least seven characters, all hex once # is removed: "#FFF"
            // fails on length, while "#80FF00FF" passes.
            return hex.startsWith("#") && hex.length() >= 7 && hex.replace("#", "").matches("[a-fA-F0-9]+");
        }
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }

        try {
            // A missing package surfaces as NameNotFoundException and is reported as not
            // installed.
            return context.getPackageManager().getApplicationInfo(packageName, 0) != null;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFirstTextEmpty(final List<TextAttributeVO> attributeList) {
        if (attributeList == null || attributeList.size() <= 0) {
            return true;
        }

        // Only the first element's text is checked, and a null or empty list counts as empty.
        return StringExtentionsKt.isNullOrEmpty(attributeList.get(0).getText());
    }

    /** 주어진 키 값을 기준으로 기존 value를 대체 합니다. */
    public static String replaceQueryParam(@Nullable final String url,
                                           @NonNull final String key,
                                           @Nullable final String value) {
        // Returns the URL unchanged when url or value is empty or key= is absent. Otherwise the
        // text from the first key= up to the next & (or the end) is replaced, e.g. ("a?x=1&y=2",
        // "x", "9") gives "a?x=9&y=2".
        if (StringExtentionsKt.isNullOrEmpty(url) || StringExtentionsKt.isNullOrEmpty(value)) {
            return url;
        }
        int start = url.indexOf(key + "=");
        if (start != -1) {
            final StringBuilder rebuildUrl = new StringBuilder();
            rebuildUrl.append(url.substring(0, start));
            rebuildUrl.append(key + "=");
            rebuildUrl.append(value);
            int end = url.indexOf("&", start);
            if (end != -1) {
                rebuildUrl.append(url.substring(end));
            }
            return rebuildUrl.toString();
        }
        return url;
    }

    /** EventModel(fluent 로거)을 로깅한다. */
    public static void logEventModel(@Nullable final EventModel eventModel) {
        if (eventModel != null) {
            FluentLogger.getInstance().withEventModel(eventModel).send();
        }
    }

    /**
     * 맵으로부터 EventModel로 변환 후 로깅한다.
     */
    public static boolean logEventFromMap(@Nullable final Object object) {
        // Returns true when object is not a Map, since there is nothing to log. Returns false when
        // the map does not convert or when id or version is not numeric, null included, and in
        // that case nothing is sent. A fractional value such as 3.7 truncates to 3.
        if (object instanceof Map) {
            final EventModel eventModel = (EventModel) JsonUtil.fromMap((Map) object, EventModel.class);
            if (eventModel == null) {
                return false;
            } else {
                try {   // id=2202.0, version=2.0 처럼 소수점이 붙은 값도 정수 문자열로 변환한다.
                    final Integer version = (int)Double.parseDouble(eventModel.getVersion());
                    final Integer id = (int)Double.parseDouble(eventModel.getId());
                    eventModel.setId(String.valueOf(id));
                    eventModel.setVersion(String.valueOf(version));
                } catch (Exception e) {
                    return false;
                }
                FluentLogger.getInstance().withEventModel(eventModel).send();
            }
        }

        return true;
    }

    public static void logEventModels(@Nullable final List<EventModel> eventModelList) {
        if (eventModelList == null || eventModelList.isEmpty()) {
            return;
        }

        // Null entries are skipped, and the rest are sent one by one in list order.
        for (final EventModel eventModel : eventModelList) {
            if (eventModel == null) {
                continue;
            }

            FluentLogger.getInstance().withEventModel(eventModel).send();
        }
    }
}

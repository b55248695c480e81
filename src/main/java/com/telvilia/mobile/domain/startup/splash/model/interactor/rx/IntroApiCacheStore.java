/*
 * Keeps the intro API response as JSON in IntroSharedPref and decides whether it may be reused.
 * cacheIntro writes the JSON with its duration, a fixed schema version and the write time.
 * getCachedIntro reads it back only while the schema version matches and the duration has not
 * passed, and it stamps the current device time into the result.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.google.gson.Gson;

import java.util.Calendar;

public class IntroApiCacheStore {
    public boolean hasCachedIntro() {
        return StringUtil.isNotEmpty(IntroSharedPref.getIntroApiCache());
    }

    public boolean isCacheExpired() {
        final boolean isDiffVersion = isVersionChanged();
        final boolean isExpiredCache = isTimeExpired();

        return isDiffVersion || isExpiredCache;
    }

    public boolean isTimeExpired() {
        // The cache is expired only when now is strictly past the last write time plus the stored
        // duration. For example, a cache written at 10000 ms with a 5000 ms duration is still
        // valid at 15000 and expired at 15001.
        return Calendar.getInstance().getTimeInMillis() > IntroSharedPref.getIntroApiCacheLastUpdateTime() + IntroSharedPref.getIntroApiCacheDuration();
    }

    public boolean isVersionChanged() {
        // A cache written with any other schema string, or with none, counts as changed, so
        // getCachedIntro never reuses it.
        return !StringUtil.isEqual("1.4.1", IntroSharedPref.getIntroApiCacheSchemaVersion());
    }

    public JsonIntro getCachedIntro() {
        if (isCacheExpired()) {
            return null;
        }
        final JsonIntro jsonIntro = new Gson().fromJson(IntroSharedPref.getIntroApiCache(), JsonIntro.class);

        // The object is returned only when it has rdata with serviceInfo; a parse to null or a
        // response lacking either yields null.
        if (jsonIntro != null && jsonIntro.getRdata() != null && jsonIntro.getRdata().getServiceInfo() != null) {
            // Replaces the stored server date with the device's current time in yyyyMMddHHmmss
            // form, so callers never see the time saved with the cache.
            jsonIntro.getRdata().getServiceInfo().setCurrentDate(CalendarUtil.formatCalendarWithPattern(Calendar.getInstance(), "yyyyMMddHHmmss"));
            return jsonIntro;
        } else {
            return null;
        }
    }

    public void cacheIntro(final JsonIntro introVO) {
        // A null response, or one without rdata, leaves the existing cache untouched.
        if (introVO == null || introVO.getRdata() == null) {
            return;
        }

        IntroSharedPref.setIntroApiCache(new Gson().toJson(introVO));
        // The cache lifetime in milliseconds comes from the server response itself.
        IntroSharedPref.setIntroApiCacheDuration(introVO.getRdata().getExpiredIntroCacheTimeMS());
        IntroSharedPref.setIntroApiCacheSchemaVersion("1.4.1");
        IntroSharedPref.setIntroApiCacheLastUpdateTime(Calendar.getInstance().getTimeInMillis());
    }
}

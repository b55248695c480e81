/*
 * Keeps the last intro response as JSON in shared preferences, along with the time it was saved,
 * its lifetime in milliseconds and a schema version. cacheIntro writes all four values.
 * getCachedIntro checks the version and the lifetime, parses the JSON, and stamps the service info
 * with the current time before returning it.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.google.gson.Gson;

import java.util.Calendar;

public class IntroApiCacheStore {

    /**
     * Changing this string makes every stored intro count as outdated, because the stored version
     * must equal it exactly.
     */
    private static final String INTRO_CACHE_VERSION = "1.1.0";

    public boolean hasStoredIntro() {
        return StringUtil.isNotEmpty(IntroSharedPref.getIntroJson());
    }

    public boolean isCacheInvalid() {
        return isVersionOutdated() || isCacheExpired();
    }

    /**
     * The cache has expired once now passes the saved time plus the lifetime. For example, an
     * intro saved at 1,000,000 ms with a 600,000 ms lifetime stays valid up to 1,600,000 ms.
     */
    public boolean isCacheExpired() {
        return Calendar.getInstance()
                .getTimeInMillis() > IntroSharedPref.getIntroCachedTime() + IntroSharedPref.getIntroCacheExpireTime();
    }

    public boolean isVersionOutdated() {
        return !StringUtil.isEqual(INTRO_CACHE_VERSION, IntroSharedPref.getIntroCacheVersion());
    }

    @Nullable
    public JsonIntro getCachedIntro() {
        if (isCacheInvalid()) {
            return null;
        }

        final JsonIntro jsonResponse = new Gson().fromJson(IntroSharedPref.getIntroJson(), JsonIntro.class);
        // JSON that parses but lacks rdata or service info gives null, not a partial object.
        if (jsonResponse == null || jsonResponse.getRdata() == null || jsonResponse.getRdata().getServiceInfo() == null) {
            return null;
        }
        // The current date is overwritten with the device clock as yyyyMMddHHmmss, so callers see
        // now rather than the time the response first arrived.
        jsonResponse.getRdata()
                .getServiceInfo()
                .setCurrentDate(CalendarUtil.format(Calendar.getInstance(), "yyyyMMddHHmmss"));

        return jsonResponse;
    }

    public void cacheIntro(@Nullable final JsonIntro response) {
        if (response == null || response.getRdata() == null) {
            return;
        }

        IntroSharedPref.setIntroJson(new Gson().toJson(response));
        // The lifetime comes from the response itself, so each server reply decides how long it
        // stays cached.
        IntroSharedPref.setIntroCacheExpireTime(response.getRdata()
                .getExpiredIntroCacheTimeMS());
        IntroSharedPref.setIntroCacheVersion(INTRO_CACHE_VERSION);
        IntroSharedPref.setIntroCachedTime(Calendar.getInstance()
                .getTimeInMillis());
    }
}

/*
 * Local store behind SplashNudgeLocalDataSource. The displayed nudges and three review nudge
 * caches (first, incentive, small) go to BaseSharedPref as Gson JSON under fixed keys, and a daily
 * view counter and one request timestamp per review kind go there as numbers. The refresh request
 * time, the app-life exposure window and the used flag live only in this object's fields, so they
 * start fresh with each new instance. Readers decode on every call, and writers skip or drop empty
 * lists.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import android.text.format.DateUtils;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewNudgeItemCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public class SplashNudgeSharedPref extends BaseSharedPref implements SplashNudgeLocalDataSource {
    /**
     * Stays zero until setSplashNudgeRequestTime runs, and while it is zero
     * isSplashNudgeRefreshTimeExpired reports expired.
     */
    private long splashNudgeRequestTime = 0;
    /**
     * Zero or a negative value selects the default six-hour window in
     * isSplashNudgeRefreshTimeExpired.
     */
    private long appLifeExposeTimeMillis = 0;
    private boolean used;

    @Override
    public List getDisplayedNudges() {
        // Returns null both when the key yields nothing and when the JSON cannot be parsed, so
        // callers must handle null as well as a list.
        String result = BaseSharedPref.a().i("SPLASH_NUDGING_DISPLAYED_NUDGE_INFOS", null);

        if (result == null) {
            return null;
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DisplayedNudge objects rather than maps.
        Type listType = new TypeToken<List<DisplayedNudge>>(){}.getType();
        try {
            return gson.fromJson(result, listType);
        } catch (final Exception e) {
            // stored data could not be parsed
            return null;
        }
    }

    @Override
    public List getFirstReviewNudgeItemCache() {
        String jsonResult = BaseSharedPref.a().i("SPLASH_NUDGING_FIRST_REVIEW_INFO", null);

        if (jsonResult == null) {
            return null;
        }

        // Unlike getDisplayedNudges, this method does not catch parse errors, so they reach the
        // caller; the incentive and small getters behave the same way.
        return new Gson().fromJson(jsonResult, new TypeToken<List<ReviewNudgeItemCache>>(){}.getType());
    }

    @Override
    public List getIncentiveReviewNudgeItemCache() {
        String jsonResult = BaseSharedPref.a().i("SPLASH_NUDGING_INCENTIVE_REVIEW_INFO", null);

        if (jsonResult == null) {
            return null;
        }

        return new Gson().fromJson(jsonResult, new TypeToken<List<ReviewNudgeItemCache>>(){}.getType());
    }

    @Override
    public List getSmallReviewNudgeItemCache() {
        String jsonResult = BaseSharedPref.a().i("SPLASH_NUDGING_SMALL_REVIEW_INFO", null);

        if (jsonResult == null) {
            return null;
        }

        return new Gson().fromJson(jsonResult, new TypeToken<List<ReviewNudgeItemCache>>(){}.getType());
    }

    @Override
    public int getTodayDisplayNudgesViewCount() {
        // The count covers a rolling 24-hour window from its start time, not a calendar day. For
        // example, with a start of 09:00, a call at 09:00 the next day still returns the stored
        // count, but at 09:01 a is called with 0 on the count key and 0 is returned. When no start
        // time exists, savedTime is 0 and the result is 0.
        final long savedTime = BaseSharedPref.a().g("TODAY_SPLASH_NUDGINGS_VIEW_TIME", 0);
        if (savedTime + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis()) {
            BaseSharedPref.a().a("TODAY_SPLASH_NUDGINGS_VIEW_COUNT", 0);
            return 0;
        }
        return BaseSharedPref.a().f("TODAY_SPLASH_NUDGINGS_VIEW_COUNT", 0);
    }

    @Override
    public void increaseTodayDisplayNudgesViewCount() {
        final long savedTime = BaseSharedPref.a().g("TODAY_SPLASH_NUDGINGS_VIEW_TIME", 0);
        // When the window has lapsed, which includes first use with savedTime 0, the count
        // restarts at 1 and the window start moves to now. Otherwise one is added to the count
        // from getTodayDisplayNudgesViewCount.
        if (savedTime + DateUtils.DAY_IN_MILLIS < System.currentTimeMillis()) {
            BaseSharedPref.a().a("TODAY_SPLASH_NUDGINGS_VIEW_COUNT", 1);
            BaseSharedPref.a().o("TODAY_SPLASH_NUDGINGS_VIEW_TIME", System.currentTimeMillis());
        } else {
            BaseSharedPref.a().a("TODAY_SPLASH_NUDGINGS_VIEW_COUNT", getTodayDisplayNudgesViewCount() + 1);
        }
    }

    @Override
    public boolean isEnableRequestFirstReviewNudge() {
        final long savedTime = BaseSharedPref.a().g("SPLASH_NUDGING_FIRST_REVIEW_REQUEST_INFO", 0);
        // Zero means no request has been recorded, so a request is allowed at once.
        if (savedTime == 0) {
            return true;
        }

        final Calendar c = Calendar.getInstance();
        final Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(savedTime);
        // Adds one calendar day through Calendar rather than a fixed 24 hours, so across a
        // daylight-saving change the wait can be 23 or 25 hours. For example, a request saved at
        // 10:00 Monday allows the next from 10:00 Tuesday, and the <= lets that exact instant
        // count.
        savedDay.add(Calendar.DATE, 1);

        return savedDay.getTimeInMillis() <= c.getTimeInMillis();
    }

    @Override
    public boolean isEnableRequestIncentiveReviewNudge() {
        // Same one-day gate as the first-review check, applied to the incentive request key.
        final long savedTime = BaseSharedPref.a().g("SPLASH_NUDGING_INCENTIVE_REVIEW_REQUEST_INFO", 0);
        if (savedTime == 0) {
            return true;
        }

        final Calendar c = Calendar.getInstance();
        final Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(savedTime);
        savedDay.add(Calendar.DATE, 1);

        return savedDay.getTimeInMillis() <= c.getTimeInMillis();
    }

    @Override
    public boolean isEnableRequestSmallReviewNudge() {
        // Same one-day gate, applied to the small review request key.
        final long savedTime = BaseSharedPref.a().g("SPLASH_NUDGING_SMALL_REVIEW_REQUEST_INFO", 0);
        if (savedTime == 0) {
            return true;
        }

        final Calendar c = Calendar.getInstance();
        final Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(savedTime);
        savedDay.add(Calendar.DATE, 1);

        return savedDay.getTimeInMillis() <= c.getTimeInMillis();
    }

    @Override
    public boolean isSplashNudgeRefreshTimeExpired() {
        final long refreshTime;
        // Example: with request time T and appLifeExposeTimeMillis 3,600,000, expiry is T plus one
        // hour; with 0 it is T plus DAY_IN_MILLIS / 4 = 21,600,000 ms, which is six hours.
        if (appLifeExposeTimeMillis > 0){
            refreshTime = splashNudgeRequestTime + appLifeExposeTimeMillis;
        } else {
            refreshTime = splashNudgeRequestTime + DateUtils.DAY_IN_MILLIS / 4 ;
        }
        return refreshTime <= System.currentTimeMillis();
    }

    @Override
    public boolean isUsed() {
        return used;
    }

    @Override
    public void setAppLifeExposeTimeMillis(long time) {
        this.appLifeExposeTimeMillis = time;
    }

    @Override
    public void setDisplayedNudges(List items) {
        // Null or empty input calls m on the key instead of writing JSON, so no "[]" text is ever
        // stored.
        if(items != null && !items.isEmpty()){
            final String jsonItems = new Gson().toJson(items);
            BaseSharedPref.a().c("SPLASH_NUDGING_DISPLAYED_NUDGE_INFOS", jsonItems);
        } else {
            BaseSharedPref.a().m("SPLASH_NUDGING_DISPLAYED_NUDGE_INFOS");
        }
    }

    @Override
    public void setFirstReviewItems(List cacheItem) {
        // Null or empty input writes nothing and leaves any earlier first-review list in place;
        // the incentive and small setters follow the same rule.
        if (cacheItem != null && !cacheItem.isEmpty()) {
            final String jsonItems = new Gson().toJson(cacheItem);
            BaseSharedPref.a().c("SPLASH_NUDGING_FIRST_REVIEW_INFO", jsonItems);
        }
    }

    @Override
    public void setFirstReviewRequestTime() {
        final Calendar c = Calendar.getInstance();
        // Passes the current time under the key that isEnableRequestFirstReviewNudge checks its
        // one-day wait against.
        BaseSharedPref.a().b("SPLASH_NUDGING_FIRST_REVIEW_REQUEST_INFO", c.getTimeInMillis());
    }

    @Override
    public void setIncentiveReviewItems(List cacheItem) {
        if (cacheItem != null && !cacheItem.isEmpty()) {
            final String jsonItems = new Gson().toJson(cacheItem);
            BaseSharedPref.a().c("SPLASH_NUDGING_INCENTIVE_REVIEW_INFO", jsonItems);
        }
    }

    @Override
    public void setIncentiveReviewRequestTime() {
        final Calendar c = Calendar.getInstance();
        BaseSharedPref.a().b("SPLASH_NUDGING_INCENTIVE_REVIEW_REQUEST_INFO", c.getTimeInMillis());
    }

    @Override
    public void setSmallReviewItems(List cacheItem) {
        if (cacheItem != null && !cacheItem.isEmpty()) {
            final String jsonItems = new Gson().toJson(cacheItem);
            BaseSharedPref.a().c("SPLASH_NUDGING_SMALL_REVIEW_INFO", jsonItems);
        }
    }

    @Override
    public void setSmallReviewRequestTime() {
        final Calendar c = Calendar.getInstance();
        BaseSharedPref.a().b("SPLASH_NUDGING_SMALL_REVIEW_REQUEST_INFO", c.getTimeInMillis());
    }

    @Override
    public void setSplashNudgeRequestTime() {
        // Kept only in memory; a new instance, which SplashNudgeSharedPref_Factory makes on every
        // get, starts again at zero.
        splashNudgeRequestTime = System.currentTimeMillis();
    }

    @Override
    public void setUsed(boolean isUsed) {
        this.used = isUsed;
    }
}

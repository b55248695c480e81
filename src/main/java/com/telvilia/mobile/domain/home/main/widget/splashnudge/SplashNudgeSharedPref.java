/*
 * Keeps splash nudge state in shared preferences. The two item lists are stored as Gson JSON under
 * fixed keys, and the last first-review request is stored as epoch milliseconds. Getters return
 * null when a key was never written. The six-hour request mark lives only in a field, so it starts
 * over with each new instance.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeItemCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.List;

public class SplashNudgeSharedPref extends BaseSharedPref implements SplashNudgeRepository {

    private static final String KEY_DISPLAYED_NUDGE_INFOS = "SPLASH_NUDGING_DISPLAYED_NUDGE_INFOS";
    private static final String KEY_FIRST_REVIEW_INFO = "SPLASH_NUDGING_FIRST_REVIEW_INFO";
    private static final String KEY_FIRST_REVIEW_REQUEST_INFO = "SPLASH_NUDGING_FIRST_REVIEW_REQUEST_INFO";

    /**
     * Zero means no mark yet, which makes isRequestIntervalElapsed true until markRequestTime
     * runs.
     */
    private long lastMarkedTimeMillis = 0;

    @Override
    public void markRequestTime() {
        lastMarkedTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void saveFirstReviewRequestTime() {
        Calendar cal = Calendar.getInstance();
        getSharedPref()
                .putLong(KEY_FIRST_REVIEW_REQUEST_INFO, cal.getTimeInMillis());
    }

    @Override
    public List<FirstReviewNudgeItemCache> getFirstReviewNudges() {
        String jsonString = getSharedPref().getString(KEY_FIRST_REVIEW_INFO, null);

        if (jsonString == null) {
            return null;
        }
        return new Gson().fromJson(jsonString, new TypeToken<List<FirstReviewNudgeItemCache>>() {
        }.getType());
    }

    @Override
    public boolean isFirstReviewRequestDue() {
        long timeInMillis = getSharedPref()
                .getLong(KEY_FIRST_REVIEW_REQUEST_INFO, 0);
        // A stored 0, or no stored value, means no request was ever saved, so it is due at once.
        if (timeInMillis == 0) {
            return true;
        }

        // due again one day after the last request
        final Calendar now = Calendar.getInstance();
        // Example: a request saved at 10:00 on the 5th is due again from 10:00 on the 6th, and an
        // exact match counts as due.
        final Calendar due = Calendar.getInstance();
        due.setTimeInMillis(timeInMillis);
        due.add(Calendar.DAY_OF_MONTH, 1);
        return due.getTimeInMillis() <= now.getTimeInMillis();
    }

    @Override
    public List<DisplayedNudge> getDisplayedNudges() {
        String jsonString = getSharedPref().getString(KEY_DISPLAYED_NUDGE_INFOS, null);

        if (jsonString == null) {
            return null;
        }
        return new Gson().fromJson(jsonString, new TypeToken<List<DisplayedNudge>>() {
        }.getType());
    }

    @Override
    public void saveFirstReviewNudges(List<FirstReviewNudgeItemCache> firstReviewList) {

        // A null or empty list leaves any previously stored list in place, unlike
        // saveDisplayedNudges, which clears its key.
        if (firstReviewList == null || firstReviewList.isEmpty()) {
            return;
        }

        String jsonString = new Gson().toJson(firstReviewList);
        getSharedPref()
                .putString(KEY_FIRST_REVIEW_INFO, jsonString);
    }

    @Override
    public void saveDisplayedNudges(List<DisplayedNudge> recordList) {

        if (recordList == null || recordList.isEmpty()) {
            // Removing the key means a later getDisplayedNudges returns null, not an empty list.
            getSharedPref().remove(KEY_DISPLAYED_NUDGE_INFOS);
            return;
        }

        String jsonString = new Gson().toJson(recordList);
        getSharedPref()
                .putString(KEY_DISPLAYED_NUDGE_INFOS, jsonString);
    }

    @Override
    public boolean isRequestIntervalElapsed() {

        // 6 * 60 * 60 * 1000 is 21,600,000 ms, or six hours, and it fits in an int before widening
        // to long in the addition. A mark at 08:00 allows a request again from 14:00.
        return lastMarkedTimeMillis + (6 * 60 * 60 * 1000) <= System.currentTimeMillis();
    }
}

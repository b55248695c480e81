/*
 * Loads a map of off days from a server URL kept in network shared preferences and caches it in a
 * process-wide singleton. Callers pass a java.util.Observer to requestOffDays. It is answered at
 * once with false when the map is already cached or a fetch cannot start. Otherwise it is answered
 * after the network call, with true only if a non-empty map is cached by then. getOffDays reads
 * the cached map, which stays null until a response with off days has been stored.
 */
package com.telvilia.mobile.domain.travel.legacy.util;

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.module.ComponentHolder;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonOffDaysVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;
import java.util.Observer;

public class TravelOffDaysManager {
    private static final String TAG = "TravelOffDaysManager";
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile TravelOffDaysManager instance;
    private final CoupangNetwork network;
    /**
     * Set just before a request runs and cleared in both callbacks; while it is set, further
     * fetches are refused rather than queued.
     */
    private boolean requesting;
    private Map offDaysMap;

    private TravelOffDaysManager(CoupangNetwork network) {
        this.network = network;
    }

    private void fetchOffDays(final Observer observer) {
        // A second caller during a running request gets false straight away and is not told when
        // that request finishes.
        if (requesting) {
            notifyObserver(observer, false);
        } else {
            String url = getOffDaysUrl();

            if (StringUtil.isEmpty(url)) {
                notifyObserver(observer, false);
            } else {
                IRequest request = network
                        .get(url, JsonOffDaysVO.class)
                        .build();

                requesting = true;

                request.execute(new HttpResponseCallback<JsonOffDaysVO>() {
                    @Override
                    public void onResponse(JsonOffDaysVO response) {
                        try {
                            if (response != null) {
                                // Only the "RET0000" code counts as success; any other code is
                                // logged and leaves the cache as it was.
                                if ("RET0000".equals(response.getrCode())) {
                                    storeOffDays(response);

                                } else {
                                    L.error(TAG, "Return Code Error [" + response.getrCode() + "] = " + response.getrMessage());
                                }
                            }

                        } finally {
                            // In finally so the flag is cleared and the observer answered even if
                            // storing throws. The result reports whether any off days are cached,
                            // not whether this response added them.
                            resetRequestingAndNotify(CollectionUtil.isMapNotEmpty(offDaysMap));
                        }
                    }

                    private void storeOffDays(JsonOffDaysVO response) {
                        if (response != null && response.getRdata() != null) {
                            JsonOffDaysVO.OffDayData offDayData = response.getRdata();

                            // A zero total count or an empty date map keeps the earlier value, so
                            // an empty reply never replaces the cache.
                            if (offDayData.getTotalCount() != 0 && !CollectionUtil.isMapEmpty(offDayData.getDates())) {
                                offDaysMap = offDayData.getDates();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpNetworkError error) {
                        L.d(TAG, error.toString());
                        resetRequestingAndNotify(false);
                    }

                    private void resetRequestingAndNotify(boolean changed) {
                        requesting = false;
                        notifyObserver(observer, changed);
                    }
                });
            }
        }
    }

    public static TravelOffDaysManager getInstance() {
        if (instance == null) {
            synchronized (TravelOffDaysManager.class) {
                if (instance == null) {
                    instance = new TravelOffDaysManager(ComponentHolder.INSTANCE.getCoupangNetwork());
                }
            }
        }

        return instance;
    }

    private String getOffDaysUrl() {
        IntroRequestUrisVO requestUrisVO = NetworkSharedPref.getRequestUris();

        if (StringUtil.isNotEmpty(requestUrisVO.getTravelCalendarOffdays())) {
            return requestUrisVO.getTravelCalendarOffdays();
        }

        return null;
    }

    private void notifyObserver(Observer observer, boolean changed) {
        if (observer != null) {
            // The Observable argument is always null; the Boolean in the second argument carries
            // the result.
            observer.update(null, changed);
        }
    }

    public void requestOffDays(final Observer observer) {
        // Once the map holds entries, no further request is made for the life of the singleton.
        if (CollectionUtil.isMapNotEmpty(offDaysMap)) {
            notifyObserver(observer, false);
        } else {
            fetchOffDays(observer);
        }
    }

    public Map getOffDays() {
        return offDaysMap;
    }
}

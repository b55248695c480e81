/*
 * Narrows the recorded API calls to the configured target URLs before the base analysis runs. A
 * missing target aborts the analysis with NoMetricsError. Recorded calls whose URLs are not
 * targets are removed in place from the caller's list, so super.analyze sees only the targets.
 */
package com.telvilia.mobile.common.tti.touchdriven;

import androidx.annotation.Nullable;

import com.telvilia.mobile.tti.BasicAnalyzer;
import com.telvilia.mobile.tti.error.FalconError;
import com.telvilia.mobile.tti.error.NoMetricsError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchDrivenTtiAnalyzer extends BasicAnalyzer {

    @Nullable
    private String[] targetApis;

    @Override
    public void analyze(Timeline timeline, List<Profile.Api> apis, List<Profile.Image> images) throws FalconError {
        // This must run first, because it edits apis before the base analyzer reads it.
        verifyTargetApis(apis, targetApis);
        super.analyze(timeline, apis, images);
    }

    private static void verifyTargetApis(List<Profile.Api> apis, String[] targetApis) throws FalconError {
        if (targetApis == null) {
            return;
        }

        List<String> urlCollection = new ArrayList<>();
        for (Profile.Api api : apis) {
            urlCollection.add(api.getUrl());
        }

        // List.remove(Object) drops one occurrence, so each target uses up one recorded call. For
        // example, targets [a, d] with calls [a, b] throw on d.
        for (String apiUrl : targetApis) {
            if (urlCollection.contains(apiUrl)) {
                urlCollection.remove(apiUrl);
            } else {
                throw new NoMetricsError("Not found target api " + apiUrl);
            }
        }

        // Example: calls [a, b, c] with targets [a, b] leave [c], so c is dropped from apis.
        if (!urlCollection.isEmpty()) {
            /**
             * 시나리오에 포함되었으나 Touch Driven 의 대상이 아닌 Api 는 TTI 계산에서 제외한다
             */
            Iterator<Profile.Api> iterator = apis.iterator();
            while (iterator.hasNext()) {
                Profile.Api api = iterator.next();
                if (urlCollection.contains(api.getUrl())) {
                    iterator.remove();
                }
            }
        }
    }
}

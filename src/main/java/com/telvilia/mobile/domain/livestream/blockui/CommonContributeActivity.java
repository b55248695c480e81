/*
 * Subclasses inherit an onCreate that reads the "tracking_contribution" parcelable extra and, when
 * present, writes its two tracking ids into the SpLiveStore singleton. A null id is stored as an
 * empty string.
 */
package com.telvilia.mobile.domain.livestream.blockui;

import android.os.Bundle;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;
import com.telvilia.mobile.domain.livestream.store.SpLiveStore;

public abstract class CommonContributeActivity extends ContributionBasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first, so the store is written only after the base activity's
        // own onCreate has finished.
        super.onCreate(savedInstanceState);
        ContributionVO contribution = (ContributionVO) getIntent().getParcelableExtra("tracking_contribution");
        // With no extra the store is left untouched, so ids from an earlier screen stay in place
        // rather than being cleared.
        if (contribution != null) {
            SpLiveStore store = SpLiveStore.INSTANCE;
            String trAid = contribution.getTrAid();
            store.setTrAid(trAid != null ? trAid : "");
            String trCid = contribution.getTrCid();
            store.setTrCid(trCid != null ? trCid : "");
        }
    }
}

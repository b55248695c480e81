/*
 * Adds contribution tracking to BaseMvvmActivity, following the same rules as the MVP contribution
 * activity. One ContributionVO is held. setContribution takes a ContributionVO as is, and takes a
 * LoggingVO's non-null contribution only when none is held or the held one is overridable.
 * clearContribution empties it. onInitialize registers a ContributionObserver on the lifecycle
 * with the activity passed as both arguments, so any subclass that overrides onInitialize must
 * call super to keep it.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.event.lifecycle.ContributionObserver;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;

public abstract class ContributionMvvmActivity extends BaseMvvmActivity implements ContributionContext {
    private ContributionVO contribution;

    /**
     * A null contribution counts as not overridable.
     */
    private final boolean isContributionOverridable(@Nullable final ContributionVO contributionVO) {
        return contributionVO != null && contributionVO.isOverridable();
    }

    @Override
    public void clearContribution() {
        this.contribution = null;
    }

    @Override
    public ContributionVO getContribution() {
        return contribution;
    }

    @Override
    public void setContribution(final Object data) {
        if (data instanceof ContributionVO) {
            this.contribution = (ContributionVO) data;
        } else if (data instanceof LoggingVO && (contribution == null || isContributionOverridable(contribution))) {
            final ContributionVO contributionVO = ((LoggingVO) data).getContribution();
            if (contributionVO != null) {
                this.contribution = contributionVO;
            }
        }
    }

    @Override
    protected void onInitialize(final Bundle savedInstanceState) {
        // A fresh observer is added on each onInitialize call.
        addLifecycleObserver(new ContributionObserver(this, this));
    }
}

/*
 * Adds contribution tracking to CommonActivity. The activity holds at most one ContributionVO,
 * which setContribution replaces and clearContribution empties. initWithBundle registers a
 * ContributionObserver on the activity's lifecycle, passing the activity as both arguments. A
 * ContributionVO always replaces the current value. A LoggingVO supplies its contribution only
 * when none is held or the held one is overridable, and only if that contribution is non-null.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.event.lifecycle.ContributionObserver;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class ContributionActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> extends CommonActivity<VIEW, PRESENTER> implements ContributionContext {
    /**
     * Null until set and after clearContribution.
     */
    private ContributionVO contribution;

    @Override
    public void clearContribution() {
        this.contribution = null;
    }

    @Override
    public ContributionVO getContribution() {
        return contribution;
    }

    @CallSuper
    @Override
    protected void initWithBundle(Bundle bundle) {
        // Subclasses that override this must call super, or the observer is never registered.
        addLifecycleObserver(new ContributionObserver(this, this));
    }

    @Override
    public void setContribution(final Object data) {
        // A direct ContributionVO always wins, even over a value that is not overridable.
        if (data instanceof ContributionVO) {
            this.contribution = (ContributionVO) data;
        } else if (data instanceof LoggingVO && (contribution == null || contribution.isOverridable())) {
            final ContributionVO contributionVO = ((LoggingVO) data).getContribution();
            if (contributionVO != null) {
                this.contribution = contributionVO;
            }
        }
    }
}

/*
 * Base for list event handlers that need an Android context and the referrer contribution stored
 * on it. The context comes from a provider that is called on each use. The provider is either
 * supplied directly or, for a fragment, returns the fragment's current activity, which can be null
 * before attach or after detach. Contribution reads and writes only touch a context that
 * implements ContributionContext. For any other context, reads return null and writes are skipped.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public abstract class ContributionEventHandler implements ViewEventHandler {
    @NonNull
    private final ContextProvider contextProvider;

    /**
     * Called every time a context is needed; implementations may return null.
     */
    public interface ContextProvider {
        Context getContext();
    }

    public ContributionEventHandler(@NonNull Fragment fragment) {
        // A method reference is used instead of capturing the activity now, so each call sees the
        // fragment's activity at that moment.
        this(fragment::getActivity);
    }

    public ContributionEventHandler(@NonNull ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    protected Context getContext() {
        return contextProvider.getContext();
    }

    protected ContributionVO getContributionVO() {
        return getContributionFrom(getContext());
    }

    protected ContributionVO getContributionFrom(Context context) {
        return context instanceof ContributionContext ? ((ContributionContext) context).getContribution() : null;
    }

    protected void logContribution(Context context, LoggingVO loggingVO) {
        if (context instanceof ContributionContext) {
            ((ContributionContext) context).setContribution(loggingVO);
        }
    }

    protected void logFromCurrentContext(LoggingVO loggingVO) {
        logContribution(getContext(), loggingVO);
    }
}

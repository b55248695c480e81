/*
 * Implements LoginLogger by building one schema event per call and sending it through
 * FluentLogger. A ReferrerStore supplies the current URL and the referrer path that click events
 * attach. logLoginView sets that current URL to "/login", so click events logged after it carry
 * that path as currentView.
 */
package com.telvilia.mobile.domain.member.login.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.member.login.schema.MemberAccountInfoFindClick;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginClick;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginFailImpression;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginHidepasswordClick;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginJoinClick;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginShowpasswordClick;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginSuccessImpression;
import com.telvilia.mobile.domain.member.login.schema.MemberLoginView;
import com.telvilia.mobile.domain.member.login.schema.TwoFactorBackClick;
import com.telvilia.mobile.domain.member.login.schema.TwoFactorPincodeFaqClick;
import com.telvilia.mobile.domain.member.login.schema.TwoFactorPincodeLimitRetryImpression;
import com.telvilia.mobile.logger.SchemaModel;

public class LoginTrackerLogger implements LoginLogger {

    /**
     * Holds shared page-tracking state that click events read and logLoginView writes.
     */
    private final ReferrerStore referrerStore;

    public LoginTrackerLogger(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    private void send(SchemaModel model) {
        // Every event method goes through here, so each call emits exactly one log.
        FluentLogger.getInstance()
                .withData(model)
                .log();
    }

    @Override
    public void logAccountInfoFind(@NonNull String type) {
        final MemberAccountInfoFindClick schema = MemberAccountInfoFindClick.newBuilder()
                .setType(type)
                .build();
        send(schema);
    }

    @Override
    public void logLoginView(@Nullable String referrer) {
        // The store is updated before sending, so both this view event and later clicks see
        // "/login" as the current URL.
        referrerStore.onUrlChanged("/login");

        send(MemberLoginView.newBuilder()
                .setReferrer(referrer)
                .build());
    }

    @Override
    public void logLoginClick() {
        // currentView is read from the store at call time, not taken from the referrer passed to
        // logLoginView.
        send(MemberLoginClick.newBuilder()
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    @Override
    public void logJoinClick() {
        // The join click adds the stored referrer path on top of the current view.
        send(MemberLoginJoinClick.newBuilder()
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .setReferrerPath(referrerStore.getReferrerPath())
                .build());
    }

    @Override
    public void logLoginSuccess(boolean isPopup) {
        send(MemberLoginSuccessImpression.newBuilder()
                .build());
    }

    @Override
    public void logLoginFail() {
        // Each call reports a single failure, and no running count is kept here.
        send(MemberLoginFailImpression.newBuilder()
                .setFailCount(1)
                .build());
    }

    @Override
    public void logLoginFailWithFlag(boolean isTwoFaRequired) {
        send(MemberLoginFailImpression.newBuilder()
                .build());
    }

    @Override
    public void logPasswordVisibility(boolean visible) {
        // The visibility value selects between separate show and hide schemas, and both are tagged
        // with the current view.
        if (visible) {
            send(MemberLoginShowpasswordClick.newBuilder()
                    .putExtra("currentView", referrerStore.getCurrentUrl())
                    .build());
        } else {
            send(MemberLoginHidepasswordClick.newBuilder()
                    .putExtra("currentView", referrerStore.getCurrentUrl())
                    .build());
        }
    }

    @Override
    public void logTwoFactorFaqClick() {
        // The two-factor events carry no extra fields.
        send(TwoFactorPincodeFaqClick.newBuilder()
                .build());
    }

    @Override
    public void logTwoFactorBack() {
        send(TwoFactorBackClick.newBuilder()
                .build());
    }

    @Override
    public void logTwoFactorRetryImpression() {
        send(TwoFactorPincodeLimitRetryImpression.newBuilder()
                .build());
    }
}

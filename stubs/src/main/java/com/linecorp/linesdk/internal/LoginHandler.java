package com.linecorp.linesdk.internal;

import android.app.Activity;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public final class LoginHandler {
    private final List<LoginListener> listeners = new ArrayList<>();

    /** Adds a listener for the login result. */
    public void a(LoginListener listener) {
        listeners.add(listener);
    }

    /** Starts a login from a fragment: answered at once with a failure. */
    public void i(Activity activity, FragmentWrapper fragment, boolean onlyWebLogin, String channelId,
            LineAuthenticationParams params) {
        fail();
    }

    /** Starts a login from an activity: answered at once with a failure. */
    public void j(Activity activity, boolean onlyWebLogin, String channelId, LineAuthenticationParams params) {
        fail();
    }

    private void fail() {
        LineLoginResult result = new LineLoginResult(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR);
        for (LoginListener listener : listeners) {
            listener.onLoginFailure(result);
        }
    }
}

package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.LineProfile;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public final class LineLoginResult {
    private final LineApiResponseCode responseCode;

    public LineLoginResult(LineApiResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineIdToken getLineIdToken() {
        return null;
    }

    public LineProfile getLineProfile() {
        return null;
    }

    public LineCredential getLineCredential() {
        return null;
    }
}

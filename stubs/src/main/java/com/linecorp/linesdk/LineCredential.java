package com.linecorp.linesdk;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public final class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}

package com.linecorp.linesdk;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public final class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}

package com.linecorp.linesdk;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public final class LineIdToken {
    private final String rawString;
    private final String email;

    public LineIdToken(String rawString, String email) {
        this.rawString = rawString;
        this.email = email;
    }

    /** The raw token. */
    public String g() {
        return rawString;
    }

    /** The e-mail address the token holds. */
    public String b() {
        return email;
    }
}

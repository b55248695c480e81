package com.linecorp.linesdk;

import android.content.Intent;

/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves. Sign-in with LINE is not
 * available here: a login request is answered at once with a failure (AUTHENTICATION_AGENT_ERROR).
 */
public interface LoginDelegate {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

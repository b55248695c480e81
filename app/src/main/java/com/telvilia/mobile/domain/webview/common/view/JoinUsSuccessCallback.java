/*
 * Callbacks for the end of a join flow: report a description, close the fragment, or finish with a
 * non-null URL.
 */
package com.telvilia.mobile.domain.webview.common.view;

import androidx.annotation.NonNull;

public interface JoinUsSuccessCallback {
    void successMyJoinUsDone(String description);

    void finishMyJoinDoneFragment();

    void finishWithSchemeUrl(@NonNull String url);
}

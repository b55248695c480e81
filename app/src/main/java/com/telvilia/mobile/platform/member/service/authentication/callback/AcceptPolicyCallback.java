/*
 * Receives the outcome of a policy acceptance request: one method for success, one for failure.
 */
package com.telvilia.mobile.platform.member.service.authentication.callback;

public interface AcceptPolicyCallback {
    void onSuccess();
    void onFailed();
}

/*
 * Maps between request codes, callback keys and LoginSchemeCallbackAction by delegating both
 * lookups to LoginSchemeCallbackAction.Companion.
 */
package com.telvilia.mobile.common.util;

public final class LoginSchemeCallbackActionMapperImpl implements LoginSchemeCallbackActionMapper {

    @Override
    public LoginSchemeCallbackAction getCallbackAction(int requestCode) {
        return LoginSchemeCallbackAction.Companion.fromRequestCode(requestCode);
    }

    @Override
    public int getRequestCode(String callbackKey) {
        // A null key returns UNKNOWN_ACTION_CODE (-1000000) at once, without calling the lookup.
        if (callbackKey == null) return UNKNOWN_ACTION_CODE;
        final LoginSchemeCallbackAction action = LoginSchemeCallbackAction.Companion.fromCallbackKey(callbackKey);
        // A key with no matching action also gives -1000000, so callers cannot tell a null key
        // from an unknown one.
        return (action == null) ? UNKNOWN_ACTION_CODE : action.getRequestCode();
    }
}

/*
 * Callback that receives the outcome of a passkey registration flow.
 */
package com.telvilia.mobile.platform.member.passkey;

import org.jetbrains.annotations.NotNull;

public interface PasskeyDialogController {

  void onResult(@NotNull final PasskeyRegistrationResult result);
}

/*
 * Contract for a push messaging handler: initialise with a context, accept a refreshed token, and
 * handle message payloads given as string maps.
 */
package com.telvilia.mobile.messaging;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BusinessMessagingService {

  void init(@NotNull Context context);

  void onNewToken(@NotNull String token);

  void onMessageReceived(@NotNull Context context, @NotNull Map<String, String> data);
}

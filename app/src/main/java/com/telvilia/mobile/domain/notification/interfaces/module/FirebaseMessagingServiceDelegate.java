/*
 * Callbacks that receive a new messaging token, and incoming message data as a string-to-string
 * map along with a Context.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FirebaseMessagingServiceDelegate {
    void onNewToken(@NotNull String token);

    void onMessageReceived(@NotNull Context context, @NotNull Map<String, String> data);
}

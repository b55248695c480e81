/*
 * Moves sign-in data between Intents and plain values: it builds result intents carrying a message
 * or a token plus optional string extras, and reads the caller's request intent into a
 * RequestData. Extra string maps travel as a nested Bundle under one BUNDLE key, written by
 * putBundleMap and read back by extractBundleMap.
 */
package com.telvilia.mobile.domain.member.auth.model;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.member.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.domain.member.auth.model.vo.RequestData;

import java.util.HashMap;
import java.util.Map;

public class SignInHostIntentResolver implements IntentResolver {
  @Nullable
  private static Map<String, String> extractBundleMap(@NonNull Intent intent) {
    Bundle bundle = intent.getBundleExtra("com.telvilia.mobile.intent.extra.BUNDLE");
    if (bundle == null) {
      return null;
    }

    Map<String, String> map = new HashMap<>();

    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value != null) {
        map.put(key, value.toString());
      }
    }

    return map;
  }

  private static void putBundleMap(@NonNull Intent intent, Map<String, String> map) {
    // A null map adds no bundle extra, so readers find no BUNDLE key at all.
    if (map == null) {
      return;
    }

    Bundle bundle = new Bundle();
    for (String key : map.keySet()) {
      bundle.putString(key, map.get(key));
    }

    intent.putExtra("com.telvilia.mobile.intent.extra.BUNDLE", bundle);
  }

  @NonNull
  public Intent createMessageIntent(final String message) {
    // Passing null extras means the intent carries only the message.
    return createMessageIntentWithExtras(message, null);
  }

  @NonNull
  public Intent createMessageIntentWithExtras(@NonNull final String message, @Nullable Map<String, String> extras) {
    Intent intent = new Intent();
    intent.putExtra("com.telvilia.mobile.intent.extra.MESSAGE", message);
    putBundleMap(intent, extras);
    return intent;
  }

  @NonNull
  public Intent createTokenIntent(@NonNull String token, @NonNull Map<String, String> extras) {
    Intent intent = new Intent();
    intent.putExtra("com.telvilia.mobile.intent.extra.TOKEN", token);
    putBundleMap(intent, extras);
    return intent;
  }

  @NonNull
  public RequestData buildRequestData(SignInIntentDataSource intentDataSource) {
    RequestData requestData = new RequestData();
    Intent intent = intentDataSource.getIntent();
    // With no intent the RequestData is returned as constructed, with none of these setters
    // called.
    if (intent != null) {
      requestData.setKey(intent.getStringExtra("com.telvilia.mobile.intent.extra.API_KEY"));
      requestData.setSdkVersion(intent.getStringExtra("com.telvilia.mobile.intent.extra.VERSION"));
      requestData.setAppTitle(intent.getStringExtra("com.telvilia.mobile.intent.extra.APP_TITLE"));
      requestData.setReferrer(intent.getStringExtra("com.telvilia.mobile.intent.extra.REFERRER"));
      requestData.setBundle(extractBundleMap(intent));
    }
    return requestData;
  }
}

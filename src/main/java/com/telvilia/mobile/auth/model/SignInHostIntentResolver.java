/*
 * Reads a sign-in request from an Intent into RequestData and builds the Intents that carry
 * results back. fromIntent first copies string extras, including an optional nested Bundle
 * flattened to a String map. Query parameters of the Intent's data URI then replace the title,
 * referrer, redirect URI, login challenge, session id and client pcid. A result Intent either
 * carries a token or message, with an optional map repacked as a Bundle, or targets a redirect URI
 * with ACTION_VIEW and the NEW_TASK and CLEAR_TOP flags.
 */
package com.telvilia.mobile.auth.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.auth.model.vo.RequestData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SignInHostIntentResolver implements IntentResolver {
    /**
     * Extra keys read by populateFromExtras. The matching query parameter names in populateFromUri
     * are shorter; for example, the client pcid arrives in the URI as pcid.
     */
    public static final String EXTRA_APP_TITLE = "com.telvilia.mobile.intent.extra.APP_TITLE";
    public static final String EXTRA_REFERRER = "com.telvilia.mobile.intent.extra.REFERRER";
    public static final String EXTRA_REDIRECT_URI = "com.telvilia.mobile.intent.extra.REDIRECT_URI";
    public static final String EXTRA_LOGIN_CHALLENGE = "com.telvilia.mobile.intent.extra.LOGIN_CHALLENGE";
    public static final String EXTRA_LOGIN_SESSION_ID = "com.telvilia.mobile.intent.extra.LOGIN_SESSION_ID";
    public static final String EXTRA_CLIENT_PCID = "com.telvilia.mobile.intent.extra.CLIENT_PCID";

    @Override
    public Intent createSuccessIntent(String token, Map bundle) {
        // Has no action or component; it only carries the token and, when bundle is non-null, that
        // map's entries under the BUNDLE extra.
        Intent intent = new Intent();
        intent.putExtra("com.telvilia.mobile.intent.extra.TOKEN", token);
        putBundleExtra(intent, bundle);
        return intent;
    }

    @Override
    public Intent createSuccessRedirectIntent(@NonNull String redirectUri, @NonNull String token) {
        // Uri.parse does not validate its input, so any redirectUri string produces an Intent
        // here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        // setFlags replaces any existing flags, so exactly these two are set. NEW_TASK allows
        // starting from a non-activity context, and CLEAR_TOP removes activities above an existing
        // instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("com.telvilia.mobile.intent.extra.TOKEN", token);
        return intent;
    }

    @Override
    public Intent createErrorIntent(String message, Map bundle) {
        Intent intent = new Intent();
        intent.putExtra("com.telvilia.mobile.intent.extra.MESSAGE", message);
        putBundleExtra(intent, bundle);
        return intent;
    }

    @Override
    public Intent createErrorIntent(String message) {
        // Passing a null map makes putBundleExtra skip the BUNDLE extra, so the result holds only
        // the message.
        return createErrorIntent(message, null);
    }

    @Override
    public Intent createErrorRedirectIntent(@NonNull String redirectUri, @NonNull String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("com.telvilia.mobile.intent.extra.MESSAGE", message);
        return intent;
    }

    @NonNull
    @Override
    public Intent createRedirectIntent(@NonNull String redirectUri) {
        // Same action, target and flags as the redirect builders above, but with no token or
        // message extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @NonNull
    @Override
    public RequestData fromIntent(SignInIntentDataSource intent) {
        // Unwraps the data source and reuses the Intent overload, so both entry points parse
        // identically.
        return fromIntent(intent.getIntent());
    }

    @NonNull
    @Override
    public RequestData fromIntent(@NonNull Intent intent) {
        RequestData requestData = new RequestData();
        // getStringExtra returns null for an absent key, so each field receives either its extra's
        // value or null before the URI pass runs.
        populateFromExtras(intent, requestData);
        // Query parameters of the data URI override values taken from extras
        populateFromUri(intent, requestData);
        return requestData;
    }

    private static void populateFromUri(Intent intent, RequestData requestData) {
        // Without a data URI, the extras alone decide the result.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // getQueryParameter decodes the value, returns null when the parameter is missing, and
        // throws UnsupportedOperationException for an opaque URI. Each field is overwritten only
        // when its parameter is present. Example: extra REFERRER=a with URI ?referrer=b gives b,
        // and with no referrer parameter the value stays a.
        String appTitle = uri.getQueryParameter("appTitle");
        if (appTitle != null) {
            requestData.setAppTitle(appTitle);
        }

        String referrer = uri.getQueryParameter("referrer");
        if (referrer != null) {
            requestData.setReferrer(referrer);
        }

        String redirectUri = uri.getQueryParameter("redirectUri");
        if (redirectUri != null) {
            requestData.setRedirectUri(redirectUri);
        }

        String loginChallenge = uri.getQueryParameter("loginChallenge");
        if (loginChallenge != null) {
            requestData.setLoginChallenge(loginChallenge);
        }

        String loginSessionId = uri.getQueryParameter("loginSessionId");
        if (loginSessionId != null) {
            requestData.setLoginSessionId(loginSessionId);
        }

        String clientPcid = uri.getQueryParameter("pcid");
        if (clientPcid != null) {
            requestData.setClientPcid(clientPcid);
        }
    }

    private static void populateFromExtras(Intent intent, RequestData requestData) {
        // The API key and SDK version come only from extras, because populateFromUri reads no
        // query parameter for them.
        requestData.setKey(intent.getStringExtra("com.telvilia.mobile.intent.extra.API_KEY"));
        requestData.setSdkVersion(intent.getStringExtra("com.telvilia.mobile.intent.extra.VERSION"));

        requestData.setAppTitle(intent.getStringExtra(EXTRA_APP_TITLE));
        requestData.setReferrer(intent.getStringExtra(EXTRA_REFERRER));
        requestData.setRedirectUri(intent.getStringExtra(EXTRA_REDIRECT_URI));
        requestData.setLoginChallenge(intent.getStringExtra(EXTRA_LOGIN_CHALLENGE));
        requestData.setLoginSessionId(intent.getStringExtra(EXTRA_LOGIN_SESSION_ID));
        requestData.setClientPcid(intent.getStringExtra(EXTRA_CLIENT_PCID));
        // The nested map likewise comes only from extras and is never overridden by the URI.
        requestData.setBundle(extractBundle(intent));
    }

    private static Map extractBundle(Intent intent) {
        // A missing BUNDLE extra yields null rather than an empty map, so the request's bundle
        // stays null.
        Bundle exBundle = intent.getBundleExtra("com.telvilia.mobile.intent.extra.BUNDLE");
        if (exBundle == null) return null;
        Map map = new HashMap();
        Set<String> keySet = exBundle.keySet();
        for (String key : keySet) {
            Object obj = exBundle.get(key);
            // Keys whose value is null are dropped, so they are absent from the map rather than
            // mapped to null.
            if (obj == null) continue;
            // toString flattens non-string values; for example, an int 5 becomes "5" and a boolean
            // true becomes "true".
            map.put(key, obj.toString());
        }
        return map;
    }

    private static void putBundleExtra(Intent intent, Map map) {
        // With no map, no BUNDLE extra is added to the Intent.
        if (map == null) return;
        Bundle bundle = new Bundle();
        for (Object key : map.keySet()) {
            // The casts assume String keys and values; any other type throws ClassCastException.
            // Example: the map {k=v} becomes a Bundle holding k with the string v.
            bundle.putString((String) key, (String) map.get(key));
        }
        intent.putExtra("com.telvilia.mobile.intent.extra.BUNDLE", bundle);
    }
}

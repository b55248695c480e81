/*
 * Reads a sign-in request for the V2 host from an Intent into RequestData and builds result
 * Intents in the same shape as the first host. fromIntent copies thirteen string extras, a boolean
 * sdk flag defaulting to true, and an optional nested Bundle flattened to a String map. Present
 * query parameters of the data URI then replace the matching fields. Result builders attach a
 * token or message plus an optional repacked map, or aim ACTION_VIEW at a redirect URI with
 * NEW_TASK and CLEAR_TOP.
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

public class SignInHostV2IntentResolver implements IntentResolver {

    /**
     * Extra keys for populateFromExtras. All are read as strings except EXTRA_SDK, which is read
     * as a boolean.
     */
    public static final String EXTRA_APP_NAME = "com.telvilia.mobile.intent.extra.APP_NAME";
    public static final String EXTRA_STATE = "com.telvilia.mobile.intent.extra.STATE";
    public static final String EXTRA_REDIRECT_URI = "com.telvilia.mobile.intent.extra.REDIRECT_URI";
    public static final String EXTRA_PLATFORM = "com.telvilia.mobile.intent.extra.PLATFORM";
    public static final String EXTRA_CLIENT_ID = "com.telvilia.mobile.intent.extra.CLIENT_ID";
    public static final String EXTRA_CODE_CHALLENGE_METHOD = "com.telvilia.mobile.intent.extra.CODE_CHALLENGE_METHOD";
    public static final String EXTRA_CODE_CHALLENGE = "com.telvilia.mobile.intent.extra.CODE_CHALLENGE";
    public static final String EXTRA_SCOPE = "com.telvilia.mobile.intent.extra.SCOPE";
    public static final String EXTRA_EXTRA_PARAMS = "com.telvilia.mobile.intent.extra.EXTRA_PARAMS";
    public static final String EXTRA_AUDIENCE = "com.telvilia.mobile.intent.extra.AUDIENCE";
    public static final String EXTRA_NONCE = "com.telvilia.mobile.intent.extra.NONCE";
    public static final String EXTRA_CLIENT_INFO = "com.telvilia.mobile.intent.extra.CLIENT_INFO";
    public static final String EXTRA_REFERRER = "com.telvilia.mobile.intent.extra.REFERRER";

    /**
     * Read with getBooleanExtra defaulting to true, so a caller that omits this extra is treated
     * as sdk = true.
     */
    public static final String EXTRA_SDK = "com.telvilia.mobile.intent.extra.EXTRA_SDK";

    @Override
    public Intent createSuccessIntent(String token, Map bundle) {
        // A bare Intent with no action or component, carrying only the token and, for a non-null
        // map, its entries as the BUNDLE extra.
        Intent intent = new Intent();
        intent.putExtra("com.telvilia.mobile.intent.extra.TOKEN", token);
        putBundleExtra(intent, bundle);
        return intent;
    }

    @Override
    public Intent createSuccessRedirectIntent(@NonNull String redirectUri, @NonNull String token) {
        // Uri.parse performs no validation, so any string becomes the Intent's data here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        // setFlags overwrites all flags. NEW_TASK permits launching from a non-activity context,
        // and CLEAR_TOP removes activities sitting above an existing instance of the target.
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
        // Delegates with a null map, so no BUNDLE extra is attached.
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
        // Opens the redirect URI with no token or message extra, using the same flags as the other
        // redirect builders.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @NonNull
    @Override
    public RequestData fromIntent(SignInIntentDataSource intent) {
        // Delegates to the Intent overload so that both inputs go through the same parsing.
        return fromIntent(intent.getIntent());
    }

    @NonNull
    @Override
    public RequestData fromIntent(@NonNull Intent intent) {
        RequestData requestData = new RequestData();
        // Every field is assigned here first, so the URI pass only has to overwrite values it
        // actually finds.
        populateFromExtras(intent, requestData);
        // Query parameters of the data URI override values taken from extras
        populateFromUri(intent, requestData);
        return requestData;
    }

    private static void populateFromUri(Intent intent, RequestData requestData) {
        // With no data URI, the values from extras stand unchanged.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // Boolean.valueOf is true only for "true" in any letter case. Example: sdk=TRUE gives
        // true, while sdk=1 or sdk=yes gives false, overriding the extra or its default of true.
        String sdk = uri.getQueryParameter("sdk");
        if (sdk != null) {
            requestData.setSdk(Boolean.valueOf(sdk));
        }

        // getQueryParameter returns the decoded value or null when the parameter is absent, and
        // throws UnsupportedOperationException for an opaque URI. Each field below changes only
        // when its parameter is present.
        String appName = uri.getQueryParameter("appName");
        if (appName != null) {
            requestData.setAppName(appName);
        }

        String state = uri.getQueryParameter("state");
        if (state != null) {
            requestData.setState(state);
        }

        String platform = uri.getQueryParameter("platform");
        if (platform != null) {
            requestData.setPlatform(platform);
        }

        String clientId = uri.getQueryParameter("clientId");
        if (clientId != null) {
            requestData.setClientId(clientId);
        }

        String codeChallengeMethod = uri.getQueryParameter("codeChallengeMethod");
        if (codeChallengeMethod != null) {
            requestData.setCodeChallengeMethod(codeChallengeMethod);
        }

        String codeChallenge = uri.getQueryParameter("codeChallenge");
        if (codeChallenge != null) {
            requestData.setCodeChallenge(codeChallenge);
        }

        String clientInfo = uri.getQueryParameter("clientInfo");
        if (clientInfo != null) {
            requestData.setClientInfo(clientInfo);
        }

        String scope = uri.getQueryParameter("scope");
        if (scope != null) {
            requestData.setScope(scope);
        }

        // The query name extraParameters differs from the extra key EXTRA_PARAMS but fills the
        // same extraParams field.
        String extraParameters = uri.getQueryParameter("extraParameters");
        if (extraParameters != null) {
            requestData.setExtraParams(extraParameters);
        }

        String redirectUri = uri.getQueryParameter("redirectUri");
        if (redirectUri != null) {
            requestData.setRedirectUri(redirectUri);
        }

        String audience = uri.getQueryParameter("audience");
        if (audience != null) {
            requestData.setAudience(audience);
        }

        String nonce = uri.getQueryParameter("nonce");
        if (nonce != null) {
            requestData.setNonce(nonce);
        }

        String referrer = uri.getQueryParameter("referrer");
        if (referrer != null) {
            requestData.setReferrer(referrer);
        }
    }

    private static void populateFromExtras(Intent intent, RequestData requestData) {
        // getStringExtra yields null for missing keys, so absent extras leave their fields null
        // unless the URI supplies them.
        requestData.setAppName(intent.getStringExtra(EXTRA_APP_NAME));
        requestData.setState(intent.getStringExtra(EXTRA_STATE));
        requestData.setRedirectUri(intent.getStringExtra(EXTRA_REDIRECT_URI));
        requestData.setPlatform(intent.getStringExtra(EXTRA_PLATFORM));
        requestData.setClientId(intent.getStringExtra(EXTRA_CLIENT_ID));
        requestData.setCodeChallengeMethod(intent.getStringExtra(EXTRA_CODE_CHALLENGE_METHOD));
        requestData.setCodeChallenge(intent.getStringExtra(EXTRA_CODE_CHALLENGE));
        requestData.setScope(intent.getStringExtra(EXTRA_SCOPE));
        requestData.setExtraParams(intent.getStringExtra(EXTRA_EXTRA_PARAMS));
        requestData.setAudience(intent.getStringExtra(EXTRA_AUDIENCE));
        requestData.setNonce(intent.getStringExtra(EXTRA_NONCE));
        requestData.setClientInfo(intent.getStringExtra(EXTRA_CLIENT_INFO));
        requestData.setReferrer(intent.getStringExtra(EXTRA_REFERRER));

        // Unlike the string fields, sdk never ends up unset from extras: a missing extra gives
        // true.
        requestData.setSdk(intent.getBooleanExtra(EXTRA_SDK, true));

        // The nested map comes only from extras, since populateFromUri reads no bundle.
        requestData.setBundle(extractBundle(intent));
    }

    private static Map extractBundle(Intent intent) {
        // Returns null, not an empty map, when the BUNDLE extra is missing.
        Bundle exBundle = intent.getBundleExtra("com.telvilia.mobile.intent.extra.BUNDLE");
        if (exBundle == null) return null;
        Map map = new HashMap();
        Set<String> keySet = exBundle.keySet();
        for (String key : keySet) {
            Object obj = exBundle.get(key);
            // Null values are skipped, so their keys do not appear in the map.
            if (obj == null) continue;
            // toString turns values of any type into strings; for example, a long 7 becomes "7".
            map.put(key, obj.toString());
        }
        return map;
    }

    private static void putBundleExtra(Intent intent, Map map) {
        // A null map adds no BUNDLE extra.
        if (map == null) return;
        Bundle bundle = new Bundle();
        for (Object key : map.keySet()) {
            // Keys and values are cast to String, so a map holding another type throws
            // ClassCastException. Example: {k=v} is stored as the string v under key k.
            bundle.putString((String) key, (String) map.get(key));
        }
        intent.putExtra("com.telvilia.mobile.intent.extra.BUNDLE", bundle);
    }
}

/*
 * Sets the destination of an intent, either an explicit component for a class or a VIEW action on
 * a parsed URI. It always marks the intent with KEY_INTERNAL_DEEPLINK so that IntentValidatorImpl
 * lets it through. A class, when set, takes precedence over any URI.
 */
package com.telvilia.mobile.common.landing.intentbuilder.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.internal.LandingConstants;

public class RemoteIntentProvider implements IntentProvider {
    private String uri;
    private Class targetClass;

    public RemoteIntentProvider(String uri) {
        this.uri = uri;
    }

    public RemoteIntentProvider(Class targetClass) {
        this.targetClass = targetClass;
    }

    // Internal deeplinks are resolved only within this app's package
    private void restrictToPackage(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && context != null && "shopapp".equals(data.getScheme()) && "deeplink".equals(data.getHost())) {
            intent.setPackage(context.getPackageName());
        }
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public Intent setIntent(Context context, @NonNull Intent intent) {
        intent.putExtra(LandingConstants.KEY_INTERNAL_DEEPLINK, true);
        if (targetClass != null) {
            intent.setComponent(new ComponentName(context, targetClass));
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            restrictToPackage(context, intent);
        }
        return intent;
    }
}

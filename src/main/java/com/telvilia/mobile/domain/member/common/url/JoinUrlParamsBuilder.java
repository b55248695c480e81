/*
 * Builds the member sign-up page URL. init takes the device user from its lazy holder;
 * buildJoinUrl then starts from the shared base URL builder and adds the sign-up path, the device
 * UUID, a fixed app return URL and a site language. The language comes from the device locale, not
 * from this Context. init must run before build(), since the UUID is read from deviceUser.
 */
package com.telvilia.mobile.domain.member.common.url;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Locale;

public class JoinUrlParamsBuilder extends UrlParamsBuilder {

    private DeviceUser deviceUser;

    private String getLanguageCode() {
        // Uses Resources.getSystem(), so this reads the device-wide locale list, not any locale
        // set on the app's own Context.
        LocaleListCompat appLocales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        // Only the first, preferred locale is checked. Example: a device set to en-US then ko-KR
        // gives "en".
        if (appLocales.size() > 0) {
            final Locale defaultLocale = appLocales.get(0);
            if (defaultLocale != null && StringUtil.isNotBlank(defaultLocale.getLanguage())) {
                return defaultLocale.getLanguage();
            }
        }
        // Fallback when the list is empty, its first entry is null, or its language code is blank.
        return "ko";
    }

    @Override
    protected void init(@NonNull UrlParamsBuilderProvider handler,
                        @Nullable StringBuilder baseUrlBuilder,
                        @NonNull ModuleLazy<Context> contextLazy,
                        @NonNull ModuleLazy<DeviceUser> deviceUserLazy,
                        @NonNull ModuleLazy<CoupangNetwork> couponNetworkLazy) {
        // Stored at init; buildJoinUrl reads the UUID from this instance on every build.
        deviceUser = deviceUserLazy.get();
    }

    @Override
    public String build() {
        return buildJoinUrl().toString();
    }

    public StringBuilder buildJoinUrl() {
        // Result shape: shared base URL + "/login/m/memberJoinFrm.pang?isApp=Y&uuid=" + UUID +
        // "&rtnUrl=" + the app return URL + "&siteLang=" + language code. None of these values is
        // URL-encoded here.
        final StringBuilder builder = UrlParamsHandler.createBaseUrlBuilder()
                .append("/login/m/memberJoinFrm.pang")
                .append("?isApp=Y&uuid=")
                .append(deviceUser.getUuid())
                .append("&rtnUrl=")
                .append("coupang://userRegistComplete")
                .append("&siteLang=")
                .append(getLanguageCode());

        return builder;
    }
}

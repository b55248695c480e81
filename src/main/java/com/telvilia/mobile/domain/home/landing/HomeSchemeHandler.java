/*
 * Handles home-screen links. parseParameters copies the sectionKey and pageUri query values into
 * fields, and execute acts on them afterwards, so parseParameters must run first on the same
 * instance. A non-empty section key either opens the URL mapped to that section and logs the
 * redirect, or forwards the key and page URI to the main screen, depending on an A/B test flag. A
 * missing or empty key resets the main screen's section instead.
 */
package com.telvilia.mobile.domain.home.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.schema.HomeSectionRedirect;
import com.telvilia.mobile.foundation.util.StringUtil;

public class HomeSchemeHandler extends SchemeAction {
    /**
     * Both fields are set only by parseParameters and stay null until it runs.
     */
    private String sectionKey;
    private String pageUri;

    @Override
    protected void parseParameters(@NonNull Uri uri) {
        sectionKey = SchemeUtil.getQueryParameter(uri.toString(), "sectionKey");
        pageUri = SchemeUtil.getQueryParameter(uri.toString(), "pageUri");
    }

    @Override
    protected void execute(Context context) {
        if (StringUtil.isNotEmpty(sectionKey)) {
            // The enum name is matched exactly and case-sensitively. For example, "GOLD_BOX" opens
            // that constant's URL, while "gold_box" opens nothing. Either way the redirect event
            // is still logged.
            if (HomeABTest.isHomeSectionDeprecated()) {
                // Open the URL mapped to the section directly and log the redirect
                for (HomeSectionType homeSectionType : HomeSectionType.values()) {
                    if (homeSectionType.name().equals(sectionKey)) {
                        ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(context, homeSectionType.getUrl());
                        break;
                    }
                }
                HomeSectionRedirect homeSectionRedirect = HomeSectionRedirect.builder()
                        .setSectionKey(sectionKey)
                        .build();
                FluentLogger.getInstance().withData(homeSectionRedirect).log();
            } else {
                // pageUri is passed on only in this branch. The deprecated-section branch above
                // ignores it.
                MainRemoteIntentBuilder.create().setSectionKey(sectionKey).setPageUri(pageUri).start(context);
            }
        } else {
            // Reached when sectionKey is null or empty. Any pageUri is ignored here.
            MainRemoteIntentBuilder.create().setResetSection(true).start(context);
        }
    }

    @Override
    public boolean canHandle(@NonNull Uri uri) {
        // Accepts every URI, so parameter checks happen only in execute.
        return true;
    }
}

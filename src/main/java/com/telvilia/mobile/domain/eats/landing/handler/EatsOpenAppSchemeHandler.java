/*
 * Scheme action that stores the incoming URI in setUri and, when execute runs later, hands it to
 * EatsOpenAppSchemeParser.openEatsApp, which opens the eats app or a store link.
 */
package com.telvilia.mobile.domain.eats.landing.handler;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.eats.landing.parser.EatsOpenAppSchemeParser;
import com.telvilia.mobile.foundation.util.StringUtil;

public class EatsOpenAppSchemeHandler extends SchemeAction {
    private Uri targetUri;

    @Override
    protected void setUri(Uri data) {
        // Null or empty data returns early and leaves targetUri as it was, so a URI stored by an
        // earlier call is not cleared.
        if (data == null || StringUtil.isEmpty(data.toString())) {
            return;
        }

        targetUri = data;
    }

    @Override
    protected void execute(Context context) {
        // 쿠팡이츠 전용 앱 설치 유무에 따라서 실행하거나 마켓연결
        if (targetUri != null) {
            if (StringUtil.isNotEmpty(targetUri.toString())) {
                EatsOpenAppSchemeParser.openEatsApp(context, targetUri);
            }
        }
    }
}

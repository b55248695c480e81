/*
 * Hands the scheme string carried by the scheme VO to the scheme handler taken from the
 * application-level Hilt entry point.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * CoupangSchemeActionVO 에서 전달된 딥링크를 핸들링한다.
 **/

public final class CoupangSchemeActionProcessor extends CommonActionProcessor<CoupangSchemeVO> {
    @Override
    public void handleAction(@Nullable final Context context, @Nullable final CoupangSchemeVO coupangSchemeVO) {
        // The entry point lookup and handleUrl both need a context, so nothing happens without
        // one.
        if (context == null) {
            return;
        }
        if (coupangSchemeVO != null) {
            final String scheme = coupangSchemeVO.getScheme();
            // A VO with a null scheme is ignored silently. Only a non-null string reaches
            // handleUrl, together with the same context.
            if (scheme != null) {
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                        .getSchemeHandler()
                        .handleUrl(context, scheme);
            }
        }
    }
}

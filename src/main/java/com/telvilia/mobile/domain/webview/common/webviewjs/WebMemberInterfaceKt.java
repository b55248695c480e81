/*
 * Maps request objects from the web bridge into MemberInterface request types, substituting
 * defaults when the input is null.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import com.telvilia.mobile.domain.webview.common.MemberInterface;

public final class WebMemberInterfaceKt {

    public static final MemberInterface.ChangeStatusRequest toChangeStatusRequest(ChangeLoginStatusRequestDto requestParams) {
        return mapChangeStatusRequest(requestParams);
    }

    private static final MemberInterface.ChangeStatusRequest mapChangeStatusRequest(ChangeLoginStatusRequestDto requestParams) {
        boolean enable;
        String sourceType;
        Boolean enableNullable;

        if (requestParams != null) {
            enableNullable = requestParams.getEnable();
            // A null request or a null enable flag both map enable to false; a null request also
            // leaves sourceType null, while a present request passes its sourceType through as
            // read.
            enable = (enableNullable != null ? enableNullable : false);
        } else {
            enable = false;
        }

        if(requestParams != null) {
            sourceType = requestParams.getSourceType();
        } else {
            sourceType = null;
        }
        return new MemberInterface.ChangeStatusRequest(enable, sourceType);
    }

    public static final MemberInterface.AccountDeletionParams toAccountDeletionParams(AccountDeletionParams requestParams) {
        return mapAccountDeletionParams(requestParams);
    }

    /**
     * A null request yields a params object with all three fields null instead of failing;
     * otherwise each field is copied across as read.
     */
    private static final MemberInterface.AccountDeletionParams mapAccountDeletionParams(AccountDeletionParams requestParams) {
        return new MemberInterface.AccountDeletionParams(
                requestParams != null ? requestParams.getMemberSrl() : null,
                requestParams != null ? requestParams.getRedirectUrl() : null,
                requestParams != null ? requestParams.getSource() : null
        );
    }
}

/*
 * Holds three boolean switches for a detail screen with getters only, so this class never changes
 * them and each stays false unless filled from outside.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class DetailBootstrapInfoVO implements VO {
    private boolean hideSoldOut;
    private boolean contentsViewMagnifier;
    private boolean backButtonRedirection;

    public boolean isBackButtonRedirection() {
        return backButtonRedirection;
    }

    public boolean isContentsViewMagnifier() {
        return contentsViewMagnifier;
    }

    public boolean isHideSoldOut() {
        return hideSoldOut;
    }

}

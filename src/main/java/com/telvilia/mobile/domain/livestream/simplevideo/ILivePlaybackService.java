/*
 * Business service with one method that takes an isActive flag and returns a boolean.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

public interface ILivePlaybackService extends IBusinessService {
    boolean togglePlayerByVisible(boolean isActive);
}

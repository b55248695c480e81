/*
 * Business service with four one-argument callbacks: a speed value, a playing flag, a target seek
 * position and an error code.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService;

public interface IReportService extends IBusinessService {
    void onUserClickSpeedButton(float value);
    void onUserClickPlayButton(boolean playing);
    void onUserSeek(long targetPosition);
    void markError(int errorCode);
}

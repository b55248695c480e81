/*
 * Read and clear operations over cached home sections and local notification info.
 */
package com.telvilia.mobile.domain.home.main.model.source;

import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;

import java.util.List;

public interface ICacheDataStore {
    boolean hasCache();

    void clearCache();

    List<SectionVO> getSections();

    LocalNotifyInfoVO getLocalNotifyInfo();
}

/*
 * Serves the home cache through ICacheDataStore by forwarding every call to the CacheFileManager
 * singleton, so it holds no state and every instance reads the same cache.
 */
package com.telvilia.mobile.domain.home.main.model.source;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;

import java.util.List;

public class CacheDataStore implements ICacheDataStore {
    public CacheDataStore() {
    }

    @Override
    public boolean hasCache() {
        // Reports only whether a section list is cached, not the notify info.
        return CacheFileManager.getInstance().hasSectionList();
    }

    @Override
    public void clearCache() {
        CacheFileManager.getInstance().clearCache();
    }

    @Override
    public List<SectionVO> getSections() {
        return CacheFileManager.getInstance().getSectionList();
    }

    @Override
    public LocalNotifyInfoVO getLocalNotifyInfo() {
        return CacheFileManager.getInstance().getLocalNotifyInfo();
    }
}

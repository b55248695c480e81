/*
 * Holds the home screen's state for the HomeDataStore contract. Sections, keys, the local
 * notification info and the initialized flag live only in memory on this instance. The
 * main-deal-list flag and the app version go to shared preferences instead. Guide infos are read
 * lazily from a cache file the first time they are requested.
 */
package com.telvilia.mobile.domain.home;

import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.widget.GuideInfoVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.files.CacheFileManager;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class HomeDataStoreImpl implements HomeDataStore {
    /**
     * The cache file manager is reached through ModuleLazy and is used only by getGuideInfos.
     */
    private final ModuleLazy<CacheFileManager> cacheFileManager = new ModuleLazy<>(CommonModule.CACHE_FILE_MANAGER);
    private List<GuideInfoVO> guideInfos;
    private LocalNotifyInfoVO localNotifyInfo;
    private List<SectionVO> sections;

    /**
     * The keys start as empty strings, while sections starts null, so getSections returns null
     * until setSections is called.
     */
    private boolean initialized = false;
    private String sectionKey = "";
    private String tabKey = "";

    @Override
    public void setInitMainDealList(boolean initMainDealList) {
        // Unlike the other setters this one persists, so the value outlives this instance.
        HomeSharedPref.setInitMainDealList(initMainDealList);
    }

    @Override
    public void setTabKey(String tabKey) {
        this.tabKey = tabKey;
    }

    @Override
    public boolean isSectionsEmpty() {
        return CollectionUtil.isEmpty(sections);
    }

    @Deprecated
    @Override
    public synchronized List<GuideInfoVO> getGuideInfos() {
        // If the file read returns null, the field stays null and the next call reads the file
        // again. Once a list is loaded, it is never reloaded.
        if (guideInfos == null) {
            guideInfos = (List) cacheFileManager.get().readObject("guideInfoList.dat");
        }
        return guideInfos;
    }

    @Override
    public List<SectionVO> getSections() {
        return sections;
    }

    @Override
    public String getSectionKey() {
        return sectionKey;
    }

    @Override
    public void setSections(List<SectionVO> sections) {
        this.sections = sections;
    }

    @Override
    public void setInitialized(boolean isInitialized) {
        this.initialized = isInitialized;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getTabKey() {
        return tabKey;
    }

    @Override
    public void setLocalNotifyInfo(LocalNotifyInfoVO localNotifyInfo) {
        this.localNotifyInfo = localNotifyInfo;
    }

    @Override
    public void updateAppOldVersion() {
        // Copies the current version into the old-version slot, so afterwards both read the same
        // value until the current version changes.
        AppInfoSharedPref.setAppOldVersion(AppInfoSharedPref.getAppCurrentVersion());
    }

    @Override
    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    @Override
    public LocalNotifyInfoVO getLocalNotifyInfo() {
        return localNotifyInfo;
    }
}

/*
 * Tracks, per guide area, which revision of a server-provided guide the user has already seen, so
 * that a guide is offered again only when its revision changes. Guide data comes from the home
 * data store and is cached in a static map keyed by area name. Seen revisions live in one
 * preference string of "//AREA::revision" entries, e.g. "//HOME::3//PREFERENCE_CATEGORY_USAGE::7".
 * hasNewGuideInfo compares that string with the cache, and saveGuideRevision is called after
 * showing so the same revision is not offered twice.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import android.content.Context;

import com.telvilia.mobile.common.dto.widget.GuideInfoVO;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.home.GuideSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.RegExpUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 가이드 사용자 컨텐츠 유틸.
 */
public class GuideHelper {

    /**
     * Shared cache of area name to guide data. It is created lazily, refilled from the data store
     * whenever it is empty, and never cleared in this class.
     */
    private static Map<String, GuideInfoVO> guideInfoByArea;

    /**
     * storedGuides에서 저장된 가이드 버전 하나를 찾아줌.
     */
    private static String findStoredRevision(Context context, GuideArea guideArea) {
        // context is only null-checked here and is not otherwise used.
        if (context == null || guideArea == null) {
            return null;
        }

        String guides = GuideSharedPref.getDisplayedGuides();
        if (StringUtil.isEmpty(guides)) {
            return null;
        }

        String revision = null;
        // The pattern matches only digit revisions, so for HOME the first match in
        // "//HOME::3//..." is "//HOME::3". An entry with a non-numeric revision is not found and
        // counts as unstored.
        String foundGuide = RegExpUtil.findFirst(guides, buildRevisionPattern(guideArea));

        if (foundGuide == null) {
            return null; // 저장된 정보가 없으면 새 정보로 판단
        }

        // Splitting "//HOME::3" on "::" gives ["//HOME", "3"], so index 1 holds the revision.
        String[] splited = foundGuide.split("::");
        if (ArrayUtil.length(splited) > 1) {
            revision = splited[1];
        }
        return revision;
    }

    /**
     * 위치에 매핑된 가이드 정보를 반환.
     * @param area 위치
     * @return 가이드 데이터
     */
    public static GuideInfoVO getGuideInfo(String area) {
        // getGuideInfoMap may load from the data store during this call, so the first lookup can
        // fill the cache.
        if (CollectionUtil.isEmptyMap(getGuideInfoMap())) {
            return null;
        } else {
            return getGuideInfoMap().get(area);
        }
    }

    /**
     * @return 위치:가이드데이터 맵
     */
    private static Map<String, GuideInfoVO> getGuideInfoMap() {
        if (guideInfoByArea == null) {
            guideInfoByArea = new HashMap<>();
        }

        // An empty map means nothing was loaded yet or the data store had nothing, so each call
        // retries the load until some guide data arrives.
        if (guideInfoByArea.size() < 1) {
            loadGuideInfos();
        }
        return guideInfoByArea;
    }

    /**
     * Area names go into the regex verbatim; the constants contain only letters and underscores,
     * so no escaping is needed.
     */
    private static String buildRevisionPattern(GuideArea area) {
        return "//" + area.name() + "::[0-9]+";
    }

    /**
     * 기존 도움말 정보와 현재 서버도움말 정보와 비교해서 새 정보가 있는지 확인.
     */
    public static boolean hasNewGuideInfo(Context context, GuideArea guideArea) {
        if (context == null || guideArea == null) {
            return false;
        }

        String storedRevision = findStoredRevision(context, guideArea);
        if (storedRevision == null) {
            return true; // 저장된 데이터가 없으면 새 정보.
        }

        try {
            // Looks up by enum name, so the data store's area strings must equal constant names
            // such as HOME; if none matches, the result is false.
            GuideInfoVO serverRevGuideInfo = getGuideInfo(guideArea.name());
            // Example: stored "3" and server "4" give true; equal revisions or no server entry
            // give false.
            if (serverRevGuideInfo != null &&
                    !StringUtil.isEqual(storedRevision, serverRevGuideInfo.getRevision())) { // 서버 버전과 다르면
                return true;
            }
        } catch (Exception e) {
            // Any failure during the lookup is logged and treated as no new guide.
            L.d(GuideHelper.class.getSimpleName(), "error in hasNewGuideInfo", e);
        }
        return false;
    }

    private static void loadGuideInfos() {
        // Pulls the current guide list from the home data module; a null or empty list leaves the
        // map empty.
        List<GuideInfoVO> infos = ModuleManager.get(HomeModule.HOME_DATA_STORE).getGuideInfos();
        if (CollectionUtil.isNotEmpty(infos)) {
            for (GuideInfoVO guideInfoVO : infos) {
                registerGuideAreas(guideInfoVO);
            }
        }
    }

    /**
     * 최신 도움말 버전을 저장.
     */
    public static void saveGuideRevision(Context context, GuideArea guideArea) {
        if (context == null || guideArea == null) {
            return;
        }

        // Without server data for the area there is no revision to record, so nothing is written.
        GuideInfoVO guideInfoVO = getGuideInfo(guideArea.name());
        if (guideInfoVO == null) {
            return;
        }

        String guides = GuideSharedPref.getDisplayedGuides();
        String value = guideArea.name() + "::" + guideInfoVO.getRevision();

        // First entry ever: the preference becomes e.g. "//HOME::4".
        if (StringUtil.isEmpty(guides)) {
            GuideSharedPref.setDisplayedGuides("//" + value);
            return;
        }

        String storedRevision = findStoredRevision(context, guideArea);
        if (storedRevision == null) { // 저장된 데이터가 없음

            // Appends a new entry, e.g. "//HOME::3" plus PREFERENCE_CATEGORY_USAGE at revision 7
            // gives "//HOME::3//PREFERENCE_CATEGORY_USAGE::7".
            GuideSharedPref.setDisplayedGuides(guides + "//" + value);
        } else {
            // Replaces the old entry in place, e.g. "//HOME::3" becomes "//HOME::4", and leaves
            // other areas' entries untouched.
            GuideSharedPref.setDisplayedGuides(guides.replaceAll(buildRevisionPattern(guideArea), "//" + value));
        }
    }

    /**
     * DataStore 의 가이드 정보를 위치별로 메모리에 등록.
     */
    private static void registerGuideAreas(GuideInfoVO guideInfoVO) {
        // A guide with no areas is skipped. A guide listing several areas is stored under each,
        // and a later guide for the same area overwrites an earlier one.
        if (CollectionUtil.isEmpty(guideInfoVO.getAreas())) {
            return;
        }
        for (String area : guideInfoVO.getAreas()) {
            guideInfoByArea.put(area, guideInfoVO);
        }
    }

    /**
     * 도움말을 강제로 숨기려는 경우가 있을 때 사용.
     */
    public static void suppressGuide(Context context, GuideArea guideArea) {

        String guides = GuideSharedPref.getDisplayedGuides();
        // guideArea must be non-null, since name() is called without a check. The fixed revision
        // 99999 marks the area as stored, and an existing entry is left as it is.
        String value = guideArea.name() + "::" + 99999;
        String storedRevision = findStoredRevision(context, guideArea);
        if (storedRevision == null) { // 저장된 데이터가 없으면

            GuideSharedPref.setDisplayedGuides(guides + "//" + value);
        }
    }

    /**
     * 도움말이 출력되는 위치 종류.
     */
    public enum GuideArea {
        /**
         * Constant names are the keys in both the preference string and the cache, so renaming one
         * loses its stored revision.
         */
        HOME,                       // 1. 홈 도움말
        PREFERENCE_CATEGORY_USAGE   // 2. 카테고리 사용가이드.
    }
}

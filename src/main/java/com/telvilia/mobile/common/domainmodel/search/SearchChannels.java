/*
 * Collects the channel strings that label where a search came from, plus a fixed set of channel
 * names returned by getChannelNames.
 */
package com.telvilia.mobile.common.domainmodel.search;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SearchChannels {
    public static final String FILTER = "filter";
    public static final String HINT = "hint";
    public static final String USER = "user";
    public static final String RECENT = "recent";
    public static final String AUTO = "auto";
    public static final String HOT = "hot";
    public static final String RELATE = "relate";
    public static final String GUIDE = "guide";
    public static final String RECOMMENDED = "recommended";
    public static final String SMALL_HIT = "smallHit";
    public static final String WEBLINK = "weblink";
    public static final String PUSH = "push";
    public static final String SRP = "SRP";
    public static final String TSRP = "TSRP";
    public static final String TGP = "TGP";
    public static final String MAP_VIEW = "mapview";   // 맵 뷰
    public static final String GOOGLE_ASSISTANT = "google_assistant"; // Google Assistant
    public static final String HOME_TRAVEL_WIDGET = "HOME_TRAVEL_WIDGET"; //홈 화면 여행 위젯
    public static final String SUBSHOME_BRAND = "subshome_brand";//구독형 홈>브랜드 배너 클릭했을때 채널

    /**
     * Holds seven values: six of the constants above and the literal "sub-phrase-static", which
     * has no constant. Constants such as FILTER, PUSH or SRP are not members, so a membership
     * check on them fails.
     */
    private static final Set channelNames = new HashSet<>(Arrays.asList(
        SMALL_HIT,
        AUTO,
        USER,
        RECENT,
        HOT,
        RELATE,
        "sub-phrase-static"));

    /**
     * Returns the shared static set itself, so every caller sees the same instance.
     */
    public static Set getChannelNames() {
        return channelNames;
    }
}

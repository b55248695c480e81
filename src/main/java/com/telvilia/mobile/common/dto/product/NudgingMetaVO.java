/*
 * Carries the server-sent settings for one nudge: how it is displayed, its height and content
 * alignment, the logging payload for each interaction, close behaviour, bottom buttons, exposure
 * limits and snooze data. The nested enums give typed values for height and alignment, while
 * displayType, popupStyle, popupType and closeButtonType stay raw strings that callers must
 * interpret themselves. Most fields have a getter but no setter in this class. Every reference
 * field may be null, so callers must check what each getter returns.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.domain.loginprompt.dto.EasyLoginNudgeVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.RdsButtonVO;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class NudgingMetaVO implements VO {

    public enum HeightType {
        /**
         * NONE carries an empty string rather than null as its value.
         */
        NONE(""),
        FULLSCREEN("FULLSCREEN"),               // 전체화면
        THRESHOLD("THRESHOLD"),                 // 한계치
        EXPANDED("EXPANDED");                   // 풀스크린이 아닌 일정 height value

        /**
         * Raw string form of each constant; for every constant except NONE it equals the
         * constant's own name.
         */
        @Nullable private final String value;

        HeightType(@Nullable String value) {
            this.value = value;
        }
    }

    public enum ContentsAlignType {
        NONE(""),
        CONTENTS_AREA_CENTER("CONTENTS_AREA_CENTER"),   // 팝업 스타일의 정렬 기준을 contents view로 한다.
        NUDGE_CENTER("NUDGE_CENTER");                   // 팝업 스타일의 정렬 기준을 넛지의 width 기준으로 한다. center

        /**
         * Same pattern as HeightType: NONE maps to an empty string and the other constants map to
         * their own names.
         */
        @Nullable private final String value;

        ContentsAlignType(@Nullable String value) {
            this.value = value;
        }
    }

    /**
     * Typed names for the display modes; nothing in this class converts the displayType string
     * into this enum, so callers must match the string against these names themselves.
     */
    public enum DisplayType {
        NONE,
        CENTER_POPUP,
        MINIMIZED_FLOATING,
        LOGIN_PROMPT,
        EASY_LOGIN_PROMPT,
        SAVING_EASY_LOGIN_NUDGE
    }

    @Nullable private String id;
    @Nullable private String displayType;  // 하단 플로팅 , 모달 구분
    @Nullable private LoggingVO logging;
    @Nullable private LoggingVO ghostLogging;
    @Nullable private LoggingVO backButtonLogging;
    @Nullable private LoggingVO closeButtonLogging;
    @Nullable private LoggingVO closeNudgeLogging;
    @Nullable private BackgroundVO background;
    @Nullable private SnackbarVO closeSnackbar;
    @Nullable private String popupStyle;
    @Nullable private String popupType;
    @Nullable private BottomSheetContainerVO bottomSheetContainer;
    @Nullable private ContentsAlignType mainContentsAlign;
    @Nullable private HeightType heightType;
    /**
     * Boxed Boolean, so an absent value (null) stays distinguishable from an explicit false; see
     * isGlobalCapExcludeTarget.
     */
    @Nullable private Boolean globalCapExcludeTarget;
    @Nullable private String closeButtonType;
    @Nullable private String bannerInfo;
    /**
     * Starts at 0 and stays 0 unless setExposeDuration or deserialization supplies another value.
     */
    private int exposeDuration = 0; // nudge exposure duration
    private long appLifeExposeTimeMillis;   //앱 실행 후 노출 제한 시간
    /**
     * Primitive, so it reads as false when no value was ever supplied.
     */
    private boolean exposeEveryAppSession;
    /**
     * Primitive float, so it reads as 0f when no value was supplied.
     */
    private float heightThreshold;
    @Nullable private List<RdsButtonVO> bottomButtons;
    @Nullable private EasyLoginNudgeVO savingEasyLoginNudge;
    @Nullable private SnoozeInfoVO snoozeInfo;

    @Nullable
    public String getDisplayType() {
        // Each read passes the current value, including null, to UnusedChecking.logKeyValue before
        // returning it, so every call to this getter has a logging side effect.
        UnusedChecking.logKeyValue("ECFS-94819/NudgingMetaVO/displayType", "displayType=" + displayType);
        return displayType;
    }

    @Nullable
    public String getCloseButtonType() {
        return closeButtonType;
    }

    public void setDisplayType(@Nullable final String displayType) {
        this.displayType = displayType;
    }

    public int getExposeDuration() {
        return exposeDuration;
    }

    public void setExposeDuration(final int exposeDuration) {
        this.exposeDuration = exposeDuration;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable final String id) {
        this.id = id;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable final LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return ghostLogging;
    }

    public void setGhostLogging(@Nullable final LoggingVO ghostLogging) {
        this.ghostLogging = ghostLogging;
    }

    @Nullable
    public LoggingVO getBackButtonLogging() {
        return backButtonLogging;
    }

    @Nullable
    public LoggingVO getCloseButtonLogging() {
        return closeButtonLogging;
    }

    @Nullable
    public BackgroundVO getBackground() {
        return background;
    }

    public void setBackground(@Nullable BackgroundVO background) {
        this.background = background;
    }

    @Nullable
    public String getPopupStyle() {
        return popupStyle;
    }

    public void setPopupStyle(@Nullable String popupStyle) {
        this.popupStyle = popupStyle;
    }

    @Nullable
    public SnackbarVO getCloseSnackbar() {
        return closeSnackbar;
    }

    public void setCloseSnackbar(@Nullable SnackbarVO closeSnackbar) {
        this.closeSnackbar = closeSnackbar;
    }

    @Nullable
    public String getPopupType() {
        return popupType;
    }

    public void setBottomSheetContainer(@Nullable BottomSheetContainerVO BottomSheetContainer) {
        this.bottomSheetContainer = BottomSheetContainer;
    }

    @Nullable
    public BottomSheetContainerVO getBottomSheetContainer() {
        return bottomSheetContainer;
    }

    @Nullable
    public LoggingVO getCloseNudgeLogging() {
        return closeNudgeLogging;
    }

    @Nullable
    public ContentsAlignType getMainContentsAlign() {
        return mainContentsAlign;
    }

    @Nullable
    public HeightType getHeightType() {
        return heightType;
    }

    public float getHeightThreshold() {
        return heightThreshold;
    }

    @Nullable
    public List<RdsButtonVO> getBottomButtons() {
        return bottomButtons;
    }

    @Nullable
    public String getBannerInfo() {
        return bannerInfo;
    }

    /**
     * Returns the raw Boolean, which can be null; unboxing it straight into a boolean throws
     * NullPointerException when the field was never set.
     */
    @Nullable
    public Boolean isGlobalCapExcludeTarget() {
        return globalCapExcludeTarget;
    }

    /**
     * EasyLogin 필드의 테스트 코드의 조건 충족을 위한 setter method
     * 일반적인 용도 X
     */
    @VisibleForTesting
    public void setSavingEasyLoginNudge(@Nullable EasyLoginNudgeVO savingEasyLoginNudge) {
        this.savingEasyLoginNudge = savingEasyLoginNudge;
    }

    /**
     * Primitive long, so it is 0 when no value was supplied.
     */
    public long getAppLifeExposeTimeMillis() {
        return appLifeExposeTimeMillis;
    }

    public boolean getExposeEveryAppSession() {
        return exposeEveryAppSession;
    }

    @Nullable
    public EasyLoginNudgeVO getSavingEasyLoginNudge() {
        return savingEasyLoginNudge;
    }

    @Nullable
    public SnoozeInfoVO getSnoozeInfo() {
        return snoozeInfo;
    }

    /**
     * Replaces the whole snooze block; passing null removes it.
     */
    public void setSnoozeInfo(@Nullable SnoozeInfoVO snoozeInfo) {
        this.snoozeInfo = snoozeInfo;
    }
}

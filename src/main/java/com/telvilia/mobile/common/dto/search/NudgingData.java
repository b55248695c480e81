/*
 * Nudge message data for a search results view: messages, icon, call to action, link, style,
 * logging, scroll reaction, comparison data and an exposure strategy. The class declares only
 * getters. getExposureStrategy builds a default strategy when none is present and stores it, so
 * every later call returns that same instance. The default's id is built from getViewType, so the
 * view type must be in place before the first call.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner;
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.common.exposurestrategy.StringCondition;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;

public class NudgingData implements VO, ExposureStrategyOwner {
    @Nullable
    private ImgBackgroundTextVO callToAction;
    @Nullable
    private LoggingVO closeLogging;
    /**
     * Primitive flag that reads false unless it is assigned.
     */
    private boolean closingOnVisit;
    @Nullable
    private ComparisonNudgeData comparisonNudge;

    @Deprecated
    @Nullable
    private Configuration configuration;
    @Nullable
    private MessageBox.EndIconPosition endIconPosition;
    @Nullable
    private ExposureStrategyVO exposureStrategy;
    @Nullable
    private ImageVO icon;
    @Nullable
    private String link;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private List<TextAttributeVO> message;
    @Nullable
    private MessageBoxVO rdsMessageBox;
    @Nullable
    private NudgingData.ReactionToScroll reactionToScroll;
    @Nullable
    private StyleVO style;
    @Nullable
    private List<TextAttributeVO> subMessage;
    @Nullable
    private String viewType;

    @Nullable
    public ImgBackgroundTextVO getCallToAction() {
        return this.callToAction;
    }

    @Nullable
    public LoggingVO getCloseLogging() {
        return this.closeLogging;
    }

    @Nullable
    public ComparisonNudgeData getComparisonNudgeData() {
        return this.comparisonNudge;
    }

    @Deprecated
    @Nullable
    public NudgingData.Configuration getConfiguration() {
        return this.configuration;
    }

    @Nullable
    public MessageBox.EndIconPosition getEndIconPosition() {
        return this.endIconPosition;
    }

    /**
     * When no strategy is present, builds one whose id ends with the view type. View type BAR
     * gives SRP_NUDGING_DATA_TEMP_ID:BAR, and a null view type gives
     * SRP_NUDGING_DATA_TEMP_ID:null. The first condition string requires zero dismissals and zero
     * visits during the app's life. The second requires at least 86400 seconds, which is one day,
     * since the last exposure.
     */
    @Override
    @Nullable
    public ExposureStrategyVO getExposureStrategy() {
        // The built strategy is cached in the field, so its id keeps the view type that was
        // current at the first call.
        if (this.exposureStrategy == null) {
            this.exposureStrategy = new ExposureStrategyVO(
                    "SRP_NUDGING_DATA_TEMP_ID:" + getViewType(), false,
                    StringCondition.from("DISMISSALS_DURING_APP_LIFE <= 0 && VISITS_DURING_APP_LIFE <= 0"),
                    StringCondition.from("SECONDS_FROM_LAST_EXPOSURE >= 86400"));
        }
        return this.exposureStrategy;
    }

    @Nullable
    public ImageVO getIcon() {
        return this.icon;
    }

    @Nullable
    public String getLink() {
        return this.link;
    }

    @Nullable
    public LoggingVO getLogging() {
        return this.logging;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return this.message;
    }

    @Nullable
    public MessageBoxVO getRdsMessageBox() {
        return this.rdsMessageBox;
    }

    @Nullable
    public NudgingData.ReactionToScroll getReactionToScroll() {
        return this.reactionToScroll;
    }

    @Nullable
    public StyleVO getStyle() {
        return this.style;
    }

    @Nullable
    public List<TextAttributeVO> getSubMessage() {
        return this.subMessage;
    }

    @Nullable
    public String getViewType() {
        return this.viewType;
    }

    public boolean isClosingOnVisit() {
        return this.closingOnVisit;
    }

    public enum ReactionToScroll {
        PIN,
        SLIDE
    }

    /**
     * Deprecated configuration holding a single flag, which is false unless assigned. It is read
     * through getConfiguration, which is also deprecated.
     */
    @Deprecated
    public static class Configuration implements VO {
        private boolean shouldCloseAfterClick;

        public boolean isShouldCloseAfterClick() {
            return this.shouldCloseAfterClick;
        }
    }
}

/*
 * Holds a search-result nudge as received data: messages, icon, link, call-to-action, help links
 * and logging payloads, plus a nested Configuration for display rules. There are no setters apart
 * from Configuration.setHidden, so every other value can only be read through the getters.
 * Configuration turns its optional visibleRange map into start and end positions.
 */
package com.telvilia.mobile.common.domainmodel.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.RdsComponentVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

/**
 * 검색 결과 넛지 데이터
 */
public class NudgingData implements VO{
    @Nullable
    private ImgBackgroundTextVO callToAction;
    private LoggingVO closeLogging;
    private Configuration configuration;
    @Nullable
    private List<LinkVO> helpLinks;
    private ImageVO icon;
    @Nullable
    private String link;
    private LoggingVO logging;
    private List<TextAttributeVO> message;

    @Nullable
    private RdsComponentVO rdsComponent;
    @Nullable
    private List<TextAttributeVO> subMessage;
    @Nullable
    private String viewType;

    @Nullable
    public ImgBackgroundTextVO getCallToAction() {
        return callToAction;
    }

    public LoggingVO getCloseLogging() {
        return closeLogging;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    @Nullable
    public List<LinkVO> getHelpLinks() {
        return helpLinks;
    }

    public ImageVO getIcon() {
        return icon;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    /**
     * Returns the rdsComponent field, even though the getter name differs from the field name.
     */
    @Nullable
    public RdsComponentVO getRdsComponentVO() {
        return rdsComponent;
    }

    @Nullable
    public List<TextAttributeVO> getSubMessage() {
        return subMessage;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    /**
     * Display rules for the nudge; isHidden is the only field that callers can change through this
     * class, via setHidden.
     */
    public static class Configuration implements VO {
        private boolean isHidden;
        private boolean shouldCloseAfterClick;
        private int refreshDuration;
        private int visibleLimit;

        @Nullable
        private Map<String, Integer> visibleRange;

        public void setHidden(boolean hidden) {
            isHidden = hidden;
        }

        public boolean isShouldCloseAfterClick() {
            return shouldCloseAfterClick;
        }

        public int getRefreshDuration() {
            return refreshDuration;
        }

        public int getVisibleLimit() {
            return visibleLimit;
        }

        /**
         * Reads the "start" entry of visibleRange. A null map gives 0, while a map {start=3} gives
         * 3.
         */
        public int getStartPosition() {
            Integer pos = visibleRange != null ? visibleRange.get("start") : 0;
            return pos != null ? pos : 0;
        }

        /**
         * Works like getStartPosition but reads the "end" entry, so a map {start=3, end=8} yields
         * 8 and a null map yields 0.
         */
        public int getEndPosition() {
            Integer pos = visibleRange != null ? visibleRange.get("end") : 0;
            return pos != null ? pos : 0;
        }

        public boolean isHidden() {
            return isHidden;
        }
    }
}

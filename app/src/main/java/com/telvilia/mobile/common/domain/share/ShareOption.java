/*
 * Answers, for each sharing channel, whether that channel is enabled.
 */
package com.telvilia.mobile.common.domain.share;

public interface ShareOption {
    boolean isEnableKaKaoTalk();
    boolean isEnableKaKaoStory();
    boolean isEnableBand();
}

/*
 * Lists the share targets, each with the string resource toasted when a share fails with
 * ShareFailureError and a channel name; CLIPBOARD and CHOOSER have an empty name.
 */
package com.telvilia.mobile.commonui.share;

import com.telvilia.mobile.commonui.R;

public enum ShareType {
    FACEBOOK(R.string.msg_fail_reg_facebook, "facebook"),
    BAND(R.string.msg_fail_reg_band, "band"),
    LINE(R.string.msg_fail_reg_line, "line"),
    KAKAO_TALK(R.string.kakaolink_error, "kakaoTalk"),
    /**
     * Shares the Kakao error message; ShareController posts through this type in place of
     * KAKAO_TALK when templates are enabled and a Kakao thumbnail exists.
     */
    KAKAO_TALK_TEMPLATE(R.string.kakaolink_error, "kakaoTalkTemplate"),
    KAKAO_STORY(R.string.msg_fail_reg_kakao_story_02, "kakaoStory"),
    GMAIL(R.string.msg_fail_send, "gmail"),
    SMS(R.string.msg_fail_reg_sms, "sms"),
    CLIPBOARD(R.string.msg_fail_send, ""),
    CHOOSER(R.string.msg_fail_send, "");

    private final int error;
    private final String channel;

    ShareType(int error, String channel) {
        this.error = error;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public int getError() {
        return error;
    }
}

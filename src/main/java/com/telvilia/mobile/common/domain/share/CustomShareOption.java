/*
 * Share option with every channel switched off, so all three checks return false whatever the
 * caller's state.
 */
package com.telvilia.mobile.common.domain.share;

/**
 * CustomShareOption
 * <p>
 * 지정하지 않는 공유옵션
 */
public final class CustomShareOption implements ShareOption {

    public CustomShareOption() {}

    @Override
    public boolean isEnableKaKaoTalk() {
        // Fixed value, since the class holds no state that could change it.
        return false;
    }

    @Override
    public boolean isEnableKaKaoStory() {
        return false;
    }

    @Override
    public boolean isEnableBand() {
        return false;
    }
}

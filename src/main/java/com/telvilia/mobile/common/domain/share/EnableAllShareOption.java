/*
 * Share option with every channel enabled, so all three checks, including Band, return true.
 */
package com.telvilia.mobile.common.domain.share;

/**
 * EnableAllShareOption
 * <p>
 * 카카오, 카카오스토리 공유옵션
 */
public final class EnableAllShareOption implements ShareOption {

    public EnableAllShareOption() {}

    @Override
    public boolean isEnableKaKaoTalk() {
        // Constant value, since the class has no fields that could change it.
        return true;
    }

    @Override
    public boolean isEnableKaKaoStory() {
        return true;
    }

    @Override
    public boolean isEnableBand() {
        return true;
    }
}

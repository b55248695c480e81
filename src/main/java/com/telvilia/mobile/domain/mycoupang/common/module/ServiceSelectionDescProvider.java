/*
 * Supplies string resource ids for the service selection texts, so each build can choose its own
 * wording.
 */
package com.telvilia.mobile.domain.mycoupang.common.module;

import androidx.annotation.StringRes;

public interface ServiceSelectionDescProvider {

    @StringRes int getMainDescription();

    @StringRes int getSubDescription();

    @StringRes int getMyCoupangServiceSettingText();

}

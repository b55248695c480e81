/*
 * Callback that receives the CountryInfo of the country item the user tapped.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import com.telvilia.mobile.platform.member.dto.CountryInfo;

import org.jetbrains.annotations.NotNull;

public interface CountryFlagItemClickListener {
    void onClickCountry(@NotNull CountryInfo country);
}

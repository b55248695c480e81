package com.telvilia.mobile.rds.extension.service;

import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;

/**
 * RDS 의 테마 정보 제공
 */
public interface RdsApplicationThemeProvider extends Service {
    /**
     * 현재 적용되고 있는 테마 정보 제공
     * @return 현재 테마 정보
     */
    @NotNull
    Theme getTheme();
}

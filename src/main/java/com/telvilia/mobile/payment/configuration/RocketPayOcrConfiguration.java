/*
 * Holds fixed settings for the OCR scanner: a single shared INSTANCE behind a private constructor
 * gives the scanner type, and public static constants give timeouts, license key file names,
 * thresholds, and preview, guide and scale sizes.
 */
package com.telvilia.mobile.payment.configuration;

import com.dalvebex.idcr.types.ScannerType;

import org.jetbrains.annotations.NotNull;

/**
 * RocketPay OCR SDK 설정값
 */
public final class RocketPayOcrConfiguration {

    @NotNull
    public static final RocketPayOcrConfiguration INSTANCE = new RocketPayOcrConfiguration();

    private RocketPayOcrConfiguration() {}

    private static final ScannerType scannerType = ScannerType.ID_EXPANSION;
    /**
     * An instance method that returns a static field, so callers reach it through INSTANCE.
     */
    public final ScannerType getScannerType() { return scannerType; }


    /**
     * OCR 인식 시간 설정
     **/
    public static final int DETECT_TIMEOUT = 30;

    /**
     * These int, boolean, float and String constants are constant expressions, so Java copies
     * their values into the classes that use them; changing one requires rebuilding those classes.
     */
    public static final int RECOG_TIMEOUT = 60;

    public static final boolean TIMEOUT_DISABLED = false;


    /**
     * OCR License KEY 파일
     **/
    // 카드 라이선스 키
    @NotNull
    public static final String LICENSE_KEY_CARD = "license_coupang_card_only_ocr_client_packagelock_20241112.dat";

    // 신규 라이선스 키
    @NotNull
    public static final String LICENSE_KEY_FILE_V2 = "licensekey_coupangpay_coupangeats_ocr_p_app_20250806.dat";


    /**
     * Common Properties
     */
    public static final boolean THRESHOLD_PRESET = true;

    public static final boolean BY_PASS_THRESHOLD_INFO = true;

    public static final int CORRECTION_VALUE = 3;

    public static final int ACCUMULATED_HEIGHT = 948;
    public static final int ACCUMULATED_WIDTH = 588;

    public static final int PREVIEW_HEIGHT = 1080;

    public static final int PREVIEW_WIDTH = 1920;

    /**
     * GUIDE_X plus GUIDE_WIDTH is 442 and GUIDE_Y plus GUIDE_HEIGHT is 802, both below
     * ACCUMULATED_WIDTH 588 and ACCUMULATED_HEIGHT 948.
     */
    public static final int GUIDE_X = 246;
    public static final int GUIDE_Y = 486;

    public static final int GUIDE_WIDTH = 196;
    public static final int GUIDE_HEIGHT = 316;

    public static final float GUIDE_CENTER_HORIZONTAL = 0.5f;
    public static final float GUIDE_CENTER_VERTICAL = 0.5f;

    public static final float COLOR_SCORE_THRESHOLD = 0.30f;

    public static final float FACE_SCORE_THRESHOLD = 0.90f;

    public static final float SPECULAR_RATIO_THRESHOLD = 0.02f;


    // 원본 사이즈 Scale 값
    public static final float SCALE_ORIGINAL_SIZE = 1.0f;

    public static final boolean ENABLE_FULLSCREEN = false;
}

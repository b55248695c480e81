package com.telvilia.mobile.common.application;

/**
 * Each flag is a single bit. Combine with OR, test with AND, and keep the values distinct.
 */
public interface CommonEngModeBit {
    /**
     * 엔지니어링 모드 사용 여부
     */
    int ENG_ON = 0x1;

    int SHOW_ABTEST_LOG = 0x2;

    int PDP_DESC_LOAD_URL = 0x4; // PDP load URL using desc flag

    /**
     * 언어변경기능 사용 여부
     */
    int ENABLE_LANGUAGE_SELECTOR = 0x100;

    int TEST_CATEGORY = 0x20;
}

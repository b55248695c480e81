package com.kakao.sdk.share.model;

/**
 * Stand-in for the Kakao SDK's SharingResult (com.kakao.sdk, not served by any registry). The
 * stand-in ShareClient never shares, so none is ever made.
 */
public final class SharingResult {
    private SharingResult() {
    }
}

package com.telvilia.mobile.domain.webview.common.view.download;

import org.jetbrains.annotations.NotNull;

/**
 * 다운로드 완료 이벤트 콜백
 */
public interface DownloadCompletionListener {

    /**
     * 다운로드 완료 시 호출
     *
     * @param downloadId 다운로드 ID
     * @param status 상태 코드
     * @param filePath 저장 경로
     * @param bytes 다운로드된 바이트 수
     */
    void onDownloadComplete(
            long downloadId,
            int status,
            @NotNull String filePath,
            long bytes
    );
}

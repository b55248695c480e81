package com.telvilia.mobile.common.data.assetreader;

import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;

/**
 *
 * Asset 폴더의 파일을 읽기 위한 인터페이스
 */
public interface AssetFileReader {
    /**
     * Returns a reader for the named asset file; never null. The caller owns the returned reader.
     */
    @NotNull
    InputStreamReader read(@NotNull String fileName);
}

package com.telvilia.mobile.domain.search.domain.usecase;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 이미지 Exif 회전 처리 제공자
 */
public interface ExifCorrectionProvider {
    /**
     * 이미지 Uri 와 Rotation 값을 읽어 회전된 Bitmap 반환
     */
    @NotNull
    Bitmap loadAndCorrectFromUri(@NotNull Uri imageUri) throws IOException;
}

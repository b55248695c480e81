/*
 * Sets app-wide Glide defaults. The @GlideModule-annotated AppGlideModule subclass passes the
 * GlideBuilder one RequestOptions that pairs Downsampler.DECODE_FORMAT with PREFER_RGB_565 and
 * GifOptions.DECODE_FORMAT with PREFER_ARGB_8888, and its boolean override returns false.
 */
package com.telvilia.mobile.application.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class CoupangGlideModule extends AppGlideModule {
    // 기본 디코딩 포맷 설정: 비트맵은 RGB_565, GIF는 ARGB_8888
    @Override
    public void a(@NonNull Context context, @NonNull GlideBuilder builder) {
        // RGB_565 takes two bytes per pixel against four for ARGB_8888, so a 1000x1000 bitmap
        // needs about 2,000,000 bytes instead of 4,000,000.
        RequestOptions options = new RequestOptions() //
                .c0(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565) //
                .c0(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        builder.c(options);
    }

    @Override
    public boolean c() {
        // 매니페스트 파싱 사용 안 함
        return false;
    }
}

/*
 * Sets up Glide for the app: default request options fix the bitmap and GIF decode formats, the
 * executor gets a thread count of 3, and registerComponents installs network and file loaders plus
 * three ByteBuffer decoders. Each registerComponents call creates one SystemTimeProvider built on
 * SystemClock.elapsedRealtime and passes it to every loader and decoder wrapper, so they all read
 * the same monotonic clock.
 */
package com.telvilia.mobile.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.telvilia.mobile.image.config.CoupangByteBufferFileLoader;
import com.telvilia.mobile.image.config.CoupangNetworkImageLoaderFactory;
import com.telvilia.mobile.image.config.CoupangResourceDecoderWrapper;
import com.telvilia.mobile.image.util.SystemTimeProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Glide module that registers time-measuring loaders and decoders.
 */
@GlideModule
public class CoupangGlideModule extends AppGlideModule {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // RGB_565 is chosen for Downsampler decodes and ARGB_8888 for GIF decodes; RGB_565 has no
        // alpha channel and takes 2 bytes per pixel, while ARGB_8888 takes 4.
        builder.setDefaultRequestOptions(new RequestOptions()
                .h0(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .h0(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888));
        // The thread count of 3 is set on the GlideExecutor chain before its result goes to the
        // GlideBuilder.
        builder.d(GlideExecutor.e().setThreadCount(3).a());
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // intervals taken from it are not thrown off when the user changes the time.
        SystemTimeProvider systemTimeProvider = SystemClock::elapsedRealtime;
        registerLoaders(context, glide, registry, systemTimeProvider);
        registerDecoders(context, glide, registry, systemTimeProvider);
    }

    private void registerLoaders(Context context, Glide glide, Registry registry, SystemTimeProvider systemTimeProvider) {
        // Network URLs are loaded as InputStream and files as ByteBuffer; the file factory gets
        // Glide's stock ByteBufferFileLoader along with the shared clock.
        registry
                .u(GlideUrl.class, InputStream.class, new CoupangNetworkImageLoaderFactory(systemTimeProvider))
                .p(File.class, ByteBuffer.class, new CoupangByteBufferFileLoader.Factory(new ByteBufferFileLoader(), systemTimeProvider));
    }

    private void registerDecoders(Context context, Glide glide, Registry registry, SystemTimeProvider systemTimeProvider) {
        Resources resources = context.getResources();

        // One decoder instance is built here and shared by the Bitmap and BitmapDrawable entries
        // below, with display metrics taken from the context's resources.
        ByteBufferBitmapDecoder bufferBitmapDecoder = new ByteBufferBitmapDecoder(new Downsampler(registry.g(), resources.getDisplayMetrics(), glide.g(), glide.f()));

        // Each decoder goes into its named bucket (Bitmap, Animation, BitmapDrawable) wrapped with
        // the shared clock; the GIF decoder is the only one not built on bufferBitmapDecoder.
        registry.q("Bitmap", ByteBuffer.class, Bitmap.class,
                        new CoupangResourceDecoderWrapper<>(bufferBitmapDecoder, systemTimeProvider))
                .q("Animation", ByteBuffer.class, GifDrawable.class,
                        new CoupangResourceDecoderWrapper<>(new ByteBufferGifDecoder(context, registry.g(), glide.g(), glide.f()), systemTimeProvider))
                .q("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class,
                        new CoupangResourceDecoderWrapper<>(new BitmapDrawableDecoder<>(resources, bufferBitmapDecoder), systemTimeProvider));
    }

}

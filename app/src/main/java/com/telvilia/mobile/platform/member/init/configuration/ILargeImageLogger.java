/*
 * Declares a sink for image-load measurements. trackLargeImage takes a URL, the elapsed
 * milliseconds, an optional pixel size, the Glide DataSource, the byte length and the MIME type,
 * and trackRecentUrl takes a URL alone. NoopLargeImageLogger is a shared singleton whose methods
 * ignore every argument.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import com.bumptech.glide.load.DataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILargeImageLogger {
   void trackLargeImage(@Nullable String url, long elapseMs, @Nullable Integer width, @Nullable Integer height, @Nullable DataSource source, @Nullable Long contentLength, @Nullable String mimeType);

   void trackRecentUrl(@Nullable String url);

   public static final class NoopLargeImageLogger implements ILargeImageLogger {
      @NotNull
      public static final ILargeImageLogger.NoopLargeImageLogger INSTANCE = new ILargeImageLogger.NoopLargeImageLogger();

      @Override
      public void trackLargeImage(@Nullable String url, long elapseMs, @Nullable Integer width, @Nullable Integer height, @Nullable DataSource source, @Nullable Long contentLength, @Nullable String mimeType) {
      }

      @Override
      public void trackRecentUrl(@Nullable String url) {
      }

      /**
       * Private, so INSTANCE stays the only instance.
       */
      private NoopLargeImageLogger() {
      }
   }
}

/*
 * Declares a builder that requests popup data from a URL and shows a common list popup afterwards,
 * reporting a Boolean to the event callback. One variant takes a Bundle of options. The OfPost
 * variant takes an options object plus an extras Bundle. DefaultImpls supplies default values for
 * omitted arguments and then calls the matching method, so callers can leave out trailing options.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListPopupBuilder {
  void requestApiAndShowAfter(@NotNull Context context, @Nullable String title, @Nullable String url,
      @Nullable Bundle options, boolean showIndicator, @NotNull Function1<? super Boolean, Unit> event);

  void requestApiAndShowAfterOfPost(@NotNull Context context, @Nullable String title, @Nullable String url,
       @Nullable Object options, @Nullable Bundle extras, boolean showIndicator,
      @NotNull Function1<? super Boolean, Unit> event);

  final class DefaultImpls {
    // Applies the default argument values for every parameter flagged in the mask.
    public static void requestApiAndShowAfter$default(CommonListPopupBuilder builder, Context context, String title, String url, Bundle options, boolean showIndicator, Function1 event, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which is not supported, so it throws before
      // delegating.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestApiAndShowAfter");
      }
      // Mask bits follow parameter order after the receiver. Bit 8 is options, which defaults to
      // null, and bit 16 is showIndicator, which defaults to false. Context, title, url and event
      // are always passed as given, so mask 24 calls with null options and no indicator.
      builder.requestApiAndShowAfter(context, title, url, (defaultMask & 8) != 0 ? null : options, (defaultMask & 16) != 0 ? false : showIndicator, event);
    }

    public static void requestApiAndShowAfterOfPost$default(CommonListPopupBuilder builder, Context context, String title, String url, Object options, Bundle extras, boolean showIndicator, Function1 event, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which is not supported, so it throws before
      // delegating.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestApiAndShowAfterOfPost");
      }
      // Options has no default here, so it is passed unchanged whatever bit 8 holds. Bit 16 sets
      // extras to null and bit 32 sets showIndicator to false, so mask 48 keeps options but drops
      // extras and the indicator.
      builder.requestApiAndShowAfterOfPost(context, title, url, options, (defaultMask & 16) != 0 ? null : extras, (defaultMask & 32) != 0 ? false : showIndicator, event);
    }
  }
}

/*
 * Declares a checkout operation that takes a path, a parameter map, an address flag, a one-click
 * source, a link code and gift card info. DefaultImpls fills in default values for omitted
 * arguments and then calls invoke.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo;
import com.telvilia.mobile.domain.sdp.interfaces.util.Operation;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ICheckout extends Operation {
  void invoke(@Nullable String path, @Nullable Map<String, Object> paramMap, boolean isFromAddress,
       @Nullable String oneClickSource, @Nullable String linkCode, @Nullable GiftCardInfo giftCardInfo);

  final class DefaultImpls {
    // Applies the default argument values for every parameter flagged in the mask.
    public static void invoke$default(ICheckout checkout, String path, Map map, boolean isFromAddress, String oneClickSource, String linkCode, GiftCardInfo giftCardInfo, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which this helper does not support, so it throws
      // before calling invoke.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
      }
      // Bit 1<<n marks the n-th argument after the receiver as omitted. Bit 4 forces isFromAddress
      // to true, and bits 8, 16 and 32 set oneClickSource, linkCode and giftCardInfo to null. Path
      // and map are always passed through, for example mask 12 sends true and null.
      checkout.invoke(path, map, (defaultMask & 4) != 0 ? true : isFromAddress, (defaultMask & 8) != 0 ? null : oneClickSource, (defaultMask & 16) != 0 ? null : linkCode, (defaultMask & 32) != 0 ? null : giftCardInfo);
    }
  }
}

/*
 * Declares the contract for binding an extra-discount badge from a DisplayItemData into a
 * ViewStub. A nested static helper lets callers leave out the last two arguments: it fills in
 * their defaults and then calls the interface method on the given delegate.
 */
package com.telvilia.mobile.commonui.delegate;

import android.view.ViewStub;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddDiscountBottomBadgeDelegate {
  /**
   * @param showSavePrice 추가 할인 뱃지에 원가 대비 절약 가격 노출 원하면 true
   */
  void bindDiscountBottomBadge(@NotNull ViewStub stub, @NotNull DisplayItemData data,
                               boolean showSavePrice, @Nullable Lazy<? extends TrackingLogger> trackingLogger);

  final class DefaultImpls {
    /**
     * The bits of defaultMask follow parameter positions. Value 4 marks showSavePrice as omitted
     * and value 8 marks trackingLogger as omitted. For example, a mask of 12 binds with
     * showSavePrice false and no logger, while a mask of 0 keeps both values the caller passed.
     */
    public static void bindDiscountBottomBadgeDefault(AddDiscountBottomBadgeDelegate addDiscountBottomBadgeDelegate, ViewStub viewStub, DisplayItemData displayItemData, boolean showSavePrice, Lazy trackingLogger, int defaultMask, Object superCall) {
      // Any non-null superCall is rejected before defaults are applied, so this helper can only
      // forward to the delegate's own implementation.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindDiscountBottomBadge");
      }
      if ((defaultMask & 4) != 0) {
        showSavePrice = false;
      }
      if ((defaultMask & 8) != 0) {
        trackingLogger = null;
      }
      addDiscountBottomBadgeDelegate.bindDiscountBottomBadge(viewStub, displayItemData, showSavePrice, trackingLogger);
    }
  }
}

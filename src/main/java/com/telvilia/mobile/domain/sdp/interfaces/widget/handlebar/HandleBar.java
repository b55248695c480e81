/*
 * Entry point for a handlebar dialog. Callers configure a HandleBarBuilder through a lambda, then
 * either create a DialogFragment or open it from a FragmentManager or a Context under an optional
 * tag. Callers can also take a bare builder, or show the dialog straight from a
 * ProductVitaminEntity with a callback that receives a String, an Integer and a Double.
 * DefaultImpls sets null defaults for the omitted tag and extras. Companion holds the same TAG
 * string for callers that reach it through COMPANION.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBar {
  /**
   * Same string as Companion.TAG, so both ways of reading the tag give the same value.
   */
  @NotNull
  String TAG = "INDEPENDENT_HANDLEBAR";

  /**
   * Points at the single Companion instance; its private constructor allows no others.
   */
  @NotNull
  Companion COMPANION = Companion.INSTANCE;

  @NotNull
  DialogFragment create(@NotNull Function1<? super HandleBarBuilder, Unit> block);

  @NotNull
  DialogFragment open(@NotNull FragmentManager fragmentManager, @Nullable String tag,
      @NotNull Function1<? super HandleBarBuilder, Unit> block);

  @NotNull
  DialogFragment open(@NotNull Context context, @Nullable String tag,
      @NotNull Function1<? super HandleBarBuilder, Unit> block);

  void showHandleBarByProductVitaminEntity(@NotNull String tag,
      @NotNull ProductVitaminEntity vitaminEntity, @Nullable Activity activity,
      @Nullable Map<String, String> extras,
      @NotNull Function3<? super String, ? super Integer, ? super Double, Unit> callback);

  @NotNull
  HandleBarBuilder builder();

  final class DefaultImpls {
    // Applies the default argument values for every parameter flagged in the mask.
    public static DialogFragment open$default(HandleBar handleBar, Context context, String tag, Function1 block, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which is not supported, so it throws.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: open");
      }
      // Bit 2 is tag, the second argument after the receiver. When bit 2 is set the dialog opens
      // with a null tag, while context and block are never replaced.
      return handleBar.open(context, (defaultMask & 2) != 0 ? null : tag, block);
    }

    public static DialogFragment open$default(HandleBar handleBar, FragmentManager fragmentManager, String tag, Function1 block, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which is not supported, so it throws.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: open");
      }
      // Same rule for the FragmentManager overload: bit 2 replaces the tag with null.
      return handleBar.open(fragmentManager, (defaultMask & 2) != 0 ? null : tag, block);
    }

    public static void showHandleBarByProductVitaminEntity$default(HandleBar handleBar, String tag, ProductVitaminEntity vitaminEntity, Activity activity, Map extras, Function3 callback, int defaultMask, Object superCallMarker) {
      // A non-null marker means a super call, which is not supported, so it throws.
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showHandleBarByProductVitaminEntity");
      }
      // Only extras, the fourth argument (bit 8), has a default, which is null. The tag, entity,
      // activity and callback pass through whatever the mask holds.
      handleBar.showHandleBarByProductVitaminEntity(tag, vitaminEntity, activity, (defaultMask & 8) != 0 ? null : extras, callback);
    }
  }

  public final class Companion {
    @NotNull
    public static final String TAG = "INDEPENDENT_HANDLEBAR";

    private Companion() {
    }

    /**
     * Created when Companion is first loaded, and read through HandleBar.COMPANION.
     */
    static final Companion INSTANCE = new Companion();
  }
}

/*
 * Contract for loading a UTemplateVO's content into a LegoPieceVO that is reported through a
 * callback, plus a check for whether that content can be found. DefaultImpls supplies default
 * values for omitted trailing arguments before forwarding to the instance method.
 */
package com.telvilia.mobile.commonui.rds.renderengine.template;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO;
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UTemplateProvider {
  void loadTemplateContent(@NotNull final UTemplateVO pieceVO,
      @Nullable final TimeBar timeBar, final boolean isInitializeTemplateCache,
      @NotNull final Function1<? super LegoPieceVO<?>, Unit> callback);

  boolean canFindTemplateContent(@NotNull final UTemplateVO pieceVO);

  final class DefaultImpls {
    public static void loadTemplateContent(final UTemplateProvider provider,

        UTemplateVO pieceVO, TimeBar timeBar, boolean isInitializeTemplateCache,

        Function1 callback, int mask, Object obj) {

      // Only a null obj proceeds; any other value throws, so this helper never serves a super
      // call.
      if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadTemplateContent");

      // Each set bit in mask selects the default value for the matching argument.
      if((mask & 2) != 0) timeBar = null;

      // Example: mask 6 has both bits set, so the call runs with a null timeBar and the cache flag
      // false, while pieceVO and callback pass through unchanged.
      if((mask & 4) != 0) isInitializeTemplateCache = false;

      provider.loadTemplateContent(pieceVO,timeBar,isInitializeTemplateCache,callback);

    }
  }
}

/*
 * Fills NudgeRecommendationDialog's schemeHandler field. Each injectMembers call takes a value
 * from schemeHandlerProvider.get() and hands it to the static injectSchemeHandler, which callers
 * can also use directly to set a chosen SchemeHandler.
 */
package com.telvilia.mobile.domain.livestream.liveroom.nudge;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NudgeRecommendationDialog_MembersInjector implements MembersInjector<NudgeRecommendationDialog> {
   private Provider<SchemeHandler> schemeHandlerProvider;

   public static void injectSchemeHandler(NudgeRecommendationDialog dialog, SchemeHandler schemeHandler) {
      // Writes the field directly, so schemeHandler must stay visible from this package.
      dialog.schemeHandler = schemeHandler;
   }

   public void injectMembers(NudgeRecommendationDialog dialog) {
      injectSchemeHandler(dialog, (SchemeHandler)this.schemeHandlerProvider.get());
   }
}

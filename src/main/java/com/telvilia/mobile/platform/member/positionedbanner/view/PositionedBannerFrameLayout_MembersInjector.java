/*
 * Fills the memberLogFacade field of a PositionedBannerFrameLayout. injectMembers takes one
 * MemberLogFacade from the provider and passes it to the static injectMemberLogFacade, which
 * assigns the field.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view;

import com.telvilia.mobile.platform.member.log.MemberLogFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PositionedBannerFrameLayout_MembersInjector implements MembersInjector<PositionedBannerFrameLayout> {
  private Provider<MemberLogFacade> memberLogFacadeProvider;

  @Override
  public void injectMembers(PositionedBannerFrameLayout instance) {
    injectMemberLogFacade(instance, memberLogFacadeProvider.get());
  }

  public static void injectMemberLogFacade(PositionedBannerFrameLayout instance,
      MemberLogFacade memberLogFacade) {
    // The field is assigned directly, so memberLogFacade must be visible to this package and must
    // not be private.
    instance.memberLogFacade = memberLogFacade;
  }
}

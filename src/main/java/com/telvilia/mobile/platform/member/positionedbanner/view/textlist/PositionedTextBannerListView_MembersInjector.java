/*
 * Fills the memberLogFacade field of a PositionedTextBannerListView. injectMembers takes one
 * MemberLogFacade from the provider and passes it to the static injectMemberLogFacade, which
 * assigns the field.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist;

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
public final class PositionedTextBannerListView_MembersInjector implements MembersInjector<PositionedTextBannerListView> {
  private Provider<MemberLogFacade> memberLogFacadeProvider;

  @Override
  public void injectMembers(PositionedTextBannerListView instance) {
    injectMemberLogFacade(instance, memberLogFacadeProvider.get());
  }

  public static void injectMemberLogFacade(PositionedTextBannerListView instance,
      MemberLogFacade memberLogFacade) {
    // The field is assigned directly, so memberLogFacade must be visible to this package and must
    // not be private.
    instance.memberLogFacade = memberLogFacade;
  }
}

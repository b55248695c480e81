/*
 * Dagger factory that builds an EasyLoginRegistrationUserIntendedSuppressRepository from a
 * shared-preferences wrapper, the same preference type the exposure repository factory uses.
 */
package com.telvilia.mobile.common.domain.member;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EasyLoginRegistrationUserIntendedSuppressRepository_Factory implements Factory<EasyLoginRegistrationUserIntendedSuppressRepository> {
  private Provider<CoupangSharedPref> prefProvider;

  @Override
  public EasyLoginRegistrationUserIntendedSuppressRepository get() {
    // Resolves the provider on every call, so each get() yields a new repository object.
    return newInstance(prefProvider.get());
  }

  // Static entry point that skips the provider and takes the preference object directly.
  public static EasyLoginRegistrationUserIntendedSuppressRepository newInstance(
      CoupangSharedPref pref) {
    return new EasyLoginRegistrationUserIntendedSuppressRepository(pref);
  }
}

/*
 * Dagger Factory for EcommerceAbnormalApiValidatorImpl that holds three providers. On each get it
 * pulls the logger, the entity-rule map keyed by CommonListEntity class and the validation-entry
 * map keyed by class, and passes them to the constructor in that order. newInstance accepts the
 * three values directly, without providers.
 */
package com.telvilia.mobile.common.malfunction;

import com.telvilia.mobile.common.dto.CommonListEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EcommerceAbnormalApiValidatorImpl_Factory implements Factory<EcommerceAbnormalApiValidatorImpl> {
  private final Provider<ValidationLogger> loggerProvider;

  private final Provider<Map<Class<? extends CommonListEntity>, EcommerceEntityRule>> entityRulesProvider;

  private final Provider<Map<Class<?>, EcommerceValidationEntry>> validationEntriesProvider;

  public EcommerceAbnormalApiValidatorImpl_Factory(Provider<ValidationLogger> loggerProvider,
      Provider<Map<Class<? extends CommonListEntity>, EcommerceEntityRule>> entityRulesProvider,
      Provider<Map<Class<?>, EcommerceValidationEntry>> validationEntriesProvider) {
    this.loggerProvider = loggerProvider;
    this.entityRulesProvider = entityRulesProvider;
    this.validationEntriesProvider = validationEntriesProvider;
  }

  @Override
  public EcommerceAbnormalApiValidatorImpl get() {
    // Nothing is cached here: every get calls all three providers again and constructs a new
    // validator.
    return newInstance(loggerProvider.get(), entityRulesProvider.get(), validationEntriesProvider.get());
  }

  public static EcommerceAbnormalApiValidatorImpl newInstance(ValidationLogger logger,
      Map<Class<? extends CommonListEntity>, EcommerceEntityRule> entityRules,
      Map<Class<?>, EcommerceValidationEntry> validationEntries) {
    return new EcommerceAbnormalApiValidatorImpl(logger, entityRules, validationEntries);
  }
}

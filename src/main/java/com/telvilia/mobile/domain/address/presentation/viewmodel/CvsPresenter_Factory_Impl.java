/*
 * Implements CvsPresenter.Factory by passing the address and the entry-point string unchanged to
 * CvsPresenter_Factory.createPresenter, which supplies the other dependencies.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel;

import com.telvilia.mobile.domain.address.common.dto.Address;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CvsPresenter_Factory_Impl implements CvsPresenter.Factory {
  private CvsPresenter_Factory delegateFactory;

  @Override
  public CvsPresenter create(Address card, String s) {
    return delegateFactory.createPresenter(card, s);
  }
}

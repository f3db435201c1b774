/*
 * Fills the api field of a PortalAmsServices object with a value from the PortalAmsApi provider
 * given at construction; the static injectApi lets callers set it without a provider.
 */
package com.altatia.app176187.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalAmsServices_MembersInjector implements MembersInjector<PortalAmsServices> {
  private final Provider<PortalAmsApi> apiProvider;

  public PortalAmsServices_MembersInjector(Provider<PortalAmsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PortalAmsServices> create(Provider<PortalAmsApi> apiProvider) {
    return new PortalAmsServices_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PortalAmsServices instance) {
    // One provider lookup per injection.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PortalAmsServices instance, PortalAmsApi api) {
    instance.api = api;
  }
}

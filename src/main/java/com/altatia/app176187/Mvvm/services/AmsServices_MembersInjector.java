/*
 * Fills the api, apiPortal and apiPortalGoogle fields of an existing AmsServices object. The three
 * providers are captured at construction; injectMembers pulls one value from each, in that order,
 * and passes it to a static setter, which a component can also call directly with values it built
 * itself.
 */
package com.altatia.app176187.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmsServices_MembersInjector implements MembersInjector<AmsServices> {
  private final Provider<AmsApi> apiProvider;

  private final Provider<PortalAmsApi> apiPortalProvider;

  private final Provider<PortalSocialApi> apiPortalGoogleProvider;

  public AmsServices_MembersInjector(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider, Provider<PortalSocialApi> apiPortalGoogleProvider) {
    this.apiProvider = apiProvider;
    this.apiPortalProvider = apiPortalProvider;
    this.apiPortalGoogleProvider = apiPortalGoogleProvider;
  }

  public static MembersInjector<AmsServices> create(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider, Provider<PortalSocialApi> apiPortalGoogleProvider) {
    return new AmsServices_MembersInjector(apiProvider, apiPortalProvider, apiPortalGoogleProvider);
  }

  @Override
  public void injectMembers(AmsServices instance) {
    injectApi(instance, apiProvider.get());
    injectApiPortal(instance, apiPortalProvider.get());
    injectApiPortalGoogle(instance, apiPortalGoogleProvider.get());
  }

  /**
   * Assigns the field directly, so AmsServices must keep it visible within this package.
   */
  public static void injectApi(AmsServices instance, AmsApi api) {
    instance.api = api;
  }

  public static void injectApiPortal(AmsServices instance, PortalAmsApi apiPortal) {
    instance.apiPortal = apiPortal;
  }

  public static void injectApiPortalGoogle(AmsServices instance, PortalSocialApi apiPortalGoogle) {
    instance.apiPortalGoogle = apiPortalGoogle;
  }
}

/*
 * Dagger component that injects AmsServices and PortalAmsServices with API objects produced from
 * ApiModule. A Builder supplies the module, and build creates a default ApiModule when none is
 * given; the component keeps that module and, on each inject call, asks the module factories for
 * values and writes them into the target through the members-injector setters. No provider objects
 * are used, so the module factories are called afresh for every field on every injection;
 * AmsServices receives all three APIs, PortalAmsServices only the portal one.
 */
package com.example.mvvmsamplebypraroop.di;

import com.altatia.app176187.Mvvm.services.AmsServices;
import com.altatia.app176187.Mvvm.services.AmsServices_MembersInjector;
import com.altatia.app176187.Mvvm.services.PortalAmsServices;
import com.altatia.app176187.Mvvm.services.PortalAmsServices_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerApiComponent implements ApiComponent {
  private final ApiModule apiModule;

  private final DaggerApiComponent apiComponent = this;

  private DaggerApiComponent(ApiModule apiModuleParam) {
    this.apiModule = apiModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(AmsServices amsServices) {
    injectAmsServices(amsServices);
  }

  @Override
  public void injects(PortalAmsServices portalAmsServices) {
    injectPortalAmsServices(portalAmsServices);
  }

  private AmsServices injectAmsServices(AmsServices instance) {
    AmsServices_MembersInjector.injectApi(instance, ApiModule_ProvideAmsApiFactory.provideAmsApi(apiModule));
    AmsServices_MembersInjector.injectApiPortal(instance, ApiModule_ProvidePortalAmsApiFactory.providePortalAmsApi(apiModule));
    AmsServices_MembersInjector.injectApiPortalGoogle(instance, ApiModule_ProvidePortalSocialApiFactory.providePortalSocialApi(apiModule));
    return instance;
  }

  private PortalAmsServices injectPortalAmsServices(PortalAmsServices instance) {
    PortalAmsServices_MembersInjector.injectApi(instance, ApiModule_ProvidePortalAmsApiFactory.providePortalAmsApi(apiModule));
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejects null immediately; leaving apiModule unset instead makes build fall back to a new
      // ApiModule.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApiComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(apiModule);
    }
  }
}

/*
 * Declares the Hilt component tree as nested Dagger types. SingletonC is the only @Component and
 * holds ApiModule, ApplicationContextModule and ProductAppModule. Each child hangs off its parent
 * through a builder module. That module's subcomponents attribute names the child, and its @Binds
 * method exposes the child's Builder under Hilt's generic builder type. The chain runs SingletonC
 * to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Hilt's component managers reach each
 * builder through entry-point interfaces on the parent, so a child is only built from an existing
 * parent.
 */
package com.altatia.app176187.Mvvm.utils;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.example.mvvmsamplebypraroop.di.ApiModule;
import com.altatia.app176187.Mvvm.di.ProductAppModule;
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel_HiltModules;
import com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel_HiltModules;
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel_HiltModules;
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel_HiltModules;
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.activity.PostType.PostTypeActivity_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListFragment_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListPaggerFragment_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogPaggereFregment_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment_GeneratedInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class wacApp_HiltComponents {
  /**
   * Private, so no code outside this class can create an instance; the class only groups the
   * nested types.
   */
  private wacApp_HiltComponents() {}

  /**
   * Retained across an activity's configuration changes; its four KeyModules contribute the String
   * set of ViewModel class names the Hilt factory serves, and its builder modules make it the
   * parent of ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          BlogPaggingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyOrderPaggingViewModel_HiltModules.KeyModule.class,
          PostPaggingViewModel_HiltModules.KeyModule.class,
          ProductPaggingViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound by ActivityRetainedCBuilderModule, which only SingletonC installs, so only the root
    // can hand out this builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: the five activity injector interfaces give it one inject method per
   * activity, and the default ViewModel factory modules plus the creator entry point give those
   * activities Hilt-backed ViewModel factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements
      CustomerBlogListActivity_GeneratedInjector,
      NewMainActivity_GeneratedInjector,
      CustomerMyOrdersActivity_GeneratedInjector,
      PostTypeActivity_GeneratedInjector,
      ProductListScreen_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reaches this through the ActivityComponentBuilderEntryPoint
    // implemented by ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component with an inject method for each of the six fragment injector interfaces;
   * FragmentModule and FragmentEntryPoint supply fragment-level ViewModel factories.
   */
  @Subcomponent(
      modules = {
          ViewModelFactoryModules.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements
      ProductListScreenFragment_GeneratedInjector,
      CustomerBlogListFragment_GeneratedInjector,
      CustomerBlogListPaggerFragment_GeneratedInjector,
      CustomerBlogPaggereFregment_GeneratedInjector,
      CustomerMyOrdersFragment_GeneratedInjector,
      CustomerPostTypeFregment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC exposes this via FragmentComponentBuilderEntryPoint, so a fragment's component is
    // created from its host activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The four BindsModules put each ViewModel into a String-keyed map that HiltViewModelFactory
   * reads through ViewModelFactoriesEntryPoint. Each map key must equal a string in the KeyModule
   * set on ActivityRetainedC; for example, BlogPaggingViewModel's fully qualified name appears in
   * both, so adding a ViewModel means adding both modules.
   */
  @Subcomponent(
      modules = {
          BlogPaggingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MyOrderPaggingViewModel_HiltModules.BindsModule.class,
          PostPaggingViewModel_HiltModules.BindsModule.class,
          ProductPaggingViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Its builder module sits in ActivityRetainedC, so ViewModels see retained-level bindings but
    // not ActivityC's.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Views attached to an activity; it has no modules of its own and inherits ActivityC's bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Views inside a fragment; with no modules it sees only what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ProductAppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      wacApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-service component that inherits only SingletonC bindings, never activity ones.
   */
  @Subcomponent
  public abstract static class ServiceC implements
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Installed only in FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside the fragment builder.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root, SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

/*
 * Builds the app's Hilt component tree. SingletonCImpl is the root, with ActivityRetainedCImpl and
 * ServiceCImpl under it, ActivityCImpl and ViewModelCImpl under the retained component, and
 * FragmentCImpl, ViewCImpl and ViewWithFragmentCImpl under the activity. Each child is made by a
 * small builder that receives its ancestors, checks that its required Android object is set and
 * passes everything down, so any component can reach every level above it. Fragment injection sets
 * newly built paging adapters, ViewModelCImpl maps four view-model class names to providers that
 * build each view model with ProductAppModule's api service, and the retained component creates
 * one ActivityRetainedLifecycle and reuses it. Creation starts from builder(), and an
 * ApplicationContextModule must be supplied before build().
 */
package com.altatia.app176187.Mvvm.utils;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.altatia.app176187.Mvvm.adapter.MyOrders.MyOrderListPageAdapter_Factory;
import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter_Factory;
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter_Factory;
import com.altatia.app176187.Mvvm.di.ProductAppModule_ProvidesApiServiceFactory;
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel;
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel_Factory;
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel;
import com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel_Factory;
import com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel;
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel_Factory;
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel;
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel_Factory;
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity;
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity;
import com.altatia.app176187.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity;
import com.altatia.app176187.Mvvm.views.activity.PostType.PostTypeActivity;
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen;
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment;
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment_MembersInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListFragment;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListFragment_MembersInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListPaggerFragment;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListPaggerFragment_MembersInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogPaggereFregment;
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogPaggereFregment_MembersInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment;
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment_MembersInjector;
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment;
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment_MembersInjector;
import com.example.mvvmsamplebypraroop.di.ApiModule;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The component tree of wacApp_HiltComponents, in the form Dagger 2.44 generates it (fastInit:
 * each binding behind a SwitchingProvider). Nothing in SingletonC uses ApiModule's bindings (they
 * reach AmsServices through DaggerApiComponent), so its instance is accepted and dropped.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerwacApp_HiltComponents_SingletonC {
  // No instances are made, so the only way in is builder().
  private DaggerwacApp_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call. Builders share nothing, so each build() yields a separate
  // graph.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required, because build() refuses to proceed while this is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // A null argument still throws a NullPointerException here, even though the instance is not
      // kept.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected at once, so the failure points at this call rather than at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public wacApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each call makes a new root, so two calls give two independent component trees.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs nothing besides the root, so build() can be called without any setter.
  private static final class ActivityRetainedCBuilder implements wacApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public wacApp_HiltComponents.ActivityRetainedC build() {
      // Makes a new retained component on each build, each with its own lazily created
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Collects the Activity for an ActivityCImpl. The root and the retained component are fixed when
  // the builder is made.
  private static final class ActivityCBuilder implements wacApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here, before build() is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public wacApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries all three ancestors so that the FragmentCImpl it builds can delegate to its activity
  // and create view builders of its own.
  private static final class FragmentCBuilder implements wacApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public wacApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view inside a fragment, so it needs the fragment component in
  // addition to the three levels above it.
  private static final class ViewWithFragmentCBuilder implements wacApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public wacApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was skipped. A null view never reaches this point,
      // since view() rejects it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Unlike ViewWithFragmentCBuilder, this builder sits directly under the activity and carries no
  // fragment component.
  private static final class ViewCBuilder implements wacApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public wacApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Its parent is the retained component, not an activity, so a ViewModelCImpl holds no reference
  // to any activity or fragment.
  private static final class ViewModelCBuilder implements wacApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public wacApp_HiltComponents.ViewModelC build() {
      // Both inputs are required and are checked in this order, so with neither set the error
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Makes a new ViewModelCImpl on each build, and that instance makes its own four providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services get a component directly under the root, with no activity levels in between.
  private static final class ServiceCBuilder implements wacApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public wacApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds only its ancestors. It declares no injection methods, so views inside fragments receive
  // nothing from it.
  private static final class ViewWithFragmentCImpl extends wacApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Injects fields into the six fragment classes that have inject methods here, and hands out
  // view-with-fragment builders.
  private static final class FragmentCImpl extends wacApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This self reference is passed to ViewWithFragmentCBuilder below, so child components see
     * this exact fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each public inject method forwards to a private helper that returns the instance, and the
     * returned value is dropped here.
     */
    @Override
    public void injectProductListScreenFragment(ProductListScreenFragment productListScreenFragment) {
      injectProductListScreenFragment2(productListScreenFragment);
    }

    @Override
    public void injectCustomerBlogListFragment(CustomerBlogListFragment customerBlogListFragment) {
      injectCustomerBlogListFragment2(customerBlogListFragment);
    }

    @Override
    public void injectCustomerBlogListPaggerFragment(
        CustomerBlogListPaggerFragment customerBlogListPaggerFragment) {
      injectCustomerBlogListPaggerFragment2(customerBlogListPaggerFragment);
    }

    @Override
    public void injectCustomerBlogPaggereFregment(
        CustomerBlogPaggereFregment customerBlogPaggereFregment) {
      injectCustomerBlogPaggereFregment2(customerBlogPaggereFregment);
    }

    @Override
    public void injectCustomerMyOrdersFragment(CustomerMyOrdersFragment customerMyOrdersFragment) {
      injectCustomerMyOrdersFragment2(customerMyOrdersFragment);
    }

    @Override
    public void injectCustomerPostTypeFregment(CustomerPostTypeFregment customerPostTypeFregment) {
      injectCustomerPostTypeFregment2(customerPostTypeFregment);
    }

    /**
     * Has no factory of its own, so a fragment uses its activity's view-model factory and both
     * draw on the same four view-model keys.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a fresh builder on each call, and the view must still be set before build().
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ProductListScreenFragment injectProductListScreenFragment2(
        ProductListScreenFragment instance) {
      // newInstance builds a new adapter on each injection. No two fragments, and no two
      // injections of one fragment, share an adapter.
      ProductListScreenFragment_MembersInjector.injectPagginProductAdapter(instance, PagginProductAdapter_Factory.newInstance());
      return instance;
    }

    private CustomerBlogListFragment injectCustomerBlogListFragment2(
        CustomerBlogListFragment instance) {
      CustomerBlogListFragment_MembersInjector.injectPaggingPostAdapter(instance, PagginPostAdapter_Factory.newInstance());
      return instance;
    }

    private CustomerBlogListPaggerFragment injectCustomerBlogListPaggerFragment2(
        CustomerBlogListPaggerFragment instance) {
      CustomerBlogListPaggerFragment_MembersInjector.injectPaggingPostAdapter(instance, PagginPostAdapter_Factory.newInstance());
      return instance;
    }

    private CustomerBlogPaggereFregment injectCustomerBlogPaggereFregment2(
        CustomerBlogPaggereFregment instance) {
      // This fragment gets two separate adapters, one for posts and one for products. The two
      // injections do not depend on each other's order.
      CustomerBlogPaggereFregment_MembersInjector.injectPaggingPostAdapter(instance, PagginPostAdapter_Factory.newInstance());
      CustomerBlogPaggereFregment_MembersInjector.injectPagginProductAdapter(instance, PagginProductAdapter_Factory.newInstance());
      return instance;
    }

    private CustomerMyOrdersFragment injectCustomerMyOrdersFragment2(
        CustomerMyOrdersFragment instance) {
      // Follows the same pattern with the my-orders adapter, building one new instance per
      // injection.
      CustomerMyOrdersFragment_MembersInjector.injectMyOrderListPageAdapter(instance, MyOrderListPageAdapter_Factory.newInstance());
      return instance;
    }

    private CustomerPostTypeFregment injectCustomerPostTypeFregment2(
        CustomerPostTypeFregment instance) {
      // Injects the same two adapters as CustomerBlogPaggereFregment, each one newly built.
      CustomerPostTypeFregment_MembersInjector.injectPaggingPostAdapter(instance, PagginPostAdapter_Factory.newInstance());
      CustomerPostTypeFregment_MembersInjector.injectPagginProductAdapter(instance, PagginProductAdapter_Factory.newInstance());
      return instance;
    }
  }

  // A view component directly under the activity. Like the view-with-fragment component, it holds
  // only its ancestors.
  private static final class ViewCImpl extends wacApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Supplies the view-model factory and key set, and builds fragment and view components. Its five
  // activity inject methods set nothing.
  private static final class ActivityCImpl extends wacApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty, so no member of the activity is set by this component. The same holds for the four
     * inject methods below.
     */
    @Override
    public void injectCustomerBlogListActivity(CustomerBlogListActivity customerBlogListActivity) {
    }

    @Override
    public void injectNewMainActivity(NewMainActivity newMainActivity) {
    }

    @Override
    public void injectCustomerMyOrdersActivity(CustomerMyOrdersActivity customerMyOrdersActivity) {
    }

    @Override
    public void injectPostTypeActivity(PostTypeActivity postTypeActivity) {
    }

    @Override
    public void injectProductListScreen(ProductListScreen productListScreen) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key set tells the factory which view-model classes to create through a ViewModelC
      // built here. A new factory and a new builder are made on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Four class-name keys, one per view model. They must stay in step with the four entries of
      // getHiltViewModelMap, or a listed class would have no provider.
      return SetBuilder.<String>newSetBuilder(4).add(BlogPaggingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyOrderPaggingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostPaggingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductPaggingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call. Callers must set both the SavedStateHandle and the
      // ViewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get this activity as their parent through activityCImpl.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // One instance exists per view-model creation. Its providers are created eagerly in the
  // constructor, but a view model is built only when its provider's get() is called.
  private static final class ViewModelCImpl extends wacApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<BlogPaggingViewModel> blogPaggingViewModelProvider;

    private Provider<MyOrderPaggingViewModel> myOrderPaggingViewModelProvider;

    private Provider<PostPaggingViewModel> postPaggingViewModelProvider;

    private Provider<ProductPaggingViewModel> productPaggingViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize runs after the parent fields are set, because the providers it makes capture
      // singletonCImpl and activityRetainedCImpl.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 3 select the cases in SwitchingProvider.get. Swapping two ids would make the
      // map hand out the wrong view-model class under a name.
      this.blogPaggingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.myOrderPaggingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.postPaggingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.productPaggingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are fully qualified class names held as strings, so moving or renaming a view
      // model needs these strings changed too. The raw Provider casts are needed because a
      // Provider of a subclass is not a Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4).put("com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel", ((Provider) blogPaggingViewModelProvider)).put("com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel", ((Provider) myOrderPaggingViewModelProvider)).put("com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel", ((Provider) postPaggingViewModelProvider)).put("com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel", ((Provider) productPaggingViewModelProvider)).build();
    }

    /**
     * One class serves all four bindings by id. It keeps no cache, so each get() builds a new view
     * model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction, and it alone chooses which view model get() builds.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel 
          // providesApiService() is called once per view model built, here and in the three cases
          // below.
          return (T) BlogPaggingViewModel_Factory.newInstance(ProductAppModule_ProvidesApiServiceFactory.providesApiService());

          case 1: // com.altatia.app176187.Mvvm.viewmodel.MyOrderPaggingViewModel 
          return (T) MyOrderPaggingViewModel_Factory.newInstance(ProductAppModule_ProvidesApiServiceFactory.providesApiService());

          case 2: // com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel 
          return (T) PostPaggingViewModel_Factory.newInstance(ProductAppModule_ProvidesApiServiceFactory.providesApiService());

          case 3: // com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel 
          return (T) ProductPaggingViewModel_Factory.newInstance(ProductAppModule_ProvidesApiServiceFactory.providesApiService());

          // Any other id is a wiring error and throws; for example, id 4 gives AssertionError(4).
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Parent of the activity and view-model components, and owner of a single
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends wacApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get() create the lifecycle, and every later get() returns that
      // same object, even across threads.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The lifecycle is created lazily on the first call, then reused for the life of this
      // component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists here. The DoubleCheck wrapper, not this class, keeps the single instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the root. It has no inject methods, so services receive nothing from it.
  private static final class ServiceCImpl extends wacApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root of the tree, with no bindings of its own. It only starts the retained and service
  // branches.
  private static final class SingletonCImpl extends wacApp_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    }

    /**
     * Empty, so no member of wacApp is set.
     */
    @Override
    public void injectwacApp(wacApp wacApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained builder on each call, each leading to its own retained component
      // and lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new service builder on each call, and the service must be set before build().
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}

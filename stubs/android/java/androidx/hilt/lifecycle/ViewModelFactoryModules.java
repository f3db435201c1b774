/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's old ViewModelFactoryModules (1.0.0-alpha),
 * which no Maven repository serves any more. wacApp_HiltComponents names its two modules; they
 * only declared an empty multibound set of default ViewModel factories that nothing here reads,
 * so the stand-ins hold no bindings.
 */
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {
    }
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {
    }
  }
}

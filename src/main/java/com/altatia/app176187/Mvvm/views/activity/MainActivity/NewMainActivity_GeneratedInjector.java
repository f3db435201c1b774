package com.altatia.app176187.Mvvm.views.activity.MainActivity;

/**
 * Single method that fills the injected fields of the main activity.
 */
public interface NewMainActivity_GeneratedInjector {
  /**
   * Injects the members of {@link NewMainActivity}.
   */
  void injectNewMainActivity(NewMainActivity activity);
}

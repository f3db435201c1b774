package com.altatia.app176187.Mvvm.views.activity.PostType;

/**
 * Single method that fills the injected fields of the post type activity.
 */
public interface PostTypeActivity_GeneratedInjector {
  /**
   * Injects the members of {@link PostTypeActivity}.
   */
  void injectPostTypeActivity(PostTypeActivity activity);
}

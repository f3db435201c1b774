/*
 * Declares the single member-injection hook a Dagger component implements to fill a wacApp
 * instance's dependencies.
 */
package com.altatia.app176187.Mvvm.utils;

public interface wacApp_GeneratedInjector
        {
  void injectwacApp(wacApp wacApp);
        }

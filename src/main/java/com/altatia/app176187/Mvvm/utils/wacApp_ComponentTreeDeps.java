/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.altatia.app176187.Mvvm.utils;

class wacApp_ComponentTreeDeps {

}

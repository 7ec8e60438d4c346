/*
 * Holds fixed build constants for this library module: debug off, a release build type with no
 * flavor, and its version code, version name and package name.
 */
package com.solmelio.gansu.dao;

public final class DaoBuildConfig {
  public static final boolean DEBUG = false;
  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.dao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200515;
  public static final String VERSION_NAME = "1.4.1";
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.dao";
}

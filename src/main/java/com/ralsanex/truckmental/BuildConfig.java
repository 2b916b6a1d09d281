package com.ralsanex.truckmental;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

/*
 * Holds permission names as string constants, so code can refer to them by field rather than
 * retyping them. Six are under the app's own package; INTERACT_ACROSS_USERS_FULL is the platform
 * permission.
 */
package com.lorvirio.watch;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Nested here so each name reads as Manifest.permission.NAME at the call site.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.lorvirio.watch.permission.C2D_MESSAGE";
    public static final String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
    public static final String MESSAGE="com.lorvirio.watch.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.lorvirio.watch.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG="com.lorvirio.watch.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.lorvirio.watch.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.lorvirio.watch.permission.PUSH_WRITE_PROVIDER";
  }
}

/*
 * A Kotlin function object that takes no arguments, does nothing and returns Unit; its shared
 * INSTANCE is the callback handed to IpRegionFetcher.
 */
package com.renrorel.cartoon.mvvm.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LauncherAction
  extends Lambda
  implements Function0
{
  public static final LauncherAction INSTANCE = new LauncherAction();
  
  public LauncherAction()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    return Unit.INSTANCE;
  }
}

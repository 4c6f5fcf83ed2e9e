/*
 * Hosts the app's Compose content and ties the timer to the activity lifecycle. Dependencies are
 * resolved lazily through delegates. onCreate installs the splash screen, starts a settings sync
 * coroutine and sets the content. onPause and onResume tell timer listeners the clock state, then
 * stop or restart the timer sync job.
 */
package com.apps.adrcotfas.goodtime;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Job;
import coroutines.Builders;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import androidx.activity.ComponentActivity;
import androidx.core.splashscreen.SplashScreen;

import container.DiComponent;

import di.DiComponentOwner;

import init.ActivityInitializer;

import lambdas.ContentLambda;

import logging.LogConfig;
import logging.LogLevel;
import logging.Logger;

import logs.LoggerFactory;

import main.ComponentFactory;
import main.InitialState;
import main.SettingsSyncBlock;
import main.SplashKeepCondition;
import main.TimerSyncBlock;

import notifications.NotificationHolder;

import registry.DiRegistry;

import timer.TimerEvent;
import timer.TimerListener;
import timer.TimerService;
import timer.TimerState;
import timer.TimerStatus;
import timer.TimerTick;

import timing.ElapsedTime;

import util.DarkTheme;

import app.screen.PlayerViewModel;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class MainActivity extends ComponentActivity implements DiComponentOwner {
   public final Object appComponent$delegate;
   public final Object logger$delegate;
   public final Object notificationManager$delegate;
   public final Object timerService$delegate;
   public Job backgroundJob;
   /**
    * Set in onResume and cancelled and cleared in onPause, so at most one timer sync coroutine
    * runs while the activity is resumed.
    */
   public Job timerJob;
   public static final int $stable = 0;
   public static final int INITIAL_VALUE = 0;

   public MainActivity() {
      // NONE does no locking, so the component and timer-service delegates must first be read from
      // one thread; the notification holder uses SYNCHRONIZED and can first be read from any
      // thread.
      this.appComponent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentFactory(this, 1));
      // This is a Lazy as well: the lifecycle methods read it through Lazy.getValue.
      this.logger$delegate = LoggerFactory.logger(this, "GoodtimeMainActivity");
      this.notificationManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityInitializer(this, 2));
      this.timerService$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentFactory(this, 0));
   }

   /**
    * Picks the insets controller that matches the API level; true gives both system bars the light
    * appearance, and false clears it for both.
    */
   public static final void setLightSystemBars(MainActivity activity, boolean lightSystemBars) {
      Window window = activity.getWindow();
      View decorView = activity.getWindow().getDecorView();
      SoftwareKeyboardControllerCompat decorController = new SoftwareKeyboardControllerCompat(decorView);
      WindowInsetsControllerCompat.Impl controller;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
         controller = new WindowInsetsControllerCompat.Impl35(window, decorController);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         controller = new WindowInsetsControllerCompat.Impl30(window, decorController);
      } else {
         controller = new WindowInsetsControllerCompat.Impl26(window, decorController);
      }

      if (lightSystemBars) {
         controller.setLightStatusBars();
         controller.setLightNavigationBars();
      } else {
         controller.clearLightBars();
      }

   }

   @Override
   public final DiComponent getDiComponent() {
      return DiRegistry.get();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      SplashScreen.Impl splash;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         splash = new SplashScreen.Impl31(this);
      } else {
         splash = new SplashScreen.Impl(this);
      }

      // The splash screen is installed before super.onCreate, so it is set up before any of the
      // activity's own initialization.
      splash.install();
      super.onCreate(savedInstanceState);
      Logger logger = (Logger)((Lazy)this.logger$delegate).getValue();
      String tag = logger.getTag();
      LogLevel level = LogLevel.Debug;
      // Logs only when the configured minimum level is Debug or lower.
      if (((LogConfig)logger.config).getMinLevel().compareTo(level) <= 0) {
         logger.log(level, tag, "onCreate", (Throwable)null);
      }

      // Lets the content draw behind the system bars instead of being inset by them.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      Configuration configuration = this.getResources().getConfiguration();
      // Shared state seeded from the current configuration's dark-theme flag; both the settings
      // coroutine and the content lambda receive it.
      SnapshotMutableStateImpl initialState = runtime.ComposeHelper.mutableStateOf(new InitialState(DarkTheme.isDarkTheme(configuration), false));
      // Runs in the lifecycle scope, so it is cancelled when the activity is destroyed.
      Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SettingsSyncBlock(this, initialState, null), 3);
      // The splash stays visible while this condition holds.
      splash.setKeepOnScreenCondition(new SplashKeepCondition(this));
      ContentLambda content = new ContentLambda(13, this, initialState);
      androidx.activity.compose.ComponentActivityKt.setContent(this, new composables.ComposableLambda(1132542512, content, true));
   }

   @Override
   public final void onDestroy() {
      Logger logger = (Logger)((Lazy)this.logger$delegate).getValue();
      String tag = logger.getTag();
      LogLevel level = LogLevel.Debug;
      if (((LogConfig)logger.config).getMinLevel().compareTo(level) <= 0) {
         logger.log(level, tag, "onDestroy", (Throwable)null);
      }

      NotificationHolder holder = (NotificationHolder)((Lazy)this.notificationManager$delegate).getValue();
      // Removes the notification with id 43 when the activity is destroyed.
      holder.notificationManager.cancel(43);
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      TimerService timerService = ((PlayerViewModel)((Lazy)this.timerService$delegate).getValue()).timerService;
      TimerState oldState = (TimerState)timerService.state.getValue();
      boolean paused = oldState.isPaused();
      // The base time, minus the time the current state has consumed by the service clock, plus
      // the real elapsed clock, gives the value sent to listeners while the timer is running.
      long consumedInPreviousSessions = ElapsedTime.consumed(oldState, timerService.clock);
      long adjustedBaseTime = SystemClock.elapsedRealtime();
      long baseTimeReal = TimerService.baseTime - consumedInPreviousSessions + adjustedBaseTime;
      Iterator iterator = timerService.listeners.iterator();

      while(iterator.hasNext()) {
         TimerListener listener = (TimerListener)iterator.next();
         boolean isRunning = oldState.status == TimerStatus.RUNNING;
         // A paused timer reports pausedAt instead, so listeners see the moment the timer stopped.
         long updateTime = paused ? oldState.pausedAt : baseTimeReal;
         listener.onEvent(new TimerTick(updateTime, isRunning));
      }

      // Stops the timer sync coroutine; onResume launches a new one.
      Job job = this.timerJob;
      if (job != null) {
         job.cancel(null);
      }

      this.timerJob = null;
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      Iterator iterator = ((PlayerViewModel)((Lazy)this.timerService$delegate).getValue()).timerService.listeners.iterator();

      while(iterator.hasNext()) {
         TimerListener listener = (TimerListener)iterator.next();
         listener.onEvent(TimerEvent.RESUMED);
      }

      // Launched only after listeners receive RESUMED; the job is kept so that onPause can cancel
      // it.
      this.timerJob = Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TimerSyncBlock(this, null), 3);
   }
}

/*
 * Runs work on a shared fixed pool of five threads. The ThreadCall overload then posts callBack to
 * a Handler, while the CallBack overload runs its task with no follow-up step.
 */
package com.library.utils;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

  public static ExecutorService executorService = Executors.newFixedThreadPool(5);

  /**
   * It is created with no Looper argument, so it binds to the Looper of whichever thread first
   * loads this class, and callBack runs on that thread.
   */
  public static Handler handler = new Handler();

  public static void thread(final ThreadCall call) {
    executorService.execute(new Runnable() {

      @Override
      public void run() {
        // If run throws, callBack is skipped and the exception reaches the thread's uncaught
        // exception handler.
        call.run();
        handler.post(new Runnable() {

          @Override
          public void run() {
            call.callBack();
          }
        });
      }

    });
  }

  public static void thread(final CallBack callback) {
    executorService.execute(new Runnable() {

      @Override
      public void run() {
        callback.run();
      }
    });
  }

  public interface ThreadCall {

    void run();

    void callBack();

  }

  public interface CallBack {

    void run();

  }

}

/*
 * Handles the Throwable delivered to this callback when a worker's run ends. A
 * WorkerStoppedException makes it stop the worker with the reason carried in the exception. After
 * that, if tracing is on and a trace name is set, it closes the async trace section for this work.
 * It uses the public Trace API on newer Android versions and a reflective call on older ones. It
 * always returns the Unit instance.
 */
package app.work.worker;

import android.os.Build;
import android.os.Trace;

import androidx.work.impl.WorkerStoppedException;

import callbacks.ExceptionCallback;
import com.bumptech.glide.d_2;
import results.UnitResult;
import tracing.TraceSections;
import work.WorkConfig;
import work.WorkerInstance;

public final class WorkerStopHandler implements ExceptionCallback {
   public final WorkerInstance worker;
   public final boolean traced;
   public final String traceName;
   public final WorkJob workWrapper;

   public WorkerStopHandler(WorkerInstance worker, boolean traced, String traceName, WorkJob workWrapper) {
      this.worker = worker;
      this.traced = traced;
      this.traceName = traceName;
      this.workWrapper = workWrapper;
   }

   @Override
   public final Object invoke(Object arg) {
      Throwable error = (Throwable)arg;
      // Any other Throwable skips the stop call and goes straight to closing the trace.
      if (error instanceof WorkerStoppedException) {
         int stopReason = ((WorkerStoppedException)error).X;
         this.worker.stop(stopReason);
      }

      // Ends the async trace section opened for this work
      if (this.traced) {
         String trace = this.traceName;
         if (trace != null) {
            WorkJob workWrapper = this.workWrapper;
            WorkConfig config = workWrapper.config;
            // The record's hash code is the cookie for the trace section. Android pairs an async
            // end with its begin by name and cookie, so this value must match the one used when
            // the section was opened.
            int hashCode = workWrapper.record.hashCode();
            config.tracer.getClass();
            // Trace.endAsyncSection is public only from API 29 onward. Older versions need a
            // reflective call to the hidden asyncTraceEnd method.
            if (Build.VERSION.SDK_INT >= 29) {
               TraceSections.endAsyncSection(hashCode, d_2.q(trace));
            } else {
               String tracePath = d_2.q(trace);

               try {
                  // The looked-up Method is kept in d_2.d, so the reflection search runs only on
                  // the first call.
                  if (d_2.d == null) {
                     d_2.d = Trace.class.getMethod("asyncTraceEnd", long.class, String.class, int.class);
                  }

                  d_2.d.invoke(null, d_2.a, tracePath, hashCode);
               } catch (Exception e) {
                  d_2.i("asyncTraceEnd", e);
               }
            }
         }
      }

      return UnitResult.INSTANCE;
   }
}

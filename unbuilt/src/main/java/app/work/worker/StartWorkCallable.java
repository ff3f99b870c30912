/*
 * Runs one of two checks against a WorkJob, chosen by kind, and returns a Boolean. Kind 0 reads
 * the job's in-memory record and answers whether this run should be skipped: true when the record
 * is not ENQUEUED, or when it is still ahead of its scheduled time. Every other kind reads the
 * state stored under the job's id and, only if it is ENQUEUED, moves it to RUNNING in the store.
 * It then returns whether that move took place.
 */
package app.work.worker;

import java.util.concurrent.Callable;

import records.WorkRecord;
import records.WorkStore;
import steps.StepAction;
import storage.DbExecutor;
import work.AppLog;
import work.WorkState;

public final class StartWorkCallable implements Callable {
   /**
    * Zero selects the skip check, and any other value selects the start step.
    */
   public final int kind;
   public final WorkJob wrapper;

   public StartWorkCallable(WorkJob wrapper, int kind) {
      this.kind = kind;
      this.wrapper = wrapper;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
         case 0:
            // Decides whether this run should be skipped
            WorkJob job = this.wrapper;
            WorkRecord work = job.record;
            WorkState state = work.state;
            WorkState enqueued = WorkState.ENQUEUED;
            String id = work.id;
            if (state != enqueued) {
               AppLog.get()
                  .log(WorkLogTags.TAG, id + " is not in ENQUEUED state. Nothing more to do");
               return true;
            } else {
               // A one-off record with no earlier attempts returns false at once, so it runs
               // without a timing check. Periodic records, and records that have been tried
               // before, go on to the schedule comparison.
               if (!work.isPeriodic() && (work.state != enqueued || work.attemptCount <= 0)) {
                  return false;
               } else {
                  job.clock.getClass();
                  // For example, with a current time of 1000 and a nextRunTime of 1500, the run is
                  // logged as early and skipped with true.
                  if (System.currentTimeMillis() < work.nextRunTime()) {
                     AppLog.get()
                        .log(WorkLogTags.TAG, "Delaying execution for " + id + " because it is being executed before schedule.");
                     return true;
                  }

                  return false;
               }
            }
         default:
            // Moves the work to RUNNING if it is still enqueued
            WorkJob job2 = this.wrapper;
            WorkStore store = job2.store;
            String id2 = job2.workId;
            // The state is read fresh from the store rather than from job.record, so a change made
            // since the record was loaded is seen here.
            WorkState state2 = store.getState(id2);
            WorkState enqueuedState = WorkState.ENQUEUED;
            boolean started = false;
            if (state2 == enqueuedState) {
               // The state is set to RUNNING first, then the StepAction query runs, and only then
               // is the status code written. The query's result is converted to an int and thrown
               // away.
               store.setState(WorkState.RUNNING, id2);
               StepAction action = new StepAction(id2, 13);
               ((Number)DbExecutor.runQuery(store.database, false, true, action)).intValue();
               store.setStatusCode(-256, id2);
               started = true;
            }
            return started;
      }
   }
}

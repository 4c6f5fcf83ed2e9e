/*
 * Checks that WorkChain enqueueing stores work rows and dependencies in an in-memory database
 * before handing ids to the schedulers, and that refused chains leave nothing behind. The host's
 * one scheduler records ids, or records "in transaction" if it is called while the database is
 * still in a transaction, so the recorded list also shows when scheduling happens. rows() prints
 * the workspec table so each test can compare states and scheduling times at once.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.job.*;
import android.content.*;
import android.database.*;
import android.database.sqlite.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class WorkEnqueueTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * create(null) opens a database held only in memory, fresh for each test instance.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final List<String> scheduled = new ArrayList<>();
    private final WorkManagerHost host = new WorkManagerHost(context, new Configuration(8, 20), new WorkDatabase(db),
            List.of(ids -> scheduled.addAll(db.inTransaction() ? List.of("in transaction") : ids)));

    private WorkChain chain(List<WorkChain> parents, String... ids) {
        List<WorkRequest> work = new ArrayList<>();
        // Every request uses worker class W and the same false flag; only the ids differ.
        for (String id : ids) work.add(new WorkRequest("W", id, false));
        return new WorkChain(host, work, parents);
    }

    // id:state:scheduled-at per row, "s" for a time set by scheduling
    private String rows() {
        StringBuilder text = new StringBuilder();
        // Small stored values such as -1 or 7 print as they are; anything from 100 up prints as s.
        try (Cursor c = db.rawQuery("SELECT id, state, schedule_requested_at FROM workspec ORDER BY id", null)) {
            while (c.moveToNext()) text.append(c.getString(0)).append(':').append(c.getInt(1)).append(':').append(c.getLong(2) < 100 ? c.getLong(2) : "s").append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void goodChainIsStoredThenScheduled() {
        chain(List.of(chain(List.of(), "a")), "b").enqueue();
        // b, which waits on a, keeps -1 with state 4, while a gets a real scheduling time.
        assertEquals("a:0:s b:4:-1", rows());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "dependency", "work_spec_id = ? AND prerequisite_id = ?", new String[]{"b", "a"}));
        // Only a, which has no prerequisite, reaches the scheduler, and only after the transaction
        // has ended.
        assertEquals(List.of("a"), scheduled);
    }

    @Test
    public void refusedChainsStoreAndScheduleNothing() {
        WorkChain looped = chain(List.of(chain(List.of(), "a")), "a");
        // The message embeds the chain's own string form.
        assertEquals("WorkContinuation has cycles (" + looped + ")",
                assertThrows(IllegalStateException.class, looped::enqueue).getMessage());
        // The second insert of the same id fails inside the transaction, which rolls the first back.
        assertThrows(SQLiteConstraintException.class, chain(List.of(), "d", "d")::enqueue);
        assertEquals("", rows());
        // Neither refusal left a row, a schedule call or an open transaction.
        assertTrue(scheduled.isEmpty());
        assertFalse(db.inTransaction());
    }

    @Test
    public void rescheduleCancelsJobsResetsAndSchedulesAgain() {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        ComponentName service = new ComponentName(context, "work.JobService");
        jobs.schedule(new JobInfo.Builder(1, service).setOverrideDeadline(1).build());
        jobs.schedule(new JobInfo.Builder(2, service).setOverrideDeadline(1).build());
        db.execSQL("INSERT INTO workspec (id, state, worker_class_name, schedule_requested_at) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                new Object[]{"p", 0, "W", 7, "s", 2, "W", 7});
        host.rescheduleEligibleWork();
        // Both pending jobs were cancelled first.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        // p in state 0 was reset and scheduled again, so its time is new; s in state 2 keeps 7 and
        // is not scheduled.
        assertEquals("p:0:s s:2:7", rows());
        assertEquals(List.of("p"), scheduled);
    }
}

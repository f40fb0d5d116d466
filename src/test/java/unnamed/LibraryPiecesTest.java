/*
 * Exercises small library classes directly, without Android: the totalSize of MultiValueMap across
 * removals, DispatchRunnable's actions, ImmediateScheduledFuture, SessionConfigData's equality,
 * hash and text, and BoundedChunk's next position. events records callbacks in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LibraryPiecesTest {
   public final List<String> events = new ArrayList<>();

   /**
    * Three values under box and one under lobby give totalSize 4.
    */
   public static MultiValueMap rooms() {
      MultiValueMap map = new MultiValueMap();
      map.put("box", 1);
      map.put("box", 2);
      map.put("box", 3);
      map.put("lobby", 4);
      return map;
   }

   @Test
   public void removingAKeyLowersTotalSizeByItsValues() {
      MultiValueMap map = rooms();
      assertTrue(map.keySet().remove("box"));
      assertFalse(map.keySet().remove("box"));
      // Removing box drops its three values, leaving lobby's one.
      assertEquals(1, map.totalSize);

      map = rooms();
      Iterator keys = map.keySet().iterator();
      // remove before any next has no current entry, so the iterator throws.
      assertThrows(IllegalStateException.class, keys::remove);
      // Loops until next returns box, since the HashMap need not give box first.
      while (!keys.next().equals("box")) {
      }

      keys.remove();
      assertEquals(1, map.totalSize);
      assertFalse(map.keySet().contains("box"));

      map = rooms();
      // clear also goes through the key view and must bring totalSize to zero.
      map.keySet().clear();
      assertEquals(0, map.totalSize);
      assertTrue(map.keySet().isEmpty());
   }

   @Test
   public void dispatchRunsItsThreeActions() {
      DispatchTarget target = new DispatchTarget(() -> this.events.add("idle"));
      // Actions 0 and 1 set prepared and started.
      new DispatchRunnable(target, 0).run();
      new DispatchRunnable(target, 1).run();
      assertTrue(target.prepared && target.started);
      target.listener = () -> this.events.add("released");
      target.pending = "work";
      new DispatchRunnable(target, 2).run();
      // With a listener set, action 2 calls it instead of the idle callback.
      assertEquals(List.of("released"), this.events);
      target.listener = null;
      new DispatchRunnable(target, 2).run();
      // Without a listener, action 2 falls back to the idle callback.
      assertEquals(List.of("released", "idle"), this.events);
   }

   @Test
   public void immediateFutureGivesItsResultOrFailure() throws Exception {
      ImmediateScheduledFuture result = new ImmediateScheduledFuture(0, "done");
      // A completed future answers the timed get without waiting.
      assertEquals("done", result.get(1, TimeUnit.SECONDS));
      IllegalStateException failure = new IllegalStateException();
      ExecutionException thrown = assertThrows(ExecutionException.class, new ImmediateScheduledFuture(1, failure)::get);
      // The failure is wrapped, not copied: the cause is the same object.
      assertSame(failure, thrown.getCause());
      Executor executor = runnable -> {
         this.events.add("executor");
         runnable.run();
      };
      result.addListener(() -> this.events.add("listener"), executor);
      // The listener runs inside the executor, after the executor's own event.
      assertEquals(List.of("executor", "listener"), this.events);
   }

   // A callback that equals every other, so only a reference check tells two apart.
   public static final class Callback implements SessionStateCallback {
      public boolean equals(Object other) {
         return true;
      }

      public int hashCode() {
         return 7;
      }

      public String toString() {
         return "callback";
      }
   }

   @Test
   public void sessionConfigDataComparesCallbacksByReference() {
      Executor executor = Runnable::run;
      Callback callback = new Callback();
      SessionConfigData data = new SessionConfigData(1, null, new ArrayList(List.of("out")), executor, callback, 2, Map.of("k", 3));
      SessionConfigData same = new SessionConfigData(1, null, new ArrayList(List.of("out")), executor, callback, 2, Map.of("k", 3));
      assertEquals(data, same);
      assertEquals(data.hashCode(), same.hashCode());
      // A distinct Callback instance makes the data unequal, even though Callback.equals says
      // true.
      assertNotEquals(data, new SessionConfigData(1, null, new ArrayList(List.of("out")), executor, new Callback(), 2, Map.of("k", 3)));
      assertNotEquals(data, new SessionConfigData(1, null, new ArrayList(List.of("out")), executor, callback, 3, Map.of("k", 3)));
      // The hash starts from sessionType, 1. For each later field it multiplies by 31 and adds
      // that field's hash, with null giving 0: 1 * 31 + 0 covers the absent input configuration,
      // and the final * 31 covers the null color space.
      int expected = ((((((31 + 0) * 31 + List.of("out").hashCode()) * 31 + executor.hashCode()) * 31 + 7) * 31 + 2) * 31 + Map.of("k", 3).hashCode()) * 31;
      assertEquals(expected, data.hashCode());
      // Absent fields print as null, and stateCallback prints through Callback.toString.
      assertEquals("SessionConfigData(sessionType=1, inputConfiguration=null, outputConfigurations=[out], executor=" + executor + ", stateCallback=callback, sessionTemplateId=2, sessionParameters={k=3}, sessionColorSpace=null)", data.toString());
   }

   @Test
   public void nextPositionFollowsTheEnd() {
      assertEquals(-1L, chunk(-1L).nextPosition());
      // Otherwise the next position is one past the end: 99 gives 100.
      assertEquals(100L, chunk(99L).nextPosition());
   }

   public static BoundedChunk chunk(long endPosition) {
      // An anonymous subclass that reports itself complete, with every other field fixed, so only
      // endPosition varies.
      return new BoundedChunk(null, new SourceSpec(), new TrackFormat("audio/ac3", 48000), 0, null, 0L, 1000L, endPosition) {
         public boolean isComplete() {
            return true;
         }
      };
   }
}

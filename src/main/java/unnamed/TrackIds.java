/*
 * Hands out ids from firstId in steps of step: firstId 1 with step 2 gives 1, 3, 5.
 */
package unnamed;

public final class TrackIds {
   public final int step;
   public int next;

   public TrackIds(int firstId, int step) {
      this.next = firstId;
      this.step = step;
   }

   public final int nextId() {
      int id = this.next;
      this.next += this.step;
      return id;
   }
}

package unnamed;

// A number the panel shows, kept in 0..full when raised or lowered.
public final class Gauge {
  public int value;
  public int full;

  public Gauge(int full) {
    this.full = full;
  }

  public final void set(int v) {
    // Unlike add, set does not clamp to 0..full.
    value = v;
  }

  public final void add(int v) {
    // Adding 5 to 2 with full 3 gives 3, and adding -5 gives 0.
    value = Math.max(0, Math.min(full, value + v));
  }

  public final void empty() {
    value = 0;
  }

  public final void fill() {
    value = full;
  }

  public final void lower() {
    add(-1);
  }

  public final void raise() {
    add(1);
  }

  public final int get() {
    return value;
  }
}

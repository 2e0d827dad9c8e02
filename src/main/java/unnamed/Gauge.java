package unnamed;

// A number the panel shows, kept in 0..full when raised or lowered.
public final class Gauge {
  public int value;
  public int full;

  public Gauge(int full) {
    this.full = full;
  }

  public final void c(int v) {
    value = v;
  }

  public final void i(int v) {
    value = Math.max(0, Math.min(full, value + v));
  }

  public final void d() {
    value = 0;
  }

  public final void f() {
    value = full;
  }

  public final void l_2() {
    i(-1);
  }

  public final void n_3() {
    i(1);
  }

  public final int m() {
    return value;
  }
}

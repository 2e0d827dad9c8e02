package unnamed;

// The frame rate of an animation that the screen plays.
public final class Animation {
  public int rate;
  public Wagon c_2;

  public final void b_4(int rate) {
    this.rate = rate;
  }

  // Stands still.
  public final void m_2() {
    rate = 0;
  }
}

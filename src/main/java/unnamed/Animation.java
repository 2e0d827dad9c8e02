package unnamed;

// The frame rate of an animation that the screen plays.
public final class Animation {
  /**
   * Frames per step of the animation; 0 stands still.
   */
  public int rate;
  /**
   * The car whose lane this animation belongs to, set per lane in main.
   */
  public Wagon car;

  public final void setRate(int rate) {
    this.rate = rate;
  }

  // Stands still.
  public final void stop() {
    rate = 0;
  }
}

package unnamed;

// What happened to a sprite: 1 it fell off the bottom, 2 or 8 a train caught it.
public final class Event {
  public SeededMotion b_3;
  public int d_3;

  public Event(int type, SeededMotion sprite) {
    this.d_3 = type;
    this.b_3 = sprite;
  }
}

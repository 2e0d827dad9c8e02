package unnamed;

// What happened to a sprite: 1 it fell off the bottom, 2 or 8 a train caught it.
public final class Event {
  public SeededMotion sprite;
  /**
   * The shown code raises only 1, 2 and 8.
   */
  public int type;

  public Event(int type, SeededMotion sprite) {
    this.type = type;
    this.sprite = sprite;
  }
}

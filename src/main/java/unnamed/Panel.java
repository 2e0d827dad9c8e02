package unnamed;

// The game's screen. No display is driven here: what it shows and plays it
// writes to the console, a line each.
public final class Panel {
  public Gauge at_2 = new Gauge(8);
  public Gauge aE = new Gauge(3);
  public Gauge aC = new Gauge(3);
  public Gauge ay_2 = new Gauge(3);
  public Gauge[] aD = {new Gauge(3), new Gauge(3)};
  public Gauge aA = new Gauge(99);
  public int score;

  // The streak of bonuses caught.
  public final void b(int streak, boolean show) {
    aA.set(streak);
    if (show) System.out.println("streak " + streak);
  }

  // A sound plays.
  public final void r(int sound, int loops) {
    System.out.println("sound " + sound);
  }

  // A bonus taken, shown with the gauges it may have changed.
  public final void s(int action) {
    aA.raise();
    String line = "bonus " + action + ": " + at_2.get() + " " + aE.get() + " " + aC.get() + " " + ay_2.get();
    for (int i=0; i < aD.length; i++) line += " " + aD[i].get();
    System.out.println(line);
  }

  // Points go to the score and pop up at (x, y).
  public final void a(int points, int count, int dx, int dy, int x, int y, boolean rise, int frames) {
    score += points * count;
    System.out.println("+" + points * count + " at " + (x >> 16) + "," + (y >> 16));
  }
}

package unnamed;

// The game's screen. No display is driven here: what it shows and plays it
// writes to the console, a line each.
public final class Panel {
  public Gauge nextKind = new Gauge(8);
  public Gauge aE = new Gauge(3);
  public Gauge aC = new Gauge(3);
  public Gauge speedLevel = new Gauge(3);
  public Gauge[] aD = {new Gauge(3), new Gauge(3)};
  public Gauge streak = new Gauge(99);
  public int score;

  // The streak of bonuses caught.
  public final void setStreak(int count, boolean show) {
    streak.set(count);
    // With show false the streak changes silently, and the count is not clamped.
    if (show) System.out.println("streak " + count);
  }

  // A sound plays.
  public final void playSound(int sound, int loops) {
    System.out.println("sound " + sound);
  }

  // A bonus taken, shown with the gauges it may have changed.
  public final void showBonus(int action) {
    // Each bonus raises the streak by one, stopping at 99.
    streak.raise();
    String line = "bonus " + action + ": " + nextKind.get() + " " + aE.get() + " " + aC.get() + " " + speedLevel.get();
    for (int i=0; i < aD.length; i++) line += " " + aD[i].get();
    System.out.println(line);
  }

  // Points go to the score and pop up at (x, y).
  public final void addPoints(int points, int count, int dx, int dy, int x, int y, boolean rise, int frames) {
    // The score grows by points times count; x and y are 16.16 and print as whole units.
    score += points * count;
    System.out.println("+" + points * count + " at " + (x >> 16) + "," + (y >> 16));
  }
}

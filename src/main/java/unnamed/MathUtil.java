package unnamed;

import java.util.Vector;

// Fixed-point helpers and the world of tracks that the wagons run on.
public final class MathUtil {
  // A track: {x0, y0, x1, y1, first frame, last frame, next track, previous track, speed step}.
  private int[][] tracks;
  /**
   * Two rows of four; the column comes from headingColumn.
   */
  public Animation[][] engineAnimations = new Animation[2][4];
  /**
   * One animation per lane, sized by the constructor.
   */
  public Animation[] laneAnimations;
  public Vector<Wagon> cars = new Vector<>();
  public Vector<Wagon> engines = new Vector<>();
  public int delivered;
  public boolean justDelivered;
  public int pointX, pointY;
  public int L;
  public boolean u;

  public MathUtil(int[][] tracks, int lanes) {
    this.tracks = tracks;
    for (int i=0; i < 2; i++) for (int j=0; j < 4; j++) engineAnimations[i][j] = new Animation();
    laneAnimations = new Animation[lanes];
    for (int i=0; i < lanes; i++) laneAnimations[i] = new Animation();
  }

  public static int fixedMul(int a, int b) {
    // The long keeps a*b from overflowing before the shift: 1.5 (98304) times 2 (131072) gives 3.0
    // (196608).
    return (int) ((long) a * b >> 16);
  }

  public static int fixedDiv(int a, int b) {
    // A b of zero throws ArithmeticException.
    return (int) (((long) a << 16) / b);
  }

  public final int trackLength(int t) {
    int[] k = tracks[t];
    // The length is truncated to 16.16; a track from (100,200) to (200,100) is about 141.42 units.
    return (int) (Math.hypot(k[2] - k[0], k[3] - k[1]) * 65536);
  }

  public final boolean isLineEnd(int t) {
    // A next track of -1 marks the end of the line.
    return tracks[t][6] == -1;
  }

  public final boolean isSiding(int t) {
    // A previous track of -1 marks a siding.
    return tracks[t][7] == -1;
  }

  public final int nextTrack(int t, int heading, boolean isLeader, boolean on) {
    return tracks[t][6];
  }

  public final int previousTrack(int t, int heading) {
    return tracks[t][7];
  }

  public final int firstFrame(int t) {
    return tracks[t][4];
  }

  public final int lastFrame(int t) {
    return tracks[t][5];
  }

  public final int trackSpeed(int t) {
    // Index 8 of a track must be 0..3, the range of speedSteps.
    return Constants.speedSteps[tracks[t][8]];
  }

  // The point at that position along the track, into pointX and pointY.
  public final void locate(int position, int t) {
    int[] k = tracks[t];
    int length = trackLength(t);
    // The long product keeps (dx<<16)*position from overflowing. Position 0 gives the start and
    // the full length gives the end; a zero-length track divides by zero.
    pointX = (k[0] << 16) + (int) ((long) (k[2] - k[0] << 16) * position / length);
    pointY = (k[1] << 16) + (int) ((long) (k[3] - k[1] << 16) * position / length);
  }

  public final int capSpeed(int speed) {
    int top = Constants.speedSteps[3];
    // The sign is kept, so a reversing train is capped the same way.
    return Math.max(-top, Math.min(top, speed));
  }

  public final int headingColumn(int heading) {
    // Only the two low bits count: heading 5 maps to column 1.
    return heading & 3;
  }

  public final void removeCar(SeededMotion car) {
    cars.remove(car);
  }

  public final void removeEngine(Wagon engine) {
    engines.remove(engine);
  }

  // The head of the car's train.
  public final Wagon head(Wagon car) {
    while (car.prev != null) car = car.prev;
    return car;
  }

  public final void setTrainSpeed(Wagon car, int speed) {
    for (Wagon w = head(car); w != null; w = w.next) w.setSpeed(speed);
  }

  // Every car of the train gets its head as leader and its last car as rear.
  public final void relink(Wagon car, Wagon other) {
    Wagon head = head(car);
    Wagon last = head;
    while (last.next != null) last = last.next;
    // Every car from head to last gets the same leader and rear.
    for (Wagon w = head; w != null; w = w.next) {
      w.leader = head;
      w.rear = last;
    }
  }

  public final void relinkAll() {
    // Each car walks its whole train, so a train of n cars is relinked n times.
    for (Wagon car : cars) relink(car, null);
  }

  // The car no longer has gone in front of it.
  public static void unlinkFront(Wagon car, Wagon gone) {
    // A null car is ignored.
    if (car == null) return;
    // Only links that still point at gone are cleared.
    if (car.prev == gone) car.prev = null;
    if (car.front == gone) car.front = null;
  }

  // The rear goes on in the engine's heading.
  public final void takeHeading(Wagon rear, Wagon engine) {
    if (rear != null) rear.heading = engine.heading;
  }
}

package unnamed;

import java.util.Vector;

// Fixed-point helpers and the world of tracks that the wagons run on.
public final class MathUtil {
  // A track: {x0, y0, x1, y1, first frame, last frame, next track, previous track, speed step}.
  private int[][] tracks;
  public Animation[][] y = new Animation[2][4];
  public Animation[] A;
  public Vector<Wagon> cars = new Vector<>();
  public Vector<Wagon> engines = new Vector<>();
  public int s;
  public boolean a_8;
  public int q, r;
  public int L;
  public boolean u;

  public MathUtil(int[][] tracks, int lanes) {
    this.tracks = tracks;
    for (int i=0; i < 2; i++) for (int j=0; j < 4; j++) y[i][j] = new Animation();
    A = new Animation[lanes];
    for (int i=0; i < lanes; i++) A[i] = new Animation();
  }

  public static int fixedMul(int a, int b) {
    return (int) ((long) a * b >> 16);
  }

  public static int b(int a, int b) {
    return (int) (((long) a << 16) / b);
  }

  public final int c_4(int t) {
    int[] k = tracks[t];
    return (int) (Math.hypot(k[2] - k[0], k[3] - k[1]) * 65536);
  }

  public final boolean n(int t) {
    return tracks[t][6] == -1;
  }

  public final boolean m(int t) {
    return tracks[t][7] == -1;
  }

  public final int a(int t, int heading, boolean isLeader, boolean on) {
    return tracks[t][6];
  }

  public final int a_12(int t, int heading) {
    return tracks[t][7];
  }

  public final int k_2(int t) {
    return tracks[t][4];
  }

  public final int l(int t) {
    return tracks[t][5];
  }

  public final int g_2(int t) {
    return Constants.speedSteps[tracks[t][8]];
  }

  // The point at that position along the track, into q and r.
  public final void b_2(int position, int t) {
    int[] k = tracks[t];
    int length = c_4(t);
    q = (k[0] << 16) + (int) ((long) (k[2] - k[0] << 16) * position / length);
    r = (k[1] << 16) + (int) ((long) (k[3] - k[1] << 16) * position / length);
  }

  public final int h_2(int speed) {
    int top = Constants.speedSteps[3];
    return Math.max(-top, Math.min(top, speed));
  }

  public final int f_4(int heading) {
    return heading & 3;
  }

  public final void a(SeededMotion car) {
    cars.remove(car);
  }

  public final void a(Wagon engine) {
    engines.remove(engine);
  }

  // The head of the car's train.
  public final Wagon c(Wagon car) {
    while (car.prev != null) car = car.prev;
    return car;
  }

  public final void b(Wagon car, int speed) {
    for (Wagon w = c(car); w != null; w = w.next) w.setSpeed(speed);
  }

  // Every car of the train gets its head as leader and its last car as rear.
  public final void c(Wagon car, Wagon other) {
    Wagon head = c(car);
    Wagon last = head;
    while (last.next != null) last = last.next;
    for (Wagon w = head; w != null; w = w.next) {
      w.leader = head;
      w.rear = last;
    }
  }

  public final void f_3() {
    for (Wagon car : cars) c(car, null);
  }

  // The car no longer has gone in front of it.
  public static void b(Wagon car, Wagon gone) {
    if (car == null) return;
    if (car.prev == gone) car.prev = null;
    if (car.front == gone) car.front = null;
  }

  // The rear goes on in the engine's heading.
  public final void a(Wagon rear, Wagon engine) {
    if (rear != null) rear.heading = engine.heading;
  }
}

/*
 * Runs Wagon on a three-track world shaped like the one in Game.main, but with climb frames 2..10.
 * A coupled train is advanced until every car is delivered. Single cases check animation rates
 * from speed, reversing onto the previous track, frame choice, which kinds couple, and coupling
 * onto an engine.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class WagonTest {
  static final int CAR = TableData.secondTable[1] << 16;
  // A siding, a climb with frames 2..10, the end of the line.
  MathUtil world = new MathUtil(new int[][] {{0, 200, 100, 200, 0, 0, 1, -1, 0},
      {100, 200, 200, 100, 2, 10, 2, 0, 0}, {200, 100, 300, 100, 0, 0, -1, 1, 0}}, 5);

  /**
   * Registers the car as Game.main does, adding engines to world.engines too.
   */
  Wagon car(int lane, int position, int track, int kind) {
    Wagon car = new Wagon(world);
    car.lane = lane;
    car.reset(position, 0, 0, 0, track, kind);
    world.cars.add(car);
    if (kind == 8) world.engines.add(car);
    return car;
  }

  @Test
  public void trainIsDelivered() {
    int[] kinds = {1, 2, 6, 8};
    Wagon[] train = new Wagon[kinds.length];
    for (int i=0; i < kinds.length; i++) {
      train[i] = car(i, -i * CAR, 0, kinds[i]);
      if (i > 0) train[i].couple(train[i - 1]);
    }
    for (Wagon w : train) assertEquals(Constants.speedSteps[0], w.speed);
    boolean crossed = false, delivered = false;
    for (int tick=0; tick < 500 && !world.cars.isEmpty(); tick++) {
      // Delivered cars leave world.cars and are skipped.
      for (Wagon w : train) if (world.cars.contains(w)) w.advance(65536);
      world.relinkAll();
      for (Wagon w : world.cars) if (w.prev == null) w.shiftCars();
      for (Wagon w : world.cars) {
        // A car sharing a track with the car ahead stays exactly one car length behind it.
        if (w.prev != null && w.prev.track == w.track) assertEquals(CAR, w.prev.position - w.position);
        crossed |= w.prev != null && w.prev.track != w.track;
      }
      delivered |= world.justDelivered;
    }
    assertTrue(crossed && delivered);
    assertEquals(kinds.length, world.delivered);
    assertTrue(world.cars.isEmpty() && world.engines.isEmpty());
  }

  @Test
  public void setSpeedSetsAnimationRates() {
    Wagon wagon = car(1, 0, 0, 1);
    wagon.setSpeed(3 << 16);
    assertEquals(30, world.laneAnimations[1].rate);
    wagon.setSpeed(-(1 << 15));
    // A negative speed still yields a positive rate.
    assertEquals(10, world.laneAnimations[1].rate);
    Wagon engine = car(0, 0, 0, 8);
    engine.heading = 5;
    engine.setSpeed(2 << 16);
    // Heading 5 maps to column 5 & 3 = 1 in both engine rows, while lane 1's rate stays at 10.
    assertEquals(20, world.engineAnimations[0][world.headingColumn(5)].rate);
    assertEquals(20, world.engineAnimations[1][1].rate);
    assertEquals(10, world.laneAnimations[1].rate);
  }

  @Test
  public void reversesOntoPreviousTrack() {
    Wagon wagon = car(0, 4 << 16, 2, 1);
    wagon.setSpeed(-(8 << 16));
    wagon.advance(65536);
    assertEquals(1, wagon.track);
    // Moving back 8 pixels from 4 pixels into track 2 runs 4 pixels back from the end of track 1,
    // which is about 141 pixels long.
    assertEquals(world.trackLength(1) - (4 << 16), wagon.position);
    world.locate(wagon.position, 1);
    assertEquals(world.pointX, wagon.curX);
    assertEquals(world.pointY, wagon.curY);
    assertTrue(wagon.curX > 196 << 16 && wagon.curX < 198 << 16 && wagon.curY < 104 << 16);
  }

  @Test
  public void frameAlongTrack() {
    Wagon wagon = car(0, world.trackLength(1) / 2, 1, 1);
    // Halfway along frames 2..10 gives the middle frame 6; track 0 spans only frame 0.
    assertEquals(6, wagon.frame());
    wagon.track = 0;
    assertEquals(0, wagon.frame());
  }

  @Test
  public void compatibleKinds() {
    Wagon one = car(0, 0, 0, 1);
    // Kind 1 couples with 1 and 6, and kind 6 with 2; kind 1 does not couple with 2, with an
    // engine or with null.
    assertTrue(one.isCompatible(car(1, 0, 0, 1)));
    assertTrue(one.isCompatible(car(2, 0, 0, 6)));
    assertTrue(car(3, 0, 0, 6).isCompatible(car(4, 0, 0, 2)));
    assertFalse(one.isCompatible(car(2, 0, 0, 2)));
    assertFalse(one.isCompatible(car(0, 0, 0, 8)));
    assertFalse(one.isCompatible(null));
  }

  @Test
  public void couplingIntoEngineDropsIt() {
    Wagon front = car(0, 0, 0, 1);
    Wagon engine = car(1, -CAR, 0, 8);
    engine.couple(front);
    engine.heading = 2;
    Wagon other = car(2, -2 * CAR, 0, 2);
    world.relinkAll();
    other.couple(engine);
    assertEquals(2, other.heading);
    // The engine between front and other is dropped from both lists, and other couples straight to
    // front, taking its heading.
    assertFalse(world.engines.contains(engine) || world.cars.contains(engine));
    assertSame(other, front.back);
    assertSame(front, other.front);
    assertEquals(Constants.speedSteps[0], front.speed);
    Wagon second = car(3, -3 * CAR, 0, 8);
    second.couple(other);
    Wagon third = car(4, -4 * CAR, 0, 8);
    third.couple(second);
    Wagon last = car(0, -5 * CAR, 0, 1);
    last.couple(third);
    // Two more engines coupled in behind are dropped the same way, so last ends up right behind
    // other.
    assertSame(last, other.back);
    Wagon lone = car(1, 0, 2, 8);
    car(2, -CAR, 2, 1).couple(lone);
    // A lone engine with a car coupled behind it is dropped as well.
    assertFalse(world.engines.contains(lone));
  }
}

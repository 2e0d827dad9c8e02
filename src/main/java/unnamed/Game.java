/*
 * main builds a three-track line and a train from its arguments. It then runs ticks in which
 * falling items spawn at random and are reported caught when they overlap any car, or missed once
 * past the bottom. Each tick every car advances, trains are relinked, and each head shifts its
 * cars. slowDown and speedUp halve or double each engine's whole train speed, clamped by capSpeed.
 */
package unnamed;

import java.util.Vector;

public final class Game {
  public Panel panel = new Panel();
  public MathUtil world;
  public Vector<Engine> items = new Vector<>();

  public Game(MathUtil world) {
    this.world = world;
  }

  public final void removeItem(SeededMotion item) {
    items.remove(item);
  }

  // Slows every train.
  public final void slowDown() {
    // The arithmetic shift keeps the sign, so a reversing train stays reversing.
    for (Wagon engine : world.engines) world.setTrainSpeed(engine, world.capSpeed(engine.speed >> 1));
  }

  // Speeds every train up.
  public final void speedUp() {
    for (Wagon engine : world.engines) world.setTrainSpeed(engine, world.capSpeed(engine.speed << 1));
  }

  public final void showScore() {
    System.out.println("score " + panel.score + ", delivered " + world.delivered + ", streak " + panel.streak.get());
  }

  // Game SEED KIND...: a train of cars of these kinds, front first (8 an engine), runs
  // from a siding up a climb to the end of the line while bonus items fall.
  public static void main(String[] args) {
    // Siding 0 leads to climb 1 (frames 0..7), which leads to track 2, the end of the line; there
    // is one lane for each car argument.
    MathUtil world = new MathUtil(new int[][] {{0, 200, 100, 200, 0, 0, 1, -1, 0},
        {100, 200, 200, 100, 0, 7, 2, 0, 0}, {200, 100, 300, 100, 0, 0, -1, 1, 0}}, args.length - 1);
    Game game = new Game(world);
    Wagon ahead = null;
    for (int i=1; i < args.length; i++) {
      Wagon car = new Wagon(world);
      car.lane = i - 1;
      // Car i-1 starts i-1 car lengths behind the front car at position 0, in 16.16 fixed point.
      car.reset(-(i - 1) * (TableData.secondTable[1] << 16), 0, 0, 0, 0, Integer.parseInt(args[i]));
      world.laneAnimations[car.lane].car = car;
      world.cars.add(car);
      if (car.kind == 8) world.engines.add(car);
      // Each car couples to the one built before it, so the arguments list the train front first.
      if (ahead != null) car.couple(ahead);
      ahead = car;
    }

    SeededMotion random = new SeededMotion(Long.parseLong(args[0]));
    for (int tick=1; tick <= 2000 && !world.cars.isEmpty(); tick++) {
      if (random.nextInt(16) == 0) {
        Engine item = new Engine(game);
        item.setup(random.nextInt(300) << 16, 0, 4 << 16, 4 << 16, 0, 0, 0, 1 << 13, random.nextInt(2), random.nextInt(11));
        game.items.add(item);
      }
      // Iterates over a copy because onEvent removes the item from game.items.
      for (Engine item : new Vector<>(game.items)) {
        item.updateMovement();
        item.advance(65536);
        boolean caught = false;
        for (Wagon car : world.cars) {
          caught |= Math.abs(car.curX - item.curX) < car.width + item.width && Math.abs(car.curY - item.curY) < car.height + item.height;
        }
        // A catch is checked first, so an item that overlaps a car below the bottom still counts
        // as caught.
        if (caught) item.onEvent(new Event(2, item));
        else if (item.curY > 240 << 16) item.onEvent(new Event(1, item));
      }
      // Iterates over a copy again, since delivered cars leave world.cars.
      for (Wagon car : new Vector<>(world.cars)) car.advance(65536);
      world.relinkAll();
      for (Wagon car : world.cars) if (car.prev == null) car.shiftCars();
      if (world.justDelivered) System.out.println("tick " + tick + ": delivered " + world.delivered);
      // The flag is cleared each tick so that a delivery prints only once.
      world.justDelivered = false;
    }
    game.showScore();
  }
}

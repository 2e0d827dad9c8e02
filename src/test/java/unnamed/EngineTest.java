/*
 * Drives Engine.onEvent on items over a one-track world and checks the console lines and panel
 * gauges that each catch or miss leaves; every handled item must leave game.items.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EngineTest {
  MathUtil world = new MathUtil(new int[][] {{0, 0, 100, 0, 0, 0, -1, -1, 0}}, 1);
  Game game = new Game(world);
  Panel panel = game.panel;

  Engine item(int type, int action) {
    Engine item = new Engine(game);
    item.setup(50 << 16, 30 << 16, 4 << 16, 4 << 16, 0, 0, 0, 1 << 13, type, action);
    game.items.add(item);
    return item;
  }

  String catchItem(int event, int type, int action) {
    Engine item = item(type, action);
    String out = GameTest.output(() -> item.onEvent(new Event(event, item)));
    assertFalse(game.items.contains(item));
    return out;
  }

  @Test
  public void caughtBonusesApplyTheirActions() {
    Wagon engine = new Wagon(world);
    engine.reset(0, 0, 0, 0, 0, 8);
    world.engines.add(engine);
    engine.setSpeed(Constants.speedSteps[0]);
    panel.aE.fill();
    panel.aD[0].fill();
    panel.aD[1].set(2);

    // A bonus line lists nextKind, aE, aC, speedLevel, aD[0] and aD[1] in that order.
    assertTrue(catchItem(2, 0, 2).startsWith("sound 4\nbonus 2: 7 3 0 0 3 2\n"));
    // Event 8 counts as a catch too, raising the streak.
    catchItem(8, 0, 0);
    assertEquals(6, panel.nextKind.get());
    assertTrue(catchItem(2, 0, 6).contains("bonus 6: 6 0 0 0 3 2\n"));
    catchItem(2, 0, 3);
    assertEquals(3, panel.aC.get());
    assertTrue(catchItem(2, 0, 5).contains("bonus 5: 6 0 3 0 0 0\n"));
    catchItem(2, 0, 9);
    assertEquals(2, panel.speedLevel.get());
    catchItem(2, 0, 4);
    assertEquals(1, panel.speedLevel.get());
    assertEquals(Constants.speedSteps[0] >> 1, engine.speed);
    catchItem(2, 0, 1);
    catchItem(2, 0, 1);
    catchItem(2, 0, 1);
    assertEquals(3, panel.speedLevel.get());
    // Three raises stop at the gauge's full 3, and the speed stops at speedSteps[3], the largest
    // value capSpeed allows.
    assertEquals(Constants.speedSteps[3], engine.speed);
    // Ten catches, event 8 included, each raised the streak by one.
    assertEquals(10, panel.streak.get());
  }

  @Test
  public void caughtPointsMissedAndSummary() {
    panel.setStreak(5, false);
    String out = catchItem(2, 1, 3);
    // A type 1 item prints points instead of a bonus line and leaves the streak at 5.
    assertEquals("sound 4\n+5 at 50,22\nscore 5, delivered 0, streak 5\n", out);
    assertEquals(0, panel.aC.get());
    out = catchItem(1, 0, 3);
    // A miss resets the streak to 0 and prints it.
    assertEquals("streak 0\nscore 5, delivered 0, streak 0\n", out);
    assertEquals(0, panel.aC.get());
  }
}

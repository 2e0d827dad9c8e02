/*
 * Moves an item by adding a fixed step to its speed on each update, and applies the item's effect
 * when an event reports it. setup must run before the item is used, and onEvent works through the
 * Game given to the constructor.
 */
package unnamed;

public final class Engine extends SeededMotion {
  private int stepX;
  private int stepY;
  public int type;
  public int action;
  public int extra;

  public final void updateMovement() {
    this.speedX += this.stepX;
    this.speedY += this.stepY;
  }

  public final void setup(int x, int y, int width, int height, int speedX, int speedY, int stepX, int stepY, int type, int action) {
    super.reset(x, y, width, height, speedX, speedY);
    this.stepX = stepX;
    this.stepY = stepY;
    this.type = type;
    this.action = action;
  }

  private Game game;
  public final void onEvent(Event ev) {
    Engine en = (Engine) ev.sprite;
    Panel panel = game.panel;
    int evType = ev.type;

    // Type 1 resets the streak and drops this item without applying any effect.
    if (evType == 1) {
      panel.setStreak(0, true);
      game.removeItem(this);
    }

    if (evType == 2 || evType == 8) {
      game.panel.playSound(4, 0);
      // A sprite of type 1 only scores, with the points drawn twice its height above it. Other
      // types apply their action code.
      if (en.type != 1) {
        if (en.action == 2) {
          panel.nextKind.set(7);
        }
        if (en.action == 0) {
          panel.nextKind.set(6);
        }
        if (en.action == 6) {
          panel.aE.empty();
        }
        if (en.action == 3) {
          panel.aC.fill();
        }
        if (en.action == 5) {
          for (int i=0; i < panel.aD.length; i++) panel.aD[i].empty();
        }
        if (en.action == 4) {
          panel.speedLevel.lower();
          game.slowDown();
        }
        if (en.action == 1) {
          panel.speedLevel.raise();
          game.speedUp();
        }
        // Codes from 7 up add the amount above 7, so action 9 adds 2.
        if (en.action >= 7) {
          panel.speedLevel.add(en.action - 7);
        }
        panel.showBonus(en.action);
      } else {
        panel.addPoints(panel.streak.get(), 1, 0, 0, en.curX, en.curY - (en.height << 1), true, 4);
      }
      game.removeItem(this);
    }

    // The score is refreshed on every event, including types that change nothing.
    game.showScore();
  }

  public Engine(Game game) {
    this.game = game;
  }
}

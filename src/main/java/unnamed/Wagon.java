/*
 * Moves one car, or an engine (kind 8), along a chain of tracks and keeps it linked into a train.
 * advance adds speed to the position, wraps across track ends through the shared world object,
 * then steers the sprite to the located point. Reaching a line end removes the car and counts a
 * delivery. couple either joins two cars or lets this car take an engine's place, and then spreads
 * one speed along the train.
 */
package unnamed;

public final class Wagon extends SeededMotion {
  public final void setSpeed(int v) {
    speed = v;
    setAnimationRates(v);
  }
  public final void setAnimationRates(int v) {
    // Speeds carry 16 fraction bits. Any nonzero magnitude under one unit gives a rate of 10;
    // otherwise the rate is the integer part times ten, so 3<<16 gives 30. A speed of zero gives
    // 0.
    int n = (((v > 0 && v < 65536) || (v < 0 && v > -65536)) ? 1 : (v >> 16));
    n = Math.abs(n * 10);

    if (kind == 8) {
      for (int i=0; i < 2; i++) world.engineAnimations[i][world.headingColumn(heading)].setRate(n);
    } else {
      world.laneAnimations[lane].setRate(n);
    }
  }

  public final void reset(int position, int speed, int x, int y, int track, int kind) {
    this.position = position;
    this.speed = speed;
    super.reset(x, y, TableData.secondTable[1] << 15, TableData.secondTable[1] << 15, 0, 0);
    this.track = track;
    this.toIndex = -1;
    this.fromIndex = -1;
    this.active = true;
    this.phase = 0;
    this.reversed = false;
    this.stopped = false;
    this.locked = false;
    this.blocked = false;
    this.kind = kind;
  }

  public final void advance(int elapsed) {
    position += speed;

    if (speed > 0) {
      // On a line-end track the car stops once it is within four widths of the end, unless it is
      // blocked.
      while (position >= world.trackLength(track) || (world.isLineEnd(track) && (position >= world.trackLength(track)-(width << 1)-(width << 1)) && !blocked)) {
        if (world.isLineEnd(track)) {
          // This is saved first because unlinkAll clears back.
          Wagon oldBack = back;
          unlinkAll();
          if (kind == 8) world.removeEngine(this);
          else {
            world.laneAnimations[lane].stop();
            world.laneAnimations[lane].car = null;
            MathUtil.unlinkFront(oldBack, this);
          }
          world.delivered++;
          world.removeCar(this);
          world.justDelivered = true;
          return;
        }

        // The overflow carries into the next track: 130 on a track of length 100 becomes 30.
        position -= world.trackLength(track);
        track = world.nextTrack(track, heading, leader == this, true);
      }
    // Reverse
    } else if (!world.isSiding(track)) {
      // A negative position borrows from earlier tracks: -20 before a track of length 100 becomes
      // 80. Cars on a siding are never wrapped backwards.
      while (position < 0) {
        track = world.previousTrack(track, heading);
        position = world.trackLength(track) + position;
      }
    }

    world.locate(position, track);
    // Speed becomes the offset to the located point, so the base advance lands the sprite on it.
    speedX = world.pointX - curX;
    speedY = world.pointY - curY;

    super.advance(elapsed);
  }

  private MathUtil world;
  public int position;
  public int speed;
  public int track;
  public int phase;
  public boolean active,
  reversed,
  stopped,
  locked,
  blocked;
  public int fromIndex,
  toIndex,
  lane,
  heading;
  public Wagon next,
  prev,
  back,
  front,
  rear,
  leader;

  public final void unlinkAll() {
    next = null;
    prev = null;
    back = null;
    front = null;
    rear = null;
    leader = null;
  }

  public final boolean isCompatible(Wagon other) {
    if (other == null) return false;

    int p1 = kind;
    int p2 = other.kind;

    // Engines never match. Kind 6 matches any other kind that is not an engine.
    return (p1 != 8 && p2 != 8 && (p1 == p2 || p1 == 6 || p2 == 6));
  }

  public final void shiftCars() {
    Wagon car = next;

    while (car != null && !world.isSiding(car.track)) {
      // Each following car sits behind its predecessor by both widths, so a predecessor at 50 with
      // widths of 10 gives 30. The walk stops at the first car on a siding.
      int carPosition = car.prev.position - car.prev.width - car.width;
      int carTrack = car.prev.track;
      int shift = 0;

      if (!world.isSiding(carTrack)) {
        while (carPosition+shift < 0) {
          carTrack = world.previousTrack(carTrack, leader.heading);
          shift += world.trackLength(carTrack);
        }
      }

      car.position = carPosition+shift;
      car.track = carTrack;
      car = car.next;
    }
  }

  public final int frame() {
    int shift = 0;
    int diff = world.lastFrame(track) - world.firstFrame(track);
    if (diff != 0) {
      // Spreads the frame range evenly over the track length. When the first and last frames are
      // equal, the division is skipped.
      shift = MathUtil.fixedDiv(position, MathUtil.fixedDiv(world.trackLength(track), diff << 16)) >> 16;
    }

    return shift + world.firstFrame(track);
  }

  public Wagon(MathUtil world) {
    this.world = world;
  }

  public final void couple(Wagon other) {
    if (other.kind == 8) {
      Wagon prevCar = other.prev;
      if (prevCar != null) {
        prevCar.next = null;
        prevCar.back = this;
      }

      front = other.front;
      if (other.front != null) {
        other.front.back = this;
      }

      // This is read before unlinkAll clears other's links.
      Wagon neighbor = (other.prev != null ? other.prev : other.front);
      world.takeHeading(rear, other);
      MathUtil.unlinkFront(other.leader, this);
      world.removeEngine(other);
      other.unlinkAll();
      world.removeCar(other);
      world.relinkAll();
      if (neighbor != null) world.setTrainSpeed(neighbor, neighbor.speed);
    } else {
      this.prev = other;
      this.front = other;
      other.next = this;
      other.back = this;
      if (other.blocked && other.speed <= 0) world.L = this.speed;

      if (!world.u) {
        int n;
        // The car keeps its own speed unless that speed lies in [0, 65536). In that case it takes
        // the track speed if an engine follows other through next links, and 0 if not.
        if (this.speed>>16 != 0) {
          n = this.speed;
        } else {
          Wagon engine = other;
          while (engine != null && engine.kind != 8) engine = engine.next;
          n = (engine != null ? world.trackSpeed(this.track) : 0);
        }

        Wagon carriage = world.head(this);
        n = world.capSpeed(n);
        while (carriage != null) {
          carriage.setSpeed(n);
          carriage = carriage.next;
        }
      } else {
        // Otherwise every car from this one onwards copies other's speed.
        int v = other.speed;
        Wagon carriage = this;
        while (carriage != null) {
          carriage.setSpeed(v);
          carriage = carriage.next;
        }
      }

      world.relink(this, other);
    }
  }
}

/*
 * Steps a 48-bit linear congruential generator and moves a rectangle: reset places it, advance
 * saves the old position and then adds speed times ticks, and interpolate pulls the current
 * position back toward the saved one.
 */
package unnamed;

public class SeededMotion {
    private long seed;

    public int prevX;
    public int speedY;
    public int kind;
    public boolean ready;
    public int prevY;
    public int width;
    public int speedX;
    public int curX;

    public int height;
    public int curY;

    public SeededMotion(long initial) {
        // Keeps 48 bits, the modulus that the step below works in.
        seed = (initial ^ 0x5DEECE66DL) & (0xFFFFFFFFFFFFL);
    }

    public int nextSeedBits() {
        seed = (seed * 0x5DEECE66DL + 0xBL) & 0xFFFFFFFFFFFFL;
        // Shifting by 48 - 17 leaves the top 31 state bits.
        return (int) (seed >>> 17);
    }

    public SeededMotion() {
    }

    private int nextBitsShifted(int bits) {
        seed = (seed * 0x5DEECE66DL + 0xBL) & 0xFFFFFFFFFFFFL;
        return (int) (seed >>> (48 - bits));
    }

    // Uniform value in [0, bound), rejecting samples that would bias the result.
    public int nextInt(int bound) {
        // For a power of two such as 8, (8 * raw) >> 31 keeps the top three bits of raw; a bound
        // of 0 also lands here and returns 0.
        if ((bound & -bound) == bound) {
            return (int) ((long) bound * nextBitsShifted(31) >> 31);
        }

        for (; ; ) {
            int raw = nextBitsShifted(31);
            int value = raw % bound;
            // This sum turns negative only by overflow, when raw lies in the last partial run of
            // bound values below 2^31; redrawing those cases keeps every remainder equally likely.
            if ((raw - value + (bound - 1)) < 0) continue;
            return value;
        }
    }

    public final void setSize(
            int width,
            int height
    ) {
        this.width = width;
        this.height = height;
    }

    public void reset(
            int startX,
            int startY,
            int width,
            int height,
            int speedX,
            int speedY
    ) {
        this.width = width;
        this.height = height;
        this.speedX = speedX;
        this.speedY = speedY;
        this.curX = startX;
        this.prevX = startX;
        this.curY = startY;
        this.prevY = startY;
        this.ready = true;
    }

    public void onEvent(Event event) {
    }

    public void advance(int ticks) {
        prevX = curX;
        prevY = curY;
        curX += MathUtil.fixedMul(speedX, ticks);
        curY += MathUtil.fixedMul(speedY, ticks);
    }

    public final void interpolate(
            int fraction
    ) {
        // The blend reads curX as its endpoint, so calling this again without advance compounds
        // the blend.
        curX = prevX + MathUtil.fixedMul(fraction, curX - prevX);
        curY = prevY + MathUtil.fixedMul(fraction, curY - prevY);
    }
}

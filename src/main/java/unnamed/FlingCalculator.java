/*
 * Turns a fling's starting velocity into a travel distance and a duration through a logarithmic
 * deceleration curve.
 */
package unnamed;

public final class FlingCalculator {
    public final float friction;
    public final float deceleration;

    public FlingCalculator(float friction, DensityProvider provider) {
        this.friction = friction;
        float density = provider.getDensity();

        float rate = FlingConstants.DECELERATION_RATE;
        // The constants multiply to about 51890.2 per unit of density, so density 2.0 gives about
        // 103780.4.
        this.deceleration = density * 386.0878F * 160.0F * 0.84F;
    }

    public final FlingInfo computeFlingInfo(float velocity) {
        double splineValue = this.splineDeceleration(velocity);
        double rate = FlingConstants.DECELERATION_RATE;
        double rateMinusOne = rate - 1.0;
        double distance = (double)(this.friction * this.deceleration) * Math.exp(rate / rateMinusOne * splineValue);
        // The duration is in milliseconds, from the same log value scaled by 1 / (rate − 1).
        long duration = (long)(Math.exp(splineValue / rateMinusOne) * 1000.0);
        return new FlingInfo(velocity, (float)distance, duration);
    }

    public final double splineDeceleration(float velocity) {
        float[] table = SplineTable.VALUES;
        float scale = this.friction * this.deceleration;
        // The velocity's sign is dropped, so a fling in either direction gives the same distance
        // and duration.
        return Math.log((double)(Math.abs(velocity) * 0.35F) / scale);
    }
}

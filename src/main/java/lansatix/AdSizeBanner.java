/*
 * Three size options whose integer value, read through getValue, matches the number in each
 * constant's name.
 */
package lansatix;

public enum AdSizeBanner
{
    HEIGHT_50DP(50),
    HEIGHT_100DP(100),
    HEIGHT_250DP(250);
    private int value;

    AdSizeBanner(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

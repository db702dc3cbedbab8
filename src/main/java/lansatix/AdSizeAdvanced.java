/*
 * Two size options whose integer value, read through getValue, matches the number in each
 * constant's name.
 */
package lansatix;

public enum AdSizeAdvanced
{
    HEIGHT_100DP(100),
    HEIGHT_300DP(300),
    ;
    private int value;

    AdSizeAdvanced(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

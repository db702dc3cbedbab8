/*
 * Holds a 720 by 1280 pair of reference width and height values.
 */
package lansatix.util;

public class Constant {
    public static final int WIDTH_STAND = 720;
    public static final int HEIGHT_STAND = 1280;

}

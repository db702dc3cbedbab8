package mylibsutil.util;

import lansatix.util.Lo;

/** The log helper under the name the app's code imports; the logging itself is lansatix.util.Lo. */
public class L extends Lo {
}

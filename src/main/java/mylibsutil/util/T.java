package mylibsutil.util;

import lansatix.util.To;

/** The toast helper under the name the app's code imports; the toasts themselves are lansatix.util.To. */
public class T extends To {
}

package lansatix.util;

/** The preference helper under the name lansatix's files use; the storage is mylibsutil.util.SharePrefUtils. */
public class SharePrefUtils extends mylibsutil.util.SharePrefUtils {
}

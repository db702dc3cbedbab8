package lansatix.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    private static final String TAG = "MD5";

    /**
     * Checks for a provided MD5 string against a calculated MD5 string and returns the comparison result as a
     * boolean
     *
     * <P>This method uses <code>MessageDigest</code> to calulate an MD5 check sum on the
     * specified file and compares it to the passed in MD5 string.
     *
     * @param md5 A String containing an MD5 checksum
     * @param updateFile The file to calculate the MD5 checksum for
     * @return A boolean value indicating if a calculated MD5 string matches the passed in MD5 string
     */
    public static boolean checkMD5(String md5, File updateFile) {
        if (TextUtils.isEmpty(md5) || updateFile == null) {
            Lo.e(TAG, "MD5 string empty or File null");
            return false;
        }

        //calculate MD5 string from file.
        String calculatedDigest = calculateMD5(updateFile);

        if (calculatedDigest == null) {
            Lo.e(TAG, "calculatedDigest null");
            return false;
        }

        Lo.d(TAG, "Calculated digest: " + calculatedDigest);
        Lo.d(TAG, "Provided digest: " + md5);

        //check if strings macth
        return calculatedDigest.equalsIgnoreCase(md5);
    }

    /**
     * Calculates an MD5 string for the specified file using <code>MessageDigest</code>
     *
     * @param updateFile The file to calculate the MD5 string for
     * @return A String representation of the MD5 checksum calculated from the file
     */
    public static String calculateMD5(File updateFile) {
        MessageDigest digest;
        try {
            //initialize MessageDigest
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Lo.e(TAG, "Exception while getting digest" + e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(updateFile);
        } catch (FileNotFoundException e) {
            Lo.e(TAG, "Exception while getting FileInputStream" + e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            //read bytes from file and update the MD5 digest
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }

            // get the MD5 digest as a byte array
            byte[] md5sum = digest.digest();
            //this is a BigInteger that represents our MD5 checksum
            BigInteger bigInt = new BigInteger(1, md5sum);

            //convert MD5 checksum to hexadecimal representation
            String output = bigInt.toString(16);
            // Fill to 32 chars
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5" + e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Lo.e(TAG, "Exception on closing MD5 input stream" + e);
            }
        }
    }

}

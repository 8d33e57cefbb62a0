/*
 * Reads device and package facts: the SHA-1 fingerprint of a package's first signing certificate,
 * the manufacturer, a display-ready device name, and the VERSION_CODES constant name for the
 * running SDK level. The methods are static and share no state. Lookup and reflection errors are
 * printed and turned into a null or fallback value rather than thrown.
 */
package com.garrofen.wizzyutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.google.common.io.BaseEncoding;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceHelper {

    /**
     * Digests only signatures[0] and returns null when the package isn't found, has no signatures,
     * or SHA-1 is unavailable. Guava's base16 gives 40 upper-case hex digits with no separators.
     */
    public static String getSHA1(Context context, String packageName){
        PackageInfo info;
        String sha1Digit = null;

        try {
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Signature[] signatures = info.signatures;

            if (signatures.length > 0){
                Signature signature = signatures[0];

                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());

                sha1Digit = BaseEncoding.base16().encode(md.digest());
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return sha1Digit;
    }

    public static String getManufactureName(){
        return android.os.Build.MANUFACTURER;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test keeps the brand from appearing twice: "Xiaomi" with "Xiaomi 12" gives
        // "Xiaomi 12", while "lge" with "Nexus 5" gives "Lge Nexus 5". The test is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace, and leaves every other
     * character as it is. Null or empty input comes back unchanged. Non-letters don't clear the
     * flag, so "1plus one" becomes "1Plus One".
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Walks the public fields of Build.VERSION_CODES and stops at the first whose value equals
     * SDK_INT. If none matches, the name of the last field visited is returned, and UNKNOWN comes
     * back only when no field is visited. Reflection gives no fixed field order.
     */
    public static String getOSName(){
        String codeName = "UNKNOWN";

        for (Field field : Build.VERSION_CODES.class.getFields()) {

            codeName = field.getName();

            int fieldValue = -1;

            try {
                // The fields are static, so the object argument is ignored. On failure fieldValue
                // stays -1, which no SDK level equals.
                fieldValue = field.getInt(new Object());

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            int versionCode = Build.VERSION.SDK_INT;

            if ( fieldValue == versionCode ){
                break;
            }
        }

        return codeName;
    }
}

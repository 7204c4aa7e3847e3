/*
 * Helper for batching runtime permission checks: each missing permission is collected into a list
 * that the caller owns.
 */
package util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PermissionUtils {

    /**
     * True when the permission is granted. Otherwise the permission is added to permArray, for one
     * request of all missing permissions, and false is returned.
     */
    public static boolean checkPermission(Activity activity, List<String> permArray, String permission) {
        // Any result other than granted counts as missing. Duplicates are not filtered, so
        // checking the same permission twice adds it twice.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        permArray.add(permission);
        return false;
    }
}

// Stand-in for gun0912.ted:tedpermission 2.x (com.gun0912.tedpermission.PermissionListener), which
// the registry does not serve: the answer to TedPermission.Builder.check().
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}

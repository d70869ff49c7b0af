/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: only the members this app calls. */
package com.tbruyelle.rxpermissions2;

/**
 * The state of a permission (or, combined, of several: name joins them with ", ").
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /** True when the app should explain why it needs the permission (it was denied before). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}

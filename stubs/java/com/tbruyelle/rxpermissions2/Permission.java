package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions 2's Permission (com.github.tbruyelle:rxpermissions is not served by the
 * registry): a permission's name and whether it is granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

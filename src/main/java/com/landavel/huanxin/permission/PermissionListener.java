/*
 * Callback pair reporting which requested permissions were granted and which were denied.
 */
package com.landavel.huanxin.permission;

import android.support.annotation.NonNull;

/**
 * 权限回调接口
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permission);
    void permissionDenied(@NonNull String[] permission);
}

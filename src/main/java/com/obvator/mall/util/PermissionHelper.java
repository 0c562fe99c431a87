/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome through a
 * three-method callback. requestPermissions first drops permissions already granted; if none
 * remain it calls onGranted synchronously, otherwise it asks for the rest and sorts the refusals
 * in one combined result. The storage, camera and phone helpers only fix the permission list
 * passed in.
 */
package com.obvator.mall.util;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 权限工具
 */

public class PermissionHelper {

    /**
     * One result may call both onNeverAskAgain and onDenied; onGranted runs only when nothing was
     * refused.
     */
    public interface PermissionCallback {

        void onGranted();

        void onDenied(final List<String> permissions);

        void onNeverAskAgain(final List<String> permissions);

    }

    public static void requestPermissions(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler, final String... permissions) {
        // Null or empty input returns without calling any callback method.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        final List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            // isGranted checks the current state, so a repeat call skips whatever was granted
            // earlier.
            if (!rxPermissions.isGranted(permission)) {
                requestList.add(permission);
            }
        }

        //if everyone has the permission, return granted
        if (requestList.isEmpty()) {
            // Runs on the caller's thread, before any request, when every permission is already
            // held.
            callback.onGranted();
            return;
        }

        // requestEach emits one Permission per requested name; buffer collects them so onNext sees
        // them together, and errors in the stream go to rxErrorHandler.
        rxPermissions
                .requestEach(requestList.toArray(new String[requestList.size()]))
                .buffer(permissions.length)
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull List<Permission> permissions) {
                        List<String> shouldRequestList = new ArrayList<>();
                        List<String> denyList = new ArrayList<>();
                        for (Permission permission : permissions) {
                            if (!permission.granted) {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    shouldRequestList.add(permission.name);
                                } else {
                                    denyList.add(permission.name);
                                }
                            }
                        }

                        //deny then request again
                        if (shouldRequestList.size() > 0) {
                            Timber.tag("Permission").d("Request permissions failure");
                            callback.onNeverAskAgain(shouldRequestList);
                        }

                        //deny and never ask again
                        if (denyList.size() > 0) {
                            Timber.tag("Permission").d("Request permissions failure with ask never again");
                            callback.onDenied(denyList);
                        }

                        if (shouldRequestList.size() == 0 && denyList.size() == 0) {
                            Timber.tag("Permission").d("Request permissions success");
                            callback.onGranted();
                        }
                    }
                });
    }

    public static void requestStorage(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        requestPermissions(callback, rxPermissions, rxErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    public static void requestStorageAndCamera(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        // Both permissions are requested together, so the callback fires once for the pair.
        requestPermissions(callback, rxPermissions, rxErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    public static void requestCallPhone(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        requestPermissions(callback, rxPermissions, rxErrorHandler, Manifest.permission.CALL_PHONE);

    }
}

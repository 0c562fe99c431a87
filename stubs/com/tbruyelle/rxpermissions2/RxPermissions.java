// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): requestEach asks the system for the
// permissions, then emits each one's grant state as it stands right after asking (it does not wait
// for the user's answer). Written from this app's callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            List<Permission> result = new ArrayList<>();
            for (String name : permissions) {
                result.add(new Permission(name, isGranted(name),
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
            }
            return Observable.fromIterable(result);
        });
    }
}

/*
 * Hosts a transparent screen that makes sure both contacts permissions are held and then starts a
 * ContactsLoadTask. onCreate checks the permissions. If any is missing it asks for both, and
 * onRequestPermissionsResult starts the same task only when no result came back as denied. When
 * the user refuses, no task runs and the screen stays open.
 */
package com.beldara.twgame.sdk.function.friend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.internal.ContactsLoadTask;

public class ContactsActivity extends BaseActivity {

    /**
     * Ties the permission result back to this request in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1119;

    public static String[] PERMISSIONS = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};

    /**
     * Stops at the first permission not yet granted; when all are held the load starts at once
     * without a prompt.
     */
    private void checkPermissionsAndLoad() {
        boolean permissionsGranted = true;
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
                break;
            }
        }
        if (!permissionsGranted) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        } else {
            new ContactsLoadTask(this, true).execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tw_layout_transparent);

        checkPermissionsAndLoad();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean permissionsGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    break;
                }
            }
            if (permissionsGranted) {
                new ContactsLoadTask(this, true).execute();
            }
        }
    }
}

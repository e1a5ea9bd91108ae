/*
 * Checks and requests five permissions and records whether all are granted in
 * Config.permissionsGranted, which the camera fragment reads before opening the camera. If all are
 * already granted, the flag is set at once. Otherwise a request is made and the answer arrives
 * later in onRequestPermissionsResult.
 */
package com.cyveza.athleticsdiastimeter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.cyveza.common.Config;

public class GrantPermissionActivity extends FragmentActivity{
    private static final int REQUEST_CODE = 1;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Protected for subclasses to call; when a request is made, the flag is unchanged on return
     * and is set only once the result arrives.
     */
    protected void grantPermissions(){
        if(hasPermissionsGranted()){
            Config.permissionsGranted=true;
        }
        else{
            this.requestPermissions(PERMISSIONS, REQUEST_CODE);
        }
    }

    private boolean hasPermissionsGranted(){
        for (String permission:PERMISSIONS){
            // Stops at the first permission not yet granted.
            if (ActivityCompat.checkSelfPermission(this,permission)!= PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String [] permissions,@NonNull final int[] grantResults){
        // Set to true only after all five are granted; a result with the wrong number of entries
        // (a dismissed dialog) or another request code leaves the flag as it was.
        if (requestCode==REQUEST_CODE){
            if(grantResults.length!=PERMISSIONS.length){
                return;
            }
            for (int result:grantResults){
                if(result!= PackageManager.PERMISSION_GRANTED){
                    Config.permissionsGranted=false;
                    return;
                }
            }
            Config.permissionsGranted=true;
        }
        else{
            // Results for other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }
}

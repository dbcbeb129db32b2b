/*
 * Drives an immediate in-app update through the Play Core AppUpdateManager. checkUpdate fetches
 * update info asynchronously. It launches the update flow when an update is available and the
 * immediate type is allowed, or when an immediate update is already in progress. The activity must
 * pass its onActivityResult arguments to onActivityResult here, which shows a toast for the
 * outcome and checks again after a failure.
 */
package com.midetra.studio.update;

import android.app.Activity;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.galritro.team.vk_achives.R;

public class PlayUpdate {
    /**
     * Lets onActivityResult pick this flow's result out of the other results the activity
     * receives.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;

    private final AppUpdateManager appUpdateManager;
    private final Activity activity;
    public PlayUpdate(Activity activity) {
        // The manager is built from the application context, while the activity is kept to launch
        // the flow and show toasts.
        this.appUpdateManager = AppUpdateManagerFactory.create(activity.getApplicationContext());
        this.activity = activity;
    }

    public void checkUpdate() {
        // The info arrives on a success listener, so checkUpdate returns before any flow starts;
        // other availability values start nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateInfo);
            }
            // Resume an immediate update that is already in progress
            else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);
            }

        });
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    //Ref to AppInfo
                    appUpdateInfo,
                    //Ref to IMMEDIATE
                    AppUpdateType.IMMEDIATE,
                    //current activity for callback
                    activity,
                    //request code
                    IMMEDIATE_APP_UPDATE_REQ_CODE);

        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged, so neither an update screen nor a toast appears.
            e.printStackTrace();
        }
    }

    /**
     * Other request codes are ignored. RESULT_CANCELED only shows a toast, and RESULT_OK shows the
     * success toast. Any other code shows an error toast and calls checkUpdate again, which
     * relaunches the flow if the update is still available.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(activity, activity.getString(R.string.app_update_canceled), Toast.LENGTH_LONG).show();
            } else if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(activity, activity.getString(R.string.app_update_error), Toast.LENGTH_LONG).show();
                checkUpdate();
            } else {
                Toast.makeText(activity, activity.getString(R.string.app_update_success), Toast.LENGTH_LONG).show();
            }
        }
    }
}

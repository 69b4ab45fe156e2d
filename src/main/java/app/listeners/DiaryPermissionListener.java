/*
 * Only the target screen differs from StartPermissionListener. Each tap still requests missing
 * permissions and counts toward the shared interstitial threshold before MyDiaryActivity may open.
 */
package app.listeners;

import android.content.Intent;

import com.VelveNia.MyDiaryActivity;
import com.VelveNia.StartActivity;

/**
 * Diary tile: asks for the missing runtime permissions, then opens MyDiaryActivity.
 */
public class DiaryPermissionListener extends StartPermissionListener {

    public DiaryPermissionListener(StartActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }
}

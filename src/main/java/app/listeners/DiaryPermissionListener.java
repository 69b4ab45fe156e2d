package app.listeners;

import android.content.Intent;
import android.view.View;

import com.VelveNia.MyDiaryActivity;
import com.VelveNia.StartActivity;

/**
 * Diary tile: asks for the missing runtime permissions, then opens MyDiaryActivity.
 */
public class DiaryPermissionListener extends TileClickListener {

    public DiaryPermissionListener(StartActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void onClick(View view) {
        requestMissingPermissions();
        super.onClick(view);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }
}

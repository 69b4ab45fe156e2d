/*
 * Builds a Toast via Toast.makeText, mapping length 3 to LENGTH_LONG and every other value to
 * LENGTH_SHORT. The caller must still call show().
 */
package app.common.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class RockerToast {

    /** A toast with the text, long for length 3 and short otherwise. */
    public static Toast showRockerToast(Context context, String text, int type, int length) {
        return Toast.makeText(context, text, length == 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

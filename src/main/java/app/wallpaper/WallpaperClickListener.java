/*
 * Handles a dialog button press by scaling the showpiks activity's currentBitmap to its
 * screenWidth by screenHeight and installing the result as the system wallpaper through its
 * wallpaperManager.
 */
package app.wallpaper;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dranonor.lkzs.showpiks;

import java.io.IOException;

public class WallpaperClickListener implements DialogInterface.OnClickListener {
    public final showpiks activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Scaling to the exact screen size stretches an image whose aspect ratio differs.
            activity.spareBitmap = Bitmap.createScaledBitmap(activity.currentBitmap, activity.screenWidth, activity.screenHeight, true);
            activity.wallpaperManager.setBitmap(activity.spareBitmap);
            Toast.makeText(activity, "تم تعيين الخلفية", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public WallpaperClickListener(showpiks activity) {
        this.activity = activity;
    }
}

/*
 * Needed only so class loading succeeds; getCropHints always returns null, so no crop hints are
 * ever reported.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test-only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which SDK 35 lacks, so
 * WallpaperManager can't load there without it. Only the member that the shadow calls.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return null;
    }
}

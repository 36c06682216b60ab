package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/** What the screens' tests share: clicks through the layout and the rate and share buttons. */
final class Screens {
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Runs what the main thread has queued, such as the ads' answers. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertRate(Activity activity) {
        click(activity, R.id.ratebtn);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.urltoratetxt), rate.getDataString());
    }

    static void assertShare(Activity activity) {
        click(activity, R.id.sharebtn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.sharetxt), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

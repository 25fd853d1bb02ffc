package org.galvalio.vibertest;

import android.app.Activity;

import com.dortara.uhl.Launcher;

public class MainActivity {
    /**
     * Null until the task posted by initViber runs and the Launcher constructor succeeds. It is
     * only written and read on the UI thread.
     */
    public static Launcher viber;

    /**************************************************************************
     *
     * initViber
     * Description: Creates a new Launcher for haptic feedback
     * Parameter: currActivity - An activity associated with the game
     *
     *
     **************************************************************************/
    public static void initViber(final Activity currActivity) {
        // Calls from one thread reach the UI thread in order, so startViber or stopViber called
        // after this one see the assigned viber.
        currActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Any exception leaves viber unchanged, which is null on a first call.
                try {
                    viber = new Launcher(
                            currActivity.getApplicationContext());
                } catch (Exception e) {
                    // do nothing
                }
            }
        });
    }

    /**************************************************************************
     *
     * startViber
     * Description: starts a haptic effect
     * Parameter: currActivity - An activity associated with the game
     *            id - id of the effect to play
     *
     *
     **************************************************************************/
    public static void startViber(final Activity currActivity, final int id) {
        currActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Does nothing until an initViber succeeds.
                if (viber != null)
                    viber.play(id);
            }
        });
    }

    /**************************************************************************
     *
     * stopViber
     * Description: stops haptic effects
     * Parameter: currActivity - An activity associated with the game
     *
     *
     **************************************************************************/
    public static void stopViber(final Activity currActivity) {
        currActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (viber != null)
                    viber.stop();
            }
        });
    }

}

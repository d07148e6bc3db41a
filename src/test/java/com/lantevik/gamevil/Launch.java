package com.lantevik.gamevil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app in Robolectric, its host here: mvn -q test -Dtest=Launch -Dseconds=600 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void serve() throws InterruptedException {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        long seconds = Long.getLong("seconds", 300);
        System.out.println("Proxy listening on port " + MainActivity.PORT + " for " + seconds + " s");
        Thread.sleep(seconds * 1000);
        app.destroy();
    }
}

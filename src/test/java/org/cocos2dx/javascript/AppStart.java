/*
 * Runs one scripted session. It stocks the static feed queue with a single pattern-1 creative,
 * calls the entries, and drains the main looper between steps, because the SDK classes used here
 * answer loads through messages posted 200 ms later. The screenshot is drawn from the activity's
 * decor view into an ARGB bitmap, so only the activity's own window appears in it.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.wonder.qmsn3.mi.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Starts the app under Robolectric, its host here, and plays the engine's part: the game's script
 * calls the four static entries in order. The log goes to stdout; the screen, with the banner, is
 * saved to target/screen.png before the banner is hidden. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** A feed creative as the ad server would send it; pattern type 1 carries a small green PNG. */
    static MMFeedAd creative(int patternType) throws Exception {
        // The image is written to a temp file so MMAdImage can carry it as a file: URI, which the
        // banner code then loads.
        File png = File.createTempFile("creative", ".png");
        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                image.setRGB(x, y, 0x2E7D32);
            }
        }
        ImageIO.write(image, "png", png);
        return new MMFeedAd(patternType, Collections.singletonList(new MMAdImage(png.toURI().toString())));
    }

    /** Lets the feed load answer, then waits (bounded) for Glide's background decode. */
    static void loadsArrive(ImageView banner) throws InterruptedException {
        // Gives up silently after at most 100 rounds. Each round advances the looper clock by one
        // second and sleeps 50 ms of real time, so a wait costs about 5 seconds of wall time at
        // most.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // A null banner means a single looper round is wanted. Otherwise the loop stops as
            // soon as the image has a drawable, which appears only after the decode has finished.
            if (banner == null || banner.getDrawable() != null) {
                return;
            }
            // The real sleep gives the background decode time to run, since idling the main looper
            // does not run other threads.
            Thread.sleep(50);
        }
    }

    @Test
    public void start() throws Exception {
        // Routes Log output, including the bridge's evalString lines, to stdout.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        MMAdFeed.CREATIVES.add(creative(1));
        // One round lets the full-screen loads started in onCreate answer before the entries are
        // called.
        loadsArrive(null);

        // The test thread is the UI thread under Robolectric, so Activity.runOnUiThread runs each
        // entry's body at once rather than posting it.
        AppActivity.showFullVideoAd();
        AppActivity.showInterstitialAd();
        AppActivity.showBannerAd(false);
        // The first wait delivers the feed load, 200 ms later, which adds the banner. The second
        // wait then waits for the banner's image.
        loadsArrive(null);
        loadsArrive(activity.root.findViewById(R.id.banner));

        // This is drawn only after the image has a drawable, so the saved frame shows the
        // creative.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so a target folder must exist under the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStart: screenshot saved to target/screen.png");

        AppActivity.hideBannerAd();
        loadsArrive(null);
    }
}

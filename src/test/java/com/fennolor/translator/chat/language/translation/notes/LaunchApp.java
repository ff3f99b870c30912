/*
 * Walks through the app's own screen sequence under Robolectric, with native graphics so views
 * really draw. Each run resolves the launcher intent, builds the activity it names, idles the
 * looper, then follows the next started activity, for at most six screens. When a screen starts
 * nothing by itself, it may tap the -Dlaunch.click view to move on. The last screen reached has
 * its visible texts printed by dump and its decor view drawn into a PNG.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the manifest's launcher activity as a device would, follows the screens it starts on its own
 * (splash → next screen), prints each one (activity, visible texts) and writes the last to target/screens/runN.png.
 * -Dlaunch.runs=2 opens the app a second time in the same install; -Dlaunch.click=ID taps the view with that id
 * (e.g. 0x7f090090, the app-language screen's Done) on each screen that has it, as a user would.
 *   mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        LocalServices.start();
        ScreenTests.deviceServices();
        Application app = RuntimeEnvironment.getApplication();
        // Integer.getInteger falls back to 1 when launch.runs is unset or not a number; all runs
        // share the same application and its stored state.
        int runs = Integer.getInteger("launch.runs", 1);
        for (int run = 1; run <= runs; run++) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity last = null;
            // The six-step cap ends a chain of screens that keep starting one another; the loop
            // also stops once no further activity was started.
            for (int step = 0; intent != null && step < 6; step++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
                // Advances the looper clock by 15 seconds so delayed posts, such as a splash
                // delay, run and can start the next screen.
                ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
                last = c.get();
                System.out.println("run " + run + " screen " + step + ": " + cls.getSimpleName());
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // followed only once.
                intent = shadowOf(app).getNextStartedActivity();
                // Integer.decode accepts hex such as 0x7f... as well as decimal; an id the screen
                // lacks yields null and no tap.
                View tap = System.getProperty("launch.click") == null ? null : last.findViewById(Integer.decode(System.getProperty("launch.click")));
                // A tap happens only when the screen started nothing by itself, and the
                // started-activity queue is checked again afterwards.
                if (intent == null && tap != null) {
                    System.out.println("run " + run + " taps " + System.getProperty("launch.click"));
                    tap.performClick();
                    ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            View root = last.getWindow().getDecorView();
            dump(root, "  ");
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("screens.dir", "target/screens"), "run" + run + ".png");
            out.getParentFile().mkdirs();
            // PNG is lossless, so the quality value of 100 has no effect; try-with-resources
            // closes the file even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
            System.out.println("run " + run + " reached " + last.getClass().getSimpleName() + " -> " + out.getAbsolutePath());
        }
    }

    static void dump(View v, String indent) {
        // A view that is not visible is skipped together with its whole subtree, so only on-screen
        // text is printed; the indent never grows, so the output is flat.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }
}

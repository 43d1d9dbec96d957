/*
 * Launches the app as the system would, follows its chain of screens to where it settles, and
 * reports that screen as text and as a PNG. Each started activity is built, set up and given ten
 * seconds of main looper time before its next started intent is taken. The chain ends when an
 * activity starts nothing. The last activity, plus a dialog only if one is still showing, is
 * printed by printTexts and drawn into one bitmap.
 */
package com.seldano.tupianjiawenzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's start (not a test; surefire runs it only when named): starts the manifest's launcher
 * activity as the system would, lets the main looper run so the program's own delays pass, follows
 * each activity that gets started, then prints the screen it ends on and writes target/start-screen.png.
 * Run: mvn -B test -Dtest=ProgramStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent through the package manager finds the manifest's launcher
        // entry, whose package and class name the first component.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Ten seconds of looper time let posted delays, such as a splash timer, fire before
            // the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier activity in the chain, so only one still
        // showing is printed or drawn.
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("screen: " + activity.getClass().getName()
                + (dialogShown ? " with dialog " + dialog.getClass().getName() : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (dialogShown) {
            printTexts(dialog.getWindow().getDecorView());
        }
        // Measured at exactly its current size, the decor view matches the bitmap created at that
        // size below.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        if (dialogShown) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Centres the dialog over the screen. A 1080 pixel wide window and a 900 pixel wide
            // dialog give an x offset of 90, and y is worked out the same way.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The relative path resolves against the working directory, so a Maven run puts the
        // picture in that module's target folder.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints non-empty texts. A view that is not shown,
     * through its own or an ancestor's visibility, is skipped along with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

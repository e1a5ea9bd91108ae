/*
 * Queries the package manager for this app's launcher activities, builds each one with
 * Robolectric, walks its view tree to print text, and renders the decor view into a bitmap the
 * size of the window. NATIVE graphics mode makes Robolectric draw real pixels, so the saved PNG
 * shows the screen.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts each MAIN/LAUNCHER activity of the manifest under Robolectric, prints the
 * texts on its screen and saves its window as target/start-NAME.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Class.forName loads the resolved activity name, and asSubclass throws if that class
            // is not an Activity.
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + info.activityInfo.name);
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target directory does not exist.
            File png = new File("target/start-" + cls.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-> " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Uses the text if there is any, otherwise the hint in parentheses, otherwise nothing.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "(" + tv.getHint() + ")";
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

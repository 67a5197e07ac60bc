package com.zenrelia.fdm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrelia.cloud.CloudStandIn;

import dalvik.system.CloseGuard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): the cloud stand-in on a free port, the app's custom server pointed
 * at it, the launcher activity started as the launcher starts it; prints what is shown and saves
 * a screenshot to target/screens/. Left out of the default test run; the pom's profile "start"
 * runs it: mvn -q test -Pstart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends FdmTestCase {
    /** Keeps the console to what the app shows: no reports of database connections left to the GC. */
    @BeforeClass
    public static void quiet() {
        CloseGuard.setReporter(new CloseGuard.Reporter() {
            @Override
            public void report(String message, Throwable allocationSite) {
            }

            @Override
            public void report(String message) {
            }
        });
    }

    @Test
    public void start() throws Exception {
        CloudStandIn cloud = useCloud();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // let the start-up calls to the server answer
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end)
            waitFor(() -> true);

        StringBuilder out = new StringBuilder();
        out.append("Cloud stand-in: ").append(cloud.url()).append('\n');
        out.append("Activity: ").append(activity.getClass().getName()).append('\n');
        View decor = activity.getWindow().getDecorView();
        texts(decor, out);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                out.append("Dialog: ").append(f.getClass().getSimpleName()).append('\n');
                texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
            }
        }

        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (OutputStream os = new FileOutputStream(png)) {
            screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.append("Screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.print(out);
    }

    /** Texts of the shown TextViews (hints of empty fields in brackets), in layout order. */
    private static void texts(View view, StringBuilder out) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0)
                out.append("  ").append(tv.getText()).append('\n');
            else if (view instanceof EditText && tv.getHint() != null)
                out.append("  [").append(tv.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The activity's window, and over it, dimmed, the windows of its shown dialogs. */
    private static Bitmap screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog == null || !dialog.isShowing())
                continue;
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}

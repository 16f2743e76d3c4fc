package com.landavel.sungufengji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * Starts the program under Robolectric, its host here, for a person to try (see README):
 * starts the shop-server stand-in on the example data (-Dshop.data=DIR for other data, or
 * -Dshop.server.url=URL for a server already running), launches the LAUNCHER activity (or -Dapp.activity=Name),
 * then carries out -Dapp.do=STEP,STEP,... where a STEP is
 * <ul>
 *   <li>{@code click:ID} — click the view with that id name (in the screen or the dialog on top),</li>
 *   <li>{@code type:ID=TEXT} — type TEXT into that text field,</li>
 *   <li>{@code item:ID=N} — tap row N of that list,</li>
 *   <li>{@code back} — press Back.</li>
 * </ul>
 * A screen started by a step is launched and followed. After the start and after each step it prints the view
 * tree and saves a screenshot to target/screenshots/. Not a test: surefire's default patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private int shot;
    private Activity activity;

    @Test
    public void launch() throws Exception {
        if (System.getProperty("shop.server.url") == null) {
            ShopServer server = new ShopServer(Paths.get(System.getProperty("shop.data", "stubs/shopserver/data")), 0);
            System.setProperty("shop.server.url", server.baseUrl());
            System.out.println("=== shop server " + server.baseUrl());
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        String wanted = System.getProperty("app.activity", "");
        if (wanted.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
            intent = main.setComponent(new ComponentName(context, info.activityInfo.name));
        } else {
            String name = wanted.contains(".") ? wanted : context.getPackageName() + ".activity." + wanted;
            intent = new Intent().setComponent(new ComponentName(context, name));
        }
        activity = start(intent);
        show("start");

        for (String step : System.getProperty("app.do", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("=== " + step);
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("click:")) {
                find(step.substring(6)).performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) find(kv[0])).setText(kv[1]);
            } else if (step.startsWith("item:")) {
                String[] kv = step.substring(5).split("=", 2);
                View list = find(kv[0]);
                int n = Integer.parseInt(kv[1]);
                if (list instanceof AdapterView) {
                    AdapterView<?> a = (AdapterView<?>) list;
                    a.performItemClick(a.getChildAt(n - a.getFirstVisiblePosition()), n, a.getItemIdAtPosition(n));
                } else {
                    ((ViewGroup) list).getChildAt(n).performClick();
                }
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            } else if (activity.isFinishing()) {
                System.out.println("=== " + activity.getClass().getSimpleName() + " finished");
            }
            show(step);
        }
    }

    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = null;
        if (id != 0 && dialog != null && dialog.isShowing()) {
            v = dialog.findViewById(id);
        }
        if (v == null && id != 0) {
            v = activity.findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + activity.getClass().getSimpleName());
        }
        return v;
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        this.activity = a;
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null && next.getComponent() != null && a.isFinishing()) {
            return start(next);
        }
        return a;
    }

    /** Lets the main looper run what the shop server's answers post to it. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("app.wait", 1500);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String what) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " after " + what);
        dump(root, "");
        File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        View content = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()),
                Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        System.out.println(sb);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

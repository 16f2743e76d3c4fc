package com.landavel.sungufengji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landavel.sungufengji.application.MyApplication;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Starts the program under Robolectric, its host here, for a person to try (see README):
 * starts the shop-server stand-in on the example data (-Dshop.data=DIR for other data, or
 * -Dshop.server.url=URL for a server already running), launches the LAUNCHER activity (or -Dapp.activity=Name, with string extras -Dapp.extras=KEY=VALUE;..., or KEY=list:CLASS:[JSON] for a list),
 * then carries out -Dapp.do=STEP,STEP,... where a STEP is
 * <ul>
 *   <li>{@code click:ID} — click the view with that id name (in the screen or the dialog or popup on top);
 *       {@code click:ID=N} — the N-th shown one (from 0), e.g. a button in row N of a list,</li>
 *   <li>{@code type:ID=TEXT} — type TEXT into that text field,</li>
 *   <li>{@code item:ID=N} — tap row N of that list (or of the first list inside that view),</li>
 *   <li>{@code hold:ID=N} — long-press row N of that list,</li>
 *   <li>{@code pick:FILE;FILE} — answer the picture pick (or crop) the screen asked for with these files
 *       (the first also as the "data" bitmap a crop screen returns),</li>
 *   <li>{@code swipe:ID} — swipe that pager (ViewPager, ViewPager2, Banner) on to its next page,</li>
 *   <li>{@code allow} — allow the permissions the screen asked for,</li>
 *   <li>{@code wxauth:CODE} — WeChat's part, which is not rebuilt: answer the sign-in the app asked of it with this
 *       code, through the SDK's own channel to the app's WXEntryActivity,</li>
 *   <li>{@code back} — press Back.</li>
 * </ul>
 * A screen started by a step is launched and followed; when it finishes, the screen below comes back (with the
 * result, if it was started for one). After the start and after each step it prints the view
 * tree and saves a screenshot to target/screenshots/. Not a test: surefire's default patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private int shot;
    private int toastsSeen;
    private Activity activity;
    /** The screens open, the top one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Activity> forResult = new HashSet<>();
    /** The last sign-in the app asked of WeChat. */
    private SendAuth.Req pendingAuth;

    @Test
    public void launch() throws Exception {
        if (System.getProperty("shop.server.url") == null) {
            ShopServer server = new ShopServer(Paths.get(System.getProperty("shop.data", "stubs/shopserver/data")), 0);
            System.setProperty("shop.server.url", server.baseUrl());
            // the Baidu web service of the address map is answered from DATA/web/baidu too
            System.setProperty("baidu.api.url", System.getProperty("baidu.api.url", server.baseUrl() + "/baidu"));
            System.out.println("=== shop server " + server.baseUrl());
        }
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start (Picasso's keeps the context); Robolectric does not
        for (android.content.pm.ProviderInfo p : context.getPackageManager().getPackageInfo(context.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
        }
        // what the app asks of WeChat goes on to the SDK; a sign-in is kept for wxauth to answer
        IWXAPI wx = MyApplication.api;
        MyApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq") && args[0] instanceof SendAuth.Req) {
                        pendingAuth = (SendAuth.Req) args[0];
                    }
                    return method.invoke(wx, args);
                });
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
            // -Dapp.extras=KEY=VALUE;KEY=VALUE: the string extras its callers pass;
            // KEY=list:CLASS:[JSON,...] a serializable list of CLASS objects
            for (String kv : System.getProperty("app.extras", "").split(";")) {
                if (kv.contains("=")) {
                    String key = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
                    if (value.startsWith("list:")) {
                        int at = value.indexOf(':', 5);
                        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
                        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(value.substring(at + 1)).getAsJsonArray()) {
                            list.add(new com.google.gson.Gson().fromJson(e, Class.forName(value.substring(5, at))));
                        }
                        intent.putExtra(key, list);
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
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
                String[] kv = step.substring(6).split("=", 2);
                View v = find(kv[0]);
                if (kv.length > 1) {
                    v = nth(v.getRootView(), v.getId(), new int[]{Integer.parseInt(kv[1])});
                }
                v.performClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) find(kv[0])).setText(kv[1]);
            } else if (step.startsWith("item:") || step.startsWith("hold:")) {
                String[] kv = step.substring(5).split("=", 2);
                View list = adapterViewIn(find(kv[0]));
                int n = Integer.parseInt(kv[1]);
                if (list instanceof AdapterView) {
                    AdapterView<?> a = (AdapterView<?>) list;
                    View row = a.getChildAt(n - a.getFirstVisiblePosition());
                    if (step.startsWith("hold:")) {
                        a.getOnItemLongClickListener().onItemLongClick(a, row, n, a.getItemIdAtPosition(n));
                    } else {
                        a.performItemClick(row, n, a.getItemIdAtPosition(n));
                    }
                } else {
                    ((ViewGroup) list).getChildAt(n).performClick();
                }
            } else if (step.startsWith("swipe:")) {
                View pager = find(step.substring(6));
                int current = (Integer) pager.getClass().getMethod("getCurrentItem").invoke(pager);
                pager.getClass().getMethod("setCurrentItem", int.class).invoke(pager, current + 1);
            } else if (step.startsWith("pick:")) {
                ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
                ClipData clip = null;
                for (String path : step.substring(5).split(";")) {
                    Uri uri = Uri.fromFile(new File(path).getAbsoluteFile());
                    if (clip == null) {
                        clip = ClipData.newRawUri("", uri);
                    } else {
                        clip.addItem(new ClipData.Item(uri));
                    }
                }
                Intent picked = new Intent();
                picked.setClipData(clip);
                try (java.io.InputStream in = new java.io.FileInputStream(clip.getItemAt(0).getUri().getPath())) {
                    picked.putExtra("data", android.graphics.BitmapFactory.decodeStream(in));
                }
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, picked);
            } else if (step.equals("allow")) {
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            } else if (step.startsWith("wxauth:")) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = step.substring(7);
                resp.state = pendingAuth.state;
                resp.transaction = pendingAuth.transaction;
                MMessageActV2.Args answer = new MMessageActV2.Args();
                answer.targetPkgName = activity.getPackageName();
                answer.bundle = new Bundle();
                resp.toBundle(answer.bundle);
                answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
                MMessageActV2.send(activity, answer);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            } else if (activity.isFinishing()) {
                System.out.println("=== " + activity.getClass().getSimpleName() + " finished");
                if (stack.size() > 1) {
                    returnBelow();
                }
            }
            show(step);
        }
    }

    /** The view itself, or the first list inside it (a list wrapped in a widget or a fragment). */
    private static View adapterViewIn(View v) {
        if (v instanceof AdapterView || !(v instanceof ViewGroup)) {
            return v;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = adapterViewIn(((ViewGroup) v).getChildAt(i));
            if (found instanceof AdapterView) {
                return found;
            }
        }
        return v;
    }

    private static View nth(View v, int id, int[] n) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id && n[0]-- == 0) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = nth(((ViewGroup) v).getChildAt(i), id, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android"); // e.g. button1 of an AlertDialog
        }
        Dialog dialog = topDialog();
        View v = null;
        if (id != 0 && dialog != null && dialog.isShowing()) {
            v = dialog.findViewById(id);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && id != 0 && popup != null && popup.isShowing()) {
            v = popup.getContentView().findViewById(id);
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
        boolean asked = false;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult r = shadowOf(activity).peekNextStartedActivityForResult();
            asked = r != null && r.intent.filterEquals(intent);
            if (asked) {
                shadowOf(activity).getNextStartedActivityForResult();
            }
            if (activity.isFinishing()) {
                stack.pop().pause().stop().destroy();
            } else {
                stack.peek().pause().stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        Activity a = controller.get();
        if (asked) {
            forResult.add(a);
        }
        this.activity = a;
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null && next.getComponent() != null && a.isFinishing()) {
            return start(next);
        }
        return a;
    }

    /** Closes the finished top screen and resumes the one below, handing it the result it asked for. */
    private void returnBelow() throws InterruptedException {
        ActivityController<? extends Activity> done = stack.pop();
        Activity finished = done.get();
        done.pause().stop().destroy();
        ActivityController<? extends Activity> below = stack.peek();
        below.restart();
        activity = below.get();
        if (forResult.remove(finished)) {
            shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
        below.resume();
        settle();
    }

    /** Lets the main looper run what the shop server's answers and the app's timers post to it. */
    private static void settle() throws InterruptedException {
        // the app's clock moves app.wait ms in 50 ms steps (its delayed posts and timers run too), each step also
        // waiting 50 ms of real time for the server; a slow step (a big page being built) does not cut the wait short
        for (long waited = 0; waited < Long.getLong("app.wait", 1500); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String what) throws Exception {
        Dialog dialog = topDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " after " + what);
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("=== toast: " + ShadowToast.getTextOfLatestToast());
        }
        dump(root, "");
        File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        View content = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        content.draw(canvas);
        if (root != content) { // the dialog on top, drawn at the bottom of the screen
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, bitmap.getHeight() - root.getHeight());
            root.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    /** The screen's newest dialog still showing (a waiting dialog may have come and gone after it). */
    private Dialog topDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == activity)) {
                return shown.get(i);
            }
        }
        return null;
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
        if (v instanceof WebView) {
            sb.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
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

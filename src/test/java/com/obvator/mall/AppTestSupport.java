package com.obvator.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.google.gson.Gson;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.upload.OssUploader;
import com.obvator.mall.user.UserManager;

import com.obvator.mall.mvp.ui.activity.SplashActivity;

import gateway.MallGateway;

/** What the tests share: the gateway stand-in, waiting for the app's async work, and reading a screen. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the gateway stand-in on a free port with the given data and points the app at it. */
    public static MallGateway startGateway(String dataJson) throws IOException {
        MallGateway gateway = MallGateway.start(0, dataJson);
        System.setProperty("mall.gateway.url", gateway.baseUrl());
        System.setProperty("mall.oss.token.url", gateway.baseUrl() + "getAppOssToken");
        System.setProperty("mall.oss.endpoint", gateway.ossEndpoint());
        return gateway;
    }

    public static String read(String resource) throws IOException {
        try (InputStream in = AppTestSupport.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (requests run on background threads), at most 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the launcher as a user does and waits until the splash screen hands on. */
    public static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitUntil(splash::isFinishing);
        return splash;
    }

    /** A plain screen to start the app's screens from, as a Navigator caller does. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Closes the screens a test left open, so their event subscribers do not answer in later tests. */
    public static void closeScreens() {
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            Instrumentation i = InstrumentationRegistry.getInstrumentation();
            i.callActivityOnPause(a);
            i.callActivityOnStop(a);
            i.callActivityOnDestroy(a);
        }
    }

    /** The screen the activity opens once its request has answered. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** The row at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        waitUntil(() -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return holder != null;
        });
        return row[0];
    }

    /** Starts the activity that the given activity launched last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts a screen with the intent a Navigator launcher built, as Android would. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs a user in the way a login does: the user, with its token, is stored by UserManager. */
    public static LoginUserInfo logIn(String userJson) {
        LoginUserInfo user = new Gson().fromJson(userJson, LoginUserInfo.class);
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** Taps a view of a popup once the popup shows it. */
    public static void tapInPopup(Activity activity, int id) {
        waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
    }

    /** The last request whose path ends with the given text, once the stand-in has one. */
    public static MallGateway.Request last(MallGateway gateway, String path) {
        waitUntil(() -> gateway.log().stream().anyMatch(r -> r.path.endsWith(path)));
        return gateway.log().stream().filter(r -> r.path.endsWith(path)).reduce((a, b) -> b).get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Points the app's uploader at the stand-in's object store. The OSS SDK sends no Host header to an
     * IP endpoint unless it is given one, which a device's DNS name never needs.
     */
    public static void uploadsTo(MallGateway gateway) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(gateway.ossEndpoint().substring("http://".length()));
        OssUploader.getInstance().oss = new OSSClient(RuntimeEnvironment.getApplication(), gateway.ossEndpoint(),
                new OSSAuthCredentialsProvider(gateway.baseUrl() + "getAppOssToken"), conf);
    }

    /** The phone's album for the picker: content://gallery/... answers with the file at {@code path}. */
    public static class Gallery extends ContentProvider {
        public static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }

        @Override public String getType(Uri u) { return path.endsWith(".png") ? "image/png" : "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on the activity's screen, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in the view and its children, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}

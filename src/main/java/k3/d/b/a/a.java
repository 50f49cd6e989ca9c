/*
 * Static helpers that each run a short fixed sequence: building strings, formatting, inflating
 * views, creating subjects, converting dimensions, building toasts, starting fragment
 * transactions, appending the cache path and copying collections. Each String message parameter is
 * used only as the failure text of a Kotlin Intrinsics null check. Nothing holds state, and the
 * private constructor blocks instances.
 */
package k3.d.b.a;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's outline class (com.android.tools.r8.GeneratedOutlineSupport): short instruction runs that
 * R8 moved out of the app's methods, each written back from what its callers need.
 */
public final class a {

    private a() {
    }

    /**
     * Starts a chain that q, r, v or s finish; for example s(B("id="), "7", ")") gives "id=7)".
     */
    public static StringBuilder B(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static String q(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String r(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String v(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String s(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Arrays.copyOf trims or pads args to count before formatting: count 1 with args {5, 6} and
     * "%d" gives "5".
     */
    public static String z(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkExpressionValueIsNotNull(result, message);
        return result;
    }

    public static void U(Object[] args, int count, String format, String message, TextView textView) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkExpressionValueIsNotNull(result, message);
        textView.setText(result);
    }

    /**
     * With a non-null root, inflate attaches the new view to root and returns root, not the
     * inflated view.
     */
    public static View X(Context context, int layout, ViewGroup root, String message) {
        View view = LayoutInflater.from(context).inflate(layout, root);
        Intrinsics.checkExpressionValueIsNotNull(view, message);
        return view;
    }

    /**
     * Only parent's context is used; root and attachToRoot decide whether the view is attached.
     */
    public static View Y(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static <T> PublishSubject<T> e(String message) {
        PublishSubject<T> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, message);
        return subject;
    }

    /**
     * Converts value in unit to pixels with the display density: COMPLEX_UNIT_DIP 8 at density 2.0
     * gives 16.
     */
    public static float b(Context context, String message, int unit, float value) {
        android.content.res.Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, message);
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    /**
     * Null-checks the view, then its context, before converting.
     */
    public static float m(View itemView, String viewMessage, String contextMessage, String resourcesMessage, int unit, float value) {
        Intrinsics.checkExpressionValueIsNotNull(itemView, viewMessage);
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, contextMessage);
        return b(context, resourcesMessage, unit, value);
    }

    /**
     * The text goes into textView; the toast shows view and is returned with duration set but not
     * yet shown.
     */
    public static Toast c(TextView textView, String message, CharSequence text, Context context, View view, int duration) {
        Intrinsics.checkExpressionValueIsNotNull(textView, message);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }

    /**
     * Takes the offsets as y then x, the reverse of setGravity's order, and shows the toast right
     * away.
     */
    public static void G(int yOffset, int xOffset, Toast toast, int gravity, int unused) {
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * The transaction comes back uncommitted, so the caller must commit it.
     */
    public static FragmentTransaction d(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, int opcmd) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        return transaction;
    }

    /**
     * Appends the absolute path of the app's cache folder to sb.
     */
    public static void K(Context context, String message, StringBuilder sb) {
        File cacheDir = context.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, message);
        sb.append(cacheDir.getAbsolutePath());
    }

    // Crashlytics: hand a write-non-fatal task to the controller's background worker
    public static void M(k3.i.b.q.e.k.h worker, java.util.concurrent.Callable<?> task) {
        worker.b(new k3.i.b.q.e.k.i(worker, task));
    }

    /**
     * LinkMovementMethod makes clickable spans in the text respond to taps.
     */
    public static void L(TextView textView, String message) {
        Intrinsics.checkExpressionValueIsNotNull(textView, message);
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * Shallow copy: changes to the returned list leave the source collection untouched.
     */
    public static <T> ArrayList<T> F(Collection<? extends T> list) {
        return new ArrayList<>(list);
    }
}

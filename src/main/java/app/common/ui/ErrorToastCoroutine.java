/*
 * Coroutine body that turns a Throwable into a short custom toast. ErrorToaster builds one with
 * the error, a theme flag and an offset; create copies those into a fresh instance for each run,
 * and invokeSuspend picks the message by error type and the layout and position by theme. Network
 * failures show the network-error string, ApiException its own display message, and any other
 * exception the unexpected-error string. The white theme sits near the bottom, shifted by the
 * offset; the black one is centered vertically.
 */
package app.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ApiException;

import io.venti.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.venti.presentation.common.VentiErrorToast$show$1", f = "VentiErrorToast.kt", l = {}, m = "invokeSuspend")
public final class ErrorToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // Set by create to the scope passed in; invokeSuspend doesn't read it.
    public kotlinx.coroutines.CoroutineScope scope;
    // Source of the Context used for inflating views, strings and resources.
    public final ErrorToaster toaster;
    public final Throwable error;
    // True picks toast_white at the bottom, false toast_black at the center.
    public final boolean useWhiteTheme;
    // Vertical offset in pixels, used only by the white-theme position.
    public final int offset;

    // completion is passed to the base class; the arity 2 matches the scope and continuation
    // arguments of Function2.
    public ErrorToastCoroutine(ErrorToaster toaster, Throwable error, boolean useWhiteTheme, int offset, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.toaster = toaster;
        this.error = error;
        this.useWhiteTheme = useWhiteTheme;
        this.offset = offset;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
        if (completion == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        }
        ErrorToastCoroutine coroutine = new ErrorToastCoroutine(this.toaster, this.error, this.useWhiteTheme, this.offset, completion);
        coroutine.scope = (kotlinx.coroutines.CoroutineScope) scope;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Called with the incoming result before any toast work; a throw from it leaves
            // through the outer catch.
            k3.k.b.c.f.d.a.A0(result);
            // Only exceptions are shown as a toast; any other throwable is passed on
            try {
                // Throwing the stored error lets the catch clauses route by type. A null error
                // throws NullPointerException here, which counts as an other exception and shows
                // the unexpected-error text.
                throw error;
            } catch (Exception e) {
                // Unknown host, socket timeout and failed connections all count as network errors.
                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException
                        || e instanceof ConnectException) {
                    if (useWhiteTheme) {
                        Context context = toaster.context;
                        String message = context.getString(R.string.network_error);
                        int offset = this.offset;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                            throw null;
                        }
                        // Inflated with no parent, since a toast's view isn't part of any layout
                        // tree.
                        View view = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_white, null)");
                        // Both layouts must contain a TextView with id toast_common_text for the
                        // text to be set.
                        TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        textView.setText(message);
                        // A Toast built with new and setView rather than makeText, so the custom
                        // layout replaces the default one.
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(view);
                        // The resources give the display metrics used to turn 30 dp into pixels.
                        Resources resources = context.getResources();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                        // 87 is bottom gravity filled horizontally; x is 30 dp turned into pixels
                        // and y is the offset. Example: at density 2.0, 30 dp gives 60 pixels, so
                        // this becomes setGravity(87, 60, offset).
                        toast.setGravity(87, (int) TypedValue.applyDimension(1, 30.0F, resources.getDisplayMetrics()), offset);
                        toast.show();
                    } else {
                        Context context = toaster.context;
                        // Same text as the white branch; only the layout and placement differ.
                        String message = context.getString(R.string.network_error);
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                            throw null;
                        }
                        View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_black, null)");
                        TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        textView.setText(message);
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(view);
                        // 23 is vertical centering filled horizontally, with no offsets, so the
                        // offset field has no effect in this theme.
                        toast.setGravity(23, 0, 0);
                        toast.show();
                    }
                } else if (e instanceof ApiException) {
                    if (useWhiteTheme) {
                        Context context = toaster.context;
                        String message = ((ApiException) e).displayMessage;
                        int offset = this.offset;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                            throw null;
                        }
                        View view = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_white, null)");
                        TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        // A null displayMessage just leaves the TextView empty.
                        textView.setText(message);
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(view);
                        Resources resources = context.getResources();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                        toast.setGravity(87, (int) TypedValue.applyDimension(1, 30.0F, resources.getDisplayMetrics()), offset);
                        toast.show();
                    } else {
                        Context context = toaster.context;
                        String message = ((ApiException) e).displayMessage;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                            throw null;
                        }
                        View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_black, null)");
                        TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        textView.setText(message);
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(view);
                        toast.setGravity(23, 0, 0);
                        toast.show();
                    }
                } else if (useWhiteTheme) {
                    Context context = toaster.context;
                    String message = context.getString(R.string.unexpected_error);
                    int offset = this.offset;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                        throw null;
                    }
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_white, null)");
                    TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                    Resources resources = context.getResources();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    toast.setGravity(87, (int) TypedValue.applyDimension(1, 30.0F, resources.getDisplayMetrics()), offset);
                    toast.show();
                } else {
                    Context context = toaster.context;
                    String message = context.getString(R.string.unexpected_error);
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "context");
                        throw null;
                    }
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…layout.toast_black, null)");
                    TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                    toast.setGravity(23, 0, 0);
                    toast.show();
                }
                // Unit is the coroutine's result; every exception branch above ends here.
                return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Anything leaving the inner block, including a non-Exception throwable and throws
            // from the call before it, is rethrown unchanged; rethrow never returns, and the throw
            // keyword only tells Java the block ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope o, kotlin.coroutines.Continuation<? super kotlin.Unit> o2) {
        // Always builds a fresh instance through create and runs it at once with Unit as the
        // result.
        return ((ErrorToastCoroutine) (Object) create(o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same object is thrown; callers see T as
        // RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}

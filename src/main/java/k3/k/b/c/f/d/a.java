/*
 * Collects unrelated static helpers: null checks, Kotlin collection, sequence, lazy, result and
 * coroutine helpers, a format-string conversion, a near-the-end test for a RecyclerView, a
 * notification page request, copying JSON into event properties, hit-testing and depth-first
 * search over view trees, two feed contract defaults, and copying a content Uri into a file. The
 * methods share no state, and most forward to one library call. Only o0 calls p0, and D and C each
 * recurse into themselves, so any method can be changed without touching the others.
 */
package k3.k.b.c.f.d;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A class where R8 merged unrelated static methods of the app and its libraries: each member is
 * written back from what its callers need.
 */
public final class a {

    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private a() {
    }

    // dagger.internal.Preconditions.checkNotNull
    public static <T> T k(T reference, String errorMessage) {
        // Returns the argument itself, so a caller can check and assign in one expression.
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static <T> T l(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference != null) {
            return reference;
        }
        // The message is formatted only on the failing path, so a non-null call never runs
        // String.format.
        throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArg));
    }

    // kotlin.collections.collectionSizeOrDefault
    public static <T> int o(Iterable<? extends T> iterable, int defaultSize) {
        // A Collection reports its exact size and any other Iterable gets defaultSize. For
        // example, o(setOf(1, 2), 10) is 2, while an Iterable that is not a Collection gives 10.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    // kotlin.collections.listOf(element)
    public static <T> List<T> U(T element) {
        // The list is fixed-size and immutable, so add or set on it throws
        // UnsupportedOperationException.
        List<T> list = Collections.singletonList(element);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    // kotlin.collections.listOf(vararg elements)
    public static <T> List<T> f(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    // kotlin.comparisons.compareValues
    public static <T extends Comparable<?>> int p(T a, T b) {
        // A null sorts before any non-null value, and two nulls compare equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    // kotlin.io.extension
    public static String H(File file) {
        // The text after the last dot of the file name, for example gz for a.tar.gz.
        return kotlin.io.FilesKt.getExtension(file);
    }

    // kotlin.LazyKt.lazy (guess from the one caller's shape: ImageCursorMapper)
    public static <T> kotlin.Lazy<T> w(kotlin.jvm.functions.Function0<? extends T> initializer) {
        // The initializer runs once, on the first read of value, and the default lazy mode
        // synchronizes that first run.
        return kotlin.LazyKt.lazy(initializer);
    }

    // kotlin.sequences.filter
    public static <T> Sequence<T> B(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        // Lazy: the predicate runs only as the resulting sequence is iterated.
        return kotlin.sequences.SequencesKt.filter((Sequence<T>) sequence, predicate);
    }

    // kotlin.sequences.firstOrNull
    public static <T> T F(Sequence<? extends T> sequence) {
        // Pulls at most one element, so after B only as many predicate calls run as it takes to
        // reach the first match; an empty sequence gives null.
        return kotlin.sequences.SequencesKt.firstOrNull((Sequence<T>) sequence);
    }

    // kotlin.ResultKt.throwOnFailure
    public static void A0(Object result) {
        // result is a Kotlin Result in its boxed form: a failure rethrows the exception it holds,
        // and any other value returns normally.
        kotlin.ResultKt.throwOnFailure(result);
    }

    // kotlinx.coroutines.CoroutineScope(context)
    public static CoroutineScope a(CoroutineContext context) {
        // When context holds no Job one is added, so the whole scope can be cancelled at once.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    // kotlinx.coroutines.launch with its defaults (mask bit 1: context, bit 2: start)
    public static Job S(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
                        int mask, Object unused) {
        // The mask bits follow Kotlin's default-argument mask. Mask 3 replaces both context and
        // start, and mask 0 keeps both as passed; unused is never read.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    // "%@" (the iOS placeholder in shared strings) to "%s"
    public static String r(String format) {
        // Every occurrence is replaced, so "%@ liked %@" becomes "%s liked %s" and is ready for
        // String.format.
        return format.replace("%@", "%s");
    }

    // SnsAuthModule.checkAvailability's default: the module can be used now
    public static io.reactivex.Single<Boolean> k0() {
        // Emits true once and completes; nothing is checked.
        return io.reactivex.Single.just(Boolean.TRUE);
    }

    // the list's last visible row is within five rows of the end of its adapter
    public static boolean Y(androidx.recyclerview.widget.RecyclerView recyclerView) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Any other layout manager, or a list with no adapter yet, never counts as near the end.
        if (!(layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) || adapter == null) {
            return false;
        }
        int last = ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // With 20 items the threshold is 15, so this is true once the last visible index reaches
        // 16. With an empty adapter the threshold is -5, so even NO_POSITION (-1) gives true.
        return last > adapter.getItemCount() - 5;
    }

    // NotiApi.notiList with its defaults (bit 1: fromSeq 0, bit 2: a page of 20 (guess))
    public static io.reactivex.Single<io.venti.data.Response<io.venti.data.noti.NotiListResp>> a0(app.cache.NotiApi api, long fromSeq, int size, int mask, Object unused) {
        // Each bit replaces only its own argument: mask 1 gives notiList(0, size), and mask 3
        // gives notiList(0, 20).
        return api.notiList((mask & 1) != 0 ? 0L : fromSeq, (mask & 2) != 0 ? 20 : size);
    }

    // AmplitudeEvent.setProperties default: copies every key of dataSet into the event's properties
    public static app.amplitude.event.AmplitudeEvent p0(app.amplitude.event.AmplitudeEvent event, org.json.JSONObject dataSet) {
        // Values go into the object that getEventProperties returns, and a key already present
        // there is overwritten by the value from dataSet.
        org.json.JSONObject properties = event.getEventProperties();
        java.util.Iterator<String> keys = dataSet.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                properties.put(key, dataSet.get(key));
            } catch (org.json.JSONException e) {
                // JSONException is checked, so it is rethrown unchecked and the method needs no
                // throws clause.
                throw new RuntimeException(e);
            }
        }
        return event;
    }

    // AmplitudeEvent.setProperties default for a JsonSource: its JSON goes through p0
    public static app.amplitude.event.AmplitudeEvent o0(app.amplitude.event.AmplitudeEvent event, app.event.json.JsonSource source) {
        // toJson builds the whole JSON object before any key is copied.
        return p0(event, source.toJson());
    }

    // The topmost descendant of group under the point (group coordinates) that matches, or null
    public static android.view.View D(android.view.ViewGroup group, float x, float y, Function1<android.view.View, Boolean> predicate) {
        // Children are tried from last to first because later children draw above earlier ones, so
        // the topmost hit wins.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            android.view.View child = group.getChildAt(i);
            // Moves the point into the child's coordinates. For example, x 50 with scrollX 10 and
            // child left 40 gives childX 20.
            float childX = x + group.getScrollX() - child.getLeft();
            float childY = y + group.getScrollY() - child.getTop();
            // Invisible or gone children are skipped, as are points outside the child's bounds;
            // the right and bottom edges count as outside.
            if (child.getVisibility() != android.view.View.VISIBLE || childX < 0 || childY < 0 || childX >= child.getWidth() || childY >= child.getHeight()) {
                continue;
            }
            // A matching child is returned before its own children are searched, so an outer match
            // hides any inner one.
            if (predicate.invoke(child)) {
                return child;
            }
            if (child instanceof android.view.ViewGroup) {
                android.view.View found = D((android.view.ViewGroup) child, childX, childY, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The first descendant of group, depth first, that matches, or null
    public static android.view.View C(android.view.ViewGroup group, Function1<android.view.View, Boolean> predicate) {
        // Children are visited in index order, each subtree in full before the next sibling.
        // Unlike D, position and visibility are ignored.
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (predicate.invoke(child)) {
                return child;
            }
            if (child instanceof android.view.ViewGroup) {
                android.view.View found = C((android.view.ViewGroup) child, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ContentFeedContract's default setSeqs (an interface default that R8 moved here): the feeds take
    // their cursors themselves; the contents the caller already holds (a content book's initial contents,
    // a grid's), when it passes some, are the feed's contents until it loads its own. An empty list is not
    // put: to the feed's observers it would say the feed loaded and has none.
    public static void M(app.content.page.ContentFeedContract contract, long[] seqs, app.content.page.ContentListArgs args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(seqs, "seqs");
        // A null args is allowed and then nothing is dispatched.
        if (args != null && !args.contents.isEmpty()) {
            contract.getContents().dispatchValue(args.contents);
        }
    }

    // ContentFeedContract's default selectContent: nothing to do unless a feed overrides it.
    public static void l0(app.content.page.ContentFeedContract contract, long contentId) {
    }

    // The cursor from the last entry of a sequence array (LongArray.last()).
    public static long E(long[] seqs) {
        // Throws NoSuchElementException for an empty array.
        return kotlin.collections.ArraysKt.last(seqs);
    }

    // Copies what a content Uri points at into a file, overwriting it.
    public static void s(android.content.Context context, android.net.Uri uri, File file) {
        // Both streams are closed when the block ends, even on failure, and FileOutputStream
        // truncates an existing file before writing.
        try (java.io.InputStream input = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream output = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read may fill only part of the buffer, so write uses its count. A 10000-byte source
            // is copied as 8192 and then 1808 bytes, and -1 ends the loop.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            // An IOException from opening or copying is rethrown unchecked, and the file may
            // already be partly written by then.
            throw new RuntimeException(e);
        }
    }
}

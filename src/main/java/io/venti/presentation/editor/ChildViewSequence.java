/*
 * Live, lazy sequence over a ViewGroup's children. The iterator calls getChildCount and getChildAt
 * at every step instead of taking a snapshot, so adding or removing children during iteration
 * shifts what comes next. remove deletes the child last returned and steps the index back, so the
 * next call returns the view that slid into its slot.
 */
package io.venti.presentation.editor;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The children of a view group in layout order, as a sequence (what androidx core-ktx's
 * ViewGroup.children gives; core-ktx is not among the build's libraries).
 */
public final class ChildViewSequence implements Sequence<View> {
    public final ViewGroup group;

    public ChildViewSequence(ViewGroup group) {
        this.group = group;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            // Index of the next child to return, starting at 0.
            private int index;

            @Override
            public boolean hasNext() {
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                // getChildAt returns null for an out-of-range index, which becomes
                // IndexOutOfBoundsException here.
                View child = group.getChildAt(index++);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                return child;
            }

            @Override
            public void remove() {
                // Example: after next returned child 2, index is 3; remove deletes the child at 2
                // and sets index to 2, so the former child 3 comes next.
                group.removeViewAt(--index);
            }
        };
    }
}

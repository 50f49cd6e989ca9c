/*
 * A source tab that inflates tab_source_item straight into itself. It shows selection only through
 * the title's alpha: 1.0 after activate and 0.5 after deactivate. setTitle replaces the title
 * text.
 */
package io.venti.presentation.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;

import io.venti.R;

import java.util.HashMap;

public final class MediaSourceTabView extends ConstraintLayout {

    public MediaSourceTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.tab_source_item, this, true);
    }

    public final void activate() {
        TextView textView = (TextView) this.findCachedViewById(ResourceIds.tab_title);
        textView.setAlpha(1.0f);
    }

    public final void deactivate() {
        TextView textView = (TextView) this.findCachedViewById(ResourceIds.tab_title);
        textView.setAlpha(0.5f);
    }

    public final void setTitle(String str) {
        TextView textView = (TextView) this.findCachedViewById(ResourceIds.tab_title);
        textView.setText(str);
    }

    public HashMap viewCache;


    /**
     * Caches findViewById results by id, so every title method reuses one TextView. A null result
     * is stored but reads as a miss, so that lookup repeats.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

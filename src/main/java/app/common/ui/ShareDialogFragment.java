/*
 * A bottom-sheet-style share dialog that builds its list of share targets from its arguments and
 * the device's country, then shows them in a horizontal RecyclerView. onActivityCreated reads the
 * share kind and picks either the content or the community option set. It then drops one messaging
 * target by country and optionally drops SAVE, and hands the result to a ShareAdapter. Taps on a
 * row go to the onOptionSelected callback through the adapter. findCachedView keeps a
 * per-view-hierarchy lookup cache that onDestroyView empties. newInstance writes the three
 * argument keys that onActivityCreated later reads back.
 */
package app.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.media.ImageItem;
import app.paging.GenericListAdapter;
import app.format.CountryDetector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The injected fields must be set before onActivityCreated runs, because that method throws when
 * requestManager or countryHelper is still null.
 */
public final class ShareDialogFragment extends dagger.android.support.DaggerDialogFragment {
    public static final ShareDialogFragment.Companion Companion = new ShareDialogFragment.Companion(null);
    /**
     * Lazily created map from view id to looked-up View; it is cleared in onDestroyView so views
     * from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;
    public com.bumptech.glide.RequestManager requestManager;
    public CountryDetector countryHelper;
    public ShareAdapter adapter;
    /**
     * Copied into the adapter when onActivityCreated builds it, so it must be assigned before
     * then; a later assignment does not reach the existing adapter.
     */
    public kotlin.jvm.functions.Function1<? super ShareTarget, kotlin.Unit> onOptionSelected;

    /**
     * Builds the option list in three filtering passes. For example, CONTENT outside Korea with
     * saving disabled starts from SAVE, LINK, FACEBOOK, KAKAO, WHATSAPP, drops KAKAO, then drops
     * SAVE, leaving LINK, FACEBOOK, WHATSAPP. It then wires the list, the cancel and backdrop
     * clicks, the optional preview image, the window flags and the entry animation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<ShareOptionItem> items;
        ShareTarget whatsapp = ShareTarget.WHATSAPP;
        ShareTarget kakao = ShareTarget.KAKAO;
        Serializable share;
        // With no arguments at all, share stays null and falls through to the "invalid share type"
        // exception below.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            share = arguments.getSerializable("key_share_type");
        } else {
            share = null;
        }
        // Only COMMUNITY and CONTENT are accepted; any other value, including a missing key,
        // throws before any view is touched.
        if (share != ContentKind.COMMUNITY) {
            if (share != ContentKind.CONTENT) {
                throw new RuntimeException("invalid share type");
            } else {
                CountryDetector detector = this.countryHelper;
                if (detector == null) {
                    // Throws when injection has not filled countryHelper; the throw null after it
                    // is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryHelper");
                    throw null;
                }
                // Depending on the country, either WhatsApp or KakaoTalk is left out
                if (detector.isKorea()) {
                    // Filtering always copies into a fresh ArrayList, so the list returned by
                    // getContentOptions is never modified.
                    Iterable<ShareOptionItem> options = this.getContentOptions();
                    items = new ArrayList<>();
                    for (ShareOptionItem it : options) {
                        if (it.option != whatsapp) {
                            items.add(it);
                        }
                    }
                } else {
                    Iterable<ShareOptionItem> options = this.getContentOptions();
                    items = new ArrayList<>();
                    for (ShareOptionItem it : options) {
                        if (it.option != kakao) {
                            items.add(it);
                        }
                    }
                }
            }
        } else {
            CountryDetector detector = this.countryHelper;
            if (detector == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryHelper");
                throw null;
            }

            // Same country rule as the content branch, applied to the four community options: in
            // Korea, LINK, FACEBOOK, KAKAO remain.
            if (detector.isKorea()) {
                Iterable<ShareOptionItem> options = this.getCommunityOptions();
                items = new ArrayList<>();
                for (ShareOptionItem it : options) {
                    if (it.option != whatsapp) {
                        items.add(it);
                    }
                }
            } else {
                Iterable<ShareOptionItem> options = this.getCommunityOptions();
                items = new ArrayList<>();
                for (ShareOptionItem it : options) {
                    if (it.option != kakao) {
                        items.add(it);
                    }
                }
            }
        }

        arguments = this.getArguments();
        // A missing arguments bundle means saving is not disabled. For COMMUNITY this pass changes
        // nothing, because that set has no SAVE entry.
        boolean hideSave = arguments != null ? arguments.getBoolean("key_disable_save") : false;
        if (hideSave) {
            List<ShareOptionItem> filtered = new ArrayList<>();
            Iterator<ShareOptionItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                ShareOptionItem it = iterator.next();
                if (it.option != ShareTarget.SAVE) {
                    filtered.add(it);
                }
            }

            items = filtered;
        }

        // The option list is fully built before this check, so a missing requestManager only fails
        // here, in the else branch.
        com.bumptech.glide.RequestManager manager = this.requestManager;
        if (manager != null) {
            (this.adapter = new ShareAdapter(manager, this.onOptionSelected)).setItems(items);

            RecyclerView recyclerView = (RecyclerView) this.findCachedView(ResourceIds.fr_share_option_rv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "fr_share_option_rv");
            // Orientation 0 with no reverse layout lays the options out in a single row.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));

            RecyclerView optionList = (RecyclerView) this.findCachedView(ResourceIds.fr_share_option_rv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(optionList, "fr_share_option_rv");
            optionList.setAdapter(this.adapter);

            ((ConstraintLayout) this.findCachedView(ResourceIds.fr_share_option_cancel)).setOnClickListener(new ShareOptionClickListener(this));
            // The image item is optional; when it is absent, the dialog keeps its layout
            // background and shows no preview.
            arguments = this.getArguments();
            ImageItem item;
            if (arguments != null) {
                item = (ImageItem) arguments.getParcelable("key_image_item");
            } else {
                item = null;
            }

            if (item != null) {
                ((ConstraintLayout) this.findCachedView(ResourceIds.fr_share_dialog)).setBackgroundColor((int) 4283519313L);
                com.bumptech.glide.RequestManager imageManager = this.requestManager;
                if (imageManager != null) {
                    // The item's uri is loaded by Glide straight into the preview ImageView.
                    imageManager.load(item.uri).into((ImageView) this.findCachedView(ResourceIds.fr_share_image));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                    throw null;
                }
            }

            ((ConstraintLayout) this.findCachedView(ResourceIds.fr_share_dialog)).setOnClickListener(new ShareCloseClickListener(this));
            // The window adjustments are skipped silently when the dialog or its window is not
            // available yet.
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "this");
                    View decorView = window.getDecorView();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "this.decorView");
                    decorView.setSystemUiVisibility(1024);
                    window.setStatusBarColor(0);
                }
            }

            // The slide-up animation runs on the option panel only, not on the whole dialog root.
            Animation animation = AnimationUtils.loadAnimation(this.requireContext(), io.venti.R.anim.slide_share_up);
            ((ConstraintLayout) this.findCachedView(ResourceIds.fr_share_option_layout)).startAnimation(animation);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestManager");
            throw null;
        }
    }

    /**
     * Returns the view for id from the cache, or looks it up under getView() and stores it. It
     * returns null before the view exists or after it is gone. A null lookup result is also
     * stored, but because a null entry reads back as a miss, the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            // The id is autoboxed as the map key, so each distinct id gets its own entry.
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The dialog style is fixed here, before any view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, io.venti.R.style.AppTheme_Dialog_Common_Animation);
    }

    /**
     * Community shares offer four targets in a fixed order: LINK, FACEBOOK, KAKAO, WHATSAPP. Each
     * pairs its target with a drawable id and a label from resources, so requireContext() throws
     * if the fragment is detached.
     */
    public final List<ShareOptionItem> getCommunityOptions() {
        ShareOptionItem[] options = new ShareOptionItem[4];
        String link = this.requireContext().getString(io.venti.R.string.share_link);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(link, "requireContext().getString(R.string.share_link)");
        options[0] = new ShareOptionItem(ShareTarget.LINK, 2131231007, link);
        String messenger = this.requireContext().getString(io.venti.R.string.share_messenger);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(messenger, "requireContext().getStri\u2026R.string.share_messenger)");
        options[1] = new ShareOptionItem(ShareTarget.FACEBOOK, 2131231005, messenger);
        String kakaotalk = this.requireContext().getString(io.venti.R.string.share_kakaotalk);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(kakaotalk, "requireContext().getStri\u2026R.string.share_kakaotalk)");
        options[2] = new ShareOptionItem(ShareTarget.KAKAO, 2131231006, kakaotalk);
        String whatsapp = this.requireContext().getString(io.venti.R.string.share_whatsapp);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(whatsapp, "requireContext().getStri\u2026(R.string.share_whatsapp)");
        options[3] = new ShareOptionItem(ShareTarget.WHATSAPP, 2131231009, whatsapp);
        // The array is wrapped as a fixed-size list, which is why callers build new lists instead
        // of removing from it.
        return kotlin.collections.ArraysKt.asList(options);
    }

    /**
     * Content shares add SAVE at the front of the community set, giving five entries in this
     * order.
     */
    public final List<ShareOptionItem> getContentOptions() {
        ShareOptionItem[] options = new ShareOptionItem[5];
        String save = this.requireContext().getString(io.venti.R.string.share_save);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(save, "requireContext().getString(R.string.share_save)");
        options[0] = new ShareOptionItem(ShareTarget.SAVE, 2131231008, save);
        String link = this.requireContext().getString(io.venti.R.string.share_link);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(link, "requireContext().getString(R.string.share_link)");
        options[1] = new ShareOptionItem(ShareTarget.LINK, 2131231007, link);
        String messenger = this.requireContext().getString(io.venti.R.string.share_messenger);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(messenger, "requireContext().getStri\u2026R.string.share_messenger)");
        options[2] = new ShareOptionItem(ShareTarget.FACEBOOK, 2131231005, messenger);
        String kakaotalk = this.requireContext().getString(io.venti.R.string.share_kakaotalk);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(kakaotalk, "requireContext().getStri\u2026R.string.share_kakaotalk)");
        options[3] = new ShareOptionItem(ShareTarget.KAKAO, 2131231006, kakaotalk);
        String whatsapp = this.requireContext().getString(io.venti.R.string.share_whatsapp);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(whatsapp, "requireContext().getStri\u2026(R.string.share_whatsapp)");
        options[4] = new ShareOptionItem(ShareTarget.WHATSAPP, 2131231009, whatsapp);
        return kotlin.collections.ArraysKt.asList(options);
    }

    /**
     * Inflates without attaching, because the dialog fragment attaches the returned root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }
        return inflater.inflate(io.venti.R.layout.fragment_share_dialog, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Emptying the cache here keeps findCachedView from returning views of the old hierarchy if a
     * new view is created later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /** ShareOptionHandler's name for {@link #dismiss}: the sheet was asked to close. */
    public void onCloseRequested() {
        dismiss();
    }

    /**
     * Adapter over ShareOptionItem rows that loads each row's icon with the shared Glide
     * RequestManager and reports taps as the row's ShareTarget.
     */
    public static final class ShareAdapter extends GenericListAdapter<ShareOptionItem, RecyclerView.ViewHolder> {
        public final com.bumptech.glide.RequestManager requestManager;
        public final kotlin.jvm.functions.Function1<ShareTarget, kotlin.Unit> onItemClick;

        public ShareAdapter(com.bumptech.glide.RequestManager requestManager, kotlin.jvm.functions.Function1<? super ShareTarget, kotlin.Unit> onItemClick) {
            super();
            if (requestManager == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "requestManager");
                throw null;
            }
            this.requestManager = requestManager;
            // The null check covers requestManager only; onItemClick may be null, and clicks are
            // then ignored.
            this.onItemClick = (kotlin.jvm.functions.Function1<ShareTarget, kotlin.Unit>) onItemClick;
        }

        /**
         * The cast is valid because onCreateViewHolder only ever creates ShareOptionViewHolder
         * instances.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "holder");
                throw null;
            }
            ShareOptionViewHolder viewHolder = (ShareOptionViewHolder) holder;
            com.bumptech.glide.RequestManager manager = this.requestManager;
            ShareOptionItem item = this.items.get(position);
            if (manager == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "requestManager");
                throw null;
            }
            if (item == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "shareOptionItem");
                throw null;
            }
            ((com.bumptech.glide.RequestBuilder) manager.load(item.coverId).circleCrop()).into(viewHolder.coverImage);
            TextView nameText = viewHolder.nameText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nameText, "tvName");
            nameText.setText(item.name);
            // The listener reads the item again at click time through the captured position and
            // passes only its option to the callback.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShareAdapter shareAdapter = ShareAdapter.this;
                    kotlin.jvm.functions.Function1<ShareTarget, kotlin.Unit> onClick = shareAdapter.onItemClick;
                    if (onClick != null) {
                        onClick.invoke(shareAdapter.items.get(position).option);
                    }
                }
            });
        }

        /**
         * Each row is inflated from the share-option layout, not attached, and wrapped in a new
         * holder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (parent == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "parent");
                throw null;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(io.venti.R.layout.viewholder_share_option, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new ShareOptionViewHolder(view);
        }
    }

    /**
     * Finds the cover image and name views once per holder, so binding does not search the row
     * again.
     */
    public static final class ShareOptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView nameText;

        public ShareOptionViewHolder(View itemView) {
            super(itemView);
            this.coverImage = (ImageView) itemView.findViewById(ResourceIds.vh_share_option_cover);
            this.nameText = (TextView) itemView.findViewById(ResourceIds.vh_share_option_name);
        }
    }

    /**
     * Immutable row model: the target to report on tap, the icon resource id and the visible
     * label.
     */
    public static final class ShareOptionItem {
        public final ShareTarget option;
        public final Integer coverId;
        public final String name;

        public ShareOptionItem(ShareTarget option, Integer coverId, String name) {
            this.option = option;
            this.coverId = coverId;
            this.name = name;
        }

        /**
         * Two items are equal when the option, coverId and name all match, each compared
         * null-aware, so two null fields count as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ShareOptionItem) {
                    ShareOptionItem item = (ShareOptionItem) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.option, item.option) && kotlin.jvm.internal.Intrinsics.areEqual(this.coverId, item.coverId) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, item.name)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Combines the three field hashes as (h(option) * 31 + h(coverId)) * 31 + h(name), with
         * each null field contributing 0. For example, all-null fields give 0.
         */
        @Override
        public int hashCode() {
            ShareTarget option = this.option;
            int result = (option != null ? option.hashCode() : 0) * 31;
            Integer coverId = this.coverId;
            result = (result + (coverId != null ? coverId.hashCode() : 0)) * 31;
            String name = this.name;
            return result + (name != null ? name.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ShareOptionItem(option=" + this.option + ", coverId=" + this.coverId + ", name=" + this.name + ")";
        }
    }

    /**
     * Holder for the static Companion instance; its constructor ignores the marker argument, and
     * the class has no other members.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * The dialog for a share of the given kind; the image item and the save switch are read in
     * onActivityCreated.
     */
    public static ShareDialogFragment newInstance(ImageItem imageItem, ContentKind shareType, boolean disableSave) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_image_item", imageItem);
        bundle.putSerializable("key_share_type", shareType);
        bundle.putBoolean("key_disable_save", disableSave);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Hosts the media source picker: a horizontal ViewPager2 of gallery, camera and YouTube search
 * pages built by MediaSourcePagerAdapter, under a row of MediaSourceTabView tabs that switch pages
 * when clicked. onViewCreated wires up the pager, the tabs and two streams. One stream takes
 * openFragmentLiveData from contentEditorViewModel; the other combines the camera view model's
 * visibility with tabSelectedSubject to dim the tabs. Views are fetched through
 * findViewByIdCached, whose cache is cleared when the view is destroyed or a close is requested.
 * Both view model fields must be assigned before onViewCreated, which dereferences them without a
 * null check.
 */
package io.venti.presentation.editor;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.format.AppLogger;
import app.common.ui.BaseFragment;
import app.camera.editor.CameraFragment;
import app.camera.editor.CommunityViewModel;
import app.camera.editor.CompletePairFunction;
import app.presentation.editor.GalleryFragment;
import app.camera.editor.MediaSourceFilter;
import app.camera.editor.MediaSourcePageChangeListener;
import app.camera.editor.MediaSourceSelectionHandler;
import app.camera.editor.PublishViewModel;
import app.camera.editor.TabDimConsumer;
import app.presentation.youtube.YoutubeSearchFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;

import io.venti.R;

import java.util.HashMap;
import java.util.List;

import unnamed.MediaPagerClickListener;

public final class MediaSourceBookFragment extends BaseFragment {
    /**
     * Tab selections feed the dimming stream. As a PublishSubject it replays nothing, so that
     * stream stays silent until a value is pushed after subscription.
     */
    public final PublishSubject<Integer> tabSelectedSubject;
    public PublishViewModel contentEditorViewModel;
    public CommunityViewModel cameraViewModel;
    public MediaSourcePagerAdapter pagerAdapter;
    /**
     * Kept so the dimming subscription can be disposed in onDestroyView.
     */
    private Disposable tabDimDisposable;

    /**
     * The list built in onViewCreated uses this order, so the page positions are GALLERY 0, CAMERA
     * 1 and YOUTUBE 2.
     */
    public enum SourceType {
        GALLERY, CAMERA, YOUTUBE
    }

    public MediaSourceBookFragment() {
        PublishSubject<Integer> subject = PublishSubject.create();
        tabSelectedSubject = subject;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_media_source_book, viewGroup, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Draw behind a transparent status bar
                window.clearFlags(67108864);
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added once
                // FLAG_TRANSLUCENT_STATUS (67108864) is cleared. This runs on every resume.
                window.addFlags(Integer.MIN_VALUE);
                View decorView = window.getDecorView();
                // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content is laid out under the
                // status bar.
                decorView.setSystemUiVisibility(1024);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        Context context = requireContext();
        List sourceTypes = k3.k.b.c.f.d.a.f(new SourceType[]{SourceType.GALLERY, SourceType.CAMERA, SourceType.YOUTUBE});
        Context resourcesContext = requireContext();
        Resources resources = resourcesContext.getResources();
        // Unit 1 is dip, so this is 45 dp in pixels, for example 135 px at density 3. The adapter
        // passes it to the gallery and camera pages.
        int applyDimension = (int) TypedValue.applyDimension(1, 45.0f, resources.getDisplayMetrics());
        this.pagerAdapter = new MediaSourcePagerAdapter(childFragmentManager, lifecycle, sourceTypes, context, applyDimension);
        // Each lookup goes through the view cache, so repeated calls with the same id cost one
        // findViewById.
        ViewPager2 viewPager2 = (ViewPager2) this.findViewByIdCached(ResourceIds.fr_media_source_book_pager);
        viewPager2.setAdapter(pagerAdapter);
        ViewPager2 pager = (ViewPager2) findViewByIdCached(ResourceIds.fr_media_source_book_pager);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        pager.setOrientation(0);
        ((ViewPager2) this.findViewByIdCached(ResourceIds.fr_media_source_book_pager)).registerOnPageChangeCallback(new MediaSourcePageChangeListener(this));
        // Open on the camera page
        ((ViewPager2) this.findViewByIdCached(ResourceIds.fr_media_source_book_pager)).setCurrentItem(1, false);
        // Each tab's click listener gets the page position of its source in sourceTypes: gallery
        // 0, camera 1 and YouTube 2.
        MediaSourceTabView mediaSourceTabView = (MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_gallery);
        String galleryTitle = this.getString(R.string.upload_gallery);
        mediaSourceTabView.setTitle(galleryTitle);
        ((MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_gallery)).setOnClickListener(new MediaPagerClickListener(0, this));
        MediaSourceTabView mediaSourceTabView2 = (MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_camera);
        String cameraTitle = this.getString(R.string.upload_camera);
        mediaSourceTabView2.setTitle(cameraTitle);
        ((MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_camera)).setOnClickListener(new MediaPagerClickListener(1, this));
        MediaSourceTabView mediaSourceTabView3 = (MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_youtube);
        String youtubeTitle = this.getString(R.string.upload_youtube);
        mediaSourceTabView3.setTitle(youtubeTitle);
        ImageView imageView = (ImageView) mediaSourceTabView3.findCachedViewById(ResourceIds.tab_new);
        // 0 is View.VISIBLE, so the YouTube tab shows its tab_new badge.
        imageView.setVisibility(0);
        ((MediaSourceTabView) this.findViewByIdCached(ResourceIds.fr_media_source_youtube)).setOnClickListener(new MediaPagerClickListener(2, this));
        PublishViewModel publishViewModel = this.contentEditorViewModel;
        // Only events that pass MediaSourceFilter reach MediaSourceSelectionHandler.
        publishViewModel.openFragmentLiveData.toObservable(this).filter(MediaSourceFilter.instance).doOnNext(new MediaSourceSelectionHandler<>(this)).subscribe();
        CommunityViewModel communityViewModel = this.cameraViewModel;
        // combineLatest emits once both the camera visibility subject and tabSelectedSubject have
        // emitted, then again on each new value from either. CompletePairFunction pairs the two
        // values, and TabDimConsumer handles each pair on the main thread.
        tabDimDisposable = Observable.combineLatest(communityViewModel.visibleSubject, tabSelectedSubject, CompletePairFunction.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new TabDimConsumer<>(this)).subscribe();
    }

    @Override
    public void onCloseRequested() {
        // Dropping the cached views makes the next lookup search the current view again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache;


    /**
     * Returns null while the fragment has no view. A lookup miss is stored too, but a stored null
     * reads as a miss, so that id is searched again next time.
     */
    public View findViewByIdCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before the cache is cleared. Nulling the field means a later onDestroyView
        // skips the dispose.
        if (tabDimDisposable != null) {
            tabDimDisposable.dispose();
            tabDimDisposable = null;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates one page fragment for each entry in sourceTypes, matching by position.
     */
    public static final class MediaSourcePagerAdapter extends FragmentStateAdapter {
        public final int marginBottom;
        public final List<SourceType> sourceTypes;

        public MediaSourcePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends SourceType> list, Context context, int i) {
            super(fragmentManager, lifecycle);
            this.sourceTypes = (List<SourceType>) list;
            this.marginBottom = i;
        }

        @Override
        public Fragment createFragment(int i) {
            Fragment fragment;
            // GALLERY and CAMERA receive the same 45 dp pixel value under different argument keys;
            // YOUTUBE receives no arguments.
            switch (this.sourceTypes.get(i)) {
                case GALLERY: {
                    int assignedHeight = this.marginBottom;
                    AppLogger.log("marginBottom: " + assignedHeight);
                    fragment = new GalleryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_assigned_height", assignedHeight);
                    fragment.setArguments(bundle);
                    break;
                }
                case CAMERA: {
                    int marginBottom = this.marginBottom;
                    fragment = new CameraFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_margin_bottom", marginBottom);
                    fragment.setArguments(bundle);
                    break;
                }
                case YOUTUBE:
                    fragment = new YoutubeSearchFragment();
                    break;
                default:
                    // Keeps fragment definitely assigned for the compiler; each of the three
                    // SourceType values has its own case.
                    throw new NoWhenBranchMatchedException();
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count follows the list, which is three here.
            return this.sourceTypes.size();
        }
    }

    public enum EditorType {
        EFFECT_EDITOR, CONTENT_EDITOR, YOUTUBE_EDITOR, NONE
    }
}

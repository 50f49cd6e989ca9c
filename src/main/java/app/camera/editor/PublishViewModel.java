/*
 * Holds the post editor's publish state and runs its publish, edit and community-join requests as
 * RxJava chains whose subscriptions all go into one CompositeDisposable, disposed in onCleared. A
 * new video post runs EffectsToVideoCallable on the source, writes a gif with GifWriteTask and a
 * cover with VideoThumbnailSaver, uploads the session's mp4, gif and jpeg paths, deletes those
 * local files, then creates the content from the returned upload paths. An edit only sends a new
 * description, and a YouTube post creates content directly. Progress, loading, errors and results
 * reach the UI through SafeLiveData fields, while joins update the community lists and push a
 * fresh CommunityChooserState.
 */
package app.camera.editor;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Size;

import androidx.lifecycle.AndroidViewModel;
import app.media.VideoItem;
import app.community.CommunityRepository2;
import app.content.ContentRepository;
import app.content.ContentType;
import app.core.data.web.FileRepository;
import app.monitor.MonitorDependencies;
import app.upload.UploadManager;
import app.effect.listener.EffectProgressListener;
import video.transcode.effect.AppliedEffect;
import video.transcode.effect.EffectKey;
import video.transcode.effect.EffectResult;
import video.transcode.effect.TimeRangeEffect;
import app.event.content.ContentEndType;
import app.format.AppLogger;
import app.lifecycle.SafeLiveData;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentEditReq;
import io.venti.data.content.ContentMeta;
import io.venti.data.content.YoutubeContentInfo;
import app.presentation.youtube.YoutubeItem;
import io.venti.data.upload.UploadFileResult;
import io.venti.presentation.editor.MediaSourceBookFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class PublishViewModel extends AndroidViewModel {
    /**
     * One effect per EffectKey: putting a second effect under the same key replaces the first.
     * publishYoutube reads the TRIM entry and casts it to TimeRangeEffect.
     */
    public final HashMap<EffectKey, AppliedEffect> appliedEffects;
    /**
     * show and hide write into this one map and dispatch the same map object each time, so
     * observers get every type ever shown or hidden, each with its latest flag, not just the one
     * that changed.
     */
    public final HashMap<EditorFragmentType, Boolean> fragmentVisibility;
    /**
     * Every request method adds its subscription here; onCleared disposes them all, cancelling
     * work still running.
     */
    public final CompositeDisposable disposables;
    /**
     * With false and a non-null editingContent, publishContent edits the description instead of
     * creating a post. setIsNewContent keeps isUpload equal to it; a direct write to this public
     * field does not.
     */
    public boolean isNewContent;
    /**
     * The communities offered in the chooser; null until assigned. A join handled by
     * CommunityJoinConsumer mode 1 replaces it with a copy that no longer holds the joined id.
     */
    public List<CommunityMeta> communities;
    public ContentEndType contentCategory;
    /**
     * Names the session's output files; see jpegPath, gifPath and mp4Path.
     */
    public final String sessionId;
    /**
     * The repositories are public and not assigned in this class; contentRepository must be set
     * before publishing and communityRepository before loadCommunity.
     */
    public UploadManager uploadRepository;
    public ContentRepository contentRepository;
    public MonitorDependencies assetRepository;
    public CommunityRepository2 communityRepository;
    public FileRepository fileRepository;
    /**
     * loadCommunity appends each community a join returns, so joining the same id twice adds it
     * twice.
     */
    public final ArrayList<CommunityMeta> fetchedCommunities;
    /** The name the content editor's analytics read the communities joined in this session by. */
    public final ArrayList<CommunityMeta> newlyJoinedCommunities;
    /** Whether this session creates a post (the editor's analytics name for isNewContent). */
    public boolean isUpload = true;
    /** The channel the editor was opened from, as the analytics read it (set with contentCategory). */
    public ContentEndType referrerChannel = ContentEndType.OTHERS;
    /**
     * Offered first in the chooser through getSelectedCommunityItem; CommunityJoinConsumer mode 0
     * marks it joined, appends it to joinedCommunities and clears it when the joined id equals
     * pendingCommunityId.
     */
    public CommunityMeta pendingCommunity;
    public long pendingCommunityId;
    /**
     * Written only through setSelectedCommunity; getSelectedCommunityId turns null into 0, which
     * the create calls then send as the community id.
     */
    public CommunityMeta selectedCommunity;
    /**
     * Each join replaces this with a new list (old entries, then the joined one) instead of
     * changing the old list in place.
     */
    public List<CommunityMeta> joinedCommunities;
    public ContentMeta editingContent;
    /**
     * Set by the create pipeline right after EffectsToVideoCallable succeeds; the final
     * createContent step reads its duration and fails the chain instead of creating the post while
     * it is null.
     */
    public EffectResult videoResult;
    /**
     * Receives a new CommunityChooserState after each selection and after each join that changes
     * the lists.
     */
    public final SafeLiveData<CommunityChooserState> stateLiveData;
    public final SafeLiveData<CommunityMeta> selectedCommunityLiveData = new SafeLiveData<>();
    public final SafeLiveData<Pair<MediaSourceBookFragment.EditorType, Bundle>> openFragmentLiveData;
    /**
     * Set to true when a publish or edit chain is subscribed (LoadingConsumer) and back to false
     * on either success or error (doOnEvent); it stays null until the first request.
     */
    public final SafeLiveData<Boolean> isUploading;
    /**
     * Carries a ProgressType with an int value; the effect and gif listeners send percentages
     * truncated to whole numbers, the upload listener its raw count.
     */
    public final SafeLiveData<ProgressUpdate> progressLiveData;
    public final SafeLiveData<HashMap<EditorFragmentType, Boolean>> fragmentVisibilityLiveData;
    /**
     * Gets failures from publishing, editing and joining, and the missing-source error of
     * publishContent.
     */
    public final SafeLiveData<Throwable> errorLiveData;
    public final SafeLiveData<ContentMeta> contentLiveData;
    public final SafeLiveData<Boolean> loadingState;
    public final SafeLiveData<Boolean> savingState;
    public final SafeLiveData<String> messageLiveData;
    /**
     * Emits every community a join returns, in the order the joins succeed; a PublishSubject does
     * not replay, so a subscriber added later misses earlier ones.
     */
    public final PublishSubject<CommunityMeta> communitySubject;
    public final SafeLiveData<Boolean> readyLiveData;
    /**
     * The three listeners all feed progressLiveData, each with its own ProgressType tag.
     */
    public final EffectProgressListener effectProgressListener;
    public final GifProgressListener gifProgressListener;
    public final UploadManager.UploadListener uploadProgressListener;

    public PublishViewModel(Application application) {
        super(application);
        contentLiveData = new SafeLiveData<>();
        loadingState = new SafeLiveData<>();
        savingState = new SafeLiveData<>();
        stateLiveData = new SafeLiveData<>();
        openFragmentLiveData = new SafeLiveData<>();
        isUploading = new SafeLiveData<>();
        progressLiveData = new SafeLiveData<>();
        fragmentVisibilityLiveData = new SafeLiveData<>();
        errorLiveData = new SafeLiveData<>();
        messageLiveData = new SafeLiveData<>();
        final PublishSubject<CommunityMeta> publishSubject = PublishSubject.create();
        communitySubject = publishSubject;
        fetchedCommunities = new ArrayList<>();
        // Both fields refer to the same list object, so a community loadCommunity appends shows up
        // under either name.
        newlyJoinedCommunities = fetchedCommunities;
        readyLiveData = new SafeLiveData<>();
        // Milliseconds at construction, as decimal text; fixed for this view model's life, so
        // every publish from it reuses the same three file names.
        sessionId = String.valueOf(System.currentTimeMillis());
        appliedEffects = new HashMap<>();
        fragmentVisibility = new HashMap<>();
        disposables = new CompositeDisposable();
        isNewContent = true;
        contentCategory = ContentEndType.OTHERS;
        effectProgressListener = new EffectProgressListener() {
            @Override
            public void onVideoProgress(float progress) {
                AppLogger.log("video progress: " + progress * 100);
            }

            @Override
            public void onTotalProgress(float progress) {
                // The listener reports a fraction: 0.425 becomes 42.5, logged as is and dispatched
                // as 42 once the int cast drops the decimals.
                float percent = progress * 100;
                AppLogger.log("total progress: " + percent);
                // Only total progress reaches the UI; the video and audio callbacks just log.
                PublishViewModel.this.progressLiveData.dispatchValue(new ProgressUpdate(ProgressType.MAKE_VIDEO, (int) percent));
            }

            @Override
            public void onAudioProgress(float progress) {
                AppLogger.log("audio progress: " + progress * 100);
            }
        };
        gifProgressListener = new GifProgressListener();
        uploadProgressListener = new UploadManager.UploadListener() {
            @Override
            public void onProgress(long progress) {
                AppLogger.log("upload progress: " + progress);
                // Unlike the other listeners this value is not multiplied by 100; it is passed on
                // as UploadManager reports it, narrowed from long to int.
                PublishViewModel.this.progressLiveData.dispatchValue(new ProgressUpdate(ProgressType.UPLOAD_FILES, (int) progress));
            }

            @Override
            public void onComplete() {}
        };
    }

    /**
     * Resolves to <cache>/venti_effect/<sessionId>.jpeg; static and taking the view model so the
     * pipeline's helper classes can build the same path.
     */
    public static final String jpegPath(PublishViewModel viewModel) {
        return viewModel.getEffectDirectory() + File.separator + viewModel.sessionId + ".jpeg";
    }

    /** VideoThumbnailSaver's name for {@link #jpegPath}: the cover image is the jpeg. */
    public static final String getCoverPath(PublishViewModel viewModel) {
        return jpegPath(viewModel);
    }

    /**
     * Same directory and stem as jpegPath, with a .gif extension.
     */
    public static final String gifPath(PublishViewModel viewModel) {
        return viewModel.getEffectDirectory() + File.separator + viewModel.sessionId + ".gif";
    }

    /** GifWriteTask's name for {@link #gifPath}. */
    public static final String getGifPath(PublishViewModel viewModel) {
        return gifPath(viewModel);
    }

    /**
     * The upload step lists this path first, before the gif and jpeg, and the success step deletes
     * it along with the other two.
     */
    public static final String mp4Path(PublishViewModel viewModel) {
        return viewModel.getEffectDirectory() + File.separator + viewModel.sessionId + ".mp4";
    }

    public static final void setSelectedCommunity(PublishViewModel viewModel, CommunityMeta community) {
        viewModel.selectedCommunity = community;
        // A null clears the field and getSelectedCommunityId falls back to 0, but
        // selectedCommunityLiveData is not told and keeps its last value.
        if (community != null) {
            viewModel.selectedCommunityLiveData.dispatchValue(community);
        }
    }

    /** The community of the post being edited, as CommunityInfoConsumer sets it: the selection. */
    public static final void setCommunity(PublishViewModel viewModel, CommunityMeta community) {
        setSelectedCommunity(viewModel, community);
    }

    // Scales so the shorter side equals maxDimension; the longer side is capped at 16:9.
    public static final Size fitSize(PublishViewModel viewModel, int width, int height, int maxDimension) {
        Size actualSize;
        // If either side is already below maxDimension the size is kept, even when the other side
        // is larger: 300x2000 at 360 stays 300x2000.
        if (width < maxDimension || height < maxDimension) {
            actualSize = new Size(width, height);
        } else {
            // Integer math throughout: 1920x1080 at 360 gives min 1080 and scaled 1920*360/1080 =
            // 640 by 360.
            final int min = Math.min(width, height);
            final int scaledWidth = width * maxDimension / min;
            final int scaledHeight = height * maxDimension / min;
            int newWidth;
            int newHeight;
            // Landscape caps the width at 16/9 of the new height: 3000x1000 at 360 scales to
            // 1080x360, then min(1080, 360*16/9 = 640) gives 640x360. A square takes the else
            // branch: 1000x1000 gives 360x360.
            if (width > height) {
                newWidth = Math.min(scaledWidth, scaledHeight * 16 / 9);
                newHeight = scaledHeight;
            } else {
                newWidth = scaledWidth;
                newHeight = Math.min(scaledHeight, scaledWidth * 16 / 9);
            }
            actualSize = new Size(newWidth, newHeight);
        }
        return actualSize;
    }

    @Override
    public void onCleared() {
        // Cancels every chain added to disposables, so a chain cancelled here does not reach its
        // doOnEvent that sets isUploading back to false.
        this.disposables.dispose();
    }

    public final void setIsNewContent(boolean isNewContent) {
        this.isNewContent = isNewContent;
        this.isUpload = isNewContent;
    }

    public final void setEditorContentMeta(ContentMeta content) {
        // Used by publishContent only while isNewContent is false; the edit step updates this
        // object's description in place once the server accepts it.
        this.editingContent = content;
    }

    public final ContentMeta getEditingContent() {
        return this.editingContent;
    }

    /**
     * The community the editor was opened from: the chooser looks it up and offers it first.
     */
    public final void setCommunityId(long communityId) {
        // Only compared with the id passed to loadCommunity: CommunityJoinConsumer mode 0 acts on
        // pendingCommunity only when the two are equal.
        this.pendingCommunityId = communityId;
    }

    public final void setContentCategory(ContentEndType contentCategory) {
        // referrerChannel mirrors the category only when it is set through this method.
        this.contentCategory = contentCategory;
        this.referrerChannel = contentCategory;
    }

    public final void showEditorFragment(EditorFragmentType editorFragmentType) {
        // Stores true for this type and sends the whole map, not just this entry.
        this.fragmentVisibility.put(editorFragmentType, true);
        this.fragmentVisibilityLiveData.dispatchValue(this.fragmentVisibility);
    }

    public final void hideEditorFragment(EditorFragmentType editorFragmentType) {
        this.fragmentVisibility.put(editorFragmentType, false);
        this.fragmentVisibilityLiveData.dispatchValue(this.fragmentVisibility);
    }

    /**
     * Returns a new list of the map's values in HashMap iteration order, which is not the order
     * the effects were applied.
     */
    public final List<AppliedEffect> getAppliedEffects() {
        Collection<AppliedEffect> effects = this.appliedEffects.values();
        return CollectionsKt.toList(effects);
    }

    public final String getEffectDirectory() {
        // Builds <cacheDir>/venti_effect as a string only; nothing here creates the directory.
        StringBuilder sb = new StringBuilder();
        Context applicationContext = getApplication();
        sb.append(String.valueOf(applicationContext.getCacheDir().getPath()));
        sb.append(File.separator);
        sb.append("venti_effect");
        return sb.toString();
    }

    public final void publishContent(final String description, final VideoItem source, final Bitmap coverImage) {
        // An edit needs isNewContent false and a non-null editingContent; if editingContent is
        // null the call falls through to the create path and needs source.
        boolean isNewContent = this.isNewContent;
        if (!isNewContent) {
            final ContentMeta editingContent = this.editingContent;
            if (editingContent != null) {
                final CompositeDisposable disposables = this.disposables;
                final ContentRepository contentRepository = this.contentRepository;
                final long contentId = editingContent.getContentId();
                // firstOrError turns the API stream into a Single of its first item, failing if
                // the stream ends without one.
                final Single editRequest = contentRepository.getContentApi().editContent(new ContentEditReq(contentId, description)).firstOrError();
                // Mode 1 of LoadingConsumer sets isUploading to true once the request is
                // subscribed; the Disposable it receives is not used.
                final LoadingConsumer<Disposable> loadingConsumer = new LoadingConsumer<>(1, this);
                final Single withLoading = editRequest.doOnSubscribe(loadingConsumer);
                // doOnEvent fires on success and on error alike, so isUploading returns to false
                // whatever the outcome.
                final Single withFinish = withLoading.doOnEvent(new BiConsumer() {
                    @Override
                    public void accept(final Object o, final Object t) {
                        PublishViewModel.this.isUploading.dispatchValue(false);
                    }
                });
                final Consumer consumer = new Consumer() {
                    @Override
                    public final void accept(final Object obj) {
                        // The local copy changes only after the edit succeeds, and editingContent
                        // is dispatched again so observers read the new description.
                        final ContentMeta content = PublishViewModel.this.editingContent;
                        if (content != null) {
                            content.setDescription(description);
                            final PublishViewModel viewModel = PublishViewModel.this;
                            viewModel.contentLiveData.dispatchValue(viewModel.editingContent);
                        }
                    }
                };
                final ErrorConsumer<Object> errorConsumer = new ErrorConsumer<>(1, this);
                final Single request = withFinish.doOnSuccess(consumer).doOnError(errorConsumer);
                // Unlike the create chain this one has no subscribeOn, so subscription happens on
                // the calling thread.
                disposables.add(request.subscribe());
                return;
            }
        }
        // With no source video, and no edit to make, the error is dispatched at once and
        // isUploading is left unchanged.
        if (source != null) {
            final CompositeDisposable disposables2 = this.disposables;
            // The chain starts here; subscribeOn(io) at the end makes this callable run on an io
            // thread, and each later fromCallable is subscribed on the thread that emitted before
            // it.
            final Callable<EffectResult> callable = new EffectsToVideoCallable<>(this, source, null);
            final Single single = Single.fromCallable(callable)
                    .doOnError(EffectsToVideoErrorHandler.INSTANCE);
            // Kept on the view model because each following step receives only the previous step's
            // value, yet createContent needs this result's duration.
            disposables2.add(single.doOnSuccess(new Consumer() {
                        @Override
                        public void accept(final Object obj) {
                            PublishViewModel.this.videoResult = (EffectResult) obj;
                        }
                    })
                    .flatMap(new Function() {
                        @Override
                        public Object apply(final Object obj) {
                            final EffectResult result = (EffectResult) obj;
                            Math.min(1000L, result.metadata.duration);
                            // The gif is sized with a 360 cap: a 1920x1080 source gives 640x360, a
                            // 1080x1920 one gives 360x640.
                            final Size fitSize = fitSize(PublishViewModel.this, source.resizedWidth, source.resizedHeight, 360);
                            final PublishViewModel viewModel = PublishViewModel.this;
                            final String videoPath = result.videoPath;
                            final List frames = result.frames;
                            final int width = fitSize.getWidth();
                            final int height = fitSize.getHeight();
                            // The next step casts this Single's value to a String and hands it to
                            // VideoThumbnailSaver as the video path.
                            return Single.fromCallable(new GifWriteTask<>(viewModel, frames, width, height, videoPath)).doOnError(BoomerangGifErrorHandler.instance);
                        }
                    })
                    .flatMap(new Function() {
                        @Override
                        public Object apply(final Object obj) {
                            final String videoPath = (String) obj;
                            final PublishViewModel viewModel = PublishViewModel.this;
                            // The value of this cover step is ignored: the upload step below
                            // builds its own path list.
                            return Single.fromCallable(new VideoThumbnailSaver<>(viewModel, videoPath)).doOnError(CoverErrorHandler.instance);
                        }
                    })
                    .flatMap(new SessionRequest(this) {
                        @Override
                        public Object apply(final Object obj) {
                            final PublishViewModel viewModel = PublishViewModel.this;
                            // The upload list comes from the session names, not from what the
                            // previous steps returned, in the order mp4, gif, jpeg.
                            final List paths = CollectionsKt.listOf(new String[] { mp4Path(viewModel), gifPath(PublishViewModel.this), jpegPath(PublishViewModel.this) });
                            final UploadManager.UploadListener uploadListener = PublishViewModel.this.uploadProgressListener;
                            // UploadFilesMapper gets uploadProgressListener, so UPLOAD_FILES
                            // progress is sent while the files go up; UploadResultMapper receives
                            // this SessionRequest as its owner.
                            final Single upload = Single.fromCallable((Callable) new ExistingFilesCallable<>(paths))
                                    .flatMap(new UploadFilesMapper<>(viewModel, uploadListener))
                                    .doOnError(UploadErrorLogger.INSTANCE);
                            return upload.map(new UploadResultMapper<>(this));
                        }
                    })
                    .doOnSuccess(new Consumer() {
                        @Override
                        public void accept(final Object obj) {
                            // Runs only after the uploads succeed, so after an earlier failure the
                            // session's files stay in the effect directory; each delete is skipped
                            // when its file is absent.
                            final String mp4Path = mp4Path(PublishViewModel.this);
                            final File file = new File(mp4Path);
                            if (file.exists()) {
                                file.delete();
                            }
                            final String gifPath = gifPath(PublishViewModel.this);
                            final File file2 = new File(gifPath);
                            if (file2.exists()) {
                                file2.delete();
                            }
                            final String jpegPath = jpegPath(PublishViewModel.this);
                            final File file3 = new File(jpegPath);
                            if (file3.exists()) {
                                file3.delete();
                            }
                        }
                    })
                    .doOnSuccess(ResultLogger.logger)
                    .flatMap(new Function() {
                        @Override
                        public Object apply(final Object obj) {
                            // The value is a HashMap keyed by UploadKind; a kind with no entry
                            // gives a null path here.
                            final HashMap hashMap = (HashMap) obj;
                            final UploadFileResult imageResult = (UploadFileResult) hashMap.get(UploadKind.IMAGE);
                            final String uploadPath = (imageResult != null) ? imageResult.getUploadPath() : null;
                            final UploadFileResult gifResult = (UploadFileResult) hashMap.get(UploadKind.GIF);
                            final String uploadPath2 = (gifResult != null) ? gifResult.getUploadPath() : null;
                            final UploadFileResult videoFileResult = (UploadFileResult) hashMap.get(UploadKind.VIDEO);
                            final String uploadPath3 = (videoFileResult != null) ? videoFileResult.getUploadPath() : null;
                            // The post's display size uses a 720 cap: 1920x1080 gives 1280x720,
                            // 4000x3000 gives 960x720, while a 640x480 source is below 720 and is
                            // sent unchanged.
                            final Size fitSize = fitSize(PublishViewModel.this, source.resizedWidth, source.resizedHeight, 720);
                            // All three paths and videoResult must be present; otherwise the chain
                            // fails with IllegalStateException, which reaches errorLiveData
                            // through ErrorConsumer mode 0.
                            if (uploadPath != null && uploadPath2 != null && uploadPath3 != null && (PublishViewModel.this.videoResult != null)) {
                                final ContentRepository contentRepository = PublishViewModel.this.contentRepository;
                                // Arguments in order: community id (0 with no selection), cover,
                                // gif and video paths, text, duration, NORMAL type, fitted size,
                                // source size, and null for YouTube info.
                                return contentRepository.createContent(PublishViewModel.this.getSelectedCommunityId(), uploadPath, uploadPath2, uploadPath3, description, PublishViewModel.this.videoResult.metadata.duration, ContentType.NORMAL.value, fitSize.getWidth(), fitSize.getHeight(), source.resizedWidth, source.resizedHeight, null).firstOrError();
                            }
                            return Single.error(new IllegalStateException("failed to upload certain file!"));
                        }
                    })
                    .doOnSubscribe(new LoadingConsumer<>(0, this))
                    .doOnEvent(new BiConsumer() {
                        @Override
                        public void accept(final Object contentMeta, final Object t) {
                            PublishViewModel.this.isUploading.dispatchValue(false);
                        }
                    })
                    .doOnSuccess(new Consumer() {
                        @Override
                        public void accept(final Object contentMeta) {
                            PublishViewModel.this.contentLiveData.dispatchValue((ContentMeta) contentMeta);
                        }
                    })
                    .doOnError(new ErrorConsumer<>(0, this))
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        }
        else {
            this.errorLiveData.dispatchValue(new IllegalStateException("Unable to find video file!"));
        }
    }

    /** Frames the effect editor keeps of the video it shows; dropped when it closes. */
    public final List<Bitmap> cachedFrames = new ArrayList<>();

    /**
     * The encoding error dialog's confirm: uploads the failed post's video, then reports its upload
     * path to the monitor API.
     */
    public final void reportEncodingError() {
        final VideoItem video = this.sourceVideo;
        // An edited post has no video: its failures show the same dialog, with nothing to report.
        if (video != null) {
            // Wraps the source path in a File, uploads it through VideoFileUploadMapper and passes
            // the result to UploadPathMonitorMapper along with the video; it runs on an io thread
            // and is added to disposables.
            this.disposables.add(Single.just(new File(video.path)).flatMap(new VideoFileUploadMapper<>(this))
                    .flatMap(new UploadPathMonitorMapper<>(this, video)).subscribeOn(Schedulers.io()).subscribe());
        }
    }

    /** The gallery or camera video the content editor shows; what a new post publishes. */
    public VideoItem sourceVideo;

    /** True while a publish or an edit is on its way, so the editor does not close mid-upload. */
    public final boolean getUploading() {
        // Null before the first request counts as false.
        return Boolean.TRUE.equals(this.isUploading.getValue());
    }

    /** The YouTube video the YouTube editor attached; what a new YouTube post publishes. */
    public YoutubeItem sourceYoutube;

    /**
     * The content editor's upload button: publishes the written text with the video the editor shows (the
     * attached YouTube video for a YOUTUBE source), or, when editing, sends the new text for the post.
     */
    public final void upload(MediaSource mediaSource) {
        // All three conditions must hold; otherwise even a YOUTUBE source goes to publishContent,
        // which then needs sourceVideo or, when editing, editingContent.
        if (mediaSource == MediaSource.YOUTUBE && this.isNewContent && this.sourceYoutube != null) {
            // The post text is whatever messageLiveData holds at the moment of the call.
            publishYoutube(this.messageLiveData.getValue(), this.sourceYoutube);
            return;
        }
        publishContent(this.messageLiveData.getValue(), this.sourceVideo, null);
    }

    /**
     * Creates a YouTube post: nothing is rendered or uploaded, the post names the video by its id (its cover is
     * the video's thumbnail) and plays the trim the YouTube editor stored, in whole seconds.
     */
    public final void publishYoutube(final String description, final YoutubeItem item) {
        // Read when publishYoutube is called, not when the request runs; the TRIM entry must exist
        // and be a TimeRangeEffect.
        final TimeRangeEffect trim = (TimeRangeEffect) this.appliedEffects.get(EffectKey.TRIM);
        // Times are milliseconds: a trim from 1500 to 12999 sends a duration of 11499 and
        // YoutubeContentInfo(1, 12), since integer division drops the fractions. Single.defer
        // delays the createContent call until subscription on the io thread.
        final Single<ContentMeta> request = Single.defer(() -> this.contentRepository.createContent(getSelectedCommunityId(), item.thumbnailUrl, null,
                item.videoId, description, trim.endMillis - trim.startMillis, ContentType.YOUTUBE.value, item.thumbnailWidth, item.thumbnailHeight,
                item.videoWidth, item.videoHeight, new YoutubeContentInfo(trim.startMillis / 1000, trim.endMillis / 1000)).firstOrError());
        // Same loading, result and error handling as the video create chain.
        this.disposables.add(request
                .doOnSubscribe(new LoadingConsumer<>(0, this))
                .doOnEvent((content, error) -> this.isUploading.dispatchValue(false))
                .doOnSuccess(content -> this.contentLiveData.dispatchValue((ContentMeta) content))
                .doOnError(new ErrorConsumer<>(0, this))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public final List<CommunityChooserMeta> getCommunityItems() {
        final List<CommunityMeta> communities = this.communities;
        if (communities != null) {
            final Iterable iterable = communities;
            final Collection destination = new ArrayList(k3.k.b.c.f.d.a.o(iterable, 10));
            final Iterator iterator = iterable.iterator();
            // Keeps the list's order and flags the entry whose id equals getSelectedCommunityId;
            // with nothing selected that id is 0, so no entry with a non-zero id is flagged.
            while (iterator.hasNext()) {
                final CommunityMeta it = (CommunityMeta) iterator.next();
                ((Collection<CommunityChooserMeta>) destination).add(new CommunityChooserMeta(it, it.getCommunityId() == this.getSelectedCommunityId()));
            }
            return (List<CommunityChooserMeta>) destination;
        }
        // Null, not empty, when the list was never loaded. CommunityChooserState receives that null.
        return null;
    }

    /**
     * Same mapping as getCommunityItems, applied to joinedCommunities; null while that list is
     * null.
     */
    public final List<CommunityChooserMeta> getJoinedCommunityItems() {
        final List<CommunityMeta> joinedCommunities = this.joinedCommunities;
        if (joinedCommunities != null) {
            final Iterable iterable = joinedCommunities;
            final Collection destination = new ArrayList(k3.k.b.c.f.d.a.o(iterable, 10));
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final CommunityMeta it = (CommunityMeta) iterator.next();
                ((Collection<CommunityChooserMeta>) destination).add(new CommunityChooserMeta(it, it.getCommunityId() == this.getSelectedCommunityId()));
            }
            return (List<CommunityChooserMeta>) destination;
        }
        return null;
    }

    /**
     * Wraps pendingCommunity, flagged when it is also the selection; null before it is set and
     * once a matching join has cleared it.
     */
    public final CommunityChooserMeta getSelectedCommunityItem() {
        final CommunityMeta pendingCommunity = this.pendingCommunity;
        if (pendingCommunity != null) {
            return new CommunityChooserMeta(pendingCommunity, pendingCommunity.getCommunityId() == this.getSelectedCommunityId());
        }
        return null;
    }

    public final long getSelectedCommunityId() {
        // 0 stands for no selection and is what the create requests send in that case.
        long communityId = 0L;
        final CommunityMeta selectedCommunity = this.selectedCommunity;
        if (selectedCommunity != null) {
            communityId = selectedCommunity.getCommunityId();
        }
        return communityId;
    }

    public final void openFragment(MediaSourceBookFragment.EditorType page, Bundle bundle) {
        // Sends the page and its arguments as one Pair, so observers get both together.
        this.openFragmentLiveData.dispatchValue(new Pair<>(page, bundle));
    }

    /**
     * Joins through joinCommunity. On success the returned community is emitted on
     * communitySubject and appended to fetchedCommunities, then CommunityJoinConsumer runs in mode
     * 0 and after it in mode 1; each mode makes that community the selection and may dispatch its
     * own state. Failures go to errorLiveData.
     */
    public final void loadCommunity(final long communityId) {
        final CompositeDisposable disposables = this.disposables;
        final CommunityRepository2 communityRepository = this.communityRepository;
        final Single joinCommunity = communityRepository.joinCommunity(communityId);
        final Consumer consumer = new Consumer() {
            @Override
            public void accept(final Object obj) {
                final CommunityMeta community = (CommunityMeta) obj;
                PublishViewModel.this.communitySubject.onNext(community);
                PublishViewModel.this.fetchedCommunities.add(community);
            }
        };
        final Consumer errorConsumer = new Consumer() {
            @Override
            public void accept(final Object obj) {
                PublishViewModel.this.errorLiveData.dispatchValue((Throwable) obj);
            }
        };
        final Single request = joinCommunity.doOnSuccess(consumer)
                .doOnSuccess(new CommunityJoinConsumer<>(0, communityId, this))
                .doOnSuccess(new CommunityJoinConsumer<>(1, communityId, this))
                .doOnError(errorConsumer);
        // No subscribeOn is applied, so the join subscribes on the calling thread.
        disposables.add(request.subscribe());
    }

    /** The static form the community list consumer calls. */
    public static final void selectCommunity(PublishViewModel viewModel, CommunityMeta community) {
        viewModel.selectCommunity(community);
    }

    /**
     * Single.fromCallable without a scheduler runs the callable during subscribe, so the selection
     * and state are updated before this method returns.
     */
    public final void selectCommunity(final CommunityMeta community) {
        final CompositeDisposable disposables = this.disposables;
        final Callable callable = new Callable() {
            @Override
            public Object call() {
                // The selection is stored first so the state's flags already reflect the new
                // choice.
                setSelectedCommunity(PublishViewModel.this, community);
                final CommunityChooserState state = new CommunityChooserState(PublishViewModel.this.getSelectedCommunityItem(), PublishViewModel.this.getJoinedCommunityItems(), PublishViewModel.this.getCommunityItems());
                PublishViewModel.this.stateLiveData.dispatchValue(state);
                return Unit.INSTANCE;
            }
        };
        disposables.add(Single.fromCallable(callable).subscribe());
    }

    /**
     * Turns frame counts into a percentage: frame 3 of 8 gives 37.5, dispatched as 37. With total
     * 0 the float division gives NaN when current is 0, cast to 0, or infinity otherwise, cast to
     * Integer.MAX_VALUE.
     */
    public final class GifProgressListener {
        public void onProgress(int current, int total) {
            float percent = (float) current / total * 100;
            AppLogger.log("gif progress: " + percent);
            PublishViewModel.this.progressLiveData.dispatchValue(new ProgressUpdate(ProgressType.MAKE_GIF, (int) percent));
        }
    }

    /**
     * The upload step of the create pipeline; the result mapper reads the session's file names
     * through its owner.
     */
    public abstract static class SessionRequest implements Function {
        /**
         * The view model whose session paths the upload step uses.
         */
        public final PublishViewModel owner;

        public SessionRequest(PublishViewModel owner) {
            this.owner = owner;
        }
    }

    /**
     * Keys of the map the upload step yields; each maps to that file's UploadFileResult.
     */
    public enum UploadKind {
        VIDEO,
        GIF,
        IMAGE;
    }

    /**
     * Logs the three entries of the upload result map; a missing entry is logged as null.
     */
    public static final class ResultLogger<T> implements Consumer {
        public static final ResultLogger logger;

        static {
            logger = new ResultLogger();
        }

        @Override
        public void accept(final Object o) {
            AppLogger.log("video file result: " + (UploadFileResult) ((HashMap) o).get(UploadKind.VIDEO));
            AppLogger.log("image file result: " + (UploadFileResult) ((HashMap) o).get(UploadKind.IMAGE));
            AppLogger.log("gif file result: " + (UploadFileResult) ((HashMap) o).get(UploadKind.GIF));
        }
    }

    // Mode 0 marks the pending community as joined, mode 1 moves the joined one out of the community list.
    public static final class CommunityJoinConsumer<T> implements Consumer {
        public final long communityId;
        public final Object owner;
        /**
         * 0 or 1, chosen at construction; loadCommunity registers one consumer of each mode.
         */
        public final int mode;

        public CommunityJoinConsumer(final int mode, final long communityId, final Object owner) {
            this.mode = mode;
            this.communityId = communityId;
            this.owner = owner;
        }

        @Override
        public final void accept(final Object o) {
            final int mode = this.mode;
            // Mode 0: the joined community becomes the selection whatever its id; the lists change
            // only when it is the pending one.
            if (mode == 0) {
                final CommunityMeta it = (CommunityMeta) o;
                setSelectedCommunity((PublishViewModel) this.owner, it);
                final PublishViewModel viewModel = (PublishViewModel) this.owner;
                // Any other join leaves pendingCommunity and the lists as they are and dispatches
                // no state.
                if (viewModel.pendingCommunityId == this.communityId) {
                    final CommunityMeta pendingCommunity = viewModel.pendingCommunity;
                    if (pendingCommunity != null) {
                        pendingCommunity.setJoined(true);
                        final ArrayList joined = new ArrayList<>();
                        final List<CommunityMeta> joinedCommunities = viewModel.joinedCommunities;
                        // Copies the old joined list, or starts empty when it is null, and appends
                        // the pending community last.
                        joined.addAll(joinedCommunities != null ? new ArrayList(joinedCommunities) : EmptyList.INSTANCE);
                        joined.add(pendingCommunity);
                        viewModel.joinedCommunities = CollectionsKt.toList(joined);
                    }
                    // Cleared even when pendingCommunity was already null, so
                    // getSelectedCommunityItem returns null afterwards.
                    viewModel.pendingCommunity = null;
                    final CommunityChooserState state = new CommunityChooserState(viewModel.getSelectedCommunityItem(), viewModel.getJoinedCommunityItems(), viewModel.getCommunityItems());
                    viewModel.stateLiveData.dispatchValue(state);
                }
            }
            else {
                if (mode != 1) {
                    throw null;
                }
                final CommunityMeta it2 = (CommunityMeta) o;
                final PublishViewModel viewModel = (PublishViewModel) this.owner;
                setSelectedCommunity(viewModel, it2);
                final List<CommunityMeta> communities = viewModel.communities;
                // Mode 1: with no community list the selection is still updated, but no state is
                // dispatched.
                if (communities == null) {
                    return;
                }
                // Checks first that the list holds the joined id; if it does not, the method
                // stops, again without dispatching.
                boolean any = false;
                if (!communities.isEmpty()) {
                    final Iterator<CommunityMeta> iterator = communities.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getCommunityId() == this.communityId) {
                            any = true;
                            break;
                        }
                    }
                }
                if (!any) {
                    return;
                }
                // Takes the first entry with the joined id; the check above ensures one exists.
                final List<CommunityMeta> communities2 = viewModel.communities;
                CommunityMeta joinedItem;
                if (communities2 != null) {
                    final Iterator<CommunityMeta> iterator2 = communities2.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        joinedItem = iterator2.next();
                        if (joinedItem.getCommunityId() == this.communityId) {
                            break;
                        }
                    }
                }
                else {
                    joinedItem = null;
                }
                // The list's own object is marked joined and appended to joinedCommunities, after
                // the previous entries.
                joinedItem.setJoined(true);
                final ArrayList joined = new ArrayList<>();
                final List<CommunityMeta> joinedCommunities = viewModel.joinedCommunities;
                joined.addAll(joinedCommunities != null ? new ArrayList(joinedCommunities) : EmptyList.INSTANCE);
                joined.add(joinedItem);
                viewModel.joinedCommunities = CollectionsKt.toList(joined);
                // Rebuilds communities without any entry carrying the joined id, so the joined
                // community appears only in the joined list: ids [4, 7, 9] become [4, 9] after
                // joining 7.
                final ArrayList<CommunityMeta> remaining = new ArrayList<>();
                final List<CommunityMeta> communities3 = viewModel.communities;
                Collection filtered;
                if (communities3 != null) {
                    final ArrayList matches = new ArrayList<>();
                    filtered = matches;
                    for (final CommunityMeta community : communities3) {
                        if (community.getCommunityId() != this.communityId) {
                            matches.add(community);
                        }
                    }
                }
                else {
                    filtered = EmptyList.INSTANCE;
                }
                remaining.addAll(filtered);
                viewModel.communities = remaining;
                // The state is built after both lists change, so the chooser shows the move in one
                // update.
                final CommunityChooserState state = new CommunityChooserState(viewModel.getSelectedCommunityItem(), viewModel.getJoinedCommunityItems(), viewModel.getCommunityItems());
                viewModel.stateLiveData.dispatchValue(state);
            }
        }
    }

    /**
     * Both modes forward the throwable to errorLiveData; mode 0 serves the create chains, mode 1
     * the edit chain.
     */
    public static final class ErrorConsumer<T> implements Consumer {
        public final Object owner;
        public final int mode;

        public ErrorConsumer(final int mode, final Object owner) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public final void accept(final Object o) {
            final int mode = this.mode;
            if (mode == 0) {
                final Throwable it = (Throwable) o;
                ((PublishViewModel) this.owner).errorLiveData.dispatchValue(it);
                if (it instanceof MediaCodec.CodecException) {
                    ((MediaCodec.CodecException) it).getDiagnosticInfo();
                }
            }
            else {
                if (mode != 1) {
                    throw null;
                }
                final Throwable it2 = (Throwable) o;
                ((PublishViewModel) this.owner).errorLiveData.dispatchValue(it2);
            }
        }
    }

    /**
     * Both modes set isUploading to true and ignore the Disposable; mode 0 is used by the create
     * chains, mode 1 by the edit.
     */
    public static final class LoadingConsumer<T> implements Consumer {
        public final Object owner;
        public final int mode;

        public LoadingConsumer(final int mode, final Object o) {
            this.mode = mode;
            this.owner = o;
        }

        @Override
        public final void accept(final Object o) {
            final int mode = this.mode;
            if (mode == 0) {
                final Disposable it = (Disposable) o;
                ((PublishViewModel) this.owner).isUploading.dispatchValue(true);
            }
            else {
                if (mode != 1) {
                    throw null;
                }
                final Disposable it2 = (Disposable) o;
                ((PublishViewModel) this.owner).isUploading.dispatchValue(true);
            }
        }
    }
}

/*
 * Drives the content page under Robolectric the way the app reaches it: the setup signs in an
 * author, creates a community with one post through the ApiServer's HTTP API, and starts the app
 * to its main tabs. open() then taps that post's card in the community grid and waits until the
 * content end screen's book holds a page for contentId, whose info has arrived. Each test signs
 * the app in as a chosen user, acts on the page (its action view's subjects, menu items, dialogs,
 * share targets), and checks both the page's view model and the server's content info read with
 * the user's own token. The helpers menuItem, shown and share repeat the menu and share steps, and
 * tests that post another content reassign contentId so open() reaches that one.
 */
package app.content.page;

import static app.ServerTestSupport.closeOpened;
import static app.ServerTestSupport.contentPage;
import static app.ServerTestSupport.createCommunity;
import static app.ServerTestSupport.get;
import static app.ServerTestSupport.login;
import static app.ServerTestSupport.openFromCommunityGrid;
import static app.ServerTestSupport.post;
import static app.ServerTestSupport.signInApp;
import static app.ServerTestSupport.startToMainTabs;
import static app.ServerTestSupport.token;
import static app.ServerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;


import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.community.contentbook.ContentBookFragment;
import app.contentend.ContentEndFragment;
import app.common.ui.CommonDialogItem;
import app.common.ui.ConfirmDialogFragment;
import app.entercode.LoginDialogFragment;

import com.google.gson.JsonObject;

import io.venti.VentiApp;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.ContentPageActionView;
import io.venti.presentation.content.ContentPageVideoView;
import io.venti.presentation.content.end.ContentEndActivity;
import io.venti.presentation.main.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

/**
 * The content page (ContentPageFragment) as the program reaches it: from the app's start, a tap on the content's card in
 * its community's recent grid opens content end (ContentEndActivity), whose content book's adapter makes the page of
 * the content; injected by the app's component, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VentiApp.class)
public class ContentPageFragmentTest {
    /**
     * Set by open() or the two-post book test; tests pause it, check whether it is finishing, and
     * read its started intents.
     */
    private ActivityController<ContentEndActivity> host;
    private MainActivity main;
    /**
     * The author both created the community and owns the first post, so author-only menu items
     * appear when the app is signed in as them.
     */
    private String authorToken;
    /**
     * Reassigned by tests that post another content; open() and info() always use the current
     * value.
     */
    private long contentId;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        authorToken = token(login("author@venti.test"));
        long communityId = createCommunity(authorToken, "Kites");
        // The server returns the new post inside a "content" object, from which its id is read.
        contentId = post(authorToken, "api/v1/content", "{\"communityId\":" + communityId
                + ",\"videoPath\":\"v/kite.mp4\",\"coverImagePath\":\"c/kite.jpg\",\"gifPath\":\"g/kite.gif\",\"description\":\"kites at dawn\"}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        main = startToMainTabs().get();
    }

    @After
    public void stopServer() {
        closeOpened();
        ApiServer.stop();
        app.format.ForegroundTracker.instance = null;
    }

    // Content end from a tap on the content's card in its community's recent grid: the book's page of it, once its
    // info is in.
    private ContentPageFragment open() throws Exception {
        // Reads the community from the post's info, so open() also works for content posted later
        // by another member of that community.
        long communityId = info(authorToken).getAsJsonObject("content").get("communityId").getAsLong();
        host = openFromCommunityGrid(main, communityId, contentId);
        // A one-element array lets the polled lambda store the page it finds, since a lambda can't
        // assign a local variable.
        ContentPageFragment[] page = new ContentPageFragment[1];
        waitFor(() -> (page[0] = contentPage(host.get(), contentId)) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return page[0];
    }

    private JsonObject info(String token) throws Exception {
        // Asks for three replies along with the info; the danmu test counts on that limit.
        return get(token, "api/v1/content/info?contentId=" + contentId + "&replySize=3");
    }

    @Test
    public void theContentsInfoIsShownAndAViewIsRecordedOnPause() throws Exception {
        String viewer = token(login("viewer@venti.test"));
        // A second login gives the app its own session; the token above is used only for HTTP
        // checks.
        signInApp(login("viewer@venti.test"), false);
        ContentPageFragment page = open();

        assertEquals("kites at dawn", ((TextView) page.findViewCached(ResourceIds.fr_content_desc)).getText().toString());
        // The count is read before the pause, since the view is recorded only when the host
        // pauses.
        int before = info(viewer).getAsJsonObject("content").get("viewCount").getAsInt();
        host.pause();
        waitFor(() -> {
            try {
                // Polled until exactly one more view is counted, e.g. 0 before gives 1 after.
                return info(viewer).getAsJsonObject("content").get("viewCount").getAsInt() == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(before + 1, info(viewer).getAsJsonObject("content").get("viewCount").getAsInt());
    }

    @Test
    public void theUpvoteButtonUpvotesTheContent() throws Exception {
        String viewer = token(login("fan@venti.test"));
        signInApp(login("fan@venti.test"), false);
        ContentPageFragment page = open();

        ((ContentPageActionView) page.findViewCached(ResourceIds.fr_content_page_action_view)).getUpVoteClick().onNext(true);
        waitFor(() -> page.getContentViewModel().contentMeta.getValue().getUpvoted());

        assertTrue(page.getContentViewModel().contentMeta.getValue().getUpvoted());
        // The viewer's own upvote flag is a top-level field of the info, so it is read with the
        // viewer's token.
        assertTrue(info(viewer).get("upvoted").getAsBoolean());
    }

    // Two taps on the video within 300 ms: the heart (double_heart.json) plays where the second tap landed, and the
    // content is upvoted.
    @Test
    public void aDoubleTapShowsTheHeartAndUpvotes() throws Exception {
        String viewer = token(login("tapper@venti.test"));
        signInApp(login("tapper@venti.test"), false);
        ContentPageFragment page = open();
        android.view.View video = page.findViewCached(ResourceIds.fr_content_page_click_layout);
        android.view.ViewGroup hearts = (android.view.ViewGroup) page.findViewCached(ResourceIds.fr_content_page_animation_layout);
        java.util.List<com.airbnb.lottie.LottieAnimationView> shown = new java.util.ArrayList<>();
        // Every heart the page adds to this layout is collected, so the test can count how many
        // hearts one double tap shows.
        hearts.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(android.view.View parent, android.view.View child) {
                shown.add((com.airbnb.lottie.LottieAnimationView) child);
            }

            @Override
            public void onChildViewRemoved(android.view.View parent, android.view.View child) {
            }
        });

        // Each tap is a down and an up 50 ms apart, then 100 ms of looper time, so the second down
        // lands about 100 ms after the first, well inside a 300 ms window.
        for (int tap = 0; tap < 2; tap++) {
            long at = android.os.SystemClock.uptimeMillis();
            video.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 300, 400, 0));
            video.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 50, android.view.MotionEvent.ACTION_UP, 300, 400, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Exactly one heart: two taps that make a double tap add one animation, and a set
        // composition means its file has loaded.
        waitFor(() -> shown.size() == 1 && shown.get(0).getComposition() != null);
        assertNotNull(shown.get(0).getComposition());
        waitFor(() -> page.getContentViewModel().contentMeta.getValue().getUpvoted());

        assertTrue(page.getContentViewModel().contentMeta.getValue().getUpvoted());
        assertTrue(info(viewer).get("upvoted").getAsBoolean());
    }

    // The start's guest session (an app token and the guest it brings, made by the splash).
    @Test
    public void aGuestsUpvoteOpensTheLoginSheet() throws Exception {
        // No signInApp here, so the page runs with the guest session that the app's start made.
        ContentPageFragment page = open();

        ((ContentPageActionView) page.findViewCached(ResourceIds.fr_content_page_action_view)).getUpVoteClick().onNext(true);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("loginFragment") != null);

        assertTrue(page.getChildFragmentManager().findFragmentByTag("loginFragment") instanceof LoginDialogFragment);
        // The upvote count is still zero, since the guest's upvote stopped at the login sheet.
        assertFalse(info(authorToken).getAsJsonObject("content").get("upvoteCount").getAsInt() > 0);

        // The guest logs in with the sheet open: the page's user-key stream takes the new session (NonNullConsumer
        // lets any item through) and the page stays, its info fetched again for the user.
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        // RxJava errors that reach the global handler go into this list instead of the thread's
        // default handler, so the check below can show none happened.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            signInApp(login("guest@venti.test"), false);
            // The sleep gives background work time to finish, then idle runs the results it posted
            // to the main thread.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restores the default handler so later tests don't collect into this list.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), errors);
        assertTrue(page.isAdded());
        assertFalse(host.get().isFinishing());
    }

    @Test
    public void theAuthorDeletesTheContentFromTheMoreMenu() throws Exception {
        signInApp(login("author@venti.test"), false);
        ContentPageFragment page = open();
        // The menu items are filled only after the info arrives, so the test waits for them before
        // opening the menu.
        waitFor(() -> !page.pendingItems.isEmpty());

        page.findViewCached(ResourceIds.fr_content_page_option).performClick();
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("option_dialog") != null);
        CommonDialogItem delete = null;
        // Walks all items and keeps the last one whose label matches the delete string.
        for (CommonDialogItem item : page.pendingItems) {
            if (item.name.equals(page.getString(io.venti.R.string.my_delete))) {
                delete = item;
            }
        }
        assertNotNull(delete);
        delete.callback.invoke();
        // Runs the posted work so the confirm dialog is added to the page's child fragments before
        // they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment confirm = null;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialogFragment) {
                confirm = (ConfirmDialogFragment) f;
            }
        }
        assertNotNull(confirm);
        confirm.onConfirm.invoke();
        // After a confirmed delete the page finishes its host activity, which is polled here.
        waitFor(() -> host.get().isFinishing());

        assertTrue(host.get().isFinishing());
        // The server's check/delete endpoint confirms the post itself is gone, not just the
        // screen.
        assertTrue(get(authorToken, "api/v1/content/check/delete?contentId=" + contentId).get("deleted").getAsBoolean());
    }

    /**
     * Waits for the menu items, opens the "option_dialog", and returns the item whose label equals
     * the given string resource; if none matches, the AssertionError lists every item the menu
     * had.
     */
    private CommonDialogItem menuItem(ContentPageFragment page, int name) throws InterruptedException {
        waitFor(() -> !page.pendingItems.isEmpty());
        page.findViewCached(ResourceIds.fr_content_page_option).performClick();
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("option_dialog") != null);
        for (CommonDialogItem item : page.pendingItems) {
            if (item.name.equals(page.getString(name))) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + page.getString(name) + " in " + page.pendingItems);
    }

    /**
     * Idles the main looper so posted dialog transactions run, then returns the first child
     * fragment of the page that has the given type, failing if there is none.
     */
    private static <F> F shown(ContentPageFragment page, Class<F> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void followingTheAuthorFromThePage() throws Exception {
        String viewer = token(login("follower@venti.test"));
        signInApp(login("follower@venti.test"), false);
        ContentPageFragment page = open();

        // Tapping the follow status view follows the post's owner; the page's info turns to
        // FOLLOWING when the request succeeds.
        page.findViewCached(ResourceIds.fr_content_user_follow_status).performClick();
        waitFor(() -> page.getContentViewModel().contentInfo.getValue().contentOwnerFollowStatus == app.follow.FollowStatus.FOLLOWING);

        assertEquals(app.follow.FollowStatus.FOLLOWING, page.getContentViewModel().contentInfo.getValue().contentOwnerFollowStatus);
        // The server reports the follow as an int, so it is compared with the enum's code.
        assertEquals(app.follow.FollowStatus.FOLLOWING.code, info(viewer).get("contentOwnerTargetFollowStatus").getAsInt());
    }

    @Test
    public void theCommunitysCreatorAddsTheContentToPopular() throws Exception {
        signInApp(login("author@venti.test"), false);
        ContentPageFragment page = open();

        // The author created the community in the setup, so the add-popular item is offered; it
        // acts only after its confirm dialog is accepted.
        menuItem(page, io.venti.R.string.add_popular).callback.invoke();
        shown(page, ConfirmDialogFragment.class).onConfirm.invoke();
        waitFor(() -> page.getContentViewModel().contentInfo.getValue().isPopular);

        assertTrue(page.getContentViewModel().contentInfo.getValue().isPopular);
        // The server's "popularContent" flag confirms the change outside the page.
        assertTrue(info(authorToken).get("popularContent").getAsBoolean());
    }

    @Test
    public void aViewerReportsTheContent() throws Exception {
        signInApp(login("critic@venti.test"), false);
        ContentPageFragment page = open();

        menuItem(page, io.venti.R.string.common_report).callback.invoke();
        // Boolean.TRUE.equals also covers the moment before the report LiveData holds any value.
        waitFor(() -> Boolean.TRUE.equals(page.getContentViewModel().reportEvents.getValue()));

        assertEquals(Boolean.TRUE, page.getContentViewModel().reportEvents.getValue());
    }

    @Test
    public void theCommunitysCreatorBansTheAuthorOfAMembersVideo() throws Exception {
        JsonObject member = login("member@venti.test");
        String memberToken = token(member);
        long communityId = info(authorToken).getAsJsonObject("content").get("communityId").getAsLong();
        // A second user joins and posts, and contentId is reassigned, so open() shows the member's
        // post rather than the author's.
        post(memberToken, "api/v1/community/join", "{\"communityId\":" + communityId + "}");
        contentId = post(memberToken, "api/v1/content", "{\"communityId\":" + communityId
                + ",\"videoPath\":\"v/m.mp4\",\"coverImagePath\":\"c/m.jpg\",\"gifPath\":\"g/m.gif\",\"description\":\"by a member\"}").getAsJsonObject("content").get("contentId").getAsLong();
        // The app acts as the community's creator, who is offered the ban item on a member's post.
        signInApp(login("author@venti.test"), false);
        ContentPageFragment page = open();

        menuItem(page, io.venti.R.string.community_ban).callback.invoke();
        // The ban goes through only after BanUserDialogFragment's confirm callback runs.
        shown(page, app.common.ui.BanUserDialogFragment.class).onConfirm.invoke();
        waitFor(() -> {
            try {
                // Read with the member's own token, so the flag describes the banned member.
                return info(memberToken).get("communityBlocked").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        assertTrue(info(memberToken).get("communityBlocked").getAsBoolean());
    }

    @Test
    public void sharingCopiesTheContentsLink() throws Exception {
        signInApp(login("sharer@venti.test"), false);
        ContentPageFragment page = open();

        ((ContentPageActionView) page.findViewCached(ResourceIds.fr_content_page_action_view)).getShareClick().onNext(true);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("shareFragment") != null);
        app.common.ui.ShareDialogFragment share = (app.common.ui.ShareDialogFragment) page.getChildFragmentManager().findFragmentByTag("shareFragment");
        // Choosing LINK on the share sheet copies the post's share link.
        share.onOptionSelected.invoke(app.common.ui.ShareTarget.LINK);
        shadowOf(Looper.getMainLooper()).idle();

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) host.get().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clip must equal the link the page's view model holds for this post.
        assertEquals(page.getContentViewModel().contentMeta.getValue().getShareLinkUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joiningTheContentsCommunityFromThePage() throws Exception {
        String viewer = token(login("joiner@venti.test"));
        signInApp(login("joiner@venti.test"), false);
        ContentPageFragment page = open();
        // Marks the page as selected by a click before the join is requested.
        page.selectBy(app.community.contentbook.ContentPageChangeSource.CLICK);

        // Emitting true on the book's content events asks the page to join the post's community.
        page.getContentBookViewModel().contentEvents.onNext(true);
        waitFor(() -> page.getContentViewModel().contentInfo.getValue().isJoined);

        assertTrue(page.getContentViewModel().contentInfo.getValue().isJoined);
        // The server's "communityJoined" flag, read with the viewer's token, confirms the join.
        assertTrue(info(viewer).get("communityJoined").getAsBoolean());
    }

    @Test
    public void theAuthorsEditOpensTheEditorWithTheContent() throws Exception {
        signInApp(login("author@venti.test"), false);
        ContentPageFragment page = open();

        menuItem(page, io.venti.R.string.my_edit).callback.invoke();
        shadowOf(Looper.getMainLooper()).idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(io.venti.presentation.editor.ContentEditorActivity.class.getName(), started.intent.getComponent().getClassName());
        // Masking keeps the low 16 bits, where the page's own request code sits, so any bits the
        // host adds above them don't change the check.
        assertEquals(1001, started.requestCode & 0xffff);
        // The editor receives the whole ContentMeta under "edit_content_id", whose id must be this
        // post's.
        assertEquals(contentId, ((ContentMeta) started.intent.getParcelableExtra("edit_content_id")).getContentId());
    }

    @Test
    public void theCommunitysCreatorTakesAPopularContentOffPopular() throws Exception {
        // The post is made popular over HTTP first, so the page opens with the delete-popular
        // item.
        post(authorToken, "api/v1/content/popular", "{\"contentId\":" + contentId + "}");
        signInApp(login("author@venti.test"), false);
        ContentPageFragment page = open();

        menuItem(page, io.venti.R.string.delete_popular).callback.invoke();
        shown(page, ConfirmDialogFragment.class).onConfirm.invoke();
        waitFor(() -> !page.getContentViewModel().contentInfo.getValue().isPopular);

        assertFalse(page.getContentViewModel().contentInfo.getValue().isPopular);
        assertFalse(info(authorToken).get("popularContent").getAsBoolean());
    }

    /**
     * Opens the share sheet through the action view's share subject and picks the given target,
     * then idles so the target's work on the main thread runs.
     */
    private void share(ContentPageFragment page, app.common.ui.ShareTarget target) throws InterruptedException {
        ((ContentPageActionView) page.findViewCached(ResourceIds.fr_content_page_action_view)).getShareClick().onNext(true);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("shareFragment") != null);
        ((app.common.ui.ShareDialogFragment) page.getChildFragmentManager().findFragmentByTag("shareFragment")).onOptionSelected.invoke(target);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharingToKakaoSendsTheContentsLink() throws Exception {
        signInApp(login("kakao@venti.test"), false);
        ContentPageFragment page = open();
        // The sent URLs live in a static list that outlives other tests, so it is emptied before
        // sharing.
        com.kakao.kakaolink.v2.KakaoLinkService.sentUrls.clear();

        share(page, app.common.ui.ShareTarget.KAKAO);

        // A one-item list means exactly one send, carrying the post's share link.
        assertEquals(java.util.Collections.singletonList(page.getContentViewModel().contentMeta.getValue().getShareLinkUrl()),
                com.kakao.kakaolink.v2.KakaoLinkService.sentUrls);
    }

    @Test
    public void sharingToFacebookHandsItTheContentsLink() throws Exception {
        signInApp(login("facebook@venti.test"), false);
        ContentPageFragment page = open();
        // Emptied for the same reason as the other static list: it persists across tests in one
        // JVM.
        com.facebook.FacebookStandIn.sharedLinks.clear();

        share(page, app.common.ui.ShareTarget.FACEBOOK);

        assertEquals(java.util.Collections.singletonList(page.getContentViewModel().contentMeta.getValue().getShareLinkUrl()),
                com.facebook.FacebookStandIn.sharedLinks);
    }

    @Test
    public void sharingToWhatsAppSendsTheDescriptionAndLink() throws Exception {
        signInApp(login("whatsapp@venti.test"), false);
        // Registers a package named com.whatsapp with Robolectric's package manager so the share
        // has an app to address.
        android.content.pm.PackageInfo whatsApp = new android.content.pm.PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        ContentPageFragment page = open();

        share(page, app.common.ui.ShareTarget.WHATSAPP);

        android.content.Intent sent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The text is the description, a newline, then the link, e.g. "kites at dawn\n" followed
        // by the share link.
        assertEquals("kites at dawn\n" + page.getContentViewModel().contentMeta.getValue().getShareLinkUrl(),
                sent.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void theFirstRepliesRunAsDanmuOverThePage() throws Exception {
        String fan = token(login("danmu@venti.test"));
        // Four replies are posted, but the info request asks for three, so only three can run over
        // the page.
        for (String talk : new String[]{"one", "two", "three", "four"}) {
            post(fan, "api/v1/reply", "{\"contentId\":" + contentId + ",\"talk\":\"" + talk + "\"}");
        }
        signInApp(login("danmu@venti.test"), false);
        ContentPageFragment page = open();
        android.view.ViewGroup lane = (android.view.ViewGroup) ((io.venti.presentation.content.end.ContentEndDanmuView)
                page.findViewCached(ResourceIds.fr_content_page_danmu_view)).findCachedViewById(ResourceIds.layout_content_end_danmu_parent);
        waitFor(() -> lane.getChildCount() == 3);

        // The stand-in lists the newest reply first; the first three of the info's list run.
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < lane.getChildCount(); i++) {
            shown.add(((TextView) ((app.contentend.DanmuView) lane.getChildAt(i)).findCachedViewById(ResourceIds.danmu_content)).getText().toString());
        }
        // Newest first, the first three are "four", "three" and "two"; "one" does not run.
        assertEquals(java.util.Arrays.asList("four", "three", "two"), shown);
    }

    @Test
    public void aYouTubeContentGetsTheYouTubePlayer() throws Exception {
        long communityId = info(authorToken).getAsJsonObject("content").get("communityId").getAsLong();
        // This post carries a youtubeContentInfo starting at 5 and ending at 20 seconds.
        contentId = post(authorToken, "api/v1/content", "{\"communityId\":" + communityId + ",\"contentType\":1,\"videoPath\":\"kiteFilm01\""
                + ",\"coverImagePath\":\"c/yt.jpg\",\"description\":\"a kite film\",\"youtubeContentInfo\":{\"startSeconds\":5,\"endSeconds\":20}}")
                .getAsJsonObject("content").get("contentId").getAsLong();
        signInApp(login("watcher@venti.test"), false);
        ContentPageFragment page = open();
        ContentPageVideoView video = (ContentPageVideoView) page.findViewCached(ResourceIds.fr_content_page_video_view);
        // The player listener is attached only after the page has set up the video, so it is
        // polled first.
        waitFor(() -> video.youtubePlayerListener != null);

        assertEquals(app.content.ContentType.YOUTUBE, video.playbackSpeed);
        assertEquals(android.view.View.VISIBLE, video.findCachedView(ResourceIds.layout_content_page_youtube_player).getVisibility());
        assertEquals(android.view.View.VISIBLE, page.findViewCached(ResourceIds.fr_content_page_youtube_icon).getVisibility());
        // No player controller is made, and the video player view holds no player.
        assertNull(video.playerController);
        assertNull(((com.google.android.exoplayer2.ui.PlayerView) video.findCachedView(ResourceIds.layout_content_page_video_player)).getPlayer());
    }

    // A file stored on the stand-in server (its multipart upload), as the editor stores a post's video; returns its path.
    private String upload(String token, String name, byte[] bytes) throws Exception {
        // One form part named "files" holds the bytes under the given file name with the video/mp4
        // type.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("files", name, okhttp3.RequestBody.create(okhttp3.MediaType.parse("video/mp4"), bytes)).build();
        // The server's address comes from the system property named by ApiServer.HOST_PROPERTY,
        // with the token as a bearer header.
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty(ApiServer.HOST_PROPERTY) + "/upload")
                .header("Authorization", "Bearer " + token).post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // The stored path is read from result, then the entry keyed by the file name, then its
            // uploadPath.
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result")
                    .getAsJsonObject(name).get("uploadPath").getAsString();
        }
    }

    @Test
    public void savingFromTheShareSheetDownloadsTheVideoForTheWatermark() throws Exception {
        byte[] video = "not-really-a-video".getBytes("UTF-8");
        long communityId = info(authorToken).getAsJsonObject("content").get("communityId").getAsLong();
        contentId = post(authorToken, "api/v1/content", "{\"communityId\":" + communityId + ",\"videoPath\":\"" + upload(authorToken, "clip.mp4", video)
                + "\",\"coverImagePath\":\"c/clip.jpg\",\"gifPath\":\"g/clip.gif\",\"description\":\"to keep\"}").getAsJsonObject("content").get("contentId").getAsLong();
        signInApp(login("saver@venti.test"), false);
        // Both storage permissions are granted up front, so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentPageFragment page = open();
        android.view.View saving = page.findViewCached(ResourceIds.fr_content_page_saving);
        // A CopyOnWriteArrayList because errors may be added off the main thread while waitFor
        // reads the list.
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            share(page, app.common.ui.ShareTarget.SAVE);
            // Waits for both ends of the failed save: the overlay hidden again and the error
            // delivered.
            waitFor(() -> saving.getVisibility() == android.view.View.INVISIBLE && !errors.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }

        // Downloaded through DynamicUrlApi into the effect folder; the watermark step can't read this video's size,
        // so the save ends in its error, and the overlay (gone until the save showed it) is hidden again.
        java.io.File[] downloaded = new java.io.File(page.requireContext().getCacheDir(), "venti_effect").listFiles();
        assertEquals(1, downloaded.length);
        assertTrue(downloaded[0].getName().endsWith(".mp4"));
        // The downloaded file must hold exactly the bytes uploaded above.
        org.junit.Assert.assertArrayEquals(video, java.nio.file.Files.readAllBytes(downloaded[0].toPath()));
        assertEquals(1, errors.size());
        // The handler gets a wrapper; the watermark step's own message is in its cause.
        assertEquals("Failed to watermark item", errors.get(0).getCause().getMessage());
        assertEquals(android.view.View.INVISIBLE, saving.getVisibility());
    }

    // A book of two posts: each page keeps its own content, so the page swiped away from still holds its post.
    @Test
    public void eachPageOfTheBookKeepsItsOwnContent() throws Exception {
        long communityId = info(authorToken).getAsJsonObject("content").get("communityId").getAsLong();
        // A second post in the same community gives the book two pages.
        post(authorToken, "api/v1/content", "{\"communityId\":" + communityId
                + ",\"videoPath\":\"v/kite2.mp4\",\"coverImagePath\":\"c/kite2.jpg\",\"gifPath\":\"g/kite2.gif\",\"description\":\"kites at dusk\"}");
        signInApp(login("viewer@venti.test"), false);
        host = openFromCommunityGrid(main, communityId, contentId);
        ContentBookFragment[] book = new ContentBookFragment[1];
        ContentPageFragment[] pages = new ContentPageFragment[2];
        // shownPage also stores the book it found in book[0], which the next line reads.
        waitFor(() -> (pages[0] = shownPage(book, null)) != null);
        androidx.viewpager2.widget.ViewPager2 pager = book[0].getView().findViewById(ResourceIds.fr_content_book_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // 1 minus the current index flips 0 to 1 or 1 to 0, so it works whichever page opened
        // first; false jumps without a smooth scroll.
        pager.setCurrentItem(1 - pager.getCurrentItem(), false);
        // The first page is passed as the one to skip, so the other page is returned.
        waitFor(() -> (pages[1] = shownPage(book, pages[0])) != null);
        assertNotNull(pages[1]);
        for (ContentPageFragment page : pages) {
            // Each page's argument, its view model's id and its info's id must all name the same
            // post.
            long id = ((ContentMeta) page.getArguments().getParcelable("key_content_meta")).getContentId();
            assertEquals(id, page.getContentViewModel().contentId);
            assertEquals(id, page.getContentViewModel().contentInfo.getValue().contentMeta.getContentId());
        }
    }

    // A content page of the book with its view and info, other than the one given.
    private ContentPageFragment shownPage(ContentBookFragment[] book, ContentPageFragment other) {
        // Searches each ContentEndFragment's children for the two-page book with a view, stores
        // it, and returns a page of it with a view and loaded info other than the one given; null
        // tells waitFor to try again.
        for (Fragment end : host.get().getSupportFragmentManager().getFragments()) {
            // Fragments other than content end give an empty list, so only content end is
            // searched.
            for (Fragment child : end instanceof ContentEndFragment ? end.getChildFragmentManager().getFragments() : Collections.<Fragment>emptyList()) {
                if (child instanceof ContentBookFragment && child.getView() != null
                        && ((ContentBookFragment) child).getContentPagerAdapter().getItemCount() == 2) {
                    book[0] = (ContentBookFragment) child;
                    for (Fragment page : child.getChildFragmentManager().getFragments()) {
                        if (page instanceof ContentPageFragment && page != other && page.getView() != null
                                && ((ContentPageFragment) page).getContentViewModel().contentInfo.getValue() != null) {
                            return (ContentPageFragment) page;
                        }
                    }
                }
            }
        }
        return null;
    }
}

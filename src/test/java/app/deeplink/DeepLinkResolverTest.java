/*
 * Resolves links with DeepLinkResolver and checks the ActionItem each one yields: the action type,
 * the ids taken from the path or query, and the style. Each case builds a fresh resolver with the
 * two host names from the app's string resources.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import io.venti.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a link stands for, as DeepLinkResolver reads it with the app's own web hosts (the two that
 * SchemeLaunchActivity hands it): the app scheme, web links on those hosts only, and the login link's rule.
 * The notice link is SchemeLaunchTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {
    private static ActionItem resolve(String link) {
        Context context = RuntimeEnvironment.getApplication();
        List<String> hosts = Arrays.asList(context.getString(R.string.domain_host_full_name),
                context.getString(R.string.domain_host_short_name));
        // A new resolver per link, so nothing passes between cases.
        return new DeepLinkResolver(Uri.parse(link), hosts).resolve();
    }

    @Test
    public void appSchemeCommentLinkOpensContentReplies() {
        // Of the path's two numbers only the content id 34 is kept, and is_push=true gives the
        // PUSH style.
        ActionItem item = resolve("ventiapp://community/x/12/content/34/comment?is_push=true");
        assertEquals(new ActionItem(ActionType.CONTENT_REPLY, Collections.singletonList("34"), ActionStyle.PUSH), item);
    }

    @Test
    public void webLinkOnOwnHostOpensContent() {
        // Without is_push the style is DEFAULT; the id again comes from the segment after content.
        ActionItem item = resolve("https://sample.example/community/12/x/content/34");
        assertEquals(new ActionItem(ActionType.CONTENT, Collections.singletonList("34"), ActionStyle.DEFAULT), item);
    }

    @Test
    public void webLinkOnOtherHostResolvesToNothing() {
        // A host that only adds a suffix to an own host's name is not accepted, so nothing
        // resolves and the id list is null.
        ActionItem item = resolve("https://www.sample.example.evil/community/12");
        assertEquals(ActionType.NONE, item.actionType);
        assertNull(item.idList);
    }

    @Test
    public void loginLinkNeedsEmailCodeAndExpiry() {
        ActionItem full = resolve("ventiapp://user/login?email=a@b.c&loginCode=123456&expireAt=1700000000");
        assertEquals(ActionType.LOGIN, full.actionType);
        // The ids keep the order e-mail, code, expiry.
        assertEquals(Arrays.asList("a@b.c", "123456", "1700000000"), full.idList);

        ActionItem noExpiry = resolve("https://www.sample.example/user/login?email=a@b.c&loginCode=123456");
        assertEquals(ActionType.NONE, noExpiry.actionType);
        // Without the expiry the result is NONE with an empty list, unlike the unknown host's null
        // list.
        assertEquals(Collections.emptyList(), noExpiry.idList);
    }

    @Test
    public void appSchemeUserPaths() {
        assertEquals(new ActionItem(ActionType.USER_PROFILE, Collections.singletonList("77"), ActionStyle.DEFAULT),
                resolve("ventiapp://user/profile/77"));
        assertEquals(ActionType.REWARD, resolve("ventiapp://user/my/coin").actionType);
    }
}

package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {
    private static final List<String> HOSTS = Arrays.asList("venti.example", "vnt.example");

    private static ActionItem resolve(String link) {
        return new DeepLinkResolver(Uri.parse(link), HOSTS).resolve();
    }

    @Test
    public void appSchemeCommentLinkOpensContentReplies() {
        ActionItem item = resolve("ventiapp://community/x/12/content/34/comment?is_push=true");
        assertEquals(new ActionItem(ActionType.CONTENT_REPLY, Collections.singletonList("34"), ActionStyle.PUSH), item);
    }

    @Test
    public void webLinkOnOwnHostOpensContent() {
        ActionItem item = resolve("https://vnt.example/community/12/x/content/34");
        assertEquals(new ActionItem(ActionType.CONTENT, Collections.singletonList("34"), ActionStyle.DEFAULT), item);
    }

    @Test
    public void webLinkOnOtherHostResolvesToNothing() {
        ActionItem item = resolve("https://venti.example.evil/community/12");
        assertEquals(ActionType.NONE, item.actionType);
        assertNull(item.idList);
    }

    @Test
    public void loginLinkNeedsEmailCodeAndExpiry() {
        ActionItem full = resolve("ventiapp://user/login?email=a@b.c&loginCode=123456&expireAt=1700000000");
        assertEquals(ActionType.LOGIN, full.actionType);
        assertEquals(Arrays.asList("a@b.c", "123456", "1700000000"), full.idList);

        ActionItem noExpiry = resolve("https://venti.example/user/login?email=a@b.c&loginCode=123456");
        assertEquals(ActionType.NONE, noExpiry.actionType);
        assertEquals(Collections.emptyList(), noExpiry.idList);
    }

    @Test
    public void appSchemeUserPaths() {
        assertEquals(new ActionItem(ActionType.USER_PROFILE, Collections.singletonList("77"), ActionStyle.DEFAULT),
                resolve("ventiapp://user/profile/77"));
        assertEquals(ActionType.REWARD, resolve("ventiapp://user/my/coin").actionType);
        assertEquals(new ActionItem(ActionType.COMMUNITY_NOTICE, Arrays.asList("12", "5"), ActionStyle.DEFAULT),
                resolve("ventiapp://community/x/12/notice/5"));
    }
}

package app.core.data.youtube;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.venti.data.youtube.PopularYoutubeResp;
import io.venti.data.youtube.SearchYoutubeResp;
import io.venti.data.youtube.SingleYoutubeResp;

/**
 * STAND-IN for the YouTube Data API v3 (videos and search), which cannot be reached from here.
 * It answers the three calls the app makes with a fixed catalogue in the API's own JSON shape,
 * read through Gson as the app's models; search matches the query against the titles. Paging:
 * every answer is one page, the last, so like the API's last page it has no next page token.
 */
public class YoutubeApi {
    private static final String[][] VIDEOS = {
            {"yt-video-1", "Cat plays piano", "PT1M5S", "1200"},
            {"yt-video-2", "Skate tricks compilation", "PT3M20S", "5400"},
            {"yt-video-3", "Piano cover of a film theme", "PT2M10S", "880"},
    };
    private final Gson gson = new Gson();

    private static String item(String[] video, boolean searchId) {
        String id = searchId ? "{\"kind\":\"youtube#video\",\"videoId\":\"" + video[0] + "\"}" : "\"" + video[0] + "\"";
        return "{\"kind\":\"youtube#video\",\"id\":" + id
                + ",\"snippet\":{\"title\":\"" + video[1] + "\",\"description\":\"\",\"channelTitle\":\"Stand-in channel\","
                + "\"channelId\":\"channel-1\",\"publishedAt\":\"2026-01-01T00:00:00Z\",\"thumbnails\":{\"medium\":{\"url\":\"https://i.ytimg.example/"
                + video[0] + ".jpg\",\"width\":320,\"height\":180}}},"
                + "\"statistics\":{\"viewCount\":" + video[3] + ",\"likeCount\":1,\"dislikeCount\":0,\"favoriteCount\":0,\"commentCount\":0},"
                + "\"contentDetails\":{\"duration\":\"" + video[2] + "\"},"
                + "\"player\":{\"embedHtml\":\"<iframe width=\\\"480\\\" height=\\\"270\\\" src=\\\"//www.youtube.com/embed/" + video[0]
                + "\\\"></iframe>\"}}";
    }

    private static String page(StringBuilder items, int count) {
        return "{\"pageInfo\":{\"totalResults\":\"" + count + "\",\"resultsPerPage\":\"20\"},\"items\":[" + items
                + "],\"prevPageToken\":\"\"}";
    }

    public Single<PopularYoutubeResp> fetchVideos(String part, String apiKey, String maxResults, String pageToken, String regionCode, String chart) {
        StringBuilder items = new StringBuilder();
        for (String[] video : VIDEOS) {
            items.append(items.length() > 0 ? "," : "").append(item(video, false));
        }
        return Single.just(gson.fromJson(page(items, VIDEOS.length), PopularYoutubeResp.class));
    }

    public Single<SearchYoutubeResp> searchVideos(String part, String query, String apiKey, String maxResults, String pageToken, String regionCode, String type) {
        StringBuilder items = new StringBuilder();
        int count = 0;
        for (String[] video : VIDEOS) {
            if (video[1].toLowerCase().contains(query.toLowerCase())) {
                items.append(items.length() > 0 ? "," : "").append(item(video, true));
                count++;
            }
        }
        return Single.just(gson.fromJson(page(items, count), SearchYoutubeResp.class));
    }

    public Single<SingleYoutubeResp> getVideos(String part, String id, String apiKey, String accessToken, String visitorId) {
        StringBuilder items = new StringBuilder();
        for (String[] video : VIDEOS) {
            if (video[0].equals(id)) {
                items.append(item(video, false));
            }
        }
        return Single.just(gson.fromJson(page(items, items.length() > 0 ? 1 : 0), SingleYoutubeResp.class));
    }
}

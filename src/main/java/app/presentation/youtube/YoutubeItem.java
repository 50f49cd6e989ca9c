/*
 * Holds the details of one YouTube video for the editor lists and carries it between components as
 * a Parcelable. Items are made from API models by fromYoutube or rebuilt by CREATOR; both routes
 * go through the constructor, which rejects a null in any string field. Only videoWidth and
 * videoHeight can change after construction. equals, hashCode and toString cover all twelve
 * fields, so setting the size changes an item's equality and hash.
 */
package app.presentation.youtube;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import io.venti.data.youtube.Youtube;

public final class YoutubeItem implements Parcelable {
    /**
     * Parcel creator the framework uses to rebuild items; its read order must match the write
     * order in writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new YoutubeItemCreator();
    public final String channelTitle;
    public final String description;
    public final String duration;
    public final String publishedAt;
    public final String thumbnailUrl;
    public final int thumbnailHeight;
    public final int thumbnailWidth;
    public final String title;
    public int videoHeight;
    public int videoWidth;
    public final String videoId;
    public final int viewCount;

    /**
     * Rebuilds an item by reading five strings, three ints, two strings and two ints, matching the
     * constructor's parameter order.
     */
    public static final class YoutubeItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Arguments are read left to right, and a null string from the parcel makes the
                // constructor throw.
                return new YoutubeItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
            }
            Intrinsics.checkParameterIsNotNull(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new YoutubeItem[i];
        }
    }

    /**
     * String parameters are checked in declaration order, so the exception names the first null
     * one; ints are stored as given, with no range check.
     */
    public YoutubeItem(String videoId, String title, String description, String channelTitle, String thumbnailUrl, int thumbnailWidth, int thumbnailHeight, int viewCount, String duration, String publishedAt, int videoWidth, int videoHeight) {
        if (videoId == null) {
            Intrinsics.checkParameterIsNotNull(null, "videoId");
            throw null;
        } else if (title == null) {
            Intrinsics.checkParameterIsNotNull(null, "title");
            throw null;
        } else if (description == null) {
            Intrinsics.checkParameterIsNotNull(null, "description");
            throw null;
        } else if (channelTitle == null) {
            Intrinsics.checkParameterIsNotNull(null, "channelTitle");
            throw null;
        } else if (thumbnailUrl == null) {
            Intrinsics.checkParameterIsNotNull(null, "thumbnailUrl");
            throw null;
        } else if (duration == null) {
            Intrinsics.checkParameterIsNotNull(null, "duration");
            throw null;
        } else if (publishedAt != null) {
            this.videoId = videoId;
            this.title = title;
            this.description = description;
            this.channelTitle = channelTitle;
            this.thumbnailUrl = thumbnailUrl;
            this.thumbnailWidth = thumbnailWidth;
            this.thumbnailHeight = thumbnailHeight;
            this.viewCount = viewCount;
            this.duration = duration;
            this.publishedAt = publishedAt;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "publishedAt");
            throw null;
        }
    }

    /**
     * Takes title, description, channel and publish time from the snippet, the thumbnail url and
     * size from its thumbnail, the view count from statistics and the duration from content
     * details. Video size starts at 0 by 0, which VideoSizeConsumer can set later.
     */
    public static final YoutubeItem fromYoutube(String videoId, Youtube youtube) {
        // Only videoId is checked here; null string values from the model fail in the constructor
        // instead.
        if (videoId != null) {
            return new YoutubeItem(videoId, youtube.getSnippet().getTitle(), youtube.getSnippet().getDescription(), youtube.getSnippet().getChannelTitle(), youtube.getSnippet().getThumbnails().getThumbnail().getUrl(), youtube.getSnippet().getThumbnails().getThumbnail().getWidth(), youtube.getSnippet().getThumbnails().getThumbnail().getHeight(), youtube.getStatistics().getViewCount(), youtube.getContentDetails().getDuration(), youtube.getSnippet().getPublishedAt(), 0, 0);
        }
        Intrinsics.checkParameterIsNotNull(null, "videoId");
        throw null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YoutubeItem)) {
            return false;
        }
        YoutubeItem youtubeItem = (YoutubeItem) obj;
        if (!Intrinsics.areEqual(this.videoId, youtubeItem.videoId) || !Intrinsics.areEqual(this.title, youtubeItem.title) || !Intrinsics.areEqual(this.description, youtubeItem.description) || !Intrinsics.areEqual(this.channelTitle, youtubeItem.channelTitle) || !Intrinsics.areEqual(this.thumbnailUrl, youtubeItem.thumbnailUrl) || this.thumbnailWidth != youtubeItem.thumbnailWidth || this.thumbnailHeight != youtubeItem.thumbnailHeight || this.viewCount != youtubeItem.viewCount || !Intrinsics.areEqual(this.duration, youtubeItem.duration) || !Intrinsics.areEqual(this.publishedAt, youtubeItem.publishedAt) || this.videoWidth != youtubeItem.videoWidth || this.videoHeight != youtubeItem.videoHeight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash in constructor order; e.g. with every string hash and int at
        // 0 except videoHeight 720, the result is 720.
        String videoId = this.videoId;
        int publishedAtHash = 0;
        int afterVideoId = (videoId != null ? videoId.hashCode() : 0) * 31;
        String title = this.title;
        int afterTitle = (afterVideoId + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int afterDescription = (afterTitle + (description != null ? description.hashCode() : 0)) * 31;
        String channelTitle = this.channelTitle;
        int afterChannelTitle = (afterDescription + (channelTitle != null ? channelTitle.hashCode() : 0)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        // This chain folds in thumbnailUrl, thumbnailWidth, thumbnailHeight and viewCount, in that
        // order.
        int afterCounts = (((((((((afterChannelTitle + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31) + this.thumbnailWidth) * 31) + this.thumbnailHeight) * 31) + this.viewCount) * 31) + 0);
        String duration = this.duration;
        int afterDuration = (afterCounts + (duration != null ? duration.hashCode() : 0)) * 31;
        String publishedAt = this.publishedAt;
        if (publishedAt != null) {
            publishedAtHash = publishedAt.hashCode();
        }
        return ((((afterDuration + publishedAtHash) * 31) + this.videoWidth) * 31) + this.videoHeight;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order; the last int and the closing parenthesis are
        // appended through q.
        StringBuilder sb = k3.d.b.a.a.B("YoutubeItem(videoId=");
        sb.append(this.videoId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", channelTitle=");
        sb.append(this.channelTitle);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", thumbnailWidth=");
        sb.append(this.thumbnailWidth);
        sb.append(", thumbnailHeight=");
        sb.append(this.thumbnailHeight);
        sb.append(", viewCount=");
        sb.append(this.viewCount);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", publishedAt=");
        sb.append(this.publishedAt);
        sb.append(", videoWidth=");
        sb.append(this.videoWidth);
        sb.append(", videoHeight=");
        return k3.d.b.a.a.q(sb, this.videoHeight, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes five strings, three ints, two strings and two ints in constructor order, the
        // layout createFromParcel reads back.
        if (parcel != null) {
            parcel.writeString(this.videoId);
            parcel.writeString(this.title);
            parcel.writeString(this.description);
            parcel.writeString(this.channelTitle);
            parcel.writeString(this.thumbnailUrl);
            parcel.writeInt(this.thumbnailWidth);
            parcel.writeInt(this.thumbnailHeight);
            parcel.writeInt(this.viewCount);
            parcel.writeString(this.duration);
            parcel.writeString(this.publishedAt);
            parcel.writeInt(this.videoWidth);
            parcel.writeInt(this.videoHeight);
            return;
        }
        // A null parcel throws through the Kotlin not-null check.
        Intrinsics.checkParameterIsNotNull(null, "parcel");
        throw null;
    }
}

/*
 * Immutable banner description built by HomeDataHandler mode 0, with equality, hashing and text
 * form derived from all four fields in declaration order: imagePath, url, title, visible.
 */
package app.home;

public final class BannerMeta {
    public final String imagePath;
    public final String title;
    public final String url;
    public final boolean visible;

    public BannerMeta(String imagePath2, String url2, String title2, boolean visible2) {
        this.imagePath = imagePath2;
        this.url = url2;
        this.title = title2;
        this.visible = visible2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerMeta)) {
            return false;
        }
        BannerMeta bannerMeta = (BannerMeta) obj;
        // Strings are compared with null-aware equality, so two banners with null titles are
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.imagePath, bannerMeta.imagePath) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, bannerMeta.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, bannerMeta.title) && this.visible == bannerMeta.visible;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.imagePath;
        // Each null string contributes 0 before the multiply by 31, so a banner with three null
        // strings and visible true hashes to ((0*31+0)*31+0)*31 + 1 = 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.url;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.title;
        if (str3 != null) {
            i = str3.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean z = this.visible;
        if (z) {
            z = true;
        }
        // The boolean adds 1 when true and 0 when false, matching the equals rule that visible
        // must also match.
        return i2 + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces text like BannerMeta(imagePath=a, url=b, title=c, visible=true); null strings
        // print as "null".
        StringBuilder r = new StringBuilder("BannerMeta(imagePath=");
        r.append(this.imagePath);
        r.append(", url=");
        r.append(this.url);
        r.append(", title=");
        r.append(this.title);
        r.append(", visible=");
        r.append(this.visible);
        r.append(")");
        return r.toString();
    }
}

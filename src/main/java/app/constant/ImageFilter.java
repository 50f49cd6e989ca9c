/*
 * Lists image filter options, each carrying a short code string in its public code field; NONE
 * carries an empty code.
 */
package app.constant;

public enum ImageFilter {
    NONE(""),
    CROP_170_200("cfs1"),
    CROP_584_320("cfs3"),
    RESIZE_224_MATCH("rst2"),
    RESIZE_750_MATCH("rst3"),
    RESIZE_180_180("rpf1"),
    RESIZE_360_640("rsc1"),
    RESIZE_186_225("rsc2"),
    RESIZE_326_326("rsc4"),
    RESIZE_MAINTAIN("rsc5");

    public final String code;

    ImageFilter(String code) {
        this.code = code;
    }
}

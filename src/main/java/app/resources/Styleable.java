/*
 * Copies the generated R.styleable arrays into constants, so custom views read their XML
 * attributes through one class; each constant refers to the same array as R.
 */
package app.resources;

import io.venti.R;

/**
 * The code's holder for R.styleable under flat names (one constant per styleable it reads).
 */
public final class Styleable {
    public static final int[] DurationRangeSeekBar = R.styleable.DurationRangeSeekBar;
    public static final int[] CommunityEditTextView = R.styleable.CommunityEditTextView;
    public static final int[] SettingItemView = R.styleable.SettingItemView;
    public static final int[] PushSettingItemView = R.styleable.PushSettingItemView;
    public static final int[] UserProfileEditorItemView = R.styleable.UserProfileEditorItemView;

    private Styleable() {
    }
}

/*
 * Updates a user list screen from integer events. Kind 0 writes a count into the title beside a
 * label chosen by list type, and kind 1 refreshes one row of the list adapter. Any other kind
 * throws.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.profile.UserListFragment;

import io.venti.R;

import java.util.Arrays;

public final class UserListCountConsumer<T> implements io.reactivex.functions.Consumer {
  // picks which of the merged callback bodies runs
  public final int kind;
  public final Object owner;

  public UserListCountConsumer(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object o) {
    String str;
    int i = this.kind;
    if (i != 0) {
      if (i == 1) {
        // Kind 1 treats the integer as an adapter position and redraws only that row; a null value
        // throws at the check.
        Integer position = (Integer) o;
        RecyclerView.Adapter adapter = UserListFragment.requireAdapter((UserListFragment) this.owner);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(position, "it");
        adapter.notifyItemChanged(position);
        return;
      }
      throw null;
    }
    Integer count = (Integer) o;
    // List type ordinals 0 and 2 use the follower label, ordinals 1 and 3 use the following label,
    // and any other ordinal leaves the label empty.
    int ordinal = UserListFragment.listTypeOf((UserListFragment) this.owner).ordinal();
    if (ordinal == 0) {
      str = ((UserListFragment) this.owner).requireContext().getString(R.string.common_profile_follower);
    } else if (ordinal != 1) {
      if (ordinal == 2) {
        str = ((UserListFragment) this.owner).requireContext().getString(R.string.common_profile_follower);
      } else if (ordinal != 3) {
        str = "";
      } else {
        str = ((UserListFragment) this.owner).requireContext().getString(R.string.common_profile_following);
      }
    } else {
      str = ((UserListFragment) this.owner).requireContext().getString(R.string.common_profile_following);
    }
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "when (userListType) {\n  …e -> \"\"\n                }");
    // The title is the label, a space and the count; for example, a nine-character label with
    // count 12 gives a twelve-character text.
    String format = String.format("%s %s", Arrays.copyOf(new Object[]{str, count.intValue()}, 2));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
    TextView textView = (TextView) ((UserListFragment) this.owner).findCachedViewById(ResourceIds.fr_user_list_title);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "fr_user_list_title");
    SpannableString spannableString = new SpannableString(format);
    // colours the count that follows the label
    spannableString.setSpan(new ForegroundColorSpan(-12275997), str.length(), format.length(), 0);
    textView.setText(spannableString);
  }
}

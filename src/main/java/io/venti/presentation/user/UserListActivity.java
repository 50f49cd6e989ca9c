/*
 * Opens a user list screen. newIntent packs a user id and a list type into a UserListArg extra.
 * onCreate reads that extra back and hands it, under the same key, to a UserListFragment that
 * fills the content area.
 */
package io.venti.presentation.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.common.ui.BaseActivity;
import app.profile.ProfileListType;
import app.profile.UserListArg;
import app.profile.UserListFragment;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

public final class UserListActivity extends BaseActivity {
    public static final Intent newIntent(Context context, long userId, ProfileListType type) {
        Intent intent = new Intent(context, UserListActivity.class);
        // The id passes through U before it is stored. onCreate throws if this extra is absent.
        intent.putExtra("key_user_list_arg", new UserListArg(k3.k.b.c.f.d.a.U(Long.valueOf(userId)), type));
        return intent;
    }

    @Override // app.common.ui.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("key_user_list_arg");
        if (parcelableExtra != null) {
            Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtr\u2026Arg>(KEY_USER_LIST_ARG)!!");
            UserListArg arg = (UserListArg) parcelableExtra;
            Window window = getWindow();
            if (window != null) {
                // getWindow can return null, so the bar color is set only when a window exists.
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBarColor));
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            Bundle args = new Bundle();
            args.putParcelable("key_user_list_arg", arg);
            Fragment fragment = new UserListFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace removes any fragment already in the content container, so after recreation
            // the restored fragment is swapped for this new instance.
            transaction.replace(android.R.id.content, fragment, "userlistfragment");
            // Makes the fragment the primary navigation fragment, so its child fragment manager
            // gets the first chance at back stack pops.
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.commit();
            return;
        }
        // Reached when the intent carries no UserListArg. The throw happens before any fragment is
        // added.
        Intrinsics.throwNpe();
        throw null;
    }
}

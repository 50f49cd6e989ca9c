package app.profile;

import android.widget.EditText;

import app.ResourceIds;
import app.account.BioSaver;
import app.account.ReturnTrueMapperA;
import app.account.ReturnTrueMapperB;
import app.account.UserApi;
import app.account.UserPreferences;
import app.account.UserRepository;
import app.account.UserStore;
import app.account.UsernameSaver;

import io.venti.data.user.UserBioReq;
import io.venti.data.user.UserUsernameReq;

/**
 * Save handler for the profile text editor. It picks the field to update from the edit type's
 * ordinal, 0 for username, 1 for nickname and 2 for bio.
 */
public final class ProfileEditSaveConsumer<T> implements c.b.x.f<Object> {
    public final UserProfileTextEditorFragment fragment;

    public ProfileEditSaveConsumer(UserProfileTextEditorFragment userProfileTextEditorFragment) {
        this.fragment = userProfileTextEditorFragment;
    }

    @Override
    public final void f(Object obj) {
        FieldLengthLimit editType = UserProfileTextEditorFragment.editTypeOf(this.fragment);
        EditText editText = (EditText) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_text_editor_editor);
        d6.r.c.g.b(editText, "fr_user_profile_text_editor_editor");
        String text = editText.getText().toString();
        UserProfileTextEditorFragment userProfileTextEditorFragment = this.fragment;
        if (userProfileTextEditorFragment != null) {
            // The branches depend on declaration order in FieldLengthLimit. Reordering its
            // constants changes which field gets saved. Ordinals above 2 do nothing.
            int ordinal = editType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        UserProfileEditorViewModel viewModel = this.fragment.userProfileEditorViewModel;
                        if (viewModel == null) {
                            d6.r.c.g.h("userProfileEditorViewModel");
                            throw null;
                        } else if (text != null) {
                            c.b.v.b disposables = viewModel.disposables;
                            UserRepository userRepository = viewModel.userRepository;
                            if (userRepository != null) {
                                UserApi userApi = userRepository.userApi;
                                if (userApi != null) {
                                    // The bio is always sent to the server, even when unchanged.
                                    // BioSaver stores the text locally after the call succeeds,
                                    // and the result is mapped to true.
                                    c.b.r single = userApi.updateBio(new UserBioReq(text)).h(new BioSaver(userRepository, text)).n(ReturnTrueMapperA.INSTANCE);
                                    d6.r.c.g.b(single, "userApi.updateBio(UserBi\u2026            .map { true }");
                                    // This branch registers no error consumer, so a failed bio
                                    // update goes to the default error handler.
                                    disposables.c(single.h(new BioUpdateConsumer(viewModel, text)).o());
                                    return;
                                }
                                d6.r.c.g.h("userApi");
                                throw null;
                            }
                            d6.r.c.g.h("userRepository");
                            throw null;
                        } else {
                            d6.r.c.g.g("text");
                            throw null;
                        }
                    }
                } else {
                    UserProfileEditorViewModel viewModel2 = this.fragment.userProfileEditorViewModel;
                    if (viewModel2 == null) {
                        d6.r.c.g.h("userProfileEditorViewModel");
                        throw null;
                    } else if (text != null) {
                        UserStore userStore = viewModel2.userSessionManager;
                        if (userStore != null) {
                            // An unchanged nickname makes no network call. The value is only
                            // published and saving is marked done, so the screen can close.
                            if (d6.r.c.g.a(text, userStore.getNickname())) {
                                viewModel2.newName.o(text);
                                viewModel2.saving.o(Boolean.TRUE);
                                return;
                            }
                            c.b.v.b disposables2 = viewModel2.disposables;
                            UserRepository userRepository2 = viewModel2.userRepository;
                            if (userRepository2 != null) {
                                // A failed nickname update is routed to the view model through
                                // ErrorRelayConsumer.
                                disposables2.c(userRepository2.updateNickname(text).h(new NicknameUpdateConsumer(viewModel2, text)).e(new ErrorRelayConsumer(viewModel2)).o());
                                return;
                            } else {
                                d6.r.c.g.h("userRepository");
                                throw null;
                            }
                        } else {
                            d6.r.c.g.h("userSessionManager");
                            throw null;
                        }
                    } else {
                        d6.r.c.g.g("name");
                        throw null;
                    }
                }
            } else {
                UserProfileEditorViewModel viewModel3 = this.fragment.userProfileEditorViewModel;
                if (viewModel3 == null) {
                    d6.r.c.g.h("userProfileEditorViewModel");
                    throw null;
                } else if (text != null) {
                    UserStore userStore2 = viewModel3.userSessionManager;
                    if (userStore2 != null) {
                        UserPreferences userPreferences = userStore2.userPrefs;
                        if (userPreferences == null) {
                            d6.r.c.g.h("userPrefs");
                            throw null;
                        }
                        // The current username is read from the stored preference, not from the
                        // server, before the comparison.
                        Object currentUsername = ((k3.g.a.a.e) userPreferences.username()).b();
                        d6.r.c.g.b(currentUsername, "userPrefs.username().get()");
                        // An unchanged username skips the request in the same way as an unchanged
                        // nickname.
                        if (d6.r.c.g.a(text, (String) currentUsername)) {
                            viewModel3.newUsername.o(text);
                            viewModel3.saving.o(Boolean.TRUE);
                        } else {
                            c.b.v.b disposables3 = viewModel3.disposables;
                            UserRepository userRepository3 = viewModel3.userRepository;
                            if (userRepository3 != null) {
                                UserApi userApi2 = userRepository3.userApi;
                                if (userApi2 != null) {
                                    // UsernameSaver stores the new username locally only after the
                                    // server accepts it.
                                    c.b.r single2 = userApi2.updateUsername(new UserUsernameReq(text)).h(new UsernameSaver(userRepository3, text)).n(ReturnTrueMapperB.INSTANCE);
                                    d6.r.c.g.b(single2, "userApi.updateUsername(U\u2026            .map { true }");
                                    disposables3.c(single2.h(new UsernameUpdateConsumer(viewModel3, text)).e(new ErrorConsumer2(viewModel3)).o());
                                    return;
                                }
                                d6.r.c.g.h("userApi");
                                throw null;
                            }
                            d6.r.c.g.h("userRepository");
                            throw null;
                        }
                    } else {
                        d6.r.c.g.h("userSessionManager");
                        throw null;
                    }
                } else {
                    d6.r.c.g.g("name");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}

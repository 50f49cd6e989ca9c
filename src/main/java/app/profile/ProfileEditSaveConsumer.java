/*
 * Saves the text from the profile text editor when triggered, choosing the field by the ordinal of
 * the fragment's edit type. Ordinal 0 saves the username, 1 the nickname and 2 the bio; any other
 * ordinal does nothing. For username and nickname, text equal to the stored value skips the
 * network call and only updates the editor view model's live fields. Otherwise those two branches
 * call the API or repository, run a persisting step, then the editor's success consumer, with
 * SaveErrorRelay on failure. Each request's subscription is held in the editor's disposables.
 */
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

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.user.UserBioReq;
import io.venti.data.user.UserUsernameReq;

public final class ProfileEditSaveConsumer implements Consumer<Object> {
    public final UserProfileTextEditorFragment fragment;

    public ProfileEditSaveConsumer(UserProfileTextEditorFragment userProfileTextEditorFragment) {
        this.fragment = userProfileTextEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The edit type is read once up front, and the text is taken from the editor view when the
        // save is triggered.
        FieldLengthLimit editType = UserProfileTextEditorFragment.editTypeOf(this.fragment);
        EditText editText = (EditText) this.fragment.findCachedViewById(ResourceIds.fr_user_profile_text_editor_editor);
        Intrinsics.checkExpressionValueIsNotNull(editText, "fr_user_profile_text_editor_editor");
        String text = editText.getText().toString();
        UserProfileTextEditorFragment userProfileTextEditorFragment = this.fragment;
        if (userProfileTextEditorFragment != null) {
            // Branching is on the ordinal, so reordering the enum's constants changes which field
            // each edit type saves.
            int ordinal = editType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        UserProfileEditorViewModel viewModel = this.fragment.userProfileEditorViewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                            throw null;
                        } else if (text != null) {
                            CompositeDisposable disposables = viewModel.disposables;
                            UserRepository userRepository = viewModel.userRepository;
                            if (userRepository != null) {
                                UserApi userApi = userRepository.userApi;
                                if (userApi != null) {
                                    // BioSaver sees the raw API response before ReturnTrueMapperA
                                    // replaces it. UserNameConsumer then receives the mapped value
                                    // together with the text. Unlike the other two branches, the
                                    // bio is sent even if unchanged.
                                    Single single = userApi.updateBio(new UserBioReq(text)).doOnSuccess(new BioSaver(userRepository, text)).map(ReturnTrueMapperA.INSTANCE);
                                    Intrinsics.checkExpressionValueIsNotNull(single, "userApi.updateBio(UserBi\u2026            .map { true }");
                                    // Keeping the subscription in the editor's disposables lets
                                    // disposing that container cancel a pending save.
                                    disposables.add(single.doOnSuccess(new UserNameConsumer<>(viewModel, text)).subscribe());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("userApi");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                            throw null;
                        } else {
                            Intrinsics.checkParameterIsNotNull(null, "text");
                            throw null;
                        }
                    }
                } else {
                    UserProfileEditorViewModel viewModel2 = this.fragment.userProfileEditorViewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                        throw null;
                    } else if (text != null) {
                        UserStore userStore = viewModel2.userSessionManager;
                        if (userStore != null) {
                            // Unchanged nickname: no request is made, and the text goes to newName
                            // and TRUE to saving. For example, saving "sky" when the stored
                            // nickname is already "sky" takes this path.
                            if (Intrinsics.areEqual(text, userStore.getNickname())) {
                                viewModel2.newName.o(text);
                                viewModel2.saving.o(Boolean.TRUE);
                                return;
                            }
                            CompositeDisposable disposables2 = viewModel2.disposables;
                            UserRepository userRepository2 = viewModel2.userRepository;
                            if (userRepository2 != null) {
                                // This branch uses the repository's updateNickname rather than
                                // calling the API directly. NicknameUpdateConsumer runs on success
                                // and SaveErrorRelay on failure.
                                disposables2.add(userRepository2.updateNickname(text).doOnSuccess(new NicknameUpdateConsumer<>(viewModel2, text)).doOnError(new SaveErrorRelay<>(viewModel2)).subscribe());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkParameterIsNotNull(null, "name");
                        throw null;
                    }
                }
            } else {
                UserProfileEditorViewModel viewModel3 = this.fragment.userProfileEditorViewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userProfileEditorViewModel");
                    throw null;
                } else if (text != null) {
                    UserStore userStore2 = viewModel3.userSessionManager;
                    if (userStore2 != null) {
                        // The stored username comes from userPrefs, which must be set on the user
                        // store or this throws.
                        UserPreferences userPreferences = userStore2.userPrefs;
                        if (userPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                            throw null;
                        }
                        // get() returns Object here, and it is cast to String for the comparison.
                        Object currentUsername = userPreferences.getUsername().get();
                        Intrinsics.checkExpressionValueIsNotNull(currentUsername, "userPrefs.username().get()");
                        // Unchanged username: no request is made, and the text goes to newUsername
                        // and TRUE to saving.
                        if (Intrinsics.areEqual(text, (String) currentUsername)) {
                            viewModel3.newUsername.o(text);
                            viewModel3.saving.o(Boolean.TRUE);
                        } else {
                            CompositeDisposable disposables3 = viewModel3.disposables;
                            UserRepository userRepository3 = viewModel3.userRepository;
                            if (userRepository3 != null) {
                                UserApi userApi2 = userRepository3.userApi;
                                if (userApi2 != null) {
                                    // UsernameSaver sees the raw response before ReturnTrueMapperB
                                    // replaces it. UsernameUpdateConsumer runs afterwards with the
                                    // mapped value and the text.
                                    Single single2 = userApi2.updateUsername(new UserUsernameReq(text)).doOnSuccess(new UsernameSaver(userRepository3, text)).map(ReturnTrueMapperB.INSTANCE);
                                    Intrinsics.checkExpressionValueIsNotNull(single2, "userApi.updateUsername(U\u2026            .map { true }");
                                    disposables3.add(single2.doOnSuccess(new UsernameUpdateConsumer(viewModel3, text)).doOnError(new SaveErrorRelay<>(viewModel3)).subscribe());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("userApi");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                        throw null;
                    }
                } else {
                    Intrinsics.checkParameterIsNotNull(null, "name");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}

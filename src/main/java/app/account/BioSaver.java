/*
 * Rx consumer that ignores its input and saves the bio captured at construction through the
 * repository's session store, so it fits a success hook.
 */
package app.account;

import io.reactivex.functions.Consumer;

public final class BioSaver<T> implements Consumer {
    public final UserRepository repository;
    public final String bio;

    public BioSaver(UserRepository userRepository, String bio) {
        this.repository = userRepository;
        this.bio = bio;
    }

    public void accept(Object obj) {
        this.repository.getUserSessionManager().saveBio(this.bio);
    }
}

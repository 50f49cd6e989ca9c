/*
 * RxJava consumer that ignores the value it receives and stores the username captured at
 * construction through the repository's session manager. A null username throws in setUsername.
 */
package app.account;

public final class UsernameSaver<T> implements io.reactivex.functions.Consumer {
    public final UserRepository repository;
    public final String username;

    public UsernameSaver(UserRepository UserRepository, String username) {
        this.repository = UserRepository;
        this.username = username;
    }

    @Override
    public final void accept(Object response) {
        this.repository.getUserSessionManager()
                .setUsername(this.username);
    }
}

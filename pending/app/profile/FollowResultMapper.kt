package app.profile

import app.account.UserStore
import app.common.ui.RequestLoginEvent
import app.entercode.LoginItem
import io.reactivex.Single
import io.reactivex.functions.Function
import unnamed.UserListUpdater

/**
 * Turns a login result and the pending event into the follow action to run afterwards.
 */
class FollowResultMapper(private val viewModel: UserListViewModel, private val loginRequest: UserStore) : Function<Pair<Boolean, RequestLoginEvent>, Single<Boolean>> {
    override fun apply(it: Pair<Boolean, RequestLoginEvent>): Single<Boolean> {
        // Only a successful login carrying a user item continues the pending action; anything else
        // falls through.
        if (it.first) {
            val item = it.second
            val b = item.eventArg
            if (b is UserItem) {
                when (item.event) {
                    // Follows, runs both list updates on success in order, then maps the result
                    // through the list reload.
                    LoginEvent.Follow ->
                        return viewModel.followRepository.follow((b as UserItem).userId)
                                .doOnSuccess(UserListUpdater(0, this, b))
                                .doOnSuccess(UserListUpdater(1, this, b))
                                .map(ListReloadMapper(this))
                    LoginEvent.Subscribe -> return Single.just(true)
                    else -> return Single.error(IllegalLoginRequestProvider)
                }
            }
        }

        // Reached when login failed or the argument was not a user item; still completes with
        // true.
        viewModel.resultState.onNext(LoginItem())
        return Single.just(true)
    }
}

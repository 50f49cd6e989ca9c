/*
 * Maps a pair of a confirmation flag and a login event to a follow outcome. A FOLLOW on a UserItem
 * follows that user, runs two list updates and reloads; JOIN yields true and any other action
 * yields an error. An unconfirmed pair or an argument that isn't a UserItem pushes a LoginItem
 * into resultState and yields true.
 */
package app.profile

import app.account.UserStore
import app.common.ui.RequestLoginEvent
import app.common.ui.UserAction
import app.entercode.LoginItem
import io.reactivex.Single
import io.reactivex.functions.Function
import unnamed.UserListUpdater

class FollowResultMapper(@JvmField val viewModel: UserListViewModel, @JvmField val listType: ProfileListType) : Function<Pair<Boolean, RequestLoginEvent>, Single<Boolean>> {
    override fun apply(it: Pair<Boolean, RequestLoginEvent>): Single<Boolean> {
        if (it.first) {
            val item = it.second
            val b = item.eventArg
            if (b is UserItem) {
                when (item.event) {
                    // On success, the updaters tagged 0 and then 1 run in that order before
                    // ListReloadMapper supplies the next Single.
                    UserAction.FOLLOW ->
                        return viewModel.followRepository.follow((b as UserItem).userId)
                                .doOnSuccess(UserListUpdater<Any>(0, this, b))
                                .doOnSuccess(UserListUpdater<Any>(1, this, b))
                                .flatMap(ListReloadMapper<Any, Single<Boolean>>(this))
                                // A failed follow is logged and answered with false, so later follows still run.
                                .doOnError(app.venti.ThrowableLogger.INSTANCE).onErrorReturnItem(false)
                    UserAction.JOIN -> return Single.just(true)
                    else -> return Single.error(IllegalLoginRequestProvider.INSTANCE)
                }
            }
        }

        viewModel.resultState.onNext(LoginItem())
        return Single.just(true)
    }
}

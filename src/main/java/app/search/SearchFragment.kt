/*
 * Runs a community search screen. Text typed in the editor is trimmed and pushed into a subject.
 * That stream waits for 500 ms without typing and is then combined with the view model's history
 * entities and community metadata. The result shows matching communities, the history under a
 * recent header, or an empty message. Clicking a community opens it and saves it to history, and
 * clicking the header clears history. Setup in onViewCreated must build the adapter first, then
 * subscribe, then seed an empty query, and onDestroyView disposes the fragment's subscriptions.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.amplitude.AmplitudeLogger
import app.analytics.event.SearchEnterEvent
import app.common.ui.BaseFragment
import app.referrer.HomeReferrer
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.venti.R
import io.venti.data.community.CommunityMeta
import io.venti.data.search.SearchCommunityEntity
import io.venti.presentation.community.CommunityActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SearchFragment : BaseFragment() {

    /**
     * These public lateinit fields must be assigned before onViewCreated runs, because it reads
     * all three there.
     */
    lateinit var searchViewModel: SearchViewModel
    lateinit var requestManager: RequestManager
    lateinit var ventiAmplitude: AmplitudeLogger

    private lateinit var resultAdapter: SearchResultAdapter
    /**
     * A PublishSubject drops values sent before anything subscribes, so the seed query is sent
     * only after the subscriptions below exist.
     */
    private val queryProcessor: PublishSubject<String> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val requestManager = requestManager
        // Routes adapter clicks by item kind: the recent header clears saved history, and a
        // community row opens that community and then records it in history.
        resultAdapter = SearchResultAdapter(requestManager) { clickedItem ->
            when (clickedItem) {
                is RecentSearchItem -> {
                    searchViewModel.removeRecentCommunities()
                }
                is CommunitySearchItem -> {
                    CommunityActivity.launch(
                        requireContext(),
                        clickedItem.entity.communityId,
                        referrerChannel = HomeReferrer.SEARCH_END
                    )
                    searchViewModel.saveCommunity(clickedItem.entity)
                }
            }
        }

        requireView().findViewById<RecyclerView>(ResourceIds.fr_search_community_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.fr_search_community_rv).adapter = resultAdapter

        requireView().findViewById<ImageView>(ResourceIds.fr_search_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<EditText>(ResourceIds.fr_search_editor).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text sends an empty query, which makes the combined
                // stream fall back to history, and it makes the list visible again.
                if (s == null || s.trim().toString().isEmpty()) {
                    queryProcessor.onNext("")
                    showList()
                } else {
                    // Non-blank text is forwarded trimmed, so "  cat " becomes "cat", and only
                    // while the subject has a subscriber.
                    if (queryProcessor.hasObservers() && s.trim().toString().isNotEmpty()) {
                        queryProcessor.onNext(s.trim().toString())
                    }
                }
            }
        })

        // combineLatest emits nothing until all three sources have produced a value, then emits
        // again on any change. Because queries wait 500 ms of quiet, typing "abc" quickly gives a
        // single emission carrying "abc".
        disposables.addAll(
            Observable.combineLatest(
                searchViewModel.entities.toAlwaysObservable(),
                searchViewModel.communityMetas.toAlwaysObservable(),
                queryProcessor.debounce(500, TimeUnit.MILLISECONDS),
                { o1, o2, query ->
                    SearchCommunityViewSet(o1, o2, query)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vs ->
                    if (!vs.searchingText.isNullOrEmpty()) { // a search text is entered
                        // With no results the list is hidden and "%@" in the message is replaced
                        // by the quoted query. For example, "cat" becomes "\"cat\"".
                        if (vs.nowCommunities.isNullOrEmpty()) {
                            hideList(
                                getString(R.string.msg_search_no_result)
                                    .replace("%@", "\"${vs.searchingText}\"")
                            )
                        } else {
                            resultAdapter.setItems(vs.nowCommunities.map { entity ->
                                CommunitySearchItem(SearchCommunityEntity.parseCommunityMeta(entity))
                            })
                        }
                    } else { // default (history)
                        if (vs.historyCommunities.isNullOrEmpty()) {
                            hideList(getString(R.string.msg_search_no_history))
                        } else {
                            // The history list always starts with one header item, followed by one
                            // row per saved entity.
                            val recent = RecentSearchItem(RecentSearchType.COMMUNITY)
                            resultAdapter.setItems(listOf(recent) + vs.historyCommunities.map { entity ->
                                CommunitySearchItem(entity)
                            })
                        }
                    }
                },
            queryProcessor
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Every query, including the empty seed, reaches SearchQueryConsumer 1000 ms
                    // after it was sent.
                    SearchQueryConsumer<Any>(this@SearchFragment).accept(it)
                }
        )
        // Seeds the query arm so combineLatest can emit the history view once the 500 ms debounce
        // passes.
        queryProcessor.onNext("")

        // Saves community rows from the DAO into the view model on the io scheduler, with a null
        // list saved as empty. This subscription belongs to the view model's disposables, so
        // onDestroyView does not stop it.
        searchViewModel.disposables.addAll(
            searchViewModel
                .repository
                .searchDao
                .observeCommunities()
                .doOnNext { communities ->
                    searchViewModel.saveMetas(communities ?: emptyList())
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )

        // After 300 ms, focuses the editor and asks for the soft keyboard, or does nothing if the
        // view was destroyed in the meantime.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            if (this@SearchFragment.view == null) return@launch
            requireView().findViewById<EditText>(ResourceIds.fr_search_editor).run {
                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        ventiAmplitude.logEvent(SearchEnterEvent())
    }

    /**
     * Swaps the list for the message after 200 ms. The safe calls make it a no-op once the view is
     * gone.
     */
    private fun hideList(message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            view?.findViewById<RecyclerView>(ResourceIds.fr_search_community_rv)?.visibility = View.INVISIBLE
            view?.findViewById<TextView>(ResourceIds.fr_search_empty_msg)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(ResourceIds.fr_search_empty_msg)?.text = message
        }
    }

    /**
     * Does the reverse of hideList after the same 200 ms delay.
     */
    private fun showList() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            view?.findViewById<TextView>(ResourceIds.fr_search_empty_msg)?.visibility = View.INVISIBLE
            view?.findViewById<RecyclerView>(ResourceIds.fr_search_community_rv)?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the combined result stream and the delayed query stream.
        disposables.dispose()
    }

    /**
     * Holds one combined emission: saved history entities, fetched community metadata, and the
     * debounced query.
     */
    data class SearchCommunityViewSet(
        val historyCommunities: List<SearchCommunityEntity>?,
        val nowCommunities: List<CommunityMeta>?,
        val searchingText: String?
    )
}

/*
 * Builds ViewModel instances for ViewModelProvider from an injected map of per-class providers.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ModelProviderFactory(
    private val modelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class key wins; otherwise the first entry whose key is a subtype of modelClass
        // is used, and an unmatched class throws.
        val provider = modelProviders[modelClass] ?:
                modelProviders.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?:
                throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return provider.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

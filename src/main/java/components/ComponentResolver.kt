package components

import javax.inject.Provider

/**
 * Looks up the single component, or all components, registered for a class, directly or through
 * providers.
 */
interface ComponentResolver {
    fun <T : Any> resolve(valueClass: Class<T>): T?

    fun <T : Any> getAll(valueClass: Class<T>): Set<T>

    /** The provider of the component for valueClass; null when none is registered. */
    fun <T : Any> getProvider(valueClass: Class<T>): Provider<T>?

    /** The provider of every component registered for valueClass. */
    fun <T : Any> getAllProvider(valueClass: Class<T>): Provider<Set<T>>
}

/*
 * Wraps the lifecycle library's initializer factory builder, passing each registered ViewModel
 * initializer through to it and returning the factory it builds.
 */
package viewmodel.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerViewModelFactoryBuilder {
    private val initializers = androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder()

    /**
     * Pairs a ViewModel class with the lambda that creates it from the creation extras.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        initializers.addInitializer(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory {
        return initializers.build()
    }
}

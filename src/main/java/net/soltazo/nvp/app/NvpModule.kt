/*
 * Tells Hilt how to build the app's data chain, one instance each. DoseStorage comes from the
 * application context, StorageRepository wraps it, StopConditionProvider wraps that, and
 * NvpPenInfoRepository wraps the provider and is handed out as PenInfoRepository.
 * PreferencesRepository stands apart and needs only the context.
 */
package net.soltazo.nvp.app

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.soltazo.nvp.app.repository.NvpPenInfoRepository
import net.soltazo.nvp.app.repository.PenInfoRepository
import net.soltazo.nvp.app.repository.PreferencesRepository
import net.soltazo.nvp.app.repository.StopConditionProvider
import net.soltazo.nvp.app.repository.StorageRepository
import net.soltazo.nvplib.storage.DoseStorage

/**
 * One of each for the whole app, so MainActivity and the view models share the pen repository.
 */
@Module
@InstallIn(SingletonComponent::class)
class NvpModule {
    @Provides
    @Singleton
    fun provideDoseStorage(@ApplicationContext context: Context): DoseStorage = DoseStorage(context)

    @Provides
    @Singleton
    fun provideStorageRepository(doseStorage: DoseStorage): StorageRepository = StorageRepository(doseStorage)

    @Provides
    @Singleton
    fun provideStopConditionProvider(storageRepository: StorageRepository): StopConditionProvider =
        StopConditionProvider(storageRepository)

    /**
     * Bound to the interface, so every request for PenInfoRepository gets this
     * NvpPenInfoRepository, and MainActivity's ActivityRequirer cast succeeds on it.
     */
    @Provides
    @Singleton
    fun providePenInfoRepository(stopConditionProvider: StopConditionProvider): PenInfoRepository =
        NvpPenInfoRepository(stopConditionProvider)

    @Provides
    @Singleton
    fun providePreferencesRepository(@ApplicationContext context: Context): PreferencesRepository =
        PreferencesRepository(context)
}

package ru.talnotec.guest.di.module

import dagger.Binds
import dagger.Module
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl

/**
 * Abstract because it holds only bindings; Dagger builds TalnotecGuestApiImpl through its own
 * injectable constructor.
 */
@Module
abstract class ApiModule {

    @Binds
    abstract fun bindTalnotecApi(talnotecApi: TalnotecGuestApiImpl): TalnotecApi

}

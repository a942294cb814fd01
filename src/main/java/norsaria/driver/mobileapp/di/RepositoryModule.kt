/*
 * Wires each screen's repository and three Retrofit API interfaces into Hilt's ViewModel
 * component. Repositories are @ViewModelScoped, so dependencies within one ViewModel share a
 * single instance. The API service providers are unscoped and build a new Retrofit from the
 * injected builder on every request. Each service's base URL is picked at injection time from the
 * WebAddress value, else the bootstrap address in shared preferences, else a fixed default host. A
 * changed address therefore reaches only ViewModels created after the change.
 */
package norsaria.driver.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import norsaria.driver.mobileapp.appmain.AppSkin
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.retrofit.BaseRetrofitService
import norsaria.driver.mobileapp.retrofit.BootstrapUrl
import norsaria.driver.mobileapp.retrofit.FileRetrofitService
import norsaria.driver.mobileapp.retrofit.KoshaService
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.retrofit.ThirdPartyVaccountRetrofitService
import norsaria.driver.mobileapp.room.dao.DriverControlDao
import norsaria.driver.mobileapp.room.dao.LocateDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.ui.area.model.AreaMapRepository
import norsaria.driver.mobileapp.ui.assign.model.AssignRepository
import norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository
import norsaria.driver.mobileapp.ui.card.CardPayRepository
import norsaria.driver.mobileapp.ui.intro.model.IntroRepository
import norsaria.driver.mobileapp.ui.main.model.MainRepository
import norsaria.driver.mobileapp.ui.mapv2.model.MapRepository
import norsaria.driver.mobileapp.ui.message.chat.ChatRepository
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxRepository
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideoRepository
import norsaria.driver.mobileapp.ui.route.model.MapRouteRepository
import norsaria.driver.mobileapp.ui.setting.SettingRepository
import norsaria.driver.mobileapp.ui.sign.model.SignatureRepository

/**
 * Bindings here live as long as a ViewModel and cannot be injected into singleton-scoped objects.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {

    /**
     * The bootstrap server address set in "PrefData" (key "norsaria_bootstrap_url"), or null when
     * none is set. The fallbacks below point at it, so that one setting moves every server.
     */
    private fun bootstrapUrl() = AppSkin.appContext.getSharedPreferences(BootstrapUrl.PREF_NAME, Context.MODE_PRIVATE)
        .getString(BootstrapUrl.KEY, null)?.toHttpUrlOrNull()

    /**
     * Built from preferences, the location DAO and login info only; no network service is passed
     * in.
     */
    @Provides
    @ViewModelScoped
    fun autoAssignCustomRepository(
        preferenceService: PreferencesService,
        locateDao: LocateDao,
        loginInfo: LoginInfo
    ) = AutoAssignCustomRepository(preferenceService, locateDao, loginInfo)

    /**
     * Unlike the other repositories, it gets the OkHttpClient and BaseRetrofitService instead of
     * RetrofitService, plus three of the four DAOs.
     */
    @Provides
    @ViewModelScoped
    fun introRepository(
        okHttpClient: OkHttpClient,
        preferencesService: PreferencesService,
        baseRetrofitService: BaseRetrofitService,
        apiInfo: WebAddress,
        loginInfo: LoginInfo,
        orderDao: OrderDao,
        orderCompanyDao: OrderCompanyDao,
        driverControlDao: DriverControlDao
    ) = IntroRepository(
        okHttpClient,
        preferencesService,
        baseRetrofitService,
        apiInfo,
        loginInfo,
        orderDao,
        orderCompanyDao,
        driverControlDao
    )


    /**
     * Takes the same seven dependencies, in the same order, as mapRouteRepository below.
     */
    @Provides
    @ViewModelScoped
    fun mainRepository(
        retrofitService: RetrofitService,
        preferenceService: PreferencesService,
        loginInfo: LoginInfo,
        orderDao: OrderDao,
        locateDao: LocateDao,
        orderCompanyDao: OrderCompanyDao,
        soundPlay: SoundPlay
    ) = MainRepository(
        retrofitService,
        preferenceService,
        loginInfo,
        orderDao,
        locateDao,
        orderCompanyDao,
        soundPlay
    )

    /**
     * Each repository gets its own RetrofitService, because that provider is unscoped even when
     * both sit in one ViewModel.
     */
    @Provides
    @ViewModelScoped
    fun mapRouteRepository(
        retrofitService: RetrofitService,
        preferenceService: PreferencesService,
        loginInfo: LoginInfo,
        orderDao: OrderDao,
        locateDao: LocateDao,
        orderCompanyDao: OrderCompanyDao,
        soundPlay: SoundPlay
    ) = MapRouteRepository(
        retrofitService,
        preferenceService,
        loginInfo,
        orderDao,
        locateDao,
        orderCompanyDao,
        soundPlay
    )

    /**
     * Besides the API and preferences, it needs only the order DAO for local storage.
     */
    @Provides
    @ViewModelScoped
    fun provideAssignRepository(
        retrofitService: RetrofitService,
        preferencesService: PreferencesService,
        orderDao: OrderDao
    ) = AssignRepository(retrofitService, preferencesService, orderDao)

    @Provides
    @ViewModelScoped
    fun provideAreaMapRepository(retrofitService: RetrofitService) =
        AreaMapRepository(retrofitService)

    @Provides
    @ViewModelScoped
    fun provideMapRepository(retrofitService: RetrofitService, preferencesService: PreferencesService) =
        MapRepository(retrofitService, preferencesService)


    /**
     * Like the chat and setting repositories below, it is backed by RetrofitService alone.
     */
    @Provides
    @ViewModelScoped
    fun messageBoxRepository(
        retrofitService: RetrofitService
    ) = MessageBoxRepository(retrofitService)


    @Provides
    @ViewModelScoped
    fun chatRepository(retrofitService: RetrofitService) = ChatRepository(retrofitService)

    @Provides
    @ViewModelScoped
    fun settingRepository(retrofitService: RetrofitService) = SettingRepository(retrofitService)

    @Provides
     fun provideBaseApiService(
        apiInfo: WebAddress,
        builder: Retrofit.Builder
    ): RetrofitService {
        // A null or blank b_rest falls back to the bootstrap address, else the default host. The
        // trailing "/" is needed because Retrofit rejects a base URL that does not end in a slash.
        // For example, a value ending in "/rest" becomes ".../rest/".
        val baseUrl = (apiInfo.b_rest.takeIf { it?.isNotBlank() == true } ?: bootstrapUrl()?.toString()?.trimEnd('/')
            ?: "https://rest.app.example/rest") + "/"
        // baseUrl(String) throws IllegalArgumentException when the text is not a valid http or
        // https URL. A malformed b_rest would then make injection of the requesting ViewModel
        // fail.
        val retrofit = builder
            .baseUrl(baseUrl)
            .build()
        // create() returns a proxy whose annotated methods send requests relative to baseUrl.
        return retrofit.create(RetrofitService::class.java)
    }

    @Provides
    fun provideFileApiService(
        apiInfo: WebAddress,
        builder: Retrofit.Builder
    ): FileRetrofitService {
        // b_files cannot be null here, but a blank value still falls back to the bootstrap server's
        // root, else the default.
        // Appending "/upload/" makes the service's relative paths resolve under that directory.
        val baseUrl = (apiInfo.b_files.takeIf { it.isNotBlank() } ?: bootstrapUrl()?.resolve("/")?.toString()?.trimEnd('/')
            ?: "https://files.app.example") + "/upload/"
        val retrofit = builder
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(FileRetrofitService::class.java)
    }

    @Provides
    fun provideThirdPartyApiService(
        apiInfo: WebAddress,
        builder: Retrofit.Builder
    ):  ThirdPartyVaccountRetrofitService {
        // Same rule as the other services: a blank value falls back to the bootstrap server's root,
        // else the default host, and the added slash satisfies Retrofit's base URL check.
        val baseUrl = (apiInfo.b_third.takeIf { it.isNotBlank() } ?: bootstrapUrl()?.resolve("/")?.toString()?.trimEnd('/')
            ?: "https://thirdparty.api.example") + "/"
        val retrofit = builder
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(ThirdPartyVaccountRetrofitService::class.java)
    }

    @Provides
    @ViewModelScoped
    fun provideCardPayRepository(
        retrofitService: RetrofitService,
        preferencesService: PreferencesService
    ): CardPayRepository {
        return CardPayRepository(retrofitService, preferencesService)
    }

    /**
     * The only repository here that is given both the REST service and the file service.
     */
    @Provides
    @ViewModelScoped
    fun provideSignatureRepository(
        retrofitService: RetrofitService,
        fileService: FileRetrofitService,
        preferencesService: PreferencesService
    ): SignatureRepository {
        return SignatureRepository(retrofitService, fileService, preferencesService)
    }

    /**
     * Its KoshaService is injected from outside this module, unlike the three services built
     * above.
     */
    @Provides
    @ViewModelScoped
    fun provideRecommendationVideoRepository(koshaService: KoshaService): RecommendationVideoRepository{
        return RecommendationVideoRepository(koshaService)
    }



}

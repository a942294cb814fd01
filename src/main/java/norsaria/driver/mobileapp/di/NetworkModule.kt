/*
 * Wires the HTTP stack for Hilt's singleton component. One OkHttpClient feeds one
 * Retrofit.Builder, which two Retrofit instances finish with the bootstrap address: one
 * unqualified and one named "kosha". Each Retrofit yields its own service interface. The builder
 * is shared, and Retrofit.Builder.baseUrl() changes it in place, so every Retrofit sets its
 * address right before build(). The address and AppSkin.appContext are read only when a Retrofit
 * is first provided, not when the module loads.
 */
package norsaria.driver.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import norsaria.driver.mobileapp.appmain.AppSkin
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.retrofit.BaseRetrofitService
import norsaria.driver.mobileapp.retrofit.BootstrapUrl
import norsaria.driver.mobileapp.retrofit.KoshaService
import norsaria.driver.mobileapp.retrofit.ResponseAdapterFactory
import norsaria.driver.mobileapp.retrofit.converter.KotlinSerializationConverterFactory
import norsaria.driver.mobileapp.socket.RealSocketClient
import norsaria.driver.mobileapp.socket.RealSocketFactory
import norsaria.driver.mobileapp.socket.SyncSocketClient
import norsaria.driver.mobileapp.socket.SyncSocketFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** The bootstrap server address from the app's setting (ends with "/"). */
    fun bootstrapUrl(): String = BootstrapUrl.get(AppSkin.appContext)

    @Provides
    @Singleton
    fun provideApiInfo(): WebAddress = WebAddress()

    /**
     * A server that never accepts the connection fails the call after 30 seconds, and one that
     * sends nothing on an open connection fails it after 60.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * ignoreUnknownKeys lets responses carry fields that the model classes lack without failing
     * decoding. Bodies are sent and parsed as application/json.
     */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(KotlinSerializationConverterFactory.create(Json { ignoreUnknownKeys = true }, "application/json".toMediaType()))
        .addCallAdapterFactory(ResponseAdapterFactory())

    /**
     * The address is fixed once build() runs, so a later change to the setting reaches only a
     * Retrofit built afterwards.
     */
    @Provides
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder): Retrofit = builder.baseUrl(bootstrapUrl()).build()

    @Provides
    @Singleton
    fun provideBaseApiService(retrofit: Retrofit): BaseRetrofitService = retrofit.create(BaseRetrofitService::class.java)

    // The safety video service is reached through the same configured server.
    @Provides
    @Singleton
    @Named("kosha")
    fun provideKoshaRetrofit(builder: Retrofit.Builder): Retrofit = builder.baseUrl(bootstrapUrl()).build()

    /**
     * Carries the same name as provideKoshaRetrofit, so it receives that Retrofit and not the
     * unqualified one.
     */
    @Provides
    @Singleton
    fun provideKoshaApiService(@Named("kosha") retrofit: Retrofit): KoshaService = retrofit.create(KoshaService::class.java)

    @Provides
    @Singleton
    fun provideSyncSocketFactory(): SyncSocketFactory = SyncSocketClient.Factory

    @Provides
    @Singleton
    fun provideRealSocketFactory(): RealSocketFactory = RealSocketClient.Factory
}

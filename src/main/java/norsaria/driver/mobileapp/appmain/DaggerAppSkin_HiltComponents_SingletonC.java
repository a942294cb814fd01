/*
 * Builds the app's object graph as a tree of nested components. One application-wide component
 * owns the cached network, preferences, database, login, socket and sound objects. Activity,
 * fragment, view, ViewModel and service components hang below it, each made by a small builder
 * that hands it references to the ancestors it reads from. Components with bindings build objects
 * through a SwitchingProvider whose integer id picks the construction in a switch, and long-lived
 * objects are wrapped in DoubleCheck so the first result is cached. Providers read other providers
 * only inside get(), so initialize() can assign them in any order as long as every field is set
 * before the first get().
 */
package norsaria.driver.mobileapp.appmain;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import norsaria.driver.mobileapp.datastore.PrefDataStoreService;
import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.di.DataStoreModule;
import norsaria.driver.mobileapp.di.DataStoreModule_ProvideLoginInfoFactory;
import norsaria.driver.mobileapp.di.DataStoreModule_ProvidePrefDataStoreFactory;
import norsaria.driver.mobileapp.di.DataStoreModule_ProvidePreferencesFactory;
import norsaria.driver.mobileapp.di.DatabaseModule;
import norsaria.driver.mobileapp.di.DatabaseModule_ProvideDatabaseFactory;
import norsaria.driver.mobileapp.di.DatabaseModule_ProvideDriverControlDaoFactory;
import norsaria.driver.mobileapp.di.DatabaseModule_ProvideLocateDaoFactory;
import norsaria.driver.mobileapp.di.DatabaseModule_ProvideOrderCompanyDaoFactory;
import norsaria.driver.mobileapp.di.DatabaseModule_ProvideOrderDaoFactory;
import norsaria.driver.mobileapp.di.DispatcherModule;
import norsaria.driver.mobileapp.di.DispatcherModule_ProvideDefaultContextFactory;
import norsaria.driver.mobileapp.di.DispatcherModule_ProvideIoContextFactory;
import norsaria.driver.mobileapp.di.DispatcherModule_ProvideMainContextFactory;
import norsaria.driver.mobileapp.di.NetworkModule;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideApiInfoFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideBaseApiServiceFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideKoshaApiServiceFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideKoshaRetrofitFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideOkHttpClientFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideRealSocketFactoryFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideRetrofitBuilderFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideRetrofitFactory;
import norsaria.driver.mobileapp.di.NetworkModule_ProvideSyncSocketFactoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_AutoAssignCustomRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ChatRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_IntroRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_MainRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_MapRouteRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_MessageBoxRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideAreaMapRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideAssignRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideBaseApiServiceFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideCardPayRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideFileApiServiceFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideMapRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideRecommendationVideoRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_ProvideSignatureRepositoryFactory;
import norsaria.driver.mobileapp.di.RepositoryModule_SettingRepositoryFactory;
import norsaria.driver.mobileapp.di.ResourcesModule;
import norsaria.driver.mobileapp.di.ResourcesModule_ProvideResourcesContextFactory;
import norsaria.driver.mobileapp.di.ServiceModule_ProvideActivityPendingIntentFactory;
import norsaria.driver.mobileapp.di.ServiceModule_ProvideBaseApiServiceFactory;
import norsaria.driver.mobileapp.di.ServiceModule_ProvideBaseNotificationBuilderFactory;
import norsaria.driver.mobileapp.di.ServiceModule_ProvideServiceRepositoryFactory;
import norsaria.driver.mobileapp.di.SoundPlayModule;
import norsaria.driver.mobileapp.di.SoundPlayModule_ProvideSoundPlayFactory;
import norsaria.driver.mobileapp.di.SoundPlayModule_ProvideTtsPlayFactory;
import norsaria.driver.mobileapp.model.LoginInfo;
import norsaria.driver.mobileapp.model.WebAddress;
import norsaria.driver.mobileapp.resources.ResourceContextService;
import norsaria.driver.mobileapp.retrofit.BaseRetrofitService;
import norsaria.driver.mobileapp.retrofit.FileRetrofitService;
import norsaria.driver.mobileapp.retrofit.KoshaService;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.room.AppDatabase;
import norsaria.driver.mobileapp.room.dao.DriverControlDao;
import norsaria.driver.mobileapp.room.dao.LocateDao;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.service.MyService;
import norsaria.driver.mobileapp.service.MyService_MembersInjector;
import norsaria.driver.mobileapp.service.ServiceRepository;
import norsaria.driver.mobileapp.socket.GetSocketContractUseCase;
import norsaria.driver.mobileapp.socket.RealSocketFactory;
import norsaria.driver.mobileapp.socket.SyncSocketFactory;
import norsaria.driver.mobileapp.sound.SoundPlay;
import norsaria.driver.mobileapp.sound.SoundPlayService;
import norsaria.driver.mobileapp.sound.TtsPlayService;
import norsaria.driver.mobileapp.ui.Empty;
import norsaria.driver.mobileapp.ui.area.AreaMapActivity;
import norsaria.driver.mobileapp.ui.area.AreaMapViewModel;
import norsaria.driver.mobileapp.ui.area.AreaMapViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.area.fragment.AreaNaverMapFragment;
import norsaria.driver.mobileapp.ui.area.model.AreaMapRepository;
import norsaria.driver.mobileapp.ui.assign.AssignActivity;
import norsaria.driver.mobileapp.ui.assign.AssignViewModel;
import norsaria.driver.mobileapp.ui.assign.AssignViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignINaviMapFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignKakaoFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignNaverMapFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignTMapFragment;
import norsaria.driver.mobileapp.ui.assign.model.AssignRepository;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository;
import norsaria.driver.mobileapp.ui.base.BaseBindingFragment_MembersInjector;
import norsaria.driver.mobileapp.ui.card.CardPayRepository;
import norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel;
import norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.card.nice_pg.ReceiveNicePG;
import norsaria.driver.mobileapp.ui.intro.Intro;
import norsaria.driver.mobileapp.ui.intro.IntroViewModel;
import norsaria.driver.mobileapp.ui.intro.IntroViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.intro.model.IntroRepository;
import norsaria.driver.mobileapp.ui.main.MainActivity;
import norsaria.driver.mobileapp.ui.main.MainViewModel;
import norsaria.driver.mobileapp.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.main.fragment.MainChatListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment;
import norsaria.driver.mobileapp.ui.main.model.MainRepository;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity_MembersInjector;
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel;
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverKakaoMapFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment;
import norsaria.driver.mobileapp.ui.mapv2.MapActivity;
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel;
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.mapv2.fragment.INaviMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.KakaoMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.NaverMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.TMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.model.MapRepository;
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity;
import norsaria.driver.mobileapp.ui.message.chat.ChatRepository;
import norsaria.driver.mobileapp.ui.message.chat.ChatViewModel;
import norsaria.driver.mobileapp.ui.message.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxRepository;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoActivity;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoViewModel;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideoRepository;
import norsaria.driver.mobileapp.ui.route.MapRouteActivity;
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel;
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.KakaoMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.TMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.model.MapRouteRepository;
import norsaria.driver.mobileapp.ui.setting.SettingActivity;
import norsaria.driver.mobileapp.ui.setting.SettingRepository;
import norsaria.driver.mobileapp.ui.setting.SettingViewModel;
import norsaria.driver.mobileapp.ui.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.sign.SignatureActivity;
import norsaria.driver.mobileapp.ui.sign.SignatureViewModel;
import norsaria.driver.mobileapp.ui.sign.SignatureViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.driver.mobileapp.ui.sign.model.SignatureRepository;

/**
 * The private constructor below blocks instantiation, so the only way in is builder().build(),
 * which returns a SingletonCImpl typed as AppSkin_HiltComponents.SingletonC; every other component
 * is reached from that object through the builder methods it exposes.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppSkin_HiltComponents_SingletonC {
  // Never called; the class only serves as a namespace for its static nested builders and
  // component implementations.
  private DaggerAppSkin_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder with no module set, so two builders never share state
  // and each build() produces a separate application graph with its own caches.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module instance the component keeps, because the application Context is obtained
     * through it in many SwitchingProvider cases; the other modules are reached only through
     * static factory methods and need no instance.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at the setter with a NullPointerException, so a bad argument is reported
      // where it is passed rather than later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // Even though the argument is thrown away, null is still rejected here, so callers that pass
      // null fail with a NullPointerException instead of silently continuing; DatabaseModule is
      // used only through its static DAO and database factories.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder soundPlayModule(SoundPlayModule soundPlayModule) {
      // SoundPlayModule is reached only through static calls in the singleton SwitchingProvider
      // cases 15 and 16, which is why no instance is needed.
      Preconditions.checkNotNull(soundPlayModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      // Dispatcher contexts are fetched by static calls at every injection point and constructor
      // call, and no provider field in this class holds them; whatever caching they have comes
      // from the static factories themselves.
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder resourcesModule(ResourcesModule resourcesModule) {
      // ResourcesModule is used only by singleton case 3, which takes the application Context from
      // applicationContextModule rather than from this module.
      Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      // DataStoreModule is used only by singleton cases 4, 5 and 7 through static factory calls.
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // NetworkModule backs singleton cases 0 to 2 and 8 to 14, all reached through static factory
      // calls.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // This module contributes nothing to the component; getDisableFragmentGetContextFix in
      // SingletonCImpl returns an empty set regardless of what is passed here.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public AppSkin_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, for
      // example builder().build() alone fails here; the deprecated setters above do not satisfy
      // this check.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Construction only creates providers; no OkHttpClient, database, preferences or other
      // object is built until something first calls get() on its provider.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs no inputs, so build() can be called immediately; each call yields a new
  // ActivityRetainedCImpl with its own cached ActivityRetainedLifecycle.
  private static final class ActivityRetainedCBuilder implements AppSkin_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppSkin_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Holds both ancestors so the activity component and everything built below it can reach
  // singleton and retained bindings; the activity must be supplied before build().
  private static final class ActivityCBuilder implements AppSkin_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with a NullPointerException; leaving it unset instead fails
      // later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The Activity is passed on but ActivityCImpl does not store it, since none of its bindings
      // read the activity.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries all three ancestors so fragment-level injection and any view component built under the
  // fragment can reach every enclosing scope; fragment(...) must be called before build().
  private static final class FragmentCBuilder implements AppSkin_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component nested under a fragment, so it carries four ancestors including the
  // fragment component; view(...) is required before build().
  private static final class ViewWithFragmentCBuilder implements AppSkin_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The View reaches the constructor but is not stored, since the view component defines no
      // bindings that read it.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same as the fragment-scoped view builder but rooted directly under an activity, so it has no
  // fragment ancestor.
  private static final class ViewCBuilder implements AppSkin_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle must be supplied before build();
  // ViewModelCImpl receives them in initialize(), though none of its SwitchingProvider cases reads
  // either value.
  private static final class ViewModelCBuilder implements AppSkin_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.ViewModelC build() {
      // Checked one after the other, so a builder missing both inputs reports the SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton and skip the retained and activity levels,
  // so only the singleton reference is carried; service(...) is required before build().
  private static final class ServiceCBuilder implements AppSkin_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppSkin_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service instance is forwarded to initialize() in ServiceCImpl, but no binding there
      // reads it.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Defines no bindings and no inject methods; it only holds its ancestors, and the View passed in
  // is dropped after construction.
  private static final class ViewWithFragmentCImpl extends AppSkin_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference so that code written against a component field name can use the same name
     * whether it refers to this component or an ancestor.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Handles member injection for fragments; the map, list-tab and route fragments get dispatcher
  // contexts, while the control-driver fragments get nothing.
  private static final class FragmentCImpl extends AppSkin_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so ViewModels requested from a fragment see the
      // same 14 keys and build under the same singleton and retained components as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Creates a new builder on every call, capturing this fragment component as the parent of
      // any view component built from it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty bodies: the four control-driver fragments have nothing to inject through this
     * component, unlike the other map fragments, which receive IO and main contexts.
     */
    @Override
    public void injectControlDriverInaviFragment(ControlDriverInaviFragment controlDriverInaviFragment) {
    }

    @Override
    public void injectControlDriverKakaoMapFragment(
        ControlDriverKakaoMapFragment controlDriverKakaoMapFragment) {
    }

    @Override
    public void injectControlDriverNaverFragment(
        ControlDriverNaverFragment controlDriverNaverFragment) {
    }

    @Override
    public void injectControlDriverTMApFragment(ControlDriverTMApFragment controlDriverTMApFragment) {
    }

    /**
     * Each non-empty inject method forwards to a private fill method that does the actual field
     * writes; the returned instance is ignored here.
     */
    @Override
    public void injectNaverMapFragment(NaverMapFragment naverMapFragment) {
      fillNaverMapFragment(naverMapFragment);
    }

    @Override
    public void injectTMapFragment(TMapFragment tMapFragment) {
      fillTMapFragment(tMapFragment);
    }

    @Override
    public void injectKakaoMapFragment(KakaoMapFragment kakaoMapFragment) {
      fillKakaoMapFragment(kakaoMapFragment);
    }

    @Override
    public void injectINaviMapFragment(INaviMapFragment iNaviMapFragment) {
      fillINaviMapFragment(iNaviMapFragment);
    }

    @Override
    public void injectMainRunListTabFragment(MainRunListTabFragment mainRunListTabFragment) {
      fillMainRunListTabFragment(mainRunListTabFragment);
    }

    @Override
    public void injectMainDoneListTabFragment(MainDoneListTabFragment mainDoneListTabFragment) {
      fillMainDoneListTabFragment(mainDoneListTabFragment);
    }

    @Override
    public void injectMainOrderListTabFragment(MainOrderListTabFragment mainOrderListTabFragment) {
      fillMainOrderListTabFragment(mainOrderListTabFragment);
    }

    @Override
    public void injectMainChatListTabFragment(MainChatListTabFragment mainChatListTabFragment) {
      fillMainChatListTabFragment(mainChatListTabFragment);
    }

    @Override
    public void injectAreaNaverMapFragment(AreaNaverMapFragment areaNaverMapFragment) {
      fillAreaNaverMapFragment(areaNaverMapFragment);
    }

    @Override
    public void injectAssignNaverMapFragment(AssignNaverMapFragment assignNaverMapFragment) {
      fillAssignNaverMapFragment(assignNaverMapFragment);
    }

    @Override
    public void injectAssignKakaoFragment(AssignKakaoFragment assignKakaoFragment) {
      fillAssignKakaoFragment(assignKakaoFragment);
    }

    @Override
    public void injectAssignTMapFragment(AssignTMapFragment assignTMapFragment) {
      fillAssignTMapFragment(assignTMapFragment);
    }

    @Override
    public void injectAssignINaviMapFragment(AssignINaviMapFragment assignINaviMapFragment) {
      fillAssignINaviMapFragment(assignINaviMapFragment);
    }

    @Override
    public void injectINaviMapRouteFragment(INaviMapRouteFragment iNaviMapRouteFragment) {
      fillINaviMapRouteFragment(iNaviMapRouteFragment);
    }

    @Override
    public void injectNaverMapRouteFragment(NaverMapRouteFragment naverMapRouteFragment) {
      fillNaverMapRouteFragment(naverMapRouteFragment);
    }

    @Override
    public void injectKakaoMapRouteFragment(KakaoMapRouteFragment kakaoMapRouteFragment) {
      fillKakaoMapRouteFragment(kakaoMapRouteFragment);
    }

    @Override
    public void injectTMapRouteFragment(TMapRouteFragment tMapRouteFragment) {
      fillTMapRouteFragment(tMapRouteFragment);
    }

    /**
     * Writes the IO and main coroutine contexts into fields declared on BaseBindingFragment
     * through its members injector; both contexts are fetched fresh from the static factories on
     * every injection, and the instance is returned only so the call can be chained.
     */
    private TMapFragment fillTMapFragment(TMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private NaverMapFragment fillNaverMapFragment(NaverMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    /**
     * The list-tab fragments receive exactly the same two fields as the map fragments, since all
     * of them are injected through BaseBindingFragment_MembersInjector and none has extra injected
     * members here.
     */
    private MainRunListTabFragment fillMainRunListTabFragment(MainRunListTabFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private MainOrderListTabFragment fillMainOrderListTabFragment(MainOrderListTabFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private MainDoneListTabFragment fillMainDoneListTabFragment(MainDoneListTabFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private MainChatListTabFragment fillMainChatListTabFragment(MainChatListTabFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private KakaoMapFragment fillKakaoMapFragment(KakaoMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private INaviMapFragment fillINaviMapFragment(INaviMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    /**
     * Route fragments follow the same pattern; adding an injected field to one of these fragment
     * classes would need a new line in its own fill method.
     */
    private NaverMapRouteFragment fillNaverMapRouteFragment(NaverMapRouteFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private KakaoMapRouteFragment fillKakaoMapRouteFragment(KakaoMapRouteFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private TMapRouteFragment fillTMapRouteFragment(TMapRouteFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private INaviMapRouteFragment fillINaviMapRouteFragment(INaviMapRouteFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    /**
     * The assign-screen fragments use the same two-context injection as every other fill method in
     * this component.
     */
    private AssignTMapFragment fillAssignTMapFragment(AssignTMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private AssignNaverMapFragment fillAssignNaverMapFragment(AssignNaverMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private AssignKakaoFragment fillAssignKakaoFragment(AssignKakaoFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    private AssignINaviMapFragment fillAssignINaviMapFragment(AssignINaviMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    /**
     * Only one area-map fragment exists; like the others it receives just the IO and main
     * contexts.
     */
    private AreaNaverMapFragment fillAreaNaverMapFragment(AreaNaverMapFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }
  }

  // View component rooted under an activity; it defines no bindings and drops the View parameter
  // after construction.
  private static final class ViewCImpl extends AppSkin_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component: it serves the ViewModel factory and fragment and view builders, and
  // performs member injection for activities, where only ControlMapActivity receives any fields.
  private static final class ActivityCImpl extends AppSkin_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // The Activity parameter is not stored, since no binding or injection in this component
      // reads it.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object on each call, combining a freshly built key set with a new
      // ViewModelCBuilder; each ViewModelC the builder produces gets its own set of
      // DoubleCheck-wrapped repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Builds the set of 14 ViewModel keys from each KeyModule's provide(); the same 14
      // ViewModels appear in getHiltViewModelMap, so adding a ViewModel means extending both this
      // set and that map.
      return SetBuilder.<String>newSetBuilder(14).add(AreaMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AssignViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AutoAssignCustomViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ControlMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntroViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NiceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecommendationVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignatureViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another new ViewModelCBuilder per call, tied to this activity's retained component so
      // ViewModels reach retained and singleton bindings.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call makes a fresh fragment builder whose ancestors include this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built here have no fragment ancestor, unlike those from
      // FragmentCImpl.viewWithFragmentComponentBuilder.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectControlMapActivity(ControlMapActivity controlMapActivity) {
      // The helper carries a 2 suffix because Java forbids two methods differing only in return
      // type, and the helper returns the instance while this override returns void.
      injectControlMapActivity2(controlMapActivity);
    }

    /**
     * The activities with empty inject bodies have no members injected through this component.
     */
    @Override
    public void injectMapActivity(MapActivity mapActivity) {
    }

    @Override
    public void injectAutoAssignCustomActivity(AutoAssignCustomActivity autoAssignCustomActivity) {
    }

    @Override
    public void injectReceiveNicePG(ReceiveNicePG receiveNicePG) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectSignatureActivity(SignatureActivity signatureActivity) {
    }

    @Override
    public void injectRecommendationVideoActivity(
        RecommendationVideoActivity recommendationVideoActivity) {
    }

    @Override
    public void injectIntro(Intro intro) {
    }

    @Override
    public void injectMessageBoxActivity(MessageBoxActivity messageBoxActivity) {
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
    }

    @Override
    public void injectAssignActivity(AssignActivity assignActivity) {
    }

    @Override
    public void injectAreaMapActivity(AreaMapActivity areaMapActivity) {
    }

    @Override
    public void injectMapRouteActivity(MapRouteActivity mapRouteActivity) {
    }

    @Override
    public void injectEmpty(Empty empty) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Writes the IO and main contexts through ControlMapActivity's own members injector, which
     * targets fields declared on that activity rather than on a shared base class.
     */
    private ControlMapActivity injectControlMapActivity2(ControlMapActivity instance) {
      ControlMapActivity_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      ControlMapActivity_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }
  }

  // Per-ViewModel component: each ViewModel class has an uncached provider, and each repository
  // has a DoubleCheck-wrapped provider, so one repository instance is shared by everything built
  // through the same ViewModelCImpl.
  private static final class ViewModelCImpl extends AppSkin_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fourteen ViewModel providers, exposed through getHiltViewModelMap under the class-name keys;
     * none is cached, so each get() constructs a new ViewModel.
     */
    private Provider<AreaMapViewModel> areaMapViewModelProvider;

    private Provider<AssignViewModel> assignViewModelProvider;

    private Provider<AutoAssignCustomViewModel> autoAssignCustomViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ControlMapViewModel> controlMapViewModelProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapRouteViewModel> mapRouteViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MessageBoxViewModel> messageBoxViewModelProvider;

    private Provider<NiceViewModel> niceViewModelProvider;

    private Provider<RecommendationVideoViewModel> recommendationVideoViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SignatureViewModel> signatureViewModelProvider;

    /**
     * Thirteen repository providers; ControlMapViewModel has no repository, which is why there is
     * one fewer than the ViewModel providers.
     */
    private Provider<AreaMapRepository> provideAreaMapRepositoryProvider;

    private Provider<AssignRepository> provideAssignRepositoryProvider;

    private Provider<AutoAssignCustomRepository> autoAssignCustomRepositoryProvider;

    private Provider<ChatRepository> chatRepositoryProvider;

    private Provider<IntroRepository> introRepositoryProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<MapRouteRepository> mapRouteRepositoryProvider;

    private Provider<MapRepository> provideMapRepositoryProvider;

    private Provider<MessageBoxRepository> messageBoxRepositoryProvider;

    private Provider<CardPayRepository> provideCardPayRepositoryProvider;

    private Provider<RecommendationVideoRepository> provideRecommendationVideoRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<SignatureRepository> provideSignatureRepositoryProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run before any provider is read; the constructor calls it last so that the ancestor
      // fields it relies on are already set.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Calls the module factory on every use, so each repository built through it receives whatever
     * that factory returns; the two singleton inputs are cached, so all calls share the same
     * WebAddress and Retrofit.Builder.
     */
    private RetrofitService retrofitService() {
      return RepositoryModule_ProvideBaseApiServiceFactory.provideBaseApiService(singletonCImpl.provideApiInfoProvider.get(), singletonCImpl.provideRetrofitBuilderProvider.get());
    }

    /**
     * Constructs a new SoundPlay on each call, so MainRepository and MapRouteRepository each get
     * their own; it is a different object from the singleton SoundPlayService used by the service
     * component.
     */
    private SoundPlay soundPlay() {
      return new SoundPlay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());
    }

    /**
     * Built from the same cached WebAddress and Retrofit.Builder as retrofitService(), but through
     * a different factory; it is used only by the signature repository.
     */
    private FileRetrofitService fileRetrofitService() {
      return RepositoryModule_ProvideFileApiServiceFactory.provideFileApiService(singletonCImpl.provideApiInfoProvider.get(), singletonCImpl.provideRetrofitBuilderProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // ViewModel providers are plain SwitchingProviders while repository providers are wrapped in
      // DoubleCheck; for example, two get() calls on areaMapViewModelProvider build two
      // AreaMapViewModels that share one AreaMapRepository.
      this.areaMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.provideAreaMapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AreaMapRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      this.assignViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.provideAssignRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssignRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.autoAssignCustomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.autoAssignCustomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AutoAssignCustomRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      // ControlMapViewModel needs no repository, so id 8 has no paired repository id and the
      // numbering continues at 9 for the intro ViewModel.
      this.controlMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.introViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.introRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IntroRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.mapRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mapRouteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MapRouteRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.provideMapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MapRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.messageBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.messageBoxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageBoxRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.niceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.provideCardPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardPayRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.recommendationVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.provideRecommendationVideoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationVideoRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.settingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.signatureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.provideSignatureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SignatureRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) casts are needed because a Provider of AreaMapViewModel is not a
      // Provider of ViewModel under Java's invariant generics; the class-level rawtypes and
      // unchecked suppressions cover them.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(14).put("norsaria.driver.mobileapp.ui.area.AreaMapViewModel", ((Provider) areaMapViewModelProvider)).put("norsaria.driver.mobileapp.ui.assign.AssignViewModel", ((Provider) assignViewModelProvider)).put("norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel", ((Provider) autoAssignCustomViewModelProvider)).put("norsaria.driver.mobileapp.ui.message.chat.ChatViewModel", ((Provider) chatViewModelProvider)).put("norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel", ((Provider) controlMapViewModelProvider)).put("norsaria.driver.mobileapp.ui.intro.IntroViewModel", ((Provider) introViewModelProvider)).put("norsaria.driver.mobileapp.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("norsaria.driver.mobileapp.ui.route.MapRouteViewModel", ((Provider) mapRouteViewModelProvider)).put("norsaria.driver.mobileapp.ui.mapv2.MapViewModel", ((Provider) mapViewModelProvider)).put("norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel", ((Provider) messageBoxViewModelProvider)).put("norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel", ((Provider) niceViewModelProvider)).put("norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoViewModel", ((Provider) recommendationVideoViewModelProvider)).put("norsaria.driver.mobileapp.ui.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("norsaria.driver.mobileapp.ui.sign.SignatureViewModel", ((Provider) signatureViewModelProvider)).build();
    }

    /**
     * One class serves all 27 bindings of this component; the id chosen in initialize() decides
     * which object get() builds, and the component references let a case reach both local and
     * singleton providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; ids 0 to 26 are the only values passed in initialize(), each with a
       * matching case below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: areaMapViewModelProvider.get() reaches case 0, which asks for the repository;
        // on first use case 1 calls retrofitService(), which pulls singleton case 0 for WebAddress
        // and case 1 for Retrofit.Builder, and case 1 in turn pulls case 2 to build the
        // OkHttpClient.
        switch (id) {
          case 0: // norsaria.driver.mobileapp.ui.area.AreaMapViewModel 
          // The main, IO and default contexts come from static calls rather than cached providers,
          // so every new ViewModel triggers those factory calls again.
          return (T) new AreaMapViewModel(viewModelCImpl.provideAreaMapRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 1: // norsaria.driver.mobileapp.ui.area.model.AreaMapRepository 
          return (T) RepositoryModule_ProvideAreaMapRepositoryFactory.provideAreaMapRepository(viewModelCImpl.retrofitService());

          case 2: // norsaria.driver.mobileapp.ui.assign.AssignViewModel 
          return (T) new AssignViewModel(viewModelCImpl.provideAssignRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), singletonCImpl.provideLoginInfoProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 3: // norsaria.driver.mobileapp.ui.assign.model.AssignRepository 
          // orderDao() is called on every repository creation and asks the DAO factory again, but
          // always with the single cached AppDatabase.
          return (T) RepositoryModule_ProvideAssignRepositoryFactory.provideAssignRepository(viewModelCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.orderDao());

          case 4: // norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel 
          // Argument order follows the ViewModel's constructor: resources first, then repository,
          // unlike AreaMapViewModel where the repository comes first.
          return (T) new AutoAssignCustomViewModel(singletonCImpl.provideResourcesContextProvider.get(), viewModelCImpl.autoAssignCustomRepositoryProvider.get(), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 5: // norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository 
          // Unlike most repositories, this one uses no Retrofit service; it is built from
          // preferences, the locate DAO and the cached LoginInfo.
          return (T) RepositoryModule_AutoAssignCustomRepositoryFactory.autoAssignCustomRepository(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.locateDao(), singletonCImpl.provideLoginInfoProvider.get());

          case 6: // norsaria.driver.mobileapp.ui.message.chat.ChatViewModel 
          return (T) new ChatViewModel(singletonCImpl.provideResourcesContextProvider.get(), viewModelCImpl.chatRepositoryProvider.get(), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 7: // norsaria.driver.mobileapp.ui.message.chat.ChatRepository 
          return (T) RepositoryModule_ChatRepositoryFactory.chatRepository(viewModelCImpl.retrofitService());

          case 8: // norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel 
          // The only ViewModel here built with preferences and contexts alone, without a
          // repository or resources service.
          return (T) new ControlMapViewModel(singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 9: // norsaria.driver.mobileapp.ui.intro.IntroViewModel 
          return (T) new IntroViewModel(singletonCImpl.provideResourcesContextProvider.get(), viewModelCImpl.introRepositoryProvider.get(), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 10: // norsaria.driver.mobileapp.ui.intro.model.IntroRepository 
          // Uses the singleton BaseRetrofitService and the raw OkHttpClient rather than this
          // component's retrofitService(), plus three DAOs that all come from the one cached
          // database.
          return (T) RepositoryModule_IntroRepositoryFactory.introRepository(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideBaseApiServiceProvider.get(), singletonCImpl.provideApiInfoProvider.get(), singletonCImpl.provideLoginInfoProvider.get(), singletonCImpl.orderDao(), singletonCImpl.orderCompanyDao(), singletonCImpl.driverControlDao());

          case 11: // norsaria.driver.mobileapp.ui.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 12: // norsaria.driver.mobileapp.ui.main.model.MainRepository 
          // Receives a new SoundPlay from soundPlay(); since the repository is cached, that
          // SoundPlay lives as long as this ViewModelCImpl's repository does.
          return (T) RepositoryModule_MainRepositoryFactory.mainRepository(viewModelCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLoginInfoProvider.get(), singletonCImpl.orderDao(), singletonCImpl.locateDao(), singletonCImpl.orderCompanyDao(), viewModelCImpl.soundPlay());

          case 13: // norsaria.driver.mobileapp.ui.route.MapRouteViewModel 
          return (T) new MapRouteViewModel(viewModelCImpl.mapRouteRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 14: // norsaria.driver.mobileapp.ui.route.model.MapRouteRepository 
          // Takes the same seven inputs in the same order as MainRepository, including its own
          // fresh SoundPlay.
          return (T) RepositoryModule_MapRouteRepositoryFactory.mapRouteRepository(viewModelCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideLoginInfoProvider.get(), singletonCImpl.orderDao(), singletonCImpl.locateDao(), singletonCImpl.orderCompanyDao(), viewModelCImpl.soundPlay());

          case 15: // norsaria.driver.mobileapp.ui.mapv2.MapViewModel 
          return (T) new MapViewModel(viewModelCImpl.provideMapRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 16: // norsaria.driver.mobileapp.ui.mapv2.model.MapRepository 
          return (T) RepositoryModule_ProvideMapRepositoryFactory.provideMapRepository(viewModelCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get());

          case 17: // norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel 
          return (T) new MessageBoxViewModel(singletonCImpl.provideResourcesContextProvider.get(), viewModelCImpl.messageBoxRepositoryProvider.get(), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 18: // norsaria.driver.mobileapp.ui.message.message_box.MessageBoxRepository 
          return (T) RepositoryModule_MessageBoxRepositoryFactory.messageBoxRepository(viewModelCImpl.retrofitService());

          case 19: // norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel 
          // The card-pay repository behind this ViewModel is built in case 20 from
          // retrofitService() and preferences.
          return (T) new NiceViewModel(viewModelCImpl.provideCardPayRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 20: // norsaria.driver.mobileapp.ui.card.CardPayRepository 
          return (T) RepositoryModule_ProvideCardPayRepositoryFactory.provideCardPayRepository(viewModelCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get());

          case 21: // norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoViewModel 
          return (T) new RecommendationVideoViewModel(viewModelCImpl.provideRecommendationVideoRepositoryProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 22: // norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideoRepository 
          // The only repository built on KoshaService, which singleton case 10 creates from its
          // own Retrofit instance rather than the shared one.
          return (T) RepositoryModule_ProvideRecommendationVideoRepositoryFactory.provideRecommendationVideoRepository(singletonCImpl.provideKoshaApiServiceProvider.get());

          case 23: // norsaria.driver.mobileapp.ui.setting.SettingViewModel 
          // Preferences come first here, ahead of the repository, matching SettingViewModel's
          // constructor order.
          return (T) new SettingViewModel(singletonCImpl.providePreferencesProvider.get(), viewModelCImpl.settingRepositoryProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 24: // norsaria.driver.mobileapp.ui.setting.SettingRepository 
          return (T) RepositoryModule_SettingRepositoryFactory.settingRepository(viewModelCImpl.retrofitService());

          case 25: // norsaria.driver.mobileapp.ui.sign.SignatureViewModel 
          return (T) new SignatureViewModel(viewModelCImpl.provideSignatureRepositoryProvider.get(), singletonCImpl.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 26: // norsaria.driver.mobileapp.ui.sign.model.SignatureRepository 
          // The signature repository is the only one given both a RetrofitService and a
          // FileRetrofitService.
          return (T) RepositoryModule_ProvideSignatureRepositoryFactory.provideSignatureRepository(viewModelCImpl.retrofitService(), viewModelCImpl.fileRetrofitService(), singletonCImpl.providePreferencesProvider.get());

          // Reached only if an id without a case is passed to the constructor; the AssertionError
          // carries that id so the bad value is visible.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component: it builds the notification pieces and the service repository once per
  // service component and performs member injection for MyService.
  private static final class ServiceCImpl extends AppSkin_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private Provider<PendingIntent> provideActivityPendingIntentProvider;

    private Provider<NotificationCompat.Builder> provideBaseNotificationBuilderProvider;

    private Provider<ServiceRepository> provideServiceRepositoryProvider;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


      // The Service parameter is forwarded to initialize(), but none of the three providers reads
      // it.
      initialize(serviceParam);

    }

    private RetrofitService retrofitService() {
      // Uses the service module's own factory, which takes the Retrofit.Builder first and the
      // WebAddress second, the reverse of the ViewModel component's factory; the cached singleton
      // inputs are the same objects.
      return ServiceModule_ProvideBaseApiServiceFactory.provideBaseApiService(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.provideApiInfoProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // The pending intent (id 1) is assigned before the notification builder (id 0) that needs
      // it, but since reads happen only inside get(), the order would not matter as long as both
      // are set before injection.
      this.provideActivityPendingIntentProvider = DoubleCheck.provider(new SwitchingProvider<PendingIntent>(singletonCImpl, serviceCImpl, 1));
      this.provideBaseNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCompat.Builder>(singletonCImpl, serviceCImpl, 0));
      this.provideServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRepository>(singletonCImpl, serviceCImpl, 2));
    }

    @Override
    public void injectMyService(MyService myService) {
      injectMyService2(myService);
    }

    private MyService injectMyService2(MyService instance) {
      // The notification builder is cached here, so every MyService injected through this
      // component instance receives the same Builder object.
      MyService_MembersInjector.injectBaseNotificationBuilder(instance, provideBaseNotificationBuilderProvider.get());
      MyService_MembersInjector.injectPreferencesService(instance, singletonCImpl.providePreferencesProvider.get());
      MyService_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      MyService_MembersInjector.injectDefaultContext(instance, DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());
      MyService_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      // The socket use case and login info come from singleton providers, so every service shares
      // them with the rest of the app.
      MyService_MembersInjector.injectGetSocketContractUseCase(instance, singletonCImpl.getSocketContractUseCaseProvider.get());
      MyService_MembersInjector.injectLoginInfo(instance, singletonCImpl.provideLoginInfoProvider.get());
      // The first get() on the repository provider builds it via case 2, which pulls the singleton
      // sound and TTS services, three DAOs and a RetrofitService.
      MyService_MembersInjector.injectRepository(instance, provideServiceRepositoryProvider.get());
      return instance;
    }

    /**
     * Three-case variant of the switching provider scoped to a service component; it needs no
     * activity or ViewModel ancestors.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.core.app.NotificationCompat.Builder 
          // Building the notification builder first resolves the cached pending intent through
          // case 1, so the intent is created once and reused.
          return (T) ServiceModule_ProvideBaseNotificationBuilderFactory.provideBaseNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), serviceCImpl.provideActivityPendingIntentProvider.get());

          case 1: // android.app.PendingIntent 
          // Both notification cases take the application Context from applicationContextModule,
          // not the Service instance.
          return (T) ServiceModule_ProvideActivityPendingIntentFactory.provideActivityPendingIntent(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // norsaria.driver.mobileapp.service.ServiceRepository 
          // Sound and TTS services come from singleton providers, so all services share them,
          // while the RetrofitService comes from this component's uncached helper.
          return (T) ServiceModule_ProvideServiceRepositoryFactory.provideServiceRepository(singletonCImpl.providePreferencesProvider.get(), serviceCImpl.retrofitService(), singletonCImpl.provideSoundPlayProvider.get(), singletonCImpl.provideTtsPlayProvider.get(), singletonCImpl.orderDao(), singletonCImpl.orderCompanyDao(), singletonCImpl.driverControlDao());

          // Only ids 0 to 2 are passed in initialize(), so this branch runs only for an id that
          // was never wired here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained component: it holds a single cached ActivityRetainedLifecycle and hands out activity
  // builders that carry it as a parent.
  private static final class ActivityRetainedCImpl extends AppSkin_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck so repeated getActivityRetainedLifecycle() calls on this retained
      // component return one lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0; later calls return that same
      // instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle needs no inputs from this component, so case 0 passes nothing from
          // singletonCImpl.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Application-wide component: each of its 17 providers is DoubleCheck-wrapped, so every network,
  // storage, preferences, socket and sound object is built at most once and shared by every child
  // component.
  private static final class SingletonCImpl extends AppSkin_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Two Retrofit providers exist: one feeds BaseRetrofitService (id 9) and the other feeds
     * KoshaService (id 11), both built from the same cached Retrofit.Builder.
     */
    private Provider<WebAddress> provideApiInfoProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<ResourceContextService> provideResourcesContextProvider;

    private Provider<PrefDataStoreService> providePrefDataStoreProvider;

    private Provider<PreferencesService> providePreferencesProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<LoginInfo> provideLoginInfoProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<BaseRetrofitService> provideBaseApiServiceProvider;

    private Provider<Retrofit> provideKoshaRetrofitProvider;

    private Provider<KoshaService> provideKoshaApiServiceProvider;

    private Provider<SyncSocketFactory> provideSyncSocketFactoryProvider;

    private Provider<RealSocketFactory> provideRealSocketFactoryProvider;

    private Provider<GetSocketContractUseCase> getSocketContractUseCaseProvider;

    private Provider<SoundPlayService> provideSoundPlayProvider;

    private Provider<TtsPlayService> provideTtsPlayProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize() runs; the providers read applicationContextModule only when
      // get() is first called, and initialize() itself never touches its parameter.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private DriverControlDao driverControlDao() {
      // The four DAO helpers call their factories on every use; each call passes the one cached
      // AppDatabase, so the database is opened only once.
      return DatabaseModule_ProvideDriverControlDaoFactory.provideDriverControlDao(provideDatabaseProvider.get());
    }

    private LocateDao locateDao() {
      return DatabaseModule_ProvideLocateDaoFactory.provideLocateDao(provideDatabaseProvider.get());
    }

    private OrderCompanyDao orderCompanyDao() {
      return DatabaseModule_ProvideOrderCompanyDaoFactory.provideOrderCompanyDao(provideDatabaseProvider.get());
    }

    private OrderDao orderDao() {
      return DatabaseModule_ProvideOrderDaoFactory.provideOrderDao(provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids do not follow field order: provideOkHttpClientProvider (id 2) is assigned before
      // provideRetrofitBuilderProvider (id 1), which depends on it, but since dependencies are
      // read only in get(), any order works once all fields are set.
      this.provideApiInfoProvider = DoubleCheck.provider(new SwitchingProvider<WebAddress>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 1));
      this.provideResourcesContextProvider = DoubleCheck.provider(new SwitchingProvider<ResourceContextService>(singletonCImpl, 3));
      this.providePrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PrefDataStoreService>(singletonCImpl, 5));
      // Preferences (id 4) read the PrefDataStoreService provider assigned on the line above, plus
      // a fresh IO context at creation time.
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesService>(singletonCImpl, 4));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 6));
      this.provideLoginInfoProvider = DoubleCheck.provider(new SwitchingProvider<LoginInfo>(singletonCImpl, 7));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.provideBaseApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BaseRetrofitService>(singletonCImpl, 8));
      this.provideKoshaRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 11));
      this.provideKoshaApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<KoshaService>(singletonCImpl, 10));
      this.provideSyncSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<SyncSocketFactory>(singletonCImpl, 13));
      this.provideRealSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RealSocketFactory>(singletonCImpl, 14));
      // The socket use case is assigned after its two socket factory providers, though again only
      // the values read at get() time matter.
      this.getSocketContractUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSocketContractUseCase>(singletonCImpl, 12));
      this.provideSoundPlayProvider = DoubleCheck.provider(new SwitchingProvider<SoundPlayService>(singletonCImpl, 15));
      this.provideTtsPlayProvider = DoubleCheck.provider(new SwitchingProvider<TtsPlayService>(singletonCImpl, 16));
    }

    @Override
    public void injectAppSkin(AppSkin appSkin) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributed a value for this flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call; each resulting retained component gets its own cached
      // lifecycle while sharing every singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service component built from this builder has its own cached notification builder,
      // pending intent and ServiceRepository.
      return new ServiceCBuilder(singletonCImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first provideBaseApiServiceProvider.get() runs case 8, which needs case 9,
        // which needs case 1, which needs case 2; each step is cached, so later calls from any
        // component skip the whole chain.
        switch (id) {
          case 0: // norsaria.driver.mobileapp.model.WebAddress 
          return (T) NetworkModule_ProvideApiInfoFactory.provideApiInfo();

          case 1: // retrofit2.Retrofit.Builder 
          // The builder wraps the cached OkHttpClient, so every Retrofit built from it shares that
          // one client.
          return (T) NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Constructed from the application Context, not any activity, so it outlives individual
          // screens.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // norsaria.driver.mobileapp.resources.ResourceContextService 
          return (T) ResourcesModule_ProvideResourcesContextFactory.provideResourcesContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // norsaria.driver.mobileapp.datastore.PreferencesService 
          // The IO context is taken once, when preferences are first built, and stays with that
          // cached instance.
          return (T) DataStoreModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.providePrefDataStoreProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          case 5: // norsaria.driver.mobileapp.datastore.PrefDataStoreService 
          return (T) DataStoreModule_ProvidePrefDataStoreFactory.providePrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // norsaria.driver.mobileapp.room.AppDatabase 
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // norsaria.driver.mobileapp.model.LoginInfo 
          // Takes no inputs; because it is cached, every consumer shares and sees one LoginInfo
          // object.
          return (T) DataStoreModule_ProvideLoginInfoFactory.provideLoginInfo();

          case 8: // norsaria.driver.mobileapp.retrofit.BaseRetrofitService 
          return (T) NetworkModule_ProvideBaseApiServiceFactory.provideBaseApiService(singletonCImpl.provideRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          // Retrofit.Builder is mutable and the same cached builder is handed to both case 9 and
          // case 11, so settings one factory applies to it are still present when the other builds
          // from it.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideRetrofitBuilderProvider.get());

          case 10: // norsaria.driver.mobileapp.retrofit.KoshaService 
          return (T) NetworkModule_ProvideKoshaApiServiceFactory.provideKoshaApiService(singletonCImpl.provideKoshaRetrofitProvider.get());

          case 11: // retrofit2.Retrofit for KoshaService 
          return (T) NetworkModule_ProvideKoshaRetrofitFactory.provideKoshaRetrofit(singletonCImpl.provideRetrofitBuilderProvider.get());

          case 12: // norsaria.driver.mobileapp.socket.GetSocketContractUseCase 
          // The only singleton built with a direct constructor call; its two socket factories come
          // from cases 13 and 14.
          return (T) new GetSocketContractUseCase(singletonCImpl.provideSyncSocketFactoryProvider.get(), singletonCImpl.provideRealSocketFactoryProvider.get());

          case 13: // norsaria.driver.mobileapp.socket.SyncSocketFactory 
          return (T) NetworkModule_ProvideSyncSocketFactoryFactory.provideSyncSocketFactory();

          case 14: // norsaria.driver.mobileapp.socket.RealSocketFactory 
          return (T) NetworkModule_ProvideRealSocketFactoryFactory.provideRealSocketFactory();

          case 15: // norsaria.driver.mobileapp.sound.SoundPlayService 
          // Sound and TTS services share the application Context, the cached preferences and an IO
          // context taken when each is first built.
          return (T) SoundPlayModule_ProvideSoundPlayFactory.provideSoundPlay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          case 16: // norsaria.driver.mobileapp.sound.TtsPlayService 
          return (T) SoundPlayModule_ProvideTtsPlayFactory.provideTtsPlay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          // Ids 0 to 16 each have a case, so this branch runs only if a provider is created with
          // an id that has none.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

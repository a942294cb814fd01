/*
 * Declares the dependency-injection component tree that Dagger and Hilt use to build and supply
 * objects across the app. SingletonC is the root and lives as long as the application. It hands
 * out builders for a retained-activity component and a service component. The retained component
 * leads on to the activity, fragment and view components, and the view-model component hangs off
 * the same retained branch. Each child can read every binding of its ancestors but not those of
 * its siblings, so the module a binding sits in decides which classes may inject it.
 */
package norsaria.driver.mobileapp.appmain;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import norsaria.driver.mobileapp.di.DataStoreModule;
import norsaria.driver.mobileapp.di.DatabaseModule;
import norsaria.driver.mobileapp.di.DispatcherModule;
import norsaria.driver.mobileapp.di.NetworkModule;
import norsaria.driver.mobileapp.di.RepositoryModule;
import norsaria.driver.mobileapp.di.ResourcesModule;
import norsaria.driver.mobileapp.di.ServiceModule;
import norsaria.driver.mobileapp.di.SoundPlayModule;
import norsaria.driver.mobileapp.service.MyService;
import norsaria.driver.mobileapp.service.MyService_GeneratedInjector;
import norsaria.driver.mobileapp.ui.Empty;
import norsaria.driver.mobileapp.ui.Empty_GeneratedInjector;
import norsaria.driver.mobileapp.ui.area.AreaMapActivity;
import norsaria.driver.mobileapp.ui.area.AreaMapActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.area.AreaMapViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.area.fragment.AreaNaverMapFragment;
import norsaria.driver.mobileapp.ui.area.fragment.AreaNaverMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.assign.AssignActivity;
import norsaria.driver.mobileapp.ui.assign.AssignActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.assign.AssignViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignINaviMapFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignINaviMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignKakaoFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignKakaoFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignNaverMapFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignNaverMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignTMapFragment;
import norsaria.driver.mobileapp.ui.assign.fragment.AssignTMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.card.nice_pg.ReceiveNicePG;
import norsaria.driver.mobileapp.ui.card.nice_pg.ReceiveNicePG_GeneratedInjector;
import norsaria.driver.mobileapp.ui.intro.Intro;
import norsaria.driver.mobileapp.ui.intro.IntroViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.intro.Intro_GeneratedInjector;
import norsaria.driver.mobileapp.ui.main.MainActivity;
import norsaria.driver.mobileapp.ui.main.MainActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.main.MainViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.main.fragment.MainChatListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainChatListTabFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment;
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity;
import norsaria.driver.mobileapp.ui.map_control.ControlMapActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverKakaoMapFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverKakaoMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment;
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.mapv2.MapActivity;
import norsaria.driver.mobileapp.ui.mapv2.MapActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.mapv2.fragment.INaviMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.INaviMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.mapv2.fragment.KakaoMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.KakaoMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.mapv2.fragment.NaverMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.NaverMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.mapv2.fragment.TMapFragment;
import norsaria.driver.mobileapp.ui.mapv2.fragment.TMapFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity;
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.message.chat.ChatViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoActivity;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.route.MapRouteActivity;
import norsaria.driver.mobileapp.ui.route.MapRouteActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.route.MapRouteViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.route.fragment.KakaoMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.KakaoMapRouteFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.route.fragment.TMapRouteFragment;
import norsaria.driver.mobileapp.ui.route.fragment.TMapRouteFragment_GeneratedInjector;
import norsaria.driver.mobileapp.ui.setting.SettingActivity;
import norsaria.driver.mobileapp.ui.setting.SettingActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.setting.SettingViewModel_HiltModules;
import norsaria.driver.mobileapp.ui.sign.SignatureActivity;
import norsaria.driver.mobileapp.ui.sign.SignatureActivity_GeneratedInjector;
import norsaria.driver.mobileapp.ui.sign.SignatureViewModel_HiltModules;

/**
 * Only a namespace for the nested component types and module interfaces; nothing here is meant to
 * be instantiated.
 */
public final class AppSkin_HiltComponents {
  /**
   * Private so the holder class cannot be constructed.
   */
  private AppSkin_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          SingletonModule.class,
          SingletonExtraModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ResourcesModule.class,
          SoundPlayModule.class
      }
  )
  public abstract static class SingletonC implements AppSkin_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Exposes the set qualified with DisableFragmentGetContextFix so FragmentGetContextFix can
    // read it through its entry point; the raw Set type matches the interface method it overrides.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set getDisableFragmentGetContextFix();

    // Fills the @Inject members of the application object from singleton bindings; those members
    // stay unset until this runs.
    @Override
    public abstract void injectAppSkin(AppSkin app);

    // Entry point through which ActivityRetainedComponentManager obtains a fresh
    // ActivityRetainedC; each retained scope starts from this builder, which makes SingletonC its
    // parent.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Entry point ServiceComponentManager uses to create a ServiceC per service, directly under
    // the root rather than under any activity branch.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Declares no methods, so it contributes no bindings of its own; it is named in SingletonC's
   * module list.
   */
  interface SingletonModule {
  }

  /**
   * Like SingletonModule, it has no members and adds nothing to the graph while it stays empty.
   */
  interface SingletonExtraModule {
  }

  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AppSkin_HiltComponents.ActivityRetainedModule.class,
          ActivityRetainedExtraModule.class,
          AreaMapViewModel_HiltModules.KeyModule.class,
          AssignViewModel_HiltModules.KeyModule.class,
          AutoAssignCustomViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ControlMapViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapRouteViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MessageBoxViewModel_HiltModules.KeyModule.class,
          NiceViewModel_HiltModules.KeyModule.class,
          RecommendationVideoViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SignatureViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Lets ActivityComponentManager build an ActivityC under this retained scope, which is how
    // activity-scoped code reaches retained and singleton bindings.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Returns the lifecycle bound by the LifecycleModule in this component, so callers can
    // register work to run when the retained scope is cleared.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    // Takes no bound instances, so build() is the only step; everything inside comes from modules
    // and parents.
    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Has no members and adds no bindings while empty.
   */
  interface ActivityRetainedModule {
  }

  /**
   * Has no members and adds no bindings while empty.
   */
  interface ActivityRetainedExtraModule {
  }

  /**
   * A fresh ViewModelC is built for each Hilt view model it creates. RepositoryModule is installed
   * only here, so its bindings can be injected into view models and their dependencies but not
   * directly into activities, fragments or services, which sit on other branches.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          AreaMapViewModel_HiltModules.BindsModule.class,
          AssignViewModel_HiltModules.BindsModule.class,
          AutoAssignCustomViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ControlMapViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapRouteViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MessageBoxViewModel_HiltModules.BindsModule.class,
          NiceViewModel_HiltModules.BindsModule.class,
          RecommendationVideoViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SignatureViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Maps view-model keys to providers, filled by the BindsModule entries above;
    // HiltViewModelFactory looks up the requested class here after confirming its key is in the
    // set from getViewModelKeys.
    @Override
    @HiltViewModelMap
    public abstract Map getHiltViewModelMap();

    // Both savedStateHandle and viewModelLifecycle must be called before build(), because the
    // bound SavedStateHandle and ViewModelLifecycle are what view models in this scope receive
    // when they inject them.
    interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle lifecycle);
    }
  }

  @ActivityScoped
  @Subcomponent(
      modules = {
          ActivityModule.class,
          ActivityExtraModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements Empty_GeneratedInjector,
      AreaMapActivity_GeneratedInjector,
      AssignActivity_GeneratedInjector,
      AutoAssignCustomActivity_GeneratedInjector,
      ReceiveNicePG_GeneratedInjector,
      Intro_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ControlMapActivity_GeneratedInjector,
      MapActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      MessageBoxActivity_GeneratedInjector,
      RecommendationVideoActivity_GeneratedInjector,
      MapRouteActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SignatureActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager uses this to build a FragmentC under this activity, so fragments
    // see activity-scoped bindings and the bound Activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // DefaultViewModelFactories uses this to wrap the activity's default view-model factory, so
    // classes registered with Hilt are created through ViewModelC and others fall through to the
    // default.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Builder the view-model factory uses to create a ViewModelC for each Hilt view model the
    // activity requests.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Set of keys registered by the KeyModules in ActivityRetainedC; the factory checks it first,
    // and a class whose key is absent is handed to the delegate default factory instead of Hilt.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set getViewModelKeys();

    // Sets the activity's @Inject members from bindings visible at activity scope and above; until
    // it runs those members are unset. The other inject methods in this class work the same way
    // for their own activity type.
    @Override
    public abstract void injectAreaMapActivity(AreaMapActivity activity);

    @Override
    public abstract void injectAssignActivity(AssignActivity activity);

    @Override
    public abstract void injectAutoAssignCustomActivity(AutoAssignCustomActivity activity);

    @Override
    public abstract void injectChatActivity(ChatActivity activity);

    @Override
    public abstract void injectControlMapActivity(ControlMapActivity activity);

    // Same member injection as the other activity methods; the class gets its own method because
    // each injected type needs one.
    @Override
    public abstract void injectEmpty(Empty activity);

    @Override
    public abstract void injectIntro(Intro activity);

    @Override
    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract void injectMapActivity(MapActivity activity);

    @Override
    public abstract void injectMapRouteActivity(MapRouteActivity activity);

    @Override
    public abstract void injectMessageBoxActivity(MessageBoxActivity activity);

    // Follows the same rules as the other activity inject methods, using only bindings visible at
    // activity scope and above.
    @Override
    public abstract void injectReceiveNicePG(ReceiveNicePG activity);

    @Override
    public abstract void injectRecommendationVideoActivity(RecommendationVideoActivity activity);

    @Override
    public abstract void injectSettingActivity(SettingActivity activity);

    @Override
    public abstract void injectSignatureActivity(SignatureActivity activity);

    // Used for views whose context is the activity itself rather than a fragment; such views get a
    // ViewC with no fragment bindings.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // activity() must be called before build(); binding the Activity instance lets any object in
    // this subtree request it.
    interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Has no members and adds no bindings while empty.
   */
  interface ActivityModule {
  }

  /**
   * Has no members and adds no bindings while empty.
   */
  interface ActivityExtraModule {
  }

  /**
   * One instance per fragment object, created as a child of that fragment's ActivityC, so
   * fragments can inject activity-scoped and retained-scoped objects as well as singletons. It
   * implements the injector interface of each of the twenty-one fragments listed, each with its
   * own inject method below.
   */
  @FragmentScoped
  @Subcomponent(
      modules = FragmentModule.class
  )
  public abstract static class FragmentC implements AreaNaverMapFragment_GeneratedInjector,
      AssignINaviMapFragment_GeneratedInjector,
      AssignKakaoFragment_GeneratedInjector,
      AssignNaverMapFragment_GeneratedInjector,
      AssignTMapFragment_GeneratedInjector,
      MainChatListTabFragment_GeneratedInjector,
      MainDoneListTabFragment_GeneratedInjector,
      MainOrderListTabFragment_GeneratedInjector,
      MainRunListTabFragment_GeneratedInjector,
      ControlDriverInaviFragment_GeneratedInjector,
      ControlDriverKakaoMapFragment_GeneratedInjector,
      ControlDriverNaverFragment_GeneratedInjector,
      ControlDriverTMApFragment_GeneratedInjector,
      INaviMapFragment_GeneratedInjector,
      KakaoMapFragment_GeneratedInjector,
      NaverMapFragment_GeneratedInjector,
      TMapFragment_GeneratedInjector,
      INaviMapRouteFragment_GeneratedInjector,
      KakaoMapRouteFragment_GeneratedInjector,
      NaverMapRouteFragment_GeneratedInjector,
      TMapRouteFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Fragment-level counterpart of the activity method: the fragment's default view-model factory
     * is wrapped so registered view models are created through Hilt, with the same key-set check
     * deciding between Hilt and the default.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectAreaNaverMapFragment(AreaNaverMapFragment fragment);

    @Override
    public abstract void injectAssignINaviMapFragment(AssignINaviMapFragment fragment);

    @Override
    public abstract void injectAssignKakaoFragment(AssignKakaoFragment fragment);

    @Override
    public abstract void injectAssignNaverMapFragment(AssignNaverMapFragment fragment);

    @Override
    public abstract void injectAssignTMapFragment(AssignTMapFragment fragment);

    @Override
    public abstract void injectControlDriverInaviFragment(ControlDriverInaviFragment fragment);

    @Override
    public abstract void injectControlDriverKakaoMapFragment(ControlDriverKakaoMapFragment fragment);

    @Override
    public abstract void injectControlDriverNaverFragment(ControlDriverNaverFragment fragment);

    @Override
    public abstract void injectControlDriverTMApFragment(ControlDriverTMApFragment fragment);

    @Override
    public abstract void injectINaviMapFragment(INaviMapFragment fragment);

    @Override
    public abstract void injectINaviMapRouteFragment(INaviMapRouteFragment fragment);

    @Override
    public abstract void injectKakaoMapFragment(KakaoMapFragment fragment);

    @Override
    public abstract void injectKakaoMapRouteFragment(KakaoMapRouteFragment fragment);

    @Override
    public abstract void injectMainChatListTabFragment(MainChatListTabFragment fragment);

    @Override
    public abstract void injectMainDoneListTabFragment(MainDoneListTabFragment fragment);

    @Override
    public abstract void injectMainOrderListTabFragment(MainOrderListTabFragment fragment);

    @Override
    public abstract void injectMainRunListTabFragment(MainRunListTabFragment fragment);

    @Override
    public abstract void injectNaverMapFragment(NaverMapFragment fragment);

    @Override
    public abstract void injectNaverMapRouteFragment(NaverMapRouteFragment fragment);

    @Override
    public abstract void injectTMapFragment(TMapFragment fragment);

    @Override
    public abstract void injectTMapRouteFragment(TMapRouteFragment fragment);

    /**
     * Builds a ViewWithFragmentC for views whose context wraps this fragment, giving such views
     * access to the bound Fragment.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * fragment() must be called before build(), binding the Fragment so objects in this subtree
     * can request it.
     */
    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
  }

  /**
   * Has no members, so FragmentC gets no extra bindings from it while it stays empty.
   */
  interface FragmentModule {
  }

  /**
   * Lists no modules, so beyond the bound View it only offers what its ancestors provide; it is
   * reached through the activity's viewComponentBuilder, so no Fragment binding is available.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * view() must be called before build(); the bound View becomes injectable in this scope.
     */
    interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * As with ViewC's builder, view() binds the View instance before build().
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Child of SingletonC only, so the service sees singleton bindings plus those from
   * ServiceModule, and nothing from activity, fragment or view-model scopes.
   */
  @ServiceScoped
  @Subcomponent(
      modules = ServiceModule.class
  )
  public abstract static class ServiceC implements MyService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Override
    public abstract void injectMyService(MyService service);

    /**
     * service() must be called before build(), binding the Service so objects in this scope can
     * request it.
     */
    interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }
}

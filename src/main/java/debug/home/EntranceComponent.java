/*
 * Declares the EntranceActivity injector, built from AppComponent's bindings and MineNetModule
 * under FragmentScope.
 */
package debug.home;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = {
      MineNetModule.class,
    })
interface EntranceComponent {
  void inject(EntranceActivity activity);
}

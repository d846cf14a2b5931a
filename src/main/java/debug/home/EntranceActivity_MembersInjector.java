/*
 * Fills the two @Inject fields of EntranceActivity from providers. The constructor, or create,
 * stores the DataCache and MineNetApi providers. injectMembers rejects a null activity, then calls
 * get() on each provider in turn. The static helpers set one field at a time from a provider
 * passed with each call.
 */
package debug.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceActivity_MembersInjector
    implements MembersInjector<EntranceActivity> {
  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<MineNetApi> mNetApiProvider;

  public EntranceActivity_MembersInjector(
      Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> mNetApiProvider) {
    this.mDataCacheProvider = mDataCacheProvider;
    this.mNetApiProvider = mNetApiProvider;
  }

  public static MembersInjector<EntranceActivity> create(
      Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> mNetApiProvider) {
    return new EntranceActivity_MembersInjector(mDataCacheProvider, mNetApiProvider);
  }

  @Override
  public void injectMembers(EntranceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DataCache is fetched first, so if its provider throws, mNetApi keeps its previous value.
    instance.mDataCache = mDataCacheProvider.get();
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMDataCache(
      EntranceActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMNetApi(
      EntranceActivity instance, Provider<MineNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }
}

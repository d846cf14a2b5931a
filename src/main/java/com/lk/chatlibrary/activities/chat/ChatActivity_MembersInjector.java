package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<ChatPresenter> presenterProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<ChatPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(
        greenDaoManagerProvider, dataCacheProvider, picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.picasso = picassoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectGreenDaoManager(
      ChatActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(ChatActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPicasso(ChatActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectPresenter(
      ChatActivity instance, Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

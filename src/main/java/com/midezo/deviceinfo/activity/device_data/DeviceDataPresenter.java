/*
 * Loads one device record, keeps the name and phone it started with, and tracks pending edits as
 * bit flags in type_change. setData and onStart look up the device by the view's imei extra in the
 * DAO, or else take the cached current device. setHead compresses a picked image and sets the
 * avatar flag. save validates the text and picks one of three update calls from the flags. It then
 * writes the result into the record and cache, clears the flags and finishes the view.
 * onBackPressed uses the same change check to decide whether to prompt.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseException;
import com.midezo.deviceinfo.base.BaseTarget;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class DeviceDataPresenter extends RxBasePresenter<DeviceDataContract.IView, ActivityEvent> implements DeviceDataContract.IPresenter {
	private Picasso picasso;
	private DaoSession mDaoSession;
	private DataCache mDataCache;
	private JokeNetApi mNetApi;
	private DeviceInfo mDeviceInfo;

	/**
	 * type_change is a bit set: TEXT_CHANGE (1) and AVATOR_CHANGE (2) combine, so editing both
	 * gives 3, and 0 means nothing is pending.
	 */
	private int type_change = NO_CHANGE;
	private final static int NO_CHANGE = 0; /*无改变*/
	private final static int TEXT_CHANGE = 1; /*资料改变*/
	private final static int AVATOR_CHANGE = 2; /*头像改变*/

	/**
	 * name and phone keep the values loaded by setData; checkTextChange compares the view's
	 * current text against them.
	 */
	private String name = null;
	private String phone = null;
	/**
	 * mUri is the compressed avatar file set by setHead; save reads its path again to build the
	 * upload.
	 */
	private Uri mUri;

	@Inject
	public DeviceDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, Picasso picasso, DaoSession mDaoSession,
							   DataCache mDataCache, JokeNetApi mNetApi) {
		super(view, lifecycleProvider, rxHelper);
		this.picasso = picasso;
		this.mDaoSession = mDaoSession;
		this.mDataCache = mDataCache;
		this.mNetApi = mNetApi;
	}

	@Override
	public void onStart()
	{
		String imei = mView.getExtraData();
		if (imei != null)
		{
			mDeviceInfo = mDaoSession.getDeviceInfoDao().load(imei);
		}
		else
		{
			mDeviceInfo = mDataCache.getDevice();
		}

		// The stored avatar is fetched only when the record has one that differs from the default
		// URL and no new image has been picked (mUri null). This way a later onStart does not
		// replace a pending pick with the old head.
		if (!TextUtils.isEmpty(mDeviceInfo.getAvator()) && !mDeviceInfo.getAvator().equals("https://api.device.example/static/devices/default.jpg") && mUri == null)
		{
			picasso.load(mDeviceInfo.getAvator())
					.error(R.drawable.ic_user_head_df)
					.into(new BaseTarget()
					{
						@Override
						public void onBitmapLoadedSuccess(Bitmap bitmap)
						{
							// Every head shown (remote, default or picked) is cut to an oval
							// before it reaches the view.
							RoundedDrawable drawable = RoundedDrawable.fromBitmap(bitmap)
									.setOval(true);
							mView.setHead(drawable.toBitmap());
						}
					});
		}
		else
		{
			mView.setHead(RoundedDrawable.fromBitmap(BitmapFactory.decodeResource(mView.getContext().getResources(), R.drawable.ic_watch_head_default))
					.setOval(true)
					.toBitmap());
		}
	}


	@Override
	public void setData()
	{
		// setData runs from onCreate, before onStart sets mDeviceInfo, so the device is looked up
		// here the same way.
		String imei = mView.getExtraData();
		DeviceInfo device = imei != null ? mDaoSession.getDeviceInfoDao().load(imei) : mDataCache.getDevice();
		name = device.getName();
		phone = device.getPhone();

		LogUtil.i("aaa","name;"+name+";phone:"+phone);

		mView.setName(name);
		mView.setPhoneNumber(phone);
	}

	@Override
	public void save() {
		// Flowable.just evaluates authText immediately on the calling thread, so its toasts show
		// there. A false result is dropped by the filter and nothing is sent. The stream is tied
		// to the DESTROY lifecycle event.
		mRxHelper
				.setLifecycleEvent(ActivityEvent.DESTROY)
				.<Boolean, ActivityEvent>getFlowable(Flowable.just(authText()), mLifecycleProvider)
				.observeOn(Schedulers.io())
				.filter(new Predicate<Boolean>() {
					@Override
					public boolean test(@NonNull Boolean aBoolean) throws Exception {
						return aBoolean;
					}
				})
				.flatMap(new Function<Boolean, Publisher<DeviceResponse>>() {
					@Override
					public Publisher<DeviceResponse> apply(@NonNull Boolean aBoolean) throws Exception {
						MultipartBody.Part avator = null;
						// The avatar part is built only when the avatar bit is set, from the bytes
						// of the file at mUri's path, under form field "image".
						if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
							byte[] bitmapBytes = BitmapUtils.getByteArrayFromBitmap(mUri.getPath());
							avator = MultipartBody.Part.createFormData("image", "avator", RequestBody.create(MediaType.parse("image/*"), bitmapBytes));
						}
						// The switch matches the exact flag value. 1 sends name and phone, 2 sends
						// only the image, and 3 sends all three. Any other value throws a
						// BaseException into the subscriber's error path; 0 never gets here
						// because authText rejects it.
						switch (type_change) {
							case TEXT_CHANGE:
								return mNetApi.altertDeviceMsg(
										mDeviceInfo.getImei(),
										mDataCache.getUser().getOpenid(),
										mDataCache.getUser().getAccesstoken(),
										RequestBody.create(null, mView.getName()),
										RequestBody.create(null, mView.getPhone()));
							case AVATOR_CHANGE:
								return mNetApi.altertDeviceMsg(
										mDeviceInfo.getImei(),
										mDataCache.getUser().getOpenid(),
										mDataCache.getUser().getAccesstoken(),
										avator
								);
							case TEXT_CHANGE | AVATOR_CHANGE:
								return mNetApi.altertDeviceMsg(
										mDeviceInfo.getImei(),
										mDataCache.getUser().getOpenid(),
										mDataCache.getUser().getAccesstoken(),
										RequestBody.create(null, mView.getName()),
										RequestBody.create(null, mView.getPhone()),
										avator);
						}
						throw new BaseException("操作失败");
					}
				})
				.doOnNext(new Consumer<DeviceResponse>() {
					@Override
					public void accept(@NonNull DeviceResponse response) throws Exception {
						// Only the parts that were sent are copied into the record, and the avatar
						// takes the URL returned by the server. Then the cache is updated and the
						// flags reset, so a later back press finds nothing pending.
						if ((type_change & TEXT_CHANGE) == TEXT_CHANGE) {
							mDeviceInfo.setName(mView.getName());
							mDeviceInfo.setPhone(mView.getPhone());
						}
						if ((type_change & AVATOR_CHANGE) == AVATOR_CHANGE) {
							mDeviceInfo.setAvator(response.getAvator());
						}
						mDataCache.updateDevice(mDeviceInfo);

						type_change = NO_CHANGE;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new ResponseSubscriber<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						// Toast and finish happen on the main thread, and only while a view is
						// still attached.
						if (mView != null) {
							ToastUtil.showShortToast("修改成功");
							mView.finishSelf();
						}
					}
				});
	}

	/**
	 * Checks run in order and stop at the first failure: something changed, name non-empty, name
	 * at most 8 characters, trimmed phone at least 11 characters. For example, name "Watch" with
	 * phone "1381234" (7 characters) fails the phone check. These text rules apply even when only
	 * the avatar changed.
	 */
	private boolean authText() {
		checkTextChange();
		if (type_change == NO_CHANGE) {
			ToastUtil.showShortToast(R.string.device_data_no_change);
			return false;
		}

		if (TextUtils.isEmpty(mView.getName())) {
			ToastUtil.showShortToast(R.string.device_msg_name_null);
			return false;
		}

		if (mView.getName().length() > 8) {
			ToastUtil.showShortToast(R.string.device_msg_name_error);
			return false;
		}

		if (mView.getPhone().trim().length() < 11) {
			ToastUtil.showShortToast(R.string.user_data_not_eleven_phone);
			return false;
		}

		return true;
	}

	private void checkTextChange() {
		// This only sets TEXT_CHANGE and never clears it; only a successful save resets the flags.
		if (!name.equals(mView.getName()) || !phone.equals(mView.getPhone())) type_change |= TEXT_CHANGE;
	}

	@Override
	public boolean onBackPressed() {
		checkTextChange();
		// Returns false to keep the screen open while the dialog asks; true lets the activity
		// close.
		if (type_change != NO_CHANGE) {
			mView.showIsSaveDialog();
			return false;
		}
		return true;
	}

	@Override
	public void setHead(Uri MuiAvatarUri) {
		// The picked image is decoded and compressed on an io thread, with 30 passed to
		// compressBitmap. A null result ends the stream with no emission, so the head and flags
		// stay unchanged.
		mRxHelper.<Uri, ActivityEvent>getFlowable(Flowable.just(MuiAvatarUri), mLifecycleProvider)
				.observeOn(Schedulers.io())
				.flatMap(new Function<Uri, Publisher<Uri>>() {
					@Override
					public Publisher<Uri> apply(@NonNull Uri uri) throws Exception {
						Uri compressed = BitmapUtils.compressBitmap(BitmapFactory.decodeFile(uri.getPath()), 30);
						return compressed == null ? Flowable.<Uri>empty() : Flowable.just(compressed);
					}
				})
				.filter(new Predicate<Uri>() {
					@Override
					public boolean test(@NonNull Uri uri) throws Exception {
						return uri != null;
					}
				})
				.map(new Function<Uri, Bitmap>() {
					@Override
					public Bitmap apply(@NonNull Uri uri) throws Exception {
						// mUri is set here on the io thread, before the avatar bit is set on the
						// main thread below.
						mUri = uri;
						RoundedDrawable drawable = RoundedDrawable.fromBitmap(BitmapFactory.decodeFile(uri.getPath()))
								.setOval(true);
						return drawable.toBitmap();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Bitmap>() {
					@Override
					public void accept(@NonNull Bitmap bitmap) throws Exception {
						mView.setHead(bitmap);
						// The avatar bit is set only after the new head is shown, so a failed
						// decode never marks the avatar as changed.
						type_change = type_change | AVATOR_CHANGE;
					}
				});

	}

	@Override
	public void onStop() {

	}
}

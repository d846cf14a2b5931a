/*
 * Gets a square avatar image from the gallery or the camera for a host Activity. Album or Camera
 * starts the picker, and the host passes its activity results to result or resultWithCropper2.
 * These start a crop step for a picked or captured image and return the cropped image when the
 * crop request comes back. The camera's output file sits in the external cache dir under the
 * static SAVE_AVATARNAME, which Camera may extend and the result methods read back.
 */
package com.midezo.deviceinfo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.PermissionUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class AvatarUtil {


    private Activity activity;


    /**
     * Static, so every instance shares it; on API 24 and up, each Camera call appends the current
     * time to it.
     */
    private static String SAVE_AVATARNAME = "touxiang";
    public static final int REQUESTCODE_PICK = 20;        // 相册选图标记
    public static final int REQUESTCODE_CUTTING = 30;     // 图片裁切标记
    public static final int PHOTO_REQUEST_CAREMA = 10;  //拍照


    public AvatarUtil(Activity activity) {
        this.activity = activity;
    }


    /**
     * Asks PermissionUtil for the storage and camera permissions with request code 110.
     */
    public void CameraRequest() {
        PermissionUtil.PermissionRequest(activity, 110, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        });
    }


    /**
     * 相册选择图片
     */
    public void Album() {
        Intent intent_1 = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images; the picked Uri arrives as the result Intent's data.
        intent_1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent_1, REQUESTCODE_PICK);
    }

    /**
     * 拍照选择图片
     */
    public void Camera() {
        Intent intent_2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24, a plain file Uri is passed to the camera without asking for permissions;
        // from 24 on, a FileProvider content Uri under the authority package name plus .provider
        // is used.
        if (Build.VERSION.SDK_INT < 24) {
            File file = new File(getTempDir(), SAVE_AVATARNAME);
            intent_2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            if (PermissionUtil.PermissionRequest(activity, 110, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            })) {
                ContentValues contentValues = new ContentValues(1);
                SAVE_AVATARNAME += System.currentTimeMillis();
                contentValues.put(MediaStore.Files.FileColumns.DATA,
                        new File(getTempDir(),SAVE_AVATARNAME).getAbsolutePath());
                Environment.getExternalStorageState();
                File file = new File(getTempDir(),SAVE_AVATARNAME);
                Uri uriForFile = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(MyApplication.getContext(),
                        MyApplication.getContext().getPackageName() + ".provider", file) : Uri.fromFile(file);
                intent_2.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            }else {
                // Without permission, only a dialog is shown, and the camera is still started but
                // with no output Uri.
                RxPermissionUtils.showInfoDialog(activity ,activity.getString(R.string.permission_msg_camera),null);
            }
        }
        // Lets the camera app write to the content Uri it is given.
        intent_2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent_2, PHOTO_REQUEST_CAREMA);
    }

    /**
     * 调用系统的裁切功能
     */
    public void ZoomPhoto(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent3 = new Intent("com.android.camera.action.CROP");
        intent3.setDataAndType(uri, "image/*");
        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent3.putExtra("crop", "true");
        // aspectX,aspectY是裁剪框比例
        intent3.putExtra("aspectX", 1);
        intent3.putExtra("aspectY", 1);
        // outputX,outputY 是剪切的图片的宽高
        intent3.putExtra("outputX", 150);
        intent3.putExtra("outputY", 150);
        // Asks the crop activity to return the cropped bitmap in the result extras under data,
        // which result reads.
        intent3.putExtra("return-data", true);
        activity.startActivityForResult(intent3, REQUESTCODE_CUTTING);
    }

    /**
     * Returns a Bitmap only for the crop request code; the camera and gallery codes start the crop
     * step and return null.
     */
    public Bitmap result(int requestCode, Intent data) {

        Bitmap bitmap = null;
        if (requestCode == PHOTO_REQUEST_CAREMA) {   // 如果是直接从相机获取
            // A null Intent is taken to mean the photo was written to the output file.
            if (data == null) {
                File file = new File(getTempDir(), SAVE_AVATARNAME);
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(MyApplication.getContext(),
                        MyApplication.getContext().getPackageName() + ".provider", file) : Uri.fromFile(file);
                ZoomPhoto(uri);
            }
        } else if (requestCode == REQUESTCODE_PICK) { // 从相册选取的图片
            if (data != null) {
                ZoomPhoto(data.getData());
            }
        } else if (requestCode == REQUESTCODE_CUTTING) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    bitmap = bundle.getParcelable("data");
                }
                return bitmap;
            }
        }
        return null;
    }


    public Uri resultWithCropper2(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_CAREMA) {   // 如果是直接从相机获取
            File photoFile = new File(getTempDir(), SAVE_AVATARNAME);

            // 只处理比上次记录更新的照片
            if (photoFile.isFile()) {
                long lastModified = photoFile.lastModified();
                // The stored value defaults to -1, so the first photo always passes. A later
                // result whose file time is not newer, such as an unchanged file after a cancelled
                // capture, is ignored.
                if (lastModified > SpUtils.getLong("lastModified",-1L)) {
                    SpUtils.putLong("lastModified",lastModified);
                    CropImage.activity(Uri.fromFile(photoFile)).setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setMultiTouchEnabled(false)
                            .setAspectRatio(5, 5)
                            .setAllowRotation(false)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .start(activity);
                }
            }
        } else if (requestCode == REQUESTCODE_PICK) { // 从相册选取的图片
            if (data != null) {
                CropImage.activity(data.getData()).setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setAllowRotation(false)
                        .setAspectRatio(5,5)
                        .start(activity);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On success, the cropped image's Uri is returned; any other outcome returns null,
            // after logging the crop error if there was one.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                return result.getUri();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                LogUtils.e("error: " + result.getError().getMessage());
            }
        }
        return null;
    }


    /**
     * Returns the app's external cache directory, which can be null when external storage is
     * unavailable; a toast is shown only if creating the directory fails.
     */
    private File getTempDir() {
        File tempDir = MyApplication.getContext().getExternalCacheDir();

        if (tempDir != null && !tempDir.isDirectory()) {
            if (!tempDir.mkdir()) {
                ToastUtil.toastShort(MyApplication.getContext(), "内部存储不可用，可重启手机重试");
            }
        }
        return tempDir;
    }

}

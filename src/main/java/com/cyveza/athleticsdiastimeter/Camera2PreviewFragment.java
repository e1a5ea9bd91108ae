/*
 * Shows a live camera2 preview on a SurfaceView and copies every frame into an ImageDataBuffer
 * that a separate ImageProcessThread reads, with results sent back to the activity through a
 * main-looper Handler. onResume starts the background looper and the processing thread, and
 * surfaceCreated opens the first camera. The open callback then starts a repeating request that
 * feeds both the preview surface and an ImageReader. onPause closes the camera before stopping the
 * threads. A one-permit semaphore keeps opening and closing from overlapping, and each completed
 * capture feeds a periodic low-light check.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.DrawRefLinesView;
import com.cyveza.common.ErrorDialog;
import com.cyveza.common.ImageDataBuffer;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Camera2PreviewFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String FRAGMENT_DIALOG = "dialog";

    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    private CameraDevice  mCameraDevice;
    private CaptureRequest.Builder mCaptureRequestBuilder;
    private CameraCaptureSession mCaptureSession;
    private ImageReader mImageReader;

    private static final String TAG = "Camera2BasicFragment";
    /**
     * One permit, taken in openCamera and released by the open callbacks, or taken and released in
     * closeCamera, so a close blocks until a pending open has finished.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);

    /**
     * Sensor active array and maximum digital zoom, cached by openCamera; setZoom needs both to
     * size the crop rectangle.
     */
    private Rect mArraySize;
    private float mMaxZoom;

    private ImageDataBuffer mImageDataBuffer = null;
    public Handler mMyShowResultHandler = null;
    private ImageProcessThread mImageProcessThread = null;


    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private Timer mTimer;

    public static Camera2PreviewFragment newInstance() {
        return new Camera2PreviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shot_try, container, false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opening the camera only once the surface exists matters because startPreview adds the
        // holder's surface as a capture target.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Sizes the layout from the display width: the preview takes 75 percent, with a height that
     * keeps the PHOTO_WIDTH:PHOTO_HEIGHT ratio, and the control column gets the other 25 percent.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        mSurfaceView = view.findViewById(R.id.surfaceview);
        mSurfaceView.setZOrderOnTop(false);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        mSurfaceHolder.setKeepScreenOn(true);
        mSurfaceHolder.addCallback(this);


        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        width = (int)(width * 0.75);
        // Multiplying before dividing keeps integer precision; for example, a width of 1440 with a
        // 4:3 ratio gives 1440*3/4 = 1080.
        int height = width * DrawRefLinesView.PHOTO_HEIGHT / DrawRefLinesView.PHOTO_WIDTH;

        // The size is stored in Config first, and the preview, surface and reference-line views
        // below all read it back from Config.previewSize.
        Config.setPreviewSize(new Point(width, height));

        RelativeLayout rl_preview = (RelativeLayout) view.findViewById(R.id.preview);
        ViewGroup.LayoutParams rl_params = rl_preview.getLayoutParams();
        rl_params.width = Config.previewSize.x;
        rl_preview.setLayoutParams(rl_params);
        rl_preview.requestLayout();

        ViewGroup.LayoutParams s_params = mSurfaceView.getLayoutParams();
        s_params.height = Config.previewSize.y;
        mSurfaceView.setLayoutParams(s_params);
        mSurfaceView.requestLayout();

        LinearLayout ll_control = (LinearLayout) view.findViewById(R.id.control_work);
        ViewGroup.LayoutParams ll_params = ll_control.getLayoutParams();
        ll_params.width = (int)(size.x * 0.25);
        ll_control.setLayoutParams(ll_params);
        ll_control.requestLayout();

        LinearLayout drawRefLines = (LinearLayout) view.findViewById(R.id.drawRefLinesView);
        ViewGroup.LayoutParams dg_params = drawRefLines.getLayoutParams();
        dg_params.width = Config.previewSize.x;
        dg_params.height = Config.previewSize.y;
        drawRefLines.setLayoutParams(dg_params);
        drawRefLines.requestLayout();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        Config.captureStatus = 0; //拍摄准备
        // The background thread must exist before openCamera runs, because the image listener and
        // the capture callbacks are posted to mBackgroundHandler.
        startBackgroundThread();
        super.onResume();
    }

    @Override
    public void onPause() {
        Config.captureStatus = 0;
        // The camera is closed before the threads stop, so no frame or capture callback is still
        // queued for a looper that is quitting.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * startBackgroundThread replaces this handler with a new MyShowResultHandler on every
     * onResume, so a handler set here lasts only until the next resume.
     */
    public void setShowResultHandler(Handler handler) {
        mMyShowResultHandler = handler;
    }

    /**
     * Runs on the activity's main looper and routes messages by their what code. Code 1 passes a
     * double array to ShotWorkActivity.refreshScreen, while the other handled codes cast the host
     * to SolidBallActivity to set hint text or draw markers. A code that is not listed does
     * nothing here.
     */
    private class MyShowResultHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public MyShowResultHandler(Looper mainLooper, Activity activity) {
            super(mainLooper);
            mActivity = new WeakReference<Activity>(activity);
        }

        public MyShowResultHandler(Activity activity){
            this(activity.getMainLooper(), activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Each case casts getActivity() to a specific activity class, so a message is handled
            // correctly only when the fragment is hosted by the matching activity.
            switch (msg.what)
            {
                case 1:
                    double[] rs = (double[]) msg.obj;
                    ((ShotWorkActivity) getActivity()).refreshScreen(rs);
                    break;
                case 7:
                    double[] markers = (double[])msg.obj;
                    ((SolidBallActivity)getActivity()).setHintText("等待服务器回应");
                    ((SolidBallActivity)getActivity()).drawMarkers(markers);
                    break;
                case 9:
                    ((SolidBallActivity)getActivity()).setHintText("连接服务器成功");
                    break;
                case 3:
                    ((SolidBallActivity)getActivity()).setHintText("连接服务器失败：" + UserPreferences.dataServerIP);
                    break;
                case 4:
                    ((SolidBallActivity)getActivity()).setHintText("服务器IP地址无效：" + UserPreferences.dataServerIP);
                    break;
                case 8:
                    ((SolidBallActivity)getActivity()).setHintText("没有捕捉到标记点");
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Creates the camera looper, then a fresh result handler, buffer and ImageProcessThread. The
     * processing thread and onImageAvailable share the same mImageDataBuffer, so each resume gets
     * a new, empty buffer.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        mMyShowResultHandler = new MyShowResultHandler(getActivity());
        if(mMyShowResultHandler != null) {
            mImageDataBuffer = new ImageDataBuffer();
            mTimer = new Timer();
            mImageProcessThread = new ImageProcessThread(mImageDataBuffer, mMyShowResultHandler);
            mImageProcessThread.start();
        }
    }

    /**
     * Quits the camera looper after its pending messages and joins it. The processing thread is
     * then given a quit flag, a null handler and an interrupt, and joined as well. Only after each
     * join are the fields nulled, so a later startBackgroundThread starts from a clean state.
     */
    private void stopBackgroundThread() {
        if(mBackgroundThread != null) {
            mBackgroundThread.quitSafely();

            try {
                mBackgroundThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                mBackgroundThread = null;
                mBackgroundHandler = null;
            }
        }

        if(mImageProcessThread != null) {
            mTimer.cancel();
            mImageDataBuffer.setQuitFlag();
            mImageProcessThread.setHandler(null);
            mImageProcessThread.interrupt();

            try {
                mImageProcessThread.join();
            }catch (InterruptedException e) {
                e.printStackTrace();

            }finally {
                mImageProcessThread = null;
                mMyShowResultHandler = null;
                mImageDataBuffer = null;
                mTimer = null;
            }

        }
    }

    /**
     * Does nothing without permissions or a live activity. Otherwise it builds the ImageReader,
     * caches zoom limits and starts an asynchronous open whose outcome arrives in mStateCallback.
     */
    private void openCamera() {
        if(Config.permissionsGranted == false) {
            return;
        }

        Activity activity = getActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // Frames come in YUV_420_888 at the fixed PHOTO size rather than at the preview size, and
        // at most 5 images can be held by the reader at once.
        mImageReader = ImageReader.newInstance(DrawRefLinesView.PHOTO_WIDTH, DrawRefLinesView.PHOTO_HEIGHT, ImageFormat.YUV_420_888, 5);
        // The listener runs on the camera background thread, not the UI thread, so it can copy
        // frame bytes without blocking the UI.
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);

        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The lock is held from here until the state callback's onOpened, onDisconnected or
            // onError, or a catch below, releases it, so closeCamera waits for an open that is
            // still in progress.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            // The first id from the list is used; the code does not check which way that camera
            // faces.
            String cameraId = manager.getCameraIdList()[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            mMaxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            mArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

            // A null handler delivers the state callbacks on the calling thread's looper, which is
            // the main thread when this is called from surfaceCreated.
            manager.openCamera(cameraId, mStateCallback, null);

        } catch (SecurityException e) {
            mCameraOpenCloseLock.release();
            Toast.makeText(activity, "No permission to access the camera.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (CameraAccessException e) {
            mCameraOpenCloseLock.release();
            Toast.makeText(activity, "Cannot access the camera.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (NullPointerException e) {
            mCameraOpenCloseLock.release();
            ErrorDialog.newInstance(getString(R.string.camera_error)).show(getChildFragmentManager(), FRAGMENT_DIALOG);
        } catch (InterruptedException e) {
            // The lock was never acquired in this case, so unlike the other catches nothing is
            // released.
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Blocks on the lock, then closes the session, device and reader in that order and clears each
     * field. The finally block returns the permit even if acquiring was interrupted.
     */
    private void closeCamera() {
        try {
            mCameraOpenCloseLock.acquire();

            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }

            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }

            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }

        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            mCameraOpenCloseLock.release();
        }
    }

    /**
     * Each of the three callbacks returns the lock permit taken in openCamera.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            // The permit is released only after startPreview has created the request builder and
            // asked for a session, so closeCamera cannot tear the device down midway.
            startPreview();
            mCameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    };

    /**
     * Maps zoom linearly onto a centered crop of the active array, with zoom 1 giving the full
     * array and zoom == mMaxZoom giving array/mMaxZoom. For example, width 4000 and mMaxZoom 4
     * give minW 1000, SlopeX -1000 and defaultZoomX 5000. Zoom 1 then gives offsetX (5000-1000)/2
     * = 2000, the full 4000 width, while zoom 4 gives (5000-4000)/2 = 500, a width of 1000.
     */
    private void setZoom(float zoom) {
        // A sensor without digital zoom keeps the default crop, the full active array.
        if (mMaxZoom <= 1) {
            return;
        }
        float minW = mArraySize.width() / mMaxZoom;
        float minH = mArraySize.height() / mMaxZoom;
        // Divides by (1 - mMaxZoom), which the check above keeps from being 0.
        float SlopeX = (mArraySize.width() - minW) / (1.0f - mMaxZoom);
        float SlopeY = (mArraySize.height() - minH) / (1.0f - mMaxZoom);
        float defaultZoomX = mArraySize.width() - SlopeX;
        float defaultZoomY = mArraySize.height() - SlopeY;
        int CenterX = mArraySize.width() / 2;
        int CenterY = mArraySize.height() / 2;
        // The int cast applies to the sum before the division by 2.
        int offsetX = (int) (defaultZoomX + SlopeX * zoom) / 2;
        int offsetY = (int) (defaultZoomY + SlopeY * zoom) / 2;
        Rect ScalerCropRegion = new Rect(CenterX - offsetX, CenterY - offsetY, CenterX + offsetX, CenterY + offsetY);
        // The region is written into the shared request builder, so it takes effect only once
        // onConfigured builds the repeating request.
        mCaptureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, ScalerCropRegion);
    }

    /**
     * Builds one preview request targeting both the screen surface and the ImageReader, so each
     * frame is both shown and handed to onImageAvailable. It then creates a session over the same
     * two surfaces.
     */
    private void startPreview() {
        if (null == mCameraDevice) {
            return;
        }

        try {
            mCaptureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = mSurfaceHolder.getSurface();
            surfaces.add(previewSurface);
            mCaptureRequestBuilder.addTarget(previewSurface);

            Surface recorderSurface = mImageReader.getSurface();
            surfaces.add(recorderSurface);
            mCaptureRequestBuilder.addTarget(recorderSurface);

            // STANDING mode requests 4x digital zoom, and every other app type uses the full
            // sensor area.
            if(Config.appType == AppType.STANDING) {
                setZoom(4);
            }else {
                setZoom(1);
            }

            mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    mCaptureSession = cameraCaptureSession;
                    try {
                        // The request repeats until the session is closed, with MyCaptureCallback
                        // and the image listener both running on mBackgroundHandler.
                        mCaptureSession.setRepeatingRequest(mCaptureRequestBuilder.build(), new MyCaptureCallback(), mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    Activity activity = getActivity();
                    if (null != activity) {
                        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                }, mBackgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {

        // Packs plane 0 (luma) followed by plane 1 into one array, so the consumer must split it
        // at the plane-0 length. Only these two planes are copied.
        @Override
        public void onImageAvailable(final ImageReader reader) {

            Image image = reader.acquireNextImage();
            ByteBuffer buf = image.getPlanes()[0].getBuffer();
            byte[] bytes0 = new byte[buf.remaining()];
            int sizeY = bytes0.length;
            buf.get(bytes0);

            buf = image.getPlanes()[1].getBuffer();
            byte[] bytes1 = new byte[buf.remaining()];
            int sizeCbCr = bytes1.length;
            buf.get(bytes1);

            byte[] data = new byte[sizeY + sizeCbCr];
            System.arraycopy(bytes0, 0, data, 0, sizeY);
            System.arraycopy(bytes1, 0, data, sizeY, sizeCbCr);
            // Closing the image here, before the possibly blocking put, returns the slot to the
            // reader, whose capacity is 5 images.
            image.close();

            // Frames are buffered only while captureStatus is neither 0 nor 2; otherwise they are
            // copied and dropped.
            if (Config.captureStatus != 0 && Config.captureStatus != 2) {
                try {
                    mImageDataBuffer.put(data);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Checks scene brightness on one capture in every 101, since countDown starts at 100 and is
     * decremented on each capture before a check happens.
     */
    class MyCaptureCallback extends CameraCaptureSession.CaptureCallback {

        private int countDown = 100;

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            if(countDown > 0) {
                countDown--;
            }else {
                // Exposure arrives in nanoseconds, and dividing by 1,000,000 gives whole
                // milliseconds, so 33,333,333 ns becomes 33.
                long exposureTime= result.get(TotalCaptureResult.SENSOR_EXPOSURE_TIME);
                int exp = (int) (exposureTime / 1000000);
                int sens = result.get(TotalCaptureResult.SENSOR_SENSITIVITY);
                int sens_target = Config.appType == AppType.STANDING? 450 : 300;
                // The scene is judged too dark when exposure is over 30 ms, or exactly 30 ms with
                // sensitivity above the target. For example, 30 ms at 400 is too dark outside
                // STANDING (target 300) but normal in STANDING (target 450).
                if(exp > 30 || (exp == 30 && sens > sens_target)) {
                    Utils.myToast(getActivity(), "光线太暗" + exp + ":" + sens);
                    ((ShotWorkActivity)getActivity()).play_toodark();
                }else {
                    Utils.myToast(getActivity(), "光线正常" + exp + ":" + sens);
                }
                // Resetting the counter restarts the 100-capture wait before the next check.
                countDown = 100;
            }
        }
    }

}

/*
 * Shows the camera preview with reference-line overlays and feeds every camera frame to a
 * background image-processing thread. Once the preview surface exists, the first camera is opened
 * and one repeating preview request drives two targets: the on-screen SurfaceView and an
 * ImageReader. The ImageReader listener turns each frame into a byte array and puts it into
 * mImageDataBuffer, which ImageProcessThread drains; that thread reports back through a
 * main-looper handler that shows toasts and a ten-second hint. onResume creates the threads,
 * buffers and timer, and onPause closes the camera before tearing them down, with
 * mCameraOpenCloseLock keeping a close from overlapping an open.
 */
package com.cyveza.athleticsdiastimeter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyveza.common.Config;
import com.cyveza.common.DataBuffer;
import com.cyveza.common.DrawRefLinesView;
import com.cyveza.common.ErrorDialog;
import com.cyveza.common.ImageDataBuffer;
import com.cyveza.common.SocketResult;
import com.cyveza.common.Utils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Camera2PreviewFragment0 extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "Camera2BasicFragment";

    /**
     * Tag under which the ErrorDialog is added to the child fragment manager when opening the
     * camera hits a NullPointerException.
     */
    private static final String FRAGMENT_DIALOG = "dialog";

    /**
     * A {@link Semaphore} to prevent the app from exiting before closing the camera.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);
    private DataBuffer mDataBuffer;
    /**
     * Shared by the ImageReader listener, which puts frames on the background thread, and
     * ImageProcessThread, which takes them; it exists only between startBackgroundThread and
     * stopBackgroundThread.
     */
    private ImageDataBuffer mImageDataBuffer = null;
    /**
     * Replaced on every onResume by startBackgroundThread and set to null on onPause, so a handler
     * passed to setShowResultHandler lasts only until the next resume.
     */
    public Handler mMyShowResultHandler = null;

    private class MyShowResultHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public MyShowResultHandler(Looper looper,Activity activity){
            super(looper);
            this.mActivity=new WeakReference<>(activity);
        }
        public MyShowResultHandler(Activity activity){
            // Binds to the activity's main looper, so handleMessage runs on the UI thread and may
            // touch views directly.
            this(activity.getMainLooper(),activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Codes 3 and 4 show a toast, 5 sets the hint text and schedules 6, and 6 clears the
            // hint; other codes fall through to the superclass.
            switch (msg.what){
                case 1:
                    final SocketResult socketResult=(SocketResult)msg.obj;
                    final ShotWorkActivity shotWorkActivity=(ShotWorkActivity) Camera2PreviewFragment0.this.getActivity();
                    break;
                case 3:{
                    Utils.myToast(Camera2PreviewFragment0.this.getActivity(), "连接服务器失败");
                    break;
                }
                case 4:{
                    Utils.myToast(Camera2PreviewFragment0.this.getActivity(), "服务器IP地址无效");
                    break;
                }
                case 5:{
                    TextView textView=(TextView) Camera2PreviewFragment0.this.getActivity().findViewById(R.id.hint);
                    textView.setText("有效投掷");
                    // 10秒后清除提示
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, so it posts code 6 through the
                            // handler rather than touching the TextView itself.
                            Camera2PreviewFragment0.this.mMyShowResultHandler.sendEmptyMessage(6);
                        }
                    };
                    // stopBackgroundThread drops queued messages before it clears mDismissTimer, so
                    // no message 5 arrives after onPause.
                    Camera2PreviewFragment0.this.mDismissTimer.schedule(task, 10000);
                    break;
                }
                case 6:{
                    TextView textView=(TextView) Camera2PreviewFragment0.this.getActivity().findViewById(R.id.hint);
                    textView.setText("");
                    break;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Thread for the ImageReader listener and the capture-session callbacks; null between onPause
     * and the next onResume.
     */
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private CaptureRequest.Builder mCaptureRequestBuilder;
    public static Camera2PreviewFragment0 newInstance(){
        return new Camera2PreviewFragment0();
    }
    private ImageReader mImageReader;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageProcessThread mImageProcessThread=null;
    /**
     * Own thread that fires the delayed hint-clearing task; cancelled and dropped in
     * stopBackgroundThread.
     */
    private Timer mDismissTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shot_try, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        mSurfaceView=view.findViewById(R.id.surfaceview);
        // Keeps the camera surface below the window's views so the reference-line view laid over
        // it stays visible.
        mSurfaceView.setZOrderOnTop(false);
        mSurfaceHolder=mSurfaceView.getHolder();
        mSurfaceHolder.setFormat (PixelFormat.TRANSPARENT);    //设置画布背景透明
        mSurfaceHolder.setKeepScreenOn(true);
        // Camera opening waits for surfaceCreated, because startPreview needs this holder's
        // surface as a capture target.
        mSurfaceHolder.addCallback(this);

        Display display= getActivity().getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        // 预览区宽为屏幕宽度的3/4，高按1920x1080的比例计算
        double screenWidth=size.x;
        // Each width is truncated on its own, so the panels can end a pixel short; a screen 1081
        // wide gives 810 for the preview and 270 for each control panel.
        int length=(int)(0.75d*screenWidth);
        // Multiplying before the integer division truncates once, keeping the preview at the
        // photo's aspect ratio to within a pixel.
        int height=length*DrawRefLinesView.PHOTO_HEIGHT/DrawRefLinesView.PHOTO_WIDTH;
        Config.setPreviewSize(new Point(length,height));
        LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.preview);
        ViewGroup.LayoutParams layoutParams=linearLayout.getLayoutParams();
        layoutParams.width=Config.previewSize.x;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.requestLayout();

        layoutParams=mSurfaceView.getLayoutParams();
        layoutParams.height=Config.previewSize.y;
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.requestLayout();

        linearLayout=(LinearLayout) view.findViewById(R.id.control_work);
        layoutParams=linearLayout.getLayoutParams();
        layoutParams.width=(int)(0.25d*screenWidth);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.requestLayout();

        linearLayout=(LinearLayout) view.findViewById(R.id.control_prepare);
        layoutParams=linearLayout.getLayoutParams();
        layoutParams.width=(int)(0.25d*screenWidth);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.requestLayout();

        // The overlay gets exactly the preview's size, so the lines drawn on it line up with the
        // camera image underneath.
        linearLayout=view.findViewById(R.id.drawRefLinesView);
        layoutParams=linearLayout.getLayoutParams();
        layoutParams.width=Config.previewSize.x;
        layoutParams.height=Config.previewSize.y;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.requestLayout();
        TextView textView=(TextView)view.findViewById(R.id.hint_text);
        textView.setText(getAimingConditions());
    }

    /**
     * Builds nine numbered setup conditions separated by newlines, with no newline after the last;
     * being static, it can be called without a fragment instance.
     */
    static String getAimingConditions() {
        String finalString = "1 相机视线在左右方向上与投掷中线垂直\n" +
                "2 相机视野覆盖整个投掷区(调整相机的前后位置)\n"+
                "3 起掷区位于视野左侧外非常近的地方(调整相机的左右位置)\n"+
                "4 取景框内的白线与投掷中线重合(使相机横向放置且保持水平)\n";
        finalString+="5 取景框内的白圈中心与场地中点重合\n";
        finalString += "6 相机视线在上下方向上保持水平(调整相机高度以同时满足条件5和6)\n";
        finalString += "7 取景框内的黄线上方不能有活动的物体，且背景颜色与球的颜色相差较大\n";
        finalString += "8 如果对面有观众或者其它活动物体，须位于取景框内黄线以下，红线以上\n";
        finalString += "9 投掷时，红线以下不能有活动物体(一次投掷完成后，可以进入红线以下捡球)";
        return finalString;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder){
        // Camera opening is tied to surface creation; surfaceChanged and surfaceDestroyed do
        // nothing, and the camera is closed in onPause instead.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {

        // The background handler must exist before the camera opens, since the ImageReader
        // listener and session callbacks are posted to it.
        startBackgroundThread();
        super.onResume();
    }

    @Override
    public void onPause() {

        // The camera goes first because its session and reader still post to the background
        // thread, which stopBackgroundThread then quits.
        closeCamera();

        stopBackgroundThread();
        super.onPause();
    }

    public void setShowResultHandler(Handler handler){
        mMyShowResultHandler=handler;
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        // getActivity must be non-null here, which holds during onResume.
        mMyShowResultHandler=new MyShowResultHandler(this.getActivity());
        mImageDataBuffer = new ImageDataBuffer();
        mDataBuffer=new DataBuffer();
        mDismissTimer = new Timer();
        // The processing thread gets the same buffer the ImageReader listener fills and the
        // handler through which it reports results.
        mImageProcessThread=new ImageProcessThread(mImageDataBuffer,mMyShowResultHandler);
        mImageProcessThread.start();
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        if(mBackgroundThread!=null) {
            // quitSafely lets messages already queued finish, and join waits until the thread has
            // actually ended before the references are cleared.
            mBackgroundThread.quitSafely();
            try{
                mBackgroundThread.join();
            }catch (InterruptedException e){
                e.printStackTrace();
            }finally {
                mBackgroundThread=null;
                mBackgroundHandler=null;
            }
        }
        // The buffers, handler and timer are created together with the processing thread, so this
        // one null check covers tearing them all down.
        if(mImageProcessThread!=null) {
            // Cancelling first keeps a pending clear-hint task from posting to a handler that is
            // about to be discarded.
            mDismissTimer.cancel();
            mImageDataBuffer.setQuitFlag();
            mImageProcessThread.setHandler(null);
            // The buffer is flagged and the handler detached before the interrupt, and interrupt
            // wakes the thread if it is blocked waiting; join then waits for it to end.
            mImageProcessThread.interrupt();
            try{
                mImageProcessThread.join();
            }catch (InterruptedException e){
                e.printStackTrace();
            }finally {
                mImageProcessThread=null;
                // A null token removes every pending message and callback, including a queued code
                // 6.
                mMyShowResultHandler.removeCallbacksAndMessages(null);
                mMyShowResultHandler=null;
                mImageDataBuffer = null;
                mDataBuffer=null;
                mDismissTimer = null;
            }
        }
    }

    /**
     * Opens the first camera and sets up mImageReader, whose frames are passed to
     * mOnImageAvailableListener.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        // Without permissions nothing is opened; the camera is next tried when the surface is
        // created again.
        if (!Config.permissionsGranted) {
            return;
        }
        final Activity activity = getActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // Up to five images can be held at once; the listener closes each image right after
        // copying it, so the pool does not fill up.
        mImageReader=ImageReader.newInstance(DrawRefLinesView.PHOTO_WIDTH,DrawRefLinesView.PHOTO_HEIGHT,ImageFormat.YUV_420_888,5);
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener,mBackgroundHandler);

        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The lock is held from here until mStateCallback or a catch below releases it, which
            // keeps closeCamera from running while an open is still in progress.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            // The null handler delivers mStateCallback on the calling thread's looper, which here
            // is the main thread.
            manager.openCamera(manager.getCameraIdList()[0], mStateCallback, null);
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
            // Unlike the other failures, this one shows an error dialog and leaves the activity
            // running.
            ErrorDialog.newInstance(getString(R.string.camera_error))
                    .show(getChildFragmentManager(), FRAGMENT_DIALOG);
        } catch (InterruptedException e) {
            // The lock was never acquired on this path, so nothing is released.
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Closes the current {@link CameraDevice}.
     */
    private void closeCamera() {
        try {
            // Blocks until any open still in progress has released the lock through
            // mStateCallback.
            mCameraOpenCloseLock.acquire();
            // The session is closed before the device and the reader, so the reader's surface is
            // released only after nothing captures into it.
            if (null != mCaptureSession) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (null != mImageReader) {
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
     * {@link CameraDevice.StateCallback} is called when mCameraDevice changes its state.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // The device is stored and the preview requested before the lock is released, so a
            // waiting closeCamera sees mCameraDevice already set.
            mCameraDevice = cameraDevice;
            startPreview();
            mCameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            mCameraOpenCloseLock.release();
            // Releasing the lock and closing the device lets a waiting closeCamera proceed, and
            // the null device means it skips closing it again.
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
            Activity activity = getActivity();
            if (null != activity) {
                // Unlike a disconnect, an error also ends the activity.
                activity.finish();
            }
        }

    };

    private void startPreview(){
        if(mCameraDevice==null)
            return;
        try {
            mCaptureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            List<Surface> list = new ArrayList<>();
            Surface surface = mSurfaceHolder.getSurface();
            list.add(surface);
            // Both surfaces are targets of the same request, so every repeating frame reaches the
            // screen and the ImageReader.
            mCaptureRequestBuilder.addTarget(surface);

            surface = mImageReader.getSurface();
            list.add(surface);
            mCaptureRequestBuilder.addTarget(surface);

            // Session setup is asynchronous; onConfigured arrives later on the background thread
            // and is where the repeating request actually starts.
            mCameraDevice.createCaptureSession(list, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    mCaptureSession = session;
                    try {
                        // No capture callback is passed, so frames are seen only through the
                        // ImageReader listener.
                        mCaptureSession.setRepeatingRequest(mCaptureRequestBuilder.build(),null,mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    FragmentActivity fa = getActivity();
                    if(fa!=null){
                        Toast.makeText(fa,"Failed",Toast.LENGTH_SHORT).show();
                    }
                }
            },mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener =
            new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireNextImage();
                    byte[] pYData;          // 拿到一帧的Y
                    byte[] pVUData;       // 拿到一帧的VU
                    byte[] pDataInYUV;      // YUV
                    // Only planes 0 and 1 are copied, each byte left in their buffers, and plane 2
                    // is not read; the frame's layout therefore follows plane 1's buffer as the
                    // device supplies it.
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    pYData = new byte[buffer.remaining()];
                    buffer.get(pYData);
                    ByteBuffer buffer1 = image.getPlanes()[1].getBuffer();
                    pVUData = new byte[buffer1.remaining()];
                    buffer1.get(pVUData);

                    // 将Y平面与VU平面拼接成一帧
                    pDataInYUV = new byte[pYData.length + pVUData.length];
                    System.arraycopy(pYData, 0, pDataInYUV, 0, pYData.length);
                    System.arraycopy(pVUData, 0, pDataInYUV, pYData.length, pVUData.length);
                    // Closing before put frees the reader slot even if put has to wait, since put
                    // can block and be interrupted.
                    image.close();
                    try {
                        mImageDataBuffer.put(pDataInYUV);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };

}

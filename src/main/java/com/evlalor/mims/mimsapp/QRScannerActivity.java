/*
 * Runs the camera preview on a SurfaceView and hands each preview frame to a ZXing reader until
 * one decodes, then returns the text and closes. The camera is opened in onResume once permission
 * is held and released in onPause. The preview starts only when both the camera and the surface
 * exist, and whichever of them arrives second calls startPreview. onPreviewFrame tries each frame
 * as delivered and then turned a quarter turn; on success the scanned flag stops further frames
 * and any reopening. A denied permission or a camera that will not open closes the screen with no
 * result.
 */
package com.evlalor.mims.mimsapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.text.ParseException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫：用相机预览识别二维码和常见条形码（串号、条码），识别到的第一个结果以 RESULT_QR 返回，
 * 文字放在 extra PICTURE 里。
 */
public class QRScannerActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** 扫描成功的结果码 */
    public static final int RESULT_QR = 161;
    /** 扫描结果（文字）的 extra 名 */
    public static final String PICTURE = "picture";

    /**
     * Request code for the camera permission dialog; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private SurfaceHolder surfaceHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera checks it to decide whether to
     * start the preview now or leave that to surfaceCreated.
     */
    private boolean surfaceReady = false;

    /** 打开的相机（预览帧从它的 PreviewCallback 来）；没打开时为 null */
    Camera camera;
    /**
     * Preview frame size read when the camera opens; onPreviewFrame uses it to size the luminance
     * plane and to reject short buffers.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Set once a code is decoded; later frames and later onResume calls then do nothing, so only
     * the first result is sent back.
     */
    private boolean scanned = false;

    /**
     * One reader serves every frame; its hints are set once in initData and decode resets it after
     * each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected int initContentView() {
        return R.layout.activity_qrscanner;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("扫一扫");

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats to QR and the listed one-dimensional barcodes keeps the reader from
        // trying other formats on every frame; UTF-8 is the character set hint for decoded text.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        SurfaceView surfaceView = findViewById(R.id.sv_Preview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // Only asks for permission here; the camera itself is opened in onResume, which runs again
        // after the permission dialog closes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // 允许后 onResume 打开相机
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLong(this, "没有相机权限，无法扫描");
                finish();
            }
        }
    }

    private void openCamera() {
        // Returns early when a camera is already open or a code was already scanned, so repeated
        // onResume calls neither open a second camera nor restart scanning.
        if (camera != null || scanned) {
            return;
        }
        // Camera.open throws a RuntimeException when the camera is busy or unavailable and returns
        // null when there is no back-facing camera; both cases end the screen with a message.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showLong(this, "打开相机失败");
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous focus is set only when the device lists it; otherwise the camera's default
        // focus mode stays.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size is the camera's current setting, not chosen here; frames arrive at this
        // width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // 后置摄像头横向安装，竖屏时预览转 90 度
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // setDisplayOrientation turns only what is drawn on screen; the frame bytes keep the
        // camera's own orientation, which is why onPreviewFrame also tries a rotated copy.
        camera.setDisplayOrientation(portrait ? 90 : 0);
        // Registers this activity for every preview frame; releaseCamera removes it before
        // releasing so no frame arrives for a released camera.
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        // An IOException while attaching the surface only shows a message; the screen stays open
        // without a preview.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtils.showLong(this, "相机预览失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // If onResume opened the camera before the surface existed, the preview starts here
        // instead.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops; the camera stays open until onPause releases it, and
        // surfaceCreated restarts the preview if a new surface arrives while it is still open.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 每一帧预览（NV21，前 width*height 字节是亮度）交给 ZXing 识别；条形码可能横着也可能竖着，
     * 认不出时把画面转 90 度再认一次。
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        // Skips frames after a success and any buffer shorter than the luminance plane, e.g. a 640
        // by 480 preview needs at least 307200 bytes.
        if (scanned || data == null || data.length < previewWidth * previewHeight) {
            return;
        }
        String text = decode(data, previewWidth, previewHeight);
        if (text == null) {
            // The rotated plane is height pixels wide and width pixels tall, so the sizes are
            // swapped for the second try; a barcode lying across the landscape frame the other way
            // then reads horizontally.
            text = decode(rotate(data, previewWidth, previewHeight), previewHeight, previewWidth);
        }
        if (text != null) {
            // scanned is set and the camera released before finishing, so no later frame is
            // decoded or returned.
            scanned = true;
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra(PICTURE, text);
            setResult(RESULT_QR, intent);
            finish();
        }
    }

    private String decode(byte[] luminance, int width, int height) {
        // Uses the whole frame as the crop with no horizontal flip; only the first width times
        // height bytes are read as luminance, so the NV21 colour bytes after them are ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
                0, 0, width, height, false);
        try {
            // NotFoundException means no code in this frame and yields null so the caller can
            // retry or wait for the next frame; reset in finally clears the reader's per-attempt
            // state whether or not decoding succeeded.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** 亮度平面顺时针转 90 度 */
    private static byte[] rotate(byte[] data, int width, int height) {
        // Source pixel (x, y) goes to row x, column height-1-y of an image height pixels wide, a
        // clockwise quarter turn; e.g. with width 4 and height 2, pixel (1, 0) at index 1 lands at
        // 1*2+2-0-1 = 3, the right end of row 1.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back controls finish without a result, so the caller gets a cancelled result and no
        // PICTURE extra.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

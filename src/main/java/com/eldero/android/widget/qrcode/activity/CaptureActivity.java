/*
 * Scans codes from the camera preview. The camera opens once the preview surface exists and hands
 * over one frame at a time through a one-shot preview callback. Each frame is decoded with ZXing
 * on a single background thread, and the outcome returns to the main thread. There it either
 * returns the text as SCAN_RESULT or asks for the next frame, so only one frame is ever in work.
 * The camera field and the finished flag are used on the main thread; once its hints are set, the
 * reader is used only by the decode thread.
 */
package com.eldero.android.widget.qrcode.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.jssdklib.databinding.JssdkQrcodeBinding;
import com.eldero.android.jssdklib.databinding.JssdkQrcodeTopBinding;
import com.eldero.android.widget.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫一扫：相机预览逐帧交给 ZXing 识别，识别到内容后以 SCAN_RESULT 返回
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private JssdkQrcodeBinding binding;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JssdkQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JssdkQrcodeTopBinding top = JssdkQrcodeTopBinding.bind(findViewById(R.id.qrcode_top));
        top.tvTitle.setText(R.string.jssdk_scan_title);
        top.btnLeft.setOnClickListener(v -> finish());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time per frame for better recognition; CHARACTER_SET says how the
        // code's bytes are read as text.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        binding.previewView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This turns only the on-screen preview; the frames given to onPreviewFrame stay in
            // the camera's own orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // The callback fires for a single frame and must be set again for the next one, which
            // happens after each failed decode.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.jssdk_scan_camera_error, Toast.LENGTH_SHORT).show();
            // A camera that opened but failed a later step is released too; the screen stays open
            // with the toast.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read here, on the callback's thread, so the decode task never
        // touches the Camera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decodeExecutor.execute(() -> {
            String text = decode(data, width, height);
            mainHandler.post(() -> {
                if (text != null) {
                    handleDecode(text);
                } else if (this.camera != null) {
                    this.camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /**
     * 识别一帧 YUV 预览数据，识别不到返回 null
     */
    String decode(byte[] data, int width, int height) {
        try {
            // The whole frame is used with no crop; the source reads the first width*height bytes,
            // the luminance plane of the preview data.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // reset() clears the reader's state after every frame, found or not, so each
            // decodeWithState starts fresh.
            reader.reset();
        }
    }

    /**
     * 返回扫码结果
     */
    public void handleDecode(String text) {
        // The flag keeps a second call from setting the result or finishing again.
        if (finished) {
            return;
        }
        finished = true;
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and the field is nulled, so the second call
            // (surfaceDestroyed, then onDestroy) does nothing.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // shutdownNow drops any frame task still waiting; a failed outcome already posted to the
        // main thread finds camera null and asks for no more frames.
        decodeExecutor.shutdownNow();
    }
}

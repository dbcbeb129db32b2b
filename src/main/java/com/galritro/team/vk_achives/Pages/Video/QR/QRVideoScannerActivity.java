/*
 * Camera scanner activity that returns the first decoded QR text to the activity that started it.
 * onResume builds the barcode detector and camera source and registers surface callbacks, so the
 * camera starts once the preview surface exists and stops when it is destroyed. The detector's
 * processor checks every batch of detections, and the first one with a display value becomes the
 * result and finishes the activity. onPause also finishes it, so the scan ends if the screen is
 * left.
 */
package com.galritro.team.vk_achives.Pages.Video.QR;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.galritro.team.vk_achives.R;

import java.io.IOException;

/**
 * Scans with the camera and returns the first decoded text as the result, keyed by
 * SCANNER_RESULT_EXTRA.
 */
public class QRVideoScannerActivity extends AppCompatActivity
{

    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private SurfaceView surfaceView;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    private String intentData;
    /**
     * Set once a detection has a display value and never cleared afterwards, so once true it stays
     * true for the rest of this activity.
     */
    boolean isId = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_qr_code_scanner);

        findViewById(R.id.video_qr_scanner_close_button).setOnClickListener(v -> finish());

        surfaceView = findViewById(R.id.video_qr_scanner_surfaceview);
    }

    private void initializeDetectorsAndSources() {

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(QRConstants.BARCODE_FORMAT)
                .build();

        // 1920x1080 is only a requested preview size; CameraSource uses the closest size the
        // camera supports.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                try {
                    // The camera needs the holder of a created surface, which is why it starts
                    // here and not during setup.
                    cameraSource.start(holder);
                } catch (IOException ie) {
                    ie.printStackTrace();
                    // A failed start only logs and shows a toast; the activity stays open without
                    // a preview.
                    Toast.makeText(QRVideoScannerActivity.this, R.string.video_qr_code_scanner_start_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSource.stop();
            }
        });


        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                // Only the first item of the sparse array is read, so other codes seen in the same
                // frame are ignored.
                if (barcodes.size() != 0) {

                    if(barcodes.valueAt(0).displayValue != null)
                    {
                        intentData = barcodes.valueAt(0).displayValue;
                        isId = true;
                    }

                    if(isId)
                    {
                        Intent intent = new Intent();
                        // The result is always a string under SCANNER_RESULT_EXTRA.
                        intent.putExtra(QRConstants.SCANNER_RESULT_EXTRA, "" + intentData);
                        // With no setResult call, as when the user closes or leaves the screen,
                        // the caller gets RESULT_CANCELED instead.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, for example for another app, ends the scanner rather than keeping a
        // paused camera.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initializeDetectorsAndSources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and its barcode detector; surfaceDestroyed only stops the camera.
        if (cameraSource != null)
            cameraSource.release();
    }

}

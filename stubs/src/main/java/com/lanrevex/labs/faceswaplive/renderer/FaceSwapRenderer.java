// Stand-in for the app's renderer and camera: the live face tracking, GL drawing and video
// encoding are not rebuilt. It clears the surface to a plain colour, keeps what it is handed,
// captures a plain frame the size of the surface and creates the file of a recording.
package com.lanrevex.labs.faceswaplive.renderer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FaceSwapRenderer implements GLSurfaceView.Renderer {
    public static final String BACKGROUND_COLOR_MODE = "backgroundColorMode";
    private static final int[] BACKGROUND_COLORS = {Color.DKGRAY, Color.BLACK, Color.WHITE};

    private final View surface;
    private final Map<String, Integer> settings = new HashMap<>();
    private String face;
    private boolean swapMode;
    private boolean maskMode;
    private boolean frontCamera = true;

    public FaceSwapRenderer(View surface) {
        this.surface = surface;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    public void onDrawFrame(GL10 gl) {
        int color = backgroundColor();
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    private int backgroundColor() {
        return BACKGROUND_COLORS[getSetting(BACKGROUND_COLOR_MODE)];
    }

    public Bitmap captureFrame() {
        Bitmap frame = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(backgroundColor());
        return frame;
    }

    public void startRecording(File file) throws IOException {
        file.createNewFile();
    }

    public void stopRecording() {
        // No frames are encoded, so there is nothing to finish.
    }

    public void setSetting(String name, int value) {
        settings.put(name, value);
    }

    public int getSetting(String name) {
        Integer value = settings.get(name);
        return value == null ? 0 : value;
    }

    public void setFace(String path) {
        face = path;
    }

    public String getFace() {
        return face;
    }

    public void setSwapMode(boolean swapMode) {
        this.swapMode = swapMode;
    }

    public boolean isSwapMode() {
        return swapMode;
    }

    public void setMaskMode(boolean maskMode) {
        this.maskMode = maskMode;
    }

    public boolean isMaskMode() {
        return maskMode;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}

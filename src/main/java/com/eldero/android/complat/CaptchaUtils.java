package com.eldero.android.complat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Picture captchas: a random code of four letters and digits drawn with noise lines. Each new
 * picture makes a new code; checkCode compares an answer with the last one, ignoring case.
 */
public class CaptchaUtils {

    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();

    private static final int CODE_LENGTH = 4;

    private static CaptchaUtils instance;

    private final Random random = new SecureRandom();

    private String code = "";

    private CaptchaUtils() {
    }

    public static synchronized CaptchaUtils getInstance() {
        if (instance == null) {
            instance = new CaptchaUtils();
        }
        return instance;
    }

    /** The code of the last picture. */
    public String getCode() {
        return code;
    }

    /** Whether the answer is the code of the last picture, case ignored. */
    public boolean checkCode(String answer) {
        return !code.isEmpty() && answer != null && code.equalsIgnoreCase(answer.trim());
    }

    /** A new code drawn on a picture of the given size (at least 1 x 1). */
    public Bitmap createBitmap(int width, int height) {
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        float step = width / (float) (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.save();
            float x = step * (i + 0.6f);
            float y = height * 0.7f;
            canvas.rotate(random.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    /** A new captcha picture as Base64 PNG. */
    public String bitmapToBase64(int width, int height) {
        Bitmap bitmap = createBitmap(width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

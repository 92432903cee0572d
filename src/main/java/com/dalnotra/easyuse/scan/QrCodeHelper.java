/*
 * Starts the CaptureActivity scanner for a result, reads its "result" extra, and renders QR codes
 * as Bitmaps with ZXing. Both encoders turn the BitMatrix into a row-major pixel array, black for
 * set modules and white otherwise, then copy it into an ARGB bitmap of the same size.
 * encodeWithLogo adds UTF-8 and error-correction level H hints and overwrites a centre square with
 * a scaled logo; encodeQrCode passes no hints.
 */
package com.dalnotra.easyuse.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.dalnotra.easyuse.scan.view.CaptureActivity;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码相关的辅助类
 *
 */
@SuppressWarnings("AlibabaUndefineMagicConstant")
public final class QrCodeHelper {

    /**
     * Half the logo's side in pixels, not dp: the logo is scaled to 80 x 80 and the overwritten
     * centre square reaches up to 40 pixels either side of the centre.
     */
    public static final int LOGO_SIZE = 40;

    /**
     * 启动二维码扫描
     *
     * @param activity
     * @param requestCode
     */
    public static void startScan(Activity activity, int requestCode) {
        // The scan result returns through the caller's onActivityResult with this requestCode;
        // getScanResult reads it from the returned Intent.
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 扫描结果
     *
     * @param data
     * @return
     */
    public static String getScanResult(Intent data) {
        // A null Intent gives an empty string.
        return data == null ? "" : data.getStringExtra("result");
    }

    /**
     * 生成带Logo的二维码
     */
    public static Bitmap encodeWithLogo(Context context, String content, Bitmap logo) throws WriterException {
        // 将Logo图片缩放到 80x80
        Matrix matrix = new Matrix();
        // The scale factors map any logo size to 80 x 80; e.g. a 200 x 100 logo gets sx 0.4 and sy
        // 0.8, so it is stretched, not cropped. logo must not be null.
        float sx = LOGO_SIZE * 2.0f / logo.getWidth();
        float sy = LOGO_SIZE * 2.0f / logo.getHeight();
        matrix.setScale(sx, sy);
        Bitmap logoMap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H, the highest QR error-correction level, lets a reader recover the modules hidden
        // under the logo.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix1 = multiFormatWriter.encode(
                content, BarcodeFormat.QR_CODE,
                ScreenUtils.dp2pxRounded(context, 300.0F),
                ScreenUtils.dp2pxRounded(context, 300.0F), hst);

        int width = matrix1.getWidth();
        int height = matrix1.getHeight();
        // If the matrix is 900 pixels wide, x1 is 450; the strict bounds cover x from 411 to 489,
        // 79 pixels, and read logo columns 1 to 79, so indexes stay inside the 80-pixel logo.
        int x1 = width / 2;
        int y1 = height / 2;
        int[] pixel = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x > x1 - LOGO_SIZE && x < x1 + LOGO_SIZE && y > y1 - LOGO_SIZE && y < y1 + LOGO_SIZE) {// logo放在中心
                    pixel[y * width + x] = logoMap.getPixel(x - x1 + LOGO_SIZE, y - y1 + LOGO_SIZE);
                } else {
                    boolean value = matrix1.get(x, y);// 二维矩阵转为一维数组
                    pixel[y * width + x] = value ? Color.BLACK : Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the array holds whole rows back to back at index y * width +
        // x.
        bitmap.setPixels(pixel, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 编码生成二维码
     *
     * @param context 上下文
     * @param content 二维码内容
     * @return
     * @throws WriterException
     */
    public static Bitmap encodeQrCode(Context context, String content) throws WriterException {
        // With no hints, ZXing's defaults decide the character set and error-correction level; the
        // size comes from dp2px rather than dp2pxRounded.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        // 参数顺序为：编码内容、编码类型、生成图片宽度、生成图片高度
        BitMatrix bm = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE,
                ScreenUtils.dp2px(context, 250.0F), ScreenUtils.dp2px(context, 250.0F));

        int width = bm.getWidth();
        int height = bm.getHeight();
        // 二维矩阵转为一维像素数组
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // 从行开始迭代列
            for (int x = 0; x < width; x++) {
                if (bm.get(x, y)) {
                    // 置位的点为黑色
                    pixels[y * width + x] = Color.BLACK;
                } else {
                    // 其余为白色
                    pixels[y * width + x] = Color.WHITE;
                }

            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 通过像素数组生成bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}

/*
 * Encodes a video's owner id and video id as a QR bitmap, drawn in the fixed blue on white.
 */
package com.galritro.team.vk_achives.Pages.Video.QR;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidmads.library.qrgenearator.QRGEncoder;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

public class QRGenerator
{

    public static Bitmap generate(VKVideo videoToQR)
    {
        // QR content is "<ownerId>_<videoId>"
        String QRInfo = videoToQR.getOwnerId() + "_" + videoToQR.getId();

        // The null bundle and TEXT_TYPE make QRInfo plain text, and 150 is the requested bitmap
        // dimension.
        QRGEncoder qrgEncoder = new QRGEncoder(QRInfo, null, "TEXT_TYPE", 150);
        qrgEncoder.setColorBlack(Color.parseColor("#436A97"));
        qrgEncoder.setColorWhite(Color.WHITE);
        return qrgEncoder.getBitmap();
    }

}

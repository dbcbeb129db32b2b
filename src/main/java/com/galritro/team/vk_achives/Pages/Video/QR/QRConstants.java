/*
 * Constants for the QR scanner screen: the extra key that carries its result and the barcode
 * format it detects.
 */
package com.galritro.team.vk_achives.Pages.Video.QR;

import com.google.android.gms.vision.barcode.Barcode;

public class QRConstants
{
    public static String SCANNER_RESULT_EXTRA = "QR_SCANNER_RESULT";
    /**
     * Only QR codes are detected.
     */
    public static int BARCODE_FORMAT = Barcode.QR_CODE;
}

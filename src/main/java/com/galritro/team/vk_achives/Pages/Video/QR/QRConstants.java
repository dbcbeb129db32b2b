package com.galritro.team.vk_achives.Pages.Video.QR;

/**
 * Shared keys and settings for the QR scanner and its caller.
 */
public class QRConstants
{
    /**
     * Intent extra key under which the scanner returns the decoded text.
     */
    public static String SCANNER_RESULT_ACTION = "QR_SCANNER_RESULT";
    /**
     * 256 is Barcode.QR_CODE in the Vision API, so only QR codes are detected.
     */
    public static int BARCODE_FORMAT = 256;
}

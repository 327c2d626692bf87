package com.example.printlibrary.config;

/**
 * Sizes in dots of the QR code and barcode bitmaps drawn for printing.
 */
public class PrintConfig {
    // square QR codes and the generic code size (barcodes are half as high as wide)
    public static int codeSize = 240;
    public static int qrCodeSize = 240;
    public static int barcodeWidth = 360;
}

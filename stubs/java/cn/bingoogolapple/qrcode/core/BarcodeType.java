package cn.bingoogolapple.qrcode.core;

/** Stand-in for BGA QRCode's barcode type choice (not served). */
public enum BarcodeType {
    ALL
}

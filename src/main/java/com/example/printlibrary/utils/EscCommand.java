/*
 * Builds raw ESC/POS byte sequences for a receipt printer: control-code constants, text size and
 * alignment commands, barcodes, QR codes and raster bitmaps. Each method is static and returns a
 * fresh byte array that callers concatenate and send, so nothing is kept between calls. QR output
 * pairs a store-data command from encodeQrData with a print command from qrCodeHeader. Bitmap
 * methods put command bytes in front of data produced by PrintEncoder. Barcode and QR content is
 * encoded as GBK.
 */
package com.example.printlibrary.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class EscCommand {

    /**
     * Standard ASCII control codes used as command prefixes; ESC, FS and GS start most of the
     * sequences built below.
     */
    public final static byte ESC = 27;

    public final static byte FS = 28;

    public final static byte GS = 29;

    public final static byte DLE = 16;

    public final static byte EOT = 4;

    public final static byte ENQ = 5;

    public final static byte SPACE = 32;

    public final static byte HT = 9;

    public final static byte LF = 10;

    public final static byte CR = 13;

    public final static byte FF = 12;

    public final static byte CAN = 24;

    public static byte[] enterChineseMode() {
        // FS & enters Chinese character mode, and exitChineseMode sends FS . to leave it again.
        return new byte[]{FS, '&'};
    }

    public static byte[] blankCommand() {
        return new byte[]{};
    }

    public static byte[] noOpCommand() {
        return new byte[]{};
    }

    public static byte[] emptyCommand() {
        return new byte[]{};
    }

    // GS ! n: character size selection
    public static String printModeString(int num) {
        // Maps a preset number to the GS ! size byte, whose high nibble is the width multiplier
        // minus one and whose low nibble is the height multiplier minus one. For example, 3 gives
        // 0x11 (double width and height) and 9 gives 0x33 (four times each). Both -1 and 0 give
        // normal size, and any number outside -1..12 leaves the string empty.
        String mode = "";

        if (num == -1) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x00;

        } else if (num == 0) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x00;

        } else if (num == 1) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x01;

        } else if (num == 2) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x10;

        } else if (num == 3) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x11;

        } else if (num == 4) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x02;

        } else if (num == 5) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x20;

        } else if (num == 6) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x22;

        } else if (num == 7) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x03;

        } else if (num == 8) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x30;

        } else if (num == 9) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x33;

        } else if (num == 10) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x04;

        } else if (num == 11) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x40;

        } else if (num == 12) {
            mode = "" + (char) 0x1D + (char) 0x21 + (char) 0x44;

        }

        Log.d("", mode);
        return mode;

    }

    public static byte[] blankSequence() {
        return new byte[]{};
    }

    public static byte[] noOpSequence() {
        return new byte[]{};
    }

    public static byte[] emptySequence() {
        return new byte[]{};
    }

    public static byte[] blankBytes() {
        return new byte[]{};
    }

    public static byte[] noOpBytes() {
        return new byte[]{};
    }

    public static byte[] emptyBytes() {
        return new byte[]{};
    }


    // GS ( k fn=81: print the stored QR code symbol
    private static byte[] qrCodeHeader(boolean includeLineFeed) {
        // The two length bytes 3 and 0 count the cn, fn and m bytes that follow them. The header
        // is 8 bytes long, or 9 bytes when the flag adds a line feed at index 8, so that later
        // output starts on a fresh line.
        byte[] header;
        if (includeLineFeed) {
            header = new byte[9];
            header[8] = LF;
        } else {
            header = new byte[8];
        }
        header[0] = GS;
        header[1] = 40;
        header[2] = 107;
        header[3] = 3;
        header[4] = 0;
        header[5] = 49;
        header[6] = 81;
        header[7] = 48;
        return header;
    }

    public static byte[] buildBarcode(String content, int bartype, int h, int w, int p) {
        // A bartype outside 0..10 returns just this single line feed, so callers always get a
        // non-null array.
        byte[] data = new byte[]{10};
        if (bartype < 0 || bartype > 10) {
            return data;
        }

        // Out-of-range module width, HRI position and height fall back to 2, 0 and 162 rather than
        // failing; for example, h = 300 prints a bar 162 dots tall.
        if (w < 2 || w > 6) {
            w = 2;
        }

        if (p < 0 || p > 3) {
            p = 0;
        }

        if (h < 1 || h > 255) {
            h = 162;
        }


        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {

            // HRI font, HRI position, module width and bar height
            out.write(new byte[]{GS, 102, 1});
            // GS H places the human-readable text: 0 none, 1 above, 2 below, 3 both.
            out.write(new byte[]{GS, 'H', (byte) p});

            out.write(new byte[]{GS, 'w', (byte) w});

            // The LF after the height byte is sent as its own line feed before the barcode data
            // starts.
            out.write(new byte[]{GS, 'h', (byte) h, LF});


            byte[] codedata;
            // Type 10 content is rewritten by PrintEncoder.encodeBarcodeContent; every other type
            // sends the text's GBK bytes unchanged.
            if (bartype == 10) {
                codedata = PrintEncoder.encodeBarcodeContent(content);
            } else {
                codedata = content.getBytes("GBK");
            }

            if (bartype > 7) {
                // CODE128, whose content names its code set ("{B" for type 10)
                out.write(new byte[]{GS, 107, 73, (byte) codedata.length});
            } else {
                // Types 0..7 use the GS k m n form with m = 65 + bartype, so 0 sends 65 and 7
                // sends 72. The length byte is the data length cast to a byte, so data longer than
                // 255 bytes wraps.
                out.write(new byte[]{GS, 107, (byte) (65 + bartype), (byte) codedata.length});
            }


            out.write(codedata);


        } catch (Exception e) {
            // An encoding failure keeps whatever was already written, and that partial stream is
            // still returned.
            e.printStackTrace();
        }

        data = out.toByteArray();
        return data;
    }

    public static byte[] buildDoubleLine(String content1, String content2, int align, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(qrAlignCommand(align));
            out.write(qrSizeCommand(size));
            // Each store command is followed by its own print command, because a print outputs
            // whichever symbol is stored at that moment. Only the second print is followed by a
            // line feed.
            out.write(encodeQrData(content1));
            out.write(qrCodeHeader(false));

            out.write(encodeQrData(content2));
            out.write(new byte[]{});
            out.write(qrCodeHeader(true));


        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = out.toByteArray();
        return data;
    }

    public static byte[] buildQrCode(String content, int align, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(qrAlignCommand(align));
            out.write(qrSizeCommand(size));

            // Data must be stored before the print header is sent, because that header prints the
            // most recently stored symbol.
            out.write(encodeQrData(content));


            out.write(qrCodeHeader(true));

        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = out.toByteArray();
        return data;
    }

    // GS ( k fn=80: store QR code data, length limited to 7092
    private static byte[] encodeQrData(String content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            byte[] codedata;
            codedata = content.getBytes("GBK");
            // The length field counts the three bytes 49, 80, 48 plus the data. For example, 10
            // GBK bytes give 13, written low byte then high byte as 13, 0. The count is capped at
            // 7092, and the copy loop stops once k reaches the capped value.
            int dataLength = codedata.length + 3;
            if (dataLength > 7092) {
                dataLength = 7092;
            }

            out.write(29);
            out.write(40);
            out.write(107);



            out.write((byte) ((dataLength)));
            out.write((byte) (dataLength >> 8));

            // 49 and 48 are the symbol-type and m bytes that surround the store function code.
            out.write(49);
            out.write(80);
            out.write(48);

            for (int k = 0; k < codedata.length; k++) {
                if (k < dataLength) {
                    out.write(codedata[k]);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out.toByteArray();
    }

    public static byte[] emptyCommandFor(int value) {
        byte[] result = new byte[]{};

        return result;
    }

    private static byte[] qrSizeCommand(int size) {

        byte[] result = new byte[]{};

        return result;
    }

    private static byte[] qrAlignCommand(int content) {
        byte[] result = new byte[]{};

        return result;
    }



    public static byte[] emptyData() {
        byte[] result = new byte[]{};

        return result;
    }

    public static byte[] initializePrinter() {
        // ESC @ resets the printer to its power-on settings, clearing any modes set by earlier
        // commands.
        byte[] result = new byte[]{0x1B, 0x40};
        return result;
    }

    public static byte[] feedLines(int i) {
        // Returns i line-feed bytes. A count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        byte[] result = new byte[i];
        for (int j = 0; j < i; j++) {
            result[j] = 0x0A;
        }
        return result;
    }

    public static byte[] printBitmap(Bitmap bmp) {
        byte[] result = new byte[]{};

        // The raster bytes come entirely from PrintEncoder.bitmapToBytes, because the prefix is
        // empty.
        return PrintEncoder.concat(result, PrintEncoder.bitmapToBytes(bmp));
    }

    public static byte[] printBitmapWithMode(Bitmap bmp, int mode) {
        // Everything after the GS v 0 prefix and the caller's mode byte comes from
        // PrintEncoder.bitmapToBytes; the mode value is passed through without a check.
        byte[] result = new byte[]{GS, (byte) 118, 48, (byte) mode};

        return PrintEncoder.concat(result, PrintEncoder.bitmapToBytes(bmp));
    }


    public static byte[] wrapData(byte[] datas) {
        return PrintEncoder.concat(new byte[]{}, datas);
    }


    public static byte[] printBitmapScaled(Bitmap bmp, int z) {
        byte[] result = new byte[]{};
        byte[] printer = new byte[]{};
        // Both arrays around the scaled data are empty, so the result is exactly what
        // PrintEncoder.scaledBitmapToBytes returns for z.
        return PrintEncoder.concat(PrintEncoder.concat(result, PrintEncoder.scaledBitmapToBytes(bmp, z)), printer);
    }

    public static byte[] getPrintModeBytes(int num) {

        // Every character of the mode string is below 0x80, so the default charset (UTF-8 on
        // Android) turns each into one byte. An unknown number yields an empty array.
        return EscCommand.printModeString(num).getBytes();

    }

    // GS ! 0x11 double width and height, GS ! 0 normal
    public static byte[] largeTextCommand() {
        return new byte[]{GS, '!', 0x11};
    }

    public static byte[] normalTextCommand() {
        return new byte[]{GS, '!', 0x00};
    }

    // GS r 1: transmit printer status
    public static byte[] statusCommand() {
        return new byte[]{GS, 'r', 1};
    }

    // ESC a n: 0 left, 1 centre, 2 right
    public static byte[] alignLeftCommand() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] alignCenterCommand() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] alignRightCommand() {
        return new byte[]{ESC, 'a', 2};
    }

    public static byte[] exitChineseMode() {
        byte[] data = new byte[]{FS, '.'};
        return data;
    }

    public static byte[] selectCodePage(byte data) {
        // FS C n and ESC t n both pass the caller's byte straight through with no range check.
        byte[] value = new byte[]{FS, 'C', data};
        return value;
    }

    public static byte[] selectCharacterTable(byte data) {
        byte[] value = new byte[]{ESC, 't', data};
        return value;
    }




}

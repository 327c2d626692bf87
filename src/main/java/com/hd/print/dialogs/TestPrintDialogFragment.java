/*
 * Builds a small ESC/POS test page and sends it through a PrinterConnection chosen by each
 * subclass. withArgs stores the paper width, barcode size and code in the fragment arguments, and
 * testPage reads them back. A subclass calls inflateView in onCreateDialog, which sets statusView
 * before any print. print opens the port, writes the page and closes the port on a pool thread,
 * then shows the outcome in statusView on the UI thread.
 */
package com.hd.print.dialogs;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.printlibrary.common.ThreadPoolManager;
import com.example.printlibrary.connection.PrinterConnection;
import com.example.printlibrary.utils.CodeImageUtils;
import com.example.printlibrary.utils.EscPrinter;
import com.example.printlibrary.utils.PrintFormat;
import com.hd.print.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shared part of the printer test dialogs: the test page made from the screen's paper, width,
 * height and code, printed through a printer port on a pool thread, the outcome shown in the
 * dialog.
 */
abstract class TestPrintDialogFragment extends DialogFragment {

    /** GS V 65 0: feed to the cutter and cut */
    private static final byte[] CUT = {0x1D, 0x56, 0x41, 0x00};

    /**
     * Status line of the dialog; set by inflateView and written by print and the Bluetooth pairing
     * steps.
     */
    protected TextView statusView;

    /**
     * Kept as fragment arguments so the values survive the fragment being recreated.
     */
    static <T extends TestPrintDialogFragment> T withArgs(T fragment, int paperWidth, int width, int height, String code) {
        Bundle args = new Bundle();
        args.putInt("paperWidth", paperWidth);
        args.putInt("width", width);
        args.putInt("height", height);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    protected View inflateView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_printer_test, null);
        statusView = view.findViewById(R.id.printer_test_status);
        return view;
    }

    /** Title and paper width; the code as text and as a barcode of width x height dots; a cut. */
    private byte[] testPage(Context context) throws IOException {
        // The page is written into memory and returned as bytes, so nothing reaches the printer
        // until print writes it in one go.
        Bundle args = getArguments();
        String code = args.getString("code");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EscPrinter printer = new EscPrinter();
        printer.setOutputStream(out);
        printer.setEncoding("GBK");
        // The printer model is the paper width as text.
        printer.setModel(String.valueOf(args.getInt("paperWidth")));
        printer.init(context);
        printer.setAlign(1);
        printer.printString(context.getString(R.string.printer_test_title) + "\n", PrintFormat.FontSize.LARGE);
        printer.printString(args.getInt("paperWidth") + "mm\n");
        // With no code, only the title and width are printed.
        if (!TextUtils.isEmpty(code)) {
            printer.printString(code + "\n");
            // The barcode is at most EscPrinter.printWidth wide, whatever width was asked for; a
            // null bitmap is skipped.
            Bitmap barcode = CodeImageUtils.createBarcode(code, Math.min(args.getInt("width"), EscPrinter.printWidth), args.getInt("height"));
            if (barcode != null) {
                printer.printBitmap(barcode);
            }
        }
        // Three blank lines go before the cut.
        printer.newLine(3);
        printer.writeRaw(CUT);
        return out.toByteArray();
    }

    protected void print(PrinterConnection port) {
        // Activity and context are taken on the UI thread; the pool thread uses only these copies.
        Activity activity = getActivity();
        Context context = activity.getApplicationContext();
        statusView.setText(R.string.printer_test_printing);
        ThreadPoolManager.getInstance().execute(() -> {
            String result;
            try {
                // A failed open or write becomes an exception, so every failure ends in the same
                // failed text.
                if (!port.openPort()) {
                    throw new IOException(port.getLastError());
                }
                if (!port.write(testPage(context))) {
                    throw new IOException(port.getPortName());
                }
                result = context.getString(R.string.printer_test_done);
            } catch (Exception e) {
                result = context.getString(R.string.printer_test_failed, e.getMessage());
            } finally {
                // The port is closed after success and failure alike.
                port.closePort();
            }
            // The lambda below needs a variable assigned only once.
            String text = result;
            activity.runOnUiThread(() -> statusView.setText(text));
        });
    }
}

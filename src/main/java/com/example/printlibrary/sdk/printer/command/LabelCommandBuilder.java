/*
 * Builds a TSPL label job as one growing byte list. Each setter formats a single command, appends
 * CRLF, encodes the line in GBK and appends the bytes, so commands reach the printer in the order
 * the methods are called. Enum arguments are written by ordinal or by name, which makes their
 * declaration order part of the output. getCommand returns the live buffer itself.
 */
package com.example.printlibrary.sdk.printer.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * TSPL command buffer for label printers: one command a line (sizes in mm, positions in dots),
 * text in GBK.
 */
public class LabelCommandBuilder {

    private static final Charset GBK = Charset.forName("GBK");

    public enum Direction {
        FORWARD
    }

    public enum Mirror {
        NORMAL
    }

    public enum TearMode {
        ON
    }

    public enum Response {
        ON
    }

    /** TSPL font names; TSS24.BF2 is the 24-dot Simplified Chinese font. */
    public enum CharacterSet {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        final String font;

        CharacterSet(String font) {
            this.font = font;
        }
    }

    public enum Rotation {
        ROTATION_0
    }

    public enum Multiplier {
        MUL_1, MUL_2
    }

    /** Cash drawer pins: F2 = pin 2 (m 0), F5 = pin 5 (m 1). */
    public enum PrintParams {
        F2, F5
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(String line) {
        // The CRLF terminator is encoded together with the command. ASCII text is the same in GBK,
        // so only Chinese text takes more than one byte a character.
        for (byte b : (line + "\r\n").getBytes(GBK)) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void setSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void setGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void setDensity(int density) {
        add("DENSITY " + density);
    }

    public void setDirection(Direction direction, Mirror mirror) {
        // Each enum has a single constant, so this always writes DIRECTION 0,0.
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    public void setReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void setTear(TearMode mode) {
        add("SET TEAR " + mode.name());
    }

    public void setPeel(CjkCharUtil.Toggle toggle) {
        add("SET PEEL " + toggle.name());
    }

    public void setCutter(CjkCharUtil.Toggle toggle) {
        add("SET CUTTER " + toggle.name());
    }

    public void setResponse(Response response) {
        add("SET RESPONSE " + response.name());
    }

    /** CLS */
    public void clearBuffer() {
        add("CLS");
    }

    public void addText(int x, int y, CharacterSet font, Rotation rotation, Multiplier xMul, Multiplier yMul, String text) {
        // The rotation ordinal times 90 gives the angle, and each multiplier ordinal plus one
        // gives the scale. A double quote in the text becomes \["] so it cannot end the string
        // argument. For example, (10, 20, SIMPLIFIED_CHINESE, ROTATION_0, MUL_1, MUL_2, "A")
        // writes TEXT 10,20,"TSS24.BF2",0,1,2,"A".
        add("TEXT " + x + "," + y + ",\"" + font.font + "\"," + rotation.ordinal() * 90 + ","
                + (xMul.ordinal() + 1) + "," + (yMul.ordinal() + 1) + ",\"" + text.replace("\"", "\\[\"]") + "\"");
    }

    /** PRINT sets,copies */
    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** CASHDRAWER m,t1,t2 */
    public void addPrintParams(PrintParams pin, int on, int off) {
        // For example, (F5, 50, 100) writes CASHDRAWER 1,50,100.
        add("CASHDRAWER " + pin.ordinal() + "," + on + "," + off);
    }
}
